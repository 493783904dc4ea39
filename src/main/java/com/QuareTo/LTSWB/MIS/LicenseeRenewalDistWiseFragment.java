/*
 * Fills the renewal-status list from a filter dialog with three spinners. Opening the view wires
 * the back, filter and search controls and opens the dialog, which clears the three selections and
 * loads categories and budget years at once. Each category or budget-year pick calls
 * load_time_period_dropdown, which clears the period and loads periods only when both are set; a
 * period pick just stores its value. The dialog's filter button checks the three in order and then
 * requests the district rows, which showRows puts into the list.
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

import com.QuareTo.LTSWB.Models.BudgetYearClass;
import com.QuareTo.LTSWB.Models.Licensee_Category_Status_Class;
import com.QuareTo.LTSWB.Models.TimePeriodClass;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.ViewAdapter.RecycleViewAdapterRenewalStatus;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.List;

/**
 * Licence renewal status per district for a licensee category, budget year and renewal period:
 * licensee counts by renewal stage and the fees collected, manual and online. A filter dialog picks
 * the three; the time periods are loaded for the chosen category and budget year. The list can
 * then be searched by district. The nested classes at the end are the message dialog's OK
 * button and the three Retry actions, passed to LicenseeReportFragment.
 */
public class LicenseeRenewalDistWiseFragment extends LicenseeReportFragment {

    /**
     * Passed to the base class as this screen's tag; it is 23 characters long.
     */
    private static final String TAG = "LicenseeRenewalDistWise";

    private ImageButton img_btn_back_from_licensee_renewal_dist_wise;
    private Button btn_filter_licensee_renewal_dist_wise;
    private EditText et_search_licensee_renewal_dist_wise;
    private RecyclerView recycler_view_licensee_renewal_dist_wise;

    private ProgressBar pBar_popup_filter_renewal_dist_wise, progressBar_cyclic_renewal_dist_wise;
    private MaterialSpinner filter_lic_cat_spinner, filter_budget_year_spinner, filter_time_period_spinner;

    /**
     * The rows behind each spinner, in spinner order, so onItemSelected can map a position back to
     * a value.
     */
    private List<Licensee_Category_Status_Class> licenseeCategoryStatusClassList;
    private List<BudgetYearClass> budgetYearClassList;
    private List<TimePeriodClass> timePeriodClassList;

    /**
     * Values picked in the dialog; null while a spinner shows its hint.
     */
    private String selected_lic_cat, selected_budget_year, selected_time_period;

    /**
     * The base class receives the OK listener and the three Retry listeners; Android recreates
     * fragments through this no-argument constructor.
     */
    public LicenseeRenewalDistWiseFragment() {
        // Required empty public constructor
        super(TAG, new DismissOnClick(), new ReloadAfterException(),
                new ReloadAfterFailure(), new ReloadAfterErrorResponse());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_licensee_renewal_dist_wise, container, false);
        // The views are looked up first, because every line below uses them.
        castId(view);

        recycler_view_licensee_renewal_dist_wise.setLayoutManager(new LinearLayoutManager(getContext()));
        img_btn_back_from_licensee_renewal_dist_wise.setOnClickListener(this);
        btn_filter_licensee_renewal_dist_wise.setOnClickListener(this);
        // Searching works on the adapter that showRows installs once rows have loaded.
        et_search_licensee_renewal_dist_wise.addTextChangedListener(new SearchWatcher());

        // The filter dialog opens straight away, since nothing can be listed until the three
        // values are picked.
        popup_filter_licensee_renewal_dist_wise();
        return view;
    }

    private void castId(View view) {
        img_btn_back_from_licensee_renewal_dist_wise = view.findViewById(R.id.img_btn_back_from_licensee_renewal_dist_wise);
        btn_filter_licensee_renewal_dist_wise = view.findViewById(R.id.btn_filter_licensee_renewal_dist_wise);
        et_search_licensee_renewal_dist_wise = view.findViewById(R.id.et_search_licensee_renewal_dist_wise);
        recycler_view_licensee_renewal_dist_wise = view.findViewById(R.id.recycler_view_licensee_renewal_dist_wise);
    }

    private void popup_filter_licensee_renewal_dist_wise() {
        // A new dialog view is inflated on each call, and the fields below are rebound to its
        // widgets.
        View view = filterDialog(R.layout.filter_licensee_renewal_dist_wise, R.id.btn_popup_cancel_renewal_dist_wise);
        pBar_popup_filter_renewal_dist_wise = view.findViewById(R.id.pBar_popup_filter_renewal_dist_wise);
        progressBar_cyclic_renewal_dist_wise = view.findViewById(R.id.progressBar_cyclic_renewal_dist_wise);
        filter_lic_cat_spinner = view.findViewById(R.id.filter_lic_cat_spinner);
        filter_budget_year_spinner = view.findViewById(R.id.filter_budget_year_spinner);
        filter_time_period_spinner = view.findViewById(R.id.filter_time_period_spinner);
        Button btn_popup_filter = view.findViewById(R.id.btn_popup_filter_renewal_dist_wise);

        // A new dialog starts with nothing chosen.
        selected_lic_cat = null;
        selected_budget_year = null;
        selected_time_period = null;

        // This fragment handles the button and all three spinners, telling them apart by view id.
        btn_popup_filter.setOnClickListener(this);
        filter_lic_cat_spinner.setOnItemSelectedListener(this);
        filter_budget_year_spinner.setOnItemSelectedListener(this);
        filter_time_period_spinner.setOnItemSelectedListener(this);

        // Category and budget year need no other input, so both load at once; the period waits
        // until both are chosen.
        load_lic_cat_dropdown();
        load_budget_year_dropdown();

        showFilterDialog();
    }

    private void load_lic_cat_dropdown() {
        try {
            MISActivity.MisTrackService.getLicCatLRCount()
                    .enqueue(new ListCallback<>("lic_cat", pBar_popup_filter_renewal_dist_wise, list -> {
                        licenseeCategoryStatusClassList = list;
                        // This fillSpinner overload gets no fixed code, so nothing is preselected.
                        fillSpinner(filter_lic_cat_spinner, list, Licensee_Category_Status_Class::getLicensee_cat_desc);
                    }));
        } catch (Exception e) {
            exceptionSnackBar("lic_cat ex", e);
        }
    }

    private void load_budget_year_dropdown() {
        try {
            MISActivity.MisTrackService.getBudgetYrsLRCount()
                    .enqueue(new ListCallback<>("bud_yr", pBar_popup_filter_renewal_dist_wise, list -> {
                        budgetYearClassList = list;
                        // Budget years are labelled by their description, while onItemSelected
                        // keeps getBudgetYear from the same row.
                        fillSpinner(filter_budget_year_spinner, list, BudgetYearClass::getBudgetYearDesc);
                    }));
        } catch (Exception e) {
            exceptionSnackBar("bud_yr ex", e);
        }
    }

    /**
     * The renewal periods depend on both the category and the budget year, so they load once both
     * are chosen.
     */
    private void load_time_period_dropdown() {
        try {
            // Cleared first, so a period chosen for an earlier category or year cannot be
            // submitted with the new pair.
            selected_time_period = null;
            // Either value missing, for example a category with the year still on its hint, hides
            // the period spinner and sends no request.
            if (selected_lic_cat == null || selected_budget_year == null) {
                filter_time_period_spinner.setVisibility(View.GONE);
                return;
            }
            filter_time_period_spinner.setVisibility(View.VISIBLE);
            pBar_popup_filter_renewal_dist_wise.setVisibility(View.VISIBLE);
            // Both arguments are non-null here, thanks to the check above.
            MISActivity.MisTrackService.getPeriodLRCount(selected_lic_cat, selected_budget_year)
                    .enqueue(new ListCallback<>("period", pBar_popup_filter_renewal_dist_wise, list -> {
                        timePeriodClassList = list;
                        // Each item shows its date range, for example "from to until", while the
                        // pick keeps the row's getStrvalue.
                        fillSpinner(filter_time_period_spinner, list, timePeriod -> timePeriod.getRenewalDate() + " to " + timePeriod.getRenewalToDate());
                    }));
        } catch (Exception e) {
            exceptionSnackBar("period ex", e);
        }
    }

    /**
     * Loads the district rows into the list. With rows the dialog closes; with none it stays open
     * and shows tv_not_found.
     */
    private void load_dist_wise_renewal_status() {
        try {
            // The list's progress bar is shown and any earlier not-found message hidden before the
            // request.
            progressBar_cyclic_renewal_dist_wise.setVisibility(View.VISIBLE);
            tv_not_found.setVisibility(View.GONE);
            // All three values are non-null here, because onClick checks them before calling.
            MISActivity.MisTrackService.getDistWiseLRCount(selected_lic_cat, selected_budget_year, selected_time_period)
                    .enqueue(new ListCallback<>("dist_wise", progressBar_cyclic_renewal_dist_wise, list -> showRows(list,
                            et_search_licensee_renewal_dist_wise, recycler_view_licensee_renewal_dist_wise,
                            rows -> new RecycleViewAdapterRenewalStatus(rows, getContext()))));
        } catch (Exception e) {
            exceptionSnackBar("dist_wise ex", e);
        }
    }

    @Override
    public void onClick(View v) {
        // The back, filter and dialog filter buttons all come here and are told apart by id.
        switch (v.getId()) {
            case R.id.img_btn_back_from_licensee_renewal_dist_wise:
                // Returns to MISFragment without adding to the back stack.
                MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new MISFragment(), null).commit();
                break;
            case R.id.btn_filter_licensee_renewal_dist_wise:
                // Opening the filter again clears all three choices and reloads categories and
                // years.
                popup_filter_licensee_renewal_dist_wise();
                break;
            case R.id.btn_popup_filter_renewal_dist_wise:
                // The checks run in dialog order, so only the first missing value is named in the
                // message.
                if (selected_lic_cat == null) {
                    alertDialogMessage("", "Select Licensee Category");
                } else if (selected_budget_year == null) {
                    alertDialogMessage("", "Select Budget Year");
                } else if (selected_time_period == null) {
                    alertDialogMessage("", "Select Time Period");
                } else {
                    load_dist_wise_renewal_status();
                }
                break;
        }
    }

    /**
     * MaterialSpinner reports the hint as position -1.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            switch (parent.getId()) {
                case R.id.filter_lic_cat_spinner:
                    // Position -1 is the hint and gives null; either way the periods reload, or
                    // hide when the pair is incomplete.
                    selected_lic_cat = position == -1 ? null : licenseeCategoryStatusClassList.get(position).getLicensee_cat_code();
                    load_time_period_dropdown();
                    break;
                case R.id.filter_budget_year_spinner:
                    // A new budget year also reloads the periods, and that reload clears any
                    // period already chosen.
                    selected_budget_year = position == -1 ? null : budgetYearClassList.get(position).getBudgetYear();
                    load_time_period_dropdown();
                    break;
                case R.id.filter_time_period_spinner:
                    // The period's getStrvalue is kept and sent, not the dates shown in the
                    // spinner.
                    selected_time_period = position == -1 ? null : timePeriodClassList.get(position).getStrvalue();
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
     * Reloads LicenseeRenewalDistWiseFragment as a fresh instance in the MIS container, dropping the
     * current state.
     */
    static class ReloadAfterException implements View.OnClickListener {
        public ReloadAfterException() {
        }

        public void onClick(View v) {
            // A fresh instance replaces this one, so the filters and rows are lost; commit
            // schedules the swap without a back stack entry.
            MISActivity.fragmentManager.beginTransaction()
                    .replace(R.id.mis_frame_layout_container, new LicenseeRenewalDistWiseFragment(), null)
                    .commit();
        }
    }

    /**
     * Reloads LicenseeRenewalDistWiseFragment as a fresh instance in the MIS container, dropping the
     * current state.
     */
    static class ReloadAfterFailure implements View.OnClickListener {
        public ReloadAfterFailure() {
        }

        public void onClick(View v) {
            // Same reload as ReloadAfterException, used after a failed request.
            MISActivity.fragmentManager.beginTransaction()
                    .replace(R.id.mis_frame_layout_container, new LicenseeRenewalDistWiseFragment(), null)
                    .commit();
        }
    }

    /**
     * Reloads LicenseeRenewalDistWiseFragment as a fresh instance in the MIS container, dropping the
     * current state.
     */
    static class ReloadAfterErrorResponse implements View.OnClickListener {
        public ReloadAfterErrorResponse() {
        }

        public void onClick(View v) {
            // Same reload again, used for an error response.
            MISActivity.fragmentManager.beginTransaction()
                    .replace(R.id.mis_frame_layout_container, new LicenseeRenewalDistWiseFragment(), null)
                    .commit();
        }
    }
}
