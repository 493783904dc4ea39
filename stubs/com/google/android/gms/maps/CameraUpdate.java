// Stands in for Google Play services' com.google.android.gms.maps.CameraUpdate (not served here).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** A new target and/or zoom; what it leaves out stays as it was. */
public final class CameraUpdate {
    private final LatLng mTarget;
    private final Float mZoom;

    CameraUpdate(LatLng target, Float zoom) {
        mTarget = target;
        mZoom = zoom;
    }

    CameraPosition applyTo(CameraPosition position) {
        return new CameraPosition(mTarget != null ? mTarget : position.target,
                mZoom != null ? mZoom : position.zoom, position.tilt, position.bearing);
    }
}
