// Stands in for Google Play services' com.google.android.gms.maps.GoogleMap (not served here).
package com.google.android.gms.maps;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map of a SupportMapFragment: keeps its markers, circles, camera, type and info window
 * adapter, and has the fragment's view draw them. Camera moves take effect at once (an animated
 * move ends where it would have ended); zoom stays within 2..21.
 */
public class GoogleMap implements Marker.Host {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface InfoWindowAdapter {
        /** The whole window, or null to have getInfoContents fill the default frame. */
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final SupportMapFragment.MapLayout mView;
    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Circle> mCircles = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private CameraPosition mCamera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private int mMapType = MAP_TYPE_NORMAL;
    private InfoWindowAdapter mInfoWindowAdapter;

    GoogleMap(SupportMapFragment.MapLayout view) {
        mView = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        mMarkers.add(marker);
        mView.invalidate();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        mCircles.add(circle);
        mView.invalidate();
        return circle;
    }

    /** Removes every marker and circle, and closes the open info window. */
    public void clear() {
        mMarkers.clear();
        mCircles.clear();
        mView.setInfoWindow(null, null);
        mView.invalidate();
    }

    /** Stand-in only, for tests: the markers on the map, in the order added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(mMarkers);
    }

    /** Stand-in only, for tests: the circles on the map, in the order added. */
    public List<Circle> getCircles() {
        return Collections.unmodifiableList(mCircles);
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition p = update.applyTo(mCamera);
        mCamera = new CameraPosition(p.target, Math.max(2f, Math.min(21f, p.zoom)), p.tilt, p.bearing);
        mView.requestLayout();
        mView.invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    public void setMapType(int type) {
        mMapType = type;
        mView.invalidate();
    }

    public int getMapType() {
        return mMapType;
    }

    public boolean setIndoorEnabled(boolean enabled) {
        return enabled;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
    }

    /** Opens the marker's window (one at a time): the adapter's view, else its title and snippet. */
    @Override
    public void showInfoWindow(Marker marker) {
        View window = mInfoWindowAdapter == null ? null : mInfoWindowAdapter.getInfoWindow(marker);
        if (window == null) {
            View contents = mInfoWindowAdapter == null ? null : mInfoWindowAdapter.getInfoContents(marker);
            if (contents == null && marker.getTitle() != null) {
                TextView text = new TextView(mView.getContext());
                text.setTextColor(Color.BLACK);
                text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
                contents = text;
            }
            if (contents != null) {
                // the default frame: a white bubble
                LinearLayout frame = new LinearLayout(mView.getContext());
                int pad = (int) (8 * mView.getResources().getDisplayMetrics().density);
                frame.setPadding(pad, pad, pad, pad);
                frame.setBackgroundColor(Color.WHITE);
                frame.addView(contents);
                window = frame;
            }
        }
        mView.setInfoWindow(window == null ? null : marker, window);
    }
}
