/*
 * Drives login end to end under Robolectric against the local Backend. It covers the launcher's
 * permission step, the user id and number screen, and the OTP screen with its SMS, countdown,
 * resend and change of number. It then goes through MPIN creation and entry up to the dashboard. A
 * shadow WebView records each URL the app loads, which is how the tests read the OTP sent, and
 * receiveSms feeds a message back through the SMS_RECEIVED broadcast. The session is read from the
 * SessionUserRoleBasedData preferences, and waits on background work go through Screens.waitFor.
 */
package com.QuareTo.LTSWB.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.QuareTo.LTSWB.AccessPermission.AccessPermissionActivity;
import com.QuareTo.LTSWB.Dashboard.DashboardActivity;
import com.QuareTo.LTSWB.MPINWithFingerprint.CreateMPinFragment;
import com.QuareTo.LTSWB.MPINWithFingerprint.LoginMPinFragment;
import com.QuareTo.LTSWB.MPINWithFingerprint.MPinWithFingerprintActivity;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.Screens;
import com.android.internal.telephony.GsmAlphabet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;

/** Login by number, OTP, MPIN, from the launcher to the dashboard. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginTest.SmsGateway.class)
public class LoginTest {

    /** The SMS gateway: keeps every URL the OTP screen loads (the gateway's request: number and text). */
    @Implements(WebView.class)
    public static class SmsGateway extends ShadowWebView {
        /**
         * Static so that every shadow instance Robolectric creates adds to one list; startBackend
         * clears it before each test, since it would otherwise carry over.
         */
        static final List<String> sent = new ArrayList<>();

        @Implementation
        protected void loadUrl(String url) {
            // The URL is recorded first and then handed to the normal shadow behaviour, so the
            // WebView still acts as it would without the recording.
            sent.add(url);
            super.loadUrl(url);
        }
    }

    /**
     * Group 1 is the mobile number, group 2 the whole message text and group 3 the six digits
     * after the hyphen. For mobileno=9830000002&message=OTP-123456 is your code, they are
     * 9830000002, OTP-123456 is your code and 123456.
     */
    private static final Pattern SMS = Pattern.compile("APISMS\\.aspx\\?mobileno=(\\d+)&message=(\\w+-(\\d{6}) .*)");

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        Backend.start();
        SmsGateway.sent.clear();
    }

    @Test
    public void newUserFromLauncherToDashboard() throws Exception {
        AccessPermissionActivity launcher = Robolectric.buildActivity(AccessPermissionActivity.class).setup().get();
        // The test grants exactly what the launcher asked for, then answers with request code 1240
        // and an array of zeros, which reads as PERMISSION_GRANTED for every entry.
        String[] asked = shadowOf(launcher).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        launcher.onRequestPermissionsResult(1240, asked, new int[asked.length]);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();

        // number: the user's row becomes the session, the OTP goes by SMS to that number
        sendOtp(login, "13/0005/0001/EO", "9830000002");
        // Sending the OTP already stores the user's row in the session, role description included,
        // before any code is entered.
        assertEquals("13/0005/0001/EO", session().getString("UserId", ""));
        assertEquals("Excise Officer", session().getString("UserTypeDesc", ""));
        assertEquals("+91-9830000002", ((TextView) login.findViewById(R.id.tv_mob)).getText().toString());
        Matcher sms = lastSms();
        assertEquals("9830000002", sms.group(1));

        // the SMS arrives: the receiver fills in the OTP and stops the countdown
        receiveSms(sms.group(2));
        EditText pin = login.findViewById(R.id.pin_otp);
        // The field is filled only after the broadcast is handled, so the test polls until it
        // holds the six digits taken from the URL.
        assertTrue(Screens.waitFor(() -> pin.getText().toString().equals(sms.group(3))));
        assertEquals("Resend", ((TextView) login.findViewById(R.id.tv_resend)).getText().toString());
        login.findViewById(R.id.btn_verified_and_procced).performClick();
        Intent toMPin = shadowOf(login).getNextStartedActivity();

        // no MPIN yet: create it (twice), it reaches the stand-in, then enter it
        MPinWithFingerprintActivity mpin = Robolectric.buildActivity(MPinWithFingerprintActivity.class, toMPin).setup().get();
        // The fragment is chosen after the activity starts, so the test waits for the create
        // screen.
        assertTrue(Screens.waitFor(() -> shown(mpin) instanceof CreateMPinFragment));
        type(mpin, "2468");
        // The first four digits switch the title to confirmation; the same digits again save the
        // MPIN to the user's row and switch to the login fragment, where the third entry signs in.
        assertEquals("Confirm MPIN", ((TextView) mpin.findViewById(R.id.tv_mpin_title)).getText().toString());
        type(mpin, "2468");
        assertTrue(Screens.waitFor(() -> shown(mpin) instanceof LoginMPinFragment));
        assertEquals("2468", Screens.user("13/0005/0001/EO").get("MPin").getAsString());
        type(mpin, "2468");

        Intent toDashboard = shadowOf(mpin).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), toDashboard.getComponent().getClassName());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, toDashboard).setup().get();
        assertFalse(dashboard.isFinishing());
    }

    @Test
    public void loginByNumberErrors() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText mobile = login.findViewById(R.id.et_mobile_no);
        login.findViewById(R.id.btn_send_otp).performClick();
        // An empty number and a five-digit number each fail with their own error text on the
        // field.
        assertEquals("Please enter Valid Mobile Number", String.valueOf(mobile.getError()));
        mobile.setText("98300");
        login.findViewById(R.id.btn_send_otp).performClick();
        assertEquals("Mobile Number Should be 10 digit", String.valueOf(mobile.getError()));

        // a disabled user's number is not registered
        mobile.setText("9830000016");
        login.findViewById(R.id.btn_send_otp).performClick();
        // The lookup answers later, so the test waits for the not-registered dialog before
        // checking and dismissing it.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        assertNotRegistered(ShadowDialog.getLatestDialog());

        // a registered number with another user's id: no row, no session, no OTP
        ((EditText) login.findViewById(R.id.et_user_id)).setText("12/3456/7890");
        mobile.setText("9830000002");
        login.findViewById(R.id.btn_send_otp).performClick();
        assertTrue(Screens.waitFor(() -> "No login found for this User Id and Mobile Number".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", session().getString("UserId", ""));
        assertTrue(shown(login) instanceof SendOtpFragment);
        assertTrue(SmsGateway.sent.isEmpty());
    }

    @Test
    public void otpWrongResendChangeNumberBack() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        sendOtp(login, "13/0005/0001/EO", "9830000002");
        String otp = lastSms().group(3);
        EditText pin = login.findViewById(R.id.pin_otp);
        TextView timer = login.findViewById(R.id.tv_timer), resend = login.findViewById(R.id.tv_resend);

        // Swapping the first digit for 9, or for 0 when it already is 9, always yields a wrong
        // code of the same length; for example, 482913 becomes 982913.
        pin.setText(otp.charAt(0) == '9' ? "0" + otp.substring(1) : "9" + otp.substring(1));
        login.findViewById(R.id.btn_verified_and_procced).performClick();
        assertEquals("Wrong OTP", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        // the countdown, then resend: a new OTP by SMS
        assertEquals("Please wait...", resend.getText().toString());
        assertFalse(resend.isClickable());
        // The timer text is the remaining seconds with an s suffix; five idle seconds must take
        // exactly five off, so 55s would become 50s.
        int left = Integer.parseInt(timer.getText().toString().replace("s", ""));
        Screens.idle(5);
        assertEquals((left - 5) + "s", timer.getText().toString());
        // Sixty more seconds are enough for the countdown to end, after which resend becomes
        // clickable again.
        Screens.idle(60);
        assertEquals("Resend", resend.getText().toString());
        assertTrue(resend.isClickable());
        resend.performClick();
        assertEquals(2, SmsGateway.sent.size());
        assertEquals("Please wait...", resend.getText().toString());

        // change the number: checked like the login, the OTP goes to the new number
        login.findViewById(R.id.tv_change_mob_no).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        EditText newMobile = popup.findViewById(R.id.et_popup_change_mob_no);
        newMobile.setText("98300");
        popup.findViewById(R.id.btn_popup_change_mob).performClick();
        assertEquals("Mobile Number Should be 10 digit", String.valueOf(newMobile.getError()));
        newMobile.setText("9830000016");
        popup.findViewById(R.id.btn_popup_change_mob).performClick();
        // The disabled number opens the not-registered dialog on top of the popup, so the test
        // waits until the latest dialog is no longer the popup itself.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != popup));
        assertNotRegistered(ShadowDialog.getLatestDialog());
        assertTrue(popup.isShowing());
        newMobile.setText("9830000001");
        popup.findViewById(R.id.btn_popup_change_mob).performClick();
        // A registered number closes the popup, updates the shown number and sends a fresh OTP to
        // it, which then verifies.
        assertTrue(Screens.waitFor(() -> !popup.isShowing()));
        assertEquals("+91-9830000001", ((TextView) login.findViewById(R.id.tv_mob)).getText().toString());
        Matcher sms = lastSms();
        assertEquals("9830000001", sms.group(1));
        pin.setText(sms.group(3));
        login.findViewById(R.id.btn_verified_and_procced).performClick();
        assertEquals(MPinWithFingerprintActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // back: the number screen again, the session cleared
        login.findViewById(R.id.img_back_from_verified).performClick();
        // idle(0) runs the tasks already queued on the main looper without moving the clock, so
        // the back navigation completes before the checks.
        Screens.idle(0);
        assertTrue(shown(login) instanceof SendOtpFragment);
        // Going back empties the whole session, not just the user id.
        assertTrue(session().getAll().isEmpty());
    }

    private void sendOtp(LoginActivity login, String userId, String mobile) {
        ((EditText) login.findViewById(R.id.et_user_id)).setText(userId);
        ((EditText) login.findViewById(R.id.et_mobile_no)).setText(mobile);
        login.findViewById(R.id.btn_send_otp).performClick();
        // The OTP fragment appears only after the lookup answers, so the helper returns once it is
        // shown.
        assertTrue(Screens.waitFor(() -> shown(login) instanceof VerifiedOtpFragment));
    }

    private static void assertNotRegistered(Dialog dialog) {
        // The message may sit anywhere in the dialog's visible text; the negative button closes
        // the dialog, and idle(0) lets the dismissal run before the check.
        assertTrue(Screens.text(dialog.getWindow().getDecorView()).contains("Your Mobile Number Not Registered.Please Contact Admin"));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle(0);
        assertFalse(dialog.isShowing());
    }

    private static Matcher lastSms() {
        // find rather than matches lets the pattern start anywhere in the most recent URL, after
        // whatever precedes APISMS.aspx.
        Matcher m = SMS.matcher(SmsGateway.sent.get(SmsGateway.sent.size() - 1));
        assertTrue(m.find());
        return m;
    }

    /** The system hands the app an incoming SMS (a GSM SMS-DELIVER PDU, 7-bit text). */
    private void receiveSms(String body) throws Exception {
        // The header bytes ahead of the text are the same on every call and only the body changes.
        // The text is packed into GSM 7-bit form, and the PDU is broadcast with the pdus and
        // format extras that an SMS_RECEIVED intent carries.
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0);
        pdu.write(0x04);
        pdu.write(10);
        pdu.write(0x81);
        pdu.writeBytes(new byte[]{(byte) 0x89, 0x03, 0x00, 0x00, 0x20});
        pdu.write(0);
        pdu.write(0);
        pdu.writeBytes(new byte[]{0x52, 0x21, 0x61, 0x21, 0x43, 0x00, 0x00});
        pdu.writeBytes(GsmAlphabet.stringToGsm7BitPacked(body));
        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp"));
    }

    private static void type(MPinWithFingerprintActivity activity, String digits) {
        // Each call types into whichever fragment is shown at that moment, appending digits one at
        // a time so the field changes once per digit.
        EditText field = shown(activity).requireView().findViewById(R.id.et_mpin);
        for (char c : digits.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    private static Fragment shown(LoginActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.login_container);
    }

    private static Fragment shown(MPinWithFingerprintActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_container);
    }

    /**
     * The preferences file the login writes the session into; tests read it to check what was
     * stored or cleared.
     */
    private SharedPreferences session() {
        return app.getSharedPreferences("SessionUserRoleBasedData", Context.MODE_PRIVATE);
    }
}
