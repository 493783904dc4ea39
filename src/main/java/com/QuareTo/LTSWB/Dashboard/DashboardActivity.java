/*
 * Runs the main screen after login. With no stored user id it sends the user to the access screen;
 * otherwise it loads session values from shared preferences, binds views and fires asynchronous
 * Retrofit calls for analytics counts, a marquee message, contact details and an app-version
 * check. The callbacks write results back into activity fields through small static accessors,
 * fill text views and feed a horizontal bar chart whose x positions index a parallel label list. A
 * Google API client, built at the end of onCreate and connected in onStart, streams fused location
 * fixes into the static lat and longi fields, and a map fragment marks a fixed point once ready. A
 * connectivity receiver, active between onResume and onPause, shows snackbars only on
 * online/offline transitions, and a download receiver registered after a version lookup offers to
 * install the downloaded package.
 */
package com.QuareTo.LTSWB.Dashboard;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.LTSWB.AccessPermission.AccessPermissionActivity;
import com.QuareTo.LTSWB.Chart.MonthData;
import com.QuareTo.LTSWB.Chart.XYMarkerView;
import com.QuareTo.LTSWB.LicenseeGPSMapping.LicenseeGPSMappingActivity;
import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.Models.Analystics_data_class;
import com.QuareTo.LTSWB.Models.ApkDownloadUrlClass;
import com.QuareTo.LTSWB.Models.ConnectWithUsClass;
import com.QuareTo.LTSWB.Models.Dashboard_Marquee_Message_Class;
import com.QuareTo.LTSWB.Models.DownloadNewVersionApkClass;
import com.QuareTo.LTSWB.Models.LocationAddress;
import com.QuareTo.LTSWB.Models.MobAppFeedbackClass;
import com.QuareTo.LTSWB.Models.ProgressButton;
import com.QuareTo.LTSWB.Models.UpdatedAppVersionDetailsClass;
import com.QuareTo.LTSWB.OfflineDataSaveFragment.OfflineDataActivity;
import com.QuareTo.LTSWB.OnlineDataSave.MainActivity;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.SecondDashboard.SecondDashboardActivity;
import com.QuareTo.LTSWB.Services.ApiClient;
import com.QuareTo.LTSWB.Services.LocationTrackService;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.leo.simplearcloader.SimpleArcLoader;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the click, rating, map-ready, API-client and location listener interfaces itself, so
 * every registration in this class passes this instance, and the single onClick switch on view ids
 * dispatches all tapped views.
 */
public class DashboardActivity extends AppCompatActivity implements View.OnClickListener,RatingBar.OnRatingBarChangeListener, OnMapReadyCallback, GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks, LocationListener {

    private static final String TAG = "DashboardActivity";

    private static long back_pressed;

    private Context mContext;
    private Button btn_contact_us, btn_transection_data, btn_mis_report,btnClose;
    private ImageView ivToolTips;
    private LinearLayout lin_contact_us, lin_transection_data, lin_mis_report, lin_gps_mapping;
    /**
     * Last connectivity state seen by setSnackbarMessage. Starting at true means a launch that is
     * already online shows no snackbar, and only the first offline broadcast shows one.
     */
    private boolean internetConnected = true;

    private ProgressBar progressBar_cyclic;
    public ProgressBar progressBarGpsOfficeLoc;
    private LinearLayout lin_new_dash_board;
    private Button btn_new_dash_board;
    private FloatingActionButton fab_feedback;
    private BottomSheetDialog bottomSheetDialogShareFeedback;
    private View bottomSheetViewShareFeedback;
    private TextView tv_e_transaction,tv_e_transaction_till_date,tv_licensee,tv_registered_user,tv_permit_or_pass_issued,tv_hit_count;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private ArrayList<MonthData> monthDataArrayList = new ArrayList<>();

    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private LocationListener listener;
    /**
     * Both values are milliseconds and feed the request built in startLocationUpdates, so fixes
     * are requested about every two seconds and accepted no faster than that.
     */
    private long UPDATE_INTERVAL = 2000;
    private long FASTEST_INTERVAL = 2000; /* 2 sec */

    /**
     * Request code for the single fine-location request made by requestLocationPermission;
     * onRequestPermissionsResult treats a result as granted only when it carries this code.
     */
    public static final int PERMISSION_REQUEST_CODE = 9001;
    public static final int PLAY_SERVICES_ERROR_CODES = 9002;

    /*Update Version APK Check*/

    public View btnOfficialWebsite;
    private DownloadManager dm;
    /**
     * DownloadManager id of the most recently enqueued package download; the completion receiver
     * and the install dialog both look up the file by this id, so a second enqueue changes which
     * download they follow.
     */
    private long id;
    private BroadcastReceiver downloadReceiver;

    /**
     * Request code for the batch request made by verifyPermissions. Its results reach
     * onRequestPermissionsResult but take the not-granted log branch there, because the code
     * differs from PERMISSION_REQUEST_CODE.
     */
    private static int PERMISSIONS_REQUEST_CODE  = 1240;
    /**
     * The five permissions that verifyPermissions requests together whenever any one of them is
     * missing.
     */
    private static String[] APP_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE,Manifest.permission.READ_SMS};

    private SliderLayout sliderLayout;
    private BarChart horizontalBarChart;

    /**
     * Filled by the analytics callback; an entry's position decides which counter view shows it
     * and where its bar sits on the chart.
     */
    private List<Analystics_data_class> analystics_data_classList;
    /**
     * Kept index-aligned with labelList: the analytics loop appends bar i and label i in the same
     * pass.
     */
    private ArrayList<BarEntry> barEntryArrayList;
    private LocationManager mLocationManager;
    private Location mLocation;
    private Circle mCircle;
    /**
     * Static, so the map stored in onMapReady can be reached without an activity instance; it
     * holds the map given to whichever instance became ready most recently.
     */
    public static GoogleMap mGoogleMap;
    private boolean mLocationPermissionGranted;
    private ArrayList<String> labelList;
    /**
     * Bar colours for the analytics chart. The chart cycles through these six, so a seventh bar
     * reuses the first colour.
     */
    public static final int[] MATERIAL_COLORS = {
            ColorTemplate.rgb("#1565c0"), ColorTemplate.rgb("#4527a0"), ColorTemplate.rgb("#ad1457"),
            ColorTemplate.rgb("#2e7d32"), ColorTemplate.rgb("#c62828"), ColorTemplate.rgb("#d84315")
    };

    public static LocationManager locationManager;
    /**
     * Latest coordinates. onConnected writes them from the last known fix, and onLocationChanged
     * overwrites them on each update; being static, they are shared across instances and outlive
     * this activity.
     */
    public static double lat,longi;
    public static Geocoder geocoder;
    private String[] analystics_data_array_string;
    private String[] marquee_msg_array_string;

    private TextView tveRetailTotBuyersReg,tvTotOrdersPlaced;

    private TextView ntification_marquee;

    private MenuItem menuItem;

    public static FragmentManager fragmentManager;

    private List<Dashboard_Marquee_Message_Class> marquee_message_classList;

    private List<ConnectWithUsClass> connectWithUsClassList;
    /**
     * Set from the first contact entry by ProjectContactDetails and read when the contact popup
     * opens; they stay empty strings until that response arrives.
     */
    private String ProjectState="",ProjectName="",ProjectAddress="",ProjectPhoneNo="",ProjectEmail="";

    /**
     * Holds the most recently shown contact popup, which the btnClose case dismisses.
     */
    private AlertDialog alertDialogConnectWithUs;

    private TextView tvPopUpProjectName,tvPopUpProjectAddress,iv_popup_contact_official_link,iv_popup_contact_contact,iv_popup_contact_email;

    private AlertDialog alertDialog;
    private Button btn_gps_next;
    private ImageView iv_gps_close;

    /**
     * SessionUserBasedLoginData overwrites these from the SessionUserRoleBasedData preferences.
     * The string "null" is only the value before that copy, and a missing key then becomes an
     * empty string.
     */
    public static String SessionDistCode="null",SessionUserTypeCode="null",SessionUserAccessCode="null",SessionUserRank="null",SessionUserId="null",SessionUserMobNo="null",SessionUserName="null",SessionUserTitle="null",SessionUserTypeDesc="null" ;

    /*For Apk Version Check*/
    public final String appVersion = "1.0.0";
    private List<ApkDownloadUrlClass> apkDownloadUrlClassList;
    private List<UpdatedAppVersionDetailsClass> updatedAppVersionDetailsClassList;
    /**
     * Computed once, when the class loads, from the external storage root with a Download folder
     * appended.
     */
    private static final String APP_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/";

    private RatingBar ratingBar_app_performance,ratingBar_online,ratingBar_offline,ratingBar_mis;
    private TextView tv_app_performance,tv_online,tv_offline,tv_mis;
    private Button btn_share_your_feedback;
    private EditText et_opinion;
    private SimpleArcLoader loader;

    /**
     * Retrofit service created in onCreate. Every network method here enqueues calls on it, so it
     * must be set before any of them runs.
     */
    private LocationTrackService locationTrackService;

    /* Static accessors used by the network and broadcast callbacks */
    private static List<Analystics_data_class> getAnalysticsDataList(DashboardActivity dashboardActivity) {
        return dashboardActivity.analystics_data_classList;
    }

    private List<ConnectWithUsClass> getConnectWithUsClassList() {
        return connectWithUsClassList;
    }

    private void setConnectWithUsClassList(List<ConnectWithUsClass> connectWithUsClassList) {
        this.connectWithUsClassList = connectWithUsClassList;
    }

    /**
     * Takes a raw List so the untyped Retrofit callback body can be stored without a cast to the
     * element type; the elements are checked only when they are later read back as
     * Analystics_data_class.
     */
    private static void setAnalysticsDataList(DashboardActivity dashboardActivity, List analystics_data_classList) {
        dashboardActivity.analystics_data_classList = analystics_data_classList;
    }

    private static void setAnalysticsDataArrayString(DashboardActivity dashboardActivity, String[] analystics_data_array_string) {
        dashboardActivity.analystics_data_array_string = analystics_data_array_string;
    }

    private static List<Dashboard_Marquee_Message_Class> getMarqueeMessageClassList(DashboardActivity dashboardActivity) {
        return dashboardActivity.marquee_message_classList;
    }

    private static void setMarqueeMessageClassList(DashboardActivity dashboardActivity, List marquee_message_classList) {
        dashboardActivity.marquee_message_classList = marquee_message_classList;
    }

    private static void setMarqueeMsgArrayString(DashboardActivity dashboardActivity, String[] marquee_msg_array_string) {
        dashboardActivity.marquee_msg_array_string = marquee_msg_array_string;
    }

    private static ArrayList<BarEntry> getBarEntryArrayList(DashboardActivity dashboardActivity) {
        return dashboardActivity.barEntryArrayList;
    }

    private static void setBarEntryArrayList(DashboardActivity dashboardActivity, ArrayList<BarEntry> barEntryArrayList) {
        dashboardActivity.barEntryArrayList = barEntryArrayList;
    }

    private static ArrayList<String> getLabelList(DashboardActivity dashboardActivity) {
        return dashboardActivity.labelList;
    }

    private static void setLabelList(DashboardActivity dashboardActivity, ArrayList<String> labelList) {
        dashboardActivity.labelList = labelList;
    }

    private static TextView getTvETransaction(DashboardActivity dashboardActivity) {
        return dashboardActivity.tv_e_transaction;
    }

    private static TextView getTvETransactionTillDate(DashboardActivity dashboardActivity) {
        return dashboardActivity.tv_e_transaction_till_date;
    }

    private static TextView getTvLicensee(DashboardActivity dashboardActivity) {
        return dashboardActivity.tv_licensee;
    }

    private static TextView getTvRegisteredUser(DashboardActivity dashboardActivity) {
        return dashboardActivity.tv_registered_user;
    }

    private static TextView getTvPermitOrPassIssued(DashboardActivity dashboardActivity) {
        return dashboardActivity.tv_permit_or_pass_issued;
    }

    private static TextView getTvHitCount(DashboardActivity dashboardActivity) {
        return dashboardActivity.tv_hit_count;
    }

    private static TextView getTveRetailTotBuyersReg(DashboardActivity dashboardActivity) {
        return dashboardActivity.tveRetailTotBuyersReg;
    }

    private static SimpleArcLoader getLoader(DashboardActivity dashboardActivity) {
        return dashboardActivity.loader;
    }

    private static TextView getTvTotOrdersPlaced(DashboardActivity dashboardActivity) {
        return dashboardActivity.tvTotOrdersPlaced;
    }

    /**
     * Forwards to HorizontalBarChartDataSet, which reads labelList from the same instance, so
     * setLabelList and the label loop must have run before this is called.
     */
    private static void drawHorizontalBarChart(DashboardActivity dashboardActivity, ArrayList<BarEntry> barEntryArrayList) {
        dashboardActivity.HorizontalBarChartDataSet(barEntryArrayList);
    }

    private static TextView getNotificationMarquee(DashboardActivity dashboardActivity) {
        return dashboardActivity.ntification_marquee;
    }

    private static BottomSheetDialog getBottomSheetDialogShareFeedback(DashboardActivity dashboardActivity) {
        return dashboardActivity.bottomSheetDialogShareFeedback;
    }

    /**
     * Copies every session value from the SessionUserRoleBasedData preferences into the public
     * static fields, with an empty string for any missing key. onCreate calls it only after
     * sessionCheck has found a non-empty UserId in the same file, so SessionUserId then holds that
     * id.
     */
    private void SessionUserBasedLoginData(Context context) {
        SharedPreferences settings = context.getSharedPreferences("SessionUserRoleBasedData", Context.MODE_PRIVATE);
        SessionDistCode = settings.getString(("DistCode"),"");
        SessionUserTypeCode = settings.getString(("UserTypeCode"),"");
        SessionUserAccessCode = settings.getString(("UserAccessCode"),"");
        SessionUserRank = settings.getString(("User_Type_Rank"),"");
        SessionUserId = settings.getString(("UserId"),"");
        SessionUserMobNo = settings.getString(("UserMobileNo"),"");
        SessionUserName = settings.getString(("UserName"),"");
        SessionUserTitle = settings.getString(("UserTitle"),"");
        SessionUserTypeDesc = settings.getString(("UserTypeDesc"),"");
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

    private static ProgressBar getProgressBarCyclic(DashboardActivity dashboardActivity) {
        return dashboardActivity.progressBar_cyclic;
    }

    /**
     * Called by the connectivity receiver to turn a status string into a snackbar that appears
     * only on a state transition.
     */
    private static void showConnectivitySnackbar(DashboardActivity dashboardActivity, String connectivityStatusString) {
        dashboardActivity.setSnackbarMessage(connectivityStatusString,false);
    }

    private static void fetchUpdatedMobileAppDetails(DashboardActivity dashboardActivity, String appVersion) {
        dashboardActivity.getUpdatedMobileAppDetails(appVersion);
    }

    private static void showFailureSnackBar(DashboardActivity dashboardActivity, String msg, Throwable t) {
        dashboardActivity.onFailureSnackBar(msg,t);
    }

    private static List<UpdatedAppVersionDetailsClass> getUpdatedAppVersionDetailsClassList(DashboardActivity dashboardActivity) {
        return dashboardActivity.updatedAppVersionDetailsClassList;
    }

    private static void setUpdatedAppVersionDetailsClassList(DashboardActivity dashboardActivity, List updatedAppVersionDetailsClassList) {
        dashboardActivity.updatedAppVersionDetailsClassList = updatedAppVersionDetailsClassList;
    }

    private static void showNewVersionApkPopup(DashboardActivity dashboardActivity, String launchApkVersion, String launchApkUrl) {
        dashboardActivity.popupNewVersionApkAvailable(launchApkVersion,launchApkUrl);
    }

    private static void registerAppDownloadReceiver(DashboardActivity dashboardActivity) {
        dashboardActivity.BroadCastAppDownload();
    }

    private static void showExceptionSnackBar(DashboardActivity dashboardActivity, String msg, Exception e) {
        dashboardActivity.exceptionSnackBar(msg,e);
    }

    private static long getDownloadId(DashboardActivity dashboardActivity) {
        return dashboardActivity.id;
    }

    private static void setDownloadId(DashboardActivity dashboardActivity, long id) {
        dashboardActivity.id = id;
    }

    private static DownloadManager getDownloadManager(DashboardActivity dashboardActivity) {
        return dashboardActivity.dm;
    }

    private static void setDownloadManager(DashboardActivity dashboardActivity, DownloadManager dm) {
        dashboardActivity.dm = dm;
    }

    private static void setProjectState(DashboardActivity dashboardActivity, String projectState) {
        dashboardActivity.ProjectState = projectState;
    }

    private static void setProjectName(DashboardActivity dashboardActivity, String projectName) {
        dashboardActivity.ProjectName = projectName;
    }

    private static void setProjectAddress(DashboardActivity dashboardActivity, String projectAddress) {
        dashboardActivity.ProjectAddress = projectAddress;
    }

    private static void setProjectPhoneNo(DashboardActivity dashboardActivity, String projectPhoneNo) {
        dashboardActivity.ProjectPhoneNo = projectPhoneNo;
    }

    private static void setProjectEmail(DashboardActivity dashboardActivity, String projectEmail) {
        dashboardActivity.ProjectEmail = projectEmail;
    }

    /**
     * The null check covers the early return in onCreate when no session exists, which leaves the
     * client unbuilt. Otherwise the client was built at the end of onCreate, which runs before
     * onStart, and each successful connect leads to onConnected.
     */
    @Override
    public final void onStart() {
        try {
            super.onStart();
            if (mGoogleApiClient != null) {
                mGoogleApiClient.connect();
            }
        } catch (Exception e) {
            Log.d(TAG, "onStop: "+e.getMessage());
        }
    }

    /**
     * Pairs with the connect in onStart. Any exception, including one from a client that was never
     * built, is caught and logged.
     */
    @Override
    public final void onStop() {
        try {
            super.onStop();
            if (mGoogleApiClient.isConnected()) {
                mGoogleApiClient.disconnect();
            }
        } catch (Exception e) {
            Log.d(TAG, "onStop: "+e.getMessage());
        }
    }

    /**
     * Shows an indefinite snackbar made of the prefix followed by the exception message. Its Retry
     * action starts a new DashboardActivity on top of this one, which reruns every load in
     * onCreate; any failure while building or placing the snackbar is only logged.
     */
    private void exceptionSnackBar(String msg, Exception e) {
        try{
            Snackbar snackBar=Snackbar.make(findViewById(R.id.dashboard_relativeLayout),msg+e.getMessage(),Snackbar.LENGTH_INDEFINITE)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                    .setActionTextColor(Color.parseColor("#FFFFFF"))
                    .setAction("Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            startActivity(new Intent(DashboardActivity.this, DashboardActivity.class));
                        }
                    });

            snackBar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
            snackBar.show();
            View sbView = snackBar.getView();
            // The cast assumes the snackbar view sits in a parent that uses
            // FrameLayout.LayoutParams. If it does not, the ClassCastException goes to the catch
            // below and the bar stays where show() placed it.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) sbView.getLayoutParams();
            lp.gravity = Gravity.BOTTOM;
            sbView.setLayoutParams(lp);
        }catch (Exception ex){
            Log.d(TAG, "responseSnackBar: "+ex.getMessage());
        }
    }

    /**
     * Same look and Retry action as exceptionSnackBar, used for Retrofit onFailure throwables; the
     * text is the prefix followed by the throwable's message.
     */
    private void onFailureSnackBar(String s, Throwable t) {
        try{
            Snackbar snackBar=Snackbar.make(findViewById(R.id.dashboard_relativeLayout),s+t.getMessage(),Snackbar.LENGTH_INDEFINITE)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                    .setActionTextColor(Color.parseColor("#FFFFFF"))
                    .setAction("Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            startActivity(new Intent(DashboardActivity.this, DashboardActivity.class));
                        }
                    });

            snackBar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
            snackBar.show();
            View sbView = snackBar.getView();
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) sbView.getLayoutParams();
            lp.gravity = Gravity.BOTTOM;
            sbView.setLayoutParams(lp);
        }catch (Exception ex){
            Log.d(TAG, "responseSnackBar: "+ex.getMessage());
        }
    }
    /**
     * Codes returned by getConnectivityStatus; it produces no values other than these three.
     */
    public static int
            TYPE_WIFI = 1,
            TYPE_MOBILE = 2,
            TYPE_NOT_CONNECTED = 0;
    /**
     * Shows a snackbar only when connectivity changes state, tracked in internetConnected. Trace
     * from a fresh start: a "Not connected to Internet" status maps to the offline text, shows an
     * orange indefinite bar at the top and sets the flag false; later offline broadcasts show
     * nothing; a "Wifi enabled" status then finds the flag false, sets it true and shows a green
     * "Online..." bar for LENGTH_LONG.
     */
    private void setSnackbarMessage(String status,boolean showBar) {
        try{
            String internetStatus = "";
            // Only the two exact strings produced by getConnectivityStatusString count as online.
            // Any other text, including the not-connected string, takes the offline branch.
            if (status.equalsIgnoreCase("Wifi enabled")) {
                internetStatus = "Online...";
            } else if (status.equalsIgnoreCase("Mobile data enabled")) {
                internetStatus = "Online...";
            } else {
                internetStatus = "Could not connect to internet";
            }

            if(internetStatus.equalsIgnoreCase( "Could not connect to internet")){

                if(internetConnected){
                    Snackbar snackbar = Snackbar
                            .make(findViewById(R.id.dashboard_relativeLayout), internetStatus, Snackbar.LENGTH_INDEFINITE).setAction("", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });

                    // The offline bar is indefinite, so it stays until dismissed or replaced,
                    // while the online bar below times out after LENGTH_LONG.
                    snackbar.getView().setBackgroundColor(Color.rgb(255,87,51));
                    snackbar.show();
                    View sbView = snackbar.getView();
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) sbView.getLayoutParams();
                    lp.gravity = Gravity.TOP;
                    sbView.setLayoutParams(lp);
                    // Cleared only after the bar is shown, so repeated offline broadcasts are
                    // ignored until a reconnect sets the flag back to true.
                    internetConnected = false;
                }

            }else {
                if(!internetConnected){
                    internetConnected = true;
                    Snackbar snackbar = Snackbar
                            .make(findViewById(R.id.dashboard_relativeLayout), internetStatus, Snackbar.LENGTH_LONG).setAction("", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                    snackbar.getView().setBackgroundColor(Color.rgb(39,174,96));
                    snackbar.show();
                    View sbView = snackbar.getView();
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) sbView.getLayoutParams();
                    lp.gravity = Gravity.TOP;
                    sbView.setLayoutParams(lp);
                }
            }
        }catch (Exception e){
            Log.d(TAG, "responseSnackBar: "+e.getMessage());
        }
    }

    /**
     * Classifies the active network: 1 for Wi-Fi, 2 for mobile, and 0 both when there is no active
     * network and when it is any other type, such as Ethernet.
     */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                return TYPE_WIFI;

            if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                return TYPE_MOBILE;
        }
        return TYPE_NOT_CONNECTED;
    }

    /**
     * Each code getConnectivityStatus can return matches one branch, so the result is never null.
     * The not-connected text is what setSnackbarMessage treats as offline.
     */
    public static String getConnectivityStatusString(Context context) {
        int conn = getConnectivityStatus(context);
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
     * Registered for the Wi-Fi state and connectivity-change actions. Each broadcast recomputes
     * the status from the live network rather than reading extras from the intent.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String status = getConnectivityStatusString(context);
            showConnectivitySnackbar(DashboardActivity.this,status);
        }
    };

    /**
     * Registering here and removing in onPause keeps the connectivity receiver active only while
     * the screen is in the foreground, with exactly one registration per resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        registerInternetCheckReceiver();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Must stay paired with the registration in onResume, because unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Removes only the receiver currently held in downloadReceiver, which stays null until a
     * version lookup returns update details.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
    }

    /**
     * Listens for both network action strings; the receiver does not check which action fired.
     */
    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Posts the user id and the fixed appVersion, and reads the server's answer from the HTTP
     * reason phrase rather than from a body. "Found", the standard phrase for status 302, leads to
     * fetching update details; "Created", the phrase for 201, needs no action; any other phrase
     * only hides the loader.
     */
    private void ApkVersionCheck(String sessionUserId) {
        try{
            loader.setVisibility(View.VISIBLE);
            DownloadNewVersionApkClass downloadNewVersionApkClass = new DownloadNewVersionApkClass();
            downloadNewVersionApkClass.setUser_Id(sessionUserId);
            downloadNewVersionApkClass.setDownloaded_Apk_Version(appVersion);
            Call<Void> call = locationTrackService.add_modify_check_updated_apk(downloadNewVersionApkClass);
            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(@NotNull Call<Void> call, @NotNull Response<Void> response) {

                    Log.d(TAG, "onResponse: "+response.message());
                    loader.setVisibility(View.GONE);
                    // The comparison is exact and case-sensitive, so any other reason phrase,
                    // including an empty one, never reaches the update path.
                    if (response.message().equals("Found")){
                        // 1 return means Update Now
                        Log.d(TAG, " 1 return means Update Now ");
                        fetchUpdatedMobileAppDetails(DashboardActivity.this, appVersion);

                    }else if (response.message().equals("Created")){
                        // 0 return means Your app updated
                        Log.d(TAG, "0  return means Your app updated");
                    }
                }
                @Override
                public void onFailure(@NotNull Call<Void> call, Throwable t) {
                    loader.setVisibility(View.GONE);
                    showFailureSnackBar(DashboardActivity.this,"ApkVersionCheck t :",t);
                }
            });
        }catch (Exception e){
            exceptionSnackBar("ApkVersionCheck ex :",e);
            Log.d(TAG, "ApkVersionCheck: "+e.getMessage());
        }
    }

    /**
     * Fetches update details for the current version and uses only the first list entry. A
     * non-empty version or URL opens the download popup, and the download-complete receiver is
     * registered whether or not the popup appeared.
     */
    private void getUpdatedMobileAppDetails(String appVersion) {
        try{
            loader.setVisibility(View.VISIBLE);
            // The escaped dot matches a literal dot, so "1.0.0" becomes "1-0-0". An unescaped
            // regex dot would match every character and produce "-----".
            String ApkVersion = appVersion.replaceAll("\\.", "-");
            Call<List<UpdatedAppVersionDetailsClass>> call = locationTrackService.getUpdatedAppDetails(ApkVersion);
            call.enqueue(new Callback<List<UpdatedAppVersionDetailsClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<UpdatedAppVersionDetailsClass>> call, @NotNull Response<List<UpdatedAppVersionDetailsClass>> response) {
                    try{
                        if (response.isSuccessful()){
                            setUpdatedAppVersionDetailsClassList(DashboardActivity.this, response.body());
                            // An empty list shows the not-available snackbar. A null body makes
                            // size() throw, and the catch below turns that into an exception
                            // snackbar.
                            if (getUpdatedAppVersionDetailsClassList(DashboardActivity.this).size()>0){
                                loader.setVisibility(View.GONE);
                                String launchApkVersion = getUpdatedAppVersionDetailsClassList(DashboardActivity.this).get(0).getLaunchApkVersion();
                                String launchApkUrl = getUpdatedAppVersionDetailsClassList(DashboardActivity.this).get(0).getLaunchApkUrl();
                                Log.d(TAG, "onResponse: "+launchApkUrl);
                                // The single bar is a non-short-circuit OR, so both sides are
                                // always evaluated. The popup opens when either field is
                                // non-empty, and a null field throws into the catch.
                                if (!launchApkVersion.equals("")|!launchApkUrl.equals("")){
                                    showNewVersionApkPopup(DashboardActivity.this, launchApkVersion,launchApkUrl);
                                }
                                // Registered at this point so the receiver is in place before any
                                // download started from the popup can complete.
                                registerAppDownloadReceiver(DashboardActivity.this);
                            }else{
                                loader.setVisibility(View.GONE);
                                SnackBarMessage("Update Version App Not Available!");
                            }
                        }else{
                            loader.setVisibility(View.GONE);
                            responseSnackBar("updatedAppDtls-",response);
                        }
                    }catch (Exception e){
                        loader.setVisibility(View.GONE);
                        showExceptionSnackBar(DashboardActivity.this,"updatedAppDtls-",e);
                    }
                }
                @Override
                public void onFailure(@NotNull Call<List<UpdatedAppVersionDetailsClass>> call, @NotNull Throwable t) {
                    showFailureSnackBar(DashboardActivity.this,"updatedAppDtls-",t);
                    loader.setVisibility(View.GONE);
                    Log.d(TAG, "onFailure: "+t.getMessage());
                }
            });
        }catch (Exception e){
            exceptionSnackBar("updatedAppDtls-",e);
        }
    }

    /**
     * Builds a non-cancelable dialog from the update layout. Its button enqueues the package URL
     * with the system DownloadManager and stores both the manager and the returned id, which
     * BroadCastAppDownload and DownloadCompleted read later.
     */
    private void popupNewVersionApkAvailable(String launchApkVersion, final String launchApkUrl) {
        try{
            View view_popup = LayoutInflater.from(DashboardActivity.this).inflate(R.layout.popup_new_version_apk, null);

            AlertDialog.Builder builder = new AlertDialog.Builder(DashboardActivity.this);
            builder.setView(view_popup);
            Dialog dialog_new_version = builder.create();

            TextView tvApkVersion = view_popup.findViewById(R.id.tvApkVersion);
            btnOfficialWebsite = view_popup.findViewById(R.id.btnOfficialWebsite);

            tvApkVersion.setText("version: " + launchApkVersion);
            Log.d(TAG, "Url;" + launchApkUrl);

            btnOfficialWebsite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ProgressButton(DashboardActivity.this, view).buttonActivated();
                    setDownloadManager(DashboardActivity.this, (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE));
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(launchApkUrl));
                    // enqueue returns the id at once. The download continues in the system
                    // service, and its completion arrives as an ACTION_DOWNLOAD_COMPLETE
                    // broadcast.
                    setDownloadId(DashboardActivity.this, getDownloadManager(DashboardActivity.this).enqueue(request));
                }
            });

            dialog_new_version.closeOptionsMenu();
            // Not cancelable, so the back key and taps outside leave the dialog open.
            dialog_new_version.setCancelable(false);
            dialog_new_version.show();
        }catch (Exception e){
            exceptionSnackBar("updatePopup-",e);
        }
    }

    /**
     * Informational snackbar at the bottom. Unlike the error snackbars it has no Retry action and
     * disappears after LENGTH_LONG.
     */
    public void SnackBarMessage(String s) {
        try{
            Snackbar snackBar=Snackbar.make(findViewById(R.id.dashboard_relativeLayout),s,Snackbar.LENGTH_LONG);
            snackBar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
            snackBar.show();
            View sbView = snackBar.getView();
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) sbView.getLayoutParams();
            lp.gravity = Gravity.BOTTOM;
            sbView.setLayoutParams(lp);
        }catch (Exception e){
            Log.d(TAG, "SnackBarNull: "+e.getMessage());
        }
    }

    /**
     * Mirrors each rating bar into its text view as the float's string, so 3.5f becomes "3.5". The
     * feedback submit branch parses these texts back with Double.valueOf, so they are the only
     * route from the bars into the request.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

        // In this class, only the four bars of the feedback sheet register this listener, in the
        // fab_feedback branch of onClick.
        switch (ratingBar.getId()){
            case R.id.ratingBar_app_performance:
                tv_app_performance.setText(String.valueOf(rating));
                break;
            case R.id.ratingBar_online:
                tv_online.setText(String.valueOf(rating));
                break;
            case R.id.ratingBar_offline:
                tv_offline.setText(String.valueOf(rating));
                break;
            case R.id.ratingBar_mis:
                tv_mis.setText(String.valueOf(rating));
                Toast.makeText(this, "Very Good", Toast.LENGTH_SHORT).show();
                break;
        }

    }

    /**
     * Checks fine location only, so a coarse-only grant counts as denied here, while onConnected
     * and startLocationUpdates accept either permission.
     */
    private boolean checkLocationPermission() {
        int result = ContextCompat.checkSelfPermission(DashboardActivity.this,
                ACCESS_FINE_LOCATION);

        if (result == PackageManager.PERMISSION_GRANTED) {

            return true;
        }

        return false;
    }
    /**
     * Asks only when fine location is missing and only on API 23 and above, where runtime requests
     * exist. The answer arrives in onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
     */
    private void requestLocationPermission() {
        int result = ContextCompat.checkSelfPermission(DashboardActivity.this,
                ACCESS_FINE_LOCATION);
        if (result != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(DashboardActivity.this, new String[] { ACCESS_FINE_LOCATION }, PERMISSION_REQUEST_CODE);
            }
        }

    }
    /**
     * The Play services check runs first, so on a device without usable services no permission
     * request is made from here.
     */
    private void initGoogleMap() {
        if (isServiceOk()) {
            if (checkLocationPermission()) {
                Log.d(TAG, "initGoogleMap: Ready to map");
            } else {
                requestLocationPermission();
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. The batch request from verifyPermissions uses a
        // different code and always lands in the else branch, whatever the user granted.
        if (requestCode == PERMISSION_REQUEST_CODE
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
            Log.d(TAG, "onRequestPermissionsResult: Permission granted");
        }else{
            Log.d(TAG, "onRequestPermissionsResult: Permission Not Granted");
        }
    }
    /**
     * Does not call super, so the back key never finishes this screen. The user leaves through the
     * menu, the navigation buttons or logout.
     */
    @Override
    public void onBackPressed() {
        Toast.makeText(DashboardActivity.this,"There is no back action", Toast.LENGTH_LONG).show();
    }

    /**
     * Returns true only for SUCCESS. A user-resolvable error shows the Play services dialog with
     * request code 9002 and still returns false, so the caller treats the check as failed.
     */
    private boolean isServiceOk() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();

        int result = apiAvailability.isGooglePlayServicesAvailable(DashboardActivity.this);

        if (result == ConnectionResult.SUCCESS) {

            return true;
        } else if (apiAvailability.isUserResolvableError(result)) {

            Dialog dialog = apiAvailability.getErrorDialog(DashboardActivity.this, result, PLAY_SERVICES_ERROR_CODES, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Toast.makeText(DashboardActivity.this, "Dialog is cancelled by user", Toast.LENGTH_SHORT).show();
                }
            });
            dialog.show();
        } else {
            Log.d(TAG, "isServiceOk: Play Service required by application");
        }

        return false;
    }

    /**
     * Reverse-geocodes at most one result into the static geocoder and logs its first address
     * line. Only IOException is caught, so an empty result list makes get(0) throw to the caller.
     */
    public void getTheAddress(double latti, double longi) {
        geocoder = new Geocoder(this, Locale.getDefault());

        try {
            List<Address> addresses = geocoder.getFromLocation(latti, longi, 1);
            String addressLine0= addresses.get(0).getAddressLine(0);
            String city= addresses.get(0).getLocality();
            String state= addresses.get(0).getAdminArea();
            String country= addresses.get(0).getCountryName();
            String postalCode= addresses.get(0).getPostalCode();
            String knownName= addresses.get(0).getFeatureName();
            Log.d(TAG, "currentAddressDashboard"+addressLine0);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Places a fixed marker and a 50 m circle on the given map, centres the camera there, enables
     * gestures and switches to hybrid tiles. The progress bar is hidden only when every step
     * succeeds; an exception skips that line and is only logged, so the bar stays visible.
     */
    private void dropCurrentOfficeLocation(GoogleMap mGoogleMap) {


        try{

            progressBarGpsOfficeLoc.setVisibility(View.VISIBLE);
            LatLng latLng = new LatLng(22.571175,88.355424);

            // The drawable is rasterised because the marker icon API takes a BitmapDescriptor, not
            // a Drawable.
            Drawable emoji = getResources().getDrawable(R.drawable.location_maker_blue_ok_44);

            BitmapDescriptor bitmapDescriptor = getMarkerIconFromDrawable(emoji);

            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng)
                    .title("Excise Directorate ")
                    .snippet("Regional Administration")
                    .icon(bitmapDescriptor);

            int radiusInMeters = 50;
            int strokeColor  = Color.parseColor("#03AEFC");
            // In the #AARRGGBB form the leading byte is alpha, so the fill is a mostly transparent
            // version of the stroke's own colour.
            int shadeColor = Color.parseColor("#3103AEFC");
            CircleOptions  circleOptions = new CircleOptions().center(latLng)
                    .radius(radiusInMeters)
                    .strokeColor(strokeColor).fillColor(shadeColor).strokeWidth(3)  ;

            mCircle = mGoogleMap.addCircle(circleOptions);
            mGoogleMap.addMarker(markerOptions);
            mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(23));
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            // This final move sets both the target and zoom level 16 in one step.
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            mGoogleMap.getUiSettings().setZoomGesturesEnabled(true);
            mGoogleMap.getUiSettings().setScrollGesturesEnabled(true);
            mGoogleMap.getUiSettings().setRotateGesturesEnabled(true);
            mGoogleMap.getUiSettings().setTiltGesturesEnabled(true);
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
            mGoogleMap.getUiSettings().setMapToolbarEnabled(true);
            mGoogleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            mGoogleMap.getCameraPosition();
            mGoogleMap.setIndoorEnabled(true);

            progressBarGpsOfficeLoc.setVisibility(View.GONE);

        }catch (Exception e){
            Log.d(TAG, "dropMultiLocation: "+e.getMessage());
        }

    }

    /**
     * Rasterises the drawable at its intrinsic size into an ARGB_8888 bitmap. A drawable with no
     * intrinsic size reports -1, and createBitmap rejects non-positive sizes with
     * IllegalArgumentException, which the caller's catch receives.
     */
    private BitmapDescriptor getMarkerIconFromDrawable(Drawable drawable) {

        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // Bounds must be set before draw; a drawable's default bounds are empty, so without this
        // it would paint nothing.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Runs once the fragment passed to getMapAsync has a map. The map is stored in the static
     * field before drawing, so any later reader of mGoogleMap sees the same map.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.d(TAG, "onMapReady: Map showing on the screen");

        mGoogleMap = googleMap;
        dropCurrentOfficeLocation(mGoogleMap);

    }

    /**
     * Keeps the first menu item, which requires menu_list to define at least one item; otherwise
     * getItem throws.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_list,menu);
         menuItem= menu.getItem(0);
        return true;
    }

    /**
     * Only the dashboard and logout cases break out of the switch and reach finish(). Share and
     * every other item return true early and keep this screen open. The dashboard case starts a
     * fresh instance and then finishes this one, so the screen reloads in place.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            case R.id.dashboard_menu1:
                Intent intentDashboard=new Intent(this,DashboardActivity.class);
                startActivity(intentDashboard);
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                break;

            case R.id.logout_menu1:
                logout();
                break;

            // Looks up the current package URL on demand and shares it as plain text through a
            // chooser. An unsuccessful response has no branch of its own and shows nothing.
            case R.id.share_app:

                try{
                    // Uses the same dash-separated version form as getUpdatedMobileAppDetails, for
                    // example "1-0-0".
                    Call<List<UpdatedAppVersionDetailsClass>> call = locationTrackService.getUpdatedAppDetails(appVersion.replaceAll("\\.", "-"));
                    call.enqueue(new Callback<List<UpdatedAppVersionDetailsClass>>() {
                        @Override
                        public void onResponse(@NotNull Call<List<UpdatedAppVersionDetailsClass>> call, @NotNull Response<List<UpdatedAppVersionDetailsClass>> response) {
                            try{
                                if (response.isSuccessful()){
                                    setUpdatedAppVersionDetailsClassList(DashboardActivity.this, response.body());
                                    if (getUpdatedAppVersionDetailsClassList(DashboardActivity.this).size()>0){
                                        String launchApkVersion = getUpdatedAppVersionDetailsClassList(DashboardActivity.this).get(0).getLaunchApkVersion();
                                        String launchApkUrl = getUpdatedAppVersionDetailsClassList(DashboardActivity.this).get(0).getLaunchApkUrl();
                                        Log.d(TAG, "onResponse: "+launchApkUrl);
                                        Intent sendIntent = new Intent();
                                        sendIntent.setAction(Intent.ACTION_SEND);
                                        sendIntent.setType("text/plain");
                                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "eAbkari");
                                        sendIntent.putExtra(Intent.EXTRA_TEXT, launchApkUrl);
                                        startActivity(Intent.createChooser(sendIntent, "Share eAbkari Mobile App (version: "+launchApkVersion+" )"));
                                    }else{
                                        SnackBarMessage("Update Version App Not Available!");
                                    }
                                }
                            }catch (Exception e){
                                showExceptionSnackBar(DashboardActivity.this,"updatedAppDtls-",e);
                            }

                        }
                        @Override
                        public void onFailure(@NotNull Call<List<UpdatedAppVersionDetailsClass>> call, @NotNull Throwable t) {
                            showFailureSnackBar(DashboardActivity.this,"updatedAppDtls-",t);
                            Log.d(TAG, "onFailure: "+t.getMessage());
                        }
                    });
                }catch (Exception e){
                    exceptionSnackBar("updatedAppDtls-",e);
                }

                return true;

            default:
                return true;
        }

        finish();
        return true;
    }

    /**
     * Receives the fixes requested in startLocationUpdates, about every two seconds, and
     * overwrites the static lat and longi with them.
     */
    @Override
    public void onLocationChanged(Location location) {


        String msg = "Updated Location: " +
                Double.toString(location.getLatitude()) + "," +
                Double.toString(location.getLongitude());

        LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());

        lat = location.getLatitude();
        longi = location.getLongitude();

        Log.d(TAG, "onLocationChangedDashboard: "+msg);

    }

    /**
     * Returns whether GPS or network location is on, showing the settings prompt first when both
     * are off. The dialog does not block, so the returned value reflects the state before the user
     * acts.
     */
    private boolean checkLocation() {
        if(!isLocationEnabled())
            showAlert();
        return isLocationEnabled();
    }

    /**
     * Offers the system location settings screen. Cancel does nothing, so location stays off.
     */
    private void showAlert() {

        android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(this);
        dialog.setTitle("Enable Location")
                .setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to " +
                        "use this app")
                .setPositiveButton("Location Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(myIntent);
                        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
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
     * Stores the system service in the static locationManager before querying, so that field is
     * set once any check has run.
     */
    private boolean isLocationEnabled() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Called when the Google API client connects. Without fine or coarse location it returns at
     * once; otherwise it starts periodic updates, seeds lat and longi from the last known fix, and
     * shows a toast when no fix is cached yet.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

        if (ActivityCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ActivityCompat
                .checkSelfPermission(this, ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }

        startLocationUpdates();

        mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

        if (mLocation == null) {
            // A null last fix leads to a second update request with the same listener; later fixes
            // then arrive through onLocationChanged.
            startLocationUpdates();
        }
        if (mLocation != null) {

            lat = mLocation.getLatitude();
            longi = mLocation.getLongitude();

            Log.d(TAG, "onConnected: " + "Late: " + mLocation.getLatitude());
            Log.d(TAG, "onConnected: " + "Late: " + mLocation.getLongitude());
            Log.d(TAG, "onConnected: " + "Speed: " + mLocation.getSpeed());
            Log.d(TAG, "onConnected: " + "Accuracy: " + mLocation.getAccuracy());

            // getSpeedAccuracyMetersPerSecond exists only from API 26, hence the version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.d(TAG, "onConnected: " + "SpeedAccuracyMetersPerSecond: " + mLocation.getSpeedAccuracyMetersPerSecond());
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.d(TAG, "onConnected: " + "SpeedAccuracyMetersPerSecond: " + mLocation.getSpeedAccuracyMetersPerSecond());
            }

            Log.d(TAG, "onConnected: " + "Accuracy: " + mLocation.getTime());

            if (mLocation != null) {
                mLocation.getLatitude();
                mLocation.getLongitude();
                new LocationAddress();

            }
        } else {

            Toast.makeText(this, "Location not Detected", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Only logs the error code. No resolution is attempted, so location stays unavailable until
     * the next connect in onStart.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.i(TAG, "Connection failed. Error: " + connectionResult.getErrorCode());
    }

    /**
     * Reconnects immediately. A successful reconnect runs onConnected again, which requests
     * updates afresh.
     */
    @Override
    public void onConnectionSuspended(int i) {
        Log.i(TAG, "Connection Suspended");
        mGoogleApiClient.connect();
    }

    /**
     * Builds a high-accuracy request at the two-second intervals and registers this activity as
     * the listener. The permission check repeats here because the request call requires it; the
     * only caller is onConnected.
     */
    private void startLocationUpdates(){
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL);

        if (ActivityCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ActivityCompat
                .checkSelfPermission(this, ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }

        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        Log.d("reque", "--->>>>");
    }

    /**
     * Binds the dashboard views. It must run after setContentView and before the listener setup in
     * onCreate, because each lookup returns null when the id is missing from the inflated layout.
     */
    private void casting() {

        ntification_marquee=findViewById(R.id.tv_marquee_msg);
        ivToolTips=findViewById(R.id.ivToolTips);
        btn_contact_us=findViewById(R.id.btn_contact_us);
        btn_transection_data=findViewById(R.id.btn_transection_data);
        btn_mis_report=findViewById(R.id.btn_mis_report);
        lin_contact_us=findViewById(R.id.lin_contact_us);
        lin_transection_data=findViewById(R.id.lin_transection_data);
        lin_mis_report=findViewById(R.id.lin_mis_report);
        lin_new_dash_board=findViewById(R.id.lin_new_dash_board);
        btn_new_dash_board=findViewById(R.id.btn_new_dash_board);
        tv_e_transaction=findViewById(R.id.tv_e_transaction);
        tv_e_transaction_till_date=findViewById(R.id.tv_e_transaction_till_date);
        tv_licensee=findViewById(R.id.tv_licensee);
        tv_registered_user=findViewById(R.id.tv_registered_user);
        tv_permit_or_pass_issued=findViewById(R.id.tv_permit_or_pass_issued);
        tv_hit_count=findViewById(R.id.tv_hit_count);
        fab_feedback=findViewById(R.id.fab_feedback);
        lin_gps_mapping=findViewById(R.id.lin_gps_mapping);
        progressBarGpsOfficeLoc=findViewById(R.id.progressBar_cyclic_gps_office_loc);
        sliderLayout = findViewById(R.id.sliderLayout);
        horizontalBarChart = findViewById(R.id.horizontalBarChart);
        loader=findViewById(R.id.loader);
        tveRetailTotBuyersReg=findViewById(R.id.tveRetailTotBuyersReg);
        tvTotOrdersPlaced=findViewById(R.id.tvTotOrdersPlaced);
    }

    /**
     * Order matters here: the layout is set first so views can be found, the Retrofit service is
     * created before any load call, and the session check runs before session data is read. With
     * no stored user id the activity opens the access screen, finishes and returns, leaving views,
     * loaders and the Google API client unset.
     */
    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        setContentView(R.layout.activity_dashboard);
        // Asks for all five app permissions up front. The request is asynchronous, so the
        // remaining steps run before the user answers.
        verifyPermissions(DashboardActivity.this);

        locationTrackService = ApiClient.getClient().create(LocationTrackService.class);
        // Published as a static field so other code can reach this activity's fragment manager.
        fragmentManager = getSupportFragmentManager();

        boolean status = sessionCheck(DashboardActivity.this);

        if (!status){
            Intent intent_main = new Intent(DashboardActivity.this, AccessPermissionActivity.class);
            startActivity(intent_main);
            finish();
            overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
            return;
        }

        SessionUserBasedLoginData(DashboardActivity.this);

        casting();
        // A TextView marquee scrolls only while the view is selected, so this starts the scrolling
        // message.
        ntification_marquee.setSelected(true);

        // Both loads are asynchronous and their callbacks fill views later, which is why casting
        // must already have run.
        load_dasgboard_analystics_data();
        load_marquee_message();

        btn_contact_us.setOnClickListener(this);
        btn_transection_data.setOnClickListener(this);
        btn_mis_report.setOnClickListener(this);
        lin_contact_us.setOnClickListener(this);
        lin_transection_data.setOnClickListener(this);
        lin_mis_report.setOnClickListener(this);
        lin_new_dash_board.setOnClickListener(this);
        btn_new_dash_board.setOnClickListener(this);
        fab_feedback.setOnClickListener(this);
        lin_gps_mapping.setOnClickListener(this);
        ivToolTips.setOnClickListener(this);


        animation_bling();

        // Checks only Play services and location permission; the map itself comes from getMapAsync
        // below.
        initGoogleMap();


        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_gps_exc_current_loc);

        if (mapFragment != null) {
            // onMapReady runs once the map is available and then draws the fixed marker.
            mapFragment.getMapAsync(DashboardActivity.this);
        }

        /*Image Slider*/
        autoSlideAnimation();

        /*Popup Details*/
        ProjectContactDetails();

        // Sends the id that SessionUserBasedLoginData loaded above, so this call must follow it.
        ApkVersionCheck(SessionUserId);

        // Built last; onStart, which follows onCreate, calls connect on this client.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();

        mLocationManager =(LocationManager) getSystemService(Context.LOCATION_SERVICE);
        checkLocation();

    }

    /**
     * A missing UserId key returns the empty default, so an absent id and an empty one both mean
     * no session. logout clears this file, so the check fails after a logout.
     */
    private boolean sessionCheck(Context context) {
        SharedPreferences settings = context.getSharedPreferences("SessionUserRoleBasedData", Context.MODE_PRIVATE);
        String SessionUserId = settings.getString(("UserId"), "");
        return !Objects.equals(SessionUserId, "");
    }

    /**
     * Registers a receiver for download completion and keeps it in downloadReceiver so onDestroy
     * can remove it. The receiver does not read the download id carried by the intent; it queries
     * the DownloadManager by the stored id, so nothing is shown if that download's status is
     * anything other than STATUS_SUCCESSFUL.
     */
    private void BroadCastAppDownload() {
        DashboardActivity.this.registerReceiver(downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctxt, Intent intent) {

                String action = intent.getAction();

                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {

                    DownloadManager.Query query = new DownloadManager.Query();
                    // The filter limits the query to the row of the stored download id.
                    query.setFilterById(getDownloadId(DashboardActivity.this));
                    Cursor c = getDownloadManager(DashboardActivity.this).query(query);
                    // moveToFirst is false when no row matches the id, for example when the
                    // download has been removed, and then nothing is shown.
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {

                            String uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                            Toast.makeText(ctxt, "Download Successfully", Toast.LENGTH_SHORT).show();
                            Log.d(TAG, "onReceive: "+uriString);

                            notifyDownloadCompleted(DashboardActivity.this);
                        }


                    }
                    // The cursor is closed on every path after the query, including when no row
                    // matched.
                    c.close();
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void notifyDownloadCompleted(DashboardActivity dashboardActivity) {
        dashboardActivity.DownloadCompleted("Download Successfully","Install your file from the downloads folder");
    }

    /**
     * Shows a non-cancelable prompt whose single button opens the downloaded package with the
     * package-archive MIME type, so the system installer handles it. The dialog shown comes from
     * the last create(), made after the title, message and button were set on the builder.
     */
    private void DownloadCompleted(String title, String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(DashboardActivity.this, R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge);
        Dialog mAlertDialog = builder.create();
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(msg);

        builder.setNegativeButton("Install Now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // getUriForDownloadedFile turns the stored id into a content URI, and
                    // FLAG_GRANT_READ_URI_PERMISSION lets the installer read that URI.
                    intent.setDataAndType(getDownloadManager(DashboardActivity.this).getUriForDownloadedFile(getDownloadId(DashboardActivity.this)), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent, 707);
                }catch (Exception ex){
                    Log.d(TAG, "onClick: "+ex.getMessage());
                }

            }
        });

        mAlertDialog.setCancelable(false);
        builder.create().show();


    }

    /**
     * Checks five permissions and, if any one is missing, requests the whole APP_PERMISSIONS set
     * at once. The system does not prompt again for permissions that are already granted.
     */
    private static void verifyPermissions(Activity context) {
        // This will return the current Status
        int permissionExternalMemory = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionExternalLocation = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionCamera = ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        int permissionCall = ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
        int permissionSMS = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_SMS);
        if(permissionExternalMemory != PackageManager.PERMISSION_GRANTED || permissionExternalLocation != PackageManager.PERMISSION_GRANTED
                || permissionCamera != PackageManager.PERMISSION_GRANTED
                || permissionCall != PackageManager.PERMISSION_GRANTED
                || permissionSMS != PackageManager.PERMISSION_GRANTED) {
            // If permission not granted then ask for permission real time.
            ActivityCompat.requestPermissions(context, APP_PERMISSIONS, PERMISSIONS_REQUEST_CODE);
        }

    }

    /**
     * Describes a pulse from half to full opacity over 800 ms after a 100 ms start offset,
     * reversing direction on every repeat without end.
     */
    private void animation_bling(){
        Animation anim = new AlphaAnimation(0.5f,1.0f);
        anim.setDuration(800);
        anim.setStartOffset(100);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
    }

    /**
     * Shows a contact dialog whose HTML message holds anchors. Setting LinkMovementMethod on the
     * message view after show(), once that view exists, makes the anchors respond to taps.
     */
    private void buildDialog(int dialogType) {
        Linkify.addLinks(new SpannableString("0100 000 0000"), Linkify.ALL);

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Provincial Administration");
        builder.setMessage(Html.fromHtml("Official site : <a href=\"http://excise.example\">Department of Excise</a><br>1 Example Road, Example City 000000 <br> Phone No : <a href=\"01000000000\">0100 000 0000</a><br> Email : <a href=\"helpdesk@excise.example\">helpdesk@excise.example</a> "));
        builder.setIcon(R.drawable.contact);
        builder.setCancelable(false);
        builder.setNegativeButton("OK", null);
        builder.create().show();

        Dialog dialog_contact = builder.create();
        dialog_contact.show();
        // Make the links in the message clickable
        ((TextView) dialog_contact.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    /*Image Slider View*/
    private void autoSlideAnimation() {

        // Maps each slide caption to a banner drawable. HashMap iteration order is unspecified, so
        // the slides need not appear in the order they are put here.
        HashMap<String,Integer> file_maps = new HashMap<String, Integer>();
        file_maps.put("e-Abgari",R.drawable.mob_banner_wb);
        file_maps.put("Share e-Abgari Mobile App",R.drawable.mob_banner_share);
        file_maps.put("Share Your Feedback",R.drawable.mob_banner_feedback);
        file_maps.put("LTS-West Bengal",R.drawable.mob_banner);

        for(String name : file_maps.keySet()){
            TextSliderView textSliderView = new TextSliderView(this);
            textSliderView
                    .description(name)
                    .image(file_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener((BaseSliderView.OnSliderClickListener) mContext);

            //add your extra information
            textSliderView.bundle(new Bundle());
            // Each slide stores its caption under "extra" in its bundle, so a click handler can
            // tell the slides apart.
            textSliderView.getBundle()
                    .putString("extra",name);

            sliderLayout.addSlider(textSliderView);
        }
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        // Each slide stays on screen for 4000 ms before the accordion transition moves to the next
        // one.
        sliderLayout.setDuration(4000);
        sliderLayout.addOnPageChangeListener((ViewPagerEx.OnPageChangeListener) mContext);

    }


    /**
     * One dispatcher for every view that registers this activity, including views inside the
     * contact popup and the feedback sheet, which are bound only after those are inflated.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.lin_contact_us:
            case R.id.btn_contact_us:
                // Must run first: it inflates the popup and assigns the text views filled next.
                // The values come from ProjectContactDetails and are still empty strings if its
                // response has not arrived.
                popupConnectWithUs();
                tvPopUpProjectName.setText(ProjectState);
                iv_popup_contact_official_link.setText(ProjectName);

                tvPopUpProjectAddress.setText(ProjectAddress);
                iv_popup_contact_contact.setText(ProjectPhoneNo);
                iv_popup_contact_email.setText(ProjectEmail);

                break;

            case R.id.lin_transection_data:
            case R.id.btn_transection_data:
                showAlertOnlineOffline();
                break;

            case R.id.lin_mis_report:
            case R.id.btn_mis_report:

                // This screen is finished after starting MIS, so it leaves the back stack; the new
                // dashboard branch below does the same.
                Intent intent_mis = new Intent(DashboardActivity.this, MISActivity.class);
                startActivity(intent_mis);
                finish();
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                break;

            case R.id.lin_new_dash_board:
            case R.id.btn_new_dash_board:

                Intent intent_sec_dash = new Intent(DashboardActivity.this, SecondDashboardActivity.class);
                startActivity(intent_sec_dash);
                finish();
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                break;

            case R.id.fab_feedback:
                /*Share View Bottom Sheet*/
                bottomSheetDialogShareFeedback = new BottomSheetDialog(DashboardActivity.this,
                        R.style.BottomSheetDialogTheme);

                // The sheet and its view are rebuilt on every tap, so ratings and opinion text are
                // not kept between openings.
                bottomSheetViewShareFeedback = LayoutInflater.from(getApplicationContext())
                        .inflate(R.layout.layout_bottom_sheet_share_feedback,
                        findViewById(R.id.bottomSheetShareFeedbackContainer)
                );

                // Binding must come before the listener calls below, which use the fields it sets.
                bottomSheet_castId(bottomSheetViewShareFeedback);

                /*RatingBar Controller*/
                ratingBar_app_performance.setOnRatingBarChangeListener(DashboardActivity.this);
                ratingBar_online.setOnRatingBarChangeListener(DashboardActivity.this);
                ratingBar_offline.setOnRatingBarChangeListener(DashboardActivity.this);
                ratingBar_mis.setOnRatingBarChangeListener(DashboardActivity.this);

                btn_share_your_feedback.setOnClickListener(DashboardActivity.this);

                bottomSheetDialogShareFeedback.setContentView(bottomSheetViewShareFeedback);

                bottomSheetDialogShareFeedback.show();
                break;

            case R.id.lin_gps_mapping:

                try {
                    Intent intent_gps_mapping = new Intent(DashboardActivity.this, LicenseeGPSMappingActivity.class);
                    startActivity(intent_gps_mapping);
                    overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                }catch (Exception e){
                    exceptionSnackBar("GPD-",e);
                }

                break;

            case R.id.btnClose:
                // Dismisses the dialog held in alertDialogConnectWithUs, which is the one most
                // recently shown by popupConnectWithUs.
                alertDialogConnectWithUs.dismiss();
                break;

            case R.id.iv_popup_contact_official_link:
                Uri webpage = Uri.parse("https://excise-portal.example/Portal_New_Default.aspx");

                intent = new Intent(Intent.ACTION_VIEW, webpage);

                startActivity(intent);
                break;

            case R.id.iv_popup_contact_contact:

                // ACTION_CALL places the call without a confirmation screen and needs CALL_PHONE;
                // without that permission the branch returns silently.
                intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:"+iv_popup_contact_contact.getText().toString().trim()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (ContextCompat.checkSelfPermission(DashboardActivity.this, Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);

                break;

            case R.id.iv_popup_contact_email:

                // The address comes from the popup view's text, which ProjectContactDetails
                // supplied; the subject and body extras are fixed strings.
                Intent intent_email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto",iv_popup_contact_email.getText().toString(), null));
                intent_email.putExtra(Intent.EXTRA_SUBJECT, "subject");

                intent_email.putExtra(Intent.EXTRA_TEXT, "message");

                Intent mailer = Intent.createChooser(intent_email, "Choose an Email client :");
                startActivity(mailer);

                break;

            case R.id.btn_share_your_feedback:
                progressBar_cyclic.setVisibility(View.VISIBLE);

                // These texts are written by onRatingChanged as float strings and must parse as
                // numbers; this parsing runs before the try block below.
                Double rating_for_app_performance = Double.valueOf(tv_app_performance.getText().toString());
                Double rating_for_online_performance = Double.valueOf(tv_online.getText().toString());
                Double rating_for_offline_performance = Double.valueOf(tv_offline.getText().toString());
                Double rating_for_mis_performance = Double.valueOf(tv_mis.getText().toString());
                String opinion_user = String.valueOf(et_opinion.getText());

                try{
                    MobAppFeedbackClass mobAppFeedbackClass = new MobAppFeedbackClass();

                    mobAppFeedbackClass.setUser_id(SessionUserId);
                    mobAppFeedbackClass.setFeedback_rating_app_performance(rating_for_app_performance);
                    mobAppFeedbackClass.setFeedback_rating_online_performance(rating_for_online_performance);
                    mobAppFeedbackClass.setFeedback_rating_offline_performance(rating_for_offline_performance);
                    mobAppFeedbackClass.setFeedback_rating_mis_performance(rating_for_mis_performance);
                    mobAppFeedbackClass.setFeedback_user_opinion(opinion_user);

                    // The spinner shown above is hidden again on every callback path.
                    Call<Void> call = locationTrackService.add_modify_mob_app_feedback(mobAppFeedbackClass);
                    call.enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {

                            // On success the thank-you dialog opens and the sheet closes. On an
                            // error status the sheet is shown again with its entries, so the user
                            // can resend.
                            if (response.isSuccessful()){
                                popup_dialog("Thank You !","Thanks for sharing your feedback with us!");
                                getBottomSheetDialogShareFeedback(DashboardActivity.this).dismiss();
                                getProgressBarCyclic(DashboardActivity.this).setVisibility(View.GONE);
                            }else{
                                getBottomSheetDialogShareFeedback(DashboardActivity.this).show();
                                getProgressBarCyclic(DashboardActivity.this).setVisibility(View.GONE);
                                responseSnackBar("feedback res :",response);
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            getProgressBarCyclic(DashboardActivity.this).setVisibility(View.GONE);
                            showFailureSnackBar(DashboardActivity.this,"feedback failure :",t);
                        }
                    });
                }catch (Exception e){
                    exceptionSnackBar("feedback ex :",e);
                }

                break;

            case R.id.ivToolTips:
                // The tooltip repeats the marquee text next to the icon, so a message too long to
                // read while it scrolls can be seen whole.
                SimpleTooltip tooltip = new SimpleTooltip.Builder(getApplicationContext())
                        .anchorView(ivToolTips)
                        .text(ntification_marquee.getText().toString())
                        .padding(getResources().getDimension(R.dimen.margin_half))
                        .gravity(Gravity.CENTER)
                        .gravity(Gravity.BOTTOM)
                        .animated(true)
                        .textColor(getResources().getColor(R.color.white))
                        .backgroundColor(getResources().getColor(R.color.sky_blue))
                        .transparentOverlay(true)
                        .build();
                tooltip.show();
                break;

        }
    }

    /**
     * Binds the sheet's views into activity fields that onClick and onRatingChanged read later.
     * Each new sheet rebinds them, and views from earlier sheets are no longer referenced.
     */
    private void bottomSheet_castId(View bottomSheetViewShareFeedback) {
        btn_share_your_feedback=bottomSheetViewShareFeedback.findViewById(R.id.btn_share_your_feedback);

        tv_app_performance =bottomSheetViewShareFeedback.findViewById(R.id.tv_app_performance);
        ratingBar_app_performance=bottomSheetViewShareFeedback.findViewById(R.id.ratingBar_app_performance);

        ratingBar_online=bottomSheetViewShareFeedback.findViewById(R.id.ratingBar_online);
        tv_online=bottomSheetViewShareFeedback.findViewById(R.id.tv_online);

        ratingBar_offline=bottomSheetViewShareFeedback.findViewById(R.id.ratingBar_offline);
        tv_offline=bottomSheetViewShareFeedback.findViewById(R.id.tv_offline);

        ratingBar_mis=bottomSheetViewShareFeedback.findViewById(R.id.ratingBar_mis);
        tv_mis =bottomSheetViewShareFeedback.findViewById(R.id.tv_mis);

        et_opinion=bottomSheetViewShareFeedback.findViewById(R.id.et_opinion);
        // The spinner lives inside the sheet, so the feedback callbacks reach it through the
        // current sheet's binding.
        progressBar_cyclic=bottomSheetViewShareFeedback.findViewById(R.id.progressBar_cyclic);

    }

    /**
     * Used for HTTP error responses. The text is the prefix followed by the reason phrase, for
     * example "Analysics R :" followed by "Not Found" for a 404, and Retry starts a new dashboard
     * instance.
     */
    public void responseSnackBar(String msg, Response response) {
        try{
            Snackbar snackBar=Snackbar.make(findViewById(R.id.dashboard_relativeLayout),msg+response.message(),Snackbar.LENGTH_INDEFINITE)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                    .setActionTextColor(Color.parseColor("#FFFFFF"))
                    .setAction("Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            startActivity(new Intent(DashboardActivity.this, DashboardActivity.class));
                        }
                    });

            snackBar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
            snackBar.show();
            View sbView = snackBar.getView();
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) sbView.getLayoutParams();
            lp.gravity = Gravity.BOTTOM;
            sbView.setLayoutParams(lp);
        }catch (Exception e){
            Log.d(TAG, "responseSnackBar: "+e.getMessage());
        }
    }
    /**
     * Non-cancelable message dialog. The Ok button's empty handler still closes it, because alert
     * dialog buttons dismiss the dialog by default.
     */
    public void popup_dialog(String msg,String stage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DashboardActivity.this, R.style.AlertDialog);
        builder.setTitle(msg);
        builder.setCancelable(false);
        builder.setIcon(R.drawable.ic_check_circle_black_24dp);
        builder.setMessage(stage);
        builder.setNegativeButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // Create and show the alert dialog
        AlertDialog dialog_contact_us = builder.create();
        dialog_contact_us.show();
    }
    /*Popup Details*/
    private void popupConnectWithUs() {

        // Inflated afresh on each open. The views found are stored in fields so onClick can fill
        // them and handle their taps.
        View view_popup = LayoutInflater.from(DashboardActivity.this).inflate(R.layout.popup_connect_with_us, null);

        AlertDialog.Builder dialog = new AlertDialog.Builder(DashboardActivity.this);

        dialog.setView(view_popup);

        alertDialogConnectWithUs = dialog.create();

        tvPopUpProjectName = view_popup.findViewById(R.id.tvProjectName);
        tvPopUpProjectAddress = view_popup.findViewById(R.id.tvPopUpProjectAddress);

        btnClose = view_popup.findViewById(R.id.btnClose);

        iv_popup_contact_official_link=view_popup.findViewById(R.id.iv_popup_contact_official_link);
        iv_popup_contact_contact=view_popup.findViewById(R.id.iv_popup_contact_contact);
        iv_popup_contact_email=view_popup.findViewById(R.id.iv_popup_contact_email);

        // Registering this activity sends the close, link, call and email taps to the matching
        // onClick cases.
        btnClose.setOnClickListener(this);

        iv_popup_contact_official_link.setOnClickListener(this);
        iv_popup_contact_contact.setOnClickListener(this);
        iv_popup_contact_email.setOnClickListener(this);

        alertDialogConnectWithUs.closeOptionsMenu();
        alertDialogConnectWithUs.setCancelable(false);
        alertDialogConnectWithUs.show();
    }

    /**
     * Loads the contact block once from onCreate and keeps only the first entry's fields, which
     * the popup reads when opened. A null body, an error status or an empty list leaves the fields
     * unchanged and shows a toast or snackbar instead.
     */
    private void ProjectContactDetails() {
        try {

            Call<List<ConnectWithUsClass>> call = locationTrackService.get_project_address();


            call.enqueue(new Callback<List<ConnectWithUsClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<ConnectWithUsClass>> call, @NotNull Response<List<ConnectWithUsClass>> response) {

                    try {
                        if (response.body() != null) {
                            if (response.isSuccessful()) {
                                setConnectWithUsClassList( response.body());
                                if (getConnectWithUsClassList().size()>0){

                                    // Header3 becomes ProjectState and header2 becomes
                                    // ProjectName; onClick then writes them into the name view and
                                    // the official-link view respectively.
                                    setProjectState(DashboardActivity.this, getConnectWithUsClassList().get(0).getHeader3());
                                    setProjectName(DashboardActivity.this, getConnectWithUsClassList().get(0).getHeader2());
                                    setProjectAddress(DashboardActivity.this, getConnectWithUsClassList().get(0).getStateAddress());
                                    setProjectPhoneNo(DashboardActivity.this, getConnectWithUsClassList().get(0).getPhoneNo());
                                    setProjectEmail(DashboardActivity.this, getConnectWithUsClassList().get(0).getEmailId());

                                }else {
                                    Toast.makeText(DashboardActivity.this, "Project Details Not Found", Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                responseSnackBar("ConnectWithUs", response);
                            }
                        } else {
                            Toast.makeText(DashboardActivity.this, "Null Body", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception ex) {
                        showExceptionSnackBar(DashboardActivity.this,"ConnectWithUs",ex);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<ConnectWithUsClass>> call, @NotNull Throwable t) {
                    showFailureSnackBar(DashboardActivity.this,"ConnectWithUs",t);
                }
            });



        } catch (Exception ex) {
            exceptionSnackBar("ConnectWithUs",ex);
        }
    }

    /*All The Analysics Details*/
    private void load_dasgboard_analystics_data() {
        try {

            // The raw Callback type below delivers the body as an untyped Object, which the
            // callback casts to List.
            Call<List<Analystics_data_class>> call = locationTrackService.getAllAnalysticsData();


            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {

                    // Fills eight counter views from fixed positions 0 to 7 and builds one bar and
                    // one label per entry. The response must hold at least eight entries, or get
                    // throws inside the callback.
                    if (response.isSuccessful()) {
                        setAnalysticsDataList(DashboardActivity.this, (List) response.body());
                        setAnalysticsDataArrayString(DashboardActivity.this, new String[getAnalysticsDataList(DashboardActivity.this).size()]);
                        setBarEntryArrayList(DashboardActivity.this, new ArrayList<>());
                        setLabelList(DashboardActivity.this, new ArrayList<>());

                        for (int i = 0;i < getAnalysticsDataList(DashboardActivity.this).size();i++){
                            Log.d(TAG, "getServiceNo: "+getAnalysticsDataList(DashboardActivity.this).get(0).getServiceNo());
                            // Positions 0 to 7 go to the eight counter views in this fixed order,
                            // independent of i.
                            getTvETransaction(DashboardActivity.this).setText(String.valueOf(getAnalysticsDataList(DashboardActivity.this).get(0).getServiceNo()));
                            getTvETransactionTillDate(DashboardActivity.this).setText(String.valueOf(getAnalysticsDataList(DashboardActivity.this).get(1).getServiceNo()));
                            getTvLicensee(DashboardActivity.this).setText(String.valueOf(getAnalysticsDataList(DashboardActivity.this).get(2).getServiceNo()));
                            getTvRegisteredUser(DashboardActivity.this).setText(String.valueOf(getAnalysticsDataList(DashboardActivity.this).get(3).getServiceNo()));
                            getTvPermitOrPassIssued(DashboardActivity.this).setText(String.valueOf(getAnalysticsDataList(DashboardActivity.this).get(4).getServiceNo()));
                            getTvHitCount(DashboardActivity.this).setText(String.valueOf(getAnalysticsDataList(DashboardActivity.this).get(5).getServiceNo()));
                            getTveRetailTotBuyersReg(DashboardActivity.this).setText(String.valueOf(getAnalysticsDataList(DashboardActivity.this).get(6).getServiceNo()));
                            getTvTotOrdersPlaced(DashboardActivity.this).setText(String.valueOf(getAnalysticsDataList(DashboardActivity.this).get(7).getServiceNo()));

                            long serviceNo = getAnalysticsDataList(DashboardActivity.this).get(i).getServiceNo();
                            String serviceDesc = getAnalysticsDataList(DashboardActivity.this).get(i).getServiceDesc();

                            // The bar's x value is the entry index, and label i is added in the
                            // same pass, so IndexAxisValueFormatter shows label i under bar i.
                            // With eight entries, x runs from 0 to 7 against eight labels.
                            getBarEntryArrayList(DashboardActivity.this).add(new BarEntry(i,serviceNo));
                            getLabelList(DashboardActivity.this).add(serviceDesc);

                        }

                        // Drawn once after the loop; an empty list reaches this point with no bars
                        // and no labels.
                        drawHorizontalBarChart(DashboardActivity.this,getBarEntryArrayList(DashboardActivity.this));

                    }else{
                        responseSnackBar("Analysics R :",response);
                    }

                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    showFailureSnackBar(DashboardActivity.this,"Analysics T :", t);
                }
            });



        } catch (Exception ex) {
            exceptionSnackBar("Analysics Ex :",ex);
        }
    }

    private void load_marquee_message() {
        try {

            Call<List<Dashboard_Marquee_Message_Class>> call = locationTrackService.get_marquee_msg();


            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {

                    if (response.isSuccessful()) {
                        setMarqueeMessageClassList(DashboardActivity.this, (List) response.body());
                        setMarqueeMsgArrayString(DashboardActivity.this, new String[getMarqueeMessageClassList(DashboardActivity.this).size()]);


                        // Each pass overwrites the text, so the view ends up showing the last
                        // message; an empty list leaves the layout's own text.
                        for (int i = 0;i < getMarqueeMessageClassList(DashboardActivity.this).size();i++){
                            getNotificationMarquee(DashboardActivity.this).setText(getMarqueeMessageClassList(DashboardActivity.this).get(i).getMarquee_messsage());
                        }

                    }else{
                        responseSnackBar("Marquee R :",response);
                    }

                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    showFailureSnackBar(DashboardActivity.this,"Marquee T :", t);
                }
            });



        } catch (Exception ex) {
            exceptionSnackBar("Marquee Ex :",ex);
        }
    }

    /**
     * Builds one data set from the entries and labels the x axis from labelList, which must
     * already hold one label per bar. It then attaches an XYMarkerView built with the same label
     * formatter.
     */
    private void HorizontalBarChartDataSet(ArrayList<BarEntry> barEntryArrayList) {
        BarDataSet barDataSet1 = new BarDataSet(barEntryArrayList,"");

        barDataSet1.setColors(MATERIAL_COLORS);

        Description description = new Description();
        description.setText("");
        horizontalBarChart.setDescription(description);

        BarData barData = new BarData(barDataSet1);
        horizontalBarChart.setData(barData);

        XAxis xAxis=horizontalBarChart.getXAxis();

        xAxis.setValueFormatter(new IndexAxisValueFormatter(labelList));
        xAxis.setPosition(XAxis.XAxisPosition.TOP_INSIDE);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Granularity 1 keeps the axis from placing labels between bars, and the label count
        // requests one label per entry.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(labelList.size());
        // A rotation of 300 degrees is equivalent to -60 degrees.
        xAxis.setLabelRotationAngle(300);

        Legend l = horizontalBarChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setWordWrapEnabled(true);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormSize(9f);
        l.setTextSize(10f);
        l.setXEntrySpace(10f);

        LegendEntry l1 = new LegendEntry("e-Transaction Today",Legend.LegendForm.CIRCLE, 10f, 2f, null, Color.YELLOW);
        LegendEntry l2 = new LegendEntry("e-Transaction Till Date",Legend.LegendForm.CIRCLE, 10f, 2f, null, Color.RED);
        LegendEntry l3 = new LegendEntry("Licensee",Legend.LegendForm.CIRCLE, 10f, 2f, null, Color.RED);
        LegendEntry l4 = new LegendEntry("Registered user",Legend.LegendForm.CIRCLE, 10f, 2f, null, Color.RED);
        LegendEntry l5 = new LegendEntry("Permit/Pass issued",Legend.LegendForm.CIRCLE, 10f, 2f, null, Color.RED);
        LegendEntry l6 = new LegendEntry("Portal hit count",Legend.LegendForm.CIRCLE, 10f, 2f, null, Color.RED);

        l.setCustom(new LegendEntry[] { l1,l2 });

        l.setEnabled(false);
        MarkerView mv = new XYMarkerView(getApplicationContext(), new IndexAxisValueFormatter(labelList));
        mv.setChartView(horizontalBarChart);
        horizontalBarChart.setMarker(mv);



        // The bars grow in over 2000 ms, and invalidate requests a redraw with the new data.
        horizontalBarChart.animateY(2000);
        horizontalBarChart.invalidate();
    }

    /*Show Alert On Online Offline Process*/
    private void showAlertOnlineOffline() {

        // Both choices start their screen and finish this one; closing the dialog any other way
        // keeps the dashboard.
        android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(this);
        dialog.setTitle("Online or Offline")
                .setIcon(R.drawable.ic_sync_black_24dp)
                .setMessage("You may submit data in Online i.e. realtime or offline mode .In case of offline mode it may submitted when network connection is available.")
                .setPositiveButton("Online", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                        startActivity(new Intent(DashboardActivity.this, MainActivity.class));
                        finish();
                        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);

                    }
                })
                .setNegativeButton("Offline", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                        startActivity(new Intent(DashboardActivity.this, OfflineDataActivity.class));
                        finish();
                        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);

                    }
                });
        dialog.show();
    }


    /*Exit App*/
    private void logout() {
        // Clears both the session preferences and the MPIN file, so sessionCheck fails on the next
        // dashboard start and the access flow begins again.
        SharedPreferences setRegData = getSharedPreferences("SessionUserRoleBasedData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setRegData.edit();
        editor.clear();
        editor.apply();

        SharedPreferences setRegData_pass = getSharedPreferences("MPIN", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor_pass = setRegData_pass.edit();
        editor_pass.clear();
        editor_pass.apply();
        // finalised all values and close this app(program)
        finish();
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity, before the access screen is started.
        finishAffinity();
        Intent inStartActivity = new Intent(DashboardActivity.this, AccessPermissionActivity.class);
        startActivity(inStartActivity);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
