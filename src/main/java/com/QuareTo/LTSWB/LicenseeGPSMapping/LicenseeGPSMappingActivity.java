/*
 * Runs the licensee GPS map screen. onCreate first requires a stored session user id; without one
 * it opens AccessPermissionActivity and finishes. Otherwise it copies session values from shared
 * preferences into static fields, creates the Retrofit LocationTrackService, checks Play Services
 * and the fine-location permission, and adds LicenseeGPSMappingFragment to the container. A
 * connectivity receiver, registered in onResume and unregistered in onPause, drives snackbars
 * shown at the top of the screen. onMapReady stores the map in a static field, and the options
 * menu uses that field to switch map types.
 */
package com.QuareTo.LTSWB.LicenseeGPSMapping;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.QuareTo.LTSWB.AccessPermission.AccessPermissionActivity;
import com.QuareTo.LTSWB.Dashboard.DashboardActivity;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.Services.ApiClient;
import com.QuareTo.LTSWB.Services.LocationTrackService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

import retrofit2.Response;

public class LicenseeGPSMappingActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * This request code is passed to the Play Services error dialog.
     */
    public static final int PLAY_SERVICES_ERROR_CODES = 9002;
    public static final int DEFAULT_ZOOM = 7;
    public static final int PERMISSION_REQUEST_CODE = 9001;
    /**
     * These static fields are shared by every instance and can be read without a reference to the
     * activity. mGoogleMap stays null until onMapReady runs.
     */
    public static GoogleMap mGoogleMap;
    public static LocationTrackService locationTrackService;
    /**
     * The session fields start as the literal text "null". SessionUserBasedLoginData overwrites
     * them, storing "" for any key missing from the preferences.
     */
    public static String SessionUserId = "null";
    public static String SessionDistCode = "null";
    public static String SessionUserTypeCode = "null";
    public static String SessionUserAccessCode = "null";
    public static String SessionUserRank = "null";
    public static String SessionUserMobNo = "null";
    public static String SessionUserName = "null";
    public static String SessionUserTitle = "null";
    public static String SessionUserTypeDesc = "null";
    private static final String TAG = "LicenseeGPSMappingActiv";
    /**
     * These are this app's own codes returned by getConnectivityStatus. They are separate from the
     * ConnectivityManager type constants.
     */
    public static int TYPE_WIFI = 1;
    public static int TYPE_MOBILE = 2;
    public static int TYPE_NOT_CONNECTED = 0;
    private Integer MultiOrSingleLoc = 0;


    /**
     * Set to true only in onRequestPermissionsResult, when the location request is granted.
     */
    private boolean mLocationPermissionGranted;

    private FragmentManager fragmentManager;
    /**
     * Records which bar was shown last. Because it starts true, the first offline status shows the
     * red bar, and repeated broadcasts with an unchanged state show nothing new.
     */
    private boolean internetConnected = true;

    public static void showConnectivityMessage(LicenseeGPSMappingActivity activity, String message) {
        activity.setSnackBarMessage(message, false);
    }

    private void setSnackBarMessage(String status, boolean showBar) {

        String internetStatus = "";
        // Only the two exact online strings from getConnectivityStatusString count as online,
        // compared ignoring case. Any other text, including "Not connected to Internet", counts as
        // offline.
        if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
            internetStatus = "Online...";
        } else {
            internetStatus = "Could not connect to internet";
        }

        // For example, with the flag true, an offline broadcast shows the red indefinite bar and
        // sets the flag false. A second offline broadcast shows nothing. A later "Wifi enabled"
        // shows the green bar and sets the flag true again. So the green bar only follows a red
        // one.
        if ((internetStatus).equalsIgnoreCase("Could not connect to internet")) {
            if (internetConnected) {
                Snackbar snackbar = Snackbar
                        .make(findViewById(R.id.relative_layout), internetStatus, Snackbar.LENGTH_INDEFINITE)
                        .setAction("", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                snackbar.getView().setBackgroundColor(Color.rgb(255, 87, 51));
                snackbar.show();
                View snackbarView = snackbar.getView();
                // The cast works only when the snackbar's parent uses FrameLayout layout params;
                // any other params type throws ClassCastException. Top gravity moves the bar from
                // the bottom to the top.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
                params.gravity = Gravity.TOP;
                snackbarView.setLayoutParams(params);
                internetConnected = false;
            }
        } else {
            if (!internetConnected) {
                // The flag flips before the bar is built, so the state is already recorded when
                // the green bar is shown.
                internetConnected = true;
                Snackbar snackbar = Snackbar
                        .make(findViewById(R.id.relative_layout), internetStatus, Snackbar.LENGTH_LONG)
                        .setAction("", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                snackbar.getView().setBackgroundColor(Color.rgb(39, 174, 96));
                snackbar.show();
                View snackbarView = snackbar.getView();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
                params.gravity = Gravity.TOP;
                snackbarView.setLayoutParams(params);
            }
        }
    }

    /**
     * Shows a short blue bar at the bottom. Any exception, such as one caused by a missing anchor
     * view, is only logged.
     */
    public void SnackBarMessage(String text) {
        try {
            Snackbar snackbar = Snackbar
                    .make(findViewById(R.id.relative_layout), text, Snackbar.LENGTH_LONG);

            snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
            snackbar.show();
            View snackbarView = snackbar.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            snackbarView.setLayoutParams(params);
        } catch (Exception se) {
            Log.e(TAG, "SnackBarNull: " + se.getMessage());

        }
    }

    /**
     * Each error bar adds the exception, throwable or response message after titleText and stays
     * until dismissed. Tapping "Try Again" only dismisses the bar, because its listener is empty.
     */
    public void exceptionSnackBar(String titleText, Exception e) {
        Snackbar snackbar = Snackbar
                .make(findViewById(R.id.relative_layout), titleText + e.getMessage(),
                        Snackbar.LENGTH_INDEFINITE)
                .setAction("Try Again", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
        snackbar.show();
    }

    public void onFailureSnackBar(String titleText, Throwable t) {

        Snackbar snackbar = Snackbar
                .make(findViewById(R.id.relative_layout), titleText + t.getMessage(),
                        Snackbar.LENGTH_INDEFINITE)
                .setAction("Try Again", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
        snackbar.show();
    }

    /**
     * The raw Response type is accepted; message() gives the HTTP status message.
     */
    public void responseSnackBar(String titleText, Response response) {
        Snackbar snackbar = Snackbar
                .make(findViewById(R.id.relative_layout), titleText + response.message(),
                        Snackbar.LENGTH_INDEFINITE)
                .setAction("Try Again", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
        snackbar.show();
    }

    private void SessionUserBasedLoginData(Context context) {
        // Reads the same preference file as sessionCheck. onCreate calls this only after that
        // check passes, so UserId is non-empty here.
        SharedPreferences sessionPreferences = context.getSharedPreferences("SessionUserRoleBasedData", MODE_PRIVATE);
        SessionUserId = sessionPreferences.getString("UserId", "");
        SessionDistCode = sessionPreferences.getString("DistCode", "");
        SessionUserTypeCode = sessionPreferences.getString("UserTypeCode", "");
        SessionUserAccessCode = sessionPreferences.getString("UserAccessCode", "");
        SessionUserRank = sessionPreferences.getString("User_Type_Rank", "");
        SessionUserMobNo = sessionPreferences.getString("UserMobileNo", "");
        SessionUserName = sessionPreferences.getString("UserName", "");
        SessionUserTitle = sessionPreferences.getString("UserTitle", "");
        SessionUserTypeDesc = sessionPreferences.getString("UserTypeDesc", "");
    }

    private boolean checkLocationPermission() {
        // Only the fine-location permission is checked.
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection. Network types other than wifi and mobile also
        // end up as TYPE_NOT_CONNECTED.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                return TYPE_WIFI;
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                return TYPE_MOBILE;
        }
        return TYPE_NOT_CONNECTED;
    }

    public static String getConnectivityStatusString(Context context) {
        int conn = getConnectivityStatus(context);
        // getConnectivityStatus always returns one of the three codes, so one of the branches
        // always sets status.
        String status = null;
        if (conn == TYPE_WIFI) {
            status = "Wifi enabled";
        } else if (conn == TYPE_MOBILE) {
            status = "Mobile data enabled";
        } else if (conn == TYPE_NOT_CONNECTED) {
            status = "Not connected to Internet";
        }
        return status;
    }

    /**
     * Only checks that the map can be used: Play Services first, then the permission. With both in
     * place it just logs, and without the permission it requests it. If Play Services is
     * unavailable nothing else happens. The map itself is not created here.
     */
    private void initGoogleMap() {
        if (isServiceOk()) {
            if (checkLocationPermission()) {
                Log.d(TAG, "initGoogleMap: Ready to map");
                return;
            }
            requestLocationPermission();
        }
    }
    /**
     * Returns true only for SUCCESS. A user-resolvable error shows the Play Services dialog, and
     * cancelling it shows a toast. Every other result is logged, and both cases return false.
     */
    private boolean isServiceOk(){
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int available = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if(available==ConnectionResult.SUCCESS){
            return true;
        }else if (googleApiAvailability.isUserResolvableError(available)){
            Dialog dialog = googleApiAvailability.getErrorDialog(this,
                    available,
                    PLAY_SERVICES_ERROR_CODES,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            Toast.makeText(LicenseeGPSMappingActivity.this,
                                    "Dialog is cancelled by user", Toast.LENGTH_SHORT).show();
                        }
                    });
            dialog.show();

        }else {
            Log.d(TAG, "isServiceOk: Play Service required by application");
        }
        return false;
    }

    /**
     * On each broadcast while registered, turns the current connectivity into a status string and
     * passes it to setSnackBarMessage.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = getConnectivityStatusString(context);
            showConnectivityMessage(LicenseeGPSMappingActivity.this, message);
        }
    };

    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();

        // Both wifi state and general connectivity changes are listened for. If both arrive for
        // one change, the internetConnected flag stops a second identical bar from showing.
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered in onResume and unregistered in onPause. The two calls must stay paired,
        // because unregistering a receiver that is not registered throws IllegalArgumentException.
        registerReceiver(broadcastReceiver, intentFilter);
    }

    private void requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Below API level M, permissions are granted at install, so no runtime request is
            // made.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        PERMISSION_REQUEST_CODE);
            }
        }
    }

    private boolean sessionCheck(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SessionUserRoleBasedData", Context.MODE_PRIVATE);
        String userId = sharedPreferences.getString("UserId", "");
        // Any non-empty stored UserId counts as a valid session.
        return !Objects.equals(userId, "");
    }

    @Override
    public void onBackPressed() {
        Toast.makeText(this, "There is no back action", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licensee_gpsmapping);
        fragmentManager = getSupportFragmentManager();

        // finish() does not leave onCreate, so it returns here: without a session the steps below
        // must not run.
        if (!sessionCheck(this)) {
            Intent accessintent = new Intent(this, AccessPermissionActivity.class);
            this.startActivity(accessintent);
            finish();
            // The fade animations apply to the switch to AccessPermissionActivity.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return;
        }
        SessionUserBasedLoginData(this);

        // The service proxy is built from ApiClient's Retrofit client and kept in a static field.
        locationTrackService = ApiClient.getClient().create(LocationTrackService.class);

        initGoogleMap();
        // The fragment is added only if the layout has a container view.
        if (findViewById(R.id.container) != null) {
            // After recreation, such as a rotation, the FragmentManager restores the fragment it
            // already holds. Adding it again would create a duplicate.
            if (savedInstanceState != null) {
                return;
            }
            fragmentManager.beginTransaction()
                    .add(R.id.container,
                            new LicenseeGPSMappingFragment())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.gps_menu_list, menu);

        // Returning true makes the menu visible.
        return true;
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        Log.d(TAG, "onMapReady: Map showing on the screen");
        mGoogleMap = googleMap;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // Opens the dashboard and finishes this activity. Any failure shows an indefinite bar
            // whose text starts with "Back".
            case R.id.dashboard_menu1:
                try {
                    Intent dashboardIntent = new Intent(this, DashboardActivity.class);
                    startActivity(dashboardIntent);
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } catch (Exception e) {
                    exceptionSnackBar("Back", e);
                }
                break;

            // Each map-type item needs mGoogleMap to be set by onMapReady. While it is null, the
            // NullPointerException is caught and reported with a snackbar.
            case R.id.map_type_normal:
                try {
                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                } catch (Exception ms) {
                    SnackBarMessage("Not Available Map Data");
                }
                break;

            case R.id.map_type_satellite:
                try {
                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                } catch (Exception ms) {
                    SnackBarMessage("Not Available Map Data");
                }
                break;

            case R.id.map_type_terrain:
                try {
                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                } catch (Exception ms) {
                    SnackBarMessage("Not Available Map Data");
                }
                break;

            case R.id.map_type_hybrid:
                try {
                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                } catch (Exception ms) {
                    SnackBarMessage("Not Available Map Data");
                }
                break;

        }
        // Every branch falls through to here, so the result comes from the superclass even for
        // items already handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistering here balances the registration in onResume.
        unregisterReceiver(broadcastReceiver);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked, because only one permission is requested. An empty
        // result array, as from a cancelled request, counts as not granted.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
            Log.d(TAG, "onRequestPermissionsResult: " +
                    "Permission granted");

        } else {
            Log.d(TAG, "onRequestPermissionsResult: " +"Permission Not Granted");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registering here pairs with the unregister call in onPause.
        registerInternetCheckReceiver();
    }
}
