// Stands in for MPAndroidChart's com.github.mikephil.charting.formatter.IndexAxisValueFormatter (library not served here).
package com.github.mikephil.charting.formatter;

import java.util.Collection;

/** Labels whole x values 0, 1, 2... with the strings at those indexes; other values get "". */
public class IndexAxisValueFormatter extends ValueFormatter {
    private final String[] mValues;

    public IndexAxisValueFormatter(Collection<String> values) {
        mValues = values.toArray(new String[0]);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= mValues.length || index != (int) value) {
            return "";
        }
        return mValues[index];
    }
}
