/*
 * Tests the splash and main screens. answer, startGranted and after let a test reply to the
 * splash's permission prompt and then wait, with virtual time advancing, for the screen the splash
 * opens. The tests cover a signed-in start, the update dialog and its download, failed update
 * checks, repeated permission refusal, and the main screen's tabs, unread dot and double back.
 */
package com.ellevio.kindergarten.parent.ui;

import static com.ellevio.kindergarten.parent.ui.login.AccountTest.assertOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.ServerTest;
import com.ellevio.kindergarten.parent.ui.login.activity.LoginPwdActivity;
import com.ellevio.kindergarten.parent.ui.update.AppUpdateDialogFragment;
import com.google.gson.JsonElement;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import cn.jpush.android.api.JPushInterface;

public class MainTest extends ServerTest {

    /** Answers the last permission prompt as the system does, every permission with the result. */
    private static ShadowActivity.PermissionsRequest answer(SplashActivity splash, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        // Clears the flag that Activity keeps while a permission request is pending, so a request
        // the splash makes again from inside the result callback is recorded.
        ReflectionHelpers.setField(splash, "mHasCurrentPermissionsRequest", false);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return request;
    }

    /** Opens the splash screen and answers its permission prompt with every permission granted. */
    private static ActivityController<SplashActivity> startGranted() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        shadowOf(splash.getApplication()).grantPermissions(shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        answer(splash, PackageManager.PERMISSION_GRANTED);
        // Empties the queue of started intents, so after() sees only screens opened from here on.
        while (shadowOf(splash).getNextStartedActivity() != null) {
            // the system's permission prompt
        }
        return controller;
    }

    /** The screen the activity opens after its pause. */
    private static Intent after(Activity activity) {
        Intent[] next = new Intent[1];
        await(() -> {
            // Each check moves the clock on by 200 ms, so the splash's delayed navigation can run
            // within await's 10 s real-time limit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return (next[0] = shadowOf(activity).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    @Test
    public void startOpensTheMainScreenWhenSignedIn() {
        // Logging in first leaves a stored user, and the splash is then expected to open
        // MainActivity rather than the login screen.
        login();
        assertOpens(MainActivity.class, after(startGranted().get()));
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogWhoseConfirmQueuesTheDownload() {
        // Sets the server's Android version number to 2, which the test expects the app to treat
        // as newer.
        server.state.getAsJsonObject("version").addProperty("android_num", 2);
        ActivityController<SplashActivity> controller = startGranted();
        await(() -> controller.get().getSupportFragmentManager().findFragmentByTag("update") != null);
        // turned: the prompt is restored without its listener and shown anew by the new screen
        controller.recreate();
        SplashActivity splash = controller.get();
        AppUpdateDialogFragment[] dialog = new AppUpdateDialogFragment[1];
        // The dialog is looked up on the recreated activity, not the old one, and its content must
        // show the server's version text.
        await(() -> (dialog[0] = (AppUpdateDialogFragment) splash.getSupportFragmentManager().findFragmentByTag("update")) != null);
        View view = dialog[0].requireView();
        assertEquals("修复已知问题", ((TextView) view.findViewById(R.id.content)).getText().toString());
        view.findViewById(R.id.btn_confirm).performClick();
        DownloadManager downloads = splash.getSystemService(DownloadManager.class);
        // Exactly one download is queued, for the APK under the server URL, and a toast tells the
        // user it is downloading.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(splash.getString(R.string.server_url) + "/files/app-release.apk",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertEquals(splash.getString(R.string.hint_downloading), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedOrFailedUpdateCheckStillOpensTheLoginScreen() {
        // Without a version entry, the check shows the server's message as a toast, and the splash
        // still moves on to the login screen.
        server.state.remove("version");
        assertOpens(LoginPwdActivity.class, after(startGranted().get()));
        assertEquals("暂无版本信息", ShadowToast.getTextOfLatestToast());
        // Once the server is closed the request fails. A new splash, whose prompt is left
        // unanswered here, still opens the login screen and shows the network error.
        server.close();
        assertOpens(LoginPwdActivity.class, after(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedPermissionsAreAskedForAgainUnlessRefusedForGood() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String[] permissions = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        for (String permission : permissions) {
            // A rationale of true for every permission marks a refusal that may be asked again, so
            // the splash must make a new request object and keep running.
            shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        ShadowActivity.PermissionsRequest first = answer(splash, PackageManager.PERMISSION_DENIED);
        assertNotSame(first, shadowOf(splash).getLastRequestedPermission());
        assertFalse(splash.isFinishing());

        // Turning off the rationale for one permission marks it refused for good, and a second
        // refusal then makes the splash finish.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(permissions[0], false);
        answer(splash, PackageManager.PERMISSION_DENIED);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theMainScreenSwitchesTabsShowsTheUnreadDotAndLeavesOnASecondBack() {
        login();
        MainActivity main = open(MainActivity.class);
        assertEquals("1", JPushInterface.getAlias());
        // QbSdk answers once per process (its download check), so its answer is handed on here
        main.preInitCallback.onViewInitFinished(false);
        assertTrue(ShadowLog.getLogsForTag("KindergartenPLog").stream().anyMatch(l -> l.msg.equals("腾讯 X5 初始化失败！")));

        // Each pair holds the view to tap and the view that must then be selected; the message tab
        // is tapped on its container, ly_msg, but checked on its label.
        int[][] tabs = {{R.id.tv_btn_book, R.id.tv_btn_book}, {R.id.ly_msg, R.id.tv_btn_message},
                {R.id.tv_btn_mine, R.id.tv_btn_mine}, {R.id.tv_btn_classes, R.id.tv_btn_classes}};
        for (int[] tab : tabs) {
            click(main, tab[0]);
            assertTrue(main.findViewById(tab[1]).isSelected());
        }

        View dot = main.findViewById(R.id.img_msg_hint);
        await(() -> dot.getVisibility() == View.VISIBLE);
        for (JsonElement m : server.state.getAsJsonArray("messages")) {
            m.getAsJsonObject().addProperty("is_read", 1);
        }
        Message read = Message.obtain();
        read.what = 3;
        // After every message is marked read on the server, a Message whose what is 3 is posted on
        // the default EventBus, and the dot must then turn INVISIBLE rather than GONE.
        EventBus.getDefault().post(read);
        await(() -> dot.getVisibility() == View.INVISIBLE);

        // The first back only shows the exit hint and keeps the screen open; the second back
        // finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
