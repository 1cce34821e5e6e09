/*
 * Drives the login, code-login, registration, password-reset and token-expiry screens against the
 * inherited `server`, whose JSON `state` holds the accounts and whose SMS log supplies the codes
 * the screens send. Each test opens a screen, types into its fields, taps a button and then checks
 * two things: the intent the screen started, and what `UserManager` or the server state now holds.
 * The static helpers `addUser`, `sendCode`, `assertOpens` and `toast` are public so other test
 * classes can import them. Tests that change an account add a fresh one, so the preset account
 * keeps its password for the other tests.
 */
package com.ellevio.kindergarten.parent.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.annotation.IdRes;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.ServerTest;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.LoginModel;
import com.ellevio.kindergarten.parent.ui.MainActivity;
import com.ellevio.kindergarten.parent.ui.login.activity.ForgetPwdActivity;
import com.ellevio.kindergarten.parent.ui.login.activity.LoginCodeActivity;
import com.ellevio.kindergarten.parent.ui.login.activity.LoginPwdActivity;
import com.ellevio.kindergarten.parent.ui.login.activity.RegisterActivity;
import com.ellevio.kindergarten.parent.ui.mine.viewmodel.MineInfoViewModel;
import com.ellevio.kindergarten.parent.ui.webview.UniversalWebViewActivity;
import com.ellevio.kindergarten.parent.util.UserManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Objects;

public class AccountTest extends ServerTest {

    /** Adds an account (password abc123) to the stand-in, for tests that change one. */
    public static int addUser(String phone) {
        JsonObject user = new JsonObject();
        // The id is 100 plus the current number of users, read before the add. With three users
        // already present, the new account gets id 103, and a second call then gets 104.
        int id = 100 + server.state.getAsJsonArray("users").size();
        user.addProperty("id", id);
        user.addProperty("phone", phone);
        user.addProperty("password", "abc123");
        user.addProperty("name", "新用户");
        user.addProperty("head_portrait", "");
        user.addProperty("status", -1);
        server.state.getAsJsonArray("users").add(user);
        return id;
    }

    /** Taps the send-code button and returns the code the SMS brings. */
    public static String sendCode(Activity screen, @IdRes int button, String phone) {
        // The last code for this phone is read before the tap so the wait can tell a fresh SMS
        // from an older one to the same number. Without it, a repeat send would return the stale
        // code at once. `before` may be null when no code was sent yet; `equals` is called on the
        // new value, so a null `before` is fine.
        String before = server.lastSmsCode(phone);
        click(screen, button);
        await(() -> server.lastSmsCode(phone) != null && !server.lastSmsCode(phone).equals(before));
        return server.lastSmsCode(phone);
    }

    public static void assertOpens(Class<?> screen, Intent intent) {
        // Only the class name of the explicit component is compared. An intent with no component
        // makes `getComponent()` return null, and this line then throws rather than failing the
        // assertion.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The toast that shows once the reply has arrived. */
    public static String toast(String expected) {
        // Waits until the latest toast equals `expected`, so an earlier or different toast does
        // not end the wait. The returned text therefore always equals `expected` when `await`
        // returns.
        await(() -> Objects.equals(expected, ShadowToast.getTextOfLatestToast()));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void passwordLoginStoresTheUserAndOpensTheMainScreen() {
        // Each link is followed by its own `nextScreen` check before the next click, so every
        // started intent is paired with the link that produced it.
        LoginPwdActivity screen = open(LoginPwdActivity.class);
        click(screen, R.id.tv_register);
        assertOpens(RegisterActivity.class, nextScreen(screen));
        click(screen, R.id.tv_forget_pwd);
        assertOpens(ForgetPwdActivity.class, nextScreen(screen));
        click(screen, R.id.tv_msg_login);
        assertOpens(LoginCodeActivity.class, nextScreen(screen));

        type(screen, R.id.ed_phone, "13800138000");
        type(screen, R.id.ed_pwd, "abc123");
        click(screen, R.id.btn_submit);
        assertOpens(MainActivity.class, nextScreen(screen));
        // The name comes from the preset account in the server state, which shows the user object
        // returned by the login was stored.
        assertEquals("王妈妈", UserManager.getUser().getName());
        assertFalse(UserManager.getString("access_token", "").isEmpty());
    }

    @Test
    public void codeLoginRunsTheCountdownAndLogsIn() {
        LoginCodeActivity screen = open(LoginCodeActivity.class);
        type(screen, R.id.ed_phone, "13800138000");
        String code = sendCode(screen, R.id.btn_msg_code, "13800138000");
        Button send = screen.findViewById(R.id.btn_msg_code);
        // Right after the send, the button is disabled and labelled with the full 60-second
        // countdown.
        assertFalse(send.isEnabled());
        assertEquals(screen.getString(R.string.send_code_countdown, 60), send.getText().toString());
        // Advancing the main looper by 61 seconds runs the whole 60-second countdown plus one
        // tick, after which the button must be usable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());

        type(screen, R.id.ed_code, code);
        click(screen, R.id.btn_submit);
        assertOpens(MainActivity.class, nextScreen(screen));
        assertEquals("13800138000", UserManager.getUser().getPhone());
    }

    @Test
    public void registeringKeepsTheNewAccountAndGoesBackToLogin() {
        RegisterActivity screen = open(RegisterActivity.class);
        click(screen, R.id.tv_agreement);
        Intent agreement = nextScreen(screen);
        assertOpens(UniversalWebViewActivity.class, agreement);
        assertEquals("https://www.parent-portal.example/view/userAgreement.html", agreement.getStringExtra("url"));

        type(screen, R.id.ed_phone, "13900139000");
        type(screen, R.id.ed_code, sendCode(screen, R.id.btn_msg_code, "13900139000"));
        type(screen, R.id.ed_pwd, "new123");
        type(screen, R.id.ed_pwd_agin, "new123");
        click(screen, R.id.tv_agreement_click);
        click(screen, R.id.btn_submit);
        // Registration ends by finishing the screen with result code 1000. Logging in with the new
        // password afterwards proves the server kept the account.
        await(screen::isFinishing);
        assertEquals(1000, shadowOf(screen).getResultCode());
        login("13900139000", "new123");
        assertEquals("13900139000", UserManager.getUser().getPhone());
    }

    @Test
    public void aForgottenPasswordIsReplacedOnceTheCodeIsChecked() {
        // A separate account is reset here so the preset account's `abc123` password stays valid
        // for the other tests.
        addUser("13700137000");
        ForgetPwdActivity screen = open(ForgetPwdActivity.class);
        type(screen, R.id.ed_phone, "13700137000");
        type(screen, R.id.ed_code, sendCode(screen, R.id.btn_msg_code, "13700137000"));
        type(screen, R.id.ed_pwd, "fresh1");
        type(screen, R.id.ed_pwd_agin, "fresh1");
        click(screen, R.id.btn_submit);
        await(screen::isFinishing);
        // The success toast is read only after the screen is finishing, so it is the last toast
        // the reset produced.
        assertEquals(screen.getString(R.string.reset_success), ShadowToast.getTextOfLatestToast());

        LoginPwdActivity login = open(LoginPwdActivity.class);
        type(login, R.id.ed_phone, "13700137000");
        type(login, R.id.ed_pwd, "abc123");
        click(login, R.id.btn_submit);
        // The old password must now be refused, and the `login` call on the next line must succeed
        // with the new one.
        toast("手机号或密码错误");
        login("13700137000", "fresh1");
    }

    @Test
    public void theFormsCheckTheirInputBeforeSending() {
        RegisterActivity screen = open(RegisterActivity.class);
        // Each row gives phone, code, password and repeat in field order, followed by the expected
        // message. Each row fixes the previous row's fault, so each expects the next check in the
        // form's order: an empty phone, a ten-digit phone, a missing code, a three-character
        // password, unequal passwords, and finally the unticked agreement.
        Object[][] cases = {
                {"", "", "", "", R.string.hint_phone},
                {"1380013800", "", "", "", R.string.error_phone_pattern},
                {"13900139001", "", "", "", R.string.hint_code},
                {"13900139001", "123456", "abc", "abc", R.string.error_pwd_pattern},
                {"13900139001", "123456", "abc123", "abc124", R.string.error_pwd_unequal},
                {"13900139001", "123456", "abc123", "abc123", R.string.error_agreement}};
        for (Object[] c : cases) {
            // All four fields are retyped on every case, empty strings included, so text from the
            // previous case cannot carry over.
            int[] fields = {R.id.ed_phone, R.id.ed_code, R.id.ed_pwd, R.id.ed_pwd_agin};
            for (int i = 0; i < fields.length; i++) {
                type(screen, fields[i], (String) c[i]);
            }
            click(screen, R.id.btn_submit);
            assertEquals(screen.getString((Integer) c[4]), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void theServerRefusesAWrongPasswordOrCode() {
        LoginPwdActivity screen = open(LoginPwdActivity.class);
        type(screen, R.id.ed_phone, "13800138000");
        type(screen, R.id.ed_pwd, "wrong1");
        click(screen, R.id.btn_submit);
        toast("手机号或密码错误");

        LoginCodeActivity codeLogin = open(LoginCodeActivity.class);
        type(codeLogin, R.id.ed_phone, "13800138000");
        type(codeLogin, R.id.ed_code, "000000");
        click(codeLogin, R.id.btn_submit);
        toast("验证码错误");
        // After both refusals no user may have been stored.
        assertNull(UserManager.getUser());
    }

    @Test
    public void aRequestWithoutAValidTokenLogsOut() {
        login();
        // Replaces the stored token so the next request carries one the server rejects.
        UserManager.putString("access_token", "expired");
        BaseModel<LoginModel> reply = call(o -> new MineInfoViewModel().loadUserInfo(o));
        assertEquals(401, reply.getCode());
        // The user is cleared asynchronously after the 401 reply. The login screen is started from
        // the application rather than from a screen, so it is read from the application's queue of
        // started activities.
        await(() -> UserManager.getUser() == null);
        assertOpens(LoginPwdActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
