/*
 * Binds the web screen's image, title bar, buttons and WebView to the activity's fields by id, and
 * routes both button clicks to onViewClicked(View), which tells them apart by id. Both clicked
 * views are kept so unbind can remove their listeners. unbind can succeed once; it clears target
 * and every bound field.
 */
package com.ellevio.kindergarten.parent.ui.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellevio.kindergarten.parent.R;

public class UniversalWebViewActivity_ViewBinding implements Unbinder {
    private UniversalWebViewActivity target;

    /**
     * btnBackView and btnMenuView are kept separate from target's fields so the listeners can
     * still be removed after those fields are nulled.
     */
    private View btnBackView;
    private View btnMenuView;

    @UiThread
    public UniversalWebViewActivity_ViewBinding(final UniversalWebViewActivity target, View source) {
        this.target = target;

        View view;
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", FrameLayout.class);
        btnBackView = view;
        // The clicked view is passed on, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_menu, "field 'btnMenu' and method 'onViewClicked'");
        target.btnMenu = Utils.castView(view, R.id.btn_menu, "field 'btnMenu'", TextView.class);
        btnMenuView = view;
        // A separate listener instance that calls the same method, so the view's id decides the
        // branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        // The id is web_View with a capital V, and the layout must use that exact id or the lookup
        // throws.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_View, "field 'webView'", WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UniversalWebViewActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgBack = null;
        target.btnBack = null;
        target.tvTitle = null;
        target.btnMenu = null;
        target.rlTop = null;
        target.webView = null;

        // Listeners are removed last through the saved views, since target's fields are already
        // null at this point.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnMenuView.setOnClickListener(null);
        btnMenuView = null;
    }
}
