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

/**
 * Writes the picked date into the EditText it was built with, as dd/MM/yyyy.
 */
class ExciseOffenderFragment$8 implements DatePickerDialog.OnDateSetListener {
    public final View val$view;

    public ExciseOffenderFragment$8(View view) {
        this.val$view = view;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        Calendar instance = Calendar.getInstance();
        Calendar instance2 = Calendar.getInstance();
        instance.set(i, i2, i3);
        int i4 = instance2.get(6) - instance.get(6);
        if (instance2.get(6) < instance.get(6)) {
            i4--;
        }
        Log.d("ExciseOffenderFragment", "onDateSet:date range " + new Integer(i4));
        // The month is zero-based, so one is added; 7 January 2024 (i2 = 0) gives 07/01/2024.
        String str = i3 < 10 ? "0" + i3 : "" + i3;
        String str2 = i2 + 1 < 10 ? str + "/" + "0" + (i2 + 1) : str + "/" + (i2 + 1);
        String str3 = str2 + "/" + i;
        Log.d("ExciseOffenderFragment", "onDateSet: date" + new SimpleDateFormat("d/M/yyyy", Locale.getDefault()).format(new Date()));
        ((EditText) this.val$view).setText(str3);
    }
}
