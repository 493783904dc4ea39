/*
 * Builds the licensee-with-location list through a filter dialog whose spinners form a cascade:
 * district, then range, then station, then licensee, with the category beside them. Opening the
 * view reads the user's fixed codes, wires the listeners and opens the dialog, which clears every
 * selection and loads districts and categories. Each pick in onItemSelected stores a code from the
 * matching loaded list, clears the levels below it and loads the next level's choices from
 * MISActivity.MisTrackService. The dialog's filter button needs a district and then requests the
 * rows, sending the string "null" for any level left open. The loaded lists and the selected and
 * fixed codes are fields shared by all of these steps.
 */
package com.QuareTo.LTSWB.MIS;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.LTSWB.Models.Circle_Details_Class;
import com.QuareTo.LTSWB.Models.ExciseDistClass;
import com.QuareTo.LTSWB.Models.ExciseRangeClass;
import com.QuareTo.LTSWB.Models.LicenseeCategoryClass;
import com.QuareTo.LTSWB.Models.LicenseeDetailsWithLocationClass;
import com.QuareTo.LTSWB.Models.LicenseeNameIdClass;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.ViewAdapter.RecyclerViewAdapterLicenseeDetailsWithLocation;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.List;

/**
 * Licensees with their location and details. A filter dialog narrows them by excise district,
 * range, station, licensee category and licensee; the levels that MISActivity derived for the
 * user's type (a licensee's own codes, a range or circle officer's jurisdiction, a district
 * officer's district) are preselected there and locked. The list can then be searched by name or
 * licensee id. The nested classes at the end are the message dialog's OK button and the three
 * Retry actions, passed to LicenseeReportFragment.
 */
public class LicenseeDetailsWithLocationFragment extends LicenseeReportFragment {

    /**
     * Passed to the base class as this screen's tag; at 23 characters it fits the length Android's
     * Log accepted for tags on older versions.
     */
    private static final String TAG = "LicenseeDetailsWithLoca";

    private ImageButton img_btn_back_from_licensee_details_location;
    private Button btn_filter_licensee_details_location;
    private EditText et_search_licensee_details_location;
    private RecyclerView recycler_view_licensee_details_location;

    private ProgressBar pBar_popup_filter_licensee_details, progressBar_cyclic_licensee_details_location;
    private MaterialSpinner filter_licensee_exc_dist_spinner, filter_licensee_exc_range_spinner, filter_licensee_exc_station_spinner,
            filter_licensee_category_spinner, filter_licensee_name_spinner;

    /**
     * Each list holds the rows last loaded into its spinner, in the same order, so onItemSelected
     * can turn a position into a code.
     */
    private List<ExciseDistClass> exciseDistClassList;
    private List<ExciseRangeClass> exciseRangeClassList;
    private List<Circle_Details_Class> circleDetailsClassList;
    private List<LicenseeCategoryClass> licenseeCategoryClassList;
    private List<LicenseeNameIdClass> licenseeNameIdClassList;

    /**
     * Codes fixed by the user's type: "null" (or "99" for the district) leaves that level free.
     */
    private String fixed_dist, fixed_range, fixed_circle, fixed_cat, fixed_lic;
    /**
     * Codes picked in the dialog; null while a spinner shows its hint.
     */
    private String selected_dist, selected_range, selected_circle, selected_cat, selected_lic;

    /**
     * The base class receives the message dialog's OK listener and the three Retry listeners;
     * Android recreates fragments through this no-argument constructor.
     */
    public LicenseeDetailsWithLocationFragment() {
        // Required empty public constructor
        super(TAG, new DismissOnClick(), new ReloadAfterException(),
                new ReloadAfterFailure(), new ReloadAfterErrorResponse());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_licensee_details_with_location, container, false);
        // The views must be looked up before any listener is set on them below.
        castId(view);
        // Must run before the dialog opens, because the dropdown loads read the fixed_* fields.
        sessionCodes();

        recycler_view_licensee_details_location.setLayoutManager(new LinearLayoutManager(getContext()));
        img_btn_back_from_licensee_details_location.setOnClickListener(this);
        btn_filter_licensee_details_location.setOnClickListener(this);
        // The watcher is the base class's; it filters whatever adapter showRows has installed.
        et_search_licensee_details_location.addTextChangedListener(new SearchWatcher());

        // The filter dialog opens at once, as on the other licensee location screens.
        popup_filter_licensee_details_with_location();
        return view;
    }

    private void castId(View view) {
        img_btn_back_from_licensee_details_location = view.findViewById(R.id.img_btn_back_from_licensee_details_location);
        btn_filter_licensee_details_location = view.findViewById(R.id.btn_filter_licensee_details_location);
        et_search_licensee_details_location = view.findViewById(R.id.et_search_licensee_details_location);
        recycler_view_licensee_details_location = view.findViewById(R.id.recycler_view_licensee_details_location);
    }

    /**
     * A licensee (01) has its own district, range, circle, category and id; a range officer (12)
     * its district and range; a circle officer (15) also its circle; a district officer (05) its
     * district; the state level (03) chooses freely.
     */
    private void sessionCodes() {
        // The district comes from fixedDist(); the other four are copied from the MISActivity
        // statics as they stand when the view is created.
        fixed_dist = fixedDist();
        fixed_range = MISActivity.RangeCode;
        fixed_circle = MISActivity.CircleCode;
        fixed_cat = MISActivity.LcCatCode;
        fixed_lic = MISActivity.LcId;
    }

    private static String orNull(String code) {
        // Turns an open level into the literal string "null" for the request; for example, a null
        // selected_cat is sent as "null".
        return code == null ? "null" : code;
    }

    private void popup_filter_licensee_details_with_location() {
        // Each call inflates a new dialog view, so the spinner and progress bar fields below are
        // rebound to it every time.
        View view = filterDialog(R.layout.filter_licensee_details_with_location, R.id.btn_popup_cancel_licensee_details_with_location);
        pBar_popup_filter_licensee_details = view.findViewById(R.id.pBar_popup_filter_licensee_details);
        progressBar_cyclic_licensee_details_location = view.findViewById(R.id.progressBar_cyclic_licensee_details_location);
        filter_licensee_exc_dist_spinner = view.findViewById(R.id.filter_licensee_exc_dist_spinner);
        filter_licensee_exc_range_spinner = view.findViewById(R.id.filter_licensee_exc_range_spinner);
        filter_licensee_exc_station_spinner = view.findViewById(R.id.filter_licensee_exc_station_spinner);
        filter_licensee_category_spinner = view.findViewById(R.id.filter_licensee_category_spinner);
        filter_licensee_name_spinner = view.findViewById(R.id.filter_licensee_name_spinner);
        Button btn_popup_filter = view.findViewById(R.id.btn_popup_filter_licensee_details_with_location);

        // A new dialog starts with nothing chosen.
        selected_dist = null;
        selected_range = null;
        selected_circle = null;
        selected_cat = null;
        selected_lic = null;

        // This fragment is the listener for the button and all five spinners; onClick and
        // onItemSelected tell them apart by view id.
        btn_popup_filter.setOnClickListener(this);
        filter_licensee_exc_dist_spinner.setOnItemSelectedListener(this);
        filter_licensee_exc_range_spinner.setOnItemSelectedListener(this);
        filter_licensee_exc_station_spinner.setOnItemSelectedListener(this);
        filter_licensee_category_spinner.setOnItemSelectedListener(this);
        filter_licensee_name_spinner.setOnItemSelectedListener(this);

        // Only the district and category lists load up front; range, station and licensee need
        // codes from the levels above and load from onItemSelected.
        load_exc_dist_dropdown();
        load_category_dropdown();

        // The requests above are asynchronous, so their spinners may fill after the dialog is
        // already showing.
        showFilterDialog();
    }

    private void load_exc_dist_dropdown() {
        try {
            pBar_popup_filter_licensee_details.setVisibility(View.VISIBLE);
            // A fixed district asks for just that code; otherwise "99" is sent, the value that
            // leaves the district level free.
            MISActivity.MisTrackService.get_excise_district(isFixed(fixed_dist) ? fixed_dist : "99")
                    .enqueue(new ListCallback<>("exc_dist", pBar_popup_filter_licensee_details, list -> {
                        exciseDistClassList = list;
                        // The getters give each item's label and code, and fixed_dist is handed
                        // over for the preselection described above.
                        fillSpinner(filter_licensee_exc_dist_spinner, list, ExciseDistClass::getDistrict_name, ExciseDistClass::getDistrict_code, fixed_dist);
                    }));
        } catch (Exception e) {
            exceptionSnackBar("exc_dist ex", e);
        }
    }

    private void load_range_dropdown() {
        try {
            pBar_popup_filter_licensee_details.setVisibility(View.VISIBLE);
            // Only reached from the district branch after a real pick, so selected_dist is set;
            // "null" is sent when the range is not fixed.
            MISActivity.MisTrackService.get_excise_range(selected_dist, isFixed(fixed_range) ? fixed_range : "null")
                    .enqueue(new ListCallback<>("exc_range", pBar_popup_filter_licensee_details, list -> {
                        exciseRangeClassList = list;
                        fillSpinner(filter_licensee_exc_range_spinner, list, ExciseRangeClass::getRange_desc, ExciseRangeClass::getRange_code, fixed_range);
                    }));
        } catch (Exception e) {
            exceptionSnackBar("exc_range ex", e);
        }
    }

    private void load_station_dropdown() {
        try {
            pBar_popup_filter_licensee_details.setVisibility(View.VISIBLE);
            // Reached only after a range pick, so selected_dist and selected_range are both set
            // here.
            MISActivity.MisTrackService.get_circle_location_details(selected_dist, selected_range, isFixed(fixed_circle) ? fixed_circle : "null")
                    .enqueue(new ListCallback<>("exc_station", pBar_popup_filter_licensee_details, list -> {
                        circleDetailsClassList = list;
                        fillSpinner(filter_licensee_exc_station_spinner, list, Circle_Details_Class::getCircle_Desc, Circle_Details_Class::getCircle_Code, fixed_circle);
                    }));
        } catch (Exception e) {
            exceptionSnackBar("exc_station ex", e);
        }
    }

    private void load_category_dropdown() {
        try {
            // Categories do not depend on location, so they load once per dialog, alongside the
            // districts.
            MISActivity.MisTrackService.get_licensee_category()
                    .enqueue(new ListCallback<>("lic_cat", pBar_popup_filter_licensee_details, list -> {
                        licenseeCategoryClassList = list;
                        fillSpinner(filter_licensee_category_spinner, list, LicenseeCategoryClass::getLicensee_cat_desc, LicenseeCategoryClass::getLicensee_cat_code, fixed_cat);
                    }));
        } catch (Exception e) {
            exceptionSnackBar("lic_cat ex", e);
        }
    }

    private void load_licensee_dropdown() {
        try {
            pBar_popup_filter_licensee_details.setVisibility(View.VISIBLE);
            // District, range and circle are set whenever this runs, but the category may still be
            // open; for example, no category gives (dist, range, circle, "null", "null" or the
            // fixed id).
            MISActivity.MisTrackService.get_licenseeNameId(selected_dist, selected_range, selected_circle, orNull(selected_cat), isFixed(fixed_lic) ? fixed_lic : "null")
                    .enqueue(new ListCallback<>("licensee", pBar_popup_filter_licensee_details, list -> {
                        licenseeNameIdClassList = list;
                        // Each item reads as the name followed by the id in brackets, and the id
                        // is the code kept for the pick.
                        fillSpinner(filter_licensee_name_spinner, list, licensee -> licensee.getLiname() + " (" + licensee.getLicensee_id_no() + ")", LicenseeNameIdClass::getLicensee_id_no, fixed_lic);
                    }));
        } catch (Exception e) {
            exceptionSnackBar("licensee ex", e);
        }
    }

    /**
     * Loads the licensees of the chosen codes ("null" for a level left open) into the list. With
     * rows the dialog closes; with none it stays open and shows tv_not_found.
     */
    private void load_licensee_details_with_location() {
        try {
            progressBar_cyclic_licensee_details_location.setVisibility(View.VISIBLE);
            // Any earlier not-found message is hidden before the new request.
            tv_not_found.setVisibility(View.GONE);
            // selected_dist is sent as is because onClick checks it first; the lower levels go
            // through orNull, so a district alone sends (dist, "null", "null", "null", "null").
            MISActivity.MisTrackService.get_licensee_details_with_location(selected_dist, orNull(selected_range), orNull(selected_circle), orNull(selected_cat), orNull(selected_lic))
                    .enqueue(new ListCallback<>("lic_details", progressBar_cyclic_licensee_details_location, list -> showRows(list,
                            et_search_licensee_details_location, recycler_view_licensee_details_location,
                            rows -> new RecyclerViewAdapterLicenseeDetailsWithLocation(rows, getContext()))));
        } catch (Exception e) {
            exceptionSnackBar("lic_details ex", e);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_btn_back_from_licensee_details_location:
                // The back button swaps in MISFragment without adding to the back stack.
                MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new MISFragment(), null).commit();
                break;
            case R.id.btn_filter_licensee_details_location:
                // Reopening the filter builds a new dialog and clears every earlier choice.
                popup_filter_licensee_details_with_location();
                break;
            case R.id.btn_popup_filter_licensee_details_with_location:
                // The district is needed; the lower levels may stay open for all.
                if (selected_dist == null) {
                    alertDialogMessage("", "Select Excise District");
                } else {
                    // The other levels may still be null here; load_licensee_details_with_location
                    // turns them into "null".
                    load_licensee_details_with_location();
                }
                break;
        }
    }

    /**
     * MaterialSpinner reports the hint as position -1. Choosing a level clears and reloads the
     * levels below it.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            switch (parent.getId()) {
                case R.id.filter_licensee_exc_dist_spinner:
                    // A new district invalidates range, station and licensee, so all three are
                    // cleared and the spinners below the range are hidden; the category is kept
                    // because it does not depend on location.
                    selected_range = null;
                    selected_circle = null;
                    selected_lic = null;
                    filter_licensee_exc_station_spinner.setVisibility(View.GONE);
                    filter_licensee_name_spinner.setVisibility(View.GONE);
                    // Position -1 is the hint, so the district is cleared and the range spinner is
                    // hidden as well.
                    if (position == -1) {
                        filter_licensee_exc_dist_spinner.setError("Select Excise Dist");
                        selected_dist = null;
                        filter_licensee_exc_range_spinner.setVisibility(View.GONE);
                    } else {
                        // The position indexes the list saved by the district load, which filled
                        // the spinner in the same order.
                        selected_dist = exciseDistClassList.get(position).getDistrict_code();
                        load_range_dropdown();
                        filter_licensee_exc_range_spinner.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.filter_licensee_exc_range_spinner:
                    // A range change clears station and licensee and hides the licensee spinner,
                    // whether or not a real range was picked.
                    selected_circle = null;
                    selected_lic = null;
                    filter_licensee_name_spinner.setVisibility(View.GONE);
                    if (position == -1) {
                        selected_range = null;
                        filter_licensee_exc_station_spinner.setVisibility(View.GONE);
                    } else {
                        selected_range = exciseRangeClassList.get(position).getRange_code();
                        load_station_dropdown();
                        filter_licensee_exc_station_spinner.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.filter_licensee_exc_station_spinner:
                    // Any station change voids the chosen licensee, because the licensee list
                    // belongs to a station.
                    selected_lic = null;
                    if (position == -1) {
                        selected_circle = null;
                        filter_licensee_name_spinner.setVisibility(View.GONE);
                    } else {
                        selected_circle = circleDetailsClassList.get(position).getCircle_Code();
                        load_licensee_dropdown();
                        filter_licensee_name_spinner.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.filter_licensee_category_spinner:
                    // Position -1 gives a null category, which later requests send as "null".
                    selected_cat = position == -1 ? null : licenseeCategoryClassList.get(position).getLicensee_cat_code();
                    // The licensee list needs district, range and station, so it reloads for the
                    // new category only once a station is chosen.
                    if (selected_circle != null) {
                        selected_lic = null;
                        load_licensee_dropdown();
                    }
                    break;
                case R.id.filter_licensee_name_spinner:
                    // The last level, so nothing else is cleared or loaded.
                    selected_lic = position == -1 ? null : licenseeNameIdClassList.get(position).getLicensee_id_no();
                    break;
            }
        } catch (Exception e) {
            // Exceptions from any branch are caught here and shown through exceptionSnackBar.
            exceptionSnackBar("filter e :", e);
        }
    }

    /**
     * Dialog button handler that only closes the dialog and changes nothing else.
     */
    static class DismissOnClick implements DialogInterface.OnClickListener {
        public DismissOnClick() {
        }

        public void onClick(DialogInterface dialog, int which) {
            // The button index in which is not used.
            dialog.dismiss();
        }
    }

    /**
     * Reloads LicenseeDetailsWithLocationFragment as a fresh instance in the MIS container, dropping
     * the current state.
     */
    static class ReloadAfterException implements View.OnClickListener {
        public ReloadAfterException() {
        }

        public void onClick(View v) {
            // replace drops the current instance and its filters; commit schedules the swap, which
            // is not added to the back stack.
            MISActivity.fragmentManager.beginTransaction()
                    .replace(R.id.mis_frame_layout_container, new LicenseeDetailsWithLocationFragment(), null)
                    .commit();
        }
    }

    /**
     * Reloads LicenseeDetailsWithLocationFragment as a fresh instance in the MIS container, dropping
     * the current state.
     */
    static class ReloadAfterFailure implements View.OnClickListener {
        public ReloadAfterFailure() {
        }

        public void onClick(View v) {
            // Same reload as ReloadAfterException, a fresh instance in the MIS container.
            MISActivity.fragmentManager.beginTransaction()
                    .replace(R.id.mis_frame_layout_container, new LicenseeDetailsWithLocationFragment(), null)
                    .commit();
        }
    }

    /**
     * Reloads LicenseeDetailsWithLocationFragment as a fresh instance in the MIS container, dropping
     * the current state.
     */
    static class ReloadAfterErrorResponse implements View.OnClickListener {
        public ReloadAfterErrorResponse() {
        }

        public void onClick(View v) {
            // Same reload again, used for an error response.
            MISActivity.fragmentManager.beginTransaction()
                    .replace(R.id.mis_frame_layout_container, new LicenseeDetailsWithLocationFragment(), null)
                    .commit();
        }
    }
}
