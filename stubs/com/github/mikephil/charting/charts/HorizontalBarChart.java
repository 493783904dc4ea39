// Stands in for MPAndroidChart's com.github.mikephil.charting.charts.HorizontalBarChart (library not served here).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

/** A BarChart whose bars grow to the right, one row per x value, labelled on the left. */
public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isHorizontal() {
        return true;
    }
}
