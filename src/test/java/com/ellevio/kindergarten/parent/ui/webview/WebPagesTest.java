/*
 * Checks the web screens: the membership payment page with its JavaScript bridge and payment-app
 * hand-off, and the agreement and exercise pages with their back handling. Robolectric's WebView
 * neither fetches pages nor runs scripts. The tests therefore call the `WebViewClient` and the
 * bridge themselves, and `fetch` reads from the server the page the WebView would load. The
 * payment test goes on to show the membership's effect on the purchase records and on the class
 * info screen.
 */
package com.ellevio.kindergarten.parent.ui.webview;

import static com.ellevio.kindergarten.parent.ui.login.AccountTest.assertOpens;
import static com.ellevio.kindergarten.parent.ui.login.AccountTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.ServerTest;
import com.ellevio.kindergarten.parent.ui.MainActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.ClassesInfoActivity;
import com.ellevio.kindergarten.parent.ui.login.activity.RegisterActivity;
import com.ellevio.kindergarten.parent.ui.mine.activity.BuyRecordActivity;
import com.ellevio.kindergarten.parent.util.UserManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebPagesTest extends ServerTest {

    /** The page at the address, as the WebView would get it from the stand-in. */
    private static String fetch(String url) throws Exception {
        // Opens the address with a plain URL connection, reads every byte as UTF-8 and closes the
        // stream through try-with-resources.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Answers the return prompt ("是否已完成支付？") with yes. */
    private static void paid() {
        TextView prompt = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message);
        // The prompt text is checked before confirming, so confirming a different dialog fails the
        // test instead of passing quietly.
        assertEquals("是否已完成支付？", prompt.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
    }

    @Test
    public void theMembershipPageKeepsTheOrderAndTheBillingServiceDecidesThePayment() throws Exception {
        login();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tv_btn_book_vip);
        Intent toPay = nextScreen(main);
        // The expected address is `server_url`, then the VIP path, then the stored token as the
        // "authorization" parameter.
        String url = main.getString(R.string.server_url) + "/v1/parent/Pay/toBecomeVip?authorization=" + UserManager.getString("access_token", "");
        assertEquals(url, toPay.getStringExtra("url"));
        WechatPayWebViewActivity pay = open(WechatPayWebViewActivity.class, toPay);
        WebView web = pay.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(fetch(url).contains("包学期服务"));

        // the user picks a plan: the stand-in creates the order and the page hands its number to the bridge
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url + "&vip_type=1");
        // The client loads the plan address itself, so the last loaded URL becomes the address
        // with `vip_type=1` appended.
        assertEquals(url + "&vip_type=1", shadowOf(web).getLastLoadedUrl());
        // The order number is taken from the page's call `android.payResult("<digits>")`. Because
        // no script runs, the test invokes the bridge with that number itself.
        Matcher call = Pattern.compile("android\\.payResult\\(\"(\\d+)\"\\)").matcher(fetch(url + "&vip_type=1"));
        assertTrue(call.find());
        ((WechatPayWebViewActivity.PayJsBridge) shadowOf(web).getJavascriptInterface("android")).payResult(call.group(1));
        // The bridge stores the order number in the static `order_num`, which the later payment
        // check relies on.
        assertEquals(call.group(1), WechatPayWebViewActivity.order_num);

        String weixin = "weixin://wap/pay?order_num=" + call.group(1);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, weixin);
        // Before the payment app's package is installed, the payment address only produces this
        // toast.
        assertEquals("请先安装微信客户端", toast("请先安装微信客户端"));

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Once the package is installed, the same address starts an activity whose data is that
        // address.
        shadowOf(pay.getPackageManager()).installPackage(wechat);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, weixin);
        Intent handOff = nextScreen(pay);
        assertEquals(weixin, handOff.getDataString());
        // Returning from the hand-off brings up the "payment complete?" prompt. The order is still
        // unpaid, so the failure toast shows and the screen stays open.
        shadowOf(pay).receiveResult(handOff, Activity.RESULT_OK, null);
        paid();
        toast("支付失败");
        assertFalse(pay.isFinishing());

        // Once the order is marked paid, the same return leads to the success toast and the screen
        // finishes. The purchase records then grow from one entry to two.
        server.markPaid(call.group(1));
        shadowOf(pay).receiveResult(handOff, Activity.RESULT_OK, null);
        paid();
        toast("支付成功");
        assertTrue(pay.isFinishing());
        RecyclerView records = open(BuyRecordActivity.class).findViewById(R.id.recycler_view);
        await(() -> records.getChildCount() == 2);

        // class info, opened from the class tab, shows the end date of the membership just paid
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MainActivity again = open(MainActivity.class);
        await(() -> "大一班".equals(((TextView) again.findViewById(R.id.tv_classes)).getText().toString()));
        click(again, R.id.tv_classes);
        ClassesInfoActivity info = open(ClassesInfoActivity.class, nextScreen(again));
        // The membership just paid is expected to end one month from today.
        assertEquals(LocalDate.now().plusMonths(1).toString(), ((TextView) info.findViewById(R.id.tv_classes_time)).getText().toString());
    }

    @Test
    public void theAgreementAndBookPagesLoadTheirAddressesAndBackWalksTheirHistoryFirst() {
        RegisterActivity register = open(RegisterActivity.class);
        click(register, R.id.tv_agreement);
        UniversalWebViewActivity agreement = open(UniversalWebViewActivity.class, nextScreen(register));
        assertEquals(agreement.getString(R.string.login_agreement), ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        WebView web = agreement.findViewById(R.id.web_View);
        String address = "https://www.parent-portal.example/view/userAgreement.html";
        assertEquals(address, shadowOf(web).getLastLoadedUrl());
        // Two history entries let the first back press call `goBack` once and keep the screen
        // open. The second back press then finishes it.
        shadowOf(web).pushEntryToHistory(address);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, address + "#privacy");
        assertEquals(address + "#privacy", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(address + "#privacy");
        agreement.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(agreement.isFinishing());
        agreement.onBackPressed();
        assertTrue(agreement.isFinishing());

        login();
        MainActivity main = open(MainActivity.class);
        // The last two arguments appear in the address as `child_id=1` and `exercise_id=2`,
        // followed by the stored token.
        WebViewActivity.goExpansion(main, "/files/exercise.html", 1, 2);
        Intent toPage = nextScreen(main);
        assertOpens(WebViewActivity.class, toPage);
        WebViewActivity page = open(WebViewActivity.class, toPage);
        WebView pageView = page.findViewById(R.id.webView);
        assertEquals(page.getString(R.string.server_url) + "/files/exercise.html?child_id=1&exercise_id=2&authorization="
                + UserManager.getString("access_token", ""), shadowOf(pageView).getLastLoadedUrl());
        shadowOf(pageView).pushEntryToHistory("a");
        shadowOf(pageView).pushEntryToHistory("b");
        // The on-screen back button follows the same rule as the agreement page: with history it
        // calls `goBack` once, and the next press finishes the screen.
        click(page, R.id.tv_btn_back);
        assertEquals(1, shadowOf(pageView).getGoBackInvocations());
        click(page, R.id.tv_btn_back);
        assertTrue(page.isFinishing());
    }
}
