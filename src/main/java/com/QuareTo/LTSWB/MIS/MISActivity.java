/*
 * Hosts the MIS screen: it checks that a saved session exists, loads the session's user data from
 * shared preferences into public static fields, and derives location codes from the user id
 * according to the user type code. For types "01" and "02" it fetches those codes from the
 * licensee details service instead. onCreate runs CleanValue first so values from an earlier
 * launch are cleared, then adds MISFragment to the container on a first start. While the activity
 * is resumed, a broadcast receiver reports connectivity changes with snackbars at the top of the
 * screen. Request errors appear as indefinite snackbars whose Retry restarts the activity, and the
 * options menu leads to the dashboard or logs out.
 */
package com.QuareTo.LTSWB.MIS;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.QuareTo.LTSWB.AccessPermission.AccessPermissionActivity;
import com.QuareTo.LTSWB.Dashboard.DashboardActivity;
import com.QuareTo.LTSWB.Models.LicenseeOfficerDetailsCodeClass;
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

/**
 * Its static fields are process-wide state: they keep their values after this activity is
 * destroyed, until the next onCreate resets them.
 */
public class MISActivity extends AppCompatActivity {

    private static final String TAG = "MISActivity";

    /**
     * Built on each onCreate from ApiClient's Retrofit instance; it must be assigned before
     * LicenseeOfficerDetailsCode runs, which the order of steps in onCreate ensures.
     */
    public static LocationTrackService MisTrackService;
    /**
     * Reassigned on every onCreate to this activity's support FragmentManager.
     */
    public static FragmentManager fragmentManager;

    private static long back_pressed;

    /**
     * Shown while the licensee details request is in flight and hidden in each callback path.
     */
    private SimpleArcLoader loaderActivity;
    /**
     * Holds the last successful response body; only element 0 is read.
     */
    private List<LicenseeOfficerDetailsCodeClass> licenseeOfficerDetailsCodeClassList;

    private ConstraintLayout constraintLayout;

    /* Variables related to Internet Check */
    public static int TYPE_WIFI = 1;
    /**
     * These are this class's own connectivity codes, not the ConnectivityManager type constants;
     * getConnectivityStatus maps those constants onto these values.
     */
    public static int TYPE_MOBILE = 2;
    public static int TYPE_NOT_CONNECTED = 0;
    /**
     * Last connectivity state shown to the user. Because it starts at true, a first online
     * broadcast shows nothing, while a first offline broadcast shows the offline snackbar.
     */
    private boolean internetConnected = true;
    /* Variables related to Internet Check */

    /* Variables related to dropDown */
    private MenuItem menuItem;

    /**
     * Session fields hold the literal text "null" until SessionUserBasedLoginData replaces them
     * with stored values, or with "" for missing keys; the type code checks in onCreate match
     * neither placeholder.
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
     * Location codes are set in onCreate or from the licensee details response; they stay "null"
     * for user types that match no branch.
     */
    public static String RangeCode = "null";
    public static String CircleCode = "null";
    public static String LcCatCode = "null";
    public static String LcId = "null";
    public static String LcOffDstCode = "null";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mis);

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).hide();

        fragmentManager = getSupportFragmentManager();
        loaderActivity = findViewById(R.id.loaderActivity);

        getCastId();
        CleanValue();

        // Created before the type branches below, because LicenseeOfficerDetailsCode enqueues its
        // call on this service.
        MisTrackService = ApiClient.getClient().create(LocationTrackService.class);

        if(findViewById(R.id.mis_frame_layout_container) != null){

            // On recreation the FragmentManager puts back the fragment that was shown, so the menu
            // is added only on a first start. The session check, the preference load and the code
            // parsing below run either way, after CleanValue() just above.
            if (savedInstanceState == null){
                MISFragment misFragment = new MISFragment();
                fragmentManager.beginTransaction()
                        .add(R.id.mis_frame_layout_container,misFragment,null)
                        .commit();
            }

        }

        // finish() does not stop this method, so it returns here once the redirect has been
        // started.
        if (!sessionCheck(MISActivity.this)){
            Intent intent = new Intent(MISActivity.this, AccessPermissionActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
            return;
        }

        // Only reached with a non-empty stored UserId, so SessionUserId comes from the same key
        // that sessionCheck tested.
        SessionUserBasedLoginData(MISActivity.this);

        if (SessionUserTypeCode.equals("12")){

            // For type "12" the range code is everything from index 7 on, e.g. "0123456789" gives
            // "789". The id needs at least 7 characters. The substring from 4 to 6 below only
            // feeds a log line.
            RangeCode = SessionUserId.substring(7);
            Log.d(TAG, "DEC: "+SessionUserId);
            Log.d(TAG, "DEC-RangeCode: "+RangeCode);
            Log.d(TAG, "DEC-DistCode: "+SessionUserId.substring(4,6));
            Log.d(TAG, "DEC-DistCodeSession: "+SessionDistCode);

        }

//        ------------- If Logged in user is Circle Officer
        if (SessionUserTypeCode.equals("15")){

            // Indices 7 to 8 give the range code and index 10 onward gives the circle code,
            // skipping index 9; e.g. "0123456789AB" yields RangeCode "78" and CircleCode "AB". The
            // id needs at least 10 characters.
            CircleCode = SessionUserId.substring(10);
            RangeCode = SessionUserId.substring(7,9);
            Log.d(TAG, "CircleOfficer: "+SessionUserId);
            Log.d(TAG, "CircleOfficer-CircleCode: "+CircleCode);
            Log.d(TAG, "CircleOfficer-RangeCode: "+RangeCode);
            Log.d(TAG, "CircleOfficer-DistCode: "+SessionUserId.substring(4,6));
            Log.d(TAG, "CircleOfficer-DistCodeSession: "+SessionDistCode);

        }

//        ------------- If Logged in user is Licensee/ExciseOfficer
        if (SessionUserTypeCode.equals("01") || SessionUserTypeCode.equals("02")){

            // The first 12 characters are sent with each "/" turned into "-", e.g. "AB/CD/EF/GHI"
            // becomes "AB-CD-EF-GHI". The call is asynchronous, so onCreate goes on before the
            // codes arrive.
            LicenseeOfficerDetailsCode(SessionUserId.substring(0,12).replace("/","-"));

        }

        // For types "01" and "02" these logs run before the enqueued response is handled, so the
        // licensee-derived codes still print as "null" here.
        Log.d(TAG, "userSessionDistCode-: "+SessionDistCode);
        Log.d(TAG, "userRangeCode-: "+RangeCode);
        Log.d(TAG, "userCircleCode-: "+CircleCode);
        Log.d(TAG, "userCatCode-: "+LcCatCode);
        Log.d(TAG, "userLcId-: "+LcId);

    }

    /**
     * Copies nine values from the "SessionUserRoleBasedData" preferences into the static session
     * fields, using "" for any missing key, and logs each one; the preference file is only read.
     */
    private void SessionUserBasedLoginData(@NotNull Context context) {

        android.content.SharedPreferences sharedPreferences = context.getSharedPreferences("SessionUserRoleBasedData", Context.MODE_PRIVATE);
        SessionDistCode = sharedPreferences.getString("DistCode","");
        SessionUserTypeCode = sharedPreferences.getString("UserTypeCode","");
        SessionUserAccessCode = sharedPreferences.getString("UserAccessCode","");
        SessionUserRank = sharedPreferences.getString("User_Type_Rank","");
        SessionUserId = sharedPreferences.getString("UserId","");
        SessionUserMobNo = sharedPreferences.getString("UserMobileNo","");
        SessionUserName = sharedPreferences.getString("UserName","");
        SessionUserTitle = sharedPreferences.getString("UserTitle","");
        SessionUserTypeDesc = sharedPreferences.getString("UserTypeDesc","");

        Log.d(TAG, "SessionUserBasedLoginData: "+SessionDistCode);
        Log.d(TAG, "SessionUserBasedLoginData: "+SessionUserTypeCode);
        Log.d(TAG, "SessionUserBasedLoginData: "+SessionUserAccessCode);
        Log.d(TAG, "SessionUserBasedLoginData: "+SessionUserRank);
        Log.d(TAG, "SessionUserBasedLoginData: "+SessionUserId);
        Log.d(TAG, "SessionUserBasedLoginData: "+SessionUserMobNo);
        Log.d(TAG, "SessionUserBasedLoginData: "+SessionUserName);
        Log.d(TAG, "SessionUserBasedLoginData: "+SessionUserTitle);
        Log.d(TAG, "SessionUserBasedLoginData: "+SessionUserTypeDesc);

    }

    /**
     * Fetches the licensee details for userLcId. On a non-empty reply it fills LcCatCode,
     * LcOffDstCode, RangeCode, CircleCode and LcId from the first entry.
     */
    private void LicenseeOfficerDetailsCode(String userLcId) {

        try {

            loaderActivity.setVisibility(View.VISIBLE);

            // The outer try covers only building and enqueueing the call; errors during the
            // request arrive in onFailure instead.
            Call<List<LicenseeOfficerDetailsCodeClass>> call = MisTrackService.get_licensee_details_code(userLcId);

            call.enqueue(new Callback<List<LicenseeOfficerDetailsCodeClass>>() {
                // Retrofit on Android delivers this callback on the main thread, so views are
                // updated directly.
                @Override
                public void onResponse(@NotNull Call<List<LicenseeOfficerDetailsCodeClass>> call, @NotNull Response<List<LicenseeOfficerDetailsCodeClass>> response) {

                    try {

                        if (response.isSuccessful()){
                            loaderActivity.setVisibility(View.GONE);
                            // A successful response with a null body makes size() throw; the catch
                            // below turns that into an exceptionSnackBar.
                            licenseeOfficerDetailsCodeClassList = response.body();

                            if (licenseeOfficerDetailsCodeClassList.size() > 0){

                                // Each code is trimmed of surrounding whitespace; a null field
                                // makes trim() throw, which the same catch reports.
                                LcCatCode = licenseeOfficerDetailsCodeClassList.get(0).getLicenseeCatCode().trim();
                                LcOffDstCode = licenseeOfficerDetailsCodeClassList.get(0).getDistrictCode().trim();
                                RangeCode =  licenseeOfficerDetailsCodeClassList.get(0).getRangeCode().trim();
                                CircleCode =  licenseeOfficerDetailsCodeClassList.get(0).getCircleCode().trim();
                                // LcId keeps the raw first 12 characters of the id, with any "/"
                                // left in place, unlike the value sent to the service.
                                LcId = SessionUserId.substring(0,12);

                                Log.d(TAG, "Licensee/ExcOffc: "+LcId);
                                Log.d(TAG, "Licensee/ExcOffc-CatCode: "+LcCatCode);
                                Log.d(TAG, "Licensee/ExcOffc-CircleCode: "+CircleCode);
                                Log.d(TAG, "Licensee/ExcOffc-RangeCode: "+RangeCode);
                                Log.d(TAG, "Licensee/ExcOffc-DistCode: "+LcOffDstCode);
                                Log.d(TAG, "Licensee/ExcOffc-SessionDistCode: "+SessionDistCode);

                            }
                            else {

                                // An empty list leaves every licensee-derived code at "null" and
                                // only shows a short toast.
                                Toast.makeText(MISActivity.this, "LcOfcCode:NULL", Toast.LENGTH_SHORT).show();

                            }

                        }
                        else {

                            loaderActivity.setVisibility(View.GONE);
                            // For a non-2xx status the snackbar shows the prefix followed by the
                            // HTTP reason phrase from response.message().
                            responseSnackBar("LcOfcCode-",response);

                        }

                    }
                    catch (Exception e){

                        loaderActivity.setVisibility(View.GONE);
                        exceptionSnackBar("LcOfcCode-",e);

                    }

                }

                @Override
                public void onFailure(@NotNull Call<List<LicenseeOfficerDetailsCodeClass>> call, @NotNull Throwable t) {
                    // Reached on network errors or on failures while building the request or
                    // reading the response, not on HTTP error codes.
                    loaderActivity.setVisibility(View.GONE);
                    onFailureSnackBar("LcOfcCode-",t);
                }
            });

        }
        catch (Exception e){

            exceptionSnackBar("LcOfcCode-",e);

        }

    }

    /**
     * Shows an indefinite snackbar with the prefix s followed by the exception message, found from
     * mis_constraintLayout and placed at the bottom. The three snackbar helpers differ only in
     * where the text comes from.
     */
    private void exceptionSnackBar(String s, Exception e) {

        try {

            Snackbar snackbar = Snackbar.make(findViewById(R.id.mis_constraintLayout),s+e.getMessage(), Snackbar.LENGTH_INDEFINITE).setTextColor(Color.parseColor("#FFFFFF")).setActionTextColor(Color.parseColor("#FFFFFF")).setAction("Retry", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Retry starts a new MISActivity in place of this one, which is finished.
                    Intent intent = new Intent(MISActivity.this,MISActivity.class);
                    startActivity(intent);
                    finish();

                }
            });

            snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
            snackbar.show();

            View sbView = snackbar.getView();
            // The cast assumes Snackbar attached itself to a FrameLayout parent. Any exception
            // here, including a failed cast, is caught below and only logged, so it does not
            // propagate to the caller.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)sbView.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            sbView.setLayoutParams(params);


        }
        catch (Exception ee){

            Log.d(TAG, "responseSnackBar: "+ee.getMessage());

        }

    }

    /**
     * Same as exceptionSnackBar, but it takes the Throwable from Retrofit's onFailure, whose
     * message follows the prefix.
     */
    private void onFailureSnackBar(String s, Throwable t) {

        try {

            Snackbar snackbar = Snackbar.make(findViewById(R.id.mis_constraintLayout),s+t.getMessage(), Snackbar.LENGTH_INDEFINITE).setTextColor(Color.parseColor("#FFFFFF")).setActionTextColor(Color.parseColor("#FFFFFF")).setAction("Retry", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(MISActivity.this,MISActivity.class);
                    startActivity(intent);
                    finish();

                }
            });

            snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
            snackbar.show();

            View sbView = snackbar.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)sbView.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            sbView.setLayoutParams(params);


        }
        catch (Exception e){

            Log.d(TAG, "responseSnackBar: "+e.getMessage());

        }

    }

    /**
     * Used for unsuccessful HTTP responses; only message() is read from the raw Response.
     */
    public void responseSnackBar(String message, Response response) {

        try {

            Snackbar snackbar = Snackbar.make(findViewById(R.id.mis_constraintLayout),message+response.message(), Snackbar.LENGTH_INDEFINITE).setTextColor(Color.parseColor("#FFFFFF")).setActionTextColor(Color.parseColor("#FFFFFF")).setAction("Retry", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(MISActivity.this,MISActivity.class);
                    startActivity(intent);
                    finish();

                }
            });

            snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
            snackbar.show();

            View sbView = snackbar.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)sbView.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            sbView.setLayoutParams(params);




        }
        catch (Exception e){

            Log.d(TAG, "responseSnackBar: "+e.getMessage());

        }

    }

    private void getCastId() {

    }

    /**
     * Resets every static session and code field to the text "null", so codes from a previous
     * launch are not reused when this onCreate reads a different session or takes no branch.
     */
    private void CleanValue() {

        RangeCode = "null";
        CircleCode = "null";
        LcCatCode = "null";
        LcId = "null";
        LcOffDstCode = "null";

        SessionDistCode = "null";
        SessionUserTypeCode = "null";
        SessionUserAccessCode = "null";
        SessionUserRank = "null";
        SessionUserId = "null";
        SessionUserMobNo = "null";
        SessionUserName = "null";
        SessionUserTitle = "null";
        SessionUserTypeDesc = "null";


    }

    //    ______________________________Below Code is related to Internet Check_________________________________
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // Runs on the main thread for each registered connectivity broadcast and hands the status
        // text to setSnackbarMessage through updateSnackbarMessage.
        @Override
        public void onReceive(Context context, Intent intent) {

            String status = MISActivity.getConnectivityStatusString(context);

            MISActivity.updateSnackbarMessage(MISActivity.this, (status));
        }
    };

    public static void updateSnackbarMessage(MISActivity activity, String s) {

        // The static bridge always passes false for the flag.
        activity.setSnackbarMessage(s,false);

    }

    /**
     * Only "Wifi enabled" or "Mobile data enabled", ignoring case, count as online; any other
     * text, including "Not connected to Internet", counts as offline. A snackbar appears only when
     * the state flips, so repeated broadcasts with the same state show nothing. Online shows a
     * short banner and offline an indefinite one, both at the top.
     */
    private void setSnackbarMessage(String s, boolean b) {

        String conn = "Could not connect to internet";

        if (s.equalsIgnoreCase("Wifi enabled") || s.equalsIgnoreCase("Mobile data enabled")){

            conn = "Online...";

        }

        if (!conn.equalsIgnoreCase("Could not connect to internet")){

            if (internetConnected == false){

                internetConnected = true;
                Snackbar snackbar = Snackbar.make(findViewById(R.id.mis_constraintLayout),conn,Snackbar.LENGTH_SHORT).setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

                snackbar.getView().setBackgroundColor(Color.rgb(39, 174, 96));
                snackbar.show();

                View sbView = snackbar.getView();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)sbView.getLayoutParams();
                params.gravity = Gravity.TOP;
                sbView.setLayoutParams(params);

            }

        }
        else {

            if (internetConnected == true){

                Snackbar snackbar = Snackbar.make(findViewById(R.id.mis_constraintLayout),conn,Snackbar.LENGTH_INDEFINITE).setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

                snackbar.getView().setBackgroundColor(Color.rgb(255, 87, 51));
                snackbar.show();

                View sbView = snackbar.getView();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)sbView.getLayoutParams();
                params.gravity = Gravity.TOP;
                sbView.setLayoutParams(params);
                // Cleared here so that the next online broadcast shows the "Online..." banner.
                internetConnected = false;

            }

        }

    }

    /**
     * Maps the numeric code from getConnectivityStatus to the text that setSnackbarMessage
     * compares against; a code matching none of the three fields returns null.
     */
    public static String getConnectivityStatusString(Context context) {

        int conn = MISActivity.getConnectivityStatus(context);
        String status = null;

        if (conn == MISActivity.TYPE_WIFI){

            status = "Wifi enabled";

        }
        else if (conn == MISActivity.TYPE_MOBILE){

            status = "Mobile data enabled";

        }
        else if (conn == MISActivity.TYPE_NOT_CONNECTED){

            status = "Not connected to Internet";

        }

        return status;
    }

    /**
     * Looks only at the active network. Wi-Fi and mobile types map to the class codes; no active
     * network, or any other type such as Ethernet, gives TYPE_NOT_CONNECTED, which is then shown
     * as offline.
     */
    public static int getConnectivityStatus(Context context){

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null){

            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI){

                return MISActivity.TYPE_WIFI;

            }
            else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE){

                return MISActivity.TYPE_MOBILE;

            }

        }

        return MISActivity.TYPE_NOT_CONNECTED;

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver is active only while the
        // activity is in the foreground and is never registered twice at once.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        registerInternetCheckReceiver();
    }

    //    _______________________Register BroadCast Receiver for Internet Status______________________
    private void registerInternetCheckReceiver() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Listens for the Wi-Fi state and connectivity change actions, given as raw action
        // strings.
        registerReceiver(broadcastReceiver,intentFilter);

    }

//  _________________________________Logout Code_______________________________________-

    private void logout() {

        // Clearing both preference files removes the UserId key, so sessionCheck fails on the next
        // start and sends the user to AccessPermissionActivity.
        android.content.SharedPreferences.Editor editor = getSharedPreferences("SessionUserRoleBasedData", MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();

        android.content.SharedPreferences.Editor editor1 = getSharedPreferences("MPIN", MODE_PRIVATE).edit();
        editor1.clear();
        editor1.apply();

        finish();
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity, before the permission screen is started.
        finishAffinity();

        Intent intent = new Intent(MISActivity.this,AccessPermissionActivity.class);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);

    }

    //  _______________________________________ Session Checking Code ____________________________________

    private boolean sessionCheck(Context context){

        android.content.SharedPreferences sharedPreferences = context.getSharedPreferences("SessionUserRoleBasedData", Context.MODE_PRIVATE);
        String checkingSession  = sharedPreferences.getString("UserId", "");

        // A session exists only when the stored UserId is non-empty; a missing key reads as "" and
        // fails the check.
        return !Objects.equals(checkingSession, "");

    }

//    ___________________________ Drop Down Menu Code _______________________________
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_list,menu);

        // Keeps the first item of menu_list, so that menu resource needs at least one item.
        menuItem = menu.getItem(0);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Both handled items finish this activity. Unknown items are still reported as handled,
        // because the method always returns true.
        switch (item.getItemId()){

            case R.id.dashboard_menu1:
                Intent intent = new Intent(MISActivity.this, DashboardActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                finish();
                break;

            case R.id.logout_menu1:
                logout();
                finish();
                break;

        }

        return true;
    }
//  _______________________________________________________________________________

    @Override
    public void onBackPressed() {

        // super.onBackPressed() is not called, so the back key leaves this activity open.
        Toast.makeText(this, "There is no back action", Toast.LENGTH_LONG).show();


    }

}
