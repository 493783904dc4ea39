/*
 * Paints one solid anti-aliased circle at the centre of the area inside the padding, with the
 * smaller half-dimension as its radius. The colour starts opaque black, and setColor calls
 * invalidate so that onDraw repaints with the new colour.
 */
package com.QuareTo.LTSWB.MPINWithFingerprint.Class;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class LoginCircleView extends View {

    private Paint mPaint;

    private int color=0xFF000000;

    public LoginCircleView(Context context) {
        super(context);
        init();
    }

    public LoginCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoginCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The Paint is allocated once here, so onDraw reuses it instead of creating a new Paint for
     * every frame.
     */
    private void init() {
        mPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public int getColor() {
        return color;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // If the padding is wider than the view, these halves go negative and so does the radius;
        // a content width of 81 gives 40.5, which is truncated when cast to int.
        double width=(getWidth()-getPaddingLeft()-getPaddingRight())*0.5;
        double height=(getHeight()-getPaddingTop()-getPaddingBottom())*0.5;

        int x=(int)(width+getPaddingLeft());
        int y=(int)(height+getPaddingTop());
        int radius=(int)Math.min(width,height);

        mPaint.setColor(color);
        canvas.drawCircle(x,y,radius,mPaint);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }
}
