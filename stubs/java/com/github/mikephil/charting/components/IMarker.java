// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is served only by
// JitPack and not by the registry this build uses. Plain stand-in: it keeps what it is given
// and draws the bars, lines and slices plainly, with no axes, grid, legend or animation.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

//what a chart shows over a touched value
public interface IMarker {

    //called with the touched entry before the marker is shown
    void refreshContent(Entry e, Highlight highlight);

    //where the marker stands relative to the touched point
    MPPointF getOffset();
}
