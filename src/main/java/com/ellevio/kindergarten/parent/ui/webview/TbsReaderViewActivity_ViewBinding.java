/*
 * Binds the reader screen's views to the activity's fields and wires the back button, then undoes
 * it all on unbind. The constructor looks up each view by id in source, failing when a required
 * one is missing or of the wrong type, and keeps the back button so unbind can remove its
 * listener. unbind can succeed once: it clears target first, then nulls every field it set.
 */
package com.ellevio.kindergarten.parent.ui.webview;

import android.view.View;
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
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

public class TbsReaderViewActivity_ViewBinding implements Unbinder {
    private TbsReaderViewActivity target;

    /**
     * Held so that unbind can detach the click listener after target's fields are nulled.
     */
    private View btnBackView;

    @UiThread
    public TbsReaderViewActivity_ViewBinding(final TbsReaderViewActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field, so a missing or mistyped view is reported by
        // that name.
        target.tbsView = Utils.findRequiredViewAsType(source, R.id.tbs_view, "field 'tbsView'", FrameLayout.class);
        target.compatToolbar = Utils.findRequiredViewAsType(source, R.id.compat_toolbar, "field 'compatToolbar'", CompatToolbar.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        // The description names both the field and the click method, because this one view serves
        // both.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", FrameLayout.class);
        btnBackView = view;
        // DebouncingOnClickListener ignores a click that follows another before the main thread
        // runs again, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnMenu = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'btnMenu'", TextView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TbsReaderViewActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields, so the binding counts as cleared from this point on.
        this.target = null;

        target.tbsView = null;
        target.compatToolbar = null;
        target.imgBack = null;
        target.btnBack = null;
        target.tvTitle = null;
        target.btnMenu = null;
        target.rlTop = null;

        // Removing the listener drops the reference to the activity that the anonymous listener
        // holds through the view.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
