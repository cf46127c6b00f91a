// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is served only by
// JitPack and not by the registry this build uses. Plain stand-in: it keeps what it is given
// and draws the bars, lines and slices plainly, with no axes, grid, legend or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.formatter.ValueFormatter;

//a chart view: keeps its data, description, legend, marker and settings and draws the data plainly
public abstract class Chart<D extends ChartData<?>> extends View {

    //the value labels of a data set without a formatter of its own
    protected static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
    };

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private D data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private int noDataTextColor = 0xFF000000;
    private IMarker marker;
    private boolean touchEnabled = true;
    private int animationDurationX;
    private int animationDurationY;
    private Easing.EasingFunction animationEasing;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //the no-data text while there is nothing to show, else the data
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(dp(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawData(canvas);
    }

    //draws the data, which holds at least one entry
    protected abstract void drawData(Canvas canvas);

    //pixels of a size in dp
    protected float dp(float size) {
        return size * getResources().getDisplayMetrics().density;
    }

    public void setData(D data) {
        this.data = data;
        invalidate();
    }

    public D getData() {
        return data;
    }

    //true while there is no data or the data holds no entry
    public boolean isEmpty() {
        return data == null || data.getEntryCount() == 0;
    }

    //a real chart recomputes its ranges here; this one only redraws
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataTextColor(int noDataTextColor) {
        this.noDataTextColor = noDataTextColor;
    }

    public int getNoDataTextColor() {
        return noDataTextColor;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
        if (marker instanceof MarkerView) {
            ((MarkerView) marker).setChartView(this);
        }
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    //keeps the duration and curve; the chart is redrawn at once
    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        animationDurationX = durationMillis;
        animationEasing = easing;
        invalidate();
    }

    //keeps both durations; the chart is redrawn at once
    public void animateXY(int durationMillisX, int durationMillisY) {
        animationDurationX = durationMillisX;
        animationDurationY = durationMillisY;
        animationEasing = Easing.Linear;
        invalidate();
    }

    public int getAnimationDurationX() {
        return animationDurationX;
    }

    public int getAnimationDurationY() {
        return animationDurationY;
    }

    public Easing.EasingFunction getAnimationEasing() {
        return animationEasing;
    }
}
