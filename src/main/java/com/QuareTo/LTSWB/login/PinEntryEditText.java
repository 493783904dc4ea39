package com.QuareTo.LTSWB.login;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The OTP field of fragment_verified_otp (6 digits; length and input type come from the layout).
 */
public class PinEntryEditText extends AppCompatEditText {

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
