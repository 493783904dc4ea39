/*
 * The constructor inflates the marker layout and keeps its text view. On each highlight,
 * refreshContent writes the entry's x through the chart's axis formatter and its y as a rounded,
 * grouped number.
 */
package com.QuareTo.LTSWB.Chart;

import android.content.Context;
import android.widget.TextView;

import com.QuareTo.LTSWB.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

/**
 * Popup shown over a tapped bar: its x-axis label and its value, for example "March: 280,000".
 */
public class XYMarkerView extends MarkerView {

    private final TextView tvContent;
    private final ValueFormatter xAxisValueFormatter;
    private final DecimalFormat format;

    public XYMarkerView(Context context, ValueFormatter xAxisValueFormatter) {
        super(context, R.layout.custom_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvContent = findViewById(R.id.tvContent);
        format = new DecimalFormat("###,###,###,##0");
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(xAxisValueFormatter.getFormattedValue(e.getX()) + ": " + format.format(e.getY()));
        // Runs after setText, so the superclass handles the marker with the new text in place.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // centred above the bar's top
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
