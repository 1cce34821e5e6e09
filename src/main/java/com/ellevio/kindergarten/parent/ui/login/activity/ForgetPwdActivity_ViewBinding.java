/*
 * Binds ForgetPwdActivity's eight views to its fields and sends taps on the back, code and submit
 * buttons to onViewClicked. unbind clears the fields, removes the three listeners, and may run
 * only once.
 */
package com.ellevio.kindergarten.parent.ui.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellevio.kindergarten.parent.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners.
   */
  private View viewBtnBack;

  private View viewBtnMsgCode;

  private View viewBtnSubmit;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found first and then cast, because the uncast view is kept and gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", FrameLayout.class);
    viewBtnBack = view;
    // onViewClicked tells the three buttons apart by the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_msg_code, "field 'btnMsgCode' and method 'onViewClicked'");
    target.btnMsgCode = Utils.castView(view, R.id.btn_msg_code, "field 'btnMsgCode'", Button.class);
    viewBtnMsgCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", EditText.class);
    target.edPwdAgin = Utils.findRequiredViewAsType(source, R.id.ed_pwd_agin, "field 'edPwdAgin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.edPhone = null;
    target.btnMsgCode = null;
    target.edCode = null;
    target.edPwd = null;
    target.edPwdAgin = null;
    target.btnSubmit = null;

    // Removing each listener drops that view's reference back to the activity through the
    // listener.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnMsgCode.setOnClickListener(null);
    viewBtnMsgCode = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
