/*
 * Collects a four-digit MPIN twice through one EditText and mirrors the typed length in four
 * CircleView dots. The text watcher calls onMPinEntered when the fourth digit arrives. The first
 * entry is kept in firstMPin and the field is cleared for confirmation; a matching second entry
 * goes to saveMPin, and a mismatch resets to the first step and shows a dialog. saveMPin calls the
 * static service with the static session user id. Only on success does it store the MPIN in the
 * session and put LoginMPinFragment into the container.
 */
package com.QuareTo.LTSWB.MPINWithFingerprint;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.QuareTo.LTSWB.MPINWithFingerprint.Class.CircleView;
import com.QuareTo.LTSWB.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates the MPIN: 4 digits entered twice; on a match it is saved on the server and in the
 * session, and the user is asked to enter it.
 */
public class CreateMPinFragment extends Fragment {

    private TextView tv_mpin_title;
    private EditText et_mpin;
    private CircleView[] circleViews;
    /**
     * Empty means the next complete entry is the first one; non-empty means the next entry is the
     * confirmation.
     */
    private String firstMPin = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_create_mpin, container, false);

        tv_mpin_title = view.findViewById(R.id.tv_mpin_title);
        et_mpin = view.findViewById(R.id.et_mpin);
        // The array order matches the digit order, so circle_1 lights for the first digit.
        circleViews = new CircleView[]{view.findViewById(R.id.circle_1), view.findViewById(R.id.circle_2),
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
                // Runs on every edit, including the setText("") clears in onMPinEntered, which
                // re-enter here with length 0 and empty all dots.
                showDots(s.length());
                if (s.length() == 4) {
                    onMPinEntered(s.toString());
                }
            }
        });

        return view;
    }

    private void showDots(int filled) {
        for (int i = 0; i < circleViews.length; i++) {
            // Dots with an index below filled take colorPrimary; e.g. filled 2 lights circle_1 and
            // circle_2 and leaves the other two empty.
            circleViews[i].setColor(ContextCompat.getColor(requireContext(), i < filled ? R.color.colorPrimary : R.color.colorMPinDotEmpty));
        }
    }

    private void onMPinEntered(String mpin) {

        if (firstMPin.isEmpty()) {
            firstMPin = mpin;
            tv_mpin_title.setText("Confirm MPIN");
            // The cleared field sends the watcher back to zero dots for the confirmation entry.
            et_mpin.setText("");
        } else if (firstMPin.equals(mpin)) {
            // firstMPin keeps its value while the request runs, and the field still holds the four
            // digits.
            saveMPin(mpin);
        } else {
            // Returns to the first step, so the next four digits become a new first entry.
            firstMPin = "";
            tv_mpin_title.setText("Create MPIN");
            et_mpin.setText("");

            // Both buttons only dismiss the dialog, because the state was already reset above.
            new AlertDialog.Builder(requireContext(), R.style.AlertDialog)
                    .setTitle("MPIN Mismatch")
                    .setIcon(R.drawable.ic_error_outline_black_24dp)
                    .setMessage("MPIN and Confirm MPIN do not match. Please create your MPIN again.")
                    .setPositiveButton("Try Again", new CreateMPinTryAgainListener())
                    .setNegativeButton("Cancel", new CreateMPinCancelListener())
                    .show();
        }
    }

    private void saveMPin(final String mpin) {

        // The service and user id are static fields of MPinWithFingerprintActivity, so that
        // activity must have set them before this runs.
        MPinWithFingerprintActivity.locationTrackService.updateMPin(MPinWithFingerprintActivity.SessionUserId, mpin).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // After an unsuccessful or failed call, firstMPin is kept, so typing the fourth
                // digit again compares against it and retries the save.
                if (response.isSuccessful()) {
                    // The session copy is written only after the server accepts it, so a failed
                    // save leaves any earlier session MPIN in place.
                    MPinWithFingerprintActivity.StoreSessionMPIN(requireContext(), mpin);
                    MPinWithFingerprintActivity.fragmentManager.beginTransaction().replace(R.id.layout_container, new LoginMPinFragment(), null).commit();
                } else {
                    ((MPinWithFingerprintActivity) requireActivity()).SnackBarMessage("updateMPin-" + response.message());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                ((MPinWithFingerprintActivity) requireActivity()).SnackBarMessage("updateMPin-" + t.getMessage());
            }
        });
    }
}
