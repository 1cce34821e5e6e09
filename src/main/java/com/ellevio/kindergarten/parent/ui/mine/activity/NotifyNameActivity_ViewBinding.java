/*
 * Connects NotifyNameActivity's annotated view fields to views found in the given root and routes
 * clicks on the back and menu buttons to its onViewClicked. The constructor fills every field, and
 * a missing view or one of the wrong type ends binding with an exception. unbind reverses this by
 * nulling the fields and detaching both click listeners, and it may run only once.
 */
package com.ellevio.kindergarten.parent.ui.mine.activity;

import android.view.View;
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

public class NotifyNameActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private NotifyNameActivity target;
    /**
     * The clickable views are kept here so unbind can still remove their listeners after the
     * target's fields have been cleared.
     */
    private View btnBackView;
    private View btnMenuView;

    @UiThread
    public NotifyNameActivity_ViewBinding(NotifyNameActivity target, View view) {
        this.target = target;

        target.compatToolbar = Utils.findRequiredViewAsType(view, R.id.compat_toolbar, "field 'compatToolbar'", CompatToolbar.class);
        target.imgBack = Utils.findRequiredViewAsType(view, R.id.img_back, "field 'imgBack'", ImageView.class);

        // The description names both the field and the click method, so the error for a missing
        // view says what needed it.
        View btnBack = Utils.findRequiredView(view, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(btnBack, R.id.btn_back, "field 'btnBack'", FrameLayout.class);
        btnBackView = btnBack;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // on a button reaches onViewClicked once.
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
        target.edName = Utils.findRequiredViewAsType(view, R.id.ed_name, "field 'edName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field cleared first, so the rest of this method
        // works on the local copy.
        NotifyNameActivity target = this.target;
        // A second unbind fails here instead of reaching the listener views, which are null by
        // then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.compatToolbar = null;
        target.imgBack = null;
        target.btnBack = null;
        target.tvTitle = null;
        target.btnMenu = null;
        target.rlTop = null;
        target.edName = null;

        // Removing the listener releases the anonymous class, which holds a reference to the
        // activity.
        btnBackView.setOnClickListener(null);
        btnBackView = null;

        btnMenuView.setOnClickListener(null);
        btnMenuView = null;
    }
}
