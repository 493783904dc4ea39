package com.QuareTo.LTSWB;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.QuareTo.LTSWB.Models.RoleBasedLoginClass;
import com.QuareTo.LTSWB.login.SendOtpFragment;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests need to drive the screens as a user would: wait for answers, read and draw the screen. */
public final class Screens {
    private Screens() {
    }

    /**
     * Signs in the stand-in's user as the login does (its session writer, from the user's row), with the
     * permissions the launcher asks for granted.
     */
    public static void signIn(String userId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_SMS);
        SendOtpFragment.storeSession(RuntimeEnvironment.getApplication(),
                new Gson().fromJson(user(userId), RoleBasedLoginClass.class));
    }

    /** The stand-in's row of the user, as the requests have changed it. */
    public static JsonObject user(String userId) {
        for (JsonElement user : backend.Backend.data().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("UserId").getAsString().equals(userId)) {
                return user.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException(userId);
    }

    /** Runs the main looper with its clock moved on by the seconds. */
    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most thirty seconds. */
    public static boolean waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /**
     * From now on, the text the view shows in each frame drawn: a short banner may come and go within one
     * step of the looper's clock, which tasks can move on by seconds.
     */
    public static StringBuilder frames(View view) {
        StringBuilder seen = new StringBuilder();
        view.getViewTreeObserver().addOnPreDrawListener(() -> {
            seen.append(text(view));
            return true;
        });
        return seen;
    }

    /** The text of every shown TextView under the view, one a line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the view into target/screens/NAME.png. */
    public static File draw(View view, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
