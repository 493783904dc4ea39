/*
 * Collects one offline record, made of a typed licensee id, the latest position and a camera
 * photo, and writes it to Room. Location updates run from onResume to onPause on each enabled
 * provider, and every fix overwrites lat, longi and their labels. The browse button checks
 * permissions through Utility before it opens the camera, and onActivityResult stores the photo
 * and sets imagePath. Submit checks the id, the location and the photo in that order.
 * saveOfflineData then inserts the row, clears the form and swaps in a new OfflineViewFragment.
 */
package com.QuareTo.LTSWB.OfflineDataSaveFragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.room.Room;

import com.QuareTo.LTSWB.Models.Utility;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.RoomDatabase.OfflineLocationEntities;
import com.QuareTo.LTSWB.RoomDatabase.OfflineRoomDatabaseClass;
import com.QuareTo.LTSWB.Services.ApiClient;
import com.QuareTo.LTSWB.Services.LocationTrackService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

/**
 * Offline data entry. A licensee id, the device position and a camera photo are saved as one
 * record of the Room store without the network. OfflineViewFragment lists the records in
 * R.id.frame_layout_container, and each can be synced to the server or deleted from there.
 */
public class OfflineDataActivity extends AppCompatActivity implements View.OnClickListener, LocationListener {
    private static final String TAG = "OfflineDataActivity";
    /**
     * Static so the list adapter reaches the store, the fragment manager and the service.
     */
    public static OfflineRoomDatabaseClass roomDatabaseClass;
    public static FragmentManager fragmentManager;
    public static LocationTrackService OfflinelocationTrackService;
    /**
     * REQUEST_CAMERA is matched in onActivityResult; PERMISSION_REQUEST_CODE tags the location
     * permission request.
     */
    private static int REQUEST_CAMERA = 0, PERMISSION_REQUEST_CODE = 9001;
    private EditText et_license_id;
    private TextView tv_lati, tv_longi, no_of_attach_file;
    private Button btn_img, btn_submit;
    private LocationManager locationManager;
    /**
     * Stay null until a fix and a photo arrive; save checks both.
     */
    private String lat, longi, imagePath;
    /**
     * Stays empty when no "UserId" is stored, and is written as the uploader of each record.
     */
    private String SessionUserId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_data);
        // All three statics are set before the list fragment is added below, because
        // OfflineViewFragment reads roomDatabaseClass when its view is created.
        fragmentManager = getSupportFragmentManager();
        // The adapter calls the DAO on the main thread.
        roomDatabaseClass = Room.databaseBuilder(getApplicationContext(), OfflineRoomDatabaseClass.class, "offline_location_db").allowMainThreadQueries().build();
        OfflinelocationTrackService = ApiClient.getClient().create(LocationTrackService.class);
        SessionUserId = getSharedPreferences("SessionUserRoleBasedData", Context.MODE_PRIVATE).getString("UserId", "");

        et_license_id = findViewById(R.id.et_license_id);
        tv_lati = findViewById(R.id.tv_latitude);
        tv_longi = findViewById(R.id.tv_longitude);
        no_of_attach_file = findViewById(R.id.no_of_attach_file);
        btn_img = findViewById(R.id.btn_browse);
        btn_submit = findViewById(R.id.btn_submit);
        btn_img.setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Once granted, onResume starts the location updates.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE);
        }

        // Runs only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and adding another would stack a second list.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(R.id.frame_layout_container, new OfflineViewFragment(), null).commit();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Only enabled providers are listed. Each one sends updates every 2000 ms with no
            // minimum distance, so fixes from different providers can overwrite each other.
            for (String provider : locationManager.getProviders(true)) {
                locationManager.requestLocationUpdates(provider, 2000, 0, this);
                // The last known fix fills the fields at once instead of waiting for the first
                // update; null means that provider has no fix yet.
                Location lastLocation = locationManager.getLastKnownLocation(provider);
                if (lastLocation != null)
                    onLocationChanged(lastLocation);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops all updates to this listener while the activity is paused; onResume registers them
        // again.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // lat and longi are always set together, so the submit check needs only lat.
        lat = String.valueOf(location.getLatitude());
        longi = String.valueOf(location.getLongitude());
        tv_lati.setText(lat);
        tv_longi.setText(longi);
    }

    // Called on older Android versions, where these have no default body.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_browse:
                if (Utility.checkPermission(OfflineDataActivity.this))
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                break;

            case R.id.btn_submit:
                // Trimmed so that an id made only of spaces counts as empty.
                String license_id = et_license_id.getText().toString().trim();
                if (license_id.isEmpty()) {
                    Toast.makeText(this, "Please fill in the required fields", Toast.LENGTH_SHORT).show();
                } else if (lat == null) {
                    Toast.makeText(this, "Location not Detected", Toast.LENGTH_LONG).show();
                } else if (imagePath == null) {
                    Toast.makeText(this, "Please Select File", Toast.LENGTH_LONG).show();
                } else {
                    saveOfflineData(license_id);
                }
                break;
        }
    }

    /**
     * The camera returns a small bitmap under "data". It is kept as a JPEG in the app's files, and
     * the record stores that file's path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && intent != null) {
            try {
                // If the extras or the bitmap are missing, an exception is thrown, caught below
                // and only logged, and imagePath keeps its previous value.
                Bitmap bmp = (Bitmap) intent.getExtras().get("data");
                // The millisecond timestamp in the name gives each capture its own file in the
                // app's private files directory.
                File photo = new File(getFilesDir(), "LTSWBOffline_" + System.currentTimeMillis() + ".jpg");
                // The stream is closed even if compress throws.
                try (FileOutputStream out = new FileOutputStream(photo)) {
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                // Set only after the stream closes without an exception, so a failed write leaves
                // the previous path in place.
                imagePath = photo.getAbsolutePath();
                no_of_attach_file.setText("Attached File: " + imagePath);
            } catch (Exception e) {
                Log.d(TAG, "onActivityResult: " + e);
            }
        }
    }

    /**
     * Both statuses start as "N": not synced, and not deletable until synced. The list is then
     * shown again with the new record.
     */
    private void saveOfflineData(String license_id) {
        OfflineLocationEntities entities = new OfflineLocationEntities();
        entities.setTrack_license_id(license_id);
        entities.setTrack_latitude(lat);
        entities.setTrack_longitude(longi);
        entities.setTrack_document_url(imagePath);
        entities.setTrack_uploaded_by(SessionUserId);
        // Local device time on a 24-hour clock, with seconds.
        entities.setTrack_uploaded_date(DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date()).toString());
        entities.setTrack_delete_status("N");
        entities.setTrack_sync_status("N");
        // The insert runs on the main thread, which allowMainThreadQueries in onCreate permits.
        roomDatabaseClass.locationDao().addLocationData(entities);
        Toast.makeText(this, "Offline Data Saved Successfully", Toast.LENGTH_LONG).show();

        et_license_id.setText("");
        // Only the photo is cleared; lat and longi keep the last fix, so the next record can be
        // saved without waiting for a new update.
        imagePath = null;
        no_of_attach_file.setText(R.string.datasave_no_file);
        // A new instance reloads the list, because OfflineViewFragment reads the store only when
        // its view is created.
        fragmentManager.beginTransaction().replace(R.id.frame_layout_container, new OfflineViewFragment(), null).commit();
    }
}
