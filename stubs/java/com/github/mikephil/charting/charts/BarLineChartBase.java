// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is served only by
// JitPack and not by the registry this build uses. Plain stand-in: it keeps what it is given
// and draws the bars, lines and slices plainly, with no axes, grid, legend or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//a chart with an x axis, a left and a right y axis, and a visible x range; it draws its bars and
//lines from 0 up to the largest y, over the x range of its entries, with the x labels below
public abstract class BarLineChartBase<D extends ChartData<?>> extends Chart<D> {

    private final RectF area = new RectF();
    private float lowX;
    private float highX;
    private float lowY;
    private float highY;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private float visibleXRangeMaximum = Float.MAX_VALUE;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    //kept only: a real chart shows at most this many x units at once
    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    public float getVisibleXRangeMaximum() {
        return visibleXRangeMaximum;
    }

    //the bar part of the data, or null
    protected abstract BarData getBarData();

    //draws the bars and lines through barsIn and linesIn
    protected abstract void drawSets(Canvas canvas);

    @Override
    protected void drawData(Canvas canvas) {
        //half a bar, and at least half an x unit, of room at each end
        BarData bars = getBarData();
        float half = Math.max(bars == null ? 0f : bars.getBarWidth() / 2f, 0.5f);
        lowX = getData().getXMin() - half;
        highX = getData().getXMax() + half;
        lowY = 0f;
        highY = 0f;
        for (DataSet<?> set : getData().getDataSets()) {
            for (Entry e : set.getEntries()) {
                lowY = Math.min(lowY, e.getY());
                highY = Math.max(highY, e.getY());
            }
        }
        if (highY == lowY) {
            highY = lowY + 1f;
        }
        List<float[]> labels = xAxis.getValueFormatter() == null || !xAxis.isEnabled()
                ? Collections.<float[]>emptyList() : xLabels();
        paint.setTextSize(dp(xAxis.getTextSize()));
        float widest = 0f;
        for (float[] label : labels) {
            widest = Math.max(widest, paint.measureText(xAxis.getValueFormatter().getAxisLabel(label[0], xAxis)));
        }
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        float below = labels.isEmpty() ? 0f : paint.getTextSize() * 2f + widest * (float) Math.abs(Math.sin(angle));
        //a turned label reaches left of its x
        float left = angle == 0 ? 0f : widest * (float) Math.abs(Math.cos(angle));
        area.set(getPaddingLeft() + dp(4f) + left, getPaddingTop() + dp(14f),
                getWidth() - getPaddingRight() - dp(4f), getHeight() - getPaddingBottom() - below);
        drawSets(canvas);
        drawXLabels(canvas, labels);
    }

    private float toX(float x) {
        return area.left + (x - lowX) / (highX - lowX) * area.width();
    }

    private float toY(float y) {
        return area.bottom - (y - lowY) / (highY - lowY) * area.height();
    }

    //one filled bar per entry in its set's colour, with its value above it when values are drawn
    protected void barsIn(Canvas canvas, BarData bars) {
        if (bars == null) {
            return;
        }
        float half = bars.getBarWidth() / 2f;
        for (int i = 0; i < bars.getDataSetCount(); i++) {
            BarDataSet set = bars.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float top = toY(Math.max(e.getY(), 0f));
                paint.setColor(set.getColor(j));
                canvas.drawRect(toX(e.getX() - half), top, toX(e.getX() + half), toY(Math.min(e.getY(), 0f)), paint);
                if (set.isDrawValuesEnabled()) {
                    ValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : DEFAULT_FORMATTER;
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(dp(set.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(formatter.getFormattedValue(e.getY(), e, i, null), toX(e.getX()), top - dp(2f), paint);
                }
            }
        }
    }

    //one line through the entries of each set, in the set's colour
    protected void linesIn(Canvas canvas, LineData lines) {
        if (lines == null) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        for (LineDataSet set : lines.getDataSets()) {
            Path path = new Path();
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                if (j == 0) {
                    path.moveTo(toX(e.getX()), toY(e.getY()));
                } else {
                    path.lineTo(toX(e.getX()), toY(e.getY()));
                }
            }
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
    }

    //the whole x values that get a label, each with the x it stands under: itself, or with centred
    //labels the middle of that group of bars (index i under the i-th bars of the first and last set)
    private List<float[]> xLabels() {
        List<float[]> labels = new ArrayList<>();
        BarData bars = getBarData();
        if (xAxis.isCenterAxisLabelsEnabled() && bars != null && bars.getDataSetCount() > 0) {
            BarDataSet first = bars.getDataSetByIndex(0);
            BarDataSet last = bars.getDataSetByIndex(bars.getDataSetCount() - 1);
            for (int i = 0; i < Math.min(first.getEntryCount(), last.getEntryCount()); i++) {
                labels.add(new float[]{i, (first.getEntryForIndex(i).getX() + last.getEntryForIndex(i).getX()) / 2f});
            }
        } else {
            for (int i = (int) Math.ceil(lowX); i <= highX; i++) {
                labels.add(new float[]{i, i});
            }
        }
        return labels;
    }

    //the labels below the bars through the x axis' formatter, turned by its rotation angle
    private void drawXLabels(Canvas canvas, List<float[]> labels) {
        float angle = xAxis.getLabelRotationAngle();
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(angle == 0f ? Paint.Align.CENTER : Paint.Align.RIGHT);
        float y = area.bottom + paint.getTextSize() * 1.5f;
        for (float[] label : labels) {
            float x = toX(label[1]);
            canvas.save();
            canvas.rotate(angle, x, y);
            canvas.drawText(xAxis.getValueFormatter().getAxisLabel(label[0], xAxis), x, y, paint);
            canvas.restore();
        }
    }
}
