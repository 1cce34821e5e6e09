/*
 * Drives the mine tab and the screens it opens. Covers the profile header, refresh after a
 * server-side change, cache clearing and logout, plus changes to avatar, nickname, phone and
 * password, and the purchase, saves and about screens. `mineTab` logs in and drains the queue of
 * started activities, so that `nextScreen` only sees screens the tab opens. `serverUser` returns
 * the live JSON account, so tests can change it or check what the app saved. `returnTo` hands a
 * finished screen's result back to its caller by hand, following the order the real back stack
 * would use.
 */
package com.ellevio.kindergarten.parent.ui.mine;

import static com.ellevio.kindergarten.parent.ui.login.AccountTest.addUser;
import static com.ellevio.kindergarten.parent.ui.login.AccountTest.assertOpens;
import static com.ellevio.kindergarten.parent.ui.login.AccountTest.sendCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.ServerTest;
import com.ellevio.kindergarten.parent.ui.MainActivity;
import com.ellevio.kindergarten.parent.ui.login.activity.LoginPwdActivity;
import com.ellevio.kindergarten.parent.ui.mine.activity.AboutUsActivity;
import com.ellevio.kindergarten.parent.ui.mine.activity.BuyRecordActivity;
import com.ellevio.kindergarten.parent.ui.mine.activity.MineSaveActivity;
import com.ellevio.kindergarten.parent.ui.mine.activity.NotifyNameActivity;
import com.ellevio.kindergarten.parent.ui.mine.activity.NotifyPhoneCheckActivity;
import com.ellevio.kindergarten.parent.ui.mine.activity.NotifyPhoneSetActivity;
import com.ellevio.kindergarten.parent.ui.mine.activity.NotifyPwdActivity;
import com.ellevio.kindergarten.parent.ui.mine.activity.NotifyPwdSetActivity;
import com.ellevio.kindergarten.parent.ui.mine.activity.PersonInfoActivity;
import com.ellevio.kindergarten.parent.util.UserManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Native graphics make decoded bitmaps hold real pixels, which `shows` reads.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest extends ServerTest {

    /** Logs in and forgets the screens opened so far, so that the next one is the screen awaited. */
    private static MainActivity mineTab(String phone) {
        login(phone, "abc123");
        // The empty loop drains every pending started activity, including the main screen the
        // login opened, until the queue returns null.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the main screen opened by the login
        }
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tv_btn_mine);
        return main;
    }

    private static String text(Activity screen, @IdRes int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    private static JsonObject serverUser(int id) {
        // A linear search by id that returns the live object from the server state, so property
        // changes made on it alter the server's data directly. It returns null when no account has
        // that id.
        for (JsonElement u : server.state.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("id").getAsInt() == id) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** Hands the finished screen's result back to the screen that opened it. */
    private static void returnTo(Activity caller, Intent opened, Activity finished) {
        await(finished::isFinishing);
        // Results are not passed between activities built separately in the test, so the finished
        // screen's result code and intent are delivered to the caller by hand after it is
        // finishing.
        shadowOf(caller).receiveResult(opened, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Awaits the stand-in's avatar picture (an orange disc) in the image view; frames run meanwhile. */
    private static void shows(ImageView view) {
        await(() -> {
            // Each poll advances the main looper 20 ms so image-loading work and frames can run.
            // The `instanceof` check skips placeholder drawables that are not bitmaps before a
            // pixel is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Drawable d = view.getDrawable();
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getPixel(24, 24) == 0xFFF4A261;
        });
    }

    private static void confirm() {
        // Confirms the dialog shown most recently, by clicking its positive button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
    }

    @Test
    public void theMineTabShowsTheProfileRefreshesClearsTheCacheAndLogsOut() throws Exception {
        // A 2048-byte file in the cache directory makes the shown cache size non-zero before
        // clearing. That way, the later "0B" check shows the clear really happened.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp").toPath(), new byte[2048]);
        MainActivity main = mineTab("13800138000");
        await(() -> text(main, R.id.tvName).equals("王妈妈"));
        ImageView avatar = main.findViewById(R.id.imgAvatar);
        shows(avatar);
        // `links` and `screens` are matched by index: each link must open the screen at the same
        // position.
        int[] links = {R.id.tvMineSave, R.id.tvBuyRecord, R.id.tvNotifyPwd, R.id.tvAboutUs};
        Class<?>[] screens = {MineSaveActivity.class, BuyRecordActivity.class, NotifyPwdActivity.class, AboutUsActivity.class};
        for (int i = 0; i < links.length; i++) {
            click(main, links[i]);
            assertOpens(screens[i], nextScreen(main));
        }

        // The name is changed on the server only, so the new name can appear only through the
        // refresh that follows.
        serverUser(1).addProperty("name", "王芳");
        ((SmartRefreshLayout) main.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> text(main, R.id.tvName).equals("王芳"));

        assertNotEquals("0B", text(main, R.id.tvClear));
        click(main, R.id.lyClear);
        confirm();
        assertEquals(main.getString(R.string.clear_success), ShadowToast.getTextOfLatestToast());
        assertEquals("0B", text(main, R.id.tvClear));

        // Logout must clear the stored user and token and then open the password login screen.
        click(main, R.id.btnSubmit);
        confirm();
        assertNull(UserManager.getUser());
        assertEquals("", UserManager.getString("access_token", ""));
        assertOpens(LoginPwdActivity.class, nextScreen(main));
    }

    @Test
    public void accountChangesAreSavedAndShowOnReturnAndOnTheMineTab() throws Exception {
        // A fresh account is changed here so the preset account keeps its name, phone and avatar
        // for the other tests.
        int id = addUser("13600136000");
        MainActivity main = mineTab("13600136000");
        click(main, R.id.lyTop);
        Intent toPerson = nextScreen(main);
        PersonInfoActivity person = open(PersonInfoActivity.class, toPerson);
        assertEquals("新用户", text(person, R.id.tv_nickname));

        click(person, R.id.img_avatar);
        Intent gallery = nextScreen(person);
        // Resolving the gallery intent checks that it targets the picker activity without starting
        // it.
        ActivityInfo picker = person.getPackageManager().resolveActivity(gallery, 0).activityInfo;
        assertEquals(PictureSelectorActivity.class.getName(), picker.name);
        // Permissions are granted before the picker is built, and the next two assertions expect
        // it to stay open and show its grid.
        shadowOf(person.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PictureSelectorActivity album = Robolectric.buildActivity(PictureSelectorActivity.class, gallery).setup().get();
        assertNotNull(album.findViewById(com.luck.picture.lib.R.id.picture_recycler));
        assertFalse(album.isFinishing());
        // The picker's UI is bypassed. A `LocalMedia` pointing at a copy of the avatar file is
        // delivered as the picker's result, with its Android Q path and compress path both set to
        // that copy.
        File picture = new File(person.getCacheDir(), "picked.png");
        Files.copy(Paths.get("stubs/server/files/avatar.png"), picture.toPath());
        LocalMedia media = new LocalMedia();
        media.setPath("content://media/external/images/media/7");
        media.setAndroidQToPath(picture.getPath());
        media.setCompressed(true);
        media.setCompressPath(picture.getPath());
        media.setMimeType("image/png");
        shadowOf(person).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The avatar is uploaded and saved asynchronously. A stored path starting with "/uploads/"
        // marks that the save has finished.
        await(() -> UserManager.getUser().getHead_portrait().startsWith("/uploads/"));
        String url = UserManager.getUser().getHead_portrait();
        assertEquals(url, serverUser(id).get("head_portrait").getAsString());
        shows(person.findViewById(R.id.img_avatar));

        click(person, R.id.ly_nickname);
        Intent toName = nextScreen(person);
        NotifyNameActivity name = open(NotifyNameActivity.class, toName);
        type(name, R.id.ed_name, "李妈妈");
        click(name, R.id.btn_menu);
        // Delivering the name screen's result is what makes the person screen show the new
        // nickname.
        returnTo(person, toName, name);
        assertEquals("李妈妈", text(person, R.id.tv_nickname));
        assertEquals("李妈妈", serverUser(id).get("name").getAsString());

        click(person, R.id.ly_phone);
        Intent toCheck = nextScreen(person);
        NotifyPhoneCheckActivity check = open(NotifyPhoneCheckActivity.class, toCheck);
        // The code goes to the current phone first. The new number then needs its own code on the
        // next screen.
        type(check, R.id.ed_code, sendCode(check, R.id.btn_msg_code, "13600136000"));
        click(check, R.id.btn_menu);
        Intent toSet = nextScreen(check);
        NotifyPhoneSetActivity set = open(NotifyPhoneSetActivity.class, toSet);
        type(set, R.id.ed_phone, "13600136001");
        type(set, R.id.ed_code, sendCode(set, R.id.btn_msg_code, "13600136001"));
        click(set, R.id.btn_menu);
        // Results are handed back innermost first: the set screen to the check screen, then the
        // check screen to the person screen.
        returnTo(check, toSet, set);
        returnTo(person, toCheck, check);
        assertEquals("13600136001", text(person, R.id.tv_phone));
        assertEquals("13600136001", serverUser(id).get("phone").getAsString());

        person.onBackPressed();
        // Leaving the person screen with back hands its result to the main screen, which must then
        // show the new name and the uploaded avatar.
        returnTo(main, toPerson, person);
        assertEquals("李妈妈", text(main, R.id.tvName));
        shows(main.findViewById(R.id.imgAvatar));
    }

    @Test
    public void changingThePasswordNeedsTheCodeOfTheUsersPhone() {
        addUser("13500135000");
        mineTab("13500135000");
        // The password screen is opened directly, not through the tab's link. The link itself is
        // covered in the first test.
        NotifyPwdActivity pwd = open(NotifyPwdActivity.class);
        type(pwd, R.id.ed_phone, "13500135000");
        type(pwd, R.id.ed_code, sendCode(pwd, R.id.btn_msg_code, "13500135000"));
        click(pwd, R.id.btn_submit);
        Intent toSet = nextScreen(pwd);
        NotifyPwdSetActivity set = open(NotifyPwdSetActivity.class, toSet);
        type(set, R.id.ed_pwd, "newpw1");
        type(set, R.id.ed_pwd_agin, "newpw1");
        click(set, R.id.btn_menu);
        returnTo(pwd, toSet, set);
        assertEquals(set.getString(R.string.reset_success), ShadowToast.getTextOfLatestToast());
        // After the set screen's result comes back, the success toast has shown and the first
        // password screen has finished too.
        assertTrue(pwd.isFinishing());
        // The stored user is cleared so that the second login stands on its own, using only the
        // new password.
        UserManager.saveUser(null);
        login("13500135000", "newpw1");
    }

    @Test
    public void purchaseRecordsSavesAndAboutUsShowTheirContent() {
        login();
        BuyRecordActivity records = open(BuyRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() == 1);
        assertEquals("包学期服务", ((TextView) list.getChildAt(0).findViewById(R.id.tvType)).getText().toString());
        // The price is shown with a currency sign and two decimals.
        assertEquals("￥150.00", ((TextView) list.getChildAt(0).findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("202509010930000001", ((TextView) list.getChildAt(0).findViewById(R.id.tvOrderNum)).getText().toString());

        MineSaveActivity saves = open(MineSaveActivity.class);
        RecyclerView grid = saves.findViewById(R.id.recycler_view);
        await(() -> grid.getChildCount() == 2);
        // Index 1 is the second of the two saved items.
        assertEquals("彩虹色的花", ((TextView) grid.getChildAt(1).findViewById(R.id.textTitle)).getText().toString());

        AboutUsActivity about = open(AboutUsActivity.class);
        // The version label fills the `version_name` string with "1.0.0".
        assertEquals(about.getString(R.string.version_name, "1.0.0"), text(about, R.id.tv_version));
    }
}
