/*
 * Shows and edits the signed-in user's profile. onCreateView binds the views, reads the session
 * strings from the SessionUserRoleBasedData preferences, then fetches the profile. All network
 * work goes through the shared LocationTrackService, and each callback arrives on the main thread,
 * so it can touch views directly. The location button only fills the latitude and longitude
 * fields; nothing is sent until Update, which posts the address field, those two fields and a
 * photo value. Picking a photo chains three calls: the upload, a profile update with the new file
 * name, then a reload that refreshes every field, including userCurrentUrl.
 */
package com.QuareTo.LTSWB.SecondDashboard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.QuareTo.LTSWB.Models.UserProfileClass;
import com.QuareTo.LTSWB.Models.UserProfileDataUpdateClass;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.Services.ApiClient;
import com.QuareTo.LTSWB.Services.LocationTrackService;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in user's profile: shows it from getUserProfile(UserName, UserTypeCode), updates the
 * current address and position with AddModifyUserProfile, and the photo with
 * UploadUserProfileImage followed by AddModifyUserProfile carrying the uploaded file's name.
 */
public class UserProfileFragment extends Fragment implements View.OnClickListener {

    /**
     * Tag for every log line here, including the fallback logging used when no activity is
     * attached.
     */
    private static final String TAG = "UserProfileFragment";

    /**
     * Request code that ties the image chooser started in onClick to its answer in
     * onActivityResult; a result with any other code is ignored there.
     */
    private static final int SELECT_FILE = 1;

    private ImageView iv_user_photo;
    private TextView tv_user_name, tv_user_email, tv_user_latitude, tv_user_longitude;
    private EditText et_current_address;
    private Button btn_change_photo, btn_current_location, btn_update_profile;
    private ProgressBar progressBar_user_profile;

    private LocationTrackService locationTrackService;

    /**
     * Session values are empty until SessionUserBasedLoginData fills them; a preference that is
     * absent also stays empty and is sent to the server that way.
     */
    private String SessionUserId = "", SessionUserMobNo = "", SessionUserName = "", SessionUserTypeCode = "";

    /* The stored photo's URL, as the profile answers it (UserCurrentUrl) */
    private String userCurrentUrl = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile, container, false);

        iv_user_photo = view.findViewById(R.id.iv_user_photo);
        tv_user_name = view.findViewById(R.id.tv_user_name);
        tv_user_email = view.findViewById(R.id.tv_user_email);
        tv_user_latitude = view.findViewById(R.id.tv_user_latitude);
        tv_user_longitude = view.findViewById(R.id.tv_user_longitude);
        et_current_address = view.findViewById(R.id.et_current_address);
        btn_change_photo = view.findViewById(R.id.btn_change_photo);
        btn_current_location = view.findViewById(R.id.btn_current_location);
        btn_update_profile = view.findViewById(R.id.btn_update_profile);
        progressBar_user_profile = view.findViewById(R.id.progressBar_user_profile);

        btn_change_photo.setOnClickListener(this);
        btn_current_location.setOnClickListener(this);
        btn_update_profile.setOnClickListener(this);

        // Built from the single Retrofit held by ApiClient, whose callback executor posts onto the
        // main looper, which is why the callbacks below update views without switching threads.
        locationTrackService = ApiClient.getClient().create(LocationTrackService.class);
        // Must run before loadUserProfile, because that request is keyed by SessionUserName and
        // SessionUserTypeCode; with the order swapped it would go out with empty strings.
        SessionUserBasedLoginData(requireContext());

        loadUserProfile();

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_change_photo:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                // The chooser's answer comes back to onActivityResult under SELECT_FILE, and the
                // upload starts from there, not here.
                startActivityForResult(Intent.createChooser(intent, "Choose File"), SELECT_FILE);
                break;

            case R.id.btn_current_location:
                currentLocation();
                break;

            case R.id.btn_update_profile:
                // Passes the photo value last read from the server, so saving the address and
                // position sends the photo back unchanged.
                updateUserProfile(userCurrentUrl, "Your profile has been updated successfully");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick gives a result other than RESULT_OK, and a pick without a URI is
        // dropped too; only a usable URI starts an upload.
        if (requestCode == SELECT_FILE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            uploadUserPhoto(data.getData());
        }
    }

    /**
     * Copies the four session strings that SendOtpFragment.storeSession wrote; the default of an
     * empty string means a cleared session gives empty values rather than null.
     */
    private void SessionUserBasedLoginData(Context context) {
        SharedPreferences settings = context.getSharedPreferences("SessionUserRoleBasedData", Context.MODE_PRIVATE);
        SessionUserId = settings.getString("UserId", "");
        SessionUserMobNo = settings.getString("UserMobileNo", "");
        SessionUserName = settings.getString("UserName", "");
        SessionUserTypeCode = settings.getString("UserTypeCode", "");
        Log.d(TAG, "SessionUserBasedLoginData: " + SessionUserId);
    }

    /**
     * Requests the profile for the session user and passes the first row of the answer to
     * showUserProfile; the progress bar stays up until the callback runs, and every error path
     * ends in a snackbar that offers Retry.
     */
    private void loadUserProfile() {
        try {
            progressBar_user_profile.setVisibility(View.VISIBLE);
            Call<List<UserProfileClass>> call = locationTrackService.getUserProfile(SessionUserName, SessionUserTypeCode);
            call.enqueue(new Callback<List<UserProfileClass>>() {
                @Override
                public void onResponse(@NonNull Call<List<UserProfileClass>> call, @NonNull Response<List<UserProfileClass>> response) {
                    progressBar_user_profile.setVisibility(View.GONE);
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            // Only the first row is used; an empty list is reported as not found
                            // rather than treated as an error.
                            if (response.body().size() > 0) {
                                showUserProfile(response.body().get(0));
                            } else {
                                SnackBarMessage("User Profile Not Found");
                            }
                        } else {
                            responseSnackBar("UserProfile R :", response);
                        }
                    } catch (Exception e) {
                        // Errors raised while filling the views land here, so a bad row shows a
                        // snackbar instead of ending the callback with an exception.
                        exceptionSnackBar("UserProfile Ex :", e);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<UserProfileClass>> call, @NonNull Throwable t) {
                    progressBar_user_profile.setVisibility(View.GONE);
                    onFailureSnackBar("UserProfile T :", t);
                }
            });
        } catch (Exception e) {
            exceptionSnackBar("UserProfile Ex :", e);
        }
    }

    private void showUserProfile(UserProfileClass userProfile) {
        tv_user_name.setText(userProfile.getUserName());
        tv_user_email.setText(userProfile.getEmailId());
        et_current_address.setText(userProfile.getUserCurrentAddress());
        tv_user_latitude.setText(userProfile.getUserCurrentLat());
        tv_user_longitude.setText(userProfile.getUserCurrentLongi());

        // Null becomes an empty string and spaces are trimmed, so a value of only spaces counts as
        // no photo and shows the placeholder.
        userCurrentUrl = userProfile.getUserCurrentUrl() == null ? "" : userProfile.getUserCurrentUrl().trim();
        if (userCurrentUrl.equals("")) {
            iv_user_photo.setImageResource(R.drawable.user_photo_placeholder);
        } else {
            // Picasso shows the placeholder while it loads and again if the URL cannot be loaded,
            // so the view is never left blank.
            Picasso.with(getActivity())
                    .load(userCurrentUrl)
                    .placeholder(R.drawable.user_photo_placeholder)
                    .error(R.drawable.user_photo_placeholder)
                    .into(iv_user_photo);
        }
    }

    /**
     * Fills the latitude and longitude fields from the last position the device already knows; it
     * does not ask for a new fix and sends nothing to the server.
     */
    private void currentLocation() {
        // Stops only when both fine and coarse permission are missing; with either one granted it
        // goes on.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getActivity(), "Please enable location permission", Toast.LENGTH_LONG).show();
            return;
        }
        LocationManager locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        // GPS is tried first, then the network provider; a device with no stored fix from either
        // gets the toast below.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            Toast.makeText(getActivity(), "Location not Detected", Toast.LENGTH_SHORT).show();
        } else {
            tv_user_latitude.setText(String.valueOf(location.getLatitude()));
            tv_user_longitude.setText(String.valueOf(location.getLongitude()));
        }
    }

    /**
     * Posts the session ids, the given photo value and the current text of the address, latitude
     * and longitude fields. On success it shows message and reloads, so the screen then reflects
     * what the server stored. Both the Update button and the photo upload end here.
     */
    private void updateUserProfile(String photoUrl, String message) {
        try {
            progressBar_user_profile.setVisibility(View.VISIBLE);
            // Latitude and longitude are sent as the text the fields show, so a value from
            // currentLocation such as 22.5726 goes as the string "22.5726". If the location button
            // was never pressed, the values loaded from the profile are sent back.
            UserProfileDataUpdateClass userProfileDataUpdateClass = new UserProfileDataUpdateClass(SessionUserId, SessionUserMobNo, photoUrl,
                    et_current_address.getText().toString().trim(),
                    tv_user_latitude.getText().toString(),
                    tv_user_longitude.getText().toString());

            locationTrackService.AddModifyUserProfile(userProfileDataUpdateClass).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                    progressBar_user_profile.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        SnackBarMessage(message);
                        // The reload overwrites every field with the server's answer, including
                        // userCurrentUrl after a photo change.
                        loadUserProfile();
                    } else {
                        responseSnackBar("UpdateProfile R :", response);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                    progressBar_user_profile.setVisibility(View.GONE);
                    onFailureSnackBar("UpdateProfile T :", t);
                }
            });
        } catch (Exception e) {
            // Reached only if building the request or enqueueing it throws; the progress bar is
            // hidden here because no callback will come.
            progressBar_user_profile.setVisibility(View.GONE);
            exceptionSnackBar("UpdateProfile Ex :", e);
        }
    }

    /**
     * Copies the picked image into the cache under a new name, sends it as the part "photo" with
     * that name in "desc", then stores the name in the profile.
     */
    private void uploadUserPhoto(Uri uri) {
        try {
            progressBar_user_profile.setVisibility(View.VISIBLE);
            // The extension is found in three steps: from the content type (image/png gives png),
            // then from the URI text, then a fixed jpg.
            String fileExt = MimeTypeMap.getSingleton().getExtensionFromMimeType(requireContext().getContentResolver().getType(uri));
            if (fileExt == null || fileExt.equals("")) {
                fileExt = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            }
            if (fileExt == null || fileExt.equals("")) {
                fileExt = "jpg";
            }
            // A new name on every upload, so the photo shown is never an older one kept in a cache.
            String generated_file_name = SessionUserId.replaceAll("/", "_") + "_" + System.currentTimeMillis() + "." + fileExt;

            // The file is named from the session id with each slash turned into an underscore, so
            // id 12/3456/7890 at time 1000 gives 12_3456_7890_1000.jpg. Without the replacement,
            // the slashes would make File treat the name as a path of subdirectories under the
            // cache dir.
            File image = new File(requireContext().getCacheDir(), generated_file_name);
            // Both streams close when the block ends, whether the copy finishes or throws; an
            // exception then goes to the outer catch.
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(image)) {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at the end of the stream, which ends the loop; each pass writes
                // only the bytes actually read.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }

            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), image);
            // The server receives the part name "photo" with the generated file name; the same
            // name also goes separately as the plain-text body.
            MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("photo", image.getName(), requestBody);
            RequestBody filename_body = RequestBody.create(MediaType.parse("text/plain"), generated_file_name);

            locationTrackService.UploadUserProfileImage(fileToUpload, filename_body).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                    // On success the progress bar is left showing: updateUserProfile shows it
                    // again and hides it when its own call ends.
                    if (response.isSuccessful()) {
                        // Sends the generated file name, not a URL, as the photo value; the URL
                        // shown afterwards comes from the reload.
                        updateUserProfile(generated_file_name, "Your photo has been updated successfully");
                    } else {
                        progressBar_user_profile.setVisibility(View.GONE);
                        responseSnackBar("ImageUpload R :", response);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                    progressBar_user_profile.setVisibility(View.GONE);
                    onFailureSnackBar("ImageUpload T :", t);
                }
            });
        } catch (Exception e) {
            progressBar_user_profile.setVisibility(View.GONE);
            exceptionSnackBar("ImageUpload Ex :", e);
        }
    }

    /**
     * Shows msg for a few seconds on the activity's bottom_nav_fragment_container; when the
     * fragment is detached there is no activity, so the text is only logged.
     */
    public void SnackBarMessage(String msg) {
        try {
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.bottom_nav_fragment_container), msg, Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
                snackbar.show();
                View snackBarView = snackbar.getView();
                // Gravity is set after show(). If the layout params are not FrameLayout ones, the
                // cast throws and the catch below logs it, with the snackbar already on screen.
                FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) snackBarView.getLayoutParams();
                par.gravity = Gravity.BOTTOM;
                snackBarView.setLayoutParams(par);
            } else {
                Log.d(TAG, "SnackBarMessage: " + msg);
            }
        } catch (Exception e) {
            Log.d(TAG, "SnackBarNull: " + e);
        }
    }

    /* Error snackbars stay until Retry, which puts a new profile into the container. */
    public void responseSnackBar(String msg, Response response) {
        retrySnackBar(msg + response.message(), new UserProfileOpenListener());
    }

    public void onFailureSnackBar(String msg, Throwable t) {
        retrySnackBar(msg + t.getMessage(), new UserProfileOpenListenerB());
    }

    public void exceptionSnackBar(String msg, Exception e) {
        retrySnackBar(msg + e.getMessage(), new UserProfileOpenListenerC());
    }

    /**
     * Shared body of the three error snackbars. The text stays until it is dismissed or Retry is
     * tapped, and each caller supplies its own Retry listener.
     */
    private void retrySnackBar(String text, View.OnClickListener retry) {
        try {
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.bottom_nav_fragment_container), text, Snackbar.LENGTH_INDEFINITE)
                        .setTextColor(Color.parseColor("#FFFFFF"))
                        .setActionTextColor(Color.parseColor("#FFFFFF"))
                        .setAction("Retry", retry);
                snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
                snackbar.show();
                View snackBarView = snackbar.getView();
                FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) snackBarView.getLayoutParams();
                par.gravity = Gravity.BOTTOM;
                snackBarView.setLayoutParams(par);
            } else {
                Log.d(TAG, "retrySnackBar: " + text);
            }
        } catch (Exception e) {
            Log.d(TAG, "retrySnackBar: " + e);
        }
    }
}
