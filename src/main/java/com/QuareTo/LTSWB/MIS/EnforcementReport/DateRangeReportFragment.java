package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.MIS.MisReportFragment;
import com.QuareTo.LTSWB.Models.ExciseDistClass;
import com.QuareTo.LTSWB.R;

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
 * What the enforcement reports between two dates share: the From and To date fields (To today,
 * From one month earlier) with their pickers and checks, the excise district spinner preset from
 * the MIS session code, the report list with its search and "not found" text and the progress bar,
 * beside MisReportFragment's message dialog and snackbars. Each report gives its layout, its
 * lookups, its report call and adapter, the screen its back button returns to, and its own
 * nested listeners for the pickers, the dialog and the snackbars' Retry. T is a
 * row of the report, A the list's adapter.
 */
abstract class DateRangeReportFragment<T, A extends RecyclerView.Adapter<?> & Filterable> extends MisReportFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private final int layout;
    private final String report;

    private ImageButton img_btn_back_from_report;
    private EditText et_fromDate, et_ToDate, et_search_report;
    private Spinner sp_exc_dist;
    private Button btn_show_report;
    private ProgressBar progressBar_report;
    private TextView tv_not_found_report;
    private RecyclerView recycler_view_report;

    private List<ExciseDistClass> exciseDistClassList;
    private A adapter;

    String selected_dist_code;
    private String fDateDefault = "", tDateDefault = "";

    /**
     * tag is the log tag, layout the screen, report the label the report call's snackbars start with; the
     * listeners are MisReportFragment's.
     */
    DateRangeReportFragment(String tag, int layout, String report, DialogInterface.OnClickListener okListener,
                            View.OnClickListener exceptionRetry, View.OnClickListener failureRetry, View.OnClickListener responseRetry) {
        super(tag, okListener, exceptionRetry, failureRetry, responseRetry);
        this.layout = layout;
        this.report = report;
    }

    /** Finds the report's lookup spinners below the district (none here). */
    void castLookups(View view) {
    }

    /** Sets this fragment as the listener of the spinners castLookups found. */
    void setLookupListeners() {
    }

    abstract Call<List<ExciseDistClass>> distCall();

    /** The district was chosen (its code is set): the lookups below it start again. */
    void distSelected() {
    }

    /** A lookup spinner below the district was chosen. */
    void lookupSelected(int id, int position) {
    }

    /** The toast when a code the report needs is not chosen yet, else null. */
    abstract String codesMissing();

    abstract Call<List<T>> reportCall(String fDate, String tDate);

    abstract A newAdapter(List<T> rows);

    abstract Fragment backFragment();

    abstract DatePickerDialog.OnDateSetListener fromDateSet(View v);

    abstract DatePickerDialog.OnDateSetListener toDateSet(View v);

    private void castId(View view) {
        img_btn_back_from_report = view.findViewById(R.id.img_btn_back_from_report);
        et_fromDate = view.findViewById(R.id.et_fromDate);
        et_ToDate = view.findViewById(R.id.et_ToDate);
        et_search_report = view.findViewById(R.id.et_search_report);
        sp_exc_dist = view.findViewById(R.id.sp_exc_dist);
        castLookups(view);
        btn_show_report = view.findViewById(R.id.btn_show_report);
        progressBar_report = view.findViewById(R.id.progressBar_report);
        tv_not_found_report = view.findViewById(R.id.tv_not_found_report);
        recycler_view_report = view.findViewById(R.id.recycler_view_report);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layout, container, false);
        castId(view);

        defaultDateSet();
        et_fromDate.setText(fDateDefault);
        et_ToDate.setText(tDateDefault);

        recycler_view_report.setLayoutManager(new LinearLayoutManager(getContext()));

        load("exc_dist", this::distCall, new DistCallback());

        img_btn_back_from_report.setOnClickListener(this);
        et_fromDate.setOnClickListener(this);
        et_ToDate.setOnClickListener(this);
        btn_show_report.setOnClickListener(this);
        sp_exc_dist.setOnItemSelectedListener(this);
        setLookupListeners();
        et_search_report.addTextChangedListener(new SearchWatcher());

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_fromDate:
                DatePick(fromDateSet(v));
                break;
            case R.id.et_ToDate:
                DatePick(toDateSet(v));
                break;
            case R.id.btn_show_report:
                showReport();
                break;
            case R.id.img_btn_back_from_report:
                MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, backFragment(), null).commit();
                break;
        }
    }

    /**
     * Checks the two dates (both given, To not before From, at most 31 days apart) and the
     * codes, then asks for the report with the dates in dd-MM-yyyy.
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
            String missing = codesMissing();
            if (dayDiff < 0) {
                alertDialogMessage("", "From Date can not be greater than To date");
            } else if (dayDiff > 31) {
                alertDialogMessage("", "Date range can not be greater than 31 days");
            } else if (missing != null) {
                Toast.makeText(getContext(), missing, Toast.LENGTH_SHORT).show();
            } else {
                load(report, () -> reportCall(fDate.replaceAll("/", "-"), tDate.replaceAll("/", "-")), new ReportCallback());
            }
        } catch (ParseException e) {
            Log.d(tag, "showReport: " + e.getMessage());
        }
    }

    /** Makes a call when asked, so that making it is inside load's try. */
    interface CallMaker<L> {
        Call<List<L>> make();
    }

    /**
     * Shows the progress bar and sends the call; an exception on the way gives the snackbar
     * "Exc: &lt;label&gt; ex...".
     */
    <L> void load(String label, CallMaker<L> maker, Callback<List<L>> callback) {
        try {
            progressBar_report.setVisibility(View.VISIBLE);
            Call<List<L>> call = maker.make();
            call.enqueue(callback);
        } catch (Exception e) {
            exceptionSnackBar(label + " ex", e);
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
            if (adapterView.getId() == R.id.sp_exc_dist) {
                selected_dist_code = exciseDistClassList.get(position).getDistrict_code();
                distSelected();
            } else {
                lookupSelected(adapterView.getId(), position);
            }
        } catch (Exception e) {
            exceptionSnackBar("select e :", e);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * The answer to a lookup: its rows are kept, their names fill the spinner, and the row that
     * is the session's own is selected. label starts the snackbars' texts.
     */
    abstract class LookupCallback<L> implements Callback<List<L>> {
        private final String label;
        private final Spinner spinner;

        LookupCallback(String label, Spinner spinner) {
            this.label = label;
            this.spinner = spinner;
        }

        abstract void keep(List<L> rows);

        abstract String name(L row);

        abstract boolean own(L row);

        @Override
        public void onResponse(Call<List<L>> call, Response<List<L>> response) {
            progressBar_report.setVisibility(View.GONE);
            if (response.body() != null || !response.isSuccessful()) {
                if (response.isSuccessful()) {
                    List<L> rows = response.body();
                    keep(rows);
                    String[] names = new String[rows.size()];
                    int selection = 0;
                    for (int i = 0; i < rows.size(); i++) {
                        names[i] = name(rows.get(i));
                        if (own(rows.get(i))) {
                            selection = i;
                        }
                    }
                    fillSpinner(spinner, names, selection);
                } else {
                    responseSnackBar(label + " res", response);
                }
            } else {
                SnackBarMessage(label + " Null");
            }
        }

        @Override
        public void onFailure(Call<List<L>> call, Throwable t) {
            progressBar_report.setVisibility(View.GONE);
            onFailureSnackBar(label + " t", t);
        }
    }

    private class DistCallback extends LookupCallback<ExciseDistClass> {
        DistCallback() {
            super("exc_dist", sp_exc_dist);
        }

        @Override
        void keep(List<ExciseDistClass> rows) {
            exciseDistClassList = rows;
        }

        @Override
        String name(ExciseDistClass row) {
            return row.getDistrict_name();
        }

        @Override
        boolean own(ExciseDistClass row) {
            return MISActivity.SessionDistCode.equals(row.getDistrict_code());
        }
    }

    private class ReportCallback implements Callback<List<T>> {
        @Override
        public void onResponse(Call<List<T>> call, Response<List<T>> response) {
            progressBar_report.setVisibility(View.GONE);
            if (response.body() != null || !response.isSuccessful()) {
                if (response.isSuccessful()) {
                    List<T> rows = response.body();
                    if (rows.size() > 0) {
                        adapter = newAdapter(rows);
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
                    responseSnackBar(report + " res", response);
                }
            } else {
                SnackBarMessage(report + " Null");
            }
        }

        @Override
        public void onFailure(Call<List<T>> call, Throwable t) {
            progressBar_report.setVisibility(View.GONE);
            onFailureSnackBar(report + " t", t);
        }
    }

    /**
     * Passes the lower-cased search text to the adapter's filter.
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

    private void DatePick(DatePickerDialog.OnDateSetListener listener) {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), listener,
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
}
