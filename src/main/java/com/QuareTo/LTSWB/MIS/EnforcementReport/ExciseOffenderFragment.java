/*
 * Supplies the excise offender report to the date-range screen: district, range and station
 * lookups, the offender list call, its adapter, the screen the back button returns to, and the
 * listeners that write picked dates and handle the dialog and Retry. The district lookup is sent
 * when the view is made. The range lookup reads selected_dist_code, and the station lookup also
 * reads selected_range_code, so each gives a meaningful code only after the spinner above it is
 * chosen. The report call carries all three chosen codes with the two dates, and each Retry swaps
 * in a fresh ExciseOffenderFragment.
 */
package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.QuareTo.LTSWB.MIS.DailyccisReportFragment;
import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.Models.ExciseDistClass;
import com.QuareTo.LTSWB.Models.ExciseOffenderClass;
import com.QuareTo.LTSWB.Models.ExciseRangeClass;
import com.QuareTo.LTSWB.Models.ExciseStationClass;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.ViewAdapter.RecyclerViewAdapterExciseOffenderList;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

/**
 * Excise offenders detected between two dates in the chosen excise district, range and station.
 * The three spinners are preset from the MIS session codes; the list can be searched by offender
 * name.
 */
public class ExciseOffenderFragment extends ExciseStationReportFragment<ExciseOffenderClass, RecyclerViewAdapterExciseOffenderList> {
    private static final String TAG = "ExciseOffenderFragment";

    public ExciseOffenderFragment() {
        // The listeners are static nested classes because an argument to super may not refer to
        // this, so inner classes cannot be made here. "offender" starts the report's snackbar
        // texts, such as "offender res" or "offender Null".
        super(TAG, R.layout.fragment_excise_offender, "offender",
                new DismissOnClick(), new ExceptionRetryListener(),
                new FailureRetryListener(), new ResponseRetryListener());
    }

    @Override
    Call<List<ExciseDistClass>> distCall() {
        // Asks for the districts with the session's own district code; DistCallback then selects
        // the row whose code equals that same code, or the first row when none does.
        return MISActivity.MisTrackService.getExcDistOffender(MISActivity.SessionDistCode);
    }

    @Override
    Call<List<ExciseRangeClass>> rangeCall() {
        // selected_dist_code stays null until the district spinner reports a selection, since
        // onItemSelected is what sets it.
        return MISActivity.MisTrackService.getExcRangeOffender(selected_dist_code, MISActivity.RangeCode);
    }

    @Override
    Call<List<ExciseStationClass>> circleCall() {
        // Keyed by the chosen district and range, together with the session circle code.
        return MISActivity.MisTrackService.getExcCircleOffender(selected_dist_code, selected_range_code, MISActivity.CircleCode);
    }

    @Override
    Call<List<ExciseOffenderClass>> reportCall(String fDate, String tDate) {
        // The dates arrive with slashes turned to dashes by showReport, so 07/01/2024 is sent as
        // 07-01-2024.
        return MISActivity.MisTrackService.getOffenderList(fDate, tDate, selected_dist_code, selected_range_code, selected_circle_code);
    }

    @Override
    RecyclerViewAdapterExciseOffenderList newAdapter(List<ExciseOffenderClass> rows) {
        // Made only for a non-empty answer; a search already typed is then applied to the new
        // adapter.
        return new RecyclerViewAdapterExciseOffenderList(rows, getContext());
    }

    @Override
    Fragment backFragment() {
        // A new instance each time, put in place of this screen in mis_frame_layout_container.
        return new DailyccisReportFragment();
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
     * Holds the From field that was tapped; DatePick opens the dialog on today and sets today as
     * its maximum date.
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
            // dateRange only goes to the log; the order and 31-day checks happen later in
            // showReport, from the field texts.
            int dateRange = today.get(Calendar.DAY_OF_YEAR) - selectedDate.get(Calendar.DAY_OF_YEAR);
            if (today.get(Calendar.DAY_OF_YEAR) < selectedDate.get(Calendar.DAY_OF_YEAR)) {
                dateRange--;
            }
            Log.d("ExciseOffenderFragment", "onDateSet:date range " + dateRange);
            // The month is zero-based, so one is added; 7 January 2024 (month = 0) gives 07/01/2024.
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String dayMonth = month + 1 < 10 ? day + "/" + "0" + (month + 1) : day + "/" + (month + 1);
            String date = dayMonth + "/" + year;
            Log.d("ExciseOffenderFragment", "onDateSet: date" + new SimpleDateFormat("d/M/yyyy", Locale.getDefault()).format(new Date()));
            ((EditText) this.view).setText(date);
        }
    }

    /**
     * Writes into the To field the same dd/MM/yyyy text that DayDiff later parses.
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
            Log.d("ExciseOffenderFragment", "onDateSet:date range " + dateRange);
            // Pads the day and adds one to the zero-based month; 15 August 2022 (month = 7) gives
            // 15/08/2022.
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String dayMonth = month + 1 < 10 ? day + "/" + "0" + (month + 1) : day + "/" + (month + 1);
            String date = dayMonth + "/" + year;
            new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
            Log.d("ExciseOffenderFragment", "onDateSet: date" + date);
            ((EditText) this.view).setText(date);
        }
    }

    /**
     * Given to MisReportFragment as its dialog OK listener; it does nothing but close the dialog.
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
            // Passed to MisReportFragment as exceptionRetry: a new fragment starts over, so the
            // dates fall back to their defaults and all three lookups are asked for again.
            MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new ExciseOffenderFragment(), null).commit();
        }
    }

    private static class FailureRetryListener implements View.OnClickListener {

        public FailureRetryListener() {
        }

        @Override
        public void onClick(View view) {
            // Passed as failureRetry; the three Retry listeners are separate classes with
            // identical bodies.
            MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new ExciseOffenderFragment(), null).commit();
        }
    }

    private static class ResponseRetryListener implements View.OnClickListener {

        public ResponseRetryListener() {
        }

        @Override
        public void onClick(View view) {
            // Passed as responseRetry; the same restart.
            MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new ExciseOffenderFragment(), null).commit();
        }
    }
}
