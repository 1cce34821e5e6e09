/*
 * Displays a url passed through go in a WebView under a title bar. initViews reads title and url
 * from the intent, configures the WebView settings and loads the url. Back presses and the back
 * button step through the WebView history before the screen closes, and the WebView is paused,
 * resumed and destroyed along with the activity. A WebViewClient keeps every link inside this
 * view.
 */
package com.ellevio.kindergarten.parent.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;

import java.io.File;

public class UniversalWebViewActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    FrameLayout btnBack;
    @BindView(R.id.btn_menu)
    TextView btnMenu;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_View)
    WebView webView;

    private String title;
    private String url;

    /**
     * Puts title and url into the extras under the same keys that initViews reads.
     */
    public static void go(String title, String url, Context context) {
        Intent intent = new Intent(context, UniversalWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);


        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);

        // External app folders can be unavailable and come back null, so the internal cache and
        // files folders are used in their place.
        File cacheDir = this.getExternalCacheDir();
        File filesDir = this.getExternalFilesDir(null);
        if (cacheDir == null) {
            cacheDir = this.getCacheDir();
        }
        if (filesDir == null) {
            filesDir = this.getFilesDir();
        }

        // webview 缓存
        webSettings.setDatabasePath(filesDir.getAbsolutePath());
        webSettings.setGeolocationEnabled(true);

        webSettings.setGeolocationDatabasePath(filesDir.getAbsolutePath());

        webSettings.setAllowFileAccess(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);//file 页面不可跨域请求
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        // 是否支持缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(true);

        webSettings.setBlockNetworkImage(false);
        //加载网络图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        // Each load goes to the network instead of using cached responses.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Set before loadUrl, so the first page's links also pass through UrlLoadingClient.
        webView.setWebViewClient(new UrlLoadingClient());
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Each back press undoes one page of WebView history, and the activity handles the press
        // only when none is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy before the views were bound, and the WebView is
        // destroyed before super.onDestroy runs.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView's extra processing while the activity is in the background, and
        // onResume restarts it.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_universal_webview;
    }

    @OnClick({R.id.btn_back, R.id.btn_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Same rule as onBackPressed: go back in the page history when possible, otherwise
            // finish.
            case R.id.btn_back:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.btn_menu:
                // The menu button is bound, but a click on it does nothing.
                break;
        }
    }

    // 加载url的WebViewClient
    private class UrlLoadingClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Loading the url in the same view and returning true keeps each link inside this
            // WebView instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }


    }
}
