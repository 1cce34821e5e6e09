/*
 * Wires ChildInfoActivity's annotated fields to views in its content and attaches debounced click
 * handlers to the back and menu views, both routed to onViewClicked. Plain fields are found and
 * cast in one step with findRequiredViewAsType. The clickable views are also kept in fields here
 * so unbind can detach their listeners. unbind nulls every field and listener reference and
 * refuses a second call.
 */
package com.ellevio.kindergarten.parent.ui.classes.activity;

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

public class ChildInfoActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a repeated unbind is detected.
   */
  private ChildInfoActivity target;

  /**
   * Kept so that unbind can remove the back button's listener.
   */
  private View viewBtnBack;

  private View viewBtnMenu;

  /**
   * Must run on the UI thread. Each required lookup throws if its id is missing or has the wrong
   * type, so the layout ids and field types must stay in step with the activity.
   */
  @UiThread
  public ChildInfoActivity_ViewBinding(final ChildInfoActivity target, View source) {
    this.target = target;

    View view;
    // For fields without click handlers, findRequiredViewAsType does both the lookup and the cast.
    target.compatToolbar = Utils.findRequiredViewAsType(source, R.id.compat_toolbar, "field 'compatToolbar'", CompatToolbar.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", FrameLayout.class);
    viewBtnBack = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on a previous one, so rapid
    // repeated taps on back or edit trigger a single action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_menu, "field 'btnMenu' and method 'onViewClicked'");
    target.btnMenu = Utils.castView(view, R.id.btn_menu, "field 'btnMenu'", TextView.class);
    viewBtnMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvChildBirth = Utils.findRequiredViewAsType(source, R.id.tv_child_birth, "field 'tvChildBirth'", TextView.class);
    target.tvChildGender = Utils.findRequiredViewAsType(source, R.id.tv_child_gender, "field 'tvChildGender'", TextView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_name, "field 'tvParentName'", TextView.class);
    target.tvParentCall = Utils.findRequiredViewAsType(source, R.id.tv_parent_call, "field 'tvParentCall'", TextView.class);
    target.tvKindergarten = Utils.findRequiredViewAsType(source, R.id.tv_kindergarten, "field 'tvKindergarten'", TextView.class);
    target.tvClasses = Utils.findRequiredViewAsType(source, R.id.tv_classes, "field 'tvClasses'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildInfoActivity target = this.target;
    // Throws on a second call rather than ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from referencing its old view hierarchy after
    // unbinding.
    target.compatToolbar = null;
    target.imgBack = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.btnMenu = null;
    target.rlTop = null;
    target.imgLogo = null;
    target.tvChildName = null;
    target.tvChildBirth = null;
    target.tvChildGender = null;
    target.tvParentName = null;
    target.tvParentCall = null;
    target.tvKindergarten = null;
    target.tvClasses = null;
    target.tvTeacher = null;
    target.tvNote = null;

    // Detaching the listeners drops the anonymous handlers, which capture target.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnMenu.setOnClickListener(null);
    viewBtnMenu = null;
  }
}
