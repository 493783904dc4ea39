package com.QuareTo.LTSWB.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Relays the body of an incoming SMS as the local broadcast "otp" (extra "message") that
 * VerifiedOtpFragment listens for to fill in the OTP.
 */
public class SmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        StringBuilder body = new StringBuilder();
        for (SmsMessage smsMessage : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            body.append(smsMessage.getMessageBody());
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("otp").putExtra("message", body.toString()));
    }
}
