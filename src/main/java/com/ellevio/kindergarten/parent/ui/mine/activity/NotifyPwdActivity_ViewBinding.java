/*
 * Binds NotifyPwdActivity's views from its layout and routes clicks on the back, code and submit
 * views to its onViewClicked. The constructor looks up each view by id and fails if a view is
 * missing or has the wrong type. It keeps the three clickable views so that unbind can later
 * detach their listeners. unbind nulls every bound field and listener, and it may run only once
 * per binding.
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

public class NotifyPwdActivity_ViewBinding implements Unbinder {
  private NotifyPwdActivity target;

  /**
   * This field and the two below are kept only so that unbind can remove the click listeners.
   */
  private View btnBackView;

  private View btnMsgCodeView;

  private View btnSubmitView;

  @UiThread
  public NotifyPwdActivity_ViewBinding(final NotifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.compatToolbar = Utils.findRequiredViewAsType(source, R.id.compat_toolbar, "field 'compatToolbar'", CompatToolbar.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Clickable views are found untyped first, so the same View can be cast into the field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", FrameLayout.class);
    btnBackView = view;
    // The debouncing listener passes the click on to onViewClicked, which tells the three buttons
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnMenu = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'btnMenu'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    // The activity's text watcher enables and disables the code button; the binding only wires its
    // click.
    view = Utils.findRequiredView(source, R.id.btn_msg_code, "field 'btnMsgCode' and method 'onViewClicked'");
    target.btnMsgCode = Utils.castView(view, R.id.btn_msg_code, "field 'btnMsgCode'", Button.class);
    btnMsgCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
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
    NotifyPwdActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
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
    target.btnSubmit = null;

    // Removing the listeners means the views no longer hold a reference back to the activity
    // through the anonymous classes.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnMsgCodeView.setOnClickListener(null);
    btnMsgCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
