/*
 * Connects DpResultActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's matching field and routes clicks on the back button and the voice area to
 * onViewClicked; unbind reverses all of it. The descriptive string passed with each lookup only
 * appears in the error thrown when a required view is missing or of the wrong type.
 */
package com.ellevio.kindergarten.parent.ui.classes.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

public class DpResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, whose null check makes a second call throw instead of running twice.
   */
  private DpResultActivity target;

  /**
   * Clickable views are held here as well as in the activity, because unbind nulls the activity's
   * fields before it removes the listeners and still needs these references.
   */
  private View btnBackView;

  private View lyVoiceView;

  @UiThread
  public DpResultActivity_ViewBinding(final DpResultActivity target, View source) {
    this.target = target;

    View view;
    target.compatToolbar = Utils.findRequiredViewAsType(source, R.id.compat_toolbar, "field 'compatToolbar'", CompatToolbar.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Looked up as a plain View first so the same reference can both be cast into the field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", FrameLayout.class);
    btnBackView = view;
    // The debouncing listener drops rapid repeat clicks. Both listeners call the same
    // onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnMenu = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'btnMenu'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvVoiceHint = Utils.findRequiredViewAsType(source, R.id.tv_voice_hint, "field 'tvVoiceHint'", TextView.class);
    target.imgVoice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'imgVoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_voice, "field 'lyVoice' and method 'onViewClicked'");
    target.lyVoice = Utils.castView(view, R.id.ly_voice, "field 'lyVoice'", FrameLayout.class);
    lyVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAudioTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_time, "field 'tvAudioTime'", TextView.class);
    target.rlAudio = Utils.findRequiredViewAsType(source, R.id.rl_audio, "field 'rlAudio'", RelativeLayout.class);
    target.lyText = Utils.findRequiredViewAsType(source, R.id.ly_text, "field 'lyText'", LinearLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DpResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compatToolbar = null;
    target.imgBack = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.btnMenu = null;
    target.rlTop = null;
    target.tvVoiceHint = null;
    target.imgVoice = null;
    target.lyVoice = null;
    target.tvAudioTime = null;
    target.rlAudio = null;
    target.lyText = null;
    target.tvText = null;

    // Removing the listeners drops their hold on the activity, so the views no longer keep it
    // reachable after unbind.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    lyVoiceView.setOnClickListener(null);
    lyVoiceView = null;
  }
}
