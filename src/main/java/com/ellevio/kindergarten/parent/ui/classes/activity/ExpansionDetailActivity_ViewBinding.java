/*
 * Binds ExpansionDetailActivity's views from a root view into its fields and wires four clickable
 * views to its single onViewClicked(View) handler. The constructor must run on the UI thread after
 * the layout exists; unbind then nulls every field, detaches the listeners and clears target,
 * which marks the binding as used up. One instance serves exactly one bind and one unbind.
 */
package com.ellevio.kindergarten.parent.ui.classes.activity;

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

/**
 * Binds ExpansionDetailActivity's views and sends clicks on the back button and the three images
 * to onViewClicked; unbind() undoes both.
 */
public class ExpansionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are gone.
   */
  private ExpansionDetailActivity target;

  /**
   * The four clickable views are kept here as well, so unbind can still detach their listeners
   * after nulling the activity's fields.
   */
  private View btnBackView;

  private View imgBookView;

  private View imgZhidView;

  private View imgExpansionView;

  @UiThread
  public ExpansionDetailActivity_ViewBinding(final ExpansionDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, then both cast into the field and given a
    // listener.
    View view;
    // Each findRequired call throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView checks the type of the already found view, so one lookup serves the field and the
    // listener.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", FrameLayout.class);
    btnBackView = view;
    // Debounced so a rapid second tap does not call onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler is shared by all four views and must tell them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    // Views with no click handler need only findRequiredViewAsType, which finds and type-checks in
    // one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnMenu = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'btnMenu'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'tvBookTitle'", TextView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_book, "field 'imgBook' and method 'onViewClicked'");
    target.imgBook = Utils.castView(view, R.id.img_book, "field 'imgBook'", ImageView.class);
    imgBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZhidTitle = Utils.findRequiredViewAsType(source, R.id.tv_zhid_title, "field 'tvZhidTitle'", TextView.class);
    target.tvZhid = Utils.findRequiredViewAsType(source, R.id.tv_zhid, "field 'tvZhid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_zhid, "field 'imgZhid' and method 'onViewClicked'");
    target.imgZhid = Utils.castView(view, R.id.img_zhid, "field 'imgZhid'", ImageView.class);
    imgZhidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExpansionTitle = Utils.findRequiredViewAsType(source, R.id.tv_expansion_title, "field 'tvExpansionTitle'", TextView.class);
    target.tvExpansion = Utils.findRequiredViewAsType(source, R.id.tv_expansion, "field 'tvExpansion'", TextView.class);
    // Same pattern as the other three images: find, cast, keep and attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.img_expansion, "field 'imgExpansion' and method 'onViewClicked'");
    target.imgExpansion = Utils.castView(view, R.id.img_expansion, "field 'imgExpansion'", ImageView.class);
    imgExpansionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are display-only; their order does not matter, as each lookup is
    // independent of the others.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvBookTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_book_title_hint, "field 'tvBookTitleHint'", TextView.class);
    target.tvBookHint = Utils.findRequiredViewAsType(source, R.id.tv_book_hint, "field 'tvBookHint'", TextView.class);
    target.tvZhidTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_zhid_title_hint, "field 'tvZhidTitleHint'", TextView.class);
    target.tvZhidHint = Utils.findRequiredViewAsType(source, R.id.tv_zhid_hint, "field 'tvZhidHint'", TextView.class);
    target.lyImgZhid = Utils.findRequiredViewAsType(source, R.id.ly_img_zhid, "field 'lyImgZhid'", FrameLayout.class);
    target.tvExpansionTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_expansion_title_hint, "field 'tvExpansionTitleHint'", TextView.class);
    target.tvExpansionHint = Utils.findRequiredViewAsType(source, R.id.tv_expansion_hint, "field 'tvExpansionHint'", TextView.class);
    target.compatToolbar = Utils.findRequiredViewAsType(source, R.id.compat_toolbar, "field 'compatToolbar'", CompatToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpansionDetailActivity target = this.target;
    // unbind() may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails at the check above even if a later step
    // here throws.
    this.target = null;

    // Nulling the activity's fields drops its hold on the views, so the view tree can be freed
    // while the activity object lives on.
    target.btnBack = null;
    target.tvTitle = null;
    target.btnMenu = null;
    target.rlTop = null;
    target.tvBookTitle = null;
    target.tvBook = null;
    target.imgBook = null;
    target.tvZhidTitle = null;
    target.tvZhid = null;
    target.imgZhid = null;
    target.tvExpansionTitle = null;
    target.tvExpansion = null;
    target.imgExpansion = null;
    target.imgBack = null;
    target.tvBookTitleHint = null;
    target.tvBookHint = null;
    target.tvZhidTitleHint = null;
    target.tvZhidHint = null;
    target.lyImgZhid = null;
    target.tvExpansionTitleHint = null;
    target.tvExpansionHint = null;
    target.compatToolbar = null;

    // Detaching the listeners drops the views' references back to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    // Each stored view is nulled after its listener is removed, so this binding keeps no view
    // either.
    imgBookView.setOnClickListener(null);
    imgBookView = null;
    imgZhidView.setOnClickListener(null);
    imgZhidView = null;
    imgExpansionView.setOnClickListener(null);
    imgExpansionView = null;
  }
}
