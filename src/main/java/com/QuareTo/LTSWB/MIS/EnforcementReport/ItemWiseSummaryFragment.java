/*
 * Supplies the item-wise summary of preventive raids to the date-range screen: district and range
 * lookups, the summary call, its adapter, the screen the back button returns to, and its listeners
 * for picked dates, the message dialog and Retry. The district lookup is sent as the view is made.
 * The range lookup uses selected_dist_code, which is set only when the district spinner reports a
 * choice. The summary call needs the chosen district and range codes with both dates, and a Retry
 * replaces this screen with a fresh instance that asks for the lookups again.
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
import com.QuareTo.LTSWB.Models.DPRItemWiseSummaryReportClass;
import com.QuareTo.LTSWB.Models.ExciseDistClass;
import com.QuareTo.LTSWB.Models.ExciseRangeClass;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.ViewAdapter.RecyclerViewAdapterDPRItemWiseSummaryReport;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

/**
 * Daily preventive raids, item-wise summary: the quantity seized of each item in the chosen
 * district and range between two dates. The two spinners are preset from the MIS session codes;
 * the list can be searched by item (the adapter compares the lower-cased item with the
 * lower-cased query).
 */
public class ItemWiseSummaryFragment extends ExciseRangeReportFragment<DPRItemWiseSummaryReportClass, RecyclerViewAdapterDPRItemWiseSummaryReport> {
    private static final String TAG = "ItemWiseSummaryFragment";

    public ItemWiseSummaryFragment() {
        // "item_summary" labels the summary call, so an unsuccessful answer shows "item_summary
        // res" and a null body "item_summary Null". The listeners are static classes because
        // nothing passed to super may use this.
        super(TAG, R.layout.fragment_item_wise_summary, "item_summary",
                new DismissOnClick(), new ExceptionRetryListener(),
                new FailureRetryListener(), new ResponseRetryListener());
    }

    @Override
    Call<List<ExciseDistClass>> distCall() {
        // The session district code goes into this request and is also what DistCallback matches
        // to choose the preselected row.
        return MISActivity.MisTrackService.getExcDistItemWiseSummary(MISActivity.SessionDistCode);
    }

    @Override
    Call<List<ExciseRangeClass>> rangeCall() {
        // Reads selected_dist_code, so it yields a real district only after the district spinner
        // has reported a choice; the session range code goes with it.
        return MISActivity.MisTrackService.getExcRangeItemWiseSummary(selected_dist_code, MISActivity.RangeCode);
    }

    @Override
    Call<List<DPRItemWiseSummaryReportClass>> reportCall(String fDate, String tDate) {
        // Dates are dd-MM-yyyy here: a field showing 03/10/2024 leaves showReport as 03-10-2024.
        return MISActivity.MisTrackService.getItemWiseSummary(fDate, tDate, selected_dist_code, selected_range_code);
    }

    @Override
    RecyclerViewAdapterDPRItemWiseSummaryReport newAdapter(List<DPRItemWiseSummaryReportClass> rows) {
        // ReportCallback calls this only when the answer has at least one row; an empty answer
        // clears the list and shows the not-found text instead.
        return new RecyclerViewAdapterDPRItemWiseSummaryReport(rows, getContext());
    }

    @Override
    Fragment backFragment() {
        // Back leads to a new DailyPreventiveRaidsReportFragment in the MIS container.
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

    /**
     * view is the From field passed in from onClick; DatePick opens the dialog on today's date
     * with today as its limit.
     */
    private static class FromDateSetListener implements DatePickerDialog.OnDateSetListener {
        public final View view;

        public FromDateSetListener(View view) {
            this.view = view;
        }

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            Calendar selectedDate = Calendar.getInstance();
            Calendar today = Calendar.getInstance();
            selectedDate.set(year, month, dayOfMonth);
            // Used for the log only; the report checks the text set below, not this value.
            int dateRange = today.get(Calendar.DAY_OF_YEAR) - selectedDate.get(Calendar.DAY_OF_YEAR);
            if (today.get(Calendar.DAY_OF_YEAR) < selectedDate.get(Calendar.DAY_OF_YEAR)) {
                dateRange--;
            }
            Log.d("ItemWiseSummaryFragment", "onDateSet:date range " + dateRange);
            // Pads the day and adds one to the zero-based month; 3 October 2024 (month = 9) gives
            // 03/10/2024.
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String dayMonth = month + 1 < 10 ? day + "/" + "0" + (month + 1) : day + "/" + (month + 1);
            String date = dayMonth + "/" + year;
            Log.d("ItemWiseSummaryFragment", "onDateSet: date" + new SimpleDateFormat("d/M/yyyy", Locale.getDefault()).format(new Date()));
            ((EditText) this.view).setText(date);
        }
    }

    /**
     * view is the To field. Its text must keep the dd/MM/yyyy form because DayDiff parses it that
     * way, and on a parse error showReport only logs.
     */
    private static class ToDateSetListener implements DatePickerDialog.OnDateSetListener {
        public final View view;

        public ToDateSetListener(View view) {
            this.view = view;
        }

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            Calendar selectedDate = Calendar.getInstance();
            Calendar today = Calendar.getInstance();
            selectedDate.set(year, month, dayOfMonth);
            int dateRange = today.get(Calendar.YEAR) - selectedDate.get(Calendar.YEAR);
            if (today.get(Calendar.DAY_OF_YEAR) < selectedDate.get(Calendar.DAY_OF_YEAR)) {
                dateRange--;
            }
            Log.d("ItemWiseSummaryFragment", "onDateSet:date range " + dateRange);
            // Pads the day and adds one to the zero-based month; 1 February 2021 (month = 1) gives
            // 01/02/2021.
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String dayMonth = month + 1 < 10 ? day + "/" + "0" + (month + 1) : day + "/" + (month + 1);
            String date = dayMonth + "/" + year;
            new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
            Log.d("ItemWiseSummaryFragment", "onDateSet: date" + date);
            ((EditText) this.view).setText(date);
        }
    }

    /**
     * Handed to MisReportFragment as the OK action of its message dialog; it just dismisses it.
     */
    private static class DismissOnClick implements DialogInterface.OnClickListener {

        public DismissOnClick() {
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            dialogInterface.dismiss();
        }
    }

    private static class ExceptionRetryListener implements View.OnClickListener {

        public ExceptionRetryListener() {
        }

        @Override
        public void onClick(View view) {
            // Passed as exceptionRetry: a fresh fragment throws away what was on screen, so the
            // dates go back to today and a month before and both lookups are asked for again.
            MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new ItemWiseSummaryFragment(), null).commit();
        }
    }

    private static class FailureRetryListener implements View.OnClickListener {

        public FailureRetryListener() {
        }

        @Override
        public void onClick(View view) {
            // Passed as failureRetry; the same restart.
            MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new ItemWiseSummaryFragment(), null).commit();
        }
    }

    private static class ResponseRetryListener implements View.OnClickListener {

        public ResponseRetryListener() {
        }

        @Override
        public void onClick(View view) {
            // Passed as responseRetry; the same restart.
            MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new ItemWiseSummaryFragment(), null).commit();
        }
    }
}
