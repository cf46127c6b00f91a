// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is served only by
// JitPack and not by the registry this build uses. Plain stand-in: it keeps what it is given
// and draws the bars, lines and slices plainly, with no axes, grid, legend or animation.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

//the speed curves a chart animation can follow
public class Easing {

    //a speed curve: maps elapsed time (0..1) to progress (0..1)
    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction Linear = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    };

    private Easing() {
    }
}
