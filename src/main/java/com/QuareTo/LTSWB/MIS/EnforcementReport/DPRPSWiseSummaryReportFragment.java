/*
 * Supplies the police-station summary screen to a date-range base fragment and adds a second
 * lookup, the police station, through the base's hooks. castLookups finds the spinner, and
 * setLookupListeners routes its picks to lookupSelected. Choosing a district clears the station
 * code and loads that district's stations through PSCallback, which stores the rows for
 * lookupSelected to index. codesMissing blocks the report until both codes are set, and reportCall
 * then sends both dates with the district and station codes.
 */
package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.QuareTo.LTSWB.MIS.DailyPreventiveRaidsReportFragment;
import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.Models.DPRPSWiseSummaryReportClass;
import com.QuareTo.LTSWB.Models.ExciseDistClass;
import com.QuareTo.LTSWB.Models.PStation_Details;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.ViewAdapter.RecyclerViewAdapterDPRPSWiseSummaryReport;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

/**
 * Daily preventive raids, police-station-wise summary: per police station of the chosen district,
 * the seized items, cases and arrests between two dates. The district spinner is preset from the
 * MIS session code; the list can be searched by district or police station (the adapter compares
 * the lower-cased names with the lower-cased query).
 */
public class DPRPSWiseSummaryReportFragment extends DateRangeReportFragment<DPRPSWiseSummaryReportClass, RecyclerViewAdapterDPRPSWiseSummaryReport> {
    private static final String TAG = "DPRPSWiseSummaryReportF";

    /**
     * An extra lookup beyond the district, wired in through the castLookups and setLookupListeners
     * hooks below.
     */
    private Spinner sp_ps;
    /**
     * Rows behind sp_ps, replaced by PSCallback.keep on each load. lookupSelected reads it by
     * spinner position.
     */
    private List<PStation_Details> pStationDetailsList;
    /**
     * Stays null until a station is picked, and is set back to null whenever the district changes.
     */
    private String selected_ps_code;

    public DPRPSWiseSummaryReportFragment() {
        super(TAG, R.layout.fragment_dprpswise_summary_report, "ps_summary",
                new DismissOnClick(), new ExceptionRetryListener(),
                new FailureRetryListener(), new ResponseRetryListener());
    }

    @Override
    void castLookups(View view) {
        // Must run before any PSCallback is built, because its constructor passes sp_ps to the
        // base class.
        sp_ps = view.findViewById(R.id.sp_ps);
    }

    @Override
    void setLookupListeners() {
        // This fragment is the listener, so station picks reach lookupSelected along with the
        // spinner's id.
        sp_ps.setOnItemSelectedListener(this);
    }

    @Override
    Call<List<ExciseDistClass>> distCall() {
        return MISActivity.MisTrackService.getExcDistPSWiseSummary(MISActivity.SessionDistCode);
    }

    @Override
    void distSelected() {
        // Cleared first, so a station code from the previous district is never sent with the new
        // district.
        selected_ps_code = null;
        // The call is passed as a lambda, so load creates it rather than this line. The station
        // argument is the literal four-letter text "null", not a null reference. A new PSCallback
        // is made for each load.
        load("ps", () -> MISActivity.MisTrackService.getExcPStationPSWiseSummary(selected_dist_code, "null"), new PSCallback());
    }

    @Override
    void lookupSelected(int id, int position) {
        // Any other id leaves the station code untouched.
        if (id == R.id.sp_ps) {
            // Assumes the spinner's items are in the same order as pStationDetailsList. A position
            // past the end of the list would throw.
            selected_ps_code = pStationDetailsList.get(position).getPs_code();
        }
    }

    @Override
    String codesMissing() {
        // Both codes are required. For example, after a switch of district selected_ps_code is
        // null again, so the message comes back until a station is chosen.
        return selected_dist_code == null || selected_ps_code == null ? "Select excise district and police station" : null;
    }

    @Override
    Call<List<DPRPSWiseSummaryReportClass>> reportCall(String fDate, String tDate) {
        // Sends the district and police-station codes with the dates, and no range or circle code.
        return MISActivity.MisTrackService.getPStationWiseSummary(fDate, tDate, selected_dist_code, selected_ps_code);
    }

    @Override
    RecyclerViewAdapterDPRPSWiseSummaryReport newAdapter(List<DPRPSWiseSummaryReportClass> rows) {
        return new RecyclerViewAdapterDPRPSWiseSummaryReport(rows, getContext());
    }

    @Override
    Fragment backFragment() {
        return new DailyPreventiveRaidsReportFragment();
    }

    /**
     * The police stations of the district; none is preset, the first is selected.
     */
    private class PSCallback extends LookupCallback<PStation_Details> {
        /**
         * PSCallback is a non-static inner class because keep writes this fragment's field and
         * this constructor reads sp_ps.
         */
        PSCallback() {
            super("ps", sp_ps);
        }

        @Override
        void keep(List<PStation_Details> rows) {
            // Replaces the previous district's rows, so positions always refer to the latest load.
            pStationDetailsList = rows;
        }

        @Override
        String name(PStation_Details row) {
            return row.getPs_name();
        }

        @Override
        boolean own(PStation_Details row) {
            // Returns false for each row, whatever its code.
            return false;
        }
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

        public FromDateSetListener(View view) {
            this.view = view;
        }

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            Calendar selectedDate = Calendar.getInstance();
            Calendar today = Calendar.getInstance();
            selectedDate.set(year, month, dayOfMonth);
            // Subtracting the day numbers gives, for today at day 120 and a pick at day 100, a
            // value of 20. A pick at day 130 gives -10, which then becomes -11. The value only
            // reaches the log.
            int dateRange = today.get(Calendar.DAY_OF_YEAR) - selectedDate.get(Calendar.DAY_OF_YEAR);
            if (today.get(Calendar.DAY_OF_YEAR) < selectedDate.get(Calendar.DAY_OF_YEAR)) {
                dateRange--;
            }
            Log.d("DPRPSWiseSummaryReportF", "onDateSet:date range " + dateRange);
            // Pads the day, and shifts the month by one because DatePicker months run 0 to 11; 5 March
            // 2024 (month = 2) gives 05/03/2024.
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String dayMonth = month + 1 < 10 ? day + "/" + "0" + (month + 1) : day + "/" + (month + 1);
            String date = dayMonth + "/" + year;
            // Logs today's date, not the one chosen in the picker.
            Log.d("DPRPSWiseSummaryReportF", "onDateSet: date" + new SimpleDateFormat("d/M/yyyy", Locale.getDefault()).format(new Date()));
            ((EditText) this.view).setText(date);
        }
    }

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
            // Starts from the year gap and lowers it when today's day of year is earlier. For
            // example, today at day 40 of 2024 and a pick at day 250 of 2023 gives 1 - 1 = 0. This
            // is logging only.
            int dateRange = today.get(Calendar.YEAR) - selectedDate.get(Calendar.YEAR);
            if (today.get(Calendar.DAY_OF_YEAR) < selectedDate.get(Calendar.DAY_OF_YEAR)) {
                dateRange--;
            }
            Log.d("DPRPSWiseSummaryReportF", "onDateSet:date range " + dateRange);
            // Pads the day, and adds one to the zero-based month; 9 December 2023 (month = 11) gives
            // 09/12/2023.
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            // A month of 10 or more is appended as is, so 20 October 2024 (month 9) gives
            // "20/10/2024".
            String dayMonth = month + 1 < 10 ? day + "/" + "0" + (month + 1) : day + "/" + (month + 1);
            String date = dayMonth + "/" + year;
            new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
            Log.d("DPRPSWiseSummaryReportF", "onDateSet: date" + date);
            ((EditText) this.view).setText(date);
        }
    }

    private static class DismissOnClick implements DialogInterface.OnClickListener {

        public DismissOnClick() {
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            // Closes the dialog whichever button index arrives.
            dialogInterface.dismiss();
        }
    }

    private static class ExceptionRetryListener implements View.OnClickListener {

        public ExceptionRetryListener() {
        }

        @Override
        public void onClick(View view) {
            // Puts a new instance in the MIS container, so districts reload and the station list,
            // codes and dates are empty again. Commit schedules the change.
            MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new DPRPSWiseSummaryReportFragment(), null).commit();
        }
    }

    private static class FailureRetryListener implements View.OnClickListener {

        public FailureRetryListener() {
        }

        @Override
        public void onClick(View view) {
            // Same rebuild as the exception retry listener.
            MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new DPRPSWiseSummaryReportFragment(), null).commit();
        }
    }

    private static class ResponseRetryListener implements View.OnClickListener {

        public ResponseRetryListener() {
        }

        @Override
        public void onClick(View view) {
            // Same rebuild once more, leaving no district or station selected in the new instance.
            MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new DPRPSWiseSummaryReportFragment(), null).commit();
        }
    }
}
