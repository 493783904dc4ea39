// Stands in for Google Play services' com.google.android.gms.maps.model.CircleOptions (not served here).
package com.google.android.gms.maps.model;

import android.graphics.Color;

public final class CircleOptions {
    private LatLng mCenter;
    private double mRadius;
    private int mStrokeColor = Color.BLACK;
    private int mFillColor = Color.TRANSPARENT;
    private float mStrokeWidth = 10f;

    public CircleOptions center(LatLng center) {
        mCenter = center;
        return this;
    }

    /** Radius in metres. */
    public CircleOptions radius(double radius) {
        mRadius = radius;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public CircleOptions fillColor(int color) {
        mFillColor = color;
        return this;
    }

    /** Outline width in screen pixels. */
    public CircleOptions strokeWidth(float width) {
        mStrokeWidth = width;
        return this;
    }

    public LatLng getCenter() {
        return mCenter;
    }

    public double getRadius() {
        return mRadius;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public int getFillColor() {
        return mFillColor;
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }
}
