/*
 * Connects NotifyPhoneSetActivity's annotated view fields to views in the given root and sends
 * clicks on the back, menu and code buttons to its onViewClicked. Each lookup in the constructor
 * requires the view to exist with the expected type, and otherwise binding stops with an
 * exception. unbind clears all fields and removes the three listeners, and it may run only once.
 */
package com.ellevio.kindergarten.parent.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class NotifyPhoneSetActivity_ViewBinding implements Unbinder {

    /**
     * Cleared to null by unbind, which marks the bindings as released.
     */
    private NotifyPhoneSetActivity target;
    /**
     * These references let unbind detach the listeners even after the target's button fields have
     * been nulled.
     */
    private View btnBackView;
    private View btnMenuView;
    private View btnMsgCodeView;

    @UiThread
    public NotifyPhoneSetActivity_ViewBinding(NotifyPhoneSetActivity target, View view) {
        this.target = target;

        target.compatToolbar = Utils.findRequiredViewAsType(view, R.id.compat_toolbar, "field 'compatToolbar'", CompatToolbar.class);
        target.imgBack = Utils.findRequiredViewAsType(view, R.id.img_back, "field 'imgBack'", ImageView.class);

        // The description names both the field and the click method, so the error for a missing
        // view says what needed it.
        View btnBack = Utils.findRequiredView(view, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(btnBack, R.id.btn_back, "field 'btnBack'", FrameLayout.class);
        btnBackView = btnBack;
        // Debouncing drops a quick second tap, so onViewClicked runs once per deliberate click.
        btnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);

        View btnMenu = Utils.findRequiredView(view, R.id.btn_menu, "field 'btnMenu' and method 'onViewClicked'");
        target.btnMenu = Utils.castView(btnMenu, R.id.btn_menu, "field 'btnMenu'", TextView.class);
        btnMenuView = btnMenu;
        btnMenu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.rlTop = Utils.findRequiredViewAsType(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.edPhone = Utils.findRequiredViewAsType(view, R.id.ed_phone, "field 'edPhone'", EditText.class);

        // Binding the code button this way gives it both a typed field and a click route into
        // onViewClicked.
        View btnMsgCode = Utils.findRequiredView(view, R.id.btn_msg_code, "field 'btnMsgCode' and method 'onViewClicked'");
        target.btnMsgCode = Utils.castView(btnMsgCode, R.id.btn_msg_code, "field 'btnMsgCode'", Button.class);
        btnMsgCodeView = btnMsgCode;
        btnMsgCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // edCode is only a field, because the activity reads its text on save.
        target.edCode = Utils.findRequiredViewAsType(view, R.id.ed_code, "field 'edCode'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy allows the field to be cleared at once while the target's fields are
        // still reset below.
        NotifyPhoneSetActivity target = this.target;
        // A repeated call throws here instead of dereferencing view references that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.compatToolbar = null;
        target.imgBack = null;
        target.btnBack = null;
        target.tvTitle = null;
        target.btnMenu = null;
        target.rlTop = null;
        target.edPhone = null;
        target.btnMsgCode = null;
        target.edCode = null;

        // Detaching each listener drops its reference to the activity before the view reference
        // itself is released.
        btnBackView.setOnClickListener(null);
        btnBackView = null;

        btnMenuView.setOnClickListener(null);
        btnMenuView = null;

        btnMsgCodeView.setOnClickListener(null);
        btnMsgCodeView = null;
    }
}
