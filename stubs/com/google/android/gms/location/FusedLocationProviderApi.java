// Stands in for Google Play services' com.google.android.gms.location.FusedLocationProviderApi (not served here).
package com.google.android.gms.location;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Map;

/** The fused location, taken from Android's LocationManager (GPS for high accuracy, else network). */
public class FusedLocationProviderApi {

    /** The newest last known fix of any provider, or null. Needs a connected client. */
    public Location getLastLocation(GoogleApiClient client) {
        checkConnected(client);
        LocationManager lm = client.getLocationManager();
        Location best = null;
        for (String provider : lm.getAllProviders()) {
            Location l = lm.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) {
                best = l;
            }
        }
        return best;
    }

    /** Delivers fixes to the listener on the main thread until the client disconnects. */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        checkConnected(client);
        LocationManager lm = client.getLocationManager();
        String provider = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        if (!lm.getAllProviders().contains(provider)) {
            provider = LocationManager.PASSIVE_PROVIDER;
        }
        Map<LocationListener, android.location.LocationListener> listeners = client.getLocationListeners();
        android.location.LocationListener old = listeners.remove(listener);
        if (old != null) {
            lm.removeUpdates(old);
        }
        android.location.LocationListener platform = listener::onLocationChanged;
        listeners.put(listener, platform);
        lm.requestLocationUpdates(provider, request.getInterval(), 0f, platform, Looper.getMainLooper());
    }

    private static void checkConnected(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
    }
}
