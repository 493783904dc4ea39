package com.QuareTo.LTSWB.Models;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Permission check made before a photo is taken with the camera or chosen from the gallery.
 */
public class Utility {
    public static final int MY_PERMISSIONS_REQUEST_CAMERA_STORAGE = 123;
    private static final String[] CAMERA_STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * True when the storage and camera permissions are granted. Otherwise it asks for them and
     * returns false, so the caller opens nothing and the user chooses again after granting.
     * The context must be the calling Activity.
     */
    public static boolean checkPermission(Context context) {
        for (String permission : CAMERA_STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, CAMERA_STORAGE_PERMISSIONS, MY_PERMISSIONS_REQUEST_CAMERA_STORAGE);
                return false;
            }
        }
        return true;
    }
}
