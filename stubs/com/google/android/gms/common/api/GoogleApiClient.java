// Stands in for Google Play services' com.google.android.gms.common.api.GoogleApiClient (not served here).
package com.google.android.gms.common.api;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * connect() reports onConnected on the main thread a moment later; disconnect() ends the location
 * updates requested through this client.
 */
public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        /**
         * This stub never calls onConnectionSuspended, while the library calls it when the
         * connection to Google Play services is lost.
         */
        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Context mContext;
    private final List<ConnectionCallbacks> mCallbacks;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mConnect = this::onConnect;
    private final Map<LocationListener, android.location.LocationListener> mLocationListeners = new LinkedHashMap<>();
    private boolean mConnecting;
    private boolean mConnected;

    private GoogleApiClient(Builder builder) {
        mContext = builder.mContext;
        mCallbacks = builder.mCallbacks;
    }

    public void connect() {
        if (mConnected || mConnecting) {
            return;
        }
        mConnecting = true;
        mHandler.post(mConnect);
    }

    private void onConnect() {
        mConnecting = false;
        mConnected = true;
        for (ConnectionCallbacks c : new ArrayList<>(mCallbacks)) {
            c.onConnected(null);
        }
    }

    public void disconnect() {
        mHandler.removeCallbacks(mConnect);
        mConnecting = false;
        mConnected = false;
        LocationManager lm = getLocationManager();
        for (android.location.LocationListener l : mLocationListeners.values()) {
            lm.removeUpdates(l);
        }
        mLocationListeners.clear();
    }

    public boolean isConnected() {
        return mConnected;
    }

    public Context getContext() {
        return mContext;
    }

    /** For FusedLocationProviderApi: the platform service behind the fused location. */
    public LocationManager getLocationManager() {
        return (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /** For FusedLocationProviderApi: the platform listeners registered through this client. */
    public Map<LocationListener, android.location.LocationListener> getLocationListeners() {
        return mLocationListeners;
    }

    public static final class Builder {
        private final Context mContext;
        private final List<Api> mApis = new ArrayList<>();
        private final List<ConnectionCallbacks> mCallbacks = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public Builder addApi(Api api) {
            mApis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            mCallbacks.add(callbacks);
            return this;
        }

        /** The stand-in's connection does not fail, so the listener is never called. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public GoogleApiClient build() {
            if (mApis.isEmpty()) {
                // The library makes the same check as an argument check, so it throws
                // IllegalArgumentException rather than IllegalStateException.
                throw new IllegalStateException("must call addApi() to add at least one API");
            }
            return new GoogleApiClient(this);
        }
    }
}
