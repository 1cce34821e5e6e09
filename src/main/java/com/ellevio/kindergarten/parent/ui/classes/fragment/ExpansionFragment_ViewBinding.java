/*
 * Stores ExpansionFragment's refresh layout and RecyclerView from source in its fields; unbind
 * nulls both again.
 */
package com.ellevio.kindergarten.parent.ui.classes.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ellevio.kindergarten.parent.R;

/**
 * Binds ExpansionFragment's fields only. No click listeners are set, so unbind just clears fields.
 */
public class ExpansionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between the constructor and unbind.
   */
  private ExpansionFragment target;

  @UiThread
  public ExpansionFragment_ViewBinding(ExpansionFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpansionFragment target = this.target;
    // Nulling target first makes a second unbind throw here rather than clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
