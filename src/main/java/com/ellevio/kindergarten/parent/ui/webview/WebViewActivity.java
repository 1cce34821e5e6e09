/*
 * Opens a server page in a full-screen WebView. goBook and goExpansion put the path into the
 * intent, and for an exercise also the child and exercise ids. initViews turns those extras into
 * the url and loads it. Both the system back key and the on-screen back button step back through
 * the WebView's history before leaving, and the WebView is paused, resumed and destroyed along
 * with the activity.
 */
package com.ellevio.kindergarten.parent.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.util.UserManager;

/**
 * Shows a page of the server (server_url + path): a book, or an extension exercise. Back walks
 * the WebView history first.
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_btn_back)
    FrameLayout tvBtnBack;

    /**
     * Full address loaded at start, built once in initViews from server_url and the intent extras.
     */
    private String url;

    /**
     * 打开绘本页面
     *
     * @param path the page's path on the server
     */
    public static void goBook(Context context, String path) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    /**
     * 打开拓展练习页面：the page gets the child, the exercise and the access token as query
     * parameters (child_id, exercise_id, authorization).
     */
    public static void goExpansion(Context context, String path, int childId, int exerciseId) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("child_id", childId);
        intent.putExtra("exercise_id", exerciseId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initViews() {
        String path = getIntent().getStringExtra("path");
        // The path is appended exactly as given, with no separator added or removed.
        url = getString(R.string.server_url) + path;
        // Only goExpansion sets exercise_id, so a book never gets this query. For a path "ex?a=1"
        // the url ends "ex?a=1&child_id=5&exercise_id=7&authorization=" followed by the stored
        // token; a path without "?" gets "?" as the first separator. A missing child_id reads as 0
        // and a missing token as "".
        if (getIntent().hasExtra("exercise_id")) {
            url += (url.contains("?") ? "&" : "?")
                    + "child_id=" + getIntent().getIntExtra("child_id", 0)
                    + "&exercise_id=" + getIntent().getIntExtra("exercise_id", 0)
                    + "&authorization=" + UserManager.getString("access_token", "");
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Audio or video in the page may start without a tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSupportZoom(false);
        // Every load goes to the network, never to the WebView's cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Links open inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The url parameter here is the link being opened, not the field. Loading it and
                // returning true keeps it in this WebView, so it joins the history that back
                // walks.
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // The system back key goes back one page first; only on the first page does the default
        // behaviour close the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.tv_btn_back)
    public void onViewClicked(View view) {
        // The on-screen button follows the same rule but leaves with finish().
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes the activity's pause and resume on to the WebView, so it can pause what it can,
        // such as animations, while the activity is not in front.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed before super.onDestroy, while the activity is still live;
            // the null check covers a view that was never bound.
            webView.destroy();
        }
        super.onDestroy();
    }
}
