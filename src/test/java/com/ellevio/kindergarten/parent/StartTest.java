/*
 * Drives the app's launch path. runToFirstScreen builds SplashActivity, grants and answers any
 * permission request, advances virtual time until the splash starts a screen, and then builds that
 * screen. The test checks that the screen is the login screen, prints the texts that texts
 * collects, and writes a PNG of the decor view with screenshot. Native graphics mode makes the
 * bitmap hold real pixels.
 */
package com.ellevio.kindergarten.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ellevio.kindergarten.parent.ui.SplashActivity;
import com.ellevio.kindergarten.parent.ui.login.activity.LoginPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;

/**
 * The start: launches SplashActivity as the Android host would (the permission prompt answered
 * "allow"), runs it to the first screen that waits for the user, saves a screenshot of that
 * screen to target/screenshots/start.png and prints the texts it shows. README: the start command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends ServerTest {

    @Test
    public void startReachesTheLoginScreen() throws Exception {
        Activity first = runToFirstScreen();
        assertTrue(first instanceof LoginPwdActivity);
        String texts = texts(first.getWindow().getDecorView());
        System.out.println("== " + first.getClass().getSimpleName() + " ==\n" + texts);
        assertTrue(texts.contains(first.getString(R.string.login)));
        screenshot(first, new File("target/screenshots/start.png"));
    }

    /** Starts SplashActivity and follows the screens it opens until one opens no other. */
    static Activity runToFirstScreen() {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != null) {
            // The grant goes to the application shadow first, so permission checks made while
            // handling the result see it granted; the callback then gets PERMISSION_GRANTED for
            // every requested permission.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        long deadline = System.currentTimeMillis() + 10_000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < deadline) {
            // idleFor moves the virtual clock on by 100 ms, so work the splash posts with a delay
            // also runs; the 10 s limit is counted in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Drains every intent started so far; intents without a component are skipped, and the
            // last one that has a component is kept.
            for (Intent i; (i = shadow.getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null) {
                    next = i; // not the system's permission prompt
                }
            }
        }
        assertNotNull("the splash screen opened no screen", next);
        try {
            // The screen class is loaded by the component's class name and built with the same
            // intent, so its extras reach it.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts and hints a screen shows, one per line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A hidden view adds nothing, and its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // ?: binds more loosely than ||, so a view that is not an EditText always shows its
            // text. An EditText falls back to its hint only when its text is empty, so an empty
            // phone field yields its hint line.
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    static void screenshot(Activity activity, File out) throws Exception {
        // Runs pending layout first so the decor view has a size; createBitmap rejects a width or
        // height of zero.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        assertEquals(root.getWidth(), bitmap.getWidth());
    }
}
