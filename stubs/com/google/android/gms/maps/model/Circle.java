// Stands in for Google Play services' com.google.android.gms.maps.model.Circle (not served here).
package com.google.android.gms.maps.model;

/** A circle on a map, as added from its options. */
public final class Circle {
    private final CircleOptions mOptions;

    public Circle(CircleOptions options) {
        mOptions = options;
    }

    public LatLng getCenter() {
        return mOptions.getCenter();
    }

    public double getRadius() {
        return mOptions.getRadius();
    }

    public int getStrokeColor() {
        return mOptions.getStrokeColor();
    }

    public int getFillColor() {
        return mOptions.getFillColor();
    }

    public float getStrokeWidth() {
        return mOptions.getStrokeWidth();
    }
}
