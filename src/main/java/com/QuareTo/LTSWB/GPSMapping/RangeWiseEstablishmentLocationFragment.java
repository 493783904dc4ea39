/*
 * Shows licensee establishments on a Google map, filtered by an excise district and range chosen
 * in a dialog. The dialog opens as soon as the view is created and again from the floating button.
 * Picking a district fetches its ranges, and the search button sends the chosen district and range
 * codes to the location service. Each spinner is filled from a Retrofit reply whose list is kept
 * in a field, so a spinner position indexes back into that list to recover a code. A non-empty
 * search result closes the dialog and, once the map fragment is ready, clears the map and draws
 * one marker and one circle per entry; request failures while the fragment is attached appear in
 * an indefinite snackbar.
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
import com.google.android.gms.maps.model.Marker;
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
 * Acts as its own click listener and spinner-selection listener, so onClick and onItemSelected
 * switch on the view id to tell the floating button, the two dialog buttons and the four spinners
 * apart.
 */
public class RangeWiseEstablishmentLocationFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Twenty-three characters long, the longest tag Log.isLoggable accepted on older Android
     * versions.
     */
    private static final String TAG = "RangeWiseEstablishmentL";
    private FloatingActionButton fb_filter;
    /**
     * These spinners live inside the filter dialog, not the fragment layout. Each call to
     * popup_filter_field_licensee_details_with_location reassigns them, so they refer to the views
     * of the most recently built dialog.
     */
    private MaterialSpinner filter_licensee_exc_dist_spinner, filter_licensee_exc_station_spinner, filter_licensee_exc_range_spinner, filter_licensee_name_spinner1;
    /**
     * pBar_popup_filter_licensee_details is shared by all spinner loaders,
     * progressBar_cyclic_licensee_details_location tracks the search request, and
     * progressBar_cyclic_gps_loc sits in the fragment layout and tracks map drawing.
     */
    private ProgressBar pBar_popup_filter_licensee_details, progressBar_cyclic_licensee_details_location, progressBar_cyclic_gps_loc;
    /**
     * A null code means nothing is chosen at that level. onItemSelected writes these codes, and
     * the loaders and the search button read them at the moment they run.
     */
    private String selected_exc_dist_code, selected_exc_range_code, selected_exc_station_code, selected_licensee_id_code;
    /**
     * Each list holds the last successful reply for its spinner, in the same order as the spinner
     * items, so position i in a spinner is entry i in its list.
     */
    private List<ExciseDistClass> exciseDistClassList = null;
    private List<ExciseRangeClass> exciseRangeClassList = null;
    private List<StationClass> stationClassList = null;
    private List<GPSExistEstablishmentClass> gpsExistEstablishmentClassList = null;
    private List<GPSLocationDetailsClass> gpsLocationDetailsClassList = null;
    private List<GPSLicenseeDetailsWithLocationClass> gpsLicenseeDetailsWithLocationClassList = null;
    /**
     * The display strings handed to each spinner adapter; each array has the same length as its
     * list.
     */
    private String[] exc_dist_array_string = null;
    private String[] exc_range_array_string = null;
    private String[] exc_station_array_string = null;
    private String[] licensee_name_id_array_string = null;
    private Button btn_popup_filter_licensee_details_with_location, btn_popup_cancel_licensee_details_with_location;
    private TextView tv_not_found;
    /**
     * The dialog built most recently. A successful non-empty search or the cancel button dismisses
     * it.
     */
    private AlertDialog alertDialog;

    /**
     * Holds only the circle drawn last; earlier circles stay on the map until the next clear.
     */
    private Circle mCircle;
    /**
     * Zoom level the camera ends at when markers are placed.
     */
    public static final int DEFAULT_ZOOM = 10;

    /**
     * Binds only the views in the fragment's own layout; the dialog's views are bound when the
     * dialog is built.
     */
    private void castId(View view) {
        fb_filter = view.findViewById(R.id.fb_filter);
        progressBar_cyclic_gps_loc = view.findViewById(R.id.progressBar_cyclic_gps_loc);
    }
    /**
     * Adds one marker and one 2 km circle per entry, after clearing the map, so a second search
     * replaces what is already shown. Any exception stops the loop and is only logged.
     */
    private void GPSSpecificLocationMap(GoogleMap googleMap, List<GPSLicenseeDetailsWithLocationClass> gpsLicenseeDetailsWithLocationClassList) {
        // This runs before the try with no null check; the only caller in this class reaches it
        // after confirming a non-empty list.
        Log.d(TAG, "GPSSpecificLocationMap: " + gpsLicenseeDetailsWithLocationClassList.size());
        try {
            if (gpsLicenseeDetailsWithLocationClassList.size() != 0) {
                // Removes the markers and circles of any earlier search, along with everything
                // else drawn on the map.
                googleMap.clear();
                for (int i = 0; i < gpsLicenseeDetailsWithLocationClassList.size(); i++) {
                    // For example, a licensee named Ravi with id 123 gets the title "Ravi (123)".
                    String title = gpsLicenseeDetailsWithLocationClassList.get(i).getLiname() + " (" + gpsLicenseeDetailsWithLocationClassList.get(i).getLicensee_id_no() + ")";
                    String snippet = "Mobile :" + gpsLicenseeDetailsWithLocationClassList.get(i).getMobile_No();
                    LatLng latLng = new LatLng(gpsLicenseeDetailsWithLocationClassList.get(i).getLatitude(), gpsLicenseeDetailsWithLocationClassList.get(i).getLongitude());

                    // The icon bitmap is rebuilt for every entry, although the same drawable is
                    // used each time.
                    BitmapDescriptor markerIcon = getMarkerIconFromDrawable(getResources().getDrawable(R.drawable.location_maker_red_ok_44));
                    MarkerOptions markerOptions = new MarkerOptions().position(latLng).title(title).snippet(snippet).icon(markerIcon);

                    // Collects the fields for the marker's info window; it is stored on the marker
                    // as its tag below.
                    InfoWindowData info = new InfoWindowData();
                    info.setLicName(gpsLicenseeDetailsWithLocationClassList.get(i).getLiname());
                    info.setLicShop(gpsLicenseeDetailsWithLocationClassList.get(i).getPhoto_url());
                    info.setLicId(gpsLicenseeDetailsWithLocationClassList.get(i).getLicensee_id_no());
                    info.setLicCat(gpsLicenseeDetailsWithLocationClassList.get(i).getLicensee_cat_desc());
                    info.setLicEstName(gpsLicenseeDetailsWithLocationClassList.get(i).getLicensee_name());
                    info.setLicDist(gpsLicenseeDetailsWithLocationClassList.get(i).getDistrict_name());
                    info.setLicPS(gpsLicenseeDetailsWithLocationClassList.get(i).getPs_name());
                    info.setLicArea(gpsLicenseeDetailsWithLocationClassList.get(i).getArea_desc());

                    // A map keeps one info window adapter, so setting a new one on each pass
                    // replaces the previous one; the adapter set last serves every marker.
                    CustomInfoWindowGoogleMap customInfoWindow = new CustomInfoWindowGoogleMap(getActivity());
                    googleMap.setInfoWindowAdapter(customInfoWindow);

                    Marker m = googleMap.addMarker(markerOptions);
                    m.setTag(info);

                    // Each circle is centred on the same position as its marker.
                    mCircle = addCircle(googleMap, latLng);
                    // The last of these three camera calls places the camera on this entry at
                    // DEFAULT_ZOOM. Because this runs for every entry, the view ends on the last
                    // one in the list.
                    googleMap.animateCamera(CameraUpdateFactory.zoomTo(23f));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM));
                    // The same settings are applied again on every pass; the values never change
                    // between entries.
                    googleMap.getUiSettings().setZoomGesturesEnabled(true);
                    googleMap.getUiSettings().setScrollGesturesEnabled(true);
                    googleMap.getUiSettings().setRotateGesturesEnabled(true);
                    googleMap.getUiSettings().setTiltGesturesEnabled(true);
                    googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                    googleMap.getUiSettings().setMapToolbarEnabled(true);
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    googleMap.getCameraPosition();
                    googleMap.setIndoorEnabled(true); // Show indoor map if available
                    // Hidden after the first entry is drawn. If an exception occurs before that,
                    // the catch only logs it and the bar keeps its current visibility.
                    progressBar_cyclic_gps_loc.setVisibility(View.GONE);
                }

            } else {
                Log.d(TAG, "dropMultiLocation: No location data available ");
            }
        } catch (Exception e) {
            // Catches anything thrown in the loop, including from icon creation; entries after the
            // one that failed are not drawn.
            Log.d(TAG, "dropMultiLocation: " + e);
        }

    }


    private Circle addCircle(GoogleMap googleMap, LatLng latLng) {
        // The radius is in metres. Both colours share the same RGB; the stroke alpha 0x66 (about
        // 40%) is higher than the fill alpha 0x33 (about 20%), so the edge is drawn darker than
        // the area.
        CircleOptions circleOptions = new CircleOptions().center(latLng).radius(2000).strokeColor(Color.parseColor("#662190EB"))
                .fillColor(Color.parseColor("#332190EB"))
                .strokeWidth(2);
        return googleMap.addCircle(circleOptions);

    }

    private BitmapDescriptor getMarkerIconFromDrawable(Drawable drawable) {
        // Renders a drawable into a bitmap because BitmapDescriptorFactory accepts bitmaps here,
        // not drawables.
        Canvas canvas = new Canvas();
        // A drawable without an intrinsic size reports -1, which Bitmap.createBitmap rejects with
        // an exception; the caller's catch absorbs that.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // Bounds must be set before draw, or the drawable paints into an empty rectangle.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * The text is the tag joined directly to the throwable's message with no separator. A null
     * message gives text such as "gps_dist tnull".
     */
    public void onFailureSnackBar(String tag, Throwable throwable) {
        // The anchor is looked up in the activity's layout, so getActivity() must be non-null;
        // each callback checks isAdded() before reaching this.
        final Snackbar snackBar = Snackbar.make(getActivity().findViewById(R.id.relative_layout), tag + throwable.getMessage(), Snackbar.LENGTH_INDEFINITE).setAction("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        View view = snackBar.getView();
        view.setBackgroundColor(Color.rgb(11, 27, 108));
        snackBar.show();
    }

    /**
     * Called from catch blocks, so it can run synchronously while a dialog or spinner is still
     * being set up.
     */
    public void exceptionSnackBar(String message, Exception e) {
        final Snackbar snackBar = Snackbar.make(getActivity().findViewById(R.id.relative_layout), message + e.getMessage(), Snackbar.LENGTH_INDEFINITE).setAction("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        View view = snackBar.getView();
        view.setBackgroundColor(Color.rgb(11, 27, 108));
        snackBar.show();
    }

    /**
     * response.message() is the HTTP reason phrase, so the text shows the status wording, not the
     * body.
     */
    public void responseSnackBar(String message, Response response) {
        final Snackbar snackBar = Snackbar.make(getActivity().findViewById(R.id.relative_layout), message + response.message(), Snackbar.LENGTH_INDEFINITE).setAction("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        View view = snackBar.getView();
        view.setBackgroundColor(Color.rgb(11, 27, 108));
        snackBar.show();
    }

    /**
     * Fills the district spinner. The progress bar is hidden only on a successful reply with a
     * body; a reply without one shows the snackbar. Retrofit delivers these callbacks on the main
     * thread, so the views can be touched directly.
     */
    private void load__excise_dist_dropdown(ProgressBar progressBar, MaterialSpinner mSpinner) {
        // The try only covers building and enqueuing the call; exceptions inside the callbacks are
        // not caught here.
        try {
            // The fixed argument "99" is sent as is.
            Call call = LicenseeGPSMappingActivity.locationTrackService.getDistGPS("99");
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // A reply can arrive after the fragment is detached, when getContext() and
                    // getActivity() return null; returning early avoids touching either.
                    if (!isAdded()) {
                        return;
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        progressBar.setVisibility(View.GONE );
                        // The raw Call gives an untyped body, so the list type rests on this cast.
                        exciseDistClassList = (List<ExciseDistClass>) response.body();
                        // Creating String Array for SPINNER
                        exc_dist_array_string = new String[exciseDistClassList.size()];
                        for (int i = 0; i < exciseDistClassList.size(); i++) {
                            // The name written next overwrites the code in the same slot, so the
                            // spinner shows names only; the code is recovered later from
                            // exciseDistClassList by position.
                            exc_dist_array_string[i] = exciseDistClassList.get(i).getDistrict_code();
                            exc_dist_array_string[i] = exciseDistClassList.get(i).getDistrict_name();
                        }
                        // Creating adapter for spinner
                        ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, exc_dist_array_string);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        mSpinner.setAdapter(adapter);
                    } else {
                        // A successful reply with a null body also lands here, and the progress
                        // bar stays visible.
                        responseSnackBar("gps_dist r", response);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable throwable) {
                    if (!isAdded()) {
                        return;
                    }
                    onFailureSnackBar("gps_dist t", throwable);
                }
            });

        } catch (Exception e) {
            exceptionSnackBar("gps_dist ex", e);
        }
    }

    /**
     * Sends the four filter values and, on a reply, either keeps the dialog open with the
     * not-found text or closes it and hands the list to the map.
     */
    private void load_gpr_licensee_location_map(TextView tv_not_found, ProgressBar progressBar, String exc_dist_code, String exc_range_code, String exc_station_code, String licensee_code) {
        try {
            Call call = LicenseeGPSMappingActivity.locationTrackService.get_gps_lic_location_map(exc_dist_code, exc_range_code, exc_station_code, licensee_code);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(@NotNull Call call, @NotNull Response response) {
                    if (!isAdded()) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        // A null body is treated the same as an empty list, through size staying
                        // 0.
                        gpsLicenseeDetailsWithLocationClassList = (List<GPSLicenseeDetailsWithLocationClass>) response.body();
                        int size = 0;
                        if(gpsLicenseeDetailsWithLocationClassList != null) {
                            size = gpsLicenseeDetailsWithLocationClassList.size();
                        }
                        // On an empty result the dialog stays open with the not-found text, so the
                        // user can change the filter and search again.
                        if (size <= 0 ) {
                            progressBar.setVisibility(View.GONE);
                            tv_not_found.setVisibility(View.VISIBLE);
                            return;
                        }

                        // The dialog is dismissed only for a non-empty result; the bar and text
                        // hidden next belong to that dialog.
                        alertDialog.dismiss();
                        progressBar.setVisibility(View.GONE);
                        tv_not_found.setVisibility(View.GONE);
                        // Stays visible until the first marker is drawn.
                        progressBar_cyclic_gps_loc.setVisibility(View.VISIBLE);
                        Log.d(TAG, "onResponse: " +gpsLicenseeDetailsWithLocationClassList.size());
                        // The map fragment is nested in this fragment's layout, so it is found
                        // through the child fragment manager, not the activity's.
                        final SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_gps_map_dropper);
                        if (mapFragment != null) {
                            // Each search registers a new callback, which runs on the main thread
                            // once the map is ready.
                            mapFragment.getMapAsync(new OnMapReadyCallback() {
                                @Override
                                public void onMapReady(GoogleMap googleMap) {
                                    // Publishes the map instance on the activity's static field.
                                    LicenseeGPSMappingActivity.mGoogleMap = googleMap;
                                    // The field is read when the map becomes ready, not when the
                                    // reply arrived, so a later reply stored before that point is
                                    // what gets plotted.
                                    plotSpecificLocations(googleMap, gpsLicenseeDetailsWithLocationClassList);
                                }
                            });
                        } else {
                            // Reached when the map fragment is missing; the dialog is already
                            // dismissed at this point.
                            responseSnackBar("multi_maker", response);
                        }
                    } else {
                        // A non-successful reply leaves the dialog open and its progress bar
                        // visible.
                        responseSnackBar("gps_lic_loc res ", response);
                    }
                }

                @Override
                public void onFailure(@NotNull Call call, @NotNull Throwable throwable) {
                    if (!isAdded()) {
                        return;
                    }
                    onFailureSnackBar("gps_lic_loc t", throwable);
                }
            });
        } catch (Exception e) {
            exceptionSnackBar("gps_lic_loc ex", e);
        }
    }

    /**
     * Reads the selected district and range fields at call time. Unlike the range loader, it does
     * not check whether the selection changed before the reply arrived.
     */
    private void load_station_dropdown(ProgressBar progressBar, MaterialSpinner mSpinner) {
        try {
            Call call = LicenseeGPSMappingActivity.locationTrackService.get_gps_station(selected_exc_dist_code, selected_exc_range_code);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (!isAdded()) {
                        return;
                    }
                    // The progress bar is hidden only on a successful reply with a body.
                    if (response.isSuccessful() && response.body() != null) {
                        progressBar.setVisibility(View.GONE );

                        stationClassList = (List<StationClass>) response.body();

                        // Creating String Array for SPINNER
                        exc_station_array_string = new String[stationClassList.size()];
                        for (int i = 0; i < stationClassList.size(); i++) {
                            exc_station_array_string[i] = stationClassList.get(i).getCircle_Code();
                            // As with districts, the description overwrites the code, so codes
                            // come back from stationClassList by position.
                            exc_station_array_string[i] = stationClassList.get(i).getCircle_Desc();
                        }
                        // Creating adapter for spinner
                        ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, exc_station_array_string);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        mSpinner.setAdapter(adapter);
                    } else {
                        responseSnackBar("exc_station res", response);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable throwable) {
                    if (!isAdded()) {
                        return;
                    }
                    onFailureSnackBar("exc_station t", throwable);
                }
            });

        } catch (Exception e) {
            exceptionSnackBar("exc_station ex", e);
        }

    }

    /**
     * Fetches the ranges of the currently selected district and fills the range spinner.
     */
    private void load_range_dropdown(ProgressBar progressBar, MaterialSpinner mSpinner) {
        try {
            // Copied into a local so the callback can compare the district it asked about with the
            // one selected when the reply arrives. For example, if the user picks district A then
            // B, A's reply finds "A" against "B" and is ignored.
            String requested_dist_code = selected_exc_dist_code;
            Call call = LicenseeGPSMappingActivity.locationTrackService.get_gps_range(requested_dist_code);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // A reply for a district no longer chosen is dropped.
                    if (!isAdded() || !requested_dist_code.equals(selected_exc_dist_code)) {
                        return;
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        // Only a reply for the current district hides the shared progress bar.
                        progressBar.setVisibility(View.GONE);

                        exciseRangeClassList = (List<ExciseRangeClass>) response.body();

                        // Creating String Array for SPINNER
                        exc_range_array_string = new String[exciseRangeClassList.size()];
                        for (int i = 0; i < exciseRangeClassList.size(); i++) {
                            exc_range_array_string[i] = exciseRangeClassList.get(i).getRange_code();
                            // Descriptions overwrite the codes, so codes come back from
                            // exciseRangeClassList by position.
                            exc_range_array_string[i] = exciseRangeClassList.get(i).getRange_desc();
                        }

                        // Creating adapter for spinner
                        ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, exc_range_array_string);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        mSpinner.setAdapter(adapter);
                    } else {
                        responseSnackBar("exc_range res", response);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable throwable) {
                    if (!isAdded()) {
                        return;
                    }
                    onFailureSnackBar("exc_range t", throwable);
                }
            });

        } catch (Exception e) {
            exceptionSnackBar("exc_range ex", e);
        }


    }
    /**
     * Fetches the establishments for the selected district, range and station, and fills the
     * licensee spinner.
     */
    private void load_licensee_dropdown(ProgressBar progressBar, MaterialSpinner mSpinner) {
        try {
            Call call = LicenseeGPSMappingActivity.locationTrackService.get_gps_existing_establishment(selected_exc_dist_code,selected_exc_range_code, selected_exc_station_code);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (!isAdded()) {
                        return;
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        progressBar.setVisibility(View.GONE);
                        gpsExistEstablishmentClassList = (List<GPSExistEstablishmentClass>) response.body();
                        // Creating String Array for SPINNER
                        licensee_name_id_array_string = new String[gpsExistEstablishmentClassList.size()];
                        for (int i = 0; i < gpsExistEstablishmentClassList.size(); i++) {
                            licensee_name_id_array_string[i] = gpsExistEstablishmentClassList.get(i).getLicensee_id_no();
                            // The licensee name overwrites the id, so the id is recovered from
                            // gpsExistEstablishmentClassList by position.
                            licensee_name_id_array_string[i] = gpsExistEstablishmentClassList.get(i).getLicensee_name();
                        }
                        // Creating adapter for spinner
                        ArrayAdapter adapter = new ArrayAdapter(getContext(),android.R.layout.simple_spinner_item, licensee_name_id_array_string);
                        // Uses a multi-line dropdown row for establishment names, unlike the
                        // single-line rows of the other spinners.
                        adapter.setDropDownViewResource(R.layout.multi_line_dropdown_view);
                        mSpinner.setAdapter(adapter);
                    } else {
                        // Shares its message prefixes with the station loader, so snackbar text
                        // alone does not tell the two apart.
                        responseSnackBar("exc_station res", response);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable throwable) {
                    if (!isAdded()) {
                        return;
                    }

                    onFailureSnackBar("exc_station t", throwable);

                }
            });
        } catch (Exception e) {
            exceptionSnackBar("exc_station ex", e);
        }

    }

    private void plotSpecificLocations(GoogleMap googleMap, List<GPSLicenseeDetailsWithLocationClass> gpsLicenseeDetailsWithLocationClassList) {
        // Delegates to GPSSpecificLocationMap with no further work.
        GPSSpecificLocationMap(googleMap, gpsLicenseeDetailsWithLocationClassList);

    }

    /**
     * Builds a fresh dialog on every call and rebinds all dialog view fields to it, so selections
     * shown in an earlier dialog are not carried over. The selected code fields, however, keep
     * their values.
     */
    private void popup_filter_field_licensee_details_with_location() {

        // A null root means the layout's root parameters are not applied; the dialog supplies the
        // container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.filter_gps_specific_estab_location, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());

        alertDialogBuilder.setView(view);
        // Replaces the field, so any earlier dialog is no longer reachable through it.
        alertDialog = alertDialogBuilder.create();


        // tv_not_found and this progress bar are later passed to the search loader by onClick.
        tv_not_found = view.findViewById(R.id.tv_not_found);
        progressBar_cyclic_licensee_details_location = view.findViewById(R.id.progressBar_cyclic_licensee_details_location);
        pBar_popup_filter_licensee_details = view.findViewById(R.id.pBar_popup_filter_licensee_details);

        filter_licensee_exc_dist_spinner = view.findViewById(R.id.filter_licensee_exc_dist_spinner);
        filter_licensee_exc_station_spinner = view.findViewById(R.id.filter_licensee_exc_station_spinner);
        filter_licensee_exc_range_spinner = view.findViewById(R.id.filter_licensee_exc_range_spinner);
        filter_licensee_name_spinner1 = view.findViewById(R.id.filter_licensee_name_spinner1);



        btn_popup_filter_licensee_details_with_location = view.findViewById(R.id.btn_popup_filter_licensee_details_with_location);
        btn_popup_cancel_licensee_details_with_location = view.findViewById(R.id.btn_popup_cancel_licensee_details_with_location);

        // Both buttons go to onClick, which tells them apart by id.
        btn_popup_filter_licensee_details_with_location.setOnClickListener(this);
        btn_popup_cancel_licensee_details_with_location.setOnClickListener(this);





        // All four spinners share onItemSelected, which switches on the spinner id.
        filter_licensee_exc_dist_spinner.setOnItemSelectedListener(this);
        filter_licensee_exc_range_spinner.setOnItemSelectedListener(this);
        filter_licensee_exc_station_spinner.setOnItemSelectedListener(this);
        filter_licensee_name_spinner1.setOnItemSelectedListener(this);

        // Starts fetching districts before the dialog is shown; the spinner fills whenever the
        // reply arrives.
        load__excise_dist_dropdown(pBar_popup_filter_licensee_details,filter_licensee_exc_dist_spinner);

        // With cancel disabled, the back key and outside taps do not close the dialog; only the
        // cancel button or a non-empty search does.
        alertDialog.setCancelable(false);
        alertDialog.closeOptionsMenu();
        // The window exists once create() has run, so getWindow() returns a usable window here.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        alertDialog.show();


    }

    @Override
    public void onClick(View view) {
        // Handles the floating button and both dialog buttons.
        switch (view.getId()) {
            case R.id.fb_filter:
                popup_filter_field_licensee_details_with_location();
                break;

            case R.id.btn_popup_filter_licensee_details_with_location:
                // Only district and range are required; station and licensee choices are not
                // checked.
                if(selected_exc_dist_code != null && selected_exc_range_code != null ) {
                    // The station and licensee selections are not passed; the literal string
                    // "null" is sent in their place.
                    load_gpr_licensee_location_map(tv_not_found, progressBar_cyclic_licensee_details_location,selected_exc_dist_code, selected_exc_range_code, "null", "null");
                }
                else{
                    Toast.makeText(getContext(), "please select dist and range ", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.btn_popup_cancel_licensee_details_with_location:
                // Closes the dialog without resetting any selected code.
                alertDialog.dismiss();
                break;

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_range_wise_establishment_location, container, false);
        castId(view);
        // The filter dialog opens every time the view is created, before the floating button is
        // wired up.
        popup_filter_field_licensee_details_with_location();
        fb_filter.setOnClickListener(this);

        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Tells the four spinners apart by id; each case stores the chosen code or clears it.
        switch (adapterView.getId()) {  // get the id of the spinner clicked
            case R.id.filter_licensee_exc_dist_spinner:
                try {
                    // The code treats position -1 as no choice: it clears the code and hides the
                    // next spinner.
                    if (position == -1){
                        filter_licensee_exc_dist_spinner.setError("Select Excise dist.");
                        selected_exc_dist_code = null;
                        filter_licensee_exc_range_spinner.setVisibility(View.GONE);
                    } else {
                        // The position indexes the list from the last district reply. For example,
                        // with districts [A, B], picking the second item gives position 1 and B's
                        // code.
                        selected_exc_dist_code = exciseDistClassList.get(position).getDistrict_code();
                        if (selected_exc_dist_code != null) {
                            // Picking a district starts loading its ranges. The range picked
                            // before is dropped until one of this district's is picked.
                            selected_exc_range_code = null;
                            load_range_dropdown(pBar_popup_filter_licensee_details, filter_licensee_exc_range_spinner);
                            // Shown right away while its contents are still loading.
                            filter_licensee_exc_range_spinner.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getContext(), "Select Excise Dist", Toast.LENGTH_SHORT).show();
                            filter_licensee_exc_range_spinner.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    Log.d(TAG, "Exception: " + e);
                    exceptionSnackBar("exc_dist e :", e);
                }
                break;

            case R.id.filter_licensee_exc_range_spinner:
                try {
                    // Clearing the range code here makes the search button refuse to run until a
                    // range is picked again.
                    if (position == -1){
                        filter_licensee_exc_range_spinner.setError("Select Excise Range.");
                        selected_exc_range_code = null;
                        filter_licensee_exc_station_spinner.setVisibility(View.GONE);
                    } else {
                        // In both branches below the station spinner stays hidden; this case only
                        // records the range code.
                        selected_exc_range_code = exciseRangeClassList.get(position).getRange_code();
                        if (selected_exc_range_code != null && selected_exc_dist_code != null) {
                            filter_licensee_exc_station_spinner.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(getContext(), "Select excise district and range", Toast.LENGTH_SHORT).show();
                            filter_licensee_exc_station_spinner.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception e) {
                    Log.d(TAG, "Exception: " + e);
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
                        // Picking a station with district and range set starts the licensee fetch
                        // and shows its spinner.
                        selected_exc_station_code = stationClassList.get(position).getCircle_Code();
                        if (selected_exc_range_code != null && selected_exc_dist_code != null && selected_exc_station_code != null) {
                            load_licensee_dropdown(pBar_popup_filter_licensee_details, filter_licensee_name_spinner1);
                            filter_licensee_name_spinner1.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getContext(), "Select excise district,range and station", Toast.LENGTH_SHORT).show();
                            filter_licensee_name_spinner1.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception e) {
                    Log.d(TAG, "Exception: " + e);
                    exceptionSnackBar("exc_station e :", e);
                }


                break;

            case R.id.filter_licensee_name_spinner1:
                try {
                    if (position == -1) {
                        filter_licensee_name_spinner1.setError("Select Licensee.");
                        selected_licensee_id_code=null;
                    } else {
                        // The licensee id is stored, but onClick sends "null" in its place when
                        // searching.
                        selected_licensee_id_code = gpsExistEstablishmentClassList.get(position).getLicensee_id_no();
                        if (selected_exc_range_code != null && selected_exc_dist_code != null && selected_exc_station_code != null && selected_licensee_id_code != null) {
                            //do nothing
                        } else {
                            Toast.makeText(getContext(), "Select excise district,range, station and licensee", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    Log.d(TAG, "Exception: " + e);
                    exceptionSnackBar("exc_station e :", e);
                }

                break;

            default:
                break;


        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
