/*
 * Connects ClassesInputInfoActivity's fields to views found by id under a source view, and routes
 * clicks on six of them to its single onViewClicked(View) handler. The constructor looks up every
 * view at once, and ButterKnife throws if an id is absent or has the wrong type. unbind nulls the
 * fields, detaches the six listeners and may be called only once. Each clickable view is also held
 * in this object's own field so it can still be reached after the activity's fields are cleared.
 */
package com.ellevio.kindergarten.parent.ui.classes.activity;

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

public class ClassesInputInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses null here to reject a second
   * call.
   */
  private ClassesInputInfoActivity target;

  /**
   * These six references exist only so unbind can remove listeners; they mirror the views that get
   * a click handler below.
   */
  private View btnBackView;

  private View imgUploadView;

  private View tvBirthView;

  private View tvGenderView;

  private View tvParentCallView;

  private View btnSubmitView;

  @UiThread
  public ClassesInputInfoActivity_ViewBinding(final ClassesInputInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The view is fetched once as a plain View and then cast, because the same instance is both
    // stored in the field and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", FrameLayout.class);
    btnBackView = view;
    // The debouncing listener drops repeat clicks that arrive before the current one has finished
    // dispatching, which keeps, for example, a double tap on submit from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The menu view is bound as a field only and gets no click handler on this screen.
    target.btnMenu = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'btnMenu'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_upload, "field 'imgUpload' and method 'onViewClicked'");
    target.imgUpload = Utils.castView(view, R.id.img_upload, "field 'imgUpload'", ImageView.class);
    imgUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edChildName = Utils.findRequiredViewAsType(source, R.id.ed_child_name, "field 'edChildName'", EditText.class);
    // The birth, gender and relation labels are clickable so they can open their pickers through
    // the shared handler.
    view = Utils.findRequiredView(source, R.id.tv_birth, "field 'tvBirth' and method 'onViewClicked'");
    target.tvBirth = Utils.castView(view, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    tvBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onViewClicked'");
    target.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
    tvGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edParentName = Utils.findRequiredViewAsType(source, R.id.ed_parent_name, "field 'edParentName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_parent_call, "field 'tvParentCall' and method 'onViewClicked'");
    target.tvParentCall = Utils.castView(view, R.id.tv_parent_call, "field 'tvParentCall'", TextView.class);
    tvParentCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edNote = Utils.findRequiredViewAsType(source, R.id.ed_note, "field 'edNote'", EditText.class);
    // Submit is bound last; like the other five, it routes through onViewClicked, which tells the
    // views apart by id.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassesInputInfoActivity target = this.target;
    // Fails on a repeated call instead of dereferencing view references that have already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.btnSubmit = null;

    // Listeners are removed through the saved references, since the matching target fields were
    // already nulled above; each reference is then dropped.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    imgUploadView.setOnClickListener(null);
    imgUploadView = null;
    tvBirthView.setOnClickListener(null);
    tvBirthView = null;
    tvGenderView.setOnClickListener(null);
    tvGenderView = null;
    tvParentCallView.setOnClickListener(null);
    tvParentCallView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
