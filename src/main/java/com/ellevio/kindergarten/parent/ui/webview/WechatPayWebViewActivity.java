/*
 * Shows a titled web payment page, hands WeChat pay links to the WeChat app, then asks the server
 * whether the order was paid. go() passes the title and url as extras, and initViews reads them
 * before it loads the page. The page reports its order number through the JavaScript bridge into
 * the static order_num. When the WeChat app returns with request code 1000, a dialog leads to
 * checkPayStatus, which sends that number through WebViewModel. A confirmed payment sets result
 * code 1000 and closes the screen.
 */
package com.ellevio.kindergarten.parent.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.NormalModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.ui.webview.viewmodel.WebViewModel;
import com.ellevio.kindergarten.parent.util.AppManager;
import com.ellevio.kindergarten.parent.util.LogUtil;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.ellevio.kindergarten.parent.widget.CommonDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class WechatPayWebViewActivity extends BaseActivity {
    @BindView(R.id.btnBack)
    FrameLayout btnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnMenu)
    TextView btnMenu;
    @BindView(R.id.webView)
    WebView webView;

    private String url;
    private String title;

    private WebViewModel viewModel;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;

    /**
     * The extra keys "title" and "url" must match the keys initViews reads back.
     */
    public static void go(String title,String url, Context context){
        Intent intent = new Intent(context, WechatPayWebViewActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    /**
     * Because it is static, every instance of this screen shares it. It keeps the last number the
     * page reported until the next payResult call, and checkPayStatus reads it.
     */
    public static String order_num = "";

    public class PayJsBridge {
        @JavascriptInterface
        public void payResult(String order_num){
            WechatPayWebViewActivity.order_num = order_num;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wechat_pay_webview;
    }

    @Override
    protected void initViews() {
        viewModel = getViewModel(WebViewModel.class);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

        tvTitle.setText(title);

        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        // Both external directories return null when shared storage is unavailable, so each falls
        // back to the app-internal directory.
        File cacheDir = getExternalCacheDir();
        File filesDir = getExternalFilesDir(null);
        if (cacheDir == null) {
            cacheDir = getCacheDir();
        }
        if (filesDir == null) {
            filesDir = getFilesDir();
        }
        //配置数据库的存放位置
        webSettings.setDatabasePath(filesDir.getAbsolutePath());
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(filesDir.getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);

        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setBuiltInZoomControls(false);//关闭内置缩放控件
        webSettings.setDisplayZoomControls(true);
        webSettings.setBlockNetworkImage(false);

        webSettings.setLoadsImagesAutomatically(true);//是否自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置字体编码
        // Needed so the page can run script and call the "android" bridge.
        webSettings.setJavaScriptEnabled(true);//支持JavaScript

        //webView的缓存机制
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //js 交互回调
        webView.addJavascriptInterface(new PayJsBridge(), "android");

        webView.setWebViewClient(new PayWebViewClient());
        webView.setWebChromeClient(new ProgressWebChromeClient());
        // Only this first load goes straight to the WebView without the Referer header that
        // PayWebViewClient adds to later navigations.
        webView.loadUrl(url);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code used when WeChat is launched from shouldOverrideUrlLoading. The
        // result code and data from WeChat are ignored, and the user is asked instead.
        if (requestCode == 1000){
            CommonDialog dialog = new CommonDialog(Objects.requireNonNull(getContext()));
            dialog.builder();
            dialog.setMessage("是否已完成支付？");
            // Both answers run the same server query, so the reply only dismisses the dialog and
            // the server status decides the outcome.
            dialog.setPositiveButton("是", v -> checkPayStatus());
            dialog.setNegativeButton("否", v -> checkPayStatus());
            dialog.show();
        }

    }

    private void checkPayStatus() {
        viewModel.queryPayStatus(order_num, new ResponseObserver<BaseModel<NormalModel>>(getDisposableList()) {
            @Override
            public void onNext(BaseModel<NormalModel> model) {
                // Code 0 marks a successful reply, and only then is data read. Status 1 means
                // paid: result code 1000 goes back to the screen that started this one, then this
                // screen closes. Any other status shows a failure toast and keeps the screen open,
                // so the user can retry.
                if(model.getCode() == 0){
                    if (model.getData().getStatus() == 1){
                        ToastUtils.show("支付成功");
                        setResult(1000);
                        finish();
                    }else{
                        ToastUtils.show("支付失败");
                    }
                }else {
                    ToastUtils.showError(model.getMsg());
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back key walks the WebView history first and leaves the screen only when there is no
        // earlier page.
        if(webView.canGoBack()){
            webView.goBack();
        }else{
            super.onBackPressed();
        }
    }

    private class PayWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling rejects the certificate error, so that page load stops instead of
            // continuing.
            handler.cancel();

        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.debug("KindergartenPLog","url:" + url);
            if (url.startsWith("weixin://wap/pay")) {
                if (AppManager.isWechatInstalled(getContext())){
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivityForResult(intent,1000);
                }else {
                    ToastUtils.show("请先安装微信客户端");
                }
            }else{
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", getString(R.string.server_url));
                view.loadUrl(url, extraHeaders);
            }

            return true;
        }
    }

    /**
     * onProgressChanged is empty, so progress updates arrive but nothing is shown.
     */
    private class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity lifecycle so the WebView resumes its own processing, mirrored by
        // onPause below.
        webView.onResume();

    }

    /**
     * activity销毁时释放WebView
     */
    @Override
    protected void onDestroy() {
        // The field is checked because bindings may already be cleared. The WebView is destroyed
        // before the activity finishes its own teardown.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @OnClick({R.id.btnBack, R.id.btnMenu})
    public void onViewClicked(View view) {
        // btnMenu clicks are routed here too but match no branch, so they do nothing.
        if (view.getId() == R.id.btnBack){
            if(webView.canGoBack()){
                webView.goBack();
            }else{
                finish();
            }
        }
    }
}
