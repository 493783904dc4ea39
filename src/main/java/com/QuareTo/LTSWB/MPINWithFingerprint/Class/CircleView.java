/*
 * Draws one filled, anti-aliased circle centred in the padded content area, in a colour that
 * callers can get and set. Every constructor calls init, so the Paint exists before drawing, and
 * setColor invalidates the view so it redraws.
 */
package com.QuareTo.LTSWB.MPINWithFingerprint.Class;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CircleView extends View {

    private Paint mPaint;

    private int color=0xFF000000;

    public CircleView(Context context) {
        super(context);
        init();
    }

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public int getColor() {
        return color;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // For a 100x60 view with padding 10 on each side, width is 40 and height is 20, so the
        // centre is (50, 30) and the radius is 20; the int casts drop any fractional half.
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
