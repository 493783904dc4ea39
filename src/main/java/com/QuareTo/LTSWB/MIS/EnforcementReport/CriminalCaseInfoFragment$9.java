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

class CriminalCaseInfoFragment$9
    implements DatePickerDialog.OnDateSetListener
{

    public final View view;

    @Override
    public void onDateSet(DatePicker datepicker, int year, int month, int dayOfMonth)
    {
        Calendar selectedDate = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        selectedDate.set(year, month, dayOfMonth);
        // This counts whole years elapsed: the calendar-year gap, minus 1 if today's day-of-year
        // is still before the picked one's. Today 10 Mar 2024 (day 70) and a pick of 20 Jun 2020
        // (day 172) give 4 - 1 = 3.
        int yearDifference = today.get(Calendar.YEAR) - selectedDate.get(Calendar.YEAR);
        int dateRange = today.get(Calendar.DAY_OF_YEAR) < selectedDate.get(Calendar.DAY_OF_YEAR) ? yearDifference - 1 : yearDifference;
        Log.d("CriminalCaseInfoFragmen", "onDateSet:date range " + new Integer(dateRange));
        // day and month below 10 get a leading zero
        String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
        // The picker's month is zero-based, so January arrives as 0 and is written as 1.
        int monthNumber = month + 1;
        String date = day + "/" + (monthNumber < 10 ? "0" + monthNumber : "" + monthNumber) + "/" + year;
        (new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())).format(new Date());
        Log.d("CriminalCaseInfoFragmen", "onDateSet: date" + date);
        ((EditText)view).setText(String.valueOf(date));
    }

    /**
     * view must be an EditText, since onDateSet casts it and sets the picked date as its text.
     */
    public CriminalCaseInfoFragment$9(View view)
    {
        this.view = view;
    }
}
