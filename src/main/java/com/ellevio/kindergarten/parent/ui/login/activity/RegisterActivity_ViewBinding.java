/*
 * Binds the registration screen's ten views into RegisterActivity fields and sends clicks on five
 * of them (the code button, both agreement labels, submit and the back-to-login label) to the
 * activity's onViewClicked. It must be built on the UI thread after the layout exists; a missing
 * id or a view of the wrong type makes a lookup throw. unbind undoes the binding once, nulling
 * each activity field and detaching each listener.
 */
package com.ellevio.kindergarten.parent.ui.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellevio.kindergarten.parent.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeat call.
   */
  private RegisterActivity target;

  /**
   * The five clickable views are held here only so that unbind can remove their listeners after
   * the activity fields are cleared.
   */
  private View viewMsgCode;

  private View viewAgreementClick;

  private View viewAgreement;

  private View viewSubmit;

  private View viewBtnLogin;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    // The description passed to each lookup names the field and the handler, and it appears in the
    // exception if the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_msg_code, "field 'btnMsgCode' and method 'onViewClicked'");
    target.btnMsgCode = Utils.castView(view, R.id.btn_msg_code, "field 'btnMsgCode'", Button.class);
    viewMsgCode = view;
    // Each listener calls the same handler, which switches on the clicked view's id; the
    // debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", EditText.class);
    target.edPwdAgin = Utils.findRequiredViewAsType(source, R.id.ed_pwd_agin, "field 'edPwdAgin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement_click, "field 'tvAgreementClick' and method 'onViewClicked'");
    target.tvAgreementClick = Utils.castView(view, R.id.tv_agreement_click, "field 'tvAgreementClick'", TextView.class);
    viewAgreementClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewAgreement = view;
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
    view = Utils.findRequiredView(source, R.id.tv_btn_login, "field 'tvBtnLogin' and method 'onViewClicked'");
    target.tvBtnLogin = Utils.castView(view, R.id.tv_btn_login, "field 'tvBtnLogin'", TextView.class);
    viewBtnLogin = view;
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
    RegisterActivity target = this.target;
    // A second call fails here, before it reaches the view fields that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegister = null;
    target.edPhone = null;
    target.btnMsgCode = null;
    target.edCode = null;
    target.edPwd = null;
    target.edPwdAgin = null;
    target.tvAgreementClick = null;
    target.tvAgreement = null;
    target.btnSubmit = null;
    target.tvBtnLogin = null;

    // The activity fields are already null, so these kept references are the only way left to
    // reach the views and remove the listeners that capture the activity.
    viewMsgCode.setOnClickListener(null);
    viewMsgCode = null;
    viewAgreementClick.setOnClickListener(null);
    viewAgreementClick = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
