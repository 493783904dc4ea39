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

import com.QuareTo.LTSWB.Models.BudgetYearClass;
import com.QuareTo.LTSWB.Models.Licensee_Category_Status_Class;
import com.QuareTo.LTSWB.Models.TimePeriodClass;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.ViewAdapter.RecycleViewAdapterRenewalStatus;
import com.google.android.material.snackbar.Snackbar;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Licence renewal status per district for a licensee category, budget year and renewal period:
 * licensee counts by renewal stage and the fees collected, manual and online. A filter dialog picks
 * the three; the time periods are loaded for the chosen category and budget year. The list can
 * then be searched by district. Listeners are lambdas or named classes: the
 * LicenseeRenewalDistWiseFragment$N files beside this one are the dialog's OK button and the three
 * Retry actions.
 */
public class LicenseeRenewalDistWiseFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private static final String TAG = "LicenseeRenewalDistWise";

    private ImageButton img_btn_back_from_licensee_renewal_dist_wise;
    private Button btn_filter_licensee_renewal_dist_wise;
    private EditText et_search_licensee_renewal_dist_wise;
    private RecyclerView recycler_view_licensee_renewal_dist_wise;
    private RecycleViewAdapterRenewalStatus recycleViewAdapterRenewalStatus;

    private AlertDialog alertDialog;
    private ProgressBar pBar_popup_filter_renewal_dist_wise, progressBar_cyclic_renewal_dist_wise;
    private TextView tv_not_found;
    private MaterialSpinner filter_lic_cat_spinner, filter_budget_year_spinner, filter_time_period_spinner;

    private List<Licensee_Category_Status_Class> licenseeCategoryStatusClassList;
    private List<BudgetYearClass> budgetYearClassList;
    private List<TimePeriodClass> timePeriodClassList;

    /**
     * Values picked in the dialog; null while a spinner shows its hint.
     */
    private String selected_lic_cat, selected_budget_year, selected_time_period;

    public LicenseeRenewalDistWiseFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_licensee_renewal_dist_wise, container, false);
        castId(view);

        recycler_view_licensee_renewal_dist_wise.setLayoutManager(new LinearLayoutManager(getContext()));
        img_btn_back_from_licensee_renewal_dist_wise.setOnClickListener(this);
        btn_filter_licensee_renewal_dist_wise.setOnClickListener(this);
        et_search_licensee_renewal_dist_wise.addTextChangedListener(new SearchWatcher());

        popup_filter_licensee_renewal_dist_wise();
        return view;
    }

    private void castId(View view) {
        img_btn_back_from_licensee_renewal_dist_wise = view.findViewById(R.id.img_btn_back_from_licensee_renewal_dist_wise);
        btn_filter_licensee_renewal_dist_wise = view.findViewById(R.id.btn_filter_licensee_renewal_dist_wise);
        et_search_licensee_renewal_dist_wise = view.findViewById(R.id.et_search_licensee_renewal_dist_wise);
        recycler_view_licensee_renewal_dist_wise = view.findViewById(R.id.recycler_view_licensee_renewal_dist_wise);
    }

    private void fillSpinner(MaterialSpinner spinner, List<String> labels) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    private void popup_filter_licensee_renewal_dist_wise() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.filter_licensee_renewal_dist_wise, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setView(view);
        alertDialog = builder.create();

        tv_not_found = view.findViewById(R.id.tv_not_found);
        pBar_popup_filter_renewal_dist_wise = view.findViewById(R.id.pBar_popup_filter_renewal_dist_wise);
        progressBar_cyclic_renewal_dist_wise = view.findViewById(R.id.progressBar_cyclic_renewal_dist_wise);
        filter_lic_cat_spinner = view.findViewById(R.id.filter_lic_cat_spinner);
        filter_budget_year_spinner = view.findViewById(R.id.filter_budget_year_spinner);
        filter_time_period_spinner = view.findViewById(R.id.filter_time_period_spinner);
        Button btn_popup_filter = view.findViewById(R.id.btn_popup_filter_renewal_dist_wise);
        Button btn_popup_cancel = view.findViewById(R.id.btn_popup_cancel_renewal_dist_wise);

        // A new dialog starts with nothing chosen.
        selected_lic_cat = null;
        selected_budget_year = null;
        selected_time_period = null;

        btn_popup_filter.setOnClickListener(this);
        btn_popup_cancel.setOnClickListener(v -> alertDialog.dismiss());
        filter_lic_cat_spinner.setOnItemSelectedListener(this);
        filter_budget_year_spinner.setOnItemSelectedListener(this);
        filter_time_period_spinner.setOnItemSelectedListener(this);

        load_lic_cat_dropdown();
        load_budget_year_dropdown();

        alertDialog.setCancelable(false);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog.show();
    }

    private void load_lic_cat_dropdown() {
        try {
            MISActivity.MisTrackService.getLicCatLRCount()
                    .enqueue(new ListCallback<>("lic_cat", pBar_popup_filter_renewal_dist_wise, list -> {
                        licenseeCategoryStatusClassList = list;
                        List<String> labels = new ArrayList<>();
                        for (Licensee_Category_Status_Class category : list) {
                            labels.add(category.getLicensee_cat_desc());
                        }
                        fillSpinner(filter_lic_cat_spinner, labels);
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
                        List<String> labels = new ArrayList<>();
                        for (BudgetYearClass budgetYear : list) {
                            labels.add(budgetYear.getBudgetYearDesc());
                        }
                        fillSpinner(filter_budget_year_spinner, labels);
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
            selected_time_period = null;
            if (selected_lic_cat == null || selected_budget_year == null) {
                filter_time_period_spinner.setVisibility(View.GONE);
                return;
            }
            filter_time_period_spinner.setVisibility(View.VISIBLE);
            pBar_popup_filter_renewal_dist_wise.setVisibility(View.VISIBLE);
            MISActivity.MisTrackService.getPeriodLRCount(selected_lic_cat, selected_budget_year)
                    .enqueue(new ListCallback<>("period", pBar_popup_filter_renewal_dist_wise, list -> {
                        timePeriodClassList = list;
                        List<String> labels = new ArrayList<>();
                        for (TimePeriodClass timePeriod : list) {
                            labels.add(timePeriod.getRenewalDate() + " to " + timePeriod.getRenewalToDate());
                        }
                        fillSpinner(filter_time_period_spinner, labels);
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
            progressBar_cyclic_renewal_dist_wise.setVisibility(View.VISIBLE);
            tv_not_found.setVisibility(View.GONE);
            MISActivity.MisTrackService.getDistWiseLRCount(selected_lic_cat, selected_budget_year, selected_time_period)
                    .enqueue(new ListCallback<>("dist_wise", progressBar_cyclic_renewal_dist_wise, list -> {
                        et_search_licensee_renewal_dist_wise.setText("");
                        if (list.size() > 0) {
                            alertDialog.dismiss();
                            recycleViewAdapterRenewalStatus = new RecycleViewAdapterRenewalStatus(list, getContext());
                            recycler_view_licensee_renewal_dist_wise.setAdapter(recycleViewAdapterRenewalStatus);
                        } else {
                            recycleViewAdapterRenewalStatus = null;
                            recycler_view_licensee_renewal_dist_wise.setAdapter(null);
                            tv_not_found.setVisibility(View.VISIBLE);
                        }
                    }));
        } catch (Exception e) {
            exceptionSnackBar("dist_wise ex", e);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_btn_back_from_licensee_renewal_dist_wise:
                MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new MISFragment(), null).commit();
                break;
            case R.id.btn_filter_licensee_renewal_dist_wise:
                popup_filter_licensee_renewal_dist_wise();
                break;
            case R.id.btn_popup_filter_renewal_dist_wise:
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
                    selected_lic_cat = position == -1 ? null : licenseeCategoryStatusClassList.get(position).getLicensee_cat_code();
                    load_time_period_dropdown();
                    break;
                case R.id.filter_budget_year_spinner:
                    selected_budget_year = position == -1 ? null : budgetYearClassList.get(position).getBudgetYear();
                    load_time_period_dropdown();
                    break;
                case R.id.filter_time_period_spinner:
                    selected_time_period = position == -1 ? null : timePeriodClassList.get(position).getStrvalue();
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
        builder.setNegativeButton("OK", new LicenseeRenewalDistWiseFragment$7());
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
                        .setAction("Retry", new LicenseeRenewalDistWiseFragment$8());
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
                        .setAction("Retry", new LicenseeRenewalDistWiseFragment$9());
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
                        .setAction("Retry", new LicenseeRenewalDistWiseFragment$10());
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
     * Filters the shown list by the typed district name.
     */
    private class SearchWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (recycleViewAdapterRenewalStatus != null) {
                recycleViewAdapterRenewalStatus.getFilter().filter(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
