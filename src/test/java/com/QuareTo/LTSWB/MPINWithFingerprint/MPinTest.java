/*
 * Tests the MPIN screen under Robolectric: create-MPIN mismatch, wrong and right login MPIN,
 * double-back exit, fingerprint failure through lockout to success, and the
 * FingerprintCompatHelper wrappers. Before each test the backend starts and the activity's static
 * back_pressed time is reset by reflection. After each test the "AndroidKeyStore" provider is
 * removed, so only the fingerprint test that adds it sees it. open() builds the screen for the
 * stored session and waits until its loader hides; type() appends digits one by one into the shown
 * fragment's field. KeyStoreStandIn registers a provider under the key store's name and records
 * the KeyGenParameterSpec the activity uses.
 */
package com.QuareTo.LTSWB.MPINWithFingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.QuareTo.LTSWB.Dashboard.DashboardActivity;
import com.QuareTo.LTSWB.MPINWithFingerprint.Class.CircleView;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.Screens;
import com.QuareTo.LTSWB.SecondDashboard.SecondDashboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import backend.Backend;

/** MPIN create and login errors, fingerprint, FingerprintCompatHelper. */
@RunWith(RobolectricTestRunner.class)
public class MPinTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        Backend.start();
        // back_pressed is static and outlives a test in the same process. Zeroing it keeps an
        // earlier back press from counting as the first of a pair.
        java.lang.reflect.Field backPressed = MPinWithFingerprintActivity.class.getDeclaredField("back_pressed");
        backPressed.setAccessible(true);
        backPressed.setLong(null, 0);
    }

    @After
    public void removeKeyStore() {
        // Removing the provider by name undoes the addProvider in the fingerprint test. Its static
        // key map is not cleared.
        Security.removeProvider("AndroidKeyStore");
    }

    @Test
    public void mpinMismatchWrongMPinAndBackTwice() {
        // This user has no stored MPIN, so the create fragment is shown.
        Screens.signIn("13/0005/0001/EO");
        MPinWithFingerprintActivity create = open().get();
        assertTrue(shown(create) instanceof CreateMPinFragment);
        type(create, "12");
        CircleView second = create.findViewById(R.id.circle_2), third = create.findViewById(R.id.circle_3);
        // After "12", the second dot uses colorPrimary and the third still uses the empty-dot
        // colour.
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimary), second.getColor());
        assertEquals(ContextCompat.getColor(app, R.color.colorMPinDotEmpty), third.getColor());
        type(create, "34");
        // "34" completes 1234 as the first entry. The confirm entry 4321 differs, so the dialog
        // shows, the title returns to "Create MPIN" and the stored MPin stays "".
        type(create, "4321");
        assertDialog("MPIN and Confirm MPIN do not match. Please create your MPIN again.");
        assertEquals("Create MPIN", ((TextView) create.findViewById(R.id.tv_mpin_title)).getText().toString());
        assertEquals("", Screens.user("13/0005/0001/EO").get("MPin").getAsString());

        Screens.signIn("12/3456/7890");
        MPinWithFingerprintActivity login = open().get();
        assertTrue(shown(login) instanceof LoginMPinFragment);
        assertEquals("Enter your MPIN", paraLabel(login));
        type(login, "1111");
        // A wrong MPIN shows a dialog and starts nothing. The next entry, 1234, opens the
        // dashboard.
        assertDialog("The MPIN you entered is not correct. Please try again.");
        assertNull(shadowOf(login).getNextStartedActivity());
        type(login, "1234");
        assertEquals(DashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // back twice within 2 s leaves the app
        login.onBackPressed();
        assertEquals("Press once again to exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        login.onBackPressed();
        assertTrue(login.isFinishing());
        // The second press within the window finishes the activity and starts the home screen.
        assertTrue(shadowOf(login).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void fingerprintFailsLocksOutThenOpensDashboard() {
        // The provider must be present before the screen opens, because the activity creates its
        // key while starting. The recorded spec shows that the key requires user authentication.
        Security.addProvider(new KeyStoreStandIn());
        ShadowFingerprintManager scanner = Shadow.extract(app.getSystemService(FingerprintManager.class));
        scanner.setIsHardwareDetected(true);
        // Hardware plus one enrolled fingerprint makes the activity take the fingerprint path.
        scanner.setDefaultFingerprints(1);
        Screens.signIn("12/3456/7890");
        ActivityController<MPinWithFingerprintActivity> screen = open();
        MPinWithFingerprintActivity activity = screen.get();
        assertTrue(shown(activity) instanceof LoginMPinFragment);
        assertTrue(KeyStoreStandIn.spec.isUserAuthenticationRequired());

        scanner.authenticationFails();
        Screens.idle(0);
        // A failed scan only changes the label; nothing is started.
        assertEquals("Auth Failed. ", paraLabel(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // the system locks the sensor for 30 s; the user leaves the app and comes back after it
        FingerprintManager.AuthenticationCallback scan = ReflectionHelpers.getStaticField(ShadowFingerprintManager.class, "pendingCallback");
        scan.onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_LOCKOUT, "Too many attempts. Try again later. ");
        Fragment lockedOut = shown(activity);
        screen.pause().stop();
        // Idling 31 s covers the 30 s lockout while the screen is stopped.
        Screens.idle(31);
        screen.start().resume();
        Screens.idle(0);
        // Resuming after the lockout replaces the fragment with a new LoginMPinFragment instance.
        assertTrue(shown(activity) instanceof LoginMPinFragment && shown(activity) != lockedOut);
        scanner.authenticationSucceeds();
        Screens.idle(0);
        assertEquals("You can now access the app.", paraLabel(activity));
        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void compatHelperCalls() throws Exception {
        KeyGenParameterSpec spec = FingerprintCompatHelper.requireUserAuthentication(
                FingerprintCompatHelper.newKeyGenParameterSpecBuilder("k")).build();
        assertEquals("k", spec.getKeystoreAlias());
        assertEquals(KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT, spec.getPurposes());
        assertTrue(spec.isUserAuthenticationRequired());

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        FingerprintManager.CryptoObject crypto = FingerprintCompatHelper.createCryptoObject(cipher);
        assertSame(cipher, crypto.getCipher());
        ShadowFingerprintManager scanner = Shadow.extract(app.getSystemService(FingerprintManager.class));
        FingerprintManager.AuthenticationResult[] result = new FingerprintManager.AuthenticationResult[1];
        // The crypto object is passed through to the manager, so the success result returns the
        // same cipher.
        FingerprintCompatHelper.authenticateFingerprint(app.getSystemService(FingerprintManager.class), crypto, new CancellationSignal(),
                new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult r) {
                        result[0] = r;
                    }
                });
        scanner.authenticationSucceeds();
        assertSame(cipher, result[0].getCryptoObject().getCipher());

        // Media location is denied until the test grants it, and the helper reflects the granted
        // state.
        assertEquals(PackageManager.PERMISSION_DENIED, FingerprintCompatHelper.checkMediaLocationPermission(app));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_MEDIA_LOCATION);
        assertEquals(PackageManager.PERMISSION_GRANTED, FingerprintCompatHelper.checkMediaLocationPermission(app));

        String text = "one two three four five six seven eight nine ten";
        // A 60-pixel width with at most two lines and END ellipsizing forces the text to be cut,
        // so line index 1 has ellipsized characters.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, text.length(), new TextPaint(), 60);
        FingerprintCompatHelper.setAlignment(builder, Layout.Alignment.ALIGN_CENTER);
        FingerprintCompatHelper.setLineSpacing(builder, 4f, 1.5f);
        FingerprintCompatHelper.setMaxLines(builder, 2);
        FingerprintCompatHelper.setEllipsize(builder, TextUtils.TruncateAt.END);
        FingerprintCompatHelper.setIncludePad(builder, false);
        FingerprintCompatHelper.setHyphenationFrequency(builder, Layout.HYPHENATION_FREQUENCY_NONE);
        StaticLayout layout = builder.build();
        assertEquals(Layout.Alignment.ALIGN_CENTER, layout.getAlignment());
        assertEquals(4f, layout.getSpacingAdd(), 0f);
        assertEquals(1.5f, layout.getSpacingMultiplier(), 0f);
        assertEquals(2, layout.getLineCount());
        assertTrue(layout.getEllipsisCount(1) > 0);

        LayerDrawable layers = new LayerDrawable(new Drawable[]{new ColorDrawable(), new ColorDrawable()});
        FingerprintCompatHelper.centerLayer(layers);
        FingerprintCompatHelper.setLayerSize(layers, 24, 16);
        // The assertions read layer 1, the second of the two layers, after centering and sizing.
        assertEquals(Gravity.CENTER, layers.getLayerGravity(1));
        assertEquals(24, layers.getLayerWidth(1));
        assertEquals(16, layers.getLayerHeight(1));

        // The activity is only created, not set up. The helper still records the request with code
        // 9001.
        SecondDashboardActivity second = Robolectric.buildActivity(SecondDashboardActivity.class).get();
        FingerprintCompatHelper.requestPermissionsFor(second, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        assertEquals(9001, shadowOf(second).getLastRequestedPermission().requestCode);
    }

    /** Opens the MPIN screen for the stored session and waits for the stand-in's answer to getMPin. */
    private static ActivityController<MPinWithFingerprintActivity> open() {
        ActivityController<MPinWithFingerprintActivity> screen = Robolectric.buildActivity(MPinWithFingerprintActivity.class).setup();
        // The loader hides once the backend's MPIN answer arrives. Idling then runs the fragment
        // transaction that follows.
        assertTrue(Screens.waitFor(() -> screen.get().findViewById(R.id.loader).getVisibility() == View.GONE));
        Screens.idle(0);
        return screen;
    }

    private static Fragment shown(MPinWithFingerprintActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_container);
    }

    private static void type(MPinWithFingerprintActivity activity, String digits) {
        // requireView throws if the shown fragment has no view yet, so callers must open the
        // screen first.
        EditText field = shown(activity).requireView().findViewById(R.id.et_mpin);
        for (char c : digits.toCharArray()) {
            // Appending one character at a time fires the field's text listener per digit, as
            // typing would.
            field.append(String.valueOf(c));
        }
    }

    private static String paraLabel(MPinWithFingerprintActivity activity) {
        return ((TextView) activity.findViewById(R.id.paraLabel)).getText().toString();
    }

    private static void assertDialog(String message) {
        // The latest dialog must be an appcompat AlertDialog. Its positive button is clicked and
        // the looper idled so the dismissal takes effect.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Screens.text(dialog.getWindow().getDecorView()).contains(message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(0);
        assertFalse(dialog.isShowing());
    }

    /** Stands in for the Android key store, which the host lacks: an AES generator and a store of its keys. */
    public static final class KeyStoreStandIn extends Provider {
        /**
         * Static and shared across tests: every generated key stays here under its alias until
         * deleted through the store.
         */
        static final Map<String, SecretKey> keys = new HashMap<>();
        /**
         * Holds the spec from the last parameterized init. Key generation reads its alias, so that
         * init must come before generateKey.
         */
        static KeyGenParameterSpec spec;

        KeyStoreStandIn() {
            // Registering under the name "AndroidKeyStore" makes lookups of that store name and of
            // AES key generators from that provider resolve to these classes.
            super("AndroidKeyStore", "1", "test stand-in");
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }

        public static final class Generator extends KeyGeneratorSpi {
            @Override
            protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
                // Only a KeyGenParameterSpec is accepted; any other parameter type fails the cast.
                // The other two init forms leave spec unchanged.
                spec = (KeyGenParameterSpec) params;
            }

            @Override
            protected void engineInit(SecureRandom random) {
            }

            @Override
            protected void engineInit(int keySize, SecureRandom random) {
            }

            @Override
            protected SecretKey engineGenerateKey() {
                // Each call makes a new 16-byte AES key and replaces any earlier key under the
                // same alias.
                SecretKey key = new SecretKeySpec(new byte[16], "AES");
                keys.put(spec.getKeystoreAlias(), key);
                return key;
            }
        }

        public static final class Store extends KeyStoreSpi {
            /**
             * Lookups, aliases, size and deletion all go through the shared key map. Certificate
             * queries return null or false, writes are ignored, and load or store do nothing, so
             * loading with null streams succeeds.
             */
            @Override public Key engineGetKey(String alias, char[] password) { return keys.get(alias); }
            @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public Certificate engineGetCertificate(String alias) { return null; }
            @Override public Date engineGetCreationDate(String alias) { return null; }
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { }
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { }
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) { }
            @Override public void engineDeleteEntry(String alias) { keys.remove(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(keys.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return keys.containsKey(alias); }
            @Override public int engineSize() { return keys.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return keys.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            @Override public void engineStore(java.io.OutputStream stream, char[] password) { }
            @Override public void engineLoad(java.io.InputStream stream, char[] password) { }
        }
    }
}
