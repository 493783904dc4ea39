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
class DPRPSWiseSummaryReportFragment$7 implements DatePickerDialog.OnDateSetListener {
    public final View val$view;

    public DPRPSWiseSummaryReportFragment$7(View view) {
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
        Log.d("DPRPSWiseSummaryReportF", "onDateSet:date range " + new Integer(i4));
        // Pads the day, and shifts the month by one because DatePicker months run 0 to 11; 5 March
        // 2024 (i2 = 2) gives 05/03/2024.
        String str = i3 < 10 ? "0" + i3 : "" + i3;
        String str2 = i2 + 1 < 10 ? str + "/" + "0" + (i2 + 1) : str + "/" + (i2 + 1);
        String str3 = str2 + "/" + i;
        Log.d("DPRPSWiseSummaryReportF", "onDateSet: date" + new SimpleDateFormat("d/M/yyyy", Locale.getDefault()).format(new Date()));
        ((EditText) this.val$view).setText(str3);
    }
}
