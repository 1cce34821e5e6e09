/*
 * Connects JoinTypePopWindow's three TextView fields to views in its inflated layout. It routes
 * each view's clicks to onViewClicked through DebouncingOnClickListener, which suppresses rapid
 * repeat clicks. ButterKnife.bind finds this class by name and calls its constructor for the
 * popup. unbind reverses every assignment and may run only once.
 */
package com.ellevio.kindergarten.parent.ui.classes;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellevio.kindergarten.parent.R;

public class JoinTypePopWindow_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null marks the bindings as already released.
   */
  private JoinTypePopWindow target;

  private View viewErwmCode;

  private View viewInviteCode;

  private View viewBack;

  @UiThread
  public JoinTypePopWindow_ViewBinding(JoinTypePopWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.tv_btn_erwm_code, "field 'tvBtnErwmCode' and method 'onViewClicked'");
    target.tvBtnErwmCode = Utils.castView(view, R.id.tv_btn_erwm_code, "field 'tvBtnErwmCode'", TextView.class);
    viewErwmCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_invite_code, "field 'tvBtnInviteCode' and method 'onViewClicked'");
    target.tvBtnInviteCode = Utils.castView(view, R.id.tv_btn_invite_code, "field 'tvBtnInviteCode'", TextView.class);
    viewInviteCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_back, "field 'tvBtnBack' and method 'onViewClicked'");
    target.tvBtnBack = Utils.castView(view, R.id.tv_btn_back, "field 'tvBtnBack'", TextView.class);
    viewBack = view;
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
    JoinTypePopWindow target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnErwmCode = null;
    target.tvBtnInviteCode = null;
    target.tvBtnBack = null;

    // Removing the listeners stops the views from holding the popup through the anonymous click
    // handlers that capture target.
    viewErwmCode.setOnClickListener(null);
    viewErwmCode = null;
    viewInviteCode.setOnClickListener(null);
    viewInviteCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
