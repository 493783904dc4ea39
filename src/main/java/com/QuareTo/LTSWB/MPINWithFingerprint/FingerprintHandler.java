/*
 * Callback for a fingerprint authentication that startAuth begins. Each callback sends its message
 * through update, which finds the label and image in the host Activity and colours the text; on
 * success it also opens DashboardActivity. A lockout error starts a 30 second countdown that
 * rewrites the label each tick with the saved error plus the seconds left. When the countdown
 * ends, the layout container is replaced with the MPIN login fragment. The context must be an
 * Activity, because update casts it.
 */
package com.QuareTo.LTSWB.MPINWithFingerprint;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.QuareTo.LTSWB.Dashboard.DashboardActivity;
import com.QuareTo.LTSWB.R;

@TargetApi(Build.VERSION_CODES.M)
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    private static final String TAG = "FingerprintHandler";

    private Context context;

    private TextView paraLabel;

    private ImageView imageView;

    public int timeCount = 0;

    public int errCode = 0;

    /**
     * Last text from onAuthenticationError; the countdown appends the remaining seconds to it.
     */
    private String errorString = "";

    /**
     * Static, so it holds the most recently started lockout timer across all handlers.
     */
    public static LockoutCountdown lockoutCountdown;

    /**
     * These accessors let LockoutCountdown read the outer handler's error text and call its
     * private update with the non-success flag.
     */
    public static String getErrorString(FingerprintHandler obj) {
        return obj.errorString;
    }

    public static void showStatus(FingerprintHandler obj, String status) {
        obj.update(status, false);
    }

    // Constructor
    public FingerprintHandler(Context context) {
        this.context = context;
    }

    public void startAuth(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObjectFinger) {
        try {

            CancellationSignal cancellationSignal = new CancellationSignal();
            // A null handler delivers the callbacks on the main looper. The cancellation signal is
            // not stored, so nothing in this class cancels the scan.
            fingerprintManager.authenticate(cryptoObjectFinger, cancellationSignal, 0, this, null);
        } catch (Exception e) {
            Log.d(TAG, "onAuthenticationSucceeded: " + e.getMessage());
        }
    }


    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        try {
            errorString = (String) errString;
            Log.d(TAG, "onAuthenticationError2: " + errString);
            Log.d(TAG, "onAuthenticationError2: " + errorCode);

            // update must run before setImageResource, since update assigns imageView. In the
            // reverse order the image call would hit a null field, and the exception would only be
            // logged.
            this.update(errorString, false);
            imageView.setImageResource(R.drawable.ic_fingerprint_error);

            // Only the lockout code starts the timer; other errors just show their text.
            if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                Log.d(TAG, "Too many attempts. Try again later.");

                lockoutCountdown = new LockoutCountdown(30000, 1000);
                lockoutCountdown.start();
            }

        } catch (Exception e) {
            Log.d(TAG, "onAuthenticationError: " + e.getMessage());
        }
    }

    @Override
    public void onAuthenticationFailed() {
        try {
            this.update("Auth Failed. ", false);
            imageView.setImageResource(R.drawable.ic_fingerprint_error);

        } catch (Exception e) {
            Log.d(TAG, "onAuthenticationSucceeded: " + e.getMessage());
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        try {
            this.update("Error: " + helpString, false);
            imageView.setImageResource(R.drawable.ic_fingerprint_error);

        } catch (Exception e) {
            Log.d(TAG, "onAuthenticationSucceeded: " + e.getMessage());
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        try {
            // true makes update colour the label green and start DashboardActivity; the next line
            // then replaces its done icon with the success icon.
            this.update("You can now access the app.", true);
            imageView.setImageResource(R.drawable.ic_fingerprint_success);

        } catch (Exception e) {
            Log.d(TAG, "onAuthenticationSucceeded: " + e.getMessage());
        }
    }

    /**
     * Looks the views up on every call, so it follows whatever layout the Activity shows now.
     * Failures such as a missing view are logged and swallowed.
     */
    private void update(String string, boolean isFinger) {
        try {

            paraLabel = ((Activity) context).findViewById(R.id.paraLabel);
            imageView = ((Activity) context).findViewById(R.id.fingerprintImage);

            paraLabel.setText(string);

            if (!isFinger) {
                paraLabel.setTextColor(ContextCompat.getColor(context, R.color.colorAccent1));
            } else {
                paraLabel.setTextColor(ContextCompat.getColor(context, R.color.colorGreen));
                imageView.setImageResource(R.mipmap.action_done);
                context.startActivity(new Intent(context, DashboardActivity.class));
            }
        } catch (Exception e) {
            Log.d(TAG, "update: " + e.getMessage());
        }
    }

    public class LockoutCountdown extends CountDownTimer {

        public LockoutCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Integer division truncates, so 29400 ms left gives 29, and the label reads the error
            // text followed by 29s.
            int seconds = (int) (millisUntilFinished / 1000);
            Log.d(TAG, "onTick: " + String.valueOf(seconds));

            timeCount = seconds;
            FingerprintHandler.showStatus(FingerprintHandler.this, FingerprintHandler.getErrorString(FingerprintHandler.this) + timeCount + "s");
        }

        @Override
        public void onFinish() {

            Log.d(TAG, "onFinish: ");
            // Cancels the timer in the static field, which is this one unless another lockout
            // started since.
            lockoutCountdown.cancel();
            // When the lockout ends, the container is replaced with the MPIN login screen, also when
            // the app is in the background by then.
            MPinWithFingerprintActivity.fragmentManager.beginTransaction().replace(R.id.layout_container, new LoginMPinFragment(), null).commitAllowingStateLoss();

        }

    }
}
