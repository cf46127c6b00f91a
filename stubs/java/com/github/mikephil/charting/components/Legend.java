// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is served only by
// JitPack and not by the registry this build uses. Plain stand-in: it keeps what it is given
// and draws the bars, lines and slices plainly, with no axes, grid, legend or animation.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

//the legend of a chart; custom entries replace the ones the chart would build
public class Legend extends ComponentBase {

    //the shape drawn next to a legend label
    public enum LegendForm {
        NONE,
        EMPTY,
        DEFAULT,
        SQUARE,
        CIRCLE,
        LINE
    }

    private final List<LegendEntry> entries = new ArrayList<>();
    private boolean custom;
    private LegendForm form = LegendForm.SQUARE;

    public void setCustom(List<LegendEntry> entries) {
        this.entries.clear();
        this.entries.addAll(entries);
        custom = true;
    }

    public List<LegendEntry> getEntries() {
        return entries;
    }

    public boolean isLegendCustom() {
        return custom;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }
}
