/*
 * Receives the day chosen in the to-date picker and writes it into the EditText that opened the
 * picker as dd/MM/yyyy, with the day and month zero-padded to two digits. That matches the format
 * DayDiff parses in the fragment, which later swaps the slashes for dashes. The value computed
 * from the years of today and the chosen day is only logged and changes nothing.
 */
package com.QuareTo.LTSWB.MIS;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class ToDateSetListener implements DatePickerDialog.OnDateSetListener
{
    private static final String TAG = "RevenueCollectionBarCha";

    /**
     * The view that opened the picker. It is cast to EditText when a date is set, so it has to be
     * one.
     */
    public final View view;

    public ToDateSetListener(View v)
    {
        view = v;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int mYear, int mMonth, int mDay)
    {
        Calendar datePicked = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        datePicked.set(mYear, mMonth, mDay);
        // Years between today and the chosen day, reduced by one when the chosen day of year is
        // later than today's. Since the picker allows no future days, the same year with an
        // earlier day gives 0.
        int diff = today.get(Calendar.YEAR) - datePicked.get(Calendar.YEAR);
        if (today.get(Calendar.DAY_OF_YEAR) < datePicked.get(Calendar.DAY_OF_YEAR))
        {
            diff--;
        }
        Log.d(TAG, "onDateSet:date range " + diff);

        String toTodaydate, toTodaymonth;

        if (mDay < 10){
            toTodaydate = "0" + mDay;
        } else {
            toTodaydate = "" + mDay;
        }

        // The month from the picker is zero-based, so the pre-increment turns index 11 into 12 and
        // index 0 into 1, which is then padded to 01.
        if (++mMonth < 10){
            toTodaymonth = "0" + mMonth;

        } else {
            toTodaymonth = "" + mMonth;

        }
        String date = toTodaydate + "/" + toTodaymonth + "/" + mYear;

        @SuppressLint("SimpleDateFormat") String currentDateFunction = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());

        Log.d(TAG, "onDateSet: " + "date" + date);
        ((EditText) view).setText(date);
    }
}
