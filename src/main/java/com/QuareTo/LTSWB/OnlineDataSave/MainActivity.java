/*
 * Collects a geotagged photo record for a chosen licensee and posts it to a server through a
 * Retrofit service. After a session check in onCreate, five cascading spinners are filled one
 * level at a time. Each selection in onItemSelected calls the loader for the next level with the
 * codes chosen so far, and choosing a licensee fetches its address into str_lic_add. Coordinates
 * arrive from the Google Play services client into lat and longi, while a camera or gallery result
 * sets imagePath after a 3 MB size check. Submit needs all three: it first posts the record, and
 * only a 302 or 201 reply starts the multipart file upload, whose success shows a dialog that
 * restarts the screen.
 */
package com.QuareTo.LTSWB.OnlineDataSave;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;

import com.QuareTo.LTSWB.AccessPermission.AccessPermissionActivity;
import com.QuareTo.LTSWB.Dashboard.DashboardActivity;
import com.QuareTo.LTSWB.Models.Circle_Details_Class;
import com.QuareTo.LTSWB.Models.ExciseDistClass;
import com.QuareTo.LTSWB.Models.ExciseRangeClass;
import com.QuareTo.LTSWB.Models.LicenseeCategoryClass;
import com.QuareTo.LTSWB.Models.Licensee_Master_Address_Details_Class;
import com.QuareTo.LTSWB.Models.Licensee_Master_Details_Class;
import com.QuareTo.LTSWB.Models.LocationTracking_Details;
import com.QuareTo.LTSWB.Models.Utility;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.Services.ApiClient;
import com.QuareTo.LTSWB.Services.LocationTrackService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.snackbar.Snackbar;
import com.leo.simplearcloader.SimpleArcLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, LocationListener {
    private static final String TAG = "MainActivity";
    private static long back_pressed;
    private ArrayList<String> filePaths;
    private LocationTrackService locationTrackService;
    /**
     * Permissions checked one by one in verifyPermissions. Whenever any of the five is missing,
     * the whole array is requested again under PERMISSIONS_REQUEST_CODE, including the ones
     * already granted.
     */
    private static String[] APP_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.READ_SMS};
    private LocationRequest mLocationRequest;
    /**
     * Both intervals are in milliseconds: 2 * 1000 asks the fused provider for an update about
     * every 2 seconds, and FASTEST_INTERVAL keeps updates from arriving more often than that. They
     * are read when startLocationUpdates builds the request.
     */
    private long UPDATE_INTERVAL = 2 * 1000;
    private long FASTEST_INTERVAL = 2 * 1000;
    /**
     * Size of the most recently picked or captured file in binary megabytes, computed as bytes /
     * 1024 / 1024. For example, 3,145,728 bytes gives exactly 3.0, which still passes the "> 3.0"
     * limit.
     */
    private double fileSizeInMB = 0;
    /**
     * distCode, rangeCode and circleCode filter the first three server lists. onCreate takes them
     * from the session user id for user type "15". Otherwise it uses "99" and the literal text
     * "null", which is sent to the service as an ordinary string.
     */
    public String distCode = "";
    public String rangeCode = "";
    public String circleCode = "";
    /**
     * Request codes for startActivityForResult. onActivityResult matches them to route the
     * returned intent to the camera or the gallery handler.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    private Spinner SPExcDist, SPExcRange, SPCircle, SPLicCat, SPLicensee;
    private TextView tv_lati, tv_longi, tv_licensee_add;
    private Button btn_loc, btn_img, btn_submit;
    private LinearLayout linDist, linExcRange, linCircle, linLicCat, linLicensee, latlong_visible, linBtnFilter;
    /**
     * Written by onConnected and onLocationChanged. Both start at 0.0, which the submit check in
     * onClick reads as having no fix yet.
     */
    public double lat, longi;
    public  String fileExt, dt_attach, gnrt_file_id, generated_file_name;
    /**
     * Code of the current selection at each spinner level. A level reset to its placeholder stores
     * the text "null". str_lic_add also serves as the form-ready flag: it becomes non-null only
     * after a licensee address loads, and is set back to null whenever any level returns to its
     * placeholder.
     */
    private String selected_lic_master_code, selected_lic_master_code_modify, str_lic_add, selected_circle_code, selected_lic_cat_code, selected_range_code, selected_dist_code;
    /**
     * Values returned by getConnectivityStatus. getConnectivityStatusString maps each one to a
     * fixed message, and setSnackbarMessage then tests that message text.
     */
    public static int TYPE_WIFI = 1;
    public static int TYPE_MOBILE = 2;
    public static int TYPE_NOT_CONNECTED = 0;
    private int str_uploaded_file;
    private Location mLocation;
    private String userChoosenTask;
    private TextView no_of_attach_file;
    private String[] dists_array_string, range_array_string, circle_array_string, license_master_Addresss_array_string, license_category_array_string, license_master_array_string;
    private List<ExciseDistClass> distList;
    private List<ExciseRangeClass> rangeDetailsClassList;
    private List<Circle_Details_Class> circleDetailsClassList;
    private List<LicenseeCategoryClass> licenseCategoryList;
    private List<Licensee_Master_Details_Class> licenseeMasterList;
    private List<Licensee_Master_Address_Details_Class> licenseeAddressList;
    private CoordinatorLayout coordinatorLayout;
    private Animation anim;
    private ProgressDialog progressDialog;
    private static int PERMISSIONS_REQUEST_CODE = 1240;
    //location variable
    private GoogleApiClient mGoogleApiClient;
    /**
     * Absolute path of the file to upload. It is non-null only after a pick or capture of at most
     * 3.0 MB, and it is reset to null when a file is over the limit.
     */
    private String imagePath;
    private MenuItem menuItem;
    private SimpleArcLoader loader;
    private LocationListener listener;
    private LocationManager locationManager;
    private LocationManager mLocationManager;
    /**
     * Session values cached statically by SessionUserBasedLoginData. Until that method runs they
     * hold the text "null". Afterwards a missing preference key becomes the empty string. onCreate
     * and onItemSelected branch on SessionUserTypeCode, and the upload record carries
     * SessionUserId.
     */
    public static String SessionDistCode = "null";
    public static String SessionUserTypeCode = "null";
    public static String SessionUserAccessCode = "null";
    public static String SessionUserRank = "null";
    public static String SessionUserId = "null";
    public static String SessionUserMobNo = "null";
    public static String SessionUserName = "null";
    public static String SessionUserTitle = "null";
    public static String SessionUserTypeDesc = "null";


    /**
     * Setup order matters here. The session check runs first and leaves early without a stored
     * user id. Next come session loading, permissions, the Retrofit service and the location
     * client. findViews must run before SpinnerExcDist, because that loader shows the loader view
     * right away. The spinner listeners are attached in the same main-thread pass, so they are in
     * place before the asynchronous district response can arrive.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // sessionCheck passes only when the "UserId" preference is non-empty. Otherwise the login
        // screen is started, this activity finishes, and the return skips all the setup below.
        if (!sessionCheck(MainActivity.this)) {
            Intent next_page = new Intent(this, AccessPermissionActivity.class);
            startActivity(next_page);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return;
        }
        SessionUserBasedLoginData(MainActivity.this);

        // Only requests missing permissions; nothing below waits for the answer. Later calls such
        // as startLocationUpdates check the permission again themselves.
        verifyPermissions(MainActivity.this);

        // One service instance is shared by every spinner loader, the address lookup and both
        // submit requests.
        locationTrackService = ApiClient.getClient().create(LocationTrackService.class);

        //Location Group
        mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        // The client is only built here. onStart connects it, and onConnected starts the location
        // updates.
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // When no location provider is on, this shows the settings dialog. Its boolean result is
        // not used here.
        checkLocation();


        findViews();

        // For user type "15", the session id is split on "/" and its parts 1 to 3 become the
        // district, range and circle codes. For example, "A/12/34/56" gives dist "12", range "34"
        // and circle "56". An id with fewer than four parts would throw
        // ArrayIndexOutOfBoundsException here.
        if (Objects.equals(SessionUserTypeCode, "15")) {
            String[] splits = SessionUserId.trim().split("/");
            distCode = splits[1];
            rangeCode = splits[2];
            circleCode = splits[3];
        } else {
            distCode = "99";
            rangeCode = "null";
            circleCode = "null";
        }
        // Starts the cascade. The district response fills SPExcDist, and its selection calls
        // onItemSelected, which loads the ranges, and so on down to the licensee address.
        SpinnerExcDist(distCode);
        SPExcDist.setOnItemSelectedListener(this);
        SPExcRange.setOnItemSelectedListener(this);
        SPCircle.setOnItemSelectedListener(this);
        SPLicCat.setOnItemSelectedListener(this);
        SPLicensee.setOnItemSelectedListener(this);
        btn_loc.setOnClickListener(this);
        btn_img.setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        /** Blinking animation for the attachment text */
        anim = new AlphaAnimation(0.5f, 1.0f);
        anim.setDuration(500); //You can manage the blinking time with this parameter
        anim.setStartOffset(100);
        // Alpha moves from 0.5 to 1.0 over 500 ms after a 100 ms offset, then reverses forever.
        // The attach handlers call anim.cancel() once a file is accepted.
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);

    }

    /**
     * Back is disabled on this screen and only shows a toast. The user leaves through the
     * dashboard or logout menu items.
     */
    @Override
    public void onBackPressed() {
        Toast.makeText(MainActivity.this, "There is no back action", Toast.LENGTH_LONG).show();
    }

    //XML
    private void findViews() {
        /** Spinner */
        loader = findViewById(R.id.loader);
        // These IDs must exist in activity_main. A missing one leaves its field null, and the
        // first use would throw.
        SPExcDist = findViewById(R.id.SPExcDist);
        linDist = findViewById(R.id.linDist);
        SPExcRange = findViewById(R.id.SPExcRange);
        linExcRange = findViewById(R.id.linExcRange);
        SPCircle = findViewById(R.id.SPCircle);
        linCircle = findViewById(R.id.linCircle);
        SPLicCat = findViewById(R.id.SPLicCat);
        linLicCat = findViewById(R.id.linLicCat);
        SPLicensee = findViewById(R.id.SPLicensee);
        linLicensee = findViewById(R.id.linLicensee);
        tv_licensee_add = findViewById(R.id.tv_licensee_add);

        tv_lati = findViewById(R.id.tv_latitude);
        tv_longi = findViewById(R.id.tv_longitude);
        btn_loc = findViewById(R.id.btn_loc);
        btn_img = findViewById(R.id.btn_browse);
        btn_submit = findViewById(R.id.btn_submit);
        no_of_attach_file = findViewById(R.id.no_of_attach_file);
        latlong_visible = findViewById(R.id.latlong);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK is handled, so a cancelled pick leaves imagePath unchanged. An exception
        // is logged and the user told the file was not attached.
        if (resultCode == RESULT_OK) {
            try {
                // SELECT_FILE (1) goes to the gallery handler and REQUEST_CAMERA (0) to the camera
                // handler. Any other code with RESULT_OK is ignored.
                if (requestCode == SELECT_FILE)
                    onSelectFromGalleryResult(intent);
                else if (requestCode == REQUEST_CAMERA)
                    onCaptureImageResult(intent);
            } catch (Exception e) {
                Log.d(TAG, "onActivityResult: " + e);
                Toast.makeText(this, "File could not be attached", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * One listener serves all five spinners and switches on the view id. At each level, a real
     * choice shows the next level and requests its list with every code chosen so far. Picking the
     * placeholder at position 0 hides the next level and clears str_lic_add, so submit is blocked
     * until a licensee address loads again.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (adapterView.getId()) {
            //Exc Dist
            case R.id.SPExcDist:
                try {
                    // position indexes the list that filled this spinner, because the adapter
                    // labels were built in the same order. That is how a display name maps back to
                    // its code.
                    selected_dist_code = distList.get(position).getDistrict_code();
                    String symbol = "SL";
                    // Position 0 counts as a placeholder only when its code is "SL". A real
                    // district at position 0 would go down the else branch and load its ranges.
                    if (position == 0 && selected_dist_code.equals(symbol)) {
                        selected_dist_code = "null";
                        str_lic_add = null;
                        linExcRange.setVisibility(View.GONE);
                    } else {
                        linExcRange.setVisibility(View.VISIBLE);
                        // For user type "15", the range code taken from the session id is passed
                        // instead of "null".
                        if (Objects.equals(SessionUserTypeCode, "15")) {
                            SpinnerExcRange(selected_dist_code, rangeCode);
                        } else {
                            SpinnerExcRange(selected_dist_code, "null");
                        }
                    }
                } catch (Exception e) {
                    exceptionSnackBar("ExcDist-", e);
                }
                break;
            case R.id.SPExcRange:
                try {
                    selected_range_code = rangeDetailsClassList.get(position).getRange_code();
                    String symbol = "SL";
                    if (position == 0 && selected_range_code.equals(symbol)) {
                        selected_range_code = "null";
                        str_lic_add = null;
                        // Animates the visibility change inside linDist. Hiding linCircle does not
                        // clear SPCircle's adapter, so its old entries remain until the next load.
                        TransitionManager.beginDelayedTransition(linDist, new AutoTransition());
                        linCircle.setVisibility(View.GONE);

                    } else {
                        linCircle.setVisibility(View.VISIBLE);
                        TransitionManager.beginDelayedTransition(linDist, new AutoTransition());
                        if (Objects.equals(SessionUserTypeCode, "15")) {
                            // For user type "15", the circle code from the session id is passed.
                            // Other users send "null".
                            SpinnerCircle(selected_dist_code, selected_range_code, circleCode);
                        } else {
                            SpinnerCircle(selected_dist_code, selected_range_code, "null");
                        }
                    }
                } catch (Exception e) {
                    exceptionSnackBar("ExcRange-", e);
                }
                break;
            case R.id.SPCircle:
                try {
                    selected_circle_code = circleDetailsClassList.get(position).getCircle_Code();
                    String symbol = "SL";
                    // Same placeholder rule as above, tested with the code "SL".
                    if (position == 0 && selected_circle_code.equals(symbol)) {
                        selected_circle_code = "null";
                        str_lic_add = null;
                        TransitionManager.beginDelayedTransition(linExcRange, new AutoTransition());
                        linLicCat.setVisibility(View.GONE);
                    } else {
                        linLicCat.setVisibility(View.VISIBLE);
                        TransitionManager.beginDelayedTransition(linExcRange, new AutoTransition());
                        // The category filter is always "null" here, so the server receives no
                        // category restriction from this screen.
                        SpinnerLicCat(selected_dist_code, selected_range_code, selected_circle_code, "null");
                    }
                } catch (Exception e) {
                    Log.d(TAG, "Exception: " + e);
                }
                break;
            case R.id.SPLicCat:
                try {
                    selected_lic_cat_code = licenseCategoryList.get(position).getLicensee_cat_code();
                    String symbol = "00";
                    // The licensee category placeholder is recognised by the code "00" at position
                    // 0 rather than "SL".
                    if (position == 0 && selected_lic_cat_code.equals(symbol)) {
                        selected_lic_cat_code = "null";
                        str_lic_add = null;
                        TransitionManager.beginDelayedTransition(linCircle, new AutoTransition());
                        linLicensee.setVisibility(View.GONE);
                    } else {
                        linLicensee.setVisibility(View.VISIBLE);
                        TransitionManager.beginDelayedTransition(linCircle, new AutoTransition());
                        SpinnerLicensee(selected_dist_code, selected_range_code, selected_circle_code, selected_lic_cat_code, "null");
                    }
                } catch (Exception e) {
                    Log.d(TAG, "Exception : " + e);
                }
                break;
            case R.id.SPLicensee:
                try {
                    selected_lic_master_code = licenseeMasterList.get(position).getLicensee_id_no();
                    String symbol = "00/0000/0000";
                    // The licensee placeholder is the id "00/0000/0000" at position 0. Choosing it
                    // hides the address text and clears str_lic_add.
                    if (position == 0 && selected_lic_master_code.equals(symbol)) {
                        selected_lic_master_code = "null";
                        str_lic_add = null;
                        TransitionManager.beginDelayedTransition(linCircle, new AutoTransition());
                        tv_licensee_add.setVisibility(View.GONE);
                    } else {
                        TransitionManager.beginDelayedTransition(linCircle, new AutoTransition());
                        tv_licensee_add.setVisibility(View.VISIBLE);
                        // Slashes become hyphens before the lookup. For example, "12/3456/7890" is
                        // sent as "12-3456-7890".
                        GetLicenseeAddress(selected_lic_master_code.replaceAll("/", "-"));
                    }
                } catch (Exception e) {
                    Log.d(TAG, "Exception : " + e);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Builds an indeterminate progress dialog with the given window animation. It is only
     * configured here; showing it is left to whoever calls this.
     */
    private void loading(int animation) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.getWindow().getAttributes().windowAnimations = animation;
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Loading.....");
    }

    /**
     * Offers camera, gallery or cancel. userChoosenTask is recorded for the first two choices even
     * when Utility.checkPermission returns false. In that case no intent starts, and imagePath
     * stays as it was.
     */
    private void PopupChooseImgFile() {
        final CharSequence[] items = {"Capture Photo", "Choose from Gallery", "Cancel"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Choose one of the options for taking the file");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                boolean result = Utility.checkPermission(MainActivity.this);

                if (items[item].equals("Capture Photo")) {
                    userChoosenTask = "Take Photo";
                    if (result)
                        captureImageIntent();
                } else if (items[item].equals("Choose from Gallery")) {
                    userChoosenTask = "Choose from Library";
                    if (result)
                        galleryImageIntent();
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Counts location as enabled if either the GPS or the network provider is on. Either one is
     * enough for the fused provider to return a fix.
     */
    private boolean isLocationEnabled() {
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Shows the settings prompt when both providers are off, then checks again. The second check
     * normally matches the first, because the dialog does not block.
     */
    private boolean checkLocation() {
        if (!isLocationEnabled())
            showAlert();
        return isLocationEnabled();
    }

    /**
     * The positive button opens the system location settings screen. Cancel only closes the
     * dialog, so the app keeps running without a fix, and submit will stop on the coordinate
     * check.
     */
    private void showAlert() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Enable Location")
                .setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to " + "use this app")
                .setPositiveButton("Location Settings", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(myIntent);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                    }
                });
        dialog.show();
    }

    /**
     * Listens for Wi-Fi state and connectivity changes by their action strings. Registered in
     * onResume and unregistered in onPause, so each registration is paired with one removal.
     */
    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Static, so it needs the activity passed in. It checks five permissions one at a time; if any
     * is not granted, it requests the full APP_PERMISSIONS array in one system prompt.
     */
    private static void verifyPermissions(Activity activity) {

        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        int result2 = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        int result3 = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
        int result4= ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_SMS);

        if (result != PackageManager.PERMISSION_GRANTED ||
                result1 != PackageManager.PERMISSION_GRANTED ||
                result2 != PackageManager.PERMISSION_GRANTED ||
                result3 != PackageManager.PERMISSION_GRANTED ||
                result4 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, APP_PERMISSIONS, PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * Clears both the session and MPIN preference files. Because "UserId" is then gone,
     * sessionCheck fails on the next launch and the user must sign in again. finishAffinity also
     * closes the other activities of this task before the login screen starts.
     */
    private void logout() {
        SharedPreferences sharedPreferences = getSharedPreferences("SessionUserRoleBasedData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();

        SharedPreferences sharedPreferences_mpin = getSharedPreferences("MPIN", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor_mpin = sharedPreferences_mpin.edit();
        editor_mpin.clear();
        editor_mpin.apply();
        finish();
        finishAffinity();
        Intent login = new Intent(MainActivity.this, AccessPermissionActivity.class);
        startActivity(login);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Connecting leads to onConnected on success or onConnectionFailed otherwise. The null check
     * covers the case where onCreate returned before building the client.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (mGoogleApiClient != null)
            mGoogleApiClient.connect();
    }

    /**
     * Disconnecting here pairs with the connect in onStart, so location updates do not continue
     * while the screen is stopped.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (mGoogleApiClient.isConnected())
            mGoogleApiClient.disconnect();
    }

    /**
     * Only Wi-Fi and mobile networks count as connected. Any other active network type, or no
     * active network at all, returns TYPE_NOT_CONNECTED (0).
     */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                return MainActivity.TYPE_WIFI;

            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                return MainActivity.TYPE_MOBILE;
        }
        return MainActivity.TYPE_NOT_CONNECTED;
    }

    /**
     * Each of the three status codes has its own message, so status is always set for the values
     * getConnectivityStatus returns.
     */
    public static String getConnectivityStatusString(Context context) {
        int conn = MainActivity.getConnectivityStatus(context);
        String status = null;
        if (conn == MainActivity.TYPE_WIFI) {
            status = "Wifi enabled";
        } else if (conn == MainActivity.TYPE_MOBILE) {
            status = "Mobile data enabled";
        } else if (conn == MainActivity.TYPE_NOT_CONNECTED) {
            status = "Not connected to Internet";
        }
        return status;
    }

    /**
     * Each connectivity broadcast reads the current status again instead of trusting the intent
     * extras, and passes it on to the snackbar logic.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String status = getConnectivityStatusString(context);

            setSnackbarMessage(status, false);
        }
    };

    /**
     * Remembers the last state shown, so a snackbar appears only on a change. It starts true, so
     * an online broadcast at startup shows nothing.
     */
    private boolean internetConnected = true;

    /**
     * Only a change in state produces a bar. Going offline shows an indefinite bar and sets the
     * flag to false. The next online broadcast sets it back to true and shows a timed bar.
     * Repeated broadcasts with the same state show nothing, because the flag already matches.
     */
    private void setSnackbarMessage(String status, boolean showBar) {
        String internetStatus = "";
        if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
            internetStatus = "Online...";

        } else {
            internetStatus = "Could not connect to internet";

        }

        if (internetStatus.equalsIgnoreCase("Could not connect to internet")) {
            if (internetConnected) {
                Snackbar snackbar = Snackbar.make(findViewById(R.id.container), internetStatus, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(Color.rgb(255, 87, 51));

                snackbar.show();
                internetConnected = false;
            }
        } else {
            if (!internetConnected) {
                internetConnected = true;
                Snackbar snackbar = Snackbar.make(findViewById(R.id.container), internetStatus, Snackbar.LENGTH_LONG);
                snackbar.setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(Color.rgb(39, 174, 96));
                snackbar.show();
            }
        }
    }

    /**
     * The receiver is registered on every resume. This must stay paired with onPause, which
     * unregisters it each time.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.registerInternetCheckReceiver();
    }

    @Override
    public final void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Proceeds only with fine or coarse location granted. It starts continuous updates, then shows
     * the cached last location if there is one. A null last location gives a toast, and the
     * coordinates stay at 0.0 until onLocationChanged delivers a fix.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
            mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (mLocation == null)
                startLocationUpdates();

            if (mLocation != null) {
                lat = mLocation.getLatitude();
                longi = mLocation.getLongitude();
                tv_lati.setText (String.valueOf (mLocation.getLatitude ()));
                tv_longi.setText (String.valueOf (mLocation.getLongitude ()));

            } else {

                Toast.makeText(this, "Location not Detected", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Asks the client to connect again, so onConnected runs again once the connection is restored.
     */
    @Override
    public void onConnectionSuspended(int i) {
        Log.i(TAG, "Connection Suspended");
        mGoogleApiClient.connect();
    }

    /**
     * Only logs the error code. No location arrives, and lat and longi keep their last values.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.i(TAG, "Connection failed. Error: " + connectionResult.getErrorCode());
    }

    /**
     * Called every update interval once startLocationUpdates succeeds. Each fix overwrites both
     * the shown text and the fields that submit reads.
     */
    @Override
    public void onLocationChanged(Location location) {
        tv_lati.setText(String.valueOf(location.getLatitude()));
        tv_longi.setText(String.valueOf(location.getLongitude()));

        lat = location.getLatitude();
        longi = location.getLongitude();

    }

    /**
     * btn_loc only reveals the coordinate row; the coordinates themselves come from the location
     * callbacks. Submit checks three things in order before posting: a loaded licensee address, a
     * location fix, then an attached file.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_loc:
                latlong_visible.setVisibility(View.VISIBLE);
                break;

            case R.id.btn_browse:
                PopupChooseImgFile();
                break;

            case R.id.btn_submit:
                try {
                    if (str_lic_add == null) {
                        Toast.makeText(this, "Please fill in the required fields", Toast.LENGTH_SHORT).show();
                    } else {
                        // Blocks only when both values are below 1. The default 0.0 and 0.0 is
                        // blocked, while 22.5 and 88.3 passes.
                        if (lat < 1 && longi < 1) {
                            tv_lati.setTextColor(Color.parseColor("#DE2910"));
                            tv_longi.setTextColor(Color.parseColor("#DE2910"));
                            Toast.makeText(this, "Please enable location permission", Toast.LENGTH_LONG).show();

                        } else {
                            // imagePath is null until a file of at most 3.0 MB has been attached,
                            // so an oversized file also ends up here.
                            if (imagePath != null) {
                                UpdateModifyLocationData();
                            } else {
                                no_of_attach_file.setText("Please Upload File: ");
                                no_of_attach_file.setTextColor(Color.parseColor("#DE2910"));
                                Toast.makeText(MainActivity.this, "Please Select File", Toast.LENGTH_LONG).show();
                            }

                        }
                    }
                } catch (Exception e) {
                    exceptionSnackBar("Submit-", e);
                }
                break;
        }
    }

    /**
     * No output URI is given, so the camera app returns only a thumbnail bitmap in the result
     * extras. onCaptureImageResult reads it from there.
     */
    private void captureImageIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void onCaptureImageResult(Intent data) {
        try {
            // ACTION_IMAGE_CAPTURE without an output URI returns only a small bitmap under "data".
            // It is saved into MediaStore so it gets a file path like a gallery pick. Missing
            // extras throw, and the exception is caught below and the user told.
            Bundle extras = data.getExtras();
            Objects.requireNonNull(extras);
            Bitmap bmp = (Bitmap) extras.get("data");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

            // insertImage returns a content URI string for the newly stored image. It is then
            // resolved to a file path, so the size check and upload can work on a File.
            Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "LTSWBOnline", null));
            imagePath = getRealPathFromUrl(uri);
            DecimalFormat df = new DecimalFormat("0.0");
            df.setRoundingMode(RoundingMode.HALF_DOWN);
            // File.length() gives bytes. For example, 3,200,000 bytes / 1024 / 1024 is about 3.05,
            // which shows as "3.1" and is rejected. 2,621,440 bytes gives 2.5 and is accepted.
            double length = new File(imagePath).length();
            fileSizeInMB = (length / 1024) / 1024;
            Log.d(TAG, "FileSIze: " + length + "Bytes");
            Log.d(TAG, "FileSIze: " + df.format(fileSizeInMB) + " MB");
            // The limit is strictly greater than 3.0, so a file of exactly 3,145,728 bytes is
            // still accepted.
            if (fileSizeInMB > 3.0) {
                no_of_attach_file.setTextColor(Color.parseColor("#B91E1E"));
                no_of_attach_file.setTextSize(14f);
                no_of_attach_file.setText("Document size should be less than 3.0 MB!");
                imagePath = null;
                Toast.makeText(this, "Uploaded file size :" + df.format(fileSizeInMB) + "MB", Toast.LENGTH_LONG).show();
            } else {
                anim.cancel();
                no_of_attach_file.setTextSize(11f);
                no_of_attach_file.setText("Uploaded File: " + imagePath);
                no_of_attach_file.setTextColor(Color.parseColor("#4CAF50"));

            }
        } catch (Exception e) {
            Log.d(TAG, "onCaptureImageResult: " + e);
            Toast.makeText(this, "File could not be attached", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Queries the MediaStore DATA column for the URI and returns it from the first row.
     * loadInBackground runs on the calling thread, here the main thread. try-with-resources closes
     * the cursor. A null cursor or an empty result would throw, and the callers catch that.
     */
    private String getRealPathFromUrl(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(this, uri, projection, null, null, null);
        try (Cursor cursor = loader.loadInBackground()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }
    }

    /**
     * Select an Image from the Gallery for choosing the picture from gallery
     * using intent of type Images.
     */
    private void galleryImageIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);

        startActivityForResult(Intent.createChooser(intent, "Choose File"), SELECT_FILE);
    }

    /**
     * On choosing an image from the gallery, resolves its real path, checks its
     * size and shows the result in the UI.
     *
     * @param data intent from image gallery.
     */
    private void onSelectFromGalleryResult(Intent data) {
        // A null intent leaves imagePath and the attachment text unchanged. Otherwise the same
        // size rule as in the camera path applies: over 3.0 MB clears imagePath, and anything else
        // shows the path.
        if (data != null) {
            imagePath = getRealPathFromUrl(data.getData());
            DecimalFormat df = new DecimalFormat("0.0");
            df.setRoundingMode(RoundingMode.HALF_DOWN);
            double length = new File(imagePath).length();
            fileSizeInMB = (length / 1024) / 1024;
            Log.d(TAG, "FileSIze: " + length + "Bytes");
            Log.d(TAG, "FileSIze: " + df.format(fileSizeInMB) + " MB");
            if (fileSizeInMB > 3.0) {
                no_of_attach_file.setTextColor(Color.parseColor("#B91E1E"));
                no_of_attach_file.setTextSize(14f);
                no_of_attach_file.setText("Document size should be less than 3.0 MB!");
                imagePath = null;
                Toast.makeText(getApplicationContext(), "Uploaded file size :" + df.format(fileSizeInMB) + "MB", Toast.LENGTH_LONG).show();
            } else {
                anim.cancel();
                no_of_attach_file.setTextSize(11f);
                no_of_attach_file.setText("Uploaded File: " + imagePath);
                no_of_attach_file.setTextColor(Color.parseColor("#4CAF50"));

            }
        }
    }

    /**
     * Copies the nine session preference values into the static fields, using "" for any missing
     * key. onCreate calls it right after sessionCheck, so the type code and user id are loaded
     * before they are read.
     */
    private void SessionUserBasedLoginData(Context context) {
        SharedPreferences session = context.getSharedPreferences("SessionUserRoleBasedData", Context.MODE_PRIVATE);
        SessionUserId = session.getString("UserId", "");
        SessionDistCode = session.getString("DistCode", "");
        SessionUserTypeCode = session.getString("UserTypeCode", "");
        SessionUserAccessCode = session.getString("UserAccessCode", "");
        SessionUserRank = session.getString("User_Type_Rank", "");
        SessionUserMobNo = session.getString("UserMobileNo", "");
        SessionUserName = session.getString("UserName", "");
        SessionUserTitle = session.getString("UserTitle", "");
        SessionUserTypeDesc = session.getString("UserTypeDesc", "");

    }

    /**
     * Reads the same "UserId" key as SessionUserBasedLoginData. An absent key and a stored empty
     * string both count as no session.
     */
    private boolean sessionCheck(Context context) {
        String value;
        SharedPreferences session = context.getSharedPreferences("SessionUserRoleBasedData", Context.MODE_PRIVATE);
        value = session.getString("UserId", "");
        return !Objects.equals(value, "");
    }

    /**
     * The four list loaders that follow use the same pattern: show the loader, enqueue the
     * request, then fill the spinner on success. Retrofit runs these callbacks on the main thread,
     * so touching views is allowed. Replacing the adapter makes the spinner report its selection
     * to onItemSelected, which starts the next level.
     */
    private void SpinnerExcDist(String excDistCode) {
        try {
            loader.setVisibility(View.VISIBLE);
            locationTrackService.getDistOnline(excDistCode).enqueue(new Callback<List<ExciseDistClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<ExciseDistClass>> call, @NotNull Response<List<ExciseDistClass>> response) {
                    try {
                        if (response.isSuccessful()) {
                            loader.setVisibility(View.GONE);
                            distList = response.body();
                            // A non-null empty body clears the spinner and shows "Size:0". A null
                            // body changes nothing, so the spinner keeps its previous entries.
                            if ((distList == null || distList.size() <= 0)) {
                                if (distList != null) {
                                    SPExcDist.setAdapter(null);
                                    SnackBarMessage("Size:" + distList.size());
                                }
                            } else {
                                // Each entry ends up holding the display name, because the second
                                // assignment replaces the first. onItemSelected gets the code back
                                // by looking up the list at the same position.
                                dists_array_string = new String[distList.size()];
                                for (int i = 0; i < distList.size(); i++) {
                                    dists_array_string[i] = distList.get(i).getDistrict_code();
                                    dists_array_string[i] = distList.get(i).getDistrict_name();
                                }

                                ArrayAdapter<String> dists_adapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_spinner_item, dists_array_string);
                                dists_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                SPExcDist.setAdapter(dists_adapter);

                                // A two-item list, such as a placeholder plus one district, takes
                                // the code at index 1 and selects the first index whose trimmed
                                // code matches. That is index 1, or index 0 if it shares the code.
                                // The spinner is then locked. Any other size keeps it enabled.
                                if (distList.size() == 2) {
                                    String value = distList.get(1).getDistrict_code().trim();
                                    for (int i = 0; i < distList.size(); i++) {
                                        if (distList.get(i).getDistrict_code().trim().equals(value)) {
                                            SPExcDist.setSelection(i);
                                            SPExcDist.setEnabled(false);
                                            break;
                                        }
                                    }
                                } else {
                                    SPExcDist.setEnabled(true);
                                }
                            }
                        } else {
                            loader.setVisibility(View.GONE);
                            responseSnackBar("ExcDist-", response);
                        }
                    } catch (Exception e) {
                        exceptionSnackBar("ExcDist-", e);
                    }

                }

                @Override
                public void onFailure(@NotNull Call<List<ExciseDistClass>> call, @NotNull Throwable t) {
                    loader.setVisibility(View.GONE);
                    onFailureSnackBar("ExcDist-", t);
                }

            });

        } catch (Exception e) {
            exceptionSnackBar("ExcDist-", e);
        }
    }

    /**
     * Same pattern as SpinnerExcDist, keyed by the chosen district and a range filter that is
     * either "null" or the session's range code. A two-item response selects and locks the single
     * range.
     */
    private void SpinnerExcRange(String selectedDist, String spinner_range_code) {
        try {
            loader.setVisibility(View.VISIBLE);
            locationTrackService.getExcRangeOnline(selectedDist, spinner_range_code).enqueue(new Callback<List<ExciseRangeClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<ExciseRangeClass>> call, @NotNull Response<List<ExciseRangeClass>> response) {
                    try {
                        if (response.isSuccessful()) {
                            loader.setVisibility(View.GONE);
                            rangeDetailsClassList = response.body();
                            // A null body leaves the previous range entries in place; an empty
                            // list clears the adapter.
                            if ((rangeDetailsClassList == null || rangeDetailsClassList.size() <= 0)) {
                                if (rangeDetailsClassList != null) {
                                    SPExcRange.setAdapter(null);
                                    SnackBarMessage("Size:" + rangeDetailsClassList.size());
                                }
                            } else {
                                range_array_string = new String[rangeDetailsClassList.size()];
                                for (int i = 0; i < rangeDetailsClassList.size(); i++) {
                                    range_array_string[i] = rangeDetailsClassList.get(i).getRange_code();
                                    range_array_string[i] = rangeDetailsClassList.get(i).getRange_desc();
                                }

                                ArrayAdapter<String> range_adapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_spinner_item, range_array_string);
                                range_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                SPExcRange.setAdapter(range_adapter);

                                if (rangeDetailsClassList.size() == 2) {
                                    String value = rangeDetailsClassList.get(1).getRange_code().trim();
                                    for (int i = 0; i < rangeDetailsClassList.size(); i++) {
                                        if (rangeDetailsClassList.get(i).getRange_code().trim().equals(value)) {
                                            SPExcRange.setSelection(i);
                                            SPExcRange.setEnabled(false);
                                            break;
                                        }
                                    }
                                } else {
                                    SPExcRange.setEnabled(true);
                                }
                            }
                        } else {
                            loader.setVisibility(View.GONE);
                            responseSnackBar("ExcRange-", response);
                        }
                    } catch (Exception e) {
                        exceptionSnackBar("ExcRange-", e);
                    }

                }

                @Override
                public void onFailure(@NotNull Call<List<ExciseRangeClass>> call, @NotNull Throwable t) {
                    loader.setVisibility(View.GONE);
                    onFailureSnackBar("ExcRange-", t);
                }

            });

        } catch (Exception e) {
            exceptionSnackBar("ExcRange-", e);
        }
    }

    /**
     * Same pattern for circles, keyed by district and range plus an optional circle filter. Errors
     * and failures here are reported with the same prefix as the range loader.
     */
    private void SpinnerCircle(String selectedDist, String selectedRange, String spinner_circle_code) {
        try {
            loader.setVisibility(View.VISIBLE);
            locationTrackService.getExcCircleOnline(selectedDist, selectedRange, spinner_circle_code).enqueue(new Callback<List<Circle_Details_Class>>() {
                @Override
                public void onResponse(@NotNull Call<List<Circle_Details_Class>> call, @NotNull Response<List<Circle_Details_Class>> response) {
                    try {
                        if (response.isSuccessful()) {
                            loader.setVisibility(View.GONE);
                            circleDetailsClassList = response.body();
                            if ((circleDetailsClassList == null || circleDetailsClassList.size() <= 0)) {
                                if (circleDetailsClassList != null) {
                                    SPCircle.setAdapter(null);
                                    SnackBarMessage("Size:" + circleDetailsClassList.size());
                                }
                            } else {
                                circle_array_string = new String[circleDetailsClassList.size()];
                                for (int i = 0; i < circleDetailsClassList.size(); i++) {
                                    circle_array_string[i] = circleDetailsClassList.get(i).getCircle_Code();
                                    circle_array_string[i] = circleDetailsClassList.get(i).getCircle_Desc();
                                }

                                ArrayAdapter<String> circle_adapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_spinner_item, circle_array_string);
                                circle_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                SPCircle.setAdapter(circle_adapter);

                                if (circleDetailsClassList.size() == 2) {
                                    String value = circleDetailsClassList.get(1).getCircle_Code().trim();
                                    for (int i = 0; i < circleDetailsClassList.size(); i++) {
                                        if (circleDetailsClassList.get(i).getCircle_Code().trim().equals(value)) {
                                            SPCircle.setSelection(i);
                                            SPCircle.setEnabled(false);
                                            break;
                                        }
                                    }
                                } else {
                                    SPCircle.setEnabled(true);
                                }
                            }
                        } else {
                            loader.setVisibility(View.GONE);
                            responseSnackBar("ExcRange-", response);
                        }
                    } catch (Exception e) {
                        exceptionSnackBar("ExcRange-", e);
                    }

                }

                @Override
                public void onFailure(@NotNull Call<List<Circle_Details_Class>> call, @NotNull Throwable t) {
                    loader.setVisibility(View.GONE);
                    onFailureSnackBar("ExcRange-", t);
                }

            });
        } catch (Exception e) {
            exceptionSnackBar("ExcRange-", e);
        }

    }

    /**
     * Loads licensee categories for the chosen district, range and circle. Unlike the other
     * loaders, the outer catch also hides the loader view, so a failure before enqueue does not
     * leave the loader showing.
     */
    private void SpinnerLicCat(String selected_dist_code, String selected_range_code, String selected_circle_code, String selected_lic_cat_code) {
        try {
            loader.setVisibility(View.VISIBLE);
            locationTrackService.getExcLcCatOnline(selected_dist_code, selected_range_code, selected_circle_code, selected_lic_cat_code).enqueue(new Callback<List<LicenseeCategoryClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<LicenseeCategoryClass>> call, @NotNull Response<List<LicenseeCategoryClass>> response) {
                    try {
                        if (response.isSuccessful()) {
                            loader.setVisibility(View.GONE);
                            licenseCategoryList = response.body();
                            if ((licenseCategoryList == null || licenseCategoryList.size() <= 0)) {
                                if (licenseCategoryList != null) {
                                    SPLicCat.setAdapter(null);
                                    SnackBarMessage("Size:" + licenseCategoryList.size());
                                }
                            } else {
                                license_category_array_string = new String[licenseCategoryList.size()];
                                for (int i = 0; i < licenseCategoryList.size(); i++) {
                                    license_category_array_string[i] = licenseCategoryList.get(i).getLicensee_cat_code();
                                    license_category_array_string[i] = licenseCategoryList.get(i).getLicensee_cat_desc();
                                }

                                ArrayAdapter<String> licCat_adapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_spinner_item, license_category_array_string);
                                licCat_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                SPLicCat.setAdapter(licCat_adapter);

                                if (licenseCategoryList.size() == 2) {
                                    String value = licenseCategoryList.get(1).getLicensee_cat_code().trim();
                                    for (int i = 0; i < licenseCategoryList.size(); i++) {
                                        if (licenseCategoryList.get(i).getLicensee_cat_code().trim().equals(value)) {
                                            SPLicCat.setSelection(i);
                                            SPLicCat.setEnabled(false);
                                            break;
                                        }
                                    }
                                } else {
                                    SPLicCat.setEnabled(true);
                                }
                            }
                        } else {
                            loader.setVisibility(View.GONE);
                            responseSnackBar("LcCat-", response);
                        }
                    } catch (Exception e) {
                        exceptionSnackBar("LcCat-", e);
                    }

                }

                @Override
                public void onFailure(@NotNull Call<List<LicenseeCategoryClass>> call, @NotNull Throwable t) {
                    loader.setVisibility(View.GONE);
                    onFailureSnackBar("LcCat-", t);
                }

            });
        } catch (Exception e) {
            loader.setVisibility(View.GONE);
            exceptionSnackBar("LcCat-", e);
        }
    }

    /**
     * Loads licensees for all four chosen codes. Labels use the multi_line_dropdown_view layout so
     * that long "name (id)" entries can wrap.
     */
    private void SpinnerLicensee(String selectedDist, String selectedRange, String selectedCircle, String selectedLicCat, String spinner_licensee_code) {
        try {
            loader.setVisibility(View.VISIBLE);
            locationTrackService.getExcLicenseeOnline(selectedDist, selectedRange, selectedCircle, selectedLicCat, spinner_licensee_code).enqueue(new Callback<List<Licensee_Master_Details_Class>>() {
                @Override
                public void onResponse(@NotNull Call<List<Licensee_Master_Details_Class>> call, @NotNull Response<List<Licensee_Master_Details_Class>> response) {
                    try {
                        if (response.isSuccessful()) {
                            loader.setVisibility(View.GONE);
                            licenseeMasterList = response.body();
                            if ((licenseeMasterList == null || licenseeMasterList.size() <= 0)) {
                                if (licenseeMasterList != null) {
                                    SPLicensee.setAdapter(null);
                                    SnackBarMessage("Size:" + licenseeMasterList.size());
                                }
                            } else {
                                license_master_array_string = new String[licenseeMasterList.size()];
                                for (int i = 0; i < licenseeMasterList.size(); i++) {
                                    license_master_array_string[i] = licenseeMasterList.get(i).getLicensee_id_no();
                                    // The label is "name (id)", replacing the id written on the
                                    // line before. For example, a licensee "Sample Store" with id
                                    // "12/3456/7890" shows as "Sample Store (12/3456/7890)".
                                    license_master_array_string[i] = licenseeMasterList.get(i).getLicensee_name() + " (" + licenseeMasterList.get(i).getLicensee_id_no() + ")";
                                }
                                ArrayAdapter<String> lic_spinner_adapter = new ArrayAdapter<>(MainActivity.this, R.layout.multi_line_dropdown_view, license_master_array_string);
                                lic_spinner_adapter.setDropDownViewResource(R.layout.multi_line_dropdown_view);
                                SPLicensee.setAdapter(lic_spinner_adapter);

                                if (licenseeMasterList.size() == 2) {
                                    String value = licenseeMasterList.get(1).getLicensee_id_no().trim();
                                    for (int i = 0; i < licenseeMasterList.size(); i++) {
                                        if (licenseeMasterList.get(i).getLicensee_id_no().trim().equals(value)) {
                                            SPLicensee.setSelection(i);
                                            SPLicensee.setEnabled(false);
                                            break;
                                        }
                                    }
                                } else {
                                    SPLicensee.setEnabled(true);
                                }
                            }
                        } else {
                            loader.setVisibility(View.GONE);
                            responseSnackBar("Licensee-", response);
                        }
                    } catch (Exception e) {
                        exceptionSnackBar("Licensee-", e);
                    }

                }

                @Override
                public void onFailure(@NotNull Call<List<Licensee_Master_Details_Class>> call, @NotNull Throwable t) {
                    loader.setVisibility(View.GONE);
                    onFailureSnackBar("licensee-", t);
                }

            });
        } catch (Exception e) {
            loader.setVisibility(View.GONE);
            exceptionSnackBar("licensee-", e);
        }
    }

    /**
     * Sets str_lic_add, the flag that lets submit proceed. The loader is made INVISIBLE rather
     * than GONE, so it keeps its layout space.
     */
    private void GetLicenseeAddress(String licensee_code) {
        try {
            loader.setVisibility(View.VISIBLE);
            locationTrackService.getLicAddressOnline(licensee_code).enqueue(new Callback<List<Licensee_Master_Address_Details_Class>>() {
                @Override
                public void onResponse(@NotNull Call<List<Licensee_Master_Address_Details_Class>> call, @NotNull Response<List<Licensee_Master_Address_Details_Class>> response) {
                    try {
                        if (response.isSuccessful()) {
                            loader.setVisibility(View.INVISIBLE);
                            licenseeAddressList = response.body();

                            // The body is used without a null check; a null body throws, and the
                            // catch reports it. With several rows, each pass overwrites the text
                            // and str_lic_add, so the last address wins. An empty list leaves
                            // str_lic_add null and submit stays blocked.
                            license_master_Addresss_array_string = new String[licenseeAddressList.size()];
                            for (int i = 0; i < licenseeAddressList.size(); i++) {
                                license_master_Addresss_array_string[i] = licenseeAddressList.get(i).getLiadd();
                                Log.d(TAG, "Complete Address: " + licenseeAddressList.get(i).getLiadd());
                                str_lic_add = licenseeAddressList.get(i).getLiadd();
                                tv_licensee_add.setText(licenseeAddressList.get(i).getLiadd().toString());
                                tv_licensee_add.setVisibility(View.VISIBLE);
                                tv_licensee_add.setEnabled(false);
                            }
                        } else {
                            loader.setVisibility(View.INVISIBLE);
                            Log.d(TAG, "Error Response: " + response.errorBody());
                            responseSnackBar("licAddress", response);
                        }
                    } catch (Exception e) {
                        exceptionSnackBar("LcAdd-", e);
                    }

                }

                @Override
                public void onFailure(@NotNull Call<List<Licensee_Master_Address_Details_Class>> call, @NotNull Throwable t) {
                    loader.setVisibility(View.INVISIBLE);
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    onFailureSnackBar("licAddress :", t);
                }

            });

        } catch (Exception e) {
            exceptionSnackBar("address", e);
        }
    }

    /**
     * Posts the record first and uploads the file only if the server answers with one of the two
     * expected statuses. The record's photo name and the name sent with the upload are built the
     * same way, so both requests refer to the same file name.
     */
    private void UpdateModifyLocationData() {
        try {
            loader.setVisibility(View.VISIBLE);
            File image = new File(imagePath);
            Uri file_uri = Uri.fromFile(new File(imagePath));
            // Get the file extension.
            fileExt = MimeTypeMap.getFileExtensionFromUrl(file_uri.toString());
            Log.d(TAG, "Upload_file: File Extension" + fileExt);

            String filename = image.getName();

            // Slashes in the licensee id become underscores. For example, "12/3456/7890" with
            // extension "jpg" gives the photo name "12_3456_7890.jpg".
            generated_file_name = selected_lic_master_code.replaceAll("/", "_");
            Log.d(TAG, "generated_file_name: " + generated_file_name);

            Log.d(TAG, "LocationTrack Post Data : " + selected_lic_master_code + ", " + lat + ", " + longi + ", " + selected_lic_master_code + "_" + filename + ", " + dt_attach + gnrt_file_id);

            LocationTracking_Details locationTrackDetailsClass = new LocationTracking_Details();
            locationTrackDetailsClass.setLicense_id(selected_lic_master_code);
            locationTrackDetailsClass.setLatitude(lat);
            locationTrackDetailsClass.setLongitude(longi);
            locationTrackDetailsClass.setPhoto_url(generated_file_name + "." + fileExt);
            locationTrackDetailsClass.setUploaded_by(SessionUserId);

            locationTrackService.AddModifyLocationDataOnline(locationTrackDetailsClass).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                    try {
                        // A 302 with reason "Found" is treated as an update, and a 201 with
                        // "Created" as a new record. Only these two start the file upload, and
                        // each passes its own closing message. Any other status uploads nothing
                        // and is shown in the snackbar.
                        if (response.message().equals("Found") & (response.code() == 302)) {
                            SpotFileUpload(image, generated_file_name, filename, fileExt, "Your data has been updated successfully ");
                        } else if (response.message().equals("Created") & (response.code() == 201)) {
                            SpotFileUpload(image, generated_file_name, filename, fileExt, "Your data has been submitted successfully ");
                        } else {
                            loader.setVisibility(View.GONE);
                            responseSnackBar("SubmitData-", response);
                        }

                    } catch (Exception e) {
                        exceptionSnackBar("SubmitData-", e);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                    loader.setVisibility(View.GONE);
                    onFailureSnackBar("SubmitData-", t);
                }

            });
        } catch (Exception e) {
            exceptionSnackBar("SubmitData-", e);
        }
    }

    /**
     * Sends the file as the "photo" part under its local name. A separate text part carries the
     * server-side name built from generated_file_name and fileExt. Only a successful reply shows
     * the closing dialog; a failed reply or a transport failure shows a toast or a snackbar and
     * leaves the form as it was.
     */
    private void SpotFileUpload(File image, String generated_file_name, String filename, String fileExt, String message) {
        try {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), image);
            MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("photo", image.getName(), requestBody);
            RequestBody filename_body = RequestBody.create(MediaType.parse("text/plain"), generated_file_name + "." + fileExt);

            locationTrackService.UploadLocationFileOnline(fileToUpload, filename_body).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, "onResponse: Uploaded Success");
                        // Image Success Message
                        loader.setVisibility(View.GONE);
                        complete_post(message);

                    } else {
                        loader.setVisibility(View.GONE);
                        Log.d(TAG, "onResponse: Uploaded Error" + response);
                        Toast.makeText(MainActivity.this, "File Upload error!", Toast.LENGTH_SHORT).show();
                        responseSnackBar("ImageUpload response :", response);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                    loader.setVisibility(View.GONE);
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    onFailureSnackBar("ImageUpload :", t);
                }

            });
        } catch (Exception e) {
            exceptionSnackBar("img_upload", e);
        }
    }

    /**
     * Builds a time-based id and a timestamp. "hh" is the 12-hour clock, so a time of 03:07:09
     * gives gnrt_file_id "<year>_030709_". dt_attach is written in "yyyy-MM-dd hh:mm:ss" form.
     */
    private void generate_attach_file_name() {
        Calendar c = Calendar.getInstance();
        DateFormat dateFormat = new DateFormat();
        CharSequence sys_dateTime;
        sys_dateTime = dateFormat.format("hh:mm:ss", new Date());
        String str_file_time = sys_dateTime.toString();
        gnrt_file_id = c.get(Calendar.YEAR) + "_" + str_file_time.replace(":", "") + "_";
        dt_attach = dateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()).toString();

    }

    /**
     * Keeps the first menu item in menuItem and hides share_app. Returning true makes the menu
     * appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_list, menu);
        menuItem = menu.getItem(0);

        menu.findItem(R.id.share_app).setVisible(false);
        return true;
    }

    /**
     * The dashboard item starts DashboardActivity and closes this screen. The logout item clears
     * the session through logout. Every item returns true, including ones not handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.dashboard_menu1:
                Intent intent = new Intent(MainActivity.this, DashboardActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.logout_menu1:
                logout();
                finish();
                break;
        }
        return true;
    }

    /**
     * Builds a high-accuracy request with the two-second intervals. It returns without requesting
     * updates if neither fine nor coarse location is granted, so onLocationChanged is never called
     * in that case.
     */
    private void startLocationUpdates() {
        // Create the location request
        mLocationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(UPDATE_INTERVAL).setFastestInterval(FASTEST_INTERVAL);
        // Request location updates
        if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MainActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        Log.d("reque", "--->>>>");
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out. OK starts a new MainActivity and
     * finishes this one, which resets every spinner, the coordinates and imagePath for the next
     * entry.
     */
    public void complete_post(String message) {
        androidx.appcompat.app.AlertDialog.Builder alertBuilder = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this, R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge);
        androidx.appcompat.app.AlertDialog alertDialog = alertBuilder.create();
        alertBuilder.setCancelable(false);
        alertBuilder.setTitle("Thank You");
        alertBuilder.setMessage(message);
        //End the task activity after creating the post.
        alertBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent i = new Intent(MainActivity.this, MainActivity.class);
                startActivity(i);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
        });
        alertDialog = alertBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog.show();

    }

    /**
     * Shows the given prefix followed by the HTTP reason phrase in an indefinite bar. Any
     * exception while building it, including from the layout-params cast, is only logged.
     */
    public void responseSnackBar(String errorcode, Response response) {
        try {

            Snackbar snackbar = Snackbar.make(findViewById(R.id.container), errorcode + response.message(), Snackbar.LENGTH_INDEFINITE).setTextColor(Color.parseColor("#FFFFFF")).setActionTextColor(Color.parseColor("#FFFFFF"));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(Color.parseColor("#0091EA"));
            snackbar.show();
            View view = snackbar.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            view.setLayoutParams(params);


        } catch (Exception e) {
            Log.d(TAG, "responseSnackBar: " + e);

        }
    }

    /**
     * Same bar as responseSnackBar, but the text comes from the transport failure's message, which
     * may be null and then appears as "null".
     */
    private void onFailureSnackBar(String errorcode, Throwable t) {
        try {

            Snackbar snackbar = Snackbar.make(findViewById(R.id.container), errorcode + t.getMessage(), Snackbar.LENGTH_INDEFINITE).setTextColor(Color.parseColor("#FFFFFF")).setActionTextColor(Color.parseColor("#FFFFFF"));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(Color.parseColor("#0091EA"));
            snackbar.show();
            View view = snackbar.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            view.setLayoutParams(params);


        } catch (Exception e) {
            Log.d(TAG, "responseSnackBar: " + e);

        }
    }

    /**
     * Same indefinite bar for exceptions caught in this class, showing the prefix plus the
     * exception message.
     */
    private void exceptionSnackBar(String errorcode, Exception exception) {
        try {

            Snackbar snackbar = Snackbar.make(findViewById(R.id.container), errorcode + exception.getMessage(), Snackbar.LENGTH_INDEFINITE).setTextColor(Color.parseColor("#FFFFFF")).setActionTextColor(Color.parseColor("#FFFFFF"));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(Color.parseColor("#0091EA"));
            snackbar.show();
            View view = snackbar.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            view.setLayoutParams(params);


        } catch (Exception e) {
            Log.d(TAG, "responseSnackBar: " + e);

        }
    }

    /**
     * A timed bar for plain messages, such as the "Size:0" notice from the list loaders.
     */
    public void SnackBarMessage(String message) {
        try {
            Snackbar snackbar = Snackbar.make(findViewById(R.id.container), message, Snackbar.LENGTH_LONG);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(Color.parseColor("#0091EA"));
            snackbar.show();
            View view = snackbar.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            view.setLayoutParams(params);


        } catch (Exception e) {
            Log.d(TAG, "SnackBarNull: " + e);

        }
    }

    /**
     * Identical to SnackBarMessage: a timed bar with the given text, logging any exception instead
     * of throwing it.
     */
    public void SnackBarNull(String message) {
        try {
            Snackbar snackbar = Snackbar.make(findViewById(R.id.container), message, Snackbar.LENGTH_LONG);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(Color.parseColor("#0091EA"));
            snackbar.show();
            View view = snackbar.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            view.setLayoutParams(params);


        } catch (Exception e) {
            Log.d(TAG, "SnackBarNull: " + e);

        }
    }
}
