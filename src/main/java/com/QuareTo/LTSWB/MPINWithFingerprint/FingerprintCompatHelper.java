/*
 * Static wrappers that forward calls to newer framework APIs: StaticLayout.Builder text settings,
 * LayerDrawable layer placement, keystore key specs, fingerprint authentication and permission
 * checks and requests. Two empty methods do nothing. The key-spec methods chain:
 * newKeyGenParameterSpecBuilder creates a builder whose key may encrypt and decrypt under the
 * given alias, and requireUserAuthentication returns that same builder marked so the key needs
 * user authentication before each use.
 */
package com.QuareTo.LTSWB.MPINWithFingerprint;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.Gravity;

import com.QuareTo.LTSWB.SecondDashboard.SecondDashboardActivity;

import javax.crypto.Cipher;

public abstract class FingerprintCompatHelper {

    public static void noOpFirst() {
    }

    public static void setHyphenationFrequency(StaticLayout.Builder builder, int hyphenationFrequency) {
        builder.setHyphenationFrequency(hyphenationFrequency);
    }

    public static int checkMediaLocationPermission(Context context) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for media location
        // access; it only checks and never prompts the user.
        return context.checkSelfPermission(android.Manifest.permission.ACCESS_MEDIA_LOCATION);
    }

    public static void noOpSecond() { }

    public static FingerprintManager.CryptoObject createCryptoObject(Cipher cipher) {
        // Wraps the cipher so that a successful fingerprint scan authorises it for the key it was
        // initialised with.
        return new FingerprintManager.CryptoObject(cipher);
    }

    public static KeyGenParameterSpec.Builder requireUserAuthentication(KeyGenParameterSpec.Builder builder) {
        return builder.setUserAuthenticationRequired(true);
    }

    public static KeyGenParameterSpec.Builder newKeyGenParameterSpecBuilder(String keyName) {
        return new KeyGenParameterSpec.Builder(
                keyName, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
    }

    public static void centerLayer(LayerDrawable layerDrawable) {
        // Index 1 is the second layer of the drawable; the first layer keeps its own gravity and
        // size, as it does in setLayerSize below.
        layerDrawable.setLayerGravity(1, Gravity.CENTER);
    }

    public static void setLayerSize(LayerDrawable layerDrawable, int width, int height) {
        layerDrawable.setLayerSize(1, width, height);
    }

    public static void authenticateFingerprint(FingerprintManager manager, FingerprintManager.CryptoObject crypto, CancellationSignal cancel, FingerprintManager.AuthenticationCallback callback) {
        // Passes no flags and a null handler; results arrive only through callback, and cancelling
        // the signal stops the scan.
        manager.authenticate(crypto, cancel, 0 /* flags */, callback, null);
    }

    public static void setLineSpacing(StaticLayout.Builder builder, float spacingAdd, float spacingMult) {
        builder.setLineSpacing(spacingAdd, spacingMult);
    }

    public static void setMaxLines(StaticLayout.Builder builder, int maxLines) {
        builder.setMaxLines(maxLines);
    }

    public static void setAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void setEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt truncateAt) {
        builder.setEllipsize(truncateAt);
    }

    public static void setIncludePad(StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }

    public static void requestPermissionsFor(SecondDashboardActivity activity, String[] permissions) {
        // 9001 is the request code handed back to the activity's permission result callback, which
        // lets it tell this request apart from others.
        activity.requestPermissions(permissions, 9001);
    }

}
