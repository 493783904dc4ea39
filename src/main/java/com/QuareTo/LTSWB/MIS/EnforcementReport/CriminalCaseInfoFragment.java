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

import com.QuareTo.LTSWB.MIS.DailyccisReportFragment;
import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.Models.CriminalCaseInfoClass;
import com.QuareTo.LTSWB.Models.ExciseDistClass;
import com.QuareTo.LTSWB.Models.ExciseRangeClass;
import com.QuareTo.LTSWB.Models.ExciseStationClass;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.ViewAdapter.RecyclerViewAdapterCriminalCaseInfo;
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
 * Criminal case information (CCIS): cases registered between two dates in the chosen excise
 * district, range and station. The three spinners are preset from the MIS session codes; the
 * list can be searched by case status. Listeners are lambdas or named classes, because the
 * numbered pieces CriminalCaseInfoFragment$8..$13 live beside this class.
 */
public class CriminalCaseInfoFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private static final String TAG = "CriminalCaseInfoFragmen";

    private ImageButton img_btn_back_from_report;
    private EditText et_fromDate, et_ToDate, et_search_report;
    private Spinner sp_exc_dist, sp_exc_range, sp_exc_circle;
    private Button btn_show_report;
    private ProgressBar progressBar_report;
    private TextView tv_not_found_report;
    private RecyclerView recycler_view_report;

    private List<ExciseDistClass> exciseDistClassList;
    private String[] exc_dist_array_string;
    private List<ExciseRangeClass> exciseRangeClassList;
    private String[] exc_range_array_string;
    private List<ExciseStationClass> exciseStationClassList;
    private String[] exc_station_array_string;

    private List<CriminalCaseInfoClass> criminalCaseInfoClassList;
    private RecyclerViewAdapterCriminalCaseInfo adapter;

    private String selected_dist_code, selected_range_code, selected_circle_code;
    private String fDateDefault = "", tDateDefault = "";

    public CriminalCaseInfoFragment() {
        // Required empty public constructor
    }

    private void castId(View view) {
        img_btn_back_from_report = view.findViewById(R.id.img_btn_back_from_report);
        et_fromDate = view.findViewById(R.id.et_fromDate);
        et_ToDate = view.findViewById(R.id.et_ToDate);
        et_search_report = view.findViewById(R.id.et_search_report);
        sp_exc_dist = view.findViewById(R.id.sp_exc_dist);
        sp_exc_range = view.findViewById(R.id.sp_exc_range);
        sp_exc_circle = view.findViewById(R.id.sp_exc_circle);
        btn_show_report = view.findViewById(R.id.btn_show_report);
        progressBar_report = view.findViewById(R.id.progressBar_report);
        tv_not_found_report = view.findViewById(R.id.tv_not_found_report);
        recycler_view_report = view.findViewById(R.id.recycler_view_report);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_criminal_case_info, container, false);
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
        sp_exc_range.setOnItemSelectedListener(this);
        sp_exc_circle.setOnItemSelectedListener(this);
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
                MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new DailyccisReportFragment(), null).commit();
                break;
        }
    }

    /**
     * Checks the two dates (both given, To not before From, at most 31 days apart) and the three
     * codes, then asks for the cases with the dates in dd-MM-yyyy.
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
            } else if (selected_dist_code == null || selected_range_code == null || selected_circle_code == null) {
                Toast.makeText(getContext(), "Select excise district, range and station", Toast.LENGTH_SHORT).show();
            } else {
                loadCriminalCaseList(fDate.replaceAll("/", "-"), tDate.replaceAll("/", "-"));
            }
        } catch (ParseException e) {
            Log.d(TAG, "showReport: " + e.getMessage());
        }
    }

    private void load_exc_dist_dropdown() {
        try {
            progressBar_report.setVisibility(View.VISIBLE);
            Call<List<ExciseDistClass>> call = MISActivity.MisTrackService.getExcDistCCIS(MISActivity.SessionDistCode);
            call.enqueue(new DistCallback());
        } catch (Exception e) {
            exceptionSnackBar("exc_dist ex", e);
        }
    }

    private void load_exc_range_dropdown() {
        try {
            progressBar_report.setVisibility(View.VISIBLE);
            Call<List<ExciseRangeClass>> call = MISActivity.MisTrackService.getExcRangeCCIS(selected_dist_code, MISActivity.RangeCode);
            call.enqueue(new RangeCallback());
        } catch (Exception e) {
            exceptionSnackBar("exc_range ex", e);
        }
    }

    private void load_exc_circle_dropdown() {
        try {
            progressBar_report.setVisibility(View.VISIBLE);
            Call<List<ExciseStationClass>> call = MISActivity.MisTrackService.getExcCircleCCIS(selected_dist_code, selected_range_code, MISActivity.CircleCode);
            call.enqueue(new CircleCallback());
        } catch (Exception e) {
            exceptionSnackBar("exc_circle ex", e);
        }
    }

    private void loadCriminalCaseList(String fDate, String tDate) {
        try {
            progressBar_report.setVisibility(View.VISIBLE);
            Call<List<CriminalCaseInfoClass>> call = MISActivity.MisTrackService.getCCISList(fDate, tDate, selected_dist_code, selected_range_code, selected_circle_code);
            call.enqueue(new ReportCallback());
        } catch (Exception e) {
            exceptionSnackBar("ccis ex", e);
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
                    selected_range_code = null;
                    selected_circle_code = null;
                    load_exc_range_dropdown();
                    break;
                case R.id.sp_exc_range:
                    selected_range_code = exciseRangeClassList.get(position).getRange_code();
                    selected_circle_code = null;
                    load_exc_circle_dropdown();
                    break;
                case R.id.sp_exc_circle:
                    selected_circle_code = exciseStationClassList.get(position).getStation_code();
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

    private class RangeCallback implements Callback<List<ExciseRangeClass>> {
        @Override
        public void onResponse(Call<List<ExciseRangeClass>> call, Response<List<ExciseRangeClass>> response) {
            if (response.body() != null) {
                if (response.isSuccessful()) {
                    progressBar_report.setVisibility(View.GONE);
                    exciseRangeClassList = response.body();
                    exc_range_array_string = new String[exciseRangeClassList.size()];
                    int selection = 0;
                    for (int i = 0; i < exciseRangeClassList.size(); i++) {
                        exc_range_array_string[i] = exciseRangeClassList.get(i).getRange_desc();
                        if (MISActivity.RangeCode.equals(exciseRangeClassList.get(i).getRange_code())) {
                            selection = i;
                        }
                    }
                    fillSpinner(sp_exc_range, exc_range_array_string, selection);
                } else {
                    responseSnackBar("exc_range res", response);
                }
            } else {
                SnackBarMessage("exc_range Null");
            }
        }

        @Override
        public void onFailure(Call<List<ExciseRangeClass>> call, Throwable t) {
            onFailureSnackBar("exc_range t", t);
        }
    }

    private class CircleCallback implements Callback<List<ExciseStationClass>> {
        @Override
        public void onResponse(Call<List<ExciseStationClass>> call, Response<List<ExciseStationClass>> response) {
            if (response.body() != null) {
                if (response.isSuccessful()) {
                    progressBar_report.setVisibility(View.GONE);
                    exciseStationClassList = response.body();
                    exc_station_array_string = new String[exciseStationClassList.size()];
                    int selection = 0;
                    for (int i = 0; i < exciseStationClassList.size(); i++) {
                        exc_station_array_string[i] = exciseStationClassList.get(i).getStation_desc();
                        if (MISActivity.CircleCode.equals(exciseStationClassList.get(i).getStation_code())) {
                            selection = i;
                        }
                    }
                    fillSpinner(sp_exc_circle, exc_station_array_string, selection);
                } else {
                    responseSnackBar("exc_circle res", response);
                }
            } else {
                SnackBarMessage("exc_circle Null");
            }
        }

        @Override
        public void onFailure(Call<List<ExciseStationClass>> call, Throwable t) {
            onFailureSnackBar("exc_circle t", t);
        }
    }

    private class ReportCallback implements Callback<List<CriminalCaseInfoClass>> {
        @Override
        public void onResponse(Call<List<CriminalCaseInfoClass>> call, Response<List<CriminalCaseInfoClass>> response) {
            if (response.body() != null) {
                if (response.isSuccessful()) {
                    progressBar_report.setVisibility(View.GONE);
                    criminalCaseInfoClassList = response.body();
                    if (criminalCaseInfoClassList.size() > 0) {
                        adapter = new RecyclerViewAdapterCriminalCaseInfo(criminalCaseInfoClassList, getContext());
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
                    responseSnackBar("ccis res", response);
                }
            } else {
                SnackBarMessage("ccis Null");
            }
        }

        @Override
        public void onFailure(Call<List<CriminalCaseInfoClass>> call, Throwable t) {
            onFailureSnackBar("ccis t", t);
        }
    }

    /**
     * The adapter compares the lower-cased case status with the query as given, so the query is
     * lower-cased here.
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
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new CriminalCaseInfoFragment$8(v),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setCancelable(false);
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        datePickerDialog.show();
    }

    private void ToDatePick(View v) {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new CriminalCaseInfoFragment$9(v),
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
        builder.setNegativeButton("OK", new CriminalCaseInfoFragment$10());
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
                        .setAction("Retry", new CriminalCaseInfoFragment$11());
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
                        .setAction("Retry", new CriminalCaseInfoFragment$12());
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
                        .setAction("Retry", new CriminalCaseInfoFragment$13());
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
