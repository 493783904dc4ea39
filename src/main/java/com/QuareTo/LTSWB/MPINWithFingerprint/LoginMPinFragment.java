/*
 * Signs the user in either with four typed digits or with a fingerprint. The text watcher lights
 * the LoginCircleView dots. On the fourth digit, checkMPin clears the field and compares the entry
 * with the session MPIN, opening the dashboard on a match and showing a dialog otherwise.
 * startFingerprint runs on each view creation. Without a sensor or enrolled prints it only changes
 * the label; otherwise it generates a key in AndroidKeyStore, builds a cipher on it and passes
 * both to FingerprintHandler.
 */
package com.QuareTo.LTSWB.MPINWithFingerprint;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.security.keystore.KeyProperties;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.QuareTo.LTSWB.Dashboard.DashboardActivity;
import com.QuareTo.LTSWB.MPINWithFingerprint.Class.LoginCircleView;
import com.QuareTo.LTSWB.R;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Login by MPIN (compared with the stored session MPIN) or by fingerprint (FingerprintHandler
 * writes its status into paraLabel and fingerprintImage and opens the dashboard).
 */
@SuppressWarnings("deprecation")
public class LoginMPinFragment extends Fragment {

    private static final String TAG = "LoginMPinFragment";
    /**
     * The same alias is used to generate the key and to read it back for the cipher, so both steps
     * must name it.
     */
    private static final String KEY_NAME = "LTSWB_MPIN_KEY";

    private TextView paraLabel;
    private EditText et_mpin;
    private LoginCircleView[] circleViews;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_login_mpin, container, false);

        paraLabel = view.findViewById(R.id.paraLabel);
        et_mpin = view.findViewById(R.id.et_mpin);
        circleViews = new LoginCircleView[]{view.findViewById(R.id.circle_1), view.findViewById(R.id.circle_2),
                view.findViewById(R.id.circle_3), view.findViewById(R.id.circle_4)};
        showDots(0);

        et_mpin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showDots(s.length());
                // Only an exact length of 4 triggers the check; the clear in checkMPin comes back
                // here with length 0 and does nothing more.
                if (s.length() == 4) {
                    checkMPin(s.toString());
                }
            }
        });

        startFingerprint();

        return view;
    }

    private void showDots(int filled) {
        for (int i = 0; i < circleViews.length; i++) {
            // Dots with an index below filled take colorPrimary; e.g. three typed digits light
            // circle_1 to circle_3.
            circleViews[i].setColor(ContextCompat.getColor(requireContext(), i < filled ? R.color.colorPrimary : R.color.colorMPinDotEmpty));
        }
    }

    private void checkMPin(String mpin) {

        // Cleared before comparing, so every attempt, right or wrong, starts again from empty
        // dots.
        et_mpin.setText("");

        // When sessionMPINCheck returns false, the comparison is skipped and the wrong-MPIN dialog
        // is shown.
        if (MPinWithFingerprintActivity.sessionMPINCheck(requireContext()) && mpin.equals(MPinWithFingerprintActivity.sessionMPIN)) {
            // This activity is not finished here, so it stays below the dashboard.
            startActivity(new Intent(getActivity(), DashboardActivity.class));
        } else {
            new AlertDialog.Builder(requireContext(), R.style.AlertDialog)
                    .setTitle("Wrong MPIN")
                    .setIcon(R.drawable.ic_error_outline_black_24dp)
                    .setMessage("The MPIN you entered is not correct. Please try again.")
                    .setPositiveButton("Try Again", new LoginMPinTryAgainListener())
                    .setNegativeButton("Cancel", new LoginMPinCancelListener())
                    .show();
        }
    }

    // Makes an AES key that needs the user's fingerprint, a cipher on it, and starts the scan
    private void startFingerprint() {
        try {
            FingerprintManager fingerprintManager = (FingerprintManager) requireContext().getSystemService(Context.FINGERPRINT_SERVICE);
            // The checks short-circuit, so enrolment is queried only when a sensor exists; in all
            // three cases MPIN entry still works.
            if (fingerprintManager == null || !fingerprintManager.isHardwareDetected() || !fingerprintManager.hasEnrolledFingerprints()) {
                paraLabel.setText("Enter your MPIN");
                return;
            }

            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android key store is loaded with no stream or password.
            keyStore.load(null);
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // The transformation string below must name the same block mode and padding set here,
            // or cipher.init rejects the key.
            keyGenerator.init(FingerprintCompatHelper.requireUserAuthentication(FingerprintCompatHelper.newKeyGenParameterSpecBuilder(KEY_NAME))
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();

            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // In ENCRYPT_MODE without IV parameters, the provider chooses the IV itself.
            cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) keyStore.getKey(KEY_NAME, null));

            // Wrapping the cipher as a crypto object ties the scan to this key.
            new FingerprintHandler(requireActivity()).startAuth(fingerprintManager, FingerprintCompatHelper.createCryptoObject(cipher));
        } catch (Exception e) {
            // Any key store, cipher or sensor error is only logged, and the label keeps its layout
            // text, so login by MPIN is still possible.
            Log.d(TAG, "startFingerprint: " + e.getMessage());
        }
    }
}
