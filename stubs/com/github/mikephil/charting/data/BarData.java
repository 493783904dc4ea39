// Stands in for MPAndroidChart's com.github.mikephil.charting.data.BarData (library not served here).
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }
}
