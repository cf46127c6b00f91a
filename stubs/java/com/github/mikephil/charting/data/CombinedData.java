// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is served only by
// JitPack and not by the registry this build uses. Plain stand-in: it keeps what it is given
// and draws the bars, lines and slices plainly, with no axes, grid, legend or animation.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

//bar data and line data shown in one chart; its data sets are those of both parts
public class CombinedData extends ChartData<DataSet<? extends Entry>> {

    private BarData barData;
    private LineData lineData;

    public CombinedData() {
        super(null);
    }

    public void setData(BarData barData) {
        this.barData = barData;
    }

    public void setData(LineData lineData) {
        this.lineData = lineData;
    }

    public BarData getBarData() {
        return barData;
    }

    public LineData getLineData() {
        return lineData;
    }

    //the bar sets followed by the line sets, read afresh on every call
    @Override
    public List<DataSet<? extends Entry>> getDataSets() {
        List<DataSet<? extends Entry>> sets = new ArrayList<>();
        if (barData != null) {
            sets.addAll(barData.getDataSets());
        }
        if (lineData != null) {
            sets.addAll(lineData.getDataSets());
        }
        return sets;
    }

    //sets are added through setData
    @Override
    public void addDataSet(DataSet<? extends Entry> dataSet) {
        throw new UnsupportedOperationException("use setData(BarData) or setData(LineData)");
    }

    @Override
    public void clearValues() {
        barData = null;
        lineData = null;
    }
}
