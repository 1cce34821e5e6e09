/*
 * Base for Robolectric tests that drive app screens against a SchoolServer, built fresh from the
 * setting before each test and closed after it. Its helpers wait on the main looper for at most 10
 * seconds. call hands a view-model request an observer and waits for the reply. open, type, click
 * and nextScreen act on screens as a user would. login goes through the login screen and waits
 * until UserManager holds a user.
 */
package com.ellevio.kindergarten.parent;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.annotation.IdRes;

import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.ui.login.activity.LoginPwdActivity;
import com.ellevio.kindergarten.parent.util.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import schoolserver.SchoolServer;

/** Base of the tests that run the app against the school server's stand-in at the app's setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    /**
     * Static so the static helpers and subclasses can reach it; startServer replaces it for each
     * test, and a test may edit its state or close it to make requests fail.
     */
    protected static SchoolServer server;

    /** Each test starts with the seeded state. */
    @Before
    public void startServer() throws Exception {
        server = SchoolServer.fromSetting();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** Runs the main looper until the condition holds (a reply has arrived), for up to 10 s. */
    protected static void await(BooleanSupplier done) {
        poll(done, true);
    }

    /** Waits, without running it, until a reply is queued on the main looper. */
    protected static void awaitQueued() {
        poll(() -> !shadowOf(Looper.getMainLooper()).isIdle(), false);
    }

    /**
     * Checks the condition before each round, so one that already holds returns at once. Otherwise
     * each round may run queued main-looper work and then sleeps 10 ms, which gives roughly 1000
     * rounds before the limit. An interruption and a timeout both fail the test.
     */
    private static void poll(BooleanSupplier done, boolean runLooper) {
        long deadline = System.currentTimeMillis() + 10_000;
        boolean ok;
        while (!(ok = done.getAsBoolean()) && System.currentTimeMillis() < deadline) {
            if (runLooper) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", ok);
    }

    /** Sends a request through a view model and returns what its observer receives. */
    protected static <T> T call(Consumer<ResponseObserver<T>> request) {
        // A reply of null counts as no reply, so the wait would run on to the 10 s limit.
        AtomicReference<T> reply = new AtomicReference<>();
        request.accept(new ResponseObserver<T>(new ArrayList<>()) {
            @Override
            public void onNext(T t) {
                reply.set(t);
            }
        });
        await(() -> reply.get() != null);
        return reply.get();
    }

    /** Opens a screen as the app would with this intent (extras included). */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Points the intent at the screen and keeps its extras; setup() then takes the activity
        // through create, start and resume.
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    protected static void type(Activity activity, @IdRes int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    protected static void click(Activity activity, @IdRes int view) {
        activity.findViewById(view).performClick();
        // Runs the work the click posted to the main looper before the test looks at the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity opens, waiting for a reply to arrive first if needed. */
    protected static Intent nextScreen(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call here consumes one
        // started screen.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Logs in on the login screen, as a user does; the token and user are then stored. */
    protected static void login(String phone, String password) {
        LoginPwdActivity screen = open(LoginPwdActivity.class);
        type(screen, R.id.ed_phone, phone);
        type(screen, R.id.ed_pwd, password);
        click(screen, R.id.btn_submit);
        await(() -> UserManager.getUser() != null);
    }

    /** The seeded parent, whose child is in a class. */
    protected static void login() {
        login("13800138000", "abc123");
    }
}
