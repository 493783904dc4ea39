/*
 * Rounds a chart value to a whole number, groups its digits in threes and puts the prefix in
 * front.
 */
package com.QuareTo.LTSWB.Chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Writes amounts with thousands separators after a prefix, for example "₹ 250,000".
 */
public class MyValueFormatter extends ValueFormatter {

    private final DecimalFormat mFormat;
    private final String prefix;

    public MyValueFormatter(String prefix) {
        // The trailing 0 keeps at least one digit, so 0.4 gives "0" and 250000.6 gives "250,001".
        mFormat = new DecimalFormat("###,###,###,##0");
        this.prefix = prefix;
    }

    @Override
    public String getFormattedValue(float value) {
        return prefix + mFormat.format(value);
    }
}
