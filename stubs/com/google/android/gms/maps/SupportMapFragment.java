// Stands in for Google Play services' com.google.android.gms.maps.SupportMapFragment (not served here).
package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment showing a plain map: a background in the map type's colour with the circles and
 * markers drawn where the camera puts them (Web Mercator), and the open info window over its
 * marker. A tap on a marker opens its window, a tap elsewhere closes it. getMapAsync calls back on
 * the main thread once the view exists.
 */
public class SupportMapFragment extends Fragment {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> mPending = new ArrayList<>();
    private GoogleMap mMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapLayout view = new MapLayout(inflater.getContext());
        mMap = view.mMap;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : mPending) {
            post(callback);
        }
        mPending.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMap = null;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (mMap == null) {
            mPending.add(callback);
        } else {
            post(callback);
        }
    }

    private void post(OnMapReadyCallback callback) {
        mHandler.post(() -> {
            if (mMap != null) {
                callback.onMapReady(mMap);
            }
        });
    }

    /** The map's view. */
    static class MapLayout extends FrameLayout {
        final GoogleMap mMap = new GoogleMap(this);
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float mDensity;
        private Marker mInfoMarker;
        private View mInfoWindow;

        MapLayout(Context context) {
            super(context);
            mDensity = getResources().getDisplayMetrics().density;
            setWillNotDraw(false);
        }

        /**
         * The window stays a live child view, so later changes to it still show; Play services
         * renders an info window once as a still image.
         */
        void setInfoWindow(Marker marker, View window) {
            if (mInfoWindow != null) {
                removeView(mInfoWindow);
            }
            mInfoMarker = marker;
            mInfoWindow = window;
            if (window != null) {
                addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }

        /**
         * Only the camera's target and zoom move points here. Tilt and bearing are ignored, though
         * Play services applies them.
         */
        private PointF toScreen(LatLng p) {
            CameraPosition camera = mMap.getCameraPosition();
            double worldSize = 256 * Math.pow(2, camera.zoom) * mDensity;
            double x = (p.longitude - camera.target.longitude) / 360.0 * worldSize;
            double y = (mercatorY(p.latitude) - mercatorY(camera.target.latitude)) * worldSize;
            return new PointF((float) (getWidth() / 2.0 + x), (float) (getHeight() / 2.0 + y));
        }

        private static double mercatorY(double latitude) {
            double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
            return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        }

        private float iconHeight(Marker m) {
            return m.getIcon() != null ? m.getIcon().getBitmap().getHeight() : 24 * mDensity;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (mInfoWindow != null) {
                PointF p = toScreen(mInfoMarker.getPosition());
                int w = mInfoWindow.getMeasuredWidth(), h = mInfoWindow.getMeasuredHeight();
                int x = (int) (p.x - w / 2f), y = (int) (p.y - iconHeight(mInfoMarker) - h);
                mInfoWindow.layout(x, y, x + w, y + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            switch (mMap.getMapType()) {
                case GoogleMap.MAP_TYPE_NORMAL:
                    canvas.drawColor(Color.rgb(229, 227, 223));
                    break;
                case GoogleMap.MAP_TYPE_SATELLITE:
                    canvas.drawColor(Color.rgb(59, 74, 58));
                    break;
                case GoogleMap.MAP_TYPE_TERRAIN:
                    canvas.drawColor(Color.rgb(221, 232, 207));
                    break;
                case GoogleMap.MAP_TYPE_HYBRID:
                    canvas.drawColor(Color.rgb(47, 59, 46));
                    break;
                default:
                    canvas.drawColor(Color.rgb(240, 240, 240));
            }
            CameraPosition camera = mMap.getCameraPosition();
            for (Circle c : mMap.getCircles()) {
                PointF p = toScreen(c.getCenter());
                double metresPerPixel = 156543.03392 * Math.cos(Math.toRadians(c.getCenter().latitude))
                        / Math.pow(2, camera.zoom) / mDensity;
                float r = (float) (c.getRadius() / metresPerPixel);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(c.getFillColor());
                canvas.drawCircle(p.x, p.y, r, mPaint);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(c.getStrokeWidth());
                mPaint.setColor(c.getStrokeColor());
                canvas.drawCircle(p.x, p.y, r, mPaint);
            }
            mPaint.setStyle(Paint.Style.FILL);
            for (Marker m : mMap.getMarkers()) {
                PointF p = toScreen(m.getPosition());
                if (m.getIcon() != null) {
                    Bitmap b = m.getIcon().getBitmap();
                    canvas.drawBitmap(b, p.x - b.getWidth() / 2f, p.y - b.getHeight(), null);
                } else {
                    float r = 8 * mDensity;
                    mPaint.setColor(Color.rgb(234, 67, 53));
                    canvas.drawCircle(p.x, p.y - iconHeight(m) + r, r, mPaint);
                    canvas.drawRect(p.x - mDensity, p.y - iconHeight(m) + r, p.x + mDensity, p.y, mPaint);
                }
            }
        }

        /**
         * Every touch is consumed and only the finger lifting is read, so unlike Play services the
         * map can't be panned or zoomed by gesture. A marker tap also leaves the camera where it
         * is, where Play services by default centres the tapped marker.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Marker hit = null;
                for (Marker m : mMap.getMarkers()) {
                    PointF p = toScreen(m.getPosition());
                    float h = iconHeight(m);
                    float halfWidth = m.getIcon() != null ? m.getIcon().getBitmap().getWidth() / 2f : h / 2;
                    if (Math.abs(event.getX() - p.x) <= halfWidth && event.getY() <= p.y && event.getY() >= p.y - h) {
                        hit = m;
                    }
                }
                if (hit != null) {
                    hit.showInfoWindow();
                } else {
                    setInfoWindow(null, null);
                }
            }
            return true;
        }
    }
}
