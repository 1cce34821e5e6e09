/*
 * Wires the views of a LoginPwdActivity into its fields and sends clicks on the forget-password,
 * message-login, submit and register views to the activity's single onViewClicked handler. The
 * constructor must run on the UI thread after the layout exists, because every lookup is required
 * and throws when an id is absent from source or its view has another type. Each clickable view is
 * also kept in a private field so that unbind can detach its listener; unbind reverses the
 * constructor and may run once.
 */
package com.ellevio.kindergarten.parent.ui.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellevio.kindergarten.parent.R;

public class LoginPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private LoginPwdActivity target;

  private View viewForgetPwd;

  private View viewMsgLogin;

  private View viewSubmit;

  private View viewRegister;

  @UiThread
  public LoginPwdActivity_ViewBinding(final LoginPwdActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so one found view feeds the cast into the activity field,
    // the private field kept for unbind, and the listener.
    View view;
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    viewForgetPwd = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once; the handler must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg_login, "field 'tvMsgLogin' and method 'onViewClicked'");
    target.tvMsgLogin = Utils.castView(view, R.id.tv_msg_login, "field 'tvMsgLogin'", TextView.class);
    viewMsgLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewRegister = view;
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
    LoginPwdActivity target = this.target;
    // A second unbind stops here because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.edPhone = null;
    target.edPwd = null;
    target.tvForgetPwd = null;
    target.tvMsgLogin = null;
    target.btnSubmit = null;
    target.tvRegister = null;

    // The activity fields are already null, so these kept references are the only way left to
    // reach the views and remove the listeners that capture the activity.
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewMsgLogin.setOnClickListener(null);
    viewMsgLogin = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
