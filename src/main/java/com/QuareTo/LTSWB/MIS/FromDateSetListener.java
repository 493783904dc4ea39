/*
 * Receives the day chosen in the from-date picker and writes it into the EditText that opened the
 * picker. The format is dd/MM/yyyy with a zero-padded day and month, which the fragment's DayDiff
 * parses and its filter turns into dd-MM-yyyy for the request. A difference in day of year from
 * today is also computed, but it is only logged.
 */
package com.QuareTo.LTSWB.MIS;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class FromDateSetListener implements DatePickerDialog.OnDateSetListener
{
    private static final String TAG = "RevenueCollectionBarCha";

    /**
     * The view that opened the picker. onDateSet casts it to EditText, so it must be one.
     */
    public final View view;

    public FromDateSetListener(View v)
    {
        view = v;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int mYear, int mMonth, int mDay)
    {
        Calendar datePicked = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        datePicked.set(mYear, mMonth, mDay);
        int diff = today.get(Calendar.DAY_OF_YEAR) - datePicked.get(Calendar.DAY_OF_YEAR);
        if (today.get(Calendar.DAY_OF_YEAR) < datePicked.get(Calendar.DAY_OF_YEAR))
        {
            diff--;
        }
        Log.d(TAG, "onDateSet:date range " + diff);

        String fromTodaydate, fromTodaymonth;

        if (mDay < 10){
            fromTodaydate = "0" + mDay;
        } else {
            fromTodaydate = "" + mDay;
        }

        // The picker's month is zero-based, so it is incremented before padding: March arrives as
        // 2 and is written as 03. Day 5 of month index 2 becomes "05/03/<year>".
        if (++mMonth < 10){
            fromTodaymonth = "0" + mMonth;

        } else {
            fromTodaymonth = "" + mMonth;

        }
        String date = fromTodaydate + "/" + fromTodaymonth + "/" + mYear;
        String currentDateFunction = new SimpleDateFormat("d/M/yyyy", Locale.getDefault()).format(new Date());

        Log.d(TAG, "onDateSet: " + "date" + currentDateFunction);
        ((EditText) view).setText(date);
    }
}
