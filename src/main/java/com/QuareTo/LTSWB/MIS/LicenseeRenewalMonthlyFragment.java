package com.QuareTo.LTSWB.MIS;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.LTSWB.Models.ExciseDistClass;
import com.QuareTo.LTSWB.Models.ExciseRangeClass;
import com.QuareTo.LTSWB.Models.FinYearClass;
import com.QuareTo.LTSWB.Models.LicenseeNameIdClass;
import com.QuareTo.LTSWB.Models.PaymentModeClass;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.ViewAdapter.RecyclerViewAdapterLicenseeDataCollPaidOrNot;
import com.google.android.material.snackbar.Snackbar;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Renewal fee payments of one licensee, one row per payment mandate (month, quarter or year) of a
 * financial year and payment mode, marked paid or unpaid; a row expands to its challans. A filter
 * dialog picks the financial year, the payment mode and the licensee (through excise district and
 * range); a licensee's own licence, and an officer's district and range, are preselected there
 * and locked. The list can then be searched by month. Listeners are lambdas or named classes: the
 * LicenseeRenewalMonthlyFragment$N files beside this one are the dialog's OK button and the three
 * Retry actions.
 */
public class LicenseeRenewalMonthlyFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private static final String TAG = "LicenseeRenewalMonthlyF";

    private ImageButton img_btn_back_from_licensee_renewal_monthly;
    private Button btn_filter_licensee_renewal_monthly;
    private EditText et_search_licensee_renewal_monthly;
    private RecyclerView recycler_view_licensee_renewal_monthly;
    private RecyclerViewAdapterLicenseeDataCollPaidOrNot recyclerViewAdapterLicenseeDataCollPaidOrNot;

    private AlertDialog alertDialog;
    private ProgressBar pBar_popup_filter_licensee_renewal, progressBar_cyclic_licensee_renewal;
    private TextView tv_not_found;
    private MaterialSpinner filter_fin_year_spinner, filter_payment_mode_spinner, filter_lr_exc_dist_spinner,
            filter_lr_exc_range_spinner, filter_lr_licensee_spinner;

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

    public LicenseeRenewalMonthlyFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_licensee_renewal_monthly, container, false);
        castId(view);
        sessionCodes();

        recycler_view_licensee_renewal_monthly.setLayoutManager(new LinearLayoutManager(getContext()));
        img_btn_back_from_licensee_renewal_monthly.setOnClickListener(this);
        btn_filter_licensee_renewal_monthly.setOnClickListener(this);
        et_search_licensee_renewal_monthly.addTextChangedListener(new SearchWatcher());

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
        String type = MISActivity.SessionUserTypeCode;
        if (type.equals("01")) {
            fixed_dist = MISActivity.LcOffDstCode;
        } else if (type.equals("03")) {
            fixed_dist = "99";
        } else {
            fixed_dist = MISActivity.SessionDistCode;
        }
        fixed_range = MISActivity.RangeCode;
        fixed_lic = MISActivity.LcId;
    }

    private static boolean isFixed(String code) {
        return code != null && !code.isEmpty() && !code.equals("null") && !code.equals("99");
    }

    /**
     * Fills a hinted spinner with the labels; when the level is fixed, selects the row with that
     * code (position + 1, after the hint) and locks the spinner.
     */
    private void fillSpinner(MaterialSpinner spinner, List<String> labels, List<String> codes, String fixedCode) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setEnabled(true);
        if (isFixed(fixedCode)) {
            int index = codes.indexOf(fixedCode);
            if (index >= 0) {
                spinner.setSelection(index + 1);
                spinner.setEnabled(false);
            }
        }
    }

    private void popup_filter_licensee_renewal_monthly() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.filter_licensee_renewal_monthly, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setView(view);
        alertDialog = builder.create();

        tv_not_found = view.findViewById(R.id.tv_not_found);
        pBar_popup_filter_licensee_renewal = view.findViewById(R.id.pBar_popup_filter_licensee_renewal);
        progressBar_cyclic_licensee_renewal = view.findViewById(R.id.progressBar_cyclic_licensee_renewal);
        filter_fin_year_spinner = view.findViewById(R.id.filter_fin_year_spinner);
        filter_payment_mode_spinner = view.findViewById(R.id.filter_payment_mode_spinner);
        filter_lr_exc_dist_spinner = view.findViewById(R.id.filter_lr_exc_dist_spinner);
        filter_lr_exc_range_spinner = view.findViewById(R.id.filter_lr_exc_range_spinner);
        filter_lr_licensee_spinner = view.findViewById(R.id.filter_lr_licensee_spinner);
        Button btn_popup_filter = view.findViewById(R.id.btn_popup_filter_licensee_renewal);
        Button btn_popup_cancel = view.findViewById(R.id.btn_popup_cancel_licensee_renewal);

        // A new dialog starts with nothing chosen.
        selected_fin_year = null;
        selected_payment_mode = null;
        selected_dist = null;
        selected_range = null;
        selected_lic = null;

        btn_popup_filter.setOnClickListener(this);
        btn_popup_cancel.setOnClickListener(v -> alertDialog.dismiss());
        filter_fin_year_spinner.setOnItemSelectedListener(this);
        filter_payment_mode_spinner.setOnItemSelectedListener(this);
        filter_lr_exc_dist_spinner.setOnItemSelectedListener(this);
        filter_lr_exc_range_spinner.setOnItemSelectedListener(this);
        filter_lr_licensee_spinner.setOnItemSelectedListener(this);

        load_fin_year_dropdown();
        load_payment_mode_dropdown();
        load_exc_dist_dropdown();

        alertDialog.setCancelable(false);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog.show();
    }

    private void load_fin_year_dropdown() {
        try {
            MISActivity.MisTrackService.getFinYrLRPaymentStatus()
                    .enqueue(new ListCallback<>("fin_year", pBar_popup_filter_licensee_renewal, list -> {
                        finYearClassList = list;
                        List<String> labels = new ArrayList<>();
                        for (FinYearClass finYear : list) {
                            labels.add(finYear.getFinancial_Year());
                        }
                        fillSpinner(filter_fin_year_spinner, labels, labels, "null");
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
                        List<String> labels = new ArrayList<>();
                        List<String> codes = new ArrayList<>();
                        for (PaymentModeClass paymentMode : list) {
                            labels.add(paymentMode.getRenewalPaymentModeDesc());
                            codes.add(paymentMode.getRenewalPaymentMode());
                        }
                        fillSpinner(filter_payment_mode_spinner, labels, codes, "null");
                    }));
        } catch (Exception e) {
            exceptionSnackBar("p_mode ex", e);
        }
    }

    private void load_exc_dist_dropdown() {
        try {
            pBar_popup_filter_licensee_renewal.setVisibility(View.VISIBLE);
            MISActivity.MisTrackService.getExcDistLRPaymentStatus(isFixed(fixed_dist) ? fixed_dist : "99")
                    .enqueue(new ListCallback<>("exc_dist", pBar_popup_filter_licensee_renewal, list -> {
                        exciseDistClassList = list;
                        List<String> labels = new ArrayList<>();
                        List<String> codes = new ArrayList<>();
                        for (ExciseDistClass dist : list) {
                            labels.add(dist.getDistrict_name());
                            codes.add(dist.getDistrict_code());
                        }
                        fillSpinner(filter_lr_exc_dist_spinner, labels, codes, fixed_dist);
                    }));
        } catch (Exception e) {
            exceptionSnackBar("exc_dist ex", e);
        }
    }

    private void load_range_dropdown() {
        try {
            pBar_popup_filter_licensee_renewal.setVisibility(View.VISIBLE);
            MISActivity.MisTrackService.getExcRangeLRPaymentStatus(selected_dist, isFixed(fixed_range) ? fixed_range : "null")
                    .enqueue(new ListCallback<>("exc_range", pBar_popup_filter_licensee_renewal, list -> {
                        exciseRangeClassList = list;
                        List<String> labels = new ArrayList<>();
                        List<String> codes = new ArrayList<>();
                        for (ExciseRangeClass range : list) {
                            labels.add(range.getRange_desc());
                            codes.add(range.getRange_code());
                        }
                        fillSpinner(filter_lr_exc_range_spinner, labels, codes, fixed_range);
                    }));
        } catch (Exception e) {
            exceptionSnackBar("exc_range ex", e);
        }
    }

    private void load_licensee_dropdown() {
        try {
            pBar_popup_filter_licensee_renewal.setVisibility(View.VISIBLE);
            MISActivity.MisTrackService.getLicenseeLRPaymentStatus(selected_dist, selected_range, isFixed(fixed_lic) ? fixed_lic : "null")
                    .enqueue(new ListCallback<>("licensee", pBar_popup_filter_licensee_renewal, list -> {
                        licenseeNameIdClassList = list;
                        List<String> labels = new ArrayList<>();
                        List<String> codes = new ArrayList<>();
                        for (LicenseeNameIdClass licensee : list) {
                            labels.add(licensee.getLiname() + " (" + licensee.getLicensee_id_no() + ")");
                            codes.add(licensee.getLicensee_id_no());
                        }
                        fillSpinner(filter_lr_licensee_spinner, labels, codes, fixed_lic);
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
            progressBar_cyclic_licensee_renewal.setVisibility(View.VISIBLE);
            tv_not_found.setVisibility(View.GONE);
            MISActivity.MisTrackService.getRenewalPaymentStatus(selected_fin_year, selected_lic, selected_payment_mode)
                    .enqueue(new ListCallback<>("payment_status", progressBar_cyclic_licensee_renewal, list -> {
                        et_search_licensee_renewal_monthly.setText("");
                        if (list.size() > 0) {
                            alertDialog.dismiss();
                            recyclerViewAdapterLicenseeDataCollPaidOrNot = new RecyclerViewAdapterLicenseeDataCollPaidOrNot(list, getContext());
                            recycler_view_licensee_renewal_monthly.setAdapter(recyclerViewAdapterLicenseeDataCollPaidOrNot);
                        } else {
                            recyclerViewAdapterLicenseeDataCollPaidOrNot = null;
                            recycler_view_licensee_renewal_monthly.setAdapter(null);
                            tv_not_found.setVisibility(View.VISIBLE);
                        }
                    }));
        } catch (Exception e) {
            exceptionSnackBar("payment_status ex", e);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_btn_back_from_licensee_renewal_monthly:
                MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new MISFragment(), null).commit();
                break;
            case R.id.btn_filter_licensee_renewal_monthly:
                popup_filter_licensee_renewal_monthly();
                break;
            case R.id.btn_popup_filter_licensee_renewal:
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
                    selected_fin_year = position == -1 ? null : finYearClassList.get(position).getFinancial_Year();
                    break;
                case R.id.filter_payment_mode_spinner:
                    selected_payment_mode = position == -1 ? null : paymentModeClassList.get(position).getRenewalPaymentMode();
                    break;
                case R.id.filter_lr_exc_dist_spinner:
                    selected_range = null;
                    selected_lic = null;
                    filter_lr_licensee_spinner.setVisibility(View.GONE);
                    if (position == -1) {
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
                    selected_lic = position == -1 ? null : licenseeNameIdClassList.get(position).getLicensee_id_no();
                    break;
            }
        } catch (Exception e) {
            exceptionSnackBar("filter e :", e);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    private void alertDialogMessage(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setNegativeButton("OK", new LicenseeRenewalMonthlyFragment$11());
        builder.create().show();
    }

    public void SnackBarMessage(String msg) {
        try {
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.mis_frame_layout_container), msg, Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
                snackbar.show();
                bottom(snackbar);
            } else {
                Log.d(TAG, "SnackBarMessage: " + msg);
            }
        } catch (Exception e) {
            Log.d(TAG, "SnackBarMessage: " + e);
        }
    }

    public void exceptionSnackBar(String msg, Exception e) {
        try {
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.mis_frame_layout_container), "Exc: " + msg + e.getMessage(), Snackbar.LENGTH_INDEFINITE)
                        .setTextColor(Color.parseColor("#FFFFFF"))
                        .setActionTextColor(Color.parseColor("#FFFFFF"))
                        .setAction("Retry", new LicenseeRenewalMonthlyFragment$12());
                snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
                snackbar.show();
                bottom(snackbar);
            } else {
                Log.d(TAG, "Exception " + msg + e.getMessage());
            }
        } catch (Exception exe) {
            Log.d(TAG, "exceptionSnackBar: " + exe);
        }
    }

    public void onFailureSnackBar(String msg, Throwable t) {
        try {
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.mis_frame_layout_container), "Failure: " + msg + t.getMessage(), Snackbar.LENGTH_INDEFINITE)
                        .setTextColor(Color.parseColor("#FFFFFF"))
                        .setActionTextColor(Color.parseColor("#FFFFFF"))
                        .setAction("Retry", new LicenseeRenewalMonthlyFragment$13());
                snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
                snackbar.show();
                bottom(snackbar);
            } else {
                Log.d(TAG, "onFailure" + msg + t.getMessage());
            }
        } catch (Exception e) {
            Log.d(TAG, "onFailureSnackBar: " + e);
        }
    }

    public void responseSnackBar(String msg, Response<?> response) {
        try {
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.mis_frame_layout_container), "Res: " + msg + response.errorBody().source().toString(), Snackbar.LENGTH_INDEFINITE)
                        .setTextColor(Color.parseColor("#FFFFFF"))
                        .setActionTextColor(Color.parseColor("#FFFFFF"))
                        .setAction("Retry", new LicenseeRenewalMonthlyFragment$14());
                snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
                snackbar.show();
                bottom(snackbar);
            } else {
                Log.d(TAG, "Response" + msg + response.message());
            }
        } catch (Exception e) {
            Log.d(TAG, "responseSnackBar: " + e);
        }
    }

    private static void bottom(Snackbar snackbar) {
        View snackBarView = snackbar.getView();
        FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) snackBarView.getLayoutParams();
        par.gravity = Gravity.BOTTOM;
        snackBarView.setLayoutParams(par);
    }

    /**
     * Receives the rows of a successful answer.
     */
    private interface ListReceiver<T> {
        void receive(List<T> list);
    }

    /**
     * Answer of a list request: on success hides the given progress bar and hands the rows on; a
     * null body, an error status, a failure or an exception while showing the rows each show
     * their snackbar.
     */
    private class ListCallback<T> implements Callback<List<T>> {
        private final String label;
        private final ProgressBar progressBar;
        private final ListReceiver<T> receiver;

        ListCallback(String label, ProgressBar progressBar, ListReceiver<T> receiver) {
            this.label = label;
            this.progressBar = progressBar;
            this.receiver = receiver;
        }

        @Override
        public void onResponse(@NotNull Call<List<T>> call, @NotNull Response<List<T>> response) {
            try {
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    if (response.body() != null) {
                        receiver.receive(response.body());
                    } else {
                        SnackBarMessage(label + "Null");
                    }
                } else {
                    responseSnackBar(label + " res ", response);
                }
            } catch (Exception e) {
                exceptionSnackBar(label + " e ", e);
            }
        }

        @Override
        public void onFailure(@NotNull Call<List<T>> call, @NotNull Throwable t) {
            progressBar.setVisibility(View.GONE);
            onFailureSnackBar(label + " t ", t);
        }
    }

    /**
     * Filters the shown list by the typed month name.
     */
    private class SearchWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (recyclerViewAdapterLicenseeDataCollPaidOrNot != null) {
                recyclerViewAdapterLicenseeDataCollPaidOrNot.getFilter().filter(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
