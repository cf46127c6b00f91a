/*
 * Chart marker that shows the Y value of the highlighted entry, drawn centred above the touched
 * point.
 */
package com.sec.customerservice.Utility;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.sec.customerservice.Activities.R;

//the marker of the consumption charts: shows the touched value above the touched point
public class CustomMarkerView extends MarkerView {

    private TextView tvContent;

    public CustomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // Looked up once, so the layout passed in must contain tvContent.
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Y is a float, so a value of 12 shows as "12.0".
        tvContent.setText(String.valueOf(e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting left by half the width and up by the full height puts the marker's bottom
        // centre on the point; a 100x40 marker is moved 50 left and 40 up.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
