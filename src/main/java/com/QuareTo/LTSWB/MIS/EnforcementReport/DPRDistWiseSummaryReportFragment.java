/*
 * Supplies the date-wise spot raid screen's parts to a date-range base fragment: a district lookup
 * call using the session district code, a check that a district is chosen, a report call sending
 * both dates and the district code, an adapter factory, and the screen to go back to. There is
 * only one lookup level here, so the check looks at selected_dist_code alone. The date listeners
 * fill their field with zero-padded day/month/year text. Each of the three retry listeners puts a
 * new instance of this fragment in the MIS container.
 */
package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.QuareTo.LTSWB.MIS.DailyPreventiveRaidsReportFragment;
import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.Models.DPRDistWiseRadeDateClass;
import com.QuareTo.LTSWB.Models.ExciseDistClass;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.ViewAdapter.RecyclerViewAdapterDPRRadeDate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

/**
 * Daily preventive raids, date-wise spot raids: the dates on which raids took place in the chosen
 * district between two dates; tapping a date shows its raided spots (the adapter does that). The
 * district spinner is preset from the MIS session code; the list can be searched by date as
 * shown.
 */
public class DPRDistWiseSummaryReportFragment extends DateRangeReportFragment<DPRDistWiseRadeDateClass, RecyclerViewAdapterDPRRadeDate> {
    private static final String TAG = "DPRDistWiseSummaryRepor";

    public DPRDistWiseSummaryReportFragment() {
        // The key string and the four static listeners go to the base class. Because the listeners
        // are static, they hold no reference to this instance.
        super(TAG, R.layout.fragment_dprdist_wise_summary_report, "spot_raid",
                new DismissOnClick(), new ExceptionRetryListener(),
                new FailureRetryListener(), new ResponseRetryListener());
    }

    @Override
    Call<List<ExciseDistClass>> distCall() {
        // Uses the session district code, not a choice made on this screen.
        return MISActivity.MisTrackService.getExcDistSpotRaid(MISActivity.SessionDistCode);
    }

    @Override
    String codesMissing() {
        // Returns the message text while no district is set, and null once the report may be
        // requested. For example, right after a district is selected the result is null.
        return selected_dist_code == null ? "Select excise district" : null;
    }

    @Override
    Call<List<DPRDistWiseRadeDateClass>> reportCall(String fDate, String tDate) {
        // Only the district narrows this report; no range or station code is sent.
        return MISActivity.MisTrackService.getSpotRaidDateList(fDate, tDate, selected_dist_code);
    }

    @Override
    RecyclerViewAdapterDPRRadeDate newAdapter(List<DPRDistWiseRadeDateClass> rows) {
        // This adapter receives the activity, whereas the other report screens pass getContext().
        return new RecyclerViewAdapterDPRRadeDate(rows, getActivity());
    }

    @Override
    Fragment backFragment() {
        return new DailyPreventiveRaidsReportFragment();
    }

    @Override
    DatePickerDialog.OnDateSetListener fromDateSet(View v) {
        return new FromDateSetListener(v);
    }

    @Override
    DatePickerDialog.OnDateSetListener toDateSet(View v) {
        return new ToDateSetListener(v);
    }

    private static class FromDateSetListener implements DatePickerDialog.OnDateSetListener {

        public final View view;

        @Override
        public void onDateSet(DatePicker datepicker, int year, int month, int dayOfMonth) {
            Calendar selectedDate = Calendar.getInstance();
            Calendar today = Calendar.getInstance();
            selectedDate.set(year, month, dayOfMonth);
            int dayDifference = today.get(Calendar.DAY_OF_YEAR) - selectedDate.get(Calendar.DAY_OF_YEAR);
            // The day-of-year gap is lowered by one when the pick is later than today. For
            // example, today at day 200 and a pick at day 180 gives 20, while a pick at day 220
            // gives -20 and then -21. The value only goes to the log.
            int dateRange = today.get(Calendar.DAY_OF_YEAR) < selectedDate.get(Calendar.DAY_OF_YEAR) ? dayDifference - 1 : dayDifference;
            Log.d("DPRDistWiseSummaryRepor", "onDateSet:date range " + dateRange);
            // day and month below 10 get a leading zero
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            // Converts the picker's zero-based month, so 3 January 2025 (month 0) becomes
            // "03/01/2025".
            int monthNumber = month + 1;
            String date = day + "/" + (monthNumber < 10 ? "0" + monthNumber : "" + monthNumber) + "/" + year;
            // Logs today's date rather than the picked one.
            Log.d("DPRDistWiseSummaryRepor", "onDateSet: date" + new SimpleDateFormat("d/M/yyyy", Locale.getDefault()).format(new Date()));
            ((EditText)view).setText(date);
        }

        public FromDateSetListener(View view) {
            this.view = view;
        }
    }

    private static class ToDateSetListener implements DatePickerDialog.OnDateSetListener {

        public final View view;

        @Override
        public void onDateSet(DatePicker datepicker, int year, int month, int dayOfMonth) {
            Calendar selectedDate = Calendar.getInstance();
            Calendar today = Calendar.getInstance();
            selectedDate.set(year, month, dayOfMonth);
            int yearDifference = today.get(Calendar.YEAR) - selectedDate.get(Calendar.YEAR);
            // The year gap is reduced by one if today's day of year is earlier than the picked
            // one's. For example, today at day 30 of 2025 and a pick at day 300 of 2024 gives 1 -
            // 1 = 0. This is log output only.
            int dateRange = today.get(Calendar.DAY_OF_YEAR) < selectedDate.get(Calendar.DAY_OF_YEAR) ? yearDifference - 1 : yearDifference;
            Log.d("DPRDistWiseSummaryRepor", "onDateSet:date range " + dateRange);
            // day and month below 10 get a leading zero
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            int monthNumber = month + 1;
            // 28 November 2024 (month 10) needs no padding and gives "28/11/2024".
            String date = day + "/" + (monthNumber < 10 ? "0" + monthNumber : "" + monthNumber) + "/" + year;
            (new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())).format(new Date());
            Log.d("DPRDistWiseSummaryRepor", "onDateSet: date" + date);
            ((EditText)view).setText(date);
        }

        public ToDateSetListener(View view) {
            this.view = view;
        }
    }

    private static class DismissOnClick implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            // Closes the dialog and does nothing else.
            dialogInterface.dismiss();
        }

        public DismissOnClick() {
        }
    }

    private static class ExceptionRetryListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Replacing the screen with a fresh instance reloads the district list and clears the
            // chosen code and dates. The commit is scheduled, not run at once.
            MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new DPRDistWiseSummaryReportFragment(), null).commit();
        }

        public ExceptionRetryListener() {
        }
    }

    private static class FailureRetryListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Same rebuild as the exception retry listener.
            MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new DPRDistWiseSummaryReportFragment(), null).commit();
        }

        public FailureRetryListener() {
        }
    }

    private static class ResponseRetryListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Same rebuild as well, leaving nothing selected in the new fragment.
            MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new DPRDistWiseSummaryReportFragment(), null).commit();
        }

        public ResponseRetryListener() {
        }
    }
}
