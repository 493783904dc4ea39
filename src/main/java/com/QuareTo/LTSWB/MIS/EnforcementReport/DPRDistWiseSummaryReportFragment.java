package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.app.DatePickerDialog;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.LTSWB.MIS.DailyPreventiveRaidsReportFragment;
import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.Models.DPRDistWiseRadeDateClass;
import com.QuareTo.LTSWB.Models.ExciseDistClass;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.ViewAdapter.RecyclerViewAdapterDPRRadeDate;
import com.google.android.material.snackbar.Snackbar;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Daily preventive raids, date-wise spot raids: the dates on which raids took place in the chosen
 * district between two dates; tapping a date shows its raided spots (the adapter does that). The
 * district spinner is preset from the MIS session code; the list can be searched by date.
 * Listeners are lambdas or named classes, because the numbered pieces
 * DPRDistWiseSummaryReportFragment$6..$11 live beside this class.
 */
public class DPRDistWiseSummaryReportFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private static final String TAG = "DPRDistWiseSummaryRepor";

    private ImageButton img_btn_back_from_report;
    private EditText et_fromDate, et_ToDate, et_search_report;
    private Spinner sp_exc_dist;
    private Button btn_show_report;
    private ProgressBar progressBar_report;
    private TextView tv_not_found_report;
    private RecyclerView recycler_view_report;

    private List<ExciseDistClass> exciseDistClassList;
    private String[] exc_dist_array_string;

    private List<DPRDistWiseRadeDateClass> dprDistWiseRadeDateClassList;
    private RecyclerViewAdapterDPRRadeDate adapter;

    private String selected_dist_code;
    private String fDateDefault = "", tDateDefault = "";

    public DPRDistWiseSummaryReportFragment() {
        // Required empty public constructor
    }

    private void castId(View view) {
        img_btn_back_from_report = view.findViewById(R.id.img_btn_back_from_report);
        et_fromDate = view.findViewById(R.id.et_fromDate);
        et_ToDate = view.findViewById(R.id.et_ToDate);
        et_search_report = view.findViewById(R.id.et_search_report);
        sp_exc_dist = view.findViewById(R.id.sp_exc_dist);
        btn_show_report = view.findViewById(R.id.btn_show_report);
        progressBar_report = view.findViewById(R.id.progressBar_report);
        tv_not_found_report = view.findViewById(R.id.tv_not_found_report);
        recycler_view_report = view.findViewById(R.id.recycler_view_report);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dprdist_wise_summary_report, container, false);
        castId(view);

        defaultDateSet();
        et_fromDate.setText(fDateDefault);
        et_ToDate.setText(tDateDefault);

        recycler_view_report.setLayoutManager(new LinearLayoutManager(getContext()));

        load_exc_dist_dropdown();

        img_btn_back_from_report.setOnClickListener(this);
        et_fromDate.setOnClickListener(this);
        et_ToDate.setOnClickListener(this);
        btn_show_report.setOnClickListener(this);
        sp_exc_dist.setOnItemSelectedListener(this);
        et_search_report.addTextChangedListener(new SearchWatcher());

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_fromDate:
                FromDatePick(v);
                break;
            case R.id.et_ToDate:
                ToDatePick(v);
                break;
            case R.id.btn_show_report:
                showReport();
                break;
            case R.id.img_btn_back_from_report:
                MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new DailyPreventiveRaidsReportFragment(), null).commit();
                break;
        }
    }

    /**
     * Checks the two dates (both given, To not before From, at most 31 days apart) and the
     * district, then asks for the raid dates with the dates in dd-MM-yyyy.
     */
    private void showReport() {
        String fDate = et_fromDate.getText().toString().trim();
        String tDate = et_ToDate.getText().toString().trim();
        if (fDate.isEmpty() || tDate.isEmpty()) {
            alertDialogMessage("", "Select From Date and To Date");
            return;
        }
        try {
            int dayDiff = DayDiff(fDate, tDate);
            if (dayDiff < 0) {
                alertDialogMessage("", "From Date can not be greater than To date");
            } else if (dayDiff > 31) {
                alertDialogMessage("", "Date range can not be greater than 31 days");
            } else if (selected_dist_code == null) {
                Toast.makeText(getContext(), "Select excise district", Toast.LENGTH_SHORT).show();
            } else {
                loadReportList(fDate.replaceAll("/", "-"), tDate.replaceAll("/", "-"));
            }
        } catch (ParseException e) {
            Log.d(TAG, "showReport: " + e.getMessage());
        }
    }

    private void load_exc_dist_dropdown() {
        try {
            progressBar_report.setVisibility(View.VISIBLE);
            Call<List<ExciseDistClass>> call = MISActivity.MisTrackService.getExcDistSpotRaid(MISActivity.SessionDistCode);
            call.enqueue(new DistCallback());
        } catch (Exception e) {
            exceptionSnackBar("exc_dist ex", e);
        }
    }

    private void loadReportList(String fDate, String tDate) {
        try {
            progressBar_report.setVisibility(View.VISIBLE);
            Call<List<DPRDistWiseRadeDateClass>> call = MISActivity.MisTrackService.getSpotRaidDateList(fDate, tDate, selected_dist_code);
            call.enqueue(new ReportCallback());
        } catch (Exception e) {
            exceptionSnackBar("spot_raid ex", e);
        }
    }

    /**
     * Puts the names into the spinner, index-aligned with the list, and selects the entry whose
     * code is the session's own code (the first entry when none matches).
     */
    private void fillSpinner(Spinner spinner, String[] names, int selection) {
        if (getContext() == null) {
            // the answer came after the user left this screen
            return;
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, names);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setSelection(selection);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            switch (adapterView.getId()) {
                case R.id.sp_exc_dist:
                    selected_dist_code = exciseDistClassList.get(position).getDistrict_code();
                    break;
            }
        } catch (Exception e) {
            exceptionSnackBar("select e :", e);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    private class DistCallback implements Callback<List<ExciseDistClass>> {
        @Override
        public void onResponse(Call<List<ExciseDistClass>> call, Response<List<ExciseDistClass>> response) {
            if (response.body() != null) {
                if (response.isSuccessful()) {
                    progressBar_report.setVisibility(View.GONE);
                    exciseDistClassList = response.body();
                    exc_dist_array_string = new String[exciseDistClassList.size()];
                    int selection = 0;
                    for (int i = 0; i < exciseDistClassList.size(); i++) {
                        exc_dist_array_string[i] = exciseDistClassList.get(i).getDistrict_name();
                        if (MISActivity.SessionDistCode.equals(exciseDistClassList.get(i).getDistrict_code())) {
                            selection = i;
                        }
                    }
                    fillSpinner(sp_exc_dist, exc_dist_array_string, selection);
                } else {
                    responseSnackBar("exc_dist res", response);
                }
            } else {
                SnackBarMessage("exc_dist Null");
            }
        }

        @Override
        public void onFailure(Call<List<ExciseDistClass>> call, Throwable t) {
            onFailureSnackBar("exc_dist t", t);
        }
    }

    private class ReportCallback implements Callback<List<DPRDistWiseRadeDateClass>> {
        @Override
        public void onResponse(Call<List<DPRDistWiseRadeDateClass>> call, Response<List<DPRDistWiseRadeDateClass>> response) {
            if (response.body() != null) {
                if (response.isSuccessful()) {
                    progressBar_report.setVisibility(View.GONE);
                    dprDistWiseRadeDateClassList = response.body();
                    if (dprDistWiseRadeDateClassList.size() > 0) {
                        adapter = new RecyclerViewAdapterDPRRadeDate(dprDistWiseRadeDateClassList, getActivity());
                        recycler_view_report.setAdapter(adapter);
                        tv_not_found_report.setVisibility(View.GONE);
                        // a search typed before the answer applies to the new rows too
                        String query = et_search_report.getText().toString();
                        if (!query.isEmpty()) {
                            adapter.getFilter().filter(query.toLowerCase());
                        }
                    } else {
                        adapter = null;
                        recycler_view_report.setAdapter(null);
                        tv_not_found_report.setVisibility(View.VISIBLE);
                    }
                } else {
                    responseSnackBar("spot_raid res", response);
                }
            } else {
                SnackBarMessage("spot_raid Null");
            }
        }

        @Override
        public void onFailure(Call<List<DPRDistWiseRadeDateClass>> call, Throwable t) {
            onFailureSnackBar("spot_raid t", t);
        }
    }

    /**
     * Passes the search text to the adapter's filter on the raid date as shown.
     */
    private class SearchWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (adapter != null) {
                adapter.getFilter().filter(s.toString().toLowerCase());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private void FromDatePick(View v) {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DPRDistWiseSummaryReportFragment$6(v),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setCancelable(false);
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        datePickerDialog.show();
    }

    private void ToDatePick(View v) {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DPRDistWiseSummaryReportFragment$7(v),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setCancelable(false);
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * To is today, From one month earlier, both dd/MM/yyyy.
     */
    private void defaultDateSet() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Calendar c = Calendar.getInstance();
        tDateDefault = sdf.format(c.getTime());
        c.add(Calendar.MONTH, -1);
        fDateDefault = sdf.format(c.getTime());
    }

    /**
     * Whole days from d1 to d2 (dd/MM/yyyy); negative when d2 is earlier.
     */
    private int DayDiff(String d1, String d2) throws ParseException {
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Date sDate = sdf.parse(d1);
        Date eDate = sdf.parse(d2);
        long differenceInMillis = eDate.getTime() - sDate.getTime();
        return (int) Math.round(differenceInMillis / (1000.0 * 60 * 60 * 24));
    }

    private void alertDialogMessage(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setNegativeButton("OK", new DPRDistWiseSummaryReportFragment$8());
        builder.create().show();
    }

    public void SnackBarMessage(String msg) {
        try {
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.mis_frame_layout_container), msg, Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
                snackbar.show();
                View snackBarView = snackbar.getView();
                FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) snackBarView.getLayoutParams();
                par.gravity = Gravity.BOTTOM;
                snackBarView.setLayoutParams(par);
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
                        .setAction("Retry", new DPRDistWiseSummaryReportFragment$9());
                snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
                snackbar.show();
                View snackBarView = snackbar.getView();
                FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) snackBarView.getLayoutParams();
                par.gravity = Gravity.BOTTOM;
                snackBarView.setLayoutParams(par);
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
                        .setAction("Retry", new DPRDistWiseSummaryReportFragment$10());
                snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
                snackbar.show();
                View snackBarView = snackbar.getView();
                FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) snackBarView.getLayoutParams();
                par.gravity = Gravity.BOTTOM;
                snackBarView.setLayoutParams(par);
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
                        .setAction("Retry", new DPRDistWiseSummaryReportFragment$11());
                snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
                snackbar.show();
                View snackBarView = snackbar.getView();
                FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) snackBarView.getLayoutParams();
                par.gravity = Gravity.BOTTOM;
                snackBarView.setLayoutParams(par);
            } else {
                Log.d(TAG, "Response" + msg + response.message());
            }
        } catch (Exception e) {
            Log.d(TAG, "responseSnackBar: " + e);
        }
    }
}
