// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is served only by
// JitPack and not by the registry this build uses. Plain stand-in: it keeps what it is given
// and draws the bars, lines and slices plainly, with no axes, grid, legend or animation.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Locale;

//turns values and axis positions into label text; subclasses override what they need
public abstract class ValueFormatter {

    //one decimal by default, e.g. 12.5 and 3.0
    public String getFormattedValue(float value) {
        return String.format(Locale.ENGLISH, "%.1f", value);
    }

    //label of a drawn value; by default the same as getFormattedValue(value)
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return getFormattedValue(value);
    }

    //label of an axis position; by default the same as getFormattedValue(value)
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
