/*
 * Shows a filter dialog that narrows a choice in four steps: excise district, then range, then
 * station, then licensee. Each list is fetched by a Retrofit call through
 * LicenseeGPSMappingActivity.locationTrackService. The licensee's location records are then
 * plotted on an embedded Google map. Each spinner choice stores its code in a selected_* field,
 * loads the next level's list and reveals that spinner, so the levels must be chosen in that
 * order. The filter button checks that all four codes are set, fetches the records and, when any
 * come back, closes the dialog and hands them to GPSSpecificLocationMap. Every network callback
 * returns early once the fragment is detached, and failures show as indefinite snackbars or short
 * toasts.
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

public class SpecificEstablishmentLocationFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Log tag; at 23 characters it fits the tag length limit that older Android versions enforce
     * for Log.
     */
    private static final String TAG = "SpecificEstablishmentLo";
    /**
     * Final zoom level the camera is left at after markers are placed; with Google Maps, 12 shows
     * roughly a city-sized area around the point.
     */
    public static final int DEFAULT_ZOOM = 12;


    private FloatingActionButton fb_filter;
    /**
     * Location records from the last successful search; the map-ready callback reads this field
     * when it runs, not when the request was made.
     */
    private List<GPSLicenseeDetailsWithLocationClass> gpsLicenseeDetailsWithLocationClassList;
    private List<GPSLocationDetailsClass> gpsLocationDetailsClassList;

    /**
     * Holds only the circle added last, since each pass of the drawing loop overwrites it.
     */
    private Circle mCircle;
    private ProgressBar progressBar_cyclic_gps_loc;


    //cast id
    private void castId(View view) {
        // Both views come from the fragment's own layout, not the dialog's; the dialog's views are
        // looked up separately each time it is built.
        fb_filter = view.findViewById(R.id.fb_filter);
        progressBar_cyclic_gps_loc = view.findViewById(R.id.progressBar_cyclic_gps_loc);
    }

    //constructor
    public SpecificEstablishmentLocationFragment() {
        // Required empty public constructor
    }

    /**
     * Views are bound before the dialog opens, so fb_filter is non-null when its listener is
     * attached below.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_specific_establishment_location, container, false);
        // castId must run first: setOnClickListener below would throw on a null fb_filter.
        castId(view);

        // The filter dialog opens as soon as the view is created, and the district request starts
        // at the same moment.
        popup_filter_field_licensee_details_with_location();

        //click listener
        fb_filter.setOnClickListener(this);

        // The map stays empty until a search succeeds, because markers are drawn only from
        // load_gpr_licensee_location_map.
        return view;
    }

    //snack bar message
    public void exceptionSnackBar(String t, Exception e) {
        // getActivity() is called without a check, so the fragment must still be attached; the
        // network callbacks return before coming here once it has left. The prefix and message are joined with no separator, for
        // example "gps_dist t" plus "timeout" gives "gps_dist ttimeout".
        Snackbar snackBar = Snackbar.make(getActivity().findViewById(R.id.relative_layout), t + e.getMessage(), Snackbar.LENGTH_INDEFINITE)
                .setAction("Try Again", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        // The colour is applied to the snackbar's root view, so the whole bar is recoloured, not
        // just its text.
        View sbView = snackBar.getView();
        // Dark blue background: red 11, green 27, blue 108 out of 255.
        sbView.setBackgroundColor(Color.rgb(11, 27, 108));
        // LENGTH_INDEFINITE keeps the bar on screen until it is swiped away or replaced by another
        // snackbar.
        snackBar.show();
    }

    //snack bar message
    public void onFailureSnackBar(String t, Throwable e) {
        // Same layout and colour as exceptionSnackBar, but the text comes from a Throwable passed
        // to a Retrofit onFailure; it must also run only while the fragment is attached.
        Snackbar snackBar = Snackbar.make(getActivity().findViewById(R.id.relative_layout), t + e.getMessage(), Snackbar.LENGTH_INDEFINITE)
                .setAction("Try Again", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        View sbView = snackBar.getView();
        sbView.setBackgroundColor(Color.rgb(11, 27, 108));
        snackBar.show();
    }


    //snack bar message
    public void responseSnackBar(String t, Response e) {
        // Here the text is the HTTP reason phrase from Response.message(); for a 404 the prefix
        // "exc_range res" gives "exc_range resNot Found".
        Snackbar snackBar = Snackbar.make(getActivity().findViewById(R.id.relative_layout), t + e.message(), Snackbar.LENGTH_INDEFINITE)
                .setAction("Try Again", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        View sbView = snackBar.getView();
        sbView.setBackgroundColor(Color.rgb(11, 27, 108));
        snackBar.show();
    }

    //popup dialog
    private AlertDialog alertDialog;
    private Button btn_popup_filter_licensee_details_with_location, btn_popup_cancel_licensee_details_with_location;
    private ProgressBar pBar_popup_filter_licensee_details, progressBar_cyclic_licensee_details_location;
    /**
     * These spinner fields are rebound to the newest dialog's views each time it is built, so the
     * loaders always fill the dialog currently shown.
     */
    private MaterialSpinner filter_licensee_exc_dist_spinner, filter_licensee_exc_range_spinner, filter_licensee_exc_station_spinner,
            filter_licensee_name_spinner1;
    private TextView tv_not_found;

    /**
     * Each list is kept beside the String array built from it. A spinner position is an index into
     * both, which is how a chosen label maps back to its code.
     */
    private List<ExciseDistClass> exciseDistClassList;
    private String[] exc_dist_array_string;
    private List<ExciseRangeClass> exciseRangeClassList;
    private String[] exc_range_array_string;
    private List<StationClass> stationClassList;
    private String[] exc_station_array_string;
    private List<GPSExistEstablishmentClass> gpsExistEstablishmentClassList;
    private String[] licensee_name_id_array_string;
    /**
     * A null code means nothing is chosen at that level; the filter button refuses to search
     * unless all four are non-null.
     */
    private String selected_exc_dist_code, selected_exc_range_code, selected_exc_station_code, selected_licensee_id_code;


    /**
     * Builds and shows a fresh filter dialog, binds its spinners and buttons to this fragment's
     * listeners, and starts the district request that fills the first spinner.
     */
    private void popup_filter_field_licensee_details_with_location() {

        // Inflated with a null root because the view becomes the dialog's content and has no
        // parent here.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.filter_gps_specific_estab_location,
                null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);
        // The dialog is created before the district request is enqueued, so the callback always
        // finds alertDialog set.
        alertDialog = builder.create();

        //cast id
        tv_not_found = view.findViewById(R.id.tv_not_found);
        progressBar_cyclic_licensee_details_location = view.findViewById(R.id.progressBar_cyclic_licensee_details_location);
        pBar_popup_filter_licensee_details = view.findViewById(R.id.pBar_popup_filter_licensee_details);
        filter_licensee_exc_dist_spinner = view.findViewById(R.id.filter_licensee_exc_dist_spinner);
        filter_licensee_exc_station_spinner = view.findViewById(R.id.filter_licensee_exc_station_spinner);
        filter_licensee_exc_range_spinner = view.findViewById(R.id.filter_licensee_exc_range_spinner);
        filter_licensee_name_spinner1 = view.findViewById(R.id.filter_licensee_name_spinner1);
        btn_popup_filter_licensee_details_with_location = view.findViewById(R.id.btn_popup_filter_licensee_details_with_location);
        btn_popup_cancel_licensee_details_with_location = view.findViewById(R.id.btn_popup_cancel_licensee_details_with_location);

        //set listener
        btn_popup_filter_licensee_details_with_location.setOnClickListener(this);
        btn_popup_cancel_licensee_details_with_location.setOnClickListener(this);
        // One listener serves all four spinners; onItemSelected tells them apart by the parent's
        // view id.
        filter_licensee_exc_dist_spinner.setOnItemSelectedListener(this);
        filter_licensee_exc_range_spinner.setOnItemSelectedListener(this);
        filter_licensee_exc_station_spinner.setOnItemSelectedListener(this);
        filter_licensee_name_spinner1.setOnItemSelectedListener(this);

        //excise dist
        load__excise_dist_dropdown(pBar_popup_filter_licensee_details, filter_licensee_exc_dist_spinner);

        // With cancelling turned off, back presses and outside taps don't close the dialog; only
        // the cancel button or a non-empty search result does.
        alertDialog.setCancelable(false);
        alertDialog.closeOptionsMenu();
        // getWindow() returns a window here because create() has already run; the animation style
        // must be set before show() to take effect.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog.show();
    }

    private void load__excise_dist_dropdown(ProgressBar progressBar, MaterialSpinner materialSpinner_exc_dist) {
        try {
            // enqueue runs the request on a background thread, and Retrofit on Android delivers
            // the callbacks on the main thread. The try therefore catches only errors raised while
            // building or enqueuing the call, such as a null service.
            LicenseeGPSMappingActivity.locationTrackService.getDistGPS("99").enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // The reply can arrive after the fragment has left its activity; getContext()
                    // and the snackbar helpers need it attached.
                    if (!isAdded()) {
                        return;
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        progressBar.setVisibility(View.GONE);
                        // Unchecked cast from the raw Callback's body; the elements are only
                        // checked when getDistrict_code or getDistrict_name is called on them.
                        exciseDistClassList = (List<ExciseDistClass>) response.body();

                        // The array has one label per district, in list order, so spinner position
                        // i matches exciseDistClassList.get(i).
                        exc_dist_array_string = new String[exciseDistClassList.size()];

                        //dist
                        for (int i = 0; i < exciseDistClassList.size(); i++) {
                            exc_dist_array_string[i] = exciseDistClassList.get(i).getDistrict_code();
                            exc_dist_array_string[i] = exciseDistClassList.get(i).getDistrict_name();
                        }

                        // The adapter needs a Context, which is available because the isAdded
                        // check above passed.
                        ArrayAdapter<String> strings = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, exc_dist_array_string);
                        strings.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        materialSpinner_exc_dist.setAdapter(strings);
                    } else {
                        // A non-2xx reply or an empty body both end here, and the spinner stays
                        // without items.
                        responseSnackBar("gps_dist r", response);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    // Covers network errors and replies that cannot be converted, with the prefix
                    // "gps_dist t".
                    onFailureSnackBar("gps_dist t", t);
                }
            });
        } catch (Exception e) {
            exceptionSnackBar("gps_dist ex", e);
        }
    }

    @Override
    public void onClick(View v) {
        // Serves three buttons: the floating filter button in the fragment and the two buttons
        // inside the dialog.
        switch (v.getId()) {
            case R.id.fb_filter:
                // Opens a new dialog; the selected_* codes are not reset here and keep any earlier
                // values until the new spinners change them.
                popup_filter_field_licensee_details_with_location();
                break;
            case R.id.btn_popup_filter_licensee_details_with_location:
                // Each level is checked in turn, and a missing code at any level gives the same
                // short toast, so the search runs only with a full district, range, station and
                // licensee choice.
                if (selected_exc_dist_code != null) {
                    if (selected_exc_range_code != null) {
                        if (selected_exc_station_code != null) {
                            if (selected_licensee_id_code != null) {
                                //replace '/' with '-'
                                String licensee__id = selected_licensee_id_code.replaceAll("/", "-");

                                //licensee next
                                load_gpr_licensee_location_map(tv_not_found,
                                        progressBar_cyclic_licensee_details_location,
                                        selected_exc_dist_code, selected_exc_range_code,
                                        selected_exc_station_code, licensee__id);
                            } else {
                                Toast.makeText(getContext(), "selected info null", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), "selected info null", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "selected info null", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "selected info null", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_popup_cancel_licensee_details_with_location:
                // Closing is the only effect; the map and the selected codes keep their current
                // state.
                alertDialog.dismiss();
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The view id picks which level changed. Each case stores that level's code and, if the
        // codes above it are set, loads the next level's list.
        switch (parent.getId()) {
            case R.id.filter_licensee_exc_dist_spinner:
                try {
                    // Position -1 is treated as no real choice: the error hint is shown, the code
                    // is cleared, and the next level's spinner is hidden.
                    if (position == -1) {
                        filter_licensee_exc_dist_spinner.setError("Select Excise dist.");
                        selected_exc_dist_code = null;
                        filter_licensee_exc_range_spinner.setVisibility(View.GONE);
                    } else {
                        // The position indexes exciseDistClassList directly, so this relies on the
                        // spinner being filled from that same list in that order.
                        selected_exc_dist_code = exciseDistClassList.get(position).getDistrict_code();
                        if (selected_exc_dist_code != null) {
                            // The range picked for the district before is dropped.
                            selected_exc_range_code = null;
                            // The range list is fetched for the new district and its spinner is
                            // shown at once; it gets items only when the reply arrives.
                            load_range_dropdown(pBar_popup_filter_licensee_details, filter_licensee_exc_range_spinner);
                            filter_licensee_exc_range_spinner.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getContext(), "Select Excise Dist", Toast.LENGTH_SHORT).show();
                            filter_licensee_exc_range_spinner.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception e) {
                    // The catch logs and reports, for example, an index past the end of the list
                    // or a list not yet loaded.
                    Log.d(TAG, "Exception: " + e);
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
                        // Same position-to-list rule as the district case, using
                        // exciseRangeClassList.
                        selected_exc_range_code = exciseRangeClassList.get(position).getRange_code();
                        if (selected_exc_range_code != null && selected_exc_dist_code != null) {
                            // The station request reads the district and range fields when it is
                            // enqueued, so both must already hold the current choice.
                            load_station_dropdown(pBar_popup_filter_licensee_details, filter_licensee_exc_station_spinner);
                            filter_licensee_exc_station_spinner.setVisibility(View.VISIBLE);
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
                        // For stations, the code stored is the circle code from StationClass.
                        selected_exc_station_code = stationClassList.get(position).getCircle_Code();
                        if (selected_exc_range_code != null && selected_exc_dist_code != null && selected_exc_station_code !=
                                null) {
                            // The licensee list is requested for the current district, range and
                            // station together.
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
                        selected_licensee_id_code = null;
                    } else {
                        // The raw licensee id is stored here; slashes in it are replaced only when
                        // the filter button is pressed.
                        selected_licensee_id_code = gpsExistEstablishmentClassList.get(position).getLicensee_id_no();
                        // When all four codes are set nothing more happens; the location search
                        // starts only from the filter button.
                        if (selected_exc_range_code != null && selected_exc_dist_code != null && selected_exc_station_code !=
                                null && selected_licensee_id_code != null) {

                        } else {
                            Toast.makeText(getContext(), "Select excise district,range, station and licensee", Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (Exception e) {
                    Log.d(TAG, "Exception: " + e);
                    exceptionSnackBar("exc_station e :", e);
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Fetches the ranges for the chosen district and fills the range spinner with their
     * descriptions, keeping the list so a position can be turned back into a range code.
     */
    private void load_range_dropdown(ProgressBar progressBar, MaterialSpinner materialSpinner__range) {
        try {
            // The request reads selected_exc_dist_code at the moment it is enqueued. Choosing
            // another district later starts a new request, and only the reply for the district
            // chosen last fills the range list.
            String requested_dist_code = selected_exc_dist_code;
            LicenseeGPSMappingActivity.locationTrackService.get_gps_range(requested_dist_code).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // requested_dist_code is never null here, because the only caller checks
                    // selected_exc_dist_code before calling, so equals cannot throw.
                    if (!isAdded() || !requested_dist_code.equals(selected_exc_dist_code)) {
                        return;
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        // The progress bar is shared by all four loaders in the dialog; each
                        // successful reply hides it.
                        progressBar.setVisibility(View.GONE);
                        exciseRangeClassList = (List<ExciseRangeClass>) response.body();

                        exc_range_array_string = new String[exciseRangeClassList.size()];

                        //range
                        for (int i = 0; i < exciseRangeClassList.size(); i++) {
                            // As with districts, the description replaces the code, so the spinner
                            // shows descriptions while codes are read from exciseRangeClassList.
                            exc_range_array_string[i] = exciseRangeClassList.get(i).getRange_code();
                            exc_range_array_string[i] = exciseRangeClassList.get(i).getRange_desc();
                        }

                        ArrayAdapter<String> strings = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, exc_range_array_string);
                        strings.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // Setting a new adapter replaces the old list of ranges.
                        materialSpinner__range.setAdapter(strings);
                    } else {
                        responseSnackBar("exc_range res", response);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    onFailureSnackBar("exc_range t", t);
                }
            });
        } catch (Exception e) {
            exceptionSnackBar("exc_range ex", e);
        }
    }

    /**
     * Requests the stations for the chosen district and range. Both fields are read when the call
     * is built, so a later change does not alter this request.
     */
    private void load_station_dropdown(ProgressBar progressBar, MaterialSpinner materialSpinner_station) {
        try {
            LicenseeGPSMappingActivity.locationTrackService.get_gps_station(selected_exc_dist_code, selected_exc_range_code).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (!isAdded()) {
                        return;
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        progressBar.setVisibility(View.GONE);
                        stationClassList = (List<StationClass>) response.body();

                        exc_station_array_string = new String[stationClassList.size()];

                        //station
                        for (int i = 0; i < stationClassList.size(); i++) {
                            // The circle description replaces the circle code in each slot, so the
                            // spinner lists descriptions.
                            exc_station_array_string[i] = stationClassList.get(i).getCircle_Code();
                            exc_station_array_string[i] = stationClassList.get(i).getCircle_Desc();
                        }

                        ArrayAdapter<String> strings = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, exc_station_array_string);
                        strings.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        materialSpinner_station.setAdapter(strings);
                    } else {
                        responseSnackBar("exc_station res", response);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    onFailureSnackBar("exc_station t", t);
                }
            });
        } catch (Exception e) {
            exceptionSnackBar("exc_station ex", e);
        }
    }

    /**
     * Loads the establishments for the chosen district, range and station into the licensee
     * spinner.
     */
    private void load_licensee_dropdown(ProgressBar progressBar, MaterialSpinner materialSpinner__licensee) {
        try {
            LicenseeGPSMappingActivity.locationTrackService.get_gps_existing_establishment(selected_exc_dist_code, selected_exc_range_code,
                    selected_exc_station_code).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (!isAdded()) {
                        return;
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        progressBar.setVisibility(View.GONE);
                        gpsExistEstablishmentClassList = (List<GPSExistEstablishmentClass>) response.body();
                        licensee_name_id_array_string = new String[gpsExistEstablishmentClassList.size()];

                        //licensee
                        for (int i = 0; i < gpsExistEstablishmentClassList.size(); i++) {
                            // Each slot ends up with the licensee name, because the second
                            // assignment replaces the id.
                            licensee_name_id_array_string[i] = gpsExistEstablishmentClassList.get(i).getLicensee_id_no();
                            licensee_name_id_array_string[i] = gpsExistEstablishmentClassList.get(i).getLicensee_name();
                        }

                        ArrayAdapter<String> strings = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, licensee_name_id_array_string);
                        // Unlike the other three spinners, the dropdown rows use the app's own
                        // multi_line_dropdown_view layout.
                        strings.setDropDownViewResource(R.layout.multi_line_dropdown_view);
                        materialSpinner__licensee.setAdapter(strings);
                    } else {
                        responseSnackBar("exc_station res", response);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    onFailureSnackBar("exc_station t", t);
                }
            });
        } catch (Exception e) {
            exceptionSnackBar("exc_station ex", e);
        }
    }


    /**
     * The parameters have the same names as the fields and hide them inside this method; the id
     * received is the dashed form built in onClick.
     */
    private void load_gpr_licensee_location_map(TextView tv_not_found, ProgressBar progressBar,
                                                String selected_exc_dist_code,
                                                String selected_exc_range_code,
                                                String selected_exc_station_code,
                                                String selected_licensee_id_code) {

        try {
            // This is the only typed Callback in the file, so response.body() needs no cast.
            LicenseeGPSMappingActivity.locationTrackService.get_gps_lic_location_map(selected_exc_dist_code,
                    selected_exc_range_code, selected_exc_station_code, selected_licensee_id_code)
                    .enqueue(new Callback<List<GPSLicenseeDetailsWithLocationClass>>() {
                        @Override
                        public void onResponse(@NotNull Call<List<GPSLicenseeDetailsWithLocationClass>> call,
                                               @NotNull Response<List<GPSLicenseeDetailsWithLocationClass>> response) {
                            if (!isAdded()) {
                                return;
                            }
                            // A successful reply can still have a null body; size then stays 0 and
                            // the not-found branch runs.
                            if (response.isSuccessful()) {
                                gpsLicenseeDetailsWithLocationClassList = response.body();
                                int size = 0;
                                if (gpsLicenseeDetailsWithLocationClassList != null) {
                                    size = gpsLicenseeDetailsWithLocationClassList.size();
                                }
                                // The dialog closes only when at least one record came back;
                                // otherwise it stays open with the not-found text shown.
                                if (size > 0) {
                                    alertDialog.dismiss();
                                    progressBar.setVisibility(View.GONE);
                                    tv_not_found.setVisibility(View.GONE);
                                    // This fragment-level spinner stays visible until
                                    // GPSSpecificLocationMap hides it after drawing the first
                                    // entry.
                                    progressBar_cyclic_gps_loc.setVisibility(View.VISIBLE);
                                    Log.d(TAG, "onResponse: " + gpsLicenseeDetailsWithLocationClassList.size());

                                    //map
                                    SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(
                                            R.id.fragment_gps_map_single_dropper);
                                    // The map is looked up as a child of this fragment; if the
                                    // layout has no map fragment, the snackbar uses the reply's
                                    // reason phrase, for example "multi_makerOK".
                                    if (mapFragment != null) {
                                        // getMapAsync calls back on the main thread once the map
                                        // is ready, possibly after more spinner changes.
                                        mapFragment.getMapAsync(new OnMapReadyCallback() {
                                            @Override
                                            public void onMapReady(GoogleMap mGoogleMap) {
                                                // Stores this map instance in
                                                // LicenseeGPSMappingActivity.mGoogleMap, replacing any value
                                                // held before.
                                                LicenseeGPSMappingActivity.mGoogleMap = mGoogleMap;
                                                // The field is read when the map becomes ready, so
                                                // if another search has replaced it by then, the
                                                // newer list is drawn.
                                                GPSSpecificLocationMap(mGoogleMap, gpsLicenseeDetailsWithLocationClassList);
                                            }
                                        });
                                    } else {
                                        responseSnackBar("multi_maker", response);
                                    }
                                } else {
                                    // An empty or null result hides the dialog's progress bar and
                                    // shows the not-found text.
                                    progressBar.setVisibility(View.GONE);
                                    tv_not_found.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // For a non-2xx reply the snackbar shows its reason phrase after
                                // the prefix "gps_lic_loc res ".
                                responseSnackBar("gps_lic_loc res ", response);
                            }
                        }

                        @Override
                        public void onFailure(@NotNull Call<List<GPSLicenseeDetailsWithLocationClass>> call,
                                              @NotNull Throwable t) {
                            if (!isAdded()) {
                                return;
                            }
                            // onFailure covers network errors and replies that cannot be read into
                            // the list type.
                            onFailureSnackBar("gps_lic_loc t", t);
                        }
                    });
        } catch (Exception e) {
            // Reached only if building or enqueuing the call throws, for example when the service
            // is null.
            exceptionSnackBar("gps_lic_loc ex", e);
        }
    }


    /**
     * Clears the map, then draws one marker and one 5 km circle per entry, so markers and circles
     * from a previous search do not stay on screen alongside the new ones.
     */
    private void GPSSpecificLocationMap(GoogleMap mGoogleMap, List<GPSLicenseeDetailsWithLocationClass> gpsLicenseeDetailsWithLocationClassList) {
        // The list is non-empty here because the only caller checks that size is above zero before
        // calling.
        Log.d(TAG, "GPSSpecificLocationMap: " + gpsLicenseeDetailsWithLocationClassList.size());
        try {
            if (gpsLicenseeDetailsWithLocationClassList.size() != 0) {
                // Clearing runs before the loop, so this search's markers and circles are kept
                // while older ones are removed.
                mGoogleMap.clear();
                String markerTitle, markerSnippet;
                LatLng latLng;
                for (int i = 0; i < gpsLicenseeDetailsWithLocationClassList.size(); i++) {
                    //marker text
                    markerTitle = gpsLicenseeDetailsWithLocationClassList.get(i).getLiname() + " (" +
                            gpsLicenseeDetailsWithLocationClassList.get(i).getLicensee_id_no() +
                            ")";
                    // The marker snippet holds the mobile number, with no space after the colon,
                    // for example "Mobile :98".
                    markerSnippet = "Mobile :" + gpsLicenseeDetailsWithLocationClassList.get(i).getMobile_No();

                    // Each entry's latitude and longitude are used as given for both the marker
                    // and the circle centre.
                    latLng = new LatLng(gpsLicenseeDetailsWithLocationClassList.get(i).getLatitude(),
                            gpsLicenseeDetailsWithLocationClassList.get(i).getLongitude());

                    // The red marker icon is converted from a drawable to a bitmap again on each
                    // pass of the loop.
                    BitmapDescriptor markerIcon = getMarkerIconFromDrawable(getResources().getDrawable(R.drawable.location_maker_red_ok_44));

                    MarkerOptions markerOptions = new MarkerOptions()
                            .position(latLng)
                            .title(markerTitle).snippet(markerSnippet).icon(markerIcon);

                    //custom window
                    InfoWindowData infoWindowData = new InfoWindowData();
                    //licence name
                    infoWindowData.setLicName(gpsLicenseeDetailsWithLocationClassList.get(i).getLiname());
                    //licence shop photo
                    infoWindowData.setLicShop(gpsLicenseeDetailsWithLocationClassList.get(i).getPhoto_url());
                    //licence no
                    infoWindowData.setLicId(gpsLicenseeDetailsWithLocationClassList.get(i).getLicensee_id_no());
                    //licence category
                    infoWindowData.setLicCat(gpsLicenseeDetailsWithLocationClassList.get(i).getLicensee_cat_desc());
                    //licence establishment name
                    infoWindowData.setLicEstName(gpsLicenseeDetailsWithLocationClassList.get(i).getLicensee_name());
                    //licence district
                    infoWindowData.setLicDist(gpsLicenseeDetailsWithLocationClassList.get(i).getDistrict_name());
                    //licence ps
                    infoWindowData.setLicPS(gpsLicenseeDetailsWithLocationClassList.get(i).getPs_name());
                    //licence Area
                    infoWindowData.setLicArea(gpsLicenseeDetailsWithLocationClassList.get(i).getArea_desc());

                    // The map holds a single info window adapter, so setting it on each pass
                    // leaves the last one in use for all markers.
                    CustomInfoWindowGoogleMap customInfoWindow = new CustomInfoWindowGoogleMap(getActivity());
                    mGoogleMap.setInfoWindowAdapter(customInfoWindow);

                    Marker m = mGoogleMap.addMarker(markerOptions);
                    // The tag must be set before showInfoWindow, since the window is built at that
                    // moment.
                    m.setTag(infoWindowData);
                    // Google Maps shows one info window at a time, so after the loop only the last
                    // marker's window stays open.
                    m.showInfoWindow();

                    // A 5000 m radius, which is 5 km, around each licensee location.
                    double radiusInMeters = 5000;
                    // In ARGB form, alpha 0x66 is 102 of 255 (about 40 %) for the outline, and
                    // 0x33 on the next line is 51 of 255 (about 20 %) for the fill, on the same
                    // blue.
                    int strokeColor = Color.parseColor("#662190EB"); // blue outline
                    int fillColor = Color.parseColor("#332190EB"); // semi-opaque transparent

                    mCircle = mGoogleMap.addCircle(new CircleOptions()
                            .center(latLng)
                            .radius(radiusInMeters)
                            .strokeColor(strokeColor)
                            .fillColor(fillColor)
                            .strokeWidth(2));

                    // The animated zoom is started first, then the two moveCamera calls move the
                    // view at once; the last one leaves the camera on this entry at DEFAULT_ZOOM.
                    float zoom = 23.0f;
                    mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(zoom));
                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                    // Because this runs on every pass, the view ends centred on the last entry in
                    // the list at zoom 12.
                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM));
                    //zoom gestures
                    mGoogleMap.getUiSettings().setZoomGesturesEnabled(true);
                    //Scroll gestures to enable scrolling in all directions e.g. left, right,  up and down.
                    mGoogleMap.getUiSettings().setScrollGesturesEnabled(true);
                    //Rotate gestures to rotate the map using multitouch.
                    mGoogleMap.getUiSettings().setRotateGesturesEnabled(true);
                    //Tilt gestures to tilt the map using multitouch.
                    mGoogleMap.getUiSettings().setTiltGesturesEnabled(true);
                    //My Location button
                    mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
                    //map toolbar
                    mGoogleMap.getUiSettings().setMapToolbarEnabled(true);

                    //normal map tiles
                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    mGoogleMap.getCameraPosition();
                    mGoogleMap.setIndoorEnabled(true);

                    //gone progress
                    progressBar_cyclic_gps_loc.setVisibility(View.GONE);
                }
            } else {
                Log.d(TAG, "dropMultiLocation: " + "No location data available ");
            }
        } catch (Exception e) {
            // Any exception ends the loop and is only logged, so entries after it are not drawn;
            // if it happens on the first entry, the progress spinner stays visible.
            Log.d(TAG, "dropMultiLocation: " + e);
        }
    }


    /**
     * Draws blue markers titled with each record's license id, with the uploader as snippet.
     * Unlike GPSSpecificLocationMap, it does not clear the map, add circles or attach info window
     * data.
     */
    private void dropMultiLocation1(GoogleMap mGoogleMap, List<GPSLocationDetailsClass> gpsLocationDetailsClassList) {
        Log.d(TAG, "dropMultiLocation1: " + gpsLocationDetailsClassList.size());

        try {
            if (gpsLocationDetailsClassList.size() != 0) {
                LatLng latLng;
                for (int i = 0; i < 10; i++) {
                    latLng = new LatLng(gpsLocationDetailsClassList.get(i).getLatitude(), gpsLocationDetailsClassList.get(i).getLongitude());

                    // Uses the blue marker drawable, converted by getMarkerIconFromDrawable in the
                    // same way as the red one.
                    BitmapDescriptor markerIcon = getMarkerIconFromDrawable(getResources().getDrawable(R.drawable.location_maker_blue_ok_44));

                    MarkerOptions markerOptions = new MarkerOptions()
                            .position(latLng)
                            .title(gpsLocationDetailsClassList.get(i).getLicense_id())
                            .snippet(gpsLocationDetailsClassList.get(i).getUploaded_by())
                            .icon(markerIcon);

                    Marker marker = mGoogleMap.addMarker(markerOptions);

                    float zoom = 23.0f;

                    mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(zoom));
                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                    // As in GPSSpecificLocationMap, the last moveCamera leaves the view on the
                    // current point at DEFAULT_ZOOM.
                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM));

                    //zoom gestures
                    mGoogleMap.getUiSettings().setZoomGesturesEnabled(true);
                    //Scroll gestures to enable scrolling in all directions e.g. left, right,  up and down.
                    mGoogleMap.getUiSettings().setScrollGesturesEnabled(true);
                    //Rotate gestures to rotate the map using multitouch.
                    mGoogleMap.getUiSettings().setRotateGesturesEnabled(true);
                    //Tilt gestures to tilt the map using multitouch.
                    mGoogleMap.getUiSettings().setTiltGesturesEnabled(true);
                    //My Location button
                    mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
                    //map toolbar
                    mGoogleMap.getUiSettings().setMapToolbarEnabled(true);

                    //normal map tiles
                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    mGoogleMap.getCameraPosition();
                    mGoogleMap.setIndoorEnabled(true);

                }
            } else {
                Log.d(TAG, "dropMultiLocation: " + "No location data available ");
            }
        } catch (Exception e) {
            // Errors are only logged, and markers already added stay on the map.
            Log.d(TAG, "dropMultiLocation: " + e);
        }
    }

    //drawable to marker icon
    private BitmapDescriptor getMarkerIconFromDrawable(Drawable drawable) {
        // Renders a drawable into a new ARGB_8888 bitmap of its intrinsic size and wraps it as a
        // marker icon, because marker icons take bitmaps rather than drawables.
        Canvas canvas = new Canvas();
        // Bitmap.createBitmap throws if either size is zero or below, as it is for a drawable with
        // no intrinsic size; in the drawing methods that exception ends up in their catch.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // The bounds must be set before draw, or the drawable paints into its default empty bounds
        // and the bitmap stays blank.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        // The bitmap is passed to BitmapDescriptorFactory after drawing, so the descriptor holds
        // the rendered image.
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

}
