/*
 * Binds WebViewActivity's WebView and back control by id and sends taps on that control to
 * onViewClicked(View). unbind can succeed once; it nulls both fields and removes the listener.
 */
package com.ellevio.kindergarten.parent.ui.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellevio.kindergarten.parent.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    /**
     * Kept so that unbind can remove the listener after the tvBtnBack field is nulled.
     */
    private View tvBtnBackView;

    @UiThread
    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_back, "field 'tvBtnBack' and method 'onViewClicked'");
        // castView throws if the view with id tv_btn_back is not a FrameLayout.
        target.tvBtnBack = Utils.castView(view, R.id.tv_btn_back, "field 'tvBtnBack'", FrameLayout.class);
        tvBtnBackView = view;
        // The debouncing listener passes the tapped view on, and a rapid second tap before the
        // main thread runs again is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) {
            // A second unbind finds target null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.webView = null;
        target.tvBtnBack = null;

        // The saved view lets the listener be removed even though the field has already been set
        // to null.
        tvBtnBackView.setOnClickListener(null);
        tvBtnBackView = null;
    }
}
