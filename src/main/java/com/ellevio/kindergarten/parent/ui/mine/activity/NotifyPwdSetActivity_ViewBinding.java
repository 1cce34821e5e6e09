/*
 * Binds NotifyPwdSetActivity's views and sends clicks on the back view and the toolbar menu view
 * to its onViewClicked. The views are looked up by id and type when the binding is built, and
 * unbind releases them.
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

public class NotifyPwdSetActivity_ViewBinding implements Unbinder {
  private NotifyPwdSetActivity target;

  private View btnBackView;

  /**
   * Held so that unbind can detach the confirm listener from the menu view.
   */
  private View btnMenuView;

  @UiThread
  public NotifyPwdSetActivity_ViewBinding(final NotifyPwdSetActivity target, View source) {
    this.target = target;

    View view;
    target.compatToolbar = Utils.findRequiredViewAsType(source, R.id.compat_toolbar, "field 'compatToolbar'", CompatToolbar.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", FrameLayout.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The menu view is wired for clicks here, while the activity sets its text, color and
    // visibility in initViews.
    view = Utils.findRequiredView(source, R.id.btn_menu, "field 'btnMenu' and method 'onViewClicked'");
    target.btnMenu = Utils.castView(view, R.id.btn_menu, "field 'btnMenu'", TextView.class);
    btnMenuView = view;
    // Clicks pass through a debouncing listener before reaching onViewClicked, which dispatches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // The two password fields are only bound here; they are read when confirm is clicked.
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", EditText.class);
    target.edPwdAgin = Utils.findRequiredViewAsType(source, R.id.ed_pwd_agin, "field 'edPwdAgin'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyPwdSetActivity target = this.target;
    // Calling unbind twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compatToolbar = null;
    target.imgBack = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.btnMenu = null;
    target.rlTop = null;
    target.edPwd = null;
    target.edPwdAgin = null;

    // Detaching the listeners drops the anonymous classes that reference the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnMenuView.setOnClickListener(null);
    btnMenuView = null;
  }
}
