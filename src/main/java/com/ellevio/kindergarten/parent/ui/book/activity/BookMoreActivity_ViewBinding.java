/*
 * Connects BookMoreActivity's annotated fields, including the grid and the refresh layout, to the
 * views in its layout, and routes back-button clicks to onViewClicked. The constructor resolves
 * each id from source and stores the typed view on the target. unbind clears those fields and the
 * listener once, and it throws if called again.
 */
package com.ellevio.kindergarten.parent.ui.book.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

public class BookMoreActivity_ViewBinding implements Unbinder {
  private BookMoreActivity target;

  private View btnBackView;

  @UiThread
  public BookMoreActivity_ViewBinding(final BookMoreActivity target, View source) {
    this.target = target;

    View view;
    target.compatToolbar = Utils.findRequiredViewAsType(source, R.id.compat_toolbar, "field 'compatToolbar'", CompatToolbar.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The back button is looked up as a plain View first so the same instance can be cast, stored
    // for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", FrameLayout.class);
    btnBackView = view;
    // Debouncing drops taps that arrive in quick succession, so one burst of taps calls finish
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnMenu = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'btnMenu'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.recyclerViewClassesBook = Utils.findRequiredViewAsType(source, R.id.recycler_view_classes_book, "field 'recyclerViewClassesBook'", RecyclerView.class);
    // Every lookup is required, so a layout without smart_refresh_layout fails here with the
    // quoted field name.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookMoreActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compatToolbar = null;
    target.imgBack = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.btnMenu = null;
    target.rlTop = null;
    target.recyclerViewClassesBook = null;
    target.smartRefreshLayout = null;

    // Removing the listener releases the last reference this binding holds to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
