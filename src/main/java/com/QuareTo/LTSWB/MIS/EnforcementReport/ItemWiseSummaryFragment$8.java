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
 * Fills the EditText it was built with, using the picked date in dd/MM/yyyy form.
 */
class ItemWiseSummaryFragment$8 implements DatePickerDialog.OnDateSetListener {
    public final View val$view;

    public ItemWiseSummaryFragment$8(View view) {
        this.val$view = view;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        Calendar instance = Calendar.getInstance();
        Calendar instance2 = Calendar.getInstance();
        instance.set(i, i2, i3);
        // Whole years from the picked date to today, one less when today's day of year falls
        // earlier.
        int i4 = instance2.get(1) - instance.get(1);
        if (instance2.get(6) < instance.get(6)) {
            i4--;
        }
        Log.d("ItemWiseSummaryFragment", "onDateSet:date range " + new Integer(i4));
        // Pads the day and adds one to the zero-based month; 1 February 2021 (i2 = 1) gives
        // 01/02/2021.
        String str = i3 < 10 ? "0" + i3 : "" + i3;
        String str2 = i2 + 1 < 10 ? str + "/" + "0" + (i2 + 1) : str + "/" + (i2 + 1);
        String str3 = str2 + "/" + i;
        new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        Log.d("ItemWiseSummaryFragment", "onDateSet: date" + str3);
        ((EditText) this.val$view).setText(String.valueOf(str3));
    }
}
