/*
 * Assigns SortTypePopWindow's recyclerView field from the view with id recyclerView inside the
 * given source view, and sets that field back to null on unbind.
 */
package com.ellevio.kindergarten.parent.ui.classes.viewmodel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellevio.kindergarten.parent.R;

public class SortTypePopWindow_ViewBinding implements Unbinder {
  private SortTypePopWindow target;

  @UiThread
  public SortTypePopWindow_ViewBinding(SortTypePopWindow target, View source) {
    this.target = target;

    // The lookup requires the view to be present in source and to be a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortTypePopWindow target = this.target;
    // unbind may run only once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
