/*
 * Binds KindergartenInfoActivity's annotated fields to the views of a layout. The constructor
 * looks up each id in the source view, casts the view to the field's type and stores it on the
 * target, then hooks the back button to onViewClicked. unbind reverses this by clearing every
 * field and the click listener, and it can succeed only once for each binding.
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

public class KindergartenInfoActivity_ViewBinding implements Unbinder {
  private KindergartenInfoActivity target;

  /**
   * Kept so that unbind can take the listener off the same view after the target's fields are
   * cleared.
   */
  private View btnBackView;

  @UiThread
  public KindergartenInfoActivity_ViewBinding(final KindergartenInfoActivity target, View source) {
    this.target = target;

    View view;
    target.compatToolbar = Utils.findRequiredViewAsType(source, R.id.compatToolbar, "field 'compatToolbar'", CompatToolbar.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // btn_back is fetched as a plain view first because it both fills btnBack and carries the
    // click listener; the description string names both uses for the error raised if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", FrameLayout.class);
    btnBackView = view;
    // The debouncing listener filters rapid repeat taps and then forwards a tap to the activity's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnMenu = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'btnMenu'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvKindergartenName = Utils.findRequiredViewAsType(source, R.id.tv_kindergarten_name, "field 'tvKindergartenName'", TextView.class);
    target.tvKindergartenAddress = Utils.findRequiredViewAsType(source, R.id.tv_kindergarten_address, "field 'tvKindergartenAddress'", TextView.class);
    target.tvContactPerson = Utils.findRequiredViewAsType(source, R.id.tv_contact_person, "field 'tvContactPerson'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.imgMap = Utils.findRequiredViewAsType(source, R.id.img_map, "field 'imgMap'", ImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KindergartenInfoActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding stops holding the activity even though
    // its fields are nulled through the local copy.
    this.target = null;

    target.compatToolbar = null;
    target.imgBack = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.btnMenu = null;
    target.rlTop = null;
    target.tvKindergartenName = null;
    target.tvKindergartenAddress = null;
    target.tvContactPerson = null;
    target.tvMobile = null;
    target.tvPhone = null;
    target.imgMap = null;
    target.imgLogo = null;

    // Removing the listener drops the reference that the view's anonymous listener holds to the
    // activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
