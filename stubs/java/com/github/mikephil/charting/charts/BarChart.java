// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is served only by
// JitPack and not by the registry this build uses. Plain stand-in: it keeps what it is given
// and draws the bars, lines and slices plainly, with no axes, grid, legend or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

//a bar chart
public class BarChart extends BarLineChartBase<BarData> {

    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BarData getBarData() {
        return getData();
    }

    @Override
    protected void drawSets(Canvas canvas) {
        barsIn(canvas, getData());
    }

    //kept only: a real chart would widen its x range by half a bar at each end
    public void setFitBars(boolean fitBars) {
        this.fitBars = fitBars;
    }

    public boolean isFitBars() {
        return fitBars;
    }

    //moves the bars of the data already set into groups, see BarData.groupBars
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (getData() == null) {
            throw new IllegalStateException("groupBars needs the data to be set first");
        }
        getData().groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }
}
