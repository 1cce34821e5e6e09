/*
 * Binds the courseware screen's toolbar, header, refresh layout and expandable list into the
 * activity's fields, and sends only the back button to onViewClicked(View). unbind may run once;
 * it nulls the nine fields and detaches that single listener.
 */
package com.ellevio.kindergarten.parent.ui.classes.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

public class ClassesCoursewareActivity_ViewBinding implements Unbinder {
    private ClassesCoursewareActivity target;

    /**
     * The only clickable view, held here so unbind can remove its listener.
     */
    private View viewBtnBack;

    @UiThread
    public ClassesCoursewareActivity_ViewBinding(final ClassesCoursewareActivity target, View source) {
        this.target = target;

        View view;
        target.compatToolbar = Utils.findRequiredViewAsType(source, R.id.compat_toolbar, "field 'compatToolbar'", CompatToolbar.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        // Fetched as a plain View first, so the same instance can be cast into btnBack and kept in
        // viewBtnBack.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", FrameLayout.class);
        viewBtnBack = view;
        // The debouncing listener forwards each click to the activity, which finishes when it sees
        // the back button's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Bound as a field only. No listener is attached to the menu button on this screen.
        target.btnMenu = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'btnMenu'", TextView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.lyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'lyContent'", LinearLayout.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassesCoursewareActivity target = this.target;
        // this.target is null after the first unbind, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.compatToolbar = null;
        target.imgBack = null;
        target.btnBack = null;
        target.tvTitle = null;
        target.btnMenu = null;
        target.rlTop = null;
        target.smartRefreshLayout = null;
        target.lyContent = null;
        target.expandableListView = null;

        // Detaching the listener keeps a late tap from calling onViewClicked on the unbound
        // activity.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
