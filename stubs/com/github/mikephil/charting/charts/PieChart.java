// Stands in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart (library not served here).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Slices as arcs from the rotation angle on, clockwise; a hole with the centre text; each slice's
 * label inside it and its value inside or outside (on a leader line) as the data set says.
 */
public class PieChart extends Chart<PieData> {
    private CharSequence mCenterText = "";
    private boolean mDrawHole = true;
    private boolean mDrawCenterText = true;
    private boolean mUsePercentValues = false;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private float mRotationAngle = 270f;

    // the pie as last drawn, for taps
    private float mCenterX, mCenterY, mRadius;
    private float[] mStartAngles = new float[0];
    private float[] mSweepAngles = new float[0];

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    /** Values shown as percentages of the total instead of as they are. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    /**
     * Empty here: this stub never rotates the pie by touch, so the flag changes nothing. In the
     * library, it turns finger rotation of the pie on or off.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle % 360;
    }

    private String valueText(float value, float total) {
        return mUsePercentValues ? format(total == 0 ? 0 : value / total * 100f) + " %" : format(value);
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        PieDataSet set = mData.getDataSet();
        int n = set.getEntryCount();
        float total = 0;
        for (int i = 0; i < n; i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        mRadius = Math.min(area.width(), area.height()) / 2f * (outside ? 0.62f : 0.9f);
        mCenterX = area.centerX();
        mCenterY = area.centerY();
        mStartAngles = new float[n];
        mSweepAngles = new float[n];
        int highlighted = mHighlight == null ? -1 : (int) mHighlight.getX();

        mPaint.setStyle(Paint.Style.FILL);
        float angle = mRotationAngle;
        for (int i = 0; i < n; i++) {
            float sweep = total == 0 ? 0 : Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            mStartAngles[i] = angle;
            mSweepAngles[i] = sweep;
            float shift = i == highlighted ? dp(set.getSelectionShift()) : 0;
            double mid = Math.toRadians(angle + sweep / 2);
            float dx = (float) Math.cos(mid) * shift, dy = (float) Math.sin(mid) * shift;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(new RectF(mCenterX - mRadius + dx, mCenterY - mRadius + dy, mCenterX + mRadius + dx,
                    mCenterY + mRadius + dy), angle, sweep, true, mPaint);
            angle += sweep;
        }
        // This stub paints each slice gap as a line in the hole colour, or in white when there is
        // no hole, from the centre out past the rim. That colour can then show over a different
        // background. The library instead leaves empty gaps between the slices.
        if (set.getSliceSpace() > 0 && n > 1) {
            mPaint.setColor(mDrawHole ? mHoleColor : Color.WHITE);
            mPaint.setStrokeWidth(dp(set.getSliceSpace()));
            for (int i = 0; i < n; i++) {
                double a = Math.toRadians(mStartAngles[i]);
                canvas.drawLine(mCenterX, mCenterY, mCenterX + (float) Math.cos(a) * (mRadius + dp(20)),
                        mCenterY + (float) Math.sin(a) * (mRadius + dp(20)), mPaint);
            }
        }
        float holeRadius = 0;
        if (mDrawHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mTransparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setAlpha(255);
            holeRadius = mRadius * mHoleRadiusPercent / 100f;
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(mCenterX, mCenterY, holeRadius, mPaint);
            if (mDrawCenterText && mCenterText.length() > 0) {
                TextPaint tp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                tp.setTextSize(dp(12));
                tp.setColor(Color.BLACK);
                int width = Math.max(1, (int) (holeRadius * 2 * 0.9f));
                StaticLayout layout = StaticLayout.Builder.obtain(mCenterText, 0, mCenterText.length(), tp, width)
                        .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
                int save = canvas.save();
                canvas.translate(mCenterX - width / 2f, mCenterY - layout.getHeight() / 2f);
                layout.draw(canvas);
                canvas.restoreToCount(save);
            }
        }

        // labels inside, values inside or outside
        mPaint.setTextSize(dp(mData.getValueTextSize()));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float labelRadius = (mRadius + holeRadius) / 2f;
        for (int i = 0; i < n; i++) {
            PieEntry e = set.getEntryForIndex(i);
            double mid = Math.toRadians(mStartAngles[i] + mSweepAngles[i] / 2);
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            String value = valueText(e.getValue(), total);
            mPaint.setTextAlign(Paint.Align.CENTER);
            if (outside) {
                if (e.getLabel() != null) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawText(e.getLabel(), mCenterX + cos * labelRadius, mCenterY + sin * labelRadius - (fm.ascent + fm.descent) / 2, mPaint);
                }
                float r1 = mRadius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r2 = mRadius * (1 + set.getValueLinePart1Length());
                float x2 = mCenterX + cos * r2, y2 = mCenterY + sin * r2;
                float x3 = x2 + (cos >= 0 ? 1 : -1) * mRadius * set.getValueLinePart2Length();
                mPaint.setColor(set.getColor(i));
                mPaint.setStrokeWidth(dp(1));
                canvas.drawLine(mCenterX + cos * r1, mCenterY + sin * r1, x2, y2, mPaint);
                canvas.drawLine(x2, y2, x3, y2, mPaint);
                mPaint.setColor(mData.getValueTextColor());
                mPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(value, x3 + (cos >= 0 ? dp(2) : -dp(2)), y2 - (fm.ascent + fm.descent) / 2, mPaint);
            } else {
                float x = mCenterX + cos * labelRadius, y = mCenterY + sin * labelRadius;
                mPaint.setColor(mData.getValueTextColor());
                canvas.drawText(value, x, y - fm.descent, mPaint);
                if (e.getLabel() != null) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawText(e.getLabel(), x, y - fm.ascent, mPaint);
                }
            }
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
        if (mHighlight != null && highlighted < n) {
            mHighlight = toHighlight(highlighted);
        }
    }

    private Highlight toHighlight(int index) {
        PieEntry e = mData.getDataSet().getEntryForIndex(index);
        Highlight h = new Highlight(index, e.getValue(), 0);
        double mid = Math.toRadians(mStartAngles[index] + mSweepAngles[index] / 2);
        h.setDraw(mCenterX + (float) Math.cos(mid) * mRadius, mCenterY + (float) Math.sin(mid) * mRadius);
        return h;
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        float dx = x - mCenterX, dy = y - mCenterY;
        if (Math.hypot(dx, dy) > mRadius) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        for (int i = 0; i < mStartAngles.length; i++) {
            float rel = ((angle - mStartAngles[i]) % 360 + 360) % 360;
            if (rel < mSweepAngles[i]) {
                return toHighlight(i);
            }
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        int index = (int) h.getX();
        PieDataSet set = mData.getDataSet();
        return index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }
}
