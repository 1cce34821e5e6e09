/*
 * Wires the child-info edit screen's views into the activity's fields and sends six of them to one
 * shared click handler, then undoes all of it on unbind. The constructor looks up each view in the
 * source layout by id and casts it to the field's widget type. For each clickable view, it also
 * keeps the view in its own field and attaches a debouncing listener that forwards to
 * target.onViewClicked(View). unbind must run after construction and only once: it drops the
 * target, nulls the twelve bound fields and detaches the six listeners.
 */
package com.ellevio.kindergarten.parent.ui.classes.activity;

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

public class ClassesChildEditInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private ClassesChildEditInfoActivity target;

    /**
     * Each clickable view is held here so unbind can still remove its listener after the
     * activity's own field has been cleared.
     */
    private View viewBtnMenu;
    private View viewBtnBack;
    private View viewImgUpload;
    private View viewTvParentCall;
    private View viewTvGender;
    private View viewTvBirth;

    @UiThread
    public ClassesChildEditInfoActivity_ViewBinding(final ClassesChildEditInfoActivity target, View source) {
        this.target = target;

        // Temporary holder reused for every clickable view. Each is found as a plain View first,
        // then cast into the typed field and stored in its own field.
        View view;
        // The quoted description appears in the error raised when the id is missing from the
        // layout or the view is not of the requested type.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        // 返回按钮
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", FrameLayout.class);
        viewBtnBack = view;
        // Every listener calls the same onViewClicked, so the activity tells the buttons apart by
        // view id. The debouncing base class filters out rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_menu, "field 'btnMenu' and method 'onViewClicked'");
        target.btnMenu = Utils.castView(view, R.id.btn_menu, "field 'btnMenu'", TextView.class);
        viewBtnMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_upload, "field 'imgUpload' and method 'onViewClicked'");
        target.imgUpload = Utils.castView(view, R.id.img_upload, "field 'imgUpload'", ImageView.class);
        viewImgUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // 【儿童姓名】
        target.edChildName = Utils.findRequiredViewAsType(source, R.id.ed_child_name, "field 'edChildName'", EditText.class);
        // 【儿童生日】
        view = Utils.findRequiredView(source, R.id.tv_birth, "field 'tvBirth' and method 'onViewClicked'");
        target.tvBirth = Utils.castView(view, R.id.tv_birth, "field 'tvBirth'", TextView.class);
        viewTvBirth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // 【儿童性别】
        view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onViewClicked'");
        target.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
        viewTvGender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // 【家长姓名】
        target.edParentName = Utils.findRequiredViewAsType(source, R.id.ed_parent_name, "field 'edParentName'", EditText.class);
        // 【家长称呼】
        view = Utils.findRequiredView(source, R.id.tv_parent_call, "field 'tvParentCall' and method 'onViewClicked'");
        target.tvParentCall = Utils.castView(view, R.id.tv_parent_call, "field 'tvParentCall'", TextView.class);
        viewTvParentCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // 【备注信息】
        target.edNote = Utils.findRequiredViewAsType(source, R.id.ed_note, "field 'edNote'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassesChildEditInfoActivity target = this.target;
        // A second call fails here because the first call already set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared before the listeners are removed. The view references
        // held below stay usable because they are separate from the activity's fields.
        target.imgBack = null;
        target.btnBack = null;
        target.tvTitle = null;
        target.btnMenu = null;
        target.rlTop = null;
        target.imgUpload = null;
        target.edChildName = null;
        target.tvBirth = null;
        target.tvGender = null;
        target.edParentName = null;
        target.tvParentCall = null;
        target.edNote = null;

        // Removing each listener stops a late click from reaching an activity whose fields are now
        // null.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnMenu.setOnClickListener(null);
        viewBtnMenu = null;
        viewImgUpload.setOnClickListener(null);
        viewImgUpload = null;
        viewTvBirth.setOnClickListener(null);
        viewTvBirth = null;
        viewTvGender.setOnClickListener(null);
        viewTvGender = null;
        viewTvParentCall.setOnClickListener(null);
        viewTvParentCall = null;
    }
}
