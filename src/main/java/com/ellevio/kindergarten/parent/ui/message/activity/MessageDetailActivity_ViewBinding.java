/*
 * Binds MessageDetailActivity's views through ButterKnife. The constructor finds each required
 * view in the source view by id, casts it to the field's type and assigns it to the activity. It
 * also attaches a click listener to the back button that calls onViewClicked. unbind clears every
 * field and removes that listener. It may run only once per binding.
 */
package com.ellevio.kindergarten.parent.ui.message.activity;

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

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's own field has been cleared.
   */
  private View btnBackView;

  @UiThread
  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.compatToolbar = Utils.findRequiredViewAsType(source, R.id.compat_toolbar, "field 'compatToolbar'", CompatToolbar.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The view is looked up untyped first because it is needed twice, once cast for the field and
    // once as the host of the click listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", FrameLayout.class);
    btnBackView = view;
    // ButterKnife's debouncing listener drops clicks that arrive right after another, so a rapid
    // double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnMenu = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'btnMenu'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compatToolbar = null;
    target.imgBack = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.btnMenu = null;
    target.rlTop = null;
    target.tvText = null;
    target.tvTime = null;

    // Removing the listener lets the button stop holding the anonymous class, which captures the
    // activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
