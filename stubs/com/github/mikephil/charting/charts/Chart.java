// Stands in for MPAndroidChart's com.github.mikephil.charting.charts.Chart (library not served here).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A chart view that keeps its data, legend, description and marker and draws them simply; a tap
 * highlights the value under it and shows the marker there.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData;
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private MarkerView mMarker;
    protected Highlight mHighlight;
    private float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    private boolean mHighlightPerTapEnabled = true;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final DecimalFormat mValueFormat = new DecimalFormat("###,###,###,##0.#");

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Removes the data; the chart then shows "No chart data available.". */
    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    /** Space in dp kept free around the drawing. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
        invalidate();
    }

    /**
     * Empty here, so the coefficient is dropped and nothing in this stub drags or flings. In the
     * library, the chart keeps this value and uses it to slow a flung chart.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /** The stand-in does not animate: it draws the finished chart at once. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    /**
     * This stub ignores both the duration and the easing function and just redraws. The library
     * runs the Y animation over the given time with that easing.
     */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected String format(float value) {
        return mValueFormat.format(value);
    }

    /** Draws the data into the area (inside padding, offsets and legend). */
    protected abstract void drawData(Canvas canvas, RectF area);

    /** The value under a touch point, with the point to show the marker at; or null. */
    protected abstract Highlight highlightAt(float x, float y);

    protected abstract Entry entryFor(Highlight h);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        // This stub also shows the no-data text when the data is set but has no entries. The
        // library shows that text only when the data is null.
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            mPaint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        RectF area = new RectF(getPaddingLeft() + dp(mExtraLeft), getPaddingTop() + dp(mExtraTop),
                getWidth() - getPaddingRight() - dp(mExtraRight), getHeight() - getPaddingBottom() - dp(mExtraBottom));
        drawLegend(canvas, area);
        drawData(canvas, area);
        String text = mDescription.getText();
        if (mDescription.isEnabled() && text != null && !text.isEmpty()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mDescription.getTextColor());
            mPaint.setTextSize(dp(mDescription.getTextSize()));
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(text, getWidth() - getPaddingRight() - dp(10), getHeight() - getPaddingBottom() - dp(10), mPaint);
            mPaint.setTextAlign(Paint.Align.LEFT);
        }
        if (mMarker != null && mHighlight != null) {
            Entry e = entryFor(mHighlight);
            if (e != null) {
                mMarker.refreshContent(e, mHighlight);
                mMarker.draw(canvas, mHighlight.getDrawX(), mHighlight.getDrawY());
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || !mHighlightPerTapEnabled) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // the values' places come from drawing: draw once off screen for the current data and size
            Picture picture = new Picture();
            onDraw(picture.beginRecording(Math.max(1, getWidth()), Math.max(1, getHeight())));
            picture.endRecording();
            Highlight h = highlightAt(event.getX(), event.getY());
            mHighlight = h == null || h.equalTo(mHighlight) ? null : h;
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private List<LegendEntry> legendEntries() {
        if (mLegend.getCustom() != null) {
            return Arrays.asList(mLegend.getCustom());
        }
        List<LegendEntry> entries = new ArrayList<>();
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            if (set instanceof PieDataSet) {
                PieDataSet pie = (PieDataSet) set;
                for (int i = 0; i < pie.getEntryCount(); i++) {
                    entries.add(new LegendEntry(pie.getEntryForIndex(i).getLabel(), mLegend.getForm(),
                            mLegend.getFormSize(), 3f, null, pie.getColor(i)));
                }
            } else {
                entries.add(new LegendEntry(set.getLabel(), mLegend.getForm(), mLegend.getFormSize(), 3f, null, set.getColor(0)));
            }
        }
        return entries;
    }

    /** Draws the legend in rows (one entry a row when vertical) and takes its room from the area. */
    private void drawLegend(Canvas canvas, RectF area) {
        if (!mLegend.isEnabled()) {
            return;
        }
        List<LegendEntry> entries = legendEntries();
        if (entries.isEmpty()) {
            return;
        }
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float form = dp(mLegend.getFormSize());
        float space = dp(mLegend.getXEntrySpace());
        float lineHeight = Math.max(form, textHeight) + dp(3);
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;

        List<List<LegendEntry>> rows = new ArrayList<>();
        List<Float> rowWidths = new ArrayList<>();
        float rowWidth = 0;
        for (LegendEntry e : entries) {
            float w = form + dp(4) + (e.label == null ? 0 : mPaint.measureText(e.label));
            if (rows.isEmpty() || vertical || rowWidth + space + w > area.width()) {
                rows.add(new ArrayList<>());
                rowWidths.add(0f);
                rowWidth = w;
            } else {
                rowWidth += space + w;
            }
            rows.get(rows.size() - 1).add(e);
            rowWidths.set(rows.size() - 1, rowWidth);
        }
        float maxRowWidth = 0;
        for (float w : rowWidths) {
            maxRowWidth = Math.max(maxRowWidth, w);
        }
        float height = rows.size() * lineHeight;
        float top;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                top = area.top;
                break;
            case CENTER:
                top = area.centerY() - height / 2;
                break;
            default:
                top = area.bottom - height;
        }
        for (int r = 0; r < rows.size(); r++) {
            float x;
            switch (mLegend.getHorizontalAlignment()) {
                case RIGHT:
                    x = area.right - (vertical ? maxRowWidth : rowWidths.get(r));
                    break;
                case CENTER:
                    x = area.centerX() - rowWidths.get(r) / 2;
                    break;
                default:
                    x = area.left;
            }
            float centerY = top + r * lineHeight + lineHeight / 2;
            for (LegendEntry e : rows.get(r)) {
                mPaint.setColor(e.formColor);
                if (e.form == Legend.LegendForm.CIRCLE) {
                    canvas.drawCircle(x + form / 2, centerY, form / 2, mPaint);
                } else if (e.form == Legend.LegendForm.LINE) {
                    canvas.drawRect(x, centerY - dp(1), x + form, centerY + dp(1), mPaint);
                } else if (e.form != Legend.LegendForm.NONE && e.form != Legend.LegendForm.EMPTY) {
                    canvas.drawRect(x, centerY - form / 2, x + form, centerY + form / 2, mPaint);
                }
                x += form + dp(4);
                if (e.label != null) {
                    mPaint.setColor(mLegend.getTextColor());
                    canvas.drawText(e.label, x, centerY - (fm.ascent + fm.descent) / 2, mPaint);
                    x += mPaint.measureText(e.label);
                }
                x += space;
            }
        }
        if (mLegend.isDrawInsideEnabled()) {
            return;
        }
        if (vertical && mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            area.right -= maxRowWidth + dp(4);
        } else if (vertical && mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
            area.left += maxRowWidth + dp(4);
        } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            area.top += height + dp(4);
        } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
            area.bottom -= height + dp(4);
        }
    }
}
