/*
 * Runs two requests in a row. get_check_Reg_mobile confirms the number is registered, then
 * get_user_role_based_login uses the number and user id to return the role rows. The first row is
 * written to the session preferences, and VerifiedOtpFragment replaces this screen with the number
 * under "pass_mobile". Both calls use LoginActivity's static service and fragment manager. The
 * progress bar is shown once in onClick and hidden on each path that ends the chain, so it stays
 * up between the two calls.
 */
package com.QuareTo.LTSWB.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.QuareTo.LTSWB.Models.RegMobile_Details;
import com.QuareTo.LTSWB.Models.RoleBasedLoginClass;
import com.QuareTo.LTSWB.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First login step: checks the mobile number, stores the user's role row as the session and opens
 * VerifiedOtpFragment for the OTP.
 */
public class SendOtpFragment extends Fragment implements View.OnClickListener {

    private EditText et_user_id, et_mobile_no;
    private Button btn_send_otp;
    private ProgressBar progressBar_cyclic;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_send_otp, container, false);

        et_user_id = view.findViewById(R.id.et_user_id);
        et_mobile_no = view.findViewById(R.id.et_mobile_no);
        btn_send_otp = view.findViewById(R.id.btn_send_otp);
        progressBar_cyclic = view.findViewById(R.id.progressBar_cyclic);

        btn_send_otp.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_send_otp) {

            // Trimmed before validation, so spaces around the number neither count toward its
            // length nor reach the server.
            final String mob = et_mobile_no.getText().toString().trim();

            if (validMobile(mob)) {

                progressBar_cyclic.setVisibility(View.VISIBLE);
                // A non-empty list means the number is registered; the contents of the rows are
                // not read.
                LoginActivity.locationTrackService.get_check_Reg_mobile(mob).enqueue(new Callback<List<RegMobile_Details>>() {
                    @Override
                    public void onResponse(Call<List<RegMobile_Details>> call, Response<List<RegMobile_Details>> response) {

                        if (response.isSuccessful()) {

                            if (response.body() != null && response.body().size() > 0) {
                                // The progress bar stays visible here because roleBasedLogin hides
                                // it when its own call ends.
                                roleBasedLogin(mob, et_user_id.getText().toString().trim());
                            } else {
                                progressBar_cyclic.setVisibility(View.GONE);
                                // A null body or an empty list is treated as an unregistered
                                // number.
                                notRegPopupMessage();
                            }
                        } else {
                            progressBar_cyclic.setVisibility(View.GONE);
                            snackBar("exists_mob res" + response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<RegMobile_Details>> call, Throwable t) {
                        progressBar_cyclic.setVisibility(View.GONE);
                        snackBar("exists_mob" + t.getMessage());
                    }
                });
            }
        }
    }

    // Takes the user's row and stores it as the session, then goes to the OTP step
    private void roleBasedLogin(final String mob, String userId) {

        LoginActivity.locationTrackService.get_user_role_based_login(mob, userId).enqueue(new Callback<List<RoleBasedLoginClass>>() {
            @Override
            public void onResponse(Call<List<RoleBasedLoginClass>> call, Response<List<RoleBasedLoginClass>> response) {

                progressBar_cyclic.setVisibility(View.GONE);

                if (response.isSuccessful()) {

                    if (response.body() != null && response.body().size() > 0) {

                        // Stored before navigating, so the screens after the OTP step find the
                        // session; when several rows come back, only the first is kept.
                        storeSession(requireContext(), response.body().get(0));

                        VerifiedOtpFragment verifiedOtpFragment = new VerifiedOtpFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("pass_mobile", mob);
                        verifiedOtpFragment.setArguments(bundle);

                        // Added to the back stack, so Back from the OTP screen returns to this
                        // step.
                        LoginActivity.loginFragmentManager.beginTransaction()
                                .replace(R.id.login_container, verifiedOtpFragment, null)
                                .addToBackStack(null)
                                .commit();
                    } else {
                        Toast.makeText(getContext(), "No login found for this User Id and Mobile Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    snackBar("role_login res" + response.message());
                }
            }

            @Override
            public void onFailure(Call<List<RoleBasedLoginClass>> call, Throwable t) {
                progressBar_cyclic.setVisibility(View.GONE);
                snackBar("role_login" + t.getMessage());
            }
        });
    }

    /**
     * Writes the row under the keys that other screens read back; for example, UserProfileFragment
     * reads UserId, UserMobileNo, UserName and UserTypeCode. apply() updates the in-memory
     * preferences at once and saves to disk in the background. Keys are added or overwritten, not
     * cleared first.
     */
    public static void storeSession(Context context, RoleBasedLoginClass row) {
        SharedPreferences.Editor editor = context.getSharedPreferences("SessionUserRoleBasedData", Context.MODE_PRIVATE).edit();
        editor.putString("DistCode", row.getDistCode());
        editor.putString("UserTypeCode", row.getUserTypeCode());
        editor.putString("UserAccessCode", row.getUserAccessCode());
        editor.putString("User_Type_Rank", row.getUserTypeRank());
        editor.putString("UserId", row.getUserId());
        editor.putString("UserMobileNo", row.getUserMobileNo());
        editor.putString("UserName", row.getUserName());
        editor.putString("UserTitle", row.getUserTitle());
        editor.putString("UserTypeDesc", row.getUserTypeDesc());
        editor.apply();
    }

    /**
     * Checks for emptiness, then for a length of exactly 10. A 9-character number fails with the
     * second message, and the field takes focus so the error shows.
     */
    private boolean validMobile(String mob) {

        if (mob.isEmpty()) {
            et_mobile_no.setError("Please enter Valid Mobile Number");
            et_mobile_no.requestFocus();
            return false;
        }

        if (mob.length() != 10) {
            et_mobile_no.setError("Mobile Number Should be 10 digit");
            et_mobile_no.requestFocus();
            return false;
        }

        return true;
    }

    private void notRegPopupMessage() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext(), R.style.AlertDialog);
        alertDialogBuilder.setTitle("Not Registered");
        // Not cancelable, so Back or a touch outside does not close the dialog; only Cancel does.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setIcon(R.drawable.ic_error_outline_black_24dp);
        alertDialogBuilder.setMessage("Your Mobile Number Not Registered.Please Contact Admin");
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialogBuilder.create().show();
    }

    private void snackBar(String message) {

        // Indefinite and without an action, so the message stays until something else dismisses
        // it; requireActivity throws if the fragment is no longer attached.
        Snackbar snackbar = Snackbar.make(requireActivity().findViewById(R.id.relative_layout), message, Snackbar.LENGTH_INDEFINITE);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.rgb(11, 27, 108));
        snackbar.show();
    }
}
