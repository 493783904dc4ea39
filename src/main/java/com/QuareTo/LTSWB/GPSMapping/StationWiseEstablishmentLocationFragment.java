/*
 * Lets the user pick an excise district, range and station in a dialog, then shows the returned
 * licensee locations as markers on a Google map. onCreateView finds the floating filter button and
 * the fragment's progress bar, then builds and shows the filter dialog, which starts the district
 * request. In onItemSelected each spinner choice stores a code in a shared field; a district
 * choice enqueues the Retrofit range request and a range choice enqueues the station request. The
 * filter button sends the stored codes to the location request, and a reply with entries closes
 * the dialog, asks the SupportMapFragment for its map and draws the entries in
 * GPSSpecificLocationMap. Every Retrofit callback returns early once the fragment is detached, and
 * request errors are reported through the three snackbar helpers.
 */
package com.QuareTo.LTSWB.GPSMapping;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.QuareTo.LTSWB.LicenseeGPSMapping.CustomInfoWindowGoogleMap;
import com.QuareTo.LTSWB.LicenseeGPSMapping.InfoWindowData;
import com.QuareTo.LTSWB.LicenseeGPSMapping.LicenseeGPSMappingActivity;
import com.QuareTo.LTSWB.Models.ExciseDistClass;
import com.QuareTo.LTSWB.Models.ExciseRangeClass;
import com.QuareTo.LTSWB.Models.GPSExistEstablishmentClass;
import com.QuareTo.LTSWB.Models.GPSLicenseeDetailsWithLocationClass;
import com.QuareTo.LTSWB.Models.GPSLocationDetailsClass;
import com.QuareTo.LTSWB.Models.StationClass;
import com.QuareTo.LTSWB.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the floating button and both dialog buttons, and as the item
 * listener for all four dialog spinners, so onClick and onItemSelected tell the sources apart by
 * view id.
 */
public class StationWiseEstablishmentLocationFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {


    /**
     * Zoom level the camera ends at in GPSSpecificLocationMap; the last camera call there sets it
     * after the zoomTo(23) request.
     */
    public static final int DEFAULT_ZOOM = 11;

    /**
     * Labels handed to the spinner adapters, one per entry of the matching list below and in the
     * same order, so a spinner position doubles as an index into that list. Each array is rebuilt
     * whenever its request succeeds.
     */
    private String[] exc_dist_array_string, exc_range_array_string, exc_station_array_string, licensee_name_id_array_string;
    /**
     * Latest server lists for each dropdown level; onItemSelected reads the chosen entry at the
     * spinner position, so each list must stay in step with the adapter built from it. Each is
     * replaced only on a successful response with a body.
     */
    private List<ExciseDistClass> exciseDistClassList;
    private List<ExciseRangeClass> exciseRangeClassList;
    private List<StationClass> stationClassList;
    private List<GPSExistEstablishmentClass> gpsExistEstablishmentClassList;
    private List<GPSLocationDetailsClass> gpsLocationDetailsClassList;

    /**
     * Latest reply of the location request; the map callback reads this field when the map is
     * ready, and it is null after a successful reply with no body.
     */
    private List<GPSLicenseeDetailsWithLocationClass> gpsLicenseeDetailsWithLocationClassList;

    /**
     * progressBar_cyclic_gps_loc belongs to the fragment layout and is shown while markers are
     * drawn; the other two live in the filter dialog and are replaced each time the dialog is
     * rebuilt.
     */
    private ProgressBar progressBar_cyclic_gps_loc, progressBar_cyclic_licensee_details_location,
            pBar_popup_filter_licensee_details;
    private TextView tv_not_found;
    private Button  btn_popup_filter_licensee_details_with_location,  btn_popup_cancel_licensee_details_with_location;
    private FloatingActionButton fb_filter;

    private MaterialSpinner filter_licensee_exc_dist_spinner, filter_licensee_exc_range_spinner, filter_licensee_exc_station_spinner,
            filter_licensee_name_spinner1;

    /**
     * The newest filter dialog; rebuilt by popup_filter_field_licensee_details_with_location, and
     * dismissed by the cancel button or by a location reply with at least one entry.
     */
    private AlertDialog alertDialog;
    /**
     * Codes chosen in the dialog spinners, null until a choice is made or after position -1 is
     * reported. They outlive the dialog, so reopening it keeps the earlier codes until new choices
     * replace them.
     */
    private String selected_exc_dist_code, selected_exc_range_code, selected_exc_station_code, selected_licensee_id_code;

    private static final String TAG = "StationWiseEstablishmen";
    /**
     * Refers only to the circle added for the last entry drawn, since each loop pass reassigns it.
     */
    private Circle mCircle;

    public StationWiseEstablishmentLocationFragment() {
        // Required empty public constructor
    }

    /**
     * Runs after the fragment is attached, so getContext() in the dialog builder is available; the
     * dialog opens as soon as the view is created, without waiting for the filter button.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_station_wise_establishment_location, container, false);
        // Must run before the listener is set below, because fb_filter is null until castId looks
        // it up.
        castId(view);
        // Builds and shows the filter dialog and starts the district request, so the user is asked
        // to choose before any map content exists.
        popup_filter_field_licensee_details_with_location();

        fb_filter.setOnClickListener(this);


        return view;
    }

    /**
     * Reports an exception caught while building a request or handling a spinner choice. The text
     * is the location tag followed by the exception message, e.g. tag "gps_dist ex" and message
     * "timeout" give "gps_dist extimeout"; a null message is appended as the text null by string
     * concatenation.
     */
    public void exceptionSnackBar(String location, Exception e) {
        // Anchors on the activity view with id relative_layout, so the fragment must be attached;
        // LENGTH_INDEFINITE keeps the bar until it is dismissed, and the action's listener does
        // nothing beyond the dismissal Snackbar performs when its action is tapped.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.relative_layout), location + e.getMessage(),
                Snackbar.LENGTH_INDEFINITE).setAction("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Same dark blue background, rgb(11, 27, 108), as the other two snackbar helpers.
        snackbar.getView().setBackgroundColor(Color.rgb(11, 27, 108));
        snackbar.show();
    }

    /**
     * Same bar as exceptionSnackBar, used from the Retrofit onFailure callbacks for a network
     * error or a failure while reading the reply.
     */
    public void onFailureSnackBar(String location, Throwable e) {
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.relative_layout), location + e.getMessage(),
                Snackbar.LENGTH_INDEFINITE).setAction("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        snackbar.getView().setBackgroundColor(Color.rgb(11, 27, 108));
        snackbar.show();
    }

    /**
     * Used when the server answers with an unsuccessful status, or a list request with no body; it
     * shows the HTTP status message.
     */
    public void responseSnackBar(String location, Response response) {
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.relative_layout), location + response.message(),
                Snackbar.LENGTH_INDEFINITE).setAction("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        snackbar.getView().setBackgroundColor(Color.rgb(11, 27, 108));
        snackbar.show();
    }

    /**
     * Looks up only the two views in the fragment layout; the dialog views are found in
     * popup_filter_field_licensee_details_with_location, and the map fragment is looked up through
     * the child fragment manager when a reply arrives.
     */
    private void castId(View view) {
        fb_filter = view.findViewById(R.id.fb_filter);
        progressBar_cyclic_gps_loc = view.findViewById(R.id.progressBar_cyclic_gps_loc);

    }

    /**
     * Clears the map, then adds one marker and one 2000 m circle per entry. Each marker carries its
     * InfoWindowData as its tag, for the custom info window.
     */
    private void GPSSpecificLocationMap(GoogleMap googleMap, List<GPSLicenseeDetailsWithLocationClass> gpsLicenseeDetailsWithLocationClassList) {

        // The size is read before the try, so a null list throws here; the only caller passes the
        // list after counting at least one entry.
        Log.d(TAG, "GPSSpecificLocationMap: " + gpsLicenseeDetailsWithLocationClassList.size());
        try {
            // An empty list leaves the previous markers and circles in place, because clear() runs
            // only inside this branch.
            if (gpsLicenseeDetailsWithLocationClassList.size() != 0) {
                // Removes markers and circles from an earlier filter so that only this reply is
                // shown.
                googleMap.clear();
                for (int i = 0; i < gpsLicenseeDetailsWithLocationClassList.size(); i++) {

                    // Title is the name followed by the id in parentheses, e.g. name "Shop A" and
                    // id "12" give "Shop A (12)".
                    String locationName = gpsLicenseeDetailsWithLocationClassList.get(i).getLiname() + " (" + gpsLicenseeDetailsWithLocationClassList.get(i).getLicensee_id_no() + ")";
                    String details = "Mobile :" + gpsLicenseeDetailsWithLocationClassList.get(i).getMobile_No();
                    LatLng dropCoordinate =
                            new LatLng(gpsLicenseeDetailsWithLocationClassList.get(i).getLatitude(), gpsLicenseeDetailsWithLocationClassList.get(i).getLongitude());

                    // The icon bitmap is rebuilt on each pass from the same drawable resource.
                    BitmapDescriptor markerIcon = getMarkerIconFromDrawable(getResources().getDrawable(R.drawable.location_maker_red_ok_44));

                    MarkerOptions markerOptions = new MarkerOptions()
                            .position(dropCoordinate)
                            .title(locationName)
                            .snippet(details)
                            .icon(markerIcon);

                    // Add data to custom marker object
                    InfoWindowData info = new InfoWindowData();
                    // These values reach CustomInfoWindowGoogleMap through the marker tag set
                    // below; setLicShop receives the photo URL.
                    info.setLicName(gpsLicenseeDetailsWithLocationClassList.get(i).getLiname());
                    info.setLicShop(gpsLicenseeDetailsWithLocationClassList.get(i).getPhoto_url());
                    info.setLicId(gpsLicenseeDetailsWithLocationClassList.get(i).getLicensee_id_no());
                    info.setLicCat(gpsLicenseeDetailsWithLocationClassList.get(i).getLicensee_cat_desc());
                    info.setLicEstName(gpsLicenseeDetailsWithLocationClassList.get(i).getLicensee_name());
                    info.setLicDist(gpsLicenseeDetailsWithLocationClassList.get(i).getDistrict_name());
                    info.setLicPS(gpsLicenseeDetailsWithLocationClassList.get(i).getPs_name());
                    info.setLicArea(gpsLicenseeDetailsWithLocationClassList.get(i).getArea_desc());

// Set custom info window adapter
                    googleMap.setInfoWindowAdapter(new CustomInfoWindowGoogleMap(getActivity()));

// Add a marker for this location to the map.
                    googleMap.addMarker(markerOptions).setTag(info);
                    // In the #AARRGGBB colours the alpha byte 0x66 (102 of 255, about 40 %) makes
                    // the stroke more opaque than the 0x33 (51 of 255, 20 %) fill.
                    mCircle = googleMap.addCircle(new CircleOptions()
                            .center(dropCoordinate)
                            .radius(2000) // In meters
                            .strokeColor(Color.parseColor("#662190EB"))
                            .fillColor(Color.parseColor("#332190EB"))
                            .strokeWidth(2));

                    // These camera calls run for every entry; the final newLatLngZoom call sets
                    // position and zoom outright, so after the loop the camera sits on the last
                    // entry of the list at DEFAULT_ZOOM.
                    googleMap.animateCamera(CameraUpdateFactory.zoomTo(23));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(dropCoordinate));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(dropCoordinate, DEFAULT_ZOOM));
                    // Gesture, toolbar and map type settings do not depend on the entry, so
                    // repeating them on each pass gives the same result as setting them once.
                    googleMap.getUiSettings().setZoomGesturesEnabled(true);
                    googleMap.getUiSettings().setScrollGesturesEnabled(true);
                    googleMap.getUiSettings().setRotateGesturesEnabled(true);
                    googleMap.getUiSettings().setTiltGesturesEnabled(true);
                    googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                    googleMap.getUiSettings().setMapToolbarEnabled(true);
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    googleMap.getCameraPosition();

                    googleMap.setIndoorEnabled(true);

                    // Hides the fragment progress bar that load_gpr_licensee_location_map showed;
                    // the first pass already hides it.
                    progressBar_cyclic_gps_loc.setVisibility(View.GONE);
                }
            } else {
                Log.d(TAG, "dropMultiLocation: No location data available ");
            }
        } catch (Exception e) {

            // An exception while drawing, such as a drawable without a usable size, is only
            // logged, and the markers added before it stay on the map.
            Log.e(TAG, "dropMultiLocation: " + e.getMessage());
        }
    }

    /**
     * Renders the drawable into an ARGB_8888 bitmap of its intrinsic size, e.g. 48 by 48 pixels,
     * because a BitmapDescriptor is built from a bitmap, not a drawable.
     */
    private BitmapDescriptor getMarkerIconFromDrawable(Drawable drawable) {
        Canvas canvas = new Canvas();
        // Bitmap.createBitmap rejects a width or height of 0 or less, so the drawable needs a
        // positive intrinsic size; drawables without one report -1.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // Bounds must be set before draw, since a drawable's default bounds are empty and it would
        // paint nothing.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Handles the cascade district, range, station, licensee. Each branch stores the code of the
     * list entry at the spinner position and shows or hides the next spinner; any exception, such
     * as an index past the end of a list, goes to exceptionSnackBar.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {

            case R.id.filter_licensee_exc_dist_spinner:
                try {
                    // Position -1 is treated as no choice: the code is cleared and the next
                    // spinner is hidden.
                    if (position == -1) {
                        filter_licensee_exc_dist_spinner.setError("Select Excise dist.");
                        selected_exc_dist_code = null;
                        filter_licensee_exc_range_spinner.setVisibility(View.GONE);
                    } else {
                        // The position indexes exciseDistClassList directly, which holds because
                        // the adapter array was built from that list in order.
                        selected_exc_dist_code = exciseDistClassList.get(position).getDistrict_code();
                        if (selected_exc_dist_code != null) {
                            // The range load reads selected_exc_dist_code when it is enqueued, so
                            // the code has to be set first. The range picked before is dropped.
                            selected_exc_range_code = null;
                            load_range_dropdown(pBar_popup_filter_licensee_details, filter_licensee_exc_range_spinner);
                            filter_licensee_exc_range_spinner.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getContext(), "Select Excise Dist", Toast.LENGTH_SHORT).show();
                            filter_licensee_exc_range_spinner.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception: " + e.getMessage());
                    exceptionSnackBar("exc_dist e :", e);
                }

                break;
            case R.id.filter_licensee_exc_range_spinner:

                try {
                    if (position == -1) {
                        filter_licensee_exc_range_spinner.setError("Select Excise Range.");
                        selected_exc_range_code = null;
                        filter_licensee_exc_station_spinner.setVisibility(View.GONE);
                    } else {
                        // Station loading needs both codes, since load_station_dropdown sends the
                        // district and range stored in the fields.
                        selected_exc_range_code = exciseRangeClassList.get(position).getRange_code();

                        if (selected_exc_range_code != null && selected_exc_dist_code != null) {
                            load_station_dropdown(pBar_popup_filter_licensee_details, filter_licensee_exc_station_spinner);
                            filter_licensee_exc_station_spinner.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getContext(), "Select excise district and range", Toast.LENGTH_SHORT).show();
                            filter_licensee_exc_station_spinner.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception: " + e.getMessage());
                    exceptionSnackBar("exc_range e :", e);
                }


                break;
            case R.id.filter_licensee_exc_station_spinner:
                try {
                    if (position == -1) {
                        filter_licensee_exc_station_spinner.setError("Select Excise Station.");
                        selected_exc_station_code = null;
                       filter_licensee_name_spinner1.setVisibility(View.GONE);
                    } else {
                        // After this the three codes the filter button checks can all be set.
                        selected_exc_station_code = stationClassList.get(position).getCircle_Code();

                        if (selected_exc_range_code != null && selected_exc_dist_code != null && selected_exc_station_code != null) {

                            filter_licensee_name_spinner1.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(getContext(), "Select excise district,range and station", Toast.LENGTH_SHORT).show();
                            filter_licensee_name_spinner1.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception: " + e.getMessage());
                    exceptionSnackBar("exc_station e :", e);
                }

                break;
            case R.id.filter_licensee_name_spinner1:
                try {
                    if (position == -1) {
                        filter_licensee_name_spinner1.setError("Select Licensee.");
                        selected_licensee_id_code = null;

                    } else {
                        // Reads gpsExistEstablishmentClassList, the list filled by
                        // load_licensee_dropdown.
                        selected_licensee_id_code = gpsExistEstablishmentClassList.get(position).getLicensee_id_no();

                        if (selected_exc_range_code != null && selected_exc_dist_code != null && selected_exc_station_code != null && selected_licensee_id_code != null) {
                            // all selections made, nothing more to do here
                        } else {
                            Toast.makeText(getContext(), "Select excise district,range, station and licensee", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception: " + e.getMessage());
                    exceptionSnackBar("exc_station e :", e);
                }

                break;

        }
    }

    /**
     * Nothing is cleared when the selection goes away; the stored codes keep their last values.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Loads the district list into the first dialog spinner. The progress bar is hidden only on a
     * successful response with a body, so it stays visible after an error.
     */
    private void load__excise_dist_dropdown(final ProgressBar progressBar, final MaterialSpinner spinner) {
        // The try covers only building and enqueuing the call. Exceptions thrown later inside
        // onResponse are not caught here.
        try {
            String district_id="99";
            // The service comes from a static field of LicenseeGPSMappingActivity; if that field
            // is null the call throws here and exceptionSnackBar reports it.
            LicenseeGPSMappingActivity.locationTrackService.getDistGPS(district_id).enqueue(new Callback<List<ExciseDistClass>>() {
                @Override
                public void onResponse(Call<List<ExciseDistClass>> call, Response<List<ExciseDistClass>> response) {
                    // Callbacks can arrive after the fragment has left its activity; returning
                    // keeps getContext() and getActivity() from being used while they are null.
                    if (!isAdded()) {
                        return;
                    }

                    if (response.isSuccessful() && response.body() != null) {

                        progressBar.setVisibility(View.GONE);
                        // A successful response with an empty body goes to the snackbar
                        // instead, so this list is never null.
                        exciseDistClassList = response.body();

                        // The name assignment comes last, so each slot ends holding the district
                        // name shown in the spinner; the district code is read back by position in
                        // onItemSelected.
                        exc_dist_array_string = new String[exciseDistClassList.size()];

                        for (int i = 0; i < exciseDistClassList.size(); i++) {
                            exc_dist_array_string[i] = exciseDistClassList.get(i).getDistrict_code();
                            exc_dist_array_string[i] = exciseDistClassList.get(i).getDistrict_name();
                        }

                        // getContext() is non-null here because of the isAdded check above.
                        ArrayAdapter<String> exc_dist_ArrayAdapter = new ArrayAdapter<String>(getContext(),
                                android.R.layout.simple_spinner_item, exc_dist_array_string);

                        exc_dist_ArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        // Setting the adapter replaces the previous entries, and the chosen
                        // district is then read by position from exciseDistClassList.
                        spinner.setAdapter(exc_dist_ArrayAdapter);

                    } else {
                        responseSnackBar("gps_dist r", response);
                    }
                }

                @Override
                public void onFailure(Call<List<ExciseDistClass>> call, Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    onFailureSnackBar("gps_dist t", t);

                }
            });
        } catch (Exception ex) {

            exceptionSnackBar("gps_dist ex", ex);
        }


    }

    /**
     * Sends the chosen codes to the location request and, on a reply with entries, closes the
     * dialog and draws them. tv and progressBar are the dialog's not-found text and progress bar;
     * the codes are passed in, so the request uses the values at click time.
     */
    private void load_gpr_licensee_location_map(final TextView tv, final ProgressBar progressBar,
                                                String exc_dist_code, String exc_range_code, String exc_station_code,
                                                String licensee_id) {
        try {
            LicenseeGPSMappingActivity.locationTrackService.get_gps_lic_location_map(exc_dist_code,exc_range_code,exc_station_code,licensee_id).enqueue(new Callback<List<GPSLicenseeDetailsWithLocationClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<GPSLicenseeDetailsWithLocationClass>> call, @NotNull Response<List<GPSLicenseeDetailsWithLocationClass>> response) {
                    if (!isAdded()) {
                        return;
                    }

                    // Only the status is checked here; a missing body is counted as zero entries
                    // below.
                    if (response.isSuccessful()) {

                        gpsLicenseeDetailsWithLocationClassList = response.body();

                        int test_list_count;
                        // E.g. a body of 3 entries gives 3 and goes to the map; a null or empty
                        // body gives 0 and shows the not-found text while the dialog stays open.
                        if (gpsLicenseeDetailsWithLocationClassList != null) {
                            test_list_count = gpsLicenseeDetailsWithLocationClassList.size();
                        } else {
                            test_list_count = 0;
                        }

                        if (test_list_count > 0) {
                            // The dialog closes only when there is something to draw, so the user
                            // can change the filter after an empty reply.
                            alertDialog.dismiss();

                            progressBar.setVisibility(View.GONE);
                            tv.setVisibility(View.GONE);
                            // Stays visible until GPSSpecificLocationMap hides it for the first
                            // entry drawn.
                            progressBar_cyclic_gps_loc.setVisibility(View.VISIBLE);
                            Log.d(TAG, "onResponse: "+gpsLicenseeDetailsWithLocationClassList.size());
                            // The map fragment sits in this fragment's layout, so it is found
                            // through the child fragment manager, not the activity's.
                            SupportMapFragment fragmentMultiMapper = (SupportMapFragment) getChildFragmentManager()
                                    .findFragmentById(R.id.fragment_gps_map_dropper);
                            if (fragmentMultiMapper != null) {
                                //Ask for the map
                                fragmentMultiMapper.getMapAsync(new OnMapReadyCallback() {
                                    @Override
                                    public void onMapReady(GoogleMap googleMap) {
                                        // Shares the map through a static field of
                                        // LicenseeGPSMappingActivity.
                                        LicenseeGPSMappingActivity.mGoogleMap = googleMap;
                                        // Reads the field, not this response, so if a later reply
                                        // replaced the list before the map was ready, the later
                                        // list is drawn.
                                        GPSSpecificLocationMap(googleMap, gpsLicenseeDetailsWithLocationClassList);
                                    }
                                });
                            } else {
                                // Reached when the layout has no map fragment with that id; the
                                // snackbar shows the status message of the otherwise successful
                                // response.
                                responseSnackBar("multi_maker", response);
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            tv.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An error status leaves the dialog and its progress bar as they are and
                        // shows the status message.
                        responseSnackBar("gps_lic_loc res ", response);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<GPSLicenseeDetailsWithLocationClass>> call, @NotNull Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    onFailureSnackBar("gps_lic_loc t", t);

                }
            });
        } catch (Exception ex) {

            exceptionSnackBar("gps_lic_loc ex", ex);
        }

    }

    /**
     * Loads the ranges for the district in selected_exc_dist_code into the dialog's range spinner;
     * onItemSelected calls it only with a non-null district code.
     */
    private void load_range_dropdown(final ProgressBar progressBar, final MaterialSpinner spinner) {

        try {
            // Copied into a local so the callback can compare it with the field at reply time; the
            // equals call on this copy relies on it being non-null, which the caller ensures.
            String requested_dist_code = selected_exc_dist_code;
            LicenseeGPSMappingActivity.locationTrackService.get_gps_range(requested_dist_code).enqueue(new Callback<List<ExciseRangeClass>>() {
                @Override
                public void onResponse(Call<List<ExciseRangeClass>> call, Response<List<ExciseRangeClass>> response) {
                    // A reply for a district no longer chosen is dropped.
                    if (!isAdded() || !requested_dist_code.equals(selected_exc_dist_code)) {
                        return;
                    }

                    // A null body goes to the snackbar like an error status, and the shared
                    // progress bar stays visible in that case.
                    if (response.isSuccessful() && response.body() != null) {

                        progressBar.setVisibility(View.GONE);
                        exciseRangeClassList = response.body();

                        // As with districts, each slot ends holding the range description shown in
                        // the spinner, while the range code is read back by position from
                        // exciseRangeClassList.
                        exc_range_array_string = new String[exciseRangeClassList.size()];

                        for (int i = 0; i < exciseRangeClassList.size(); i++) {
                            exc_range_array_string[i] = exciseRangeClassList.get(i).getRange_code();
                            exc_range_array_string[i] = exciseRangeClassList.get(i).getRange_desc();
                        }

                        ArrayAdapter<String> exc_range_ArrayAdapter = new ArrayAdapter<String>(getContext(),
                                android.R.layout.simple_spinner_item, exc_range_array_string);

                        exc_range_ArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        spinner.setAdapter(exc_range_ArrayAdapter);

                    } else {
                        responseSnackBar("exc_range res", response);
                    }
                }

                @Override
                public void onFailure(Call<List<ExciseRangeClass>> call, Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    onFailureSnackBar("exc_range t", t);

                }
            });
        } catch (Exception ex) {

            exceptionSnackBar("exc_range ex", ex);
        }


    }

    /**
     * Loads the stations for the district and range held in the fields when the call is built;
     * onItemSelected calls it only when both are non-null. The reply is applied without checking
     * what is selected when it arrives.
     */
    private void load_station_dropdown(final ProgressBar progressBar, final MaterialSpinner spinner) {

        try {
            LicenseeGPSMappingActivity.locationTrackService.get_gps_station(selected_exc_dist_code,selected_exc_range_code).enqueue(new Callback<List<StationClass>>() {
                @Override
                public void onResponse(Call<List<StationClass>> call, Response<List<StationClass>> response) {
                    if (!isAdded()) {
                        return;
                    }

                    if (response.isSuccessful() && response.body() != null) {

                        progressBar.setVisibility(View.GONE);
                        stationClassList = response.body();

                        // Each slot ends holding the station description; the station code is read
                        // back by position from stationClassList.
                        exc_station_array_string = new String[stationClassList.size()];

                        for (int i = 0; i < stationClassList.size(); i++) {
                            exc_station_array_string[i] = stationClassList.get(i).getCircle_Code();
                            exc_station_array_string[i] = stationClassList.get(i).getCircle_Desc();
                        }

                        ArrayAdapter<String> exc_station_ArrayAdapter = new ArrayAdapter<String>(getContext(),
                                android.R.layout.simple_spinner_item, exc_station_array_string);

                        exc_station_ArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        spinner.setAdapter(exc_station_ArrayAdapter);

                    } else {
                        responseSnackBar("exc_station res", response);
                    }
                }

                @Override
                public void onFailure(Call<List<StationClass>> call, Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    onFailureSnackBar("exc_station t", t);

                }
            });
        } catch (Exception ex) {

            exceptionSnackBar("exc_station ex", ex);
        }


    }

    /**
     * Loads the licensees for the three stored codes into a spinner and fills
     * gpsExistEstablishmentClassList, the list the licensee branch of onItemSelected indexes into.
     */
    private void load_licensee_dropdown(final ProgressBar progressBar, final MaterialSpinner spinner) {

        try {
            LicenseeGPSMappingActivity.locationTrackService.get_gps_existing_establishment(selected_exc_dist_code,selected_exc_range_code,selected_exc_station_code).enqueue(new Callback<List<GPSExistEstablishmentClass>>() {
                @Override
                public void onResponse(Call<List<GPSExistEstablishmentClass>> call, Response<List<GPSExistEstablishmentClass>> response) {
                    if (!isAdded()) {
                        return;
                    }

                    if (response.isSuccessful() && response.body() != null) {

                        progressBar.setVisibility(View.GONE);
                        gpsExistEstablishmentClassList = response.body();

                        // Each slot ends holding the establishment name shown in the spinner; the
                        // licensee id is read back by position.
                        licensee_name_id_array_string = new String[gpsExistEstablishmentClassList.size()];

                        for (int i = 0; i < gpsExistEstablishmentClassList.size(); i++) {
                            licensee_name_id_array_string[i] = gpsExistEstablishmentClassList.get(i).getLicensee_id_no();
                            licensee_name_id_array_string[i] = gpsExistEstablishmentClassList.get(i).getLicensee_name();
                        }

                        ArrayAdapter<String> licensee_name_ArrayAdapter = new ArrayAdapter<String>(getContext(),
                                android.R.layout.simple_spinner_item, licensee_name_id_array_string);

                        // The open list uses the app layout multi_line_dropdown_view instead of
                        // the platform dropdown item used by the other spinners.
                        licensee_name_ArrayAdapter.setDropDownViewResource(R.layout.multi_line_dropdown_view);

                        spinner.setAdapter(licensee_name_ArrayAdapter);

                    } else {
                        responseSnackBar("exc_station res", response);
                    }
                }

                @Override
                public void onFailure(Call<List<GPSExistEstablishmentClass>> call, Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    onFailureSnackBar("exc_station t", t);

                }
            });
        } catch (Exception ex) {

            exceptionSnackBar("exc_station ex", ex);
        }


    }

    /**
     * Builds a new filter dialog on each call, points the dialog view fields and alertDialog at
     * it, wires the buttons and spinners to this fragment, starts the district request and shows
     * the dialog. The selected codes are not reset here.
     */
    private void popup_filter_field_licensee_details_with_location() {

        // Inflated with a null parent because the dialog, not a view group, hosts this layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.filter_gps_specific_estab_location, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setView(view);

        alertDialog = builder.create();

        // These fields are overwritten on each call, so later callbacks and clicks work on the
        // newest dialog's views.
        tv_not_found = view.findViewById(R.id.tv_not_found);

        progressBar_cyclic_licensee_details_location = view.findViewById(R.id.progressBar_cyclic_licensee_details_location);
        pBar_popup_filter_licensee_details = view.findViewById(R.id.pBar_popup_filter_licensee_details);

        filter_licensee_exc_dist_spinner = view.findViewById(R.id.filter_licensee_exc_dist_spinner);
        filter_licensee_exc_station_spinner = view.findViewById(R.id.filter_licensee_exc_station_spinner);
        filter_licensee_exc_range_spinner = view.findViewById(R.id.filter_licensee_exc_range_spinner);
        filter_licensee_name_spinner1 = view.findViewById(R.id.filter_licensee_name_spinner1);



        btn_popup_filter_licensee_details_with_location = view.findViewById(R.id.btn_popup_filter_licensee_details_with_location);
        btn_popup_cancel_licensee_details_with_location = view.findViewById(R.id.btn_popup_cancel_licensee_details_with_location);

        btn_popup_filter_licensee_details_with_location.setOnClickListener(this);
        btn_popup_cancel_licensee_details_with_location.setOnClickListener(this);

        filter_licensee_exc_dist_spinner.setOnItemSelectedListener(this);
        filter_licensee_exc_range_spinner.setOnItemSelectedListener(this);
        filter_licensee_exc_station_spinner.setOnItemSelectedListener(this);
        filter_licensee_name_spinner1.setOnItemSelectedListener(this);

        // Started before show(); the reply fills the district spinner whenever it arrives, even if
        // the dialog is already visible.
        load__excise_dist_dropdown(pBar_popup_filter_licensee_details, filter_licensee_exc_dist_spinner);

        // Back presses and outside touches do not close it, so only the cancel button or a
        // location reply with entries dismisses it.
        alertDialog.setCancelable(false);
        alertDialog.closeOptionsMenu();
        // The window exists once create() has run, so the animation style can be set before the
        // dialog is shown.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog.show();
    }

    /**
     * fb_filter reopens the dialog, the filter button starts the location request, and the cancel
     * button closes the dialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fb_filter:
                popup_filter_field_licensee_details_with_location();
                break;
            case R.id.btn_popup_filter_licensee_details_with_location:

                // District, range and station are required; no licensee choice is needed for this
                // request.
                if ((selected_exc_dist_code != null) && (selected_exc_range_code != null) && (selected_exc_station_code != null)) {

                    // The licensee id is sent as the text "null", not as a Java null.
                    load_gpr_licensee_location_map(tv_not_found, progressBar_cyclic_licensee_details_location,
                            selected_exc_dist_code, selected_exc_range_code, selected_exc_station_code,"null");

                } else {
                    Toast.makeText(getContext(), "please select dist,range and station ", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btn_popup_cancel_licensee_details_with_location:

                // Dismisses without touching the stored codes or the map, so the last drawn
                // markers stay in view.
                alertDialog.dismiss();

                break;
        }

    }


}
