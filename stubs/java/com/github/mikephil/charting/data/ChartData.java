// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is served only by
// JitPack and not by the registry this build uses. Plain stand-in: it keeps what it is given
// and draws the bars, lines and slices plainly, with no axes, grid, legend or animation.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

//the data sets a chart shows
public abstract class ChartData<T extends DataSet<? extends Entry>> {

    private final List<T> dataSets = new ArrayList<>();

    protected ChartData(List<T> dataSets) {
        if (dataSets != null) {
            this.dataSets.addAll(dataSets);
        }
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return getDataSets().size();
    }

    public T getDataSetByIndex(int index) {
        return getDataSets().get(index);
    }

    public void addDataSet(T dataSet) {
        if (dataSet != null) {
            dataSets.add(dataSet);
        }
    }

    //removes every data set
    public void clearValues() {
        dataSets.clear();
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : getDataSets()) {
            count += set.getEntryCount();
        }
        return count;
    }

    //smallest x of all entries, 0 when there are none
    public float getXMin() {
        return getEntryCount() == 0 ? 0f : xMin(getDataSets());
    }

    //largest x of all entries, 0 when there are none
    public float getXMax() {
        return getEntryCount() == 0 ? 0f : xMax(getDataSets());
    }

    //applies the text size to every data set
    public void setValueTextSize(float size) {
        for (T set : getDataSets()) {
            set.setValueTextSize(size);
        }
    }

    //applies the text colour to every data set
    public void setValueTextColor(int color) {
        for (T set : getDataSets()) {
            set.setValueTextColor(color);
        }
    }

    static float xMin(List<? extends DataSet<?>> sets) {
        float min = Float.MAX_VALUE;
        for (DataSet<?> set : sets) {
            if (set.getEntryCount() > 0) {
                min = Math.min(min, set.getXMin());
            }
        }
        return min;
    }

    static float xMax(List<? extends DataSet<?>> sets) {
        float max = -Float.MAX_VALUE;
        for (DataSet<?> set : sets) {
            if (set.getEntryCount() > 0) {
                max = Math.max(max, set.getXMax());
            }
        }
        return max;
    }
}
