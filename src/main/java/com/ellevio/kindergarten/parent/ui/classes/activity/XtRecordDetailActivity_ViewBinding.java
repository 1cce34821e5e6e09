/*
 * Binds the record-detail activity's views and click handlers, then undoes the binding. The
 * constructor looks up each required view under the source view and stores it on the activity. For
 * the back button, the submit button and the audio-image layout, it also keeps the view and
 * attaches a debounced listener that sends clicks to the activity's single onViewClicked. unbind
 * may run only once per binding. It nulls the activity's view fields, detaches the three listeners
 * and drops the kept views.
 */
package com.ellevio.kindergarten.parent.ui.classes.activity;

import android.view.View;
import android.widget.Button;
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

public class XtRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws instead of clearing twice.
   */
  private XtRecordDetailActivity activity;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View btnBackView;

  private View btnSubmitView;

  private View lyImgAudioView;

  @UiThread
  public XtRecordDetailActivity_ViewBinding(XtRecordDetailActivity activity, View source) {
    this.activity = activity;
    activity.compatToolbar = Utils.findRequiredViewAsType(source, R.id.compatToolbar, "field 'compatToolbar'", CompatToolbar.class);
    activity.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The message names both the field and the click method, so a missing id reports every use of
    // the view; the required lookup throws rather than returning null.
    View view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // The cast checks that the found view is a FrameLayout; a different widget type fails here
    // with the field named.
    activity.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", FrameLayout.class);
    btnBackView = view;
    // The debouncing listener drops rapid repeat taps, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.btnMenu = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'btnMenu'", TextView.class);
    activity.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    activity.imgAudio = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'imgAudio'", ImageView.class);
    activity.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    // The same local is reused for each clickable view; its value is also copied into a field
    // before the next lookup.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    activity.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_img_audio, "field 'lyImgAudio' and method 'onViewClicked'");
    activity.lyImgAudio = Utils.castView(view, R.id.ly_img_audio, "field 'lyImgAudio'", FrameLayout.class);
    lyImgAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first and the fields below still reached.
    XtRecordDetailActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.compatToolbar = null;
    activity.imgBack = null;
    activity.btnBack = null;
    activity.tvTitle = null;
    activity.btnMenu = null;
    activity.rlTop = null;
    activity.imgAudio = null;
    activity.imgPic = null;
    activity.btnSubmit = null;
    activity.lyImgAudio = null;

    // Detaching the listeners drops the anonymous classes that captured the activity, so the views
    // no longer refer to it.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    lyImgAudioView.setOnClickListener(null);
    lyImgAudioView = null;
  }
}
