// Stands in for SimpleArcLoader's com.leo.simplearcloader.SimpleArcLoader (library not served here).
package com.leo.simplearcloader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A busy indicator: a still ring of coloured arcs (the library's spins). */
public class SimpleArcLoader extends View {
    private static final int[] COLORS = {Color.rgb(244, 67, 54), Color.rgb(33, 150, 243), Color.rgb(76, 175, 80), Color.rgb(255, 193, 7)};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SimpleArcLoader(Context context) {
        this(context, null);
    }

    /**
     * None of the library's own layout attributes are read, so arc colours or thickness set in XML
     * are dropped; the four colours and the 4dp stroke are fixed.
     */
    public SimpleArcLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = mPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        RectF oval = new RectF(left + inset, top + inset, left + size - inset, top + size - inset);
        for (int i = 0; i < COLORS.length; i++) {
            mPaint.setColor(COLORS[i]);
            canvas.drawArc(oval, i * 90f + 10f, 70f, false, mPaint);
        }
    }
}
