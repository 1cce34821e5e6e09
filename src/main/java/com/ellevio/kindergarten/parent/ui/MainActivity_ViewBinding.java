/*
 * Connects MainActivity's annotated fields and click handler to the views under a given root. The
 * constructor looks up each required view by id, casts it, stores it into the target's field and
 * gives four views debounced click listeners that forward to onViewClicked. It keeps its own
 * references to those four views so that unbind can detach their listeners after clearing the
 * target's fields. unbind may run only once.
 */
package com.ellevio.kindergarten.parent.ui;

import android.view.View;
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

import com.ellevio.kindergarten.parent.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private MainActivity target;

    /**
     * Kept apart from the target's fields because unbind nulls those first and still needs these
     * views to remove their listeners.
     */
    private View viewBook;
    private View viewClasses;
    private View viewMine;
    private View viewMsg;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not the given type; the
        // description string appears in that error.
        target.lyFramlayout = Utils.findRequiredViewAsType(source, R.id.ly_framlayout, "field 'lyFramlayout'", FrameLayout.class);
        // Lookup and cast are split so that the same View can then receive the click listener; the
        // description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_btn_classes, "field 'tvBtnClasses' and method 'onViewClicked'");
        target.tvBtnClasses = Utils.castView(view, R.id.tv_btn_classes, "field 'tvBtnClasses'", TextView.class);
        viewClasses = view;
        // DebouncingOnClickListener drops rapid repeated clicks before forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_book, "field 'tvBtnBook' and method 'onViewClicked'");
        target.tvBtnBook = Utils.castView(view, R.id.tv_btn_book, "field 'tvBtnBook'", TextView.class);
        viewBook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a field only; it gets no click listener.
        target.tvBtnMessage = Utils.findRequiredViewAsType(source, R.id.tv_btn_message, "field 'tvBtnMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_mine, "field 'tvBtnMine' and method 'onViewClicked'");
        target.tvBtnMine = Utils.castView(view, R.id.tv_btn_mine, "field 'tvBtnMine'", TextView.class);
        viewMine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lyBottom = Utils.findRequiredViewAsType(source, R.id.ly_bottom, "field 'lyBottom'", LinearLayout.class);
        target.imgMsgHint = Utils.findRequiredViewAsType(source, R.id.img_msg_hint, "field 'imgMsgHint'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ly_msg, "field 'lyMsg' and method 'onViewClicked'");
        target.lyMsg = Utils.castView(view, R.id.ly_msg, "field 'lyMsg'", FrameLayout.class);
        viewMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'lyContent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lyFramlayout = null;
        target.tvBtnClasses = null;
        target.tvBtnBook = null;
        target.tvBtnMessage = null;
        target.tvBtnMine = null;
        target.lyBottom = null;
        target.imgMsgHint = null;
        target.lyMsg = null;
        target.lyContent = null;

        // Removing listeners stops the views from calling back into an activity whose bindings are
        // gone.
        viewClasses.setOnClickListener(null);
        viewClasses = null;
        viewBook.setOnClickListener(null);
        viewBook = null;
        viewMine.setOnClickListener(null);
        viewMine = null;
        viewMsg.setOnClickListener(null);
        viewMsg = null;
    }
}
