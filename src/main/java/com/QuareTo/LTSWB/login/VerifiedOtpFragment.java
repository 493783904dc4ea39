/*
 * Runs the OTP step of login. When the view is created with a "pass_mobile" argument, it generates
 * a six-digit code, sends it by loading an SMS gateway URL in a WebView, and starts a 60-second
 * countdown that keeps Resend locked. A local broadcast with action "otp" fills the pin field with
 * the code taken from the SMS text and stops the countdown. Verify compares the entry with the
 * stored code and opens the MPIN/fingerprint screen on a match. Changing the number first checks
 * the new number with the server's registration lookup, then sends a fresh code.
 */
package com.QuareTo.LTSWB.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.QuareTo.LTSWB.MPINWithFingerprint.MPinWithFingerprintActivity;
import com.QuareTo.LTSWB.Models.RegMobile_Details;
import com.QuareTo.LTSWB.R;
import com.google.android.material.snackbar.Snackbar;

import java.security.SecureRandom;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifiedOtpFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "VerifiedOtpFragment";

    private TextView tv_resend, tv_timer, tv_change_mob_no, tv_mob;
    private PinEntryEditText pin_otp;
    private ImageView img_back_from_verified;
    private Button btn_verified_and_procced, btn_popup_change_mob;
    private ProgressBar progressBar_cyclic, progressBar_cyclic_popup_change_mob;

    private TextView et_popup_change_mob_no;
    private Context context;
    /**
     * Shared by onCreateView, the Resend click and the change-number flow; onDestroyView cancels
     * whichever instance is held here.
     */
    private OtpExpCount otpExpCount;

    /**
     * Holds the most recently generated code. It stays empty until callSmsGetWay runs, and verify
     * rejects every entry while it is empty.
     */
    private String otp = "";
    private String smsGetWayUrl = "";
    private String smsFormat = "";
    private String mobileNo = "";
    private WebView myWebView;

    private AlertDialog alertDialog, alertDialogNotReg;
    /**
     * Holds the registration lookup result; a non-empty list is what counts as a registered
     * number.
     */
    private List<RegMobile_Details> regMobile_details;

    //TextWatcher for otpView Edit text
    private TextWatcher otpWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Six is the length of every code randomNumber produces. Reaching it, whether by
            // typing or by the SMS receiver's setText, hides the keyboard.
            if (s.length() == 6) {

                hideKeyboard();

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    // Sends the generated OTP through the SMS gateway by loading its URL in a WebView
    private void callSmsGetWay() {

        // Each send replaces the stored code, so a code from an earlier SMS no longer passes
        // verify.
        otp = randomNumber();

        // Strips the display prefix added elsewhere, e.g. "+91-9876543210" becomes "9876543210".
        mobileNo = tv_mob.getText().toString()
                .replace("+91-", "");

        // The broadcast receiver parses incoming SMS text by removing this exact prefix and
        // suffix. Changing the wording here without changing it there breaks auto-fill.
        smsFormat = "eAbkari-" + otp + " is your mobile verification code .Do not disclose OTP.";
        smsGetWayUrl = "http://sms-gateway.example//APISMS.aspx?mobileno="+Uri.encode(mobileNo)+"&message="+smsFormat;
        // A single WebView is created lazily and reused for every send; onDestroyView destroys it
        // and clears the field.
        if (myWebView == null) {
            myWebView = new WebView(getContext());
        }
        myWebView.loadUrl(smsGetWayUrl.trim());
    }

    /**
     * Inner (non-static) so the callbacks can update the fragment's timer, Resend and progress
     * views.
     */
    public class OtpExpCount extends CountDownTimer {

        public OtpExpCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

            // On expiry the label is set to "59s" rather than the live count, Resend is unlocked
            // and the spinner is hidden.
            int expTim = 59;
            Log.d(TAG, "onFinish: ");
            tv_timer.setText(String.valueOf(expTim) + "s");
            tv_resend.setClickable(true);
            tv_resend.setText("Resend");
            progressBar_cyclic.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, e.g. 42,500 ms left shows "42s".
            int secondsLeft = (int) (millisUntilFinished / 1000);
            Log.d(TAG, "onTick: " + String.valueOf(secondsLeft));
            tv_timer.setText(String.valueOf(secondsLeft) + "s");
        }
    }
    public void exceptionSnackBar(String where, Exception ex) {

        // Indefinite, so it stays until the action is tapped. The "Try Again" handler is empty, so
        // tapping only dismisses the bar. It needs R.id.relative_layout in the host activity.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.relative_layout), where + ex.getMessage(), Snackbar.LENGTH_INDEFINITE).setAction("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.rgb(11, 27, 108));
        snackbar.show();
    }

    public void onFailureSnackBar(String where, Throwable t) {

        Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.relative_layout), where + t.getMessage(), Snackbar.LENGTH_INDEFINITE).setAction("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.rgb(11, 27, 108));
        snackbar.show();
    }

    public void responseSnackBar(String where, Response<?> response) {

        Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.relative_layout), where + response.message(), Snackbar.LENGTH_INDEFINITE).setAction("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.rgb(11, 27, 108));
        snackbar.show();
    }

    /**
     * Must run before any other method touches these views; the popup views are bound separately
     * in popup_change_mobile.
     */
    private void castVerifiedId(View view) {

        img_back_from_verified = view.findViewById(R.id.img_back_from_verified);
        pin_otp = view.findViewById(R.id.pin_otp);
        tv_resend = view.findViewById(R.id.tv_resend);
        tv_timer = view.findViewById(R.id.tv_timer);
        tv_change_mob_no = view.findViewById(R.id.tv_change_mob_no);
        tv_mob = view.findViewById(R.id.tv_mob);
        progressBar_cyclic = view.findViewById(R.id.progressBar_cyclic);
        btn_verified_and_procced = view.findViewById(R.id.btn_verified_and_procced);
    }

    private void hideKeyboard() {

        // Sets the window to keep the keyboard hidden, then also hides it through the focused
        // view's token. Any exception, such as a null context or a non-Activity context, is
        // printed and swallowed.
        try {

            ((Activity) Objects.requireNonNull(getContext())).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            if (((Activity) getContext()).getCurrentFocus() != null) {

                if (((Activity) getContext()).getCurrentFocus().getWindowToken() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(((Activity) getContext()).getCurrentFocus().getWindowToken(), 0);
                }
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    private void notRegPopupMessage() {

        // Not cancelable, so only the Cancel button closes it; the listener reads
        // alertDialogNotReg, which is assigned before show().
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style.AlertDialog);
        alertDialogBuilder.setTitle("Not Registered");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setIcon(R.drawable.ic_error_outline_black_24dp);
        alertDialogBuilder.setMessage("Your Mobile Number Not Registered.Please Contact Admin");
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                alertDialogNotReg.dismiss();

            }
        });

        alertDialogNotReg = alertDialogBuilder.create();

        alertDialogNotReg.show();

    }
    private void popup_change_mobile() {

        // Each call builds a new dialog and rebinds the popup fields that validMobile and the
        // btn_popup_change_mob case read.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_change_mobile, null);

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
        alertBuilder.setView(view);

        alertDialog = alertBuilder.create();

        et_popup_change_mob_no = view.findViewById(R.id.et_popup_change_mob_no);
        btn_popup_change_mob = view.findViewById(R.id.btn_popup_change_mob);
        progressBar_cyclic_popup_change_mob = view.findViewById(R.id.progressBar_cyclic_popup_change_mob);

        btn_popup_change_mob.setOnClickListener(this);

        alertDialog.closeOptionsMenu();
        
        // Back and outside taps are ignored, so the dialog closes only once the lookup finds the
        // number registered.
        alertDialog.setCancelable(false);

        Objects.requireNonNull(alertDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;

        alertDialog.show();


    }

    private String randomNumber() {

        // nextInt(999999) yields 0 to 999998, and %06d left-pads with zeros, e.g. 4217 becomes
        // "004217", so the code always has six digits.
        return String.format("%06d", new SecureRandom().nextInt(999999));
    }

    private boolean validMobile(String mob) {

        // Checks emptiness and then exact length; e.g. a 9-character entry passes the first test
        // and fails the second. Each failure marks the field and hides the popup spinner.
        int len = 10;

        if (mob.isEmpty()) {

            et_popup_change_mob_no.setError("Please enter Valid Mobile Number");
            et_popup_change_mob_no.requestFocus();
            progressBar_cyclic_popup_change_mob.setVisibility(View.GONE);

            return false;
        }

        if (mob.length() != len) {
            et_popup_change_mob_no.setError("Mobile Number Should be 10 digit");
            et_popup_change_mob_no.requestFocus();
            progressBar_cyclic_popup_change_mob.setVisibility(View.GONE);

            return false;
        }

        return true;
    }
    //check mobile no  and otp is Filled
    private boolean validOTPWithNum() {

        // Non-short-circuit | evaluates every operand; a blank pin or a blank number both fail.
        if (pin_otp.getText().toString().trim().equals("") |
                tv_mob.getText().toString().trim().equals("")|
                pin_otp.getText().toString().trim().equals("")) {
            Toast.makeText(getContext(), "Invalid Mobile or OTP", Toast.LENGTH_SHORT).show();

            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_verified_and_procced:

                if(validOTPWithNum()){
                    // Requires that a code was actually generated in this fragment, then an exact
                    // match with the trimmed entry.
                    if(!otp.isEmpty() && pin_otp.getText().toString().trim().equals(otp)){

                        Intent intent = new Intent(getActivity(), MPinWithFingerprintActivity.class);
                        startActivity(intent);
                    }
                    else {
                        Toast.makeText(getContext(), "Wrong OTP", Toast.LENGTH_SHORT).show();

                    }
                }
                else {
                    // Runs after validOTPWithNum has already shown its own toast, so the user sees
                    // two messages.
                    Toast.makeText(getContext(), "Invalid Mobile No.", Toast.LENGTH_SHORT).show();

                }

                break;

            case R.id.tv_resend:

                // Builds a fresh 60-second timer with 1-second ticks before sending, so the
                // countdown and the new code start together.
                otpExpCount = new OtpExpCount(60000, 1000);
                otpExpCount.start();
                callSmsGetWay();
                pin_otp.setText("");

                tv_resend.setClickable(false);
                tv_resend.setText("Please wait...");
                progressBar_cyclic.setVisibility(View.VISIBLE);
                break;

            case R.id.img_back_from_verified:

                // Goes back to number entry and clears stored session data through LoginActivity.
                LoginActivity.loginFragmentManager.beginTransaction()
                        .replace(R.id.login_container, new SendOtpFragment(), null)
                        .addToBackStack(null)
                        .commit();

                Context context = getContext();
                Objects.requireNonNull(context);
                LoginActivity.ClearSessionUserRoleBasedData(context);
                break;

            case R.id.tv_change_mob_no:

                // Clears the current number and entry before the dialog opens; they are set again
                // only when the new number is confirmed registered.
                tv_mob.setText("");
                pin_otp.setText("");
                popup_change_mobile();

                break;

            case R.id.btn_popup_change_mob:

                if (this.validMobile(et_popup_change_mob_no.getText().toString())) {

                    try {

                        progressBar_cyclic_popup_change_mob.setVisibility(View.VISIBLE);
                        // The callback runs later on the main thread. The catch below handles only
                        // exceptions thrown while building or enqueueing the call.
                        LoginActivity.locationTrackService.get_check_Reg_mobile(et_popup_change_mob_no.getText().toString())
                                .enqueue(new Callback<List<RegMobile_Details>>() {
                                    @Override
                                    public void onResponse(Call<List<RegMobile_Details>> call, Response<List<RegMobile_Details>> response) {

                                        if (response.isSuccessful()) {

                                            regMobile_details = response.body();
                                            Log.d(TAG, "CountMobile: " + regMobile_details.size());

                                            // A non-empty list means the number is registered. It
                                            // then becomes the displayed number, from which
                                            // callSmsGetWay reads the destination.
                                            if (regMobile_details.size() > 0) {
                                                progressBar_cyclic_popup_change_mob.setVisibility(View.GONE);

                                                tv_mob.setText("+91-" + et_popup_change_mob_no.getText().toString());
                                                alertDialog.dismiss();

                                                tv_resend.setClickable(false);
                                                tv_resend.setText("Please wait...");
                                                progressBar_cyclic.setVisibility(View.VISIBLE);

                                                // Reuses the timer held in otpExpCount and starts
                                                // its 60-second count again.
                                                otpExpCount.start();

                                                callSmsGetWay();

                                            } else {
                                                // Registered check failed; the popup stays open so
                                                // another number can be entered.
                                                notRegPopupMessage();

                                                progressBar_cyclic_popup_change_mob.setVisibility(View.GONE);

                                            }

                                        } else {
                                            // Non-2xx HTTP reply: the snackbar shows the
                                            // response's status message.
                                            progressBar_cyclic_popup_change_mob.setVisibility(View.GONE);
                                            responseSnackBar("exists_mob res", response);

                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<List<RegMobile_Details>> call, Throwable t) {

                                        // Network or conversion failure: the spinner is hidden and
                                        // the snackbar shows the throwable's message.
                                        progressBar_cyclic_popup_change_mob.setVisibility(View.GONE);
                                        onFailureSnackBar("exists_mob", t);

                                    }
                                });
                    } catch (Exception ex) {

                        exceptionSnackBar("exists_mob ex", ex);
                    }
                }

                break;

        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_verified_otp, container, false);
        castVerifiedId(view);

        // The "pass_mobile" argument is required; without it no code is sent and the user is
        // returned to SendOtpFragment.
        Bundle arguments = getArguments();

        if (arguments != null) {

            tv_mob.setText("+91-" + arguments.getString("pass_mobile"));
callSmsGetWay();
        } else {
            LoginActivity.loginFragmentManager.beginTransaction()
                    .replace(R.id.login_container, new SendOtpFragment(), null)
                    .addToBackStack(null)
                    .commit();

            Toast.makeText(getContext(), "Enter valid mobile Number", Toast.LENGTH_SHORT).show();

        }

        img_back_from_verified.setOnClickListener(this);
        tv_resend.setOnClickListener(this);
        tv_change_mob_no.setOnClickListener(this);
        btn_verified_and_procced.setOnClickListener(this);
        // The countdown starts in both branches, so Resend stays locked for 60 seconds even when
        // no code was sent.
        otpExpCount = new OtpExpCount(60000, 1000);
        otpExpCount.start();

        tv_resend.setClickable(false);
        tv_resend.setText("Please wait...");
        progressBar_cyclic.setVisibility(View.VISIBLE);
        // Added after the number and code are set up, so only later changes, typed or from the
        // receiver, trigger the keyboard check.
        pin_otp.addTextChangedListener(otpWatcher);

        return view;
    }
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Registered in onResume with an "otp" filter, so broadcasts arrive only while the
            // fragment is resumed.
            if (Objects.requireNonNull(intent.getAction()).equalsIgnoreCase("otp")) {
                String message = intent.getStringExtra("message");
                // Removes the fixed message text around the code, e.g. the text built for "004217"
                // leaves "004217 ", which trim turns into "004217". A missing extra gives an empty
                // entry.
                String receivedOtp = message != null
                        ? message.replace("eAbkari-","")
                        .replace("is your mobile verification code .Do not disclose OTP.","")
                        .trim() : "";
                pin_otp.setText(receivedOtp);

                tv_resend.setClickable(true);
                tv_resend.setText("Resend");
                progressBar_cyclic.setVisibility(View.GONE);

                // Stopping the countdown avoids a later onFinish overwriting the state just set;
                // Resend is already unlocked above.
                otpExpCount.cancel();
            }
        }
    };
    @Override
    public void onPause() {
        super.onPause();

        // Pairs with the registration in onResume so the receiver never outlives the visible
        // fragment.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);

    }

    @Override
    public void onResume() {
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, new IntentFilter("otp"));
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Stops pending ticks from writing to views that are being torn down.
        otpExpCount.cancel();
        if (myWebView != null) {
            myWebView.destroy();
            myWebView = null;
        }
        super.onDestroyView();
    }
}
