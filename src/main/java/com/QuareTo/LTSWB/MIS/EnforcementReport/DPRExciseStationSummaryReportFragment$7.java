package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class DPRExciseStationSummaryReportFragment$7
    implements DatePickerDialog.OnDateSetListener
{

    public final View view;

    @Override
    public void onDateSet(DatePicker datepicker, int year, int month, int dayOfMonth)
    {
        Calendar selectedDate = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        selectedDate.set(year, month, dayOfMonth);
        // Day-of-year ignores the year. If today is day 40, picking day 35 gives 5, and picking
        // day 45 gives -5, which becomes -6 below.
        int dayDifference = today.get(Calendar.DAY_OF_YEAR) - selectedDate.get(Calendar.DAY_OF_YEAR);
        int dateRange = today.get(Calendar.DAY_OF_YEAR) < selectedDate.get(Calendar.DAY_OF_YEAR) ? dayDifference - 1 : dayDifference;
        Log.d("DPRExciseStationSummary", "onDateSet:date range " + new Integer(dateRange));
        // day and month below 10 get a leading zero
        String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
        // The picker's month is zero-based, so March arrives as 2 and is written as 3.
        int monthNumber = month + 1;
        String date = day + "/" + (monthNumber < 10 ? "0" + monthNumber : "" + monthNumber) + "/" + year;
        Log.d("DPRExciseStationSummary", "onDateSet: date" + new SimpleDateFormat("d/M/yyyy", Locale.getDefault()).format(new Date()));
        ((EditText)view).setText(date);
    }

    /**
     * view must be an EditText. onDateSet casts it and writes the picked date into it.
     */
    public DPRExciseStationSummaryReportFragment$7(View view)
    {
        this.view = view;
    }
}
