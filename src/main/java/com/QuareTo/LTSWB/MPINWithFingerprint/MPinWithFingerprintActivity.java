/*
 * Routes the signed-in user to either MPIN login or MPIN creation, and reports changes in network
 * connectivity. onCreate reads the stored user id into the static SessionUserId and builds the
 * Retrofit service. It then calls checkMPin, which fetches the user's MPIN, saves it to the "MPIN"
 * preferences and swaps the fragment in layout_container to match. A broadcast receiver,
 * registered in onResume and removed in onPause, turns each connectivity change into a status
 * string. setSnackbarMessage shows a snackbar only when the online state flips, which it tracks in
 * internetConnected. Static helpers let other classes read connectivity and the stored MPIN.
 */
package com.QuareTo.LTSWB.MPINWithFingerprint;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.QuareTo.LTSWB.AccessPermission.AccessPermissionActivity;
import com.QuareTo.LTSWB.Models.UserProfileClass;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.Services.ApiClient;
import com.QuareTo.LTSWB.Services.LocationTrackService;
import com.google.android.material.snackbar.Snackbar;
import com.leo.simplearcloader.SimpleArcLoader;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"unused", "deprecation"})
public class MPinWithFingerprintActivity extends AppCompatActivity {

    // Set in onCreate; because it is static, each new instance of this activity overwrites it.
    public static FragmentManager fragmentManager;

    // Time in milliseconds of the last back press that did not exit; it is zero until the first
    // press.
    private static long back_pressed;
    // Starts true, so a broadcast reporting a connection shows nothing at first; only a switch to
    // offline and then back to online produces snackbars.
    private boolean internetConnected = true;
    private static final String TAG = "MPinWithFingerprintActi";
    // SessionUserId holds the literal "null" until onCreate loads the stored id; sessionMPIN is
    // filled only by sessionMPINCheck.
    public static String SessionUserId = "null", sessionMPIN = "";
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Maps each network change to one of three status strings, which setSnackbarMessage
            // compares by exact text.
            String connectivityStatus = getConnectivityStatusString(context);
            notifyConnectivityChanged(MPinWithFingerprintActivity.this, connectivityStatus);
        }
    };
    private List<UserProfileClass> userProfileClassList;
    private SimpleArcLoader loader;
    public static LocationTrackService locationTrackService;

    //Getting the phone internet connection status & service//
    public static int TYPE_WIFI = 1;
    // getConnectivityStatus returns these codes, and getConnectivityStatusString maps them back to
    // text.
    public static int TYPE_MOBILE = 2;
    public static int TYPE_NOT_CONNECTED = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpin_with_fingerprint);

        // Throws NullPointerException if the theme provides no action bar, and this happens before
        // the try block below could catch it.
        Objects.requireNonNull(
                getSupportActionBar()
        ).hide();

        loader = findViewById(R.id.loader);
        fragmentManager = getSupportFragmentManager();

        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Window window = getWindow();
                View view = window.getDecorView();
                //set the view to be the light status bar //
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorWhite));
            // The service must exist before checkMPin runs, because checkMPin uses it at once.
            locationTrackService = ApiClient.getClient().create(LocationTrackService.class);
            // Loads SessionUserId first, because checkMPin sends it as the lookup key.
            SessionUserBasedLoginData(MPinWithFingerprintActivity.this);

            //creating a session for Mpin//
            checkMPin(SessionUserId);

            if (findViewById(R.id.layout_container) != null) {
                // On recreation the fragment manager restores the previous fragment, so adding
                // another here would stack a second copy; returning early also skips the session
                // check below.
                if (savedInstanceState != null) {
                    return;
                }
                /*Load the fragment by default*/
                fragmentManager.beginTransaction().add(R.id.layout_container, new LoginMPinFragment(), null).commit();
            }

            // With no stored user id, the permission screen is started; this activity is not
            // finished and stays behind it.
            if (!sessionCheck(this)) {
                startActivity(new Intent(this, AccessPermissionActivity.class));
            }
        } catch (Exception e) {
            Log.d(TAG, "onCreate: " + e.getMessage());
        }
    }

    private void checkMPin(String sessionUserId) {
        try {
            loader.setVisibility(View.VISIBLE);
            // The call is asynchronous: onCreate carries on and adds the default login fragment,
            // and the reply later replaces whatever fragment the container holds.
            Call<List<UserProfileClass>> checkMPin = locationTrackService.getMPin(sessionUserId);
            checkMPin.enqueue(new Callback<List<UserProfileClass>>() {
                public void onResponse(@NotNull Call<List<UserProfileClass>> call, @NotNull final Response<List<UserProfileClass>> response) {
                    try {
                        String responseMessage = response.message();
                        // Only the reason phrase "OK" counts as success; any other reply hides the
                        // loader and shows a short snackbar.
                        if (responseMessage.equals("OK")) {
                            userProfileClassList = response.body();
                            String checkMPIN;
                            // Only the first profile is read. An empty list or a null body throws
                            // here, and the catch below turns that into an exception snackbar.
                            if (userProfileClassList.get(0).getMPin() == null) {
                                checkMPIN = "";
                            } else {
                                checkMPIN = userProfileClassList.get(0).getMPin().trim();
                            }
                            // apply updates the in-memory preferences at once, so sessionMPINCheck
                            // sees the new value as soon as this call returns.
                            StoreSessionMPIN(getApplicationContext(), checkMPIN);
                            loader.setVisibility(View.GONE);
                            FragmentTransaction transaction;
                            // Example: a stored MPIN of " 1234 " is trimmed to "1234" and leads to
                            // the login fragment; a null or blank MPIN becomes "" and leads to the
                            // create fragment.
                            if (!checkMPIN.equals("")) {
                                transaction = fragmentManager.beginTransaction().replace(R.id.layout_container, new LoginMPinFragment(), null);
                            } else {
                                transaction = fragmentManager.beginTransaction().replace(R.id.layout_container, new CreateMPinFragment(), null);
                            }
                            transaction.commit();
                        } else {
                            loader.setVisibility(View.GONE);
                            SnackBarMessage("checkMPin:Null");
                        }
                    } catch (Exception e) {
                        loader.setVisibility(View.GONE);
                        exceptionSnackBar("checkMPin-", e);
                    }
                }

                // Runs on network or parsing failure: it hides the loader and shows the
                // throwable's message in a snackbar that stays until dismissed.
                public void onFailure(@NotNull Call<List<UserProfileClass>> call, @NotNull Throwable t) {

                    loader.setVisibility(View.GONE);
                    onFailureSnackBar("checkMPin-", t);
                }
            });

        } catch (Exception e) {
            Log.d(TAG, "checkMPin: " + e.getMessage());
        }
    }

    public void SnackBarMessage(String s) {
        try {
            // Anchored to layout_container; if that view is missing, the exception is logged and
            // no bar is shown.
            Snackbar snackbar = Snackbar.make(findViewById(R.id.layout_container), s, Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
            snackbar.show();
            View view = snackbar.getView();
            // Moves the bar to the bottom of its parent; if the parent's layout params are not
            // FrameLayout.LayoutParams, the cast throws and the catch logs it.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            view.setLayoutParams(params);
        } catch (Exception e) {
            Log.d(TAG, "SnackBarNull: " + e.getMessage());
        }
    }

    //Respond snack bar//
    public void responseSnackBar(String name, Response<List<UserProfileClass>> response) {
        try {
            // Indefinite, so the bar stays until it is dismissed or replaced; its text is the
            // given prefix followed by the HTTP reason phrase.
            Snackbar snackbar = Snackbar.make(findViewById(R.id.layout_container), name + response.message(), Snackbar.LENGTH_INDEFINITE)
                    .setTextColor(Color.parseColor("#FFFFFF")).setActionTextColor(Color.parseColor("#FFFFFF"));
            snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
            snackbar.show();
            View view = snackbar.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            view.setLayoutParams(params);
        } catch (Exception e) {
            Log.d(TAG, "responseSnackBar: " + e.getMessage());
        }
    }

    //On failure snack bar//
    private void onFailureSnackBar(String name, Throwable t) {
        try {
            Snackbar snackbar = Snackbar.make(findViewById(R.id.layout_container), name + t.getMessage(), Snackbar.LENGTH_INDEFINITE)
                    .setTextColor(Color.parseColor("#FFFFFF")).setActionTextColor(Color.parseColor("#FFFFFF"));
            snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
            snackbar.show();
            View view = snackbar.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            view.setLayoutParams(params);
        } catch (Exception e) {
            Log.d(TAG, "responseSnackBar: " + e.getMessage());
        }
    }

    //Exception snack bar//
    private void exceptionSnackBar(String name, Exception e) {
        try {
            Snackbar snackbar = Snackbar.make(findViewById(R.id.layout_container), name + e.getMessage(), Snackbar.LENGTH_INDEFINITE)
                    .setTextColor(Color.parseColor("#FFFFFF")).setActionTextColor(Color.parseColor("#FFFFFF"));
            snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
            snackbar.show();
            View view = snackbar.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            view.setLayoutParams(params);
        } catch (Exception ex) {
            Log.d(TAG, "responseSnackBar: " + ex.getMessage());
        }
    }

    private void SessionUserBasedLoginData(Context applicationContext) {
        // Uses the same preference file and key as sessionCheck; a missing id yields "" rather
        // than the initial "null".
        SharedPreferences SharedPref = applicationContext.getSharedPreferences("SessionUserRoleBasedData", Context.MODE_PRIVATE);
        SessionUserId = SharedPref.getString("UserId", "");
        Log.d(TAG, "SessionUserBasedLoginDataUserId: " + SessionUserId);
    }

    public static void StoreSessionMPIN(Context applicationContext, String mpin) {
        // Overwrites any earlier value under session_MPIN, including with "", which
        // sessionMPINCheck then reports as false.
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = applicationContext.getSharedPreferences("MPIN", MODE_PRIVATE).edit();
        editor.putString("session_MPIN", mpin);
        editor.apply();
    }

    public static int getConnectivityStatus(Context context) {
        // Getting a System Connectivity Manager Service //
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Getting Active Network info //
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Null means no network is active; any other network type, such as Ethernet, also falls
        // through to TYPE_NOT_CONNECTED.
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return TYPE_WIFI;
            }
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return TYPE_MOBILE;
            }
        }
        return TYPE_NOT_CONNECTED;
    }

    public static void notifyConnectivityChanged(MPinWithFingerprintActivity mPinWithFingerprintActivity, String connectivityStatus) {
        mPinWithFingerprintActivity.setSnackbarMessage(connectivityStatus,false);
    }

    private void setSnackbarMessage(String connectivityStatus, boolean showBar) {
        try {
            String snack;
            // Only these two exact status texts count as online; "Not connected to Internet" takes
            // the offline branch.
            if (connectivityStatus.equalsIgnoreCase("Wifi enabled") || connectivityStatus.equalsIgnoreCase("Mobile data enabled")) {
                snack = "Online...";
            } else {
                snack = "Could not connect to internet";
            }
            // Example: while online, losing the network shows the orange indefinite bar and sets
            // the flag to false. A repeated offline broadcast shows nothing. Reconnecting shows
            // the green long bar and sets the flag back to true.
            if (snack.equalsIgnoreCase("Could not connect to internet")) {
                if (internetConnected) {
                    // Anchored to login_container; if no such view can be found, make throws and
                    // the catch logs it, but the flag is then left unchanged.
                    Snackbar snackbar = Snackbar.make(findViewById(R.id.login_container), snack, Snackbar.LENGTH_INDEFINITE).setAction("", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    snackbar.getView().setBackgroundColor(Color.rgb(255, 87, 51));
                    snackbar.show();
                    View view = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.BOTTOM;
                    view.setLayoutParams(params);
                    internetConnected = false;
                }
            } else {
                if (!internetConnected) {
                    internetConnected = true;
                    Snackbar snackbar = Snackbar.make(findViewById(R.id.login_container), snack, Snackbar.LENGTH_LONG).setAction("", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    snackbar.getView().setBackgroundColor(Color.rgb(39, 174, 96));
                    snackbar.show();
                    View view = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.BOTTOM;
                    view.setLayoutParams(params);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "setSnackbarMessage: " + e.getMessage());
        }
    }

    public static String getConnectivityStatusString(Context context) {
        int conn = getConnectivityStatus(context);
        // Stays null only when conn matches none of the three code fields.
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

    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered in onResume and unregistered in onPause, so the two calls stay balanced.
        // Unregistering a receiver that is not registered would throw IllegalArgumentException.
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Mirrors registerInternetCheckReceiver in onResume, so while paused the activity gets no
        // connectivity snackbars.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        registerInternetCheckReceiver();
    }

    @Override
    protected void onDestroy() {
        // Cancels the static lockout countdown, if one was started, so it stops running once this
        // activity is destroyed.
        if (FingerprintHandler.lockoutCountdown != null) {
            FingerprintHandler.lockoutCountdown.cancel();
        }
        super.onDestroy();
    }

    private boolean sessionCheck(Context appContext) {
        // session login//
        SharedPreferences SharedPref = appContext.getSharedPreferences("SessionUserRoleBasedData", MODE_PRIVATE);
        String session_status = SharedPref.getString("UserId", "");
        // True only when the stored user id is non-empty; unlike sessionMPINCheck, this check does
        // not trim, so whitespace counts as present.
        return !Objects.equals(session_status, "");
    }

    public static boolean sessionMPINCheck(Context appContext) {
        // session mpin login Checking values//
        SharedPreferences SharedPref = appContext.getSharedPreferences("MPIN", MODE_PRIVATE);
        // As a side effect, overwrites the static sessionMPIN field with the stored value before
        // testing it.
        sessionMPIN = SharedPref.getString("session_MPIN", "");
        boolean status = true;
        if (sessionMPIN.trim().equals("")) {
            status = false;
        }
        return status;
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10,000 ms shows the toast and stores 10,000. A second press before
        // 12,000 ms exits, while a later press shows the toast again and restarts the two-second
        // window.
        if (back_pressed + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
            finish();
            // Closes every activity below this one in the same task, then brings the home screen
            // forward in a new task.
            finishAffinity();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Toast.makeText(getBaseContext(), "Press once again to exit.", Toast.LENGTH_LONG).show();
            back_pressed = System.currentTimeMillis();
        }
    }
}
