// Stands in for Google Play services' com.google.android.gms.maps.model.Marker (not served here).
package com.google.android.gms.maps.model;

/** A marker on a map; showInfoWindow asks the map to open its window. */
public final class Marker {

    /** The map side a marker reports to. */
    public interface Host {
        void showInfoWindow(Marker marker);
    }

    private final Host mHost;
    private final MarkerOptions mOptions;
    private Object mTag;

    public Marker(Host host, MarkerOptions options) {
        mHost = host;
        mOptions = options;
    }

    public LatLng getPosition() {
        return mOptions.getPosition();
    }

    public String getTitle() {
        return mOptions.getTitle();
    }

    public String getSnippet() {
        return mOptions.getSnippet();
    }

    public BitmapDescriptor getIcon() {
        return mOptions.getIcon();
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public Object getTag() {
        return mTag;
    }

    public void showInfoWindow() {
        mHost.showInfoWindow(this);
    }
}
