/*
 * Lets the user pick a report filter in a dialog and then lists that licensee's renewal payments.
 * onCreateView binds the views, copies the session codes into the fixed_* fields and opens the
 * dialog straight away. The year, payment mode and district lists load together; each district or
 * range pick in onItemSelected clears the lower choices and requests the next level using the
 * selected_* codes. The filter button checks the choices before load_renewal_payment_status
 * fetches rows, which showRows puts in the list for SearchWatcher to filter. Every request answers
 * through ListCallback, which hides its progress bar and reports problems by snackbar.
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

import com.QuareTo.LTSWB.Models.ExciseDistClass;
import com.QuareTo.LTSWB.Models.ExciseRangeClass;
import com.QuareTo.LTSWB.Models.FinYearClass;
import com.QuareTo.LTSWB.Models.LicenseeNameIdClass;
import com.QuareTo.LTSWB.Models.PaymentModeClass;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.ViewAdapter.RecyclerViewAdapterLicenseeDataCollPaidOrNot;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.List;

/**
 * Renewal fee payments of one licensee, one row per payment mandate (month, quarter or year) of a
 * financial year and payment mode, marked paid or unpaid; a row expands to its challans. A filter
 * dialog picks the financial year, the payment mode and the licensee (through excise district and
 * range); a licensee's own licence, and an officer's district and range, are preselected there
 * and locked. The list can then be searched by month. The nested classes at the end are the
 * message dialog's OK button and the three Retry actions, passed to LicenseeReportFragment.
 */
public class LicenseeRenewalMonthlyFragment extends LicenseeReportFragment {

    /**
     * Passed to the superclass constructor as its tag.
     */
    private static final String TAG = "LicenseeRenewalMonthlyF";

    private ImageButton img_btn_back_from_licensee_renewal_monthly;
    private Button btn_filter_licensee_renewal_monthly;
    private EditText et_search_licensee_renewal_monthly;
    private RecyclerView recycler_view_licensee_renewal_monthly;

    /**
     * The popup bar is shared by the dropdown loads, and each answer hides it, so the first answer
     * to arrive hides it even while other loads are still pending.
     */
    private ProgressBar pBar_popup_filter_licensee_renewal, progressBar_cyclic_licensee_renewal;
    private MaterialSpinner filter_fin_year_spinner, filter_payment_mode_spinner, filter_lr_exc_dist_spinner,
            filter_lr_exc_range_spinner, filter_lr_licensee_spinner;

    /**
     * These are kept so onItemSelected can map a spinner position back to its row. Each list stays
     * null until its load answers and is replaced on every reload.
     */
    private List<FinYearClass> finYearClassList;
    private List<PaymentModeClass> paymentModeClassList;
    private List<ExciseDistClass> exciseDistClassList;
    private List<ExciseRangeClass> exciseRangeClassList;
    private List<LicenseeNameIdClass> licenseeNameIdClassList;

    /**
     * Codes fixed by the user's type: "null" (or "99" for the district) leaves that level free.
     */
    private String fixed_dist, fixed_range, fixed_lic;
    /**
     * Values picked in the dialog; null while a spinner shows its hint.
     */
    private String selected_fin_year, selected_payment_mode, selected_dist, selected_range, selected_lic;

    /**
     * The four handlers go to MisReportFragment: the OK button closes the message dialog, and each
     * of the three retries replaces this screen with a fresh instance.
     */
    public LicenseeRenewalMonthlyFragment() {
        // Required empty public constructor
        super(TAG, new DismissOnClick(), new ReloadAfterException(),
                new ReloadAfterFailure(), new ReloadAfterErrorResponse());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_licensee_renewal_monthly, container, false);
        // castId must run first because it assigns the fields that the listener calls below use.
        // sessionCodes must run before the popup because load_exc_dist_dropdown reads fixed_dist.
        castId(view);
        sessionCodes();

        recycler_view_licensee_renewal_monthly.setLayoutManager(new LinearLayoutManager(getContext()));
        img_btn_back_from_licensee_renewal_monthly.setOnClickListener(this);
        btn_filter_licensee_renewal_monthly.setOnClickListener(this);
        // SearchWatcher filters only after showRows has set an adapter; text typed before then
        // changes nothing.
        et_search_licensee_renewal_monthly.addTextChangedListener(new SearchWatcher());

        // The dialog opens on every view creation, so no rows load until a filter has been chosen.
        popup_filter_licensee_renewal_monthly();
        return view;
    }

    private void castId(View view) {
        img_btn_back_from_licensee_renewal_monthly = view.findViewById(R.id.img_btn_back_from_licensee_renewal_monthly);
        btn_filter_licensee_renewal_monthly = view.findViewById(R.id.btn_filter_licensee_renewal_monthly);
        et_search_licensee_renewal_monthly = view.findViewById(R.id.et_search_licensee_renewal_monthly);
        recycler_view_licensee_renewal_monthly = view.findViewById(R.id.recycler_view_licensee_renewal_monthly);
    }

    /**
     * A licensee (01) sees only its own licence (district, range and id fixed); a range officer
     * (12) its district and range; a district officer (05) its district; the state level (03)
     * chooses freely.
     */
    private void sessionCodes() {
        // Example: user type "03" gives "99", which isFixed treats as free, so the district
        // spinner is not locked.
        fixed_dist = fixedDist();
        // RangeCode and LcId are taken as they are for every user type; a null, empty or "null"
        // value leaves that level free under isFixed.
        fixed_range = MISActivity.RangeCode;
        fixed_lic = MISActivity.LcId;
    }

    private void popup_filter_licensee_renewal_monthly() {
        // filterDialog builds a new AlertDialog and rebinds alertDialog and tv_not_found each
        // time, so the spinner fields below point at the newest dialog's views.
        View view = filterDialog(R.layout.filter_licensee_renewal_monthly, R.id.btn_popup_cancel_licensee_renewal);
        pBar_popup_filter_licensee_renewal = view.findViewById(R.id.pBar_popup_filter_licensee_renewal);
        progressBar_cyclic_licensee_renewal = view.findViewById(R.id.progressBar_cyclic_licensee_renewal);
        filter_fin_year_spinner = view.findViewById(R.id.filter_fin_year_spinner);
        filter_payment_mode_spinner = view.findViewById(R.id.filter_payment_mode_spinner);
        filter_lr_exc_dist_spinner = view.findViewById(R.id.filter_lr_exc_dist_spinner);
        filter_lr_exc_range_spinner = view.findViewById(R.id.filter_lr_exc_range_spinner);
        filter_lr_licensee_spinner = view.findViewById(R.id.filter_lr_licensee_spinner);
        Button btn_popup_filter = view.findViewById(R.id.btn_popup_filter_licensee_renewal);

        // A new dialog starts with nothing chosen.
        selected_fin_year = null;
        selected_payment_mode = null;
        selected_dist = null;
        selected_range = null;
        selected_lic = null;

        // The fragment is the single handler for these views; onClick and onItemSelected tell them
        // apart by view id.
        btn_popup_filter.setOnClickListener(this);
        filter_fin_year_spinner.setOnItemSelectedListener(this);
        filter_payment_mode_spinner.setOnItemSelectedListener(this);
        filter_lr_exc_dist_spinner.setOnItemSelectedListener(this);
        filter_lr_exc_range_spinner.setOnItemSelectedListener(this);
        filter_lr_licensee_spinner.setOnItemSelectedListener(this);

        // These three requests start together in no fixed order. The range and licensee lists load
        // only from onItemSelected, after a district or range is picked.
        load_fin_year_dropdown();
        load_payment_mode_dropdown();
        load_exc_dist_dropdown();

        showFilterDialog();
    }

    private void load_fin_year_dropdown() {
        try {
            MISActivity.MisTrackService.getFinYrLRPaymentStatus()
                    .enqueue(new ListCallback<>("fin_year", pBar_popup_filter_licensee_renewal, list -> {
                        finYearClassList = list;
                        // A fixed code of "null" never passes isFixed, so the year spinner is
                        // never preselected or locked.
                        fillSpinner(filter_fin_year_spinner, list, FinYearClass::getFinancial_Year, FinYearClass::getFinancial_Year, "null");
                    }));
        } catch (Exception e) {
            exceptionSnackBar("fin_year ex", e);
        }
    }

    private void load_payment_mode_dropdown() {
        try {
            MISActivity.MisTrackService.getPModeLRPaymentStatus()
                    .enqueue(new ListCallback<>("p_mode", pBar_popup_filter_licensee_renewal, list -> {
                        paymentModeClassList = list;
                        fillSpinner(filter_payment_mode_spinner, list, PaymentModeClass::getRenewalPaymentModeDesc, PaymentModeClass::getRenewalPaymentMode, "null");
                    }));
        } catch (Exception e) {
            exceptionSnackBar("p_mode ex", e);
        }
    }

    private void load_exc_dist_dropdown() {
        try {
            pBar_popup_filter_licensee_renewal.setVisibility(View.VISIBLE);
            // Example: if fixed_dist is "null" or "99", isFixed is false and "99" is sent, so
            // every district is requested.
            MISActivity.MisTrackService.getExcDistLRPaymentStatus(isFixed(fixed_dist) ? fixed_dist : "99")
                    .enqueue(new ListCallback<>("exc_dist", pBar_popup_filter_licensee_renewal, list -> {
                        exciseDistClassList = list;
                        // On a match, fillSpinner selects position index + 1 and locks the
                        // spinner. That selection reaches onItemSelected as position index, which
                        // sets selected_dist and loads the ranges even though the user cannot
                        // change the district.
                        fillSpinner(filter_lr_exc_dist_spinner, list, ExciseDistClass::getDistrict_name, ExciseDistClass::getDistrict_code, fixed_dist);
                    }));
        } catch (Exception e) {
            exceptionSnackBar("exc_dist ex", e);
        }
    }

    private void load_range_dropdown() {
        try {
            pBar_popup_filter_licensee_renewal.setVisibility(View.VISIBLE);
            // This is reached only from a district pick, so selected_dist is set. A free range
            // sends "null" in place of a range code.
            MISActivity.MisTrackService.getExcRangeLRPaymentStatus(selected_dist, isFixed(fixed_range) ? fixed_range : "null")
                    .enqueue(new ListCallback<>("exc_range", pBar_popup_filter_licensee_renewal, list -> {
                        exciseRangeClassList = list;
                        fillSpinner(filter_lr_exc_range_spinner, list, ExciseRangeClass::getRange_desc, ExciseRangeClass::getRange_code, fixed_range);
                    }));
        } catch (Exception e) {
            exceptionSnackBar("exc_range ex", e);
        }
    }

    private void load_licensee_dropdown() {
        try {
            pBar_popup_filter_licensee_renewal.setVisibility(View.VISIBLE);
            // The licensee request is narrowed by the picked district and range, and further by
            // the licence id when that level is fixed.
            MISActivity.MisTrackService.getLicenseeLRPaymentStatus(selected_dist, selected_range, isFixed(fixed_lic) ? fixed_lic : "null")
                    .enqueue(new ListCallback<>("licensee", pBar_popup_filter_licensee_renewal, list -> {
                        licenseeNameIdClassList = list;
                        // The label combines name and id, for example name A with id X shows "A
                        // (X)". The code is the id alone, which is what fixed_lic is matched
                        // against.
                        fillSpinner(filter_lr_licensee_spinner, list, licensee -> licensee.getLiname() + " (" + licensee.getLicensee_id_no() + ")", LicenseeNameIdClass::getLicensee_id_no, fixed_lic);
                    }));
        } catch (Exception e) {
            exceptionSnackBar("licensee ex", e);
        }
    }

    /**
     * Loads the payment mandates of the chosen licensee, financial year and payment mode into the
     * list. With rows the dialog closes; with none it stays open and shows tv_not_found.
     */
    private void load_renewal_payment_status() {
        try {
            // This bar is separate from the dropdown bar. tv_not_found is hidden so that a
            // previous empty answer is not still shown while this one loads.
            progressBar_cyclic_licensee_renewal.setVisibility(View.VISIBLE);
            tv_not_found.setVisibility(View.GONE);
            // The service takes its arguments in the order year, licence id, payment mode.
            MISActivity.MisTrackService.getRenewalPaymentStatus(selected_fin_year, selected_lic, selected_payment_mode)
                    .enqueue(new ListCallback<>("payment_status", progressBar_cyclic_licensee_renewal, list -> showRows(list,
                            et_search_licensee_renewal_monthly, recycler_view_licensee_renewal_monthly,
                            rows -> new RecyclerViewAdapterLicenseeDataCollPaidOrNot(rows, getContext()))));
        } catch (Exception e) {
            exceptionSnackBar("payment_status ex", e);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_btn_back_from_licensee_renewal_monthly:
                // The transaction replaces this fragment and adds nothing to the back stack, so
                // this screen's list and choices are discarded.
                MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new MISFragment(), null).commit();
                break;
            case R.id.btn_filter_licensee_renewal_monthly:
                // Reopening builds a fresh dialog and clears every choice; the rows already shown
                // stay until a new load answers.
                popup_filter_licensee_renewal_monthly();
                break;
            case R.id.btn_popup_filter_licensee_renewal:
                // The checks run in order and report only the first missing choice. District and
                // range need no check of their own, because selected_lic is cleared whenever
                // either of them changes.
                if (selected_fin_year == null) {
                    alertDialogMessage("", "Select Financial Year");
                } else if (selected_payment_mode == null) {
                    alertDialogMessage("", "Select Payment Mode");
                } else if (selected_lic == null) {
                    alertDialogMessage("", "Select Licensee");
                } else {
                    load_renewal_payment_status();
                }
                break;
        }
    }

    /**
     * MaterialSpinner reports the hint as position -1. Choosing a district or range clears and
     * reloads the levels below it.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            switch (parent.getId()) {
                case R.id.filter_fin_year_spinner:
                    // A position of 0 or more exists only after fillSpinner has run, and that
                    // happens after the list is assigned, so the list is set here.
                    selected_fin_year = position == -1 ? null : finYearClassList.get(position).getFinancial_Year();
                    break;
                case R.id.filter_payment_mode_spinner:
                    selected_payment_mode = position == -1 ? null : paymentModeClassList.get(position).getRenewalPaymentMode();
                    break;
                case R.id.filter_lr_exc_dist_spinner:
                    // Both are cleared before branching so a new district never keeps a range or
                    // licence from the old one. The licensee spinner stays hidden until a range is
                    // picked.
                    selected_range = null;
                    selected_lic = null;
                    filter_lr_licensee_spinner.setVisibility(View.GONE);
                    if (position == -1) {
                        // The error appears only when the hint is selected.
                        filter_lr_exc_dist_spinner.setError("Select Excise Dist");
                        selected_dist = null;
                        filter_lr_exc_range_spinner.setVisibility(View.GONE);
                    } else {
                        selected_dist = exciseDistClassList.get(position).getDistrict_code();
                        load_range_dropdown();
                        filter_lr_exc_range_spinner.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.filter_lr_exc_range_spinner:
                    // A new range invalidates the licence chosen under the old one, even when the
                    // range is set back to the hint.
                    selected_lic = null;
                    if (position == -1) {
                        selected_range = null;
                        filter_lr_licensee_spinner.setVisibility(View.GONE);
                    } else {
                        selected_range = exciseRangeClassList.get(position).getRange_code();
                        load_licensee_dropdown();
                        filter_lr_licensee_spinner.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.filter_lr_licensee_spinner:
                    // A locked licensee spinner also passes through here after fillSpinner selects
                    // it, which is how a licensee user gets selected_lic without picking it.
                    selected_lic = position == -1 ? null : licenseeNameIdClassList.get(position).getLicensee_id_no();
                    break;
            }
        } catch (Exception e) {
            // Any exception from the cases above, such as an index outside a list, is reported
            // here instead of crashing the dialog.
            exceptionSnackBar("filter e :", e);
        }
    }

    /**
     * Dialog button handler that only closes the dialog and changes nothing else.
     */
    static class DismissOnClick implements DialogInterface.OnClickListener {
        /**
         * The nested handlers are static, so they hold no reference to the fragment that created
         * them.
         */
        public DismissOnClick() {
        }

        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * Reloads LicenseeRenewalMonthlyFragment as a fresh instance in the MIS container, dropping the
     * current state.
     */
    static class ReloadAfterException implements View.OnClickListener {
        public ReloadAfterException() {
        }

        public void onClick(View v) {
            // A new instance runs onCreateView again, so the filter dialog reopens with freshly
            // read session codes and no choices.
            MISActivity.fragmentManager.beginTransaction()
                    .replace(R.id.mis_frame_layout_container, new LicenseeRenewalMonthlyFragment(), null)
                    .commit();
        }
    }

    /**
     * Reloads LicenseeRenewalMonthlyFragment as a fresh instance in the MIS container, dropping the
     * current state.
     */
    static class ReloadAfterFailure implements View.OnClickListener {
        public ReloadAfterFailure() {
        }

        public void onClick(View v) {
            // This is the reload passed to the superclass as the failure retry.
            MISActivity.fragmentManager.beginTransaction()
                    .replace(R.id.mis_frame_layout_container, new LicenseeRenewalMonthlyFragment(), null)
                    .commit();
        }
    }

    /**
     * Reloads LicenseeRenewalMonthlyFragment as a fresh instance in the MIS container, dropping the
     * current state.
     */
    static class ReloadAfterErrorResponse implements View.OnClickListener {
        public ReloadAfterErrorResponse() {
        }

        public void onClick(View v) {
            // This is the reload passed to the superclass as the error-response retry.
            MISActivity.fragmentManager.beginTransaction()
                    .replace(R.id.mis_frame_layout_container, new LicenseeRenewalMonthlyFragment(), null)
                    .commit();
        }
    }
}
