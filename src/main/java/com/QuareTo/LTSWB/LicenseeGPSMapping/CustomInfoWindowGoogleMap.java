/*
 * Fills the body of a Google Maps marker's info window with one licensee's details.
 * getInfoContents inflates a layout and reads the InfoWindowData stored as the marker's tag. It
 * copies that object's strings into the layout's text views and gives its shop string to Picasso
 * for the image view. The context given to the constructor must be an Activity, because its layout
 * inflater is used.
 */
package com.QuareTo.LTSWB.LicenseeGPSMapping;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.QuareTo.LTSWB.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.squareup.picasso.Picasso;

public class CustomInfoWindowGoogleMap implements GoogleMap.InfoWindowAdapter {

    private static final String TAG = "CustomInfoWindowGoogleM";
    private Context context;
    /**
     * Holds the tag of the marker last drawn; it is reassigned on every getInfoContents call and
     * is not kept beyond it.
     */
    private InfoWindowData infoWindowData;

    /**
     * These view references are looked up again on each call and point into the view built by that
     * call.
     */
    private TextView tvLicName, tvLicId, tvLCat, tvEstName, tvDist, tvPs, tvArea;
    private ImageView ivLicShop;

    public CustomInfoWindowGoogleMap(Context ctx) {
        context = ctx;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the map's default window frame, so the map then asks
        // getInfoContents for the inner view.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // A new view is inflated on every call, with no parent. The Activity cast runs outside the
        // try, so a non-Activity context throws ClassCastException to the caller.
        View view = ((Activity)context).getLayoutInflater()
                .inflate(R.layout.cutom_maker_specific_location, null);

        tvLicName = view.findViewById(R.id.tv_c_maker_lic_name);
        ivLicShop = view.findViewById(R.id.iv_c_maker_lic_shop_img);
        tvLicId = view.findViewById(R.id.tv_c_maker_lc_id);
        tvLCat = view.findViewById(R.id.lc_cat);
        tvEstName = view.findViewById(R.id.lc_estab_name);
        tvDist = view.findViewById(R.id.lc_dist);
        tvPs = view.findViewById(R.id.lc_ps);
        tvArea = view.findViewById(R.id.lc_area);

        try {
            // A tag of another type throws ClassCastException, which is caught below and leaves
            // the layout's own texts. A null tag skips all filling.
            infoWindowData = (InfoWindowData) marker.getTag();

            if (infoWindowData != null) {
                tvLicName.setText(infoWindowData.getLicName());

                // Picasso loads asynchronously, showing the placeholder until the image arrives
                // and the broken-image drawable if loading fails.
                Picasso.with(context)
                        .load(infoWindowData.getLicShop())
                        .placeholder(R.drawable.progress_animation)
                        .error(R.drawable.ic_broken_image)
                        .into(ivLicShop);

                tvLicId.setText(infoWindowData.getLicId());
                tvLCat.setText(infoWindowData.getLicCat());
                tvEstName.setText(infoWindowData.getLicEstName());
                tvDist.setText(infoWindowData.getLicDist());
                tvPs.setText(infoWindowData.getLicPS());
                tvArea.setText(infoWindowData.getLicArea());
            }

        } catch (Exception se) {
            // Errors are only logged, and the view is still returned, even if partly filled.
            Log.e(TAG, "getInfoContents: " + se.getMessage());
        }

        return view;
    }
}
