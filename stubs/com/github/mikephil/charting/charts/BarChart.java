// Stands in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart (library not served here).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * Bars as plain rectangles: one slot per whole x value, labelled by the x axis formatter; the
 * value scale runs from the left axis minimum (or 0) to the largest value plus the top space.
 */
public class BarChart extends Chart<BarData> {
    /**
     * Every bar is a fixed 0.85 x-units wide in this stub; in MPAndroidChart the width comes from
     * BarData, where 0.85 is only the default that setBarWidth can change.
     */
    private static final float BAR_WIDTH = 0.85f;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();

    // the bars as last drawn, for taps: rectangle, data set index, entry
    private final List<RectF> mBarRects = new ArrayList<>();
    private final List<int[]> mBarIndexes = new ArrayList<>();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Bars grow upwards here, to the right in HorizontalBarChart. */
    protected boolean isHorizontal() {
        return false;
    }

    private String label(AxisBase axis, float value) {
        return axis.getValueFormatter() != null ? axis.getValueFormatter().getAxisLabel(value, axis) : format(value);
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        mBarRects.clear();
        mBarIndexes.clear();
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                min = Math.min(min, e.getY());
                max = Math.max(max, e.getY());
            }
        }
        float yMin = mAxisLeft.getAxisMinimum() != null ? mAxisLeft.getAxisMinimum() : Math.min(0f, min);
        float range = Math.max(max, yMin) - yMin;
        if (range == 0) {
            range = 1;
        }
        float yMax = yMin + range * (1 + mAxisLeft.getSpaceTop() / 100f);
        boolean horizontal = isHorizontal();

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;

        // value axis labels
        int count = mAxisLeft.getLabelCount();
        float[] values = new float[count];
        for (int k = 0; k < count; k++) {
            values[k] = yMin + k * (yMax - yMin) / (count - 1);
        }
        String[] leftLabels = new String[count];
        String[] rightLabels = new String[count];
        float leftWidth = 0, rightWidth = 0;
        for (int k = 0; k < count; k++) {
            leftLabels[k] = label(mAxisLeft, values[k]);
            rightLabels[k] = label(mAxisRight, values[k]);
            leftWidth = Math.max(leftWidth, mPaint.measureText(leftLabels[k]));
            rightWidth = Math.max(rightWidth, mPaint.measureText(rightLabels[k]));
        }
        // category labels
        float step = Math.max(Math.max(1f, mXAxis.getGranularity()),
                (float) Math.ceil((xMax - xMin + 1) / mXAxis.getLabelCount()));
        List<Float> cats = new ArrayList<>();
        List<String> catLabels = new ArrayList<>();
        float catWidth = 0;
        for (float x = (float) Math.ceil(xMin); x <= xMax; x += step) {
            cats.add(x);
            String l = label(mXAxis, x);
            catLabels.add(l);
            catWidth = Math.max(catWidth, mPaint.measureText(l));
        }
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        boolean catInside = pos == XAxis.XAxisPosition.TOP_INSIDE || pos == XAxis.XAxisPosition.BOTTOM_INSIDE;
        boolean catTop = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.TOP_INSIDE;
        double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
        float catHeight = (float) (Math.abs(catWidth * Math.sin(angle)) + Math.abs(textHeight * Math.cos(angle)));
        float gap = dp(4);

        RectF plot = new RectF(area);
        if (horizontal) {
            if (mXAxis.isEnabled() && !catInside) {
                plot.left += catWidth + gap;
            }
            if (mAxisLeft.isEnabled()) {
                plot.top += textHeight + gap;
            }
            if (mAxisRight.isEnabled()) {
                plot.bottom -= textHeight + gap;
            }
            plot.right -= dp(40); // room for the value at a bar's end
        } else {
            if (mAxisLeft.isEnabled() && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                plot.left += leftWidth + gap;
            }
            if (mAxisRight.isEnabled() && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                plot.right -= rightWidth + gap;
            }
            plot.top += textHeight; // room for the value above the highest bar
            if (mXAxis.isEnabled() && !catInside) {
                if (catTop) {
                    plot.top += catHeight + gap;
                } else {
                    plot.bottom -= catHeight + gap;
                }
            }
        }
        if (plot.width() <= 0 || plot.height() <= 0) {
            return;
        }
        float slotStart = xMin - 0.5f;
        float slots = xMax - xMin + 1;

        // grid lines, then the bars and their values, then the axis labels over them
        mPaint.setStrokeWidth(dp(0.5f));
        // Grid lines are always light gray and half a dp wide here; MPAndroidChart takes the grid
        // color and line width from each axis, which can be set through setGridColor and
        // setGridLineWidth.
        mPaint.setColor(Color.LTGRAY);
        if (mAxisLeft.isDrawGridLinesEnabled() || mAxisRight.isDrawGridLinesEnabled()) {
            for (float v : values) {
                float p = valuePos(plot, v, yMin, yMax, horizontal);
                if (horizontal) {
                    canvas.drawLine(p, plot.top, p, plot.bottom, mPaint);
                } else {
                    canvas.drawLine(plot.left, p, plot.right, p, mPaint);
                }
            }
        }
        if (mXAxis.isDrawGridLinesEnabled()) {
            for (float x : cats) {
                float p = catPos(plot, x, slotStart, slots, horizontal);
                if (horizontal) {
                    canvas.drawLine(plot.left, p, plot.right, p, mPaint);
                } else {
                    canvas.drawLine(p, plot.top, p, plot.bottom, mPaint);
                }
            }
        }
        // bars and their values
        float base = valuePos(plot, Math.max(yMin, Math.min(0f, yMax)), yMin, yMax, horizontal);
        mPaint.setTextSize(dp(mData.getValueTextSize()));
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float c1 = catPos(plot, e.getX() - BAR_WIDTH / 2, slotStart, slots, horizontal);
                float c2 = catPos(plot, e.getX() + BAR_WIDTH / 2, slotStart, slots, horizontal);
                float v = valuePos(plot, Math.max(yMin, e.getY()), yMin, yMax, horizontal);
                RectF r = horizontal ? new RectF(Math.min(base, v), c1, Math.max(base, v), c2)
                        : new RectF(c1, Math.min(base, v), c2, Math.max(base, v));
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(r, mPaint);
                mBarRects.add(r);
                mBarIndexes.add(new int[]{s, i});
                // Each bar's value is always drawn in this stub; MPAndroidChart draws values only
                // when the data set's draw-values flag is on.
                mPaint.setColor(mData.getValueTextColor());
                if (horizontal) {
                    mPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(format(e.getY()), r.right + dp(3), r.centerY() - (fm.ascent + fm.descent) / 2, mPaint);
                } else {
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(format(e.getY()), r.centerX(), r.top - dp(3), mPaint);
                }
            }
        }
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        // value axis labels
        for (int k = 0; k < count; k++) {
            float p = valuePos(plot, values[k], yMin, yMax, horizontal);
            if (horizontal) {
                mPaint.setTextAlign(Paint.Align.CENTER);
                if (mAxisLeft.isEnabled()) {
                    mPaint.setColor(mAxisLeft.getTextColor());
                    canvas.drawText(leftLabels[k], p, plot.top - gap, mPaint);
                }
                if (mAxisRight.isEnabled()) {
                    mPaint.setColor(mAxisRight.getTextColor());
                    canvas.drawText(rightLabels[k], p, plot.bottom + gap + textHeight, mPaint);
                }
            } else {
                float baseline = p - (fm.ascent + fm.descent) / 2;
                if (mAxisLeft.isEnabled()) {
                    boolean outside = mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
                    mPaint.setColor(mAxisLeft.getTextColor());
                    mPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    canvas.drawText(leftLabels[k], outside ? plot.left - gap : plot.left + gap, baseline, mPaint);
                }
                if (mAxisRight.isEnabled()) {
                    boolean outside = mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
                    mPaint.setColor(mAxisRight.getTextColor());
                    mPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    canvas.drawText(rightLabels[k], outside ? plot.right + gap : plot.right - gap, baseline, mPaint);
                }
            }
        }
        // category labels and axis line
        for (int k = 0; mXAxis.isEnabled() && k < cats.size(); k++) {
            float p = catPos(plot, cats.get(k), slotStart, slots, horizontal);
            mPaint.setColor(mXAxis.getTextColor());
            String l = catLabels.get(k);
            if (horizontal) {
                mPaint.setTextAlign(catInside ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(l, catInside ? plot.left + gap : plot.left - gap, p - (fm.ascent + fm.descent) / 2, mPaint);
            } else {
                // the labels stand on a line beside the plot and extend up or down from it
                boolean up = catTop != catInside;
                float edge = catTop ? (catInside ? plot.top + gap : plot.top - gap)
                        : (catInside ? plot.bottom - gap : plot.bottom + gap);
                if (angle == 0) {
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(l, p, up ? edge - fm.descent : edge - fm.ascent, mPaint);
                } else {
                    int save = canvas.save();
                    canvas.translate(p, edge);
                    canvas.rotate(mXAxis.getLabelRotationAngle());
                    mPaint.setTextAlign(up ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    canvas.drawText(l, 0, -(fm.ascent + fm.descent) / 2, mPaint);
                    canvas.restoreToCount(save);
                }
            }
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            // The category axis line is always gray and keeps the half-dp stroke set for the grid;
            // MPAndroidChart uses the axis line color and width set on the XAxis.
            mPaint.setColor(Color.GRAY);
            if (horizontal) {
                canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, mPaint);
            } else {
                float y = catTop ? plot.top : plot.bottom;
                canvas.drawLine(plot.left, y, plot.right, y, mPaint);
            }
        }
        if (mHighlight != null) {
            // keep the marker point on the bar as drawn now
            mHighlight = highlightOf(mHighlight.getDataSetIndex(), mHighlight.getX());
        }
    }

    private static float catPos(RectF plot, float x, float slotStart, float slots, boolean horizontal) {
        float f = (x - slotStart) / slots;
        return horizontal ? plot.top + f * plot.height() : plot.left + f * plot.width();
    }

    private static float valuePos(RectF plot, float v, float yMin, float yMax, boolean horizontal) {
        float f = (v - yMin) / (yMax - yMin);
        return horizontal ? plot.left + f * plot.width() : plot.bottom - f * plot.height();
    }

    private Highlight highlightOf(int dataSet, float x) {
        for (int k = 0; k < mBarRects.size(); k++) {
            int[] idx = mBarIndexes.get(k);
            BarEntry e = mData.getDataSetByIndex(idx[0]).getEntryForIndex(idx[1]);
            if (idx[0] == dataSet && e.getX() == x) {
                return toHighlight(k);
            }
        }
        return null;
    }

    private Highlight toHighlight(int k) {
        int[] idx = mBarIndexes.get(k);
        BarEntry e = mData.getDataSetByIndex(idx[0]).getEntryForIndex(idx[1]);
        RectF r = mBarRects.get(k);
        Highlight h = new Highlight(e.getX(), e.getY(), idx[0]);
        if (isHorizontal()) {
            h.setDraw(r.right, r.centerY());
        } else {
            h.setDraw(r.centerX(), r.top);
        }
        return h;
    }

    /** The bar whose middle is nearest the tap along the category axis. */
    @Override
    protected Highlight highlightAt(float x, float y) {
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int k = 0; k < mBarRects.size(); k++) {
            RectF r = mBarRects.get(k);
            float distance = isHorizontal() ? Math.abs(y - r.centerY()) : Math.abs(x - r.centerX());
            if (distance < bestDistance) {
                best = k;
                bestDistance = distance;
            }
        }
        return best < 0 ? null : toHighlight(best);
    }

    @Override
    protected Entry entryFor(Highlight h) {
        BarDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == h.getX()) {
                return set.getEntryForIndex(i);
            }
        }
        return null;
    }
}
