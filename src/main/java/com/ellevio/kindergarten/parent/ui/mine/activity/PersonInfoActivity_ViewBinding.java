/*
 * Looks up the person-info screen's views in a source view, stores them into the activity's
 * fields, and wires four of them (back button, avatar, nickname row, phone row) to the activity's
 * single onViewClicked handler. The constructor does all the binding in one pass, and unbind
 * reverses it by nulling every field it set and detaching the click listeners. The four private
 * View fields let unbind reach the clicked views after the activity's own references are cleared.
 * An instance can be unbound only once; a second call throws.
 */
package com.ellevio.kindergarten.parent.ui.mine.activity;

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

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PersonInfoActivity target;

  private View viewBtnBack;

  private View viewImgAvatar;

  private View viewLyNickname;

  private View viewLyPhone;

  /**
   * Each required lookup throws when the id is missing from source, and the quoted text names the
   * field in that error. A view of the wrong type fails in the cast step.
   */
  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    target.compatToolbar = Utils.findRequiredViewAsType(source, R.id.compat_toolbar, "field 'compatToolbar'", CompatToolbar.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Clickable views are fetched first as a plain View so the same reference can be cast into the
    // field, saved for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", FrameLayout.class);
    viewBtnBack = view;
    // The debouncing listener ignores further clicks on any bound view until the main thread's
    // next loop pass, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler passes the clicked view, so onViewClicked must tell the four sources apart
        // by view id.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnMenu = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'btnMenu'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onViewClicked'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    viewImgAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNicknameHint = Utils.findRequiredViewAsType(source, R.id.tv_nickname_hint, "field 'tvNicknameHint'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_nickname, "field 'lyNickname' and method 'onViewClicked'");
    target.lyNickname = Utils.castView(view, R.id.ly_nickname, "field 'lyNickname'", RelativeLayout.class);
    viewLyNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhoneHint = Utils.findRequiredViewAsType(source, R.id.tv_phone_hint, "field 'tvPhoneHint'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_phone, "field 'lyPhone' and method 'onViewClicked'");
    target.lyPhone = Utils.castView(view, R.id.ly_phone, "field 'lyPhone'", RelativeLayout.class);
    viewLyPhone = view;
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
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding is already marked as spent even if a
    // later step fails.
    this.target = null;

    target.compatToolbar = null;
    target.imgBack = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.btnMenu = null;
    target.rlTop = null;
    target.imgAvatar = null;
    target.tvNicknameHint = null;
    target.tvNickname = null;
    target.lyNickname = null;
    target.tvPhoneHint = null;
    target.tvPhone = null;
    target.lyPhone = null;

    // Listeners are removed through the saved references because the activity's own fields were
    // nulled just above.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewImgAvatar.setOnClickListener(null);
    viewImgAvatar = null;
    viewLyNickname.setOnClickListener(null);
    viewLyNickname = null;
    viewLyPhone.setOnClickListener(null);
    viewLyPhone = null;
  }
}
