/*
 * Turns a latitude and longitude into a readable address on a new background thread and reports
 * the text through an Android Handler. getAddressFromLocation returns at once, before the lookup
 * has finished. The worker asks the platform Geocoder for a single match and joins its address
 * lines with the locality, postal code and country. It then posts a Message with what = 1 whose
 * Bundle holds the text under the key "address".
 */
package com.QuareTo.LTSWB.Models;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationAddress {
    private static final String TAG = "LocationAddress";

    public static void getAddressFromLocation(final double latitude, final double longitude, final Context context, final Handler handler) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                String result = null;
                try {
                    List<Address> addressList = geocoder.getFromLocation(
                            latitude, longitude, 1);
                    // A null or empty list leaves result null, which selects the fallback text in
                    // the finally block.
                    if (addressList != null && addressList.size() > 0) {
                        Address address = addressList.get(0);
                        StringBuilder sb = new StringBuilder();

                        // The bound is inclusive because getMaxAddressLineIndex returns the last
                        // index. It returns -1 when there are no lines, which skips the loop.
                        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                            sb.append(address.getAddressLine(i)).append("\n");
                        }
                        sb.append(address.getLocality()).append("\n");
                        sb.append(address.getPostalCode()).append("\n");
                        sb.append(address.getCountryName());
                        result = sb.toString();

                    }
                } catch (IOException e) {
                    Log.e(TAG, "Unable connect to Geocoder", e);
                } finally {
                    // Because this runs in finally, the handler is still notified after an
                    // IOException, with the fallback text.
                    Message message = Message.obtain();
                    message.setTarget(handler);
                    message.what = 1;
                    Bundle bundle = new Bundle();
                    if (result != null) {

                        bundle.putString("address", "Latitude: " + latitude + " Longitude: " + longitude + "\n\nAddress:\n" + result);
                        message.setData(bundle);
                    } else {

                        bundle.putString("address", "Latitude: " + latitude + " Longitude: " + longitude + "\n Unable to get address for this lat-long.");
                        message.setData(bundle);
                    }
                    message.sendToTarget();

                }
            }
        };
        //run thread
        thread.start();
    }
}
