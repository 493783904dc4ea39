// Stands in for Google Play services' com.google.android.gms.maps.UiSettings (not served here).
package com.google.android.gms.maps;

/** The map's gesture and control switches, kept as set. */
public final class UiSettings {
    private boolean mZoomGestures = true;
    private boolean mScrollGestures = true;
    private boolean mRotateGestures = true;
    private boolean mTiltGestures = true;
    private boolean mMyLocationButton = true;
    private boolean mMapToolbar = true;

    public void setZoomGesturesEnabled(boolean enabled) {
        mZoomGestures = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return mZoomGestures;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        mScrollGestures = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return mScrollGestures;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        mRotateGestures = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return mRotateGestures;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        mTiltGestures = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return mTiltGestures;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        mMyLocationButton = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return mMyLocationButton;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mMapToolbar = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mMapToolbar;
    }
}
