// Stands in for MPAndroidChart's com.github.mikephil.charting.animation.Easing (library not served here).
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    public static final EasingFunction EaseOutCubic = input -> {
        input--;
        return input * input * input + 1f;
    };
}
