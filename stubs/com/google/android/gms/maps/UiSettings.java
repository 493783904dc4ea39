// Stands in for Google Play services' com.google.android.gms.maps.UiSettings (not served here).
package com.google.android.gms.maps;

/** The map's gesture and control switches; the stand-in's map has neither, so they change nothing. */
public final class UiSettings {
    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }
}
