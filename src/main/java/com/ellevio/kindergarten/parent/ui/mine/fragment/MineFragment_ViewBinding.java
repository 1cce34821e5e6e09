/*
 * Binds MineFragment's views from the inflated layout into its annotated fields and routes clicks
 * on seven of them to the fragment's onViewClicked: the header row, four menu entries, the logout
 * button and the cache row. The constructor performs every lookup in one pass. unbind undoes it by
 * nulling the fragment's fields and removing each click listener. Clickable views are kept in the
 * private fields so their listeners can still be removed after the fragment's references are gone.
 * An instance may be unbound only once; a second call throws.
 */
package com.ellevio.kindergarten.parent.ui.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ellevio.kindergarten.parent.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private MineFragment target;

  private View viewLyTop;

  private View viewTvMineSave;

  private View viewTvBuyRecord;

  private View viewTvNotifyPwd;

  private View viewTvAboutUs;

  private View viewBtnSubmit;

  private View viewLyClear;

  /**
   * Fails fast: a missing id or a view of the wrong type throws during construction, and the
   * quoted text names the field and method involved.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    View view;
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Clickable views go through findRequiredView and castView separately so the untyped reference
    // can be stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.lyTop, "field 'lyTop' and method 'onViewClicked'");
    target.lyTop = Utils.castView(view, R.id.lyTop, "field 'lyTop'", LinearLayout.class);
    viewLyTop = view;
    // All seven listeners call the same handler, which switches on the view id. Each is a
    // debouncing listener, so taps arriving before the main thread's next loop pass are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMineSave, "field 'tvMineSave' and method 'onViewClicked'");
    target.tvMineSave = Utils.castView(view, R.id.tvMineSave, "field 'tvMineSave'", TextView.class);
    viewTvMineSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuyRecord, "field 'tvBuyRecord' and method 'onViewClicked'");
    target.tvBuyRecord = Utils.castView(view, R.id.tvBuyRecord, "field 'tvBuyRecord'", TextView.class);
    viewTvBuyRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNotifyPwd, "field 'tvNotifyPwd' and method 'onViewClicked'");
    target.tvNotifyPwd = Utils.castView(view, R.id.tvNotifyPwd, "field 'tvNotifyPwd'", TextView.class);
    viewTvNotifyPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAboutUs, "field 'tvAboutUs' and method 'onViewClicked'");
    target.tvAboutUs = Utils.castView(view, R.id.tvAboutUs, "field 'tvAboutUs'", TextView.class);
    viewTvAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvClearHint = Utils.findRequiredViewAsType(source, R.id.tvClearHint, "field 'tvClearHint'", TextView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lyClear, "field 'lyClear' and method 'onViewClicked'");
    target.lyClear = Utils.castView(view, R.id.lyClear, "field 'lyClear'", RelativeLayout.class);
    viewLyClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // smartRefreshLayout is bound without a listener here; the fragment registers its own refresh
    // listener in initViews.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw, even if the rest of this method fails.
    this.target = null;

    target.imgAvatar = null;
    target.tvName = null;
    target.lyTop = null;
    target.tvMineSave = null;
    target.tvBuyRecord = null;
    target.tvNotifyPwd = null;
    target.tvAboutUs = null;
    target.btnSubmit = null;
    target.tvClearHint = null;
    target.tvClear = null;
    target.lyClear = null;
    target.smartRefreshLayout = null;

    // Detaching the listeners stops the views from keeping references back to the fragment through
    // the anonymous handler classes.
    viewLyTop.setOnClickListener(null);
    viewLyTop = null;
    viewTvMineSave.setOnClickListener(null);
    viewTvMineSave = null;
    viewTvBuyRecord.setOnClickListener(null);
    viewTvBuyRecord = null;
    viewTvNotifyPwd.setOnClickListener(null);
    viewTvNotifyPwd = null;
    viewTvAboutUs.setOnClickListener(null);
    viewTvAboutUs = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewLyClear.setOnClickListener(null);
    viewLyClear = null;
  }
}
