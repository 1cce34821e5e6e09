/*
 * Binds the views of ClassesBookDetailActivity's layout to the activity's fields and sends clicks
 * on btn_back to its onViewClicked. The constructor looks up each view in the given source view
 * and stores it on the target. unbind later clears those fields and the click listener, and may
 * run only once per binding.
 */
package com.ellevio.kindergarten.parent.ui.classes.activity;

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

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

public class ClassesBookDetailActivity_ViewBinding implements Unbinder {
  private ClassesBookDetailActivity target;

  /**
   * Kept apart from target.btnBack so that unbind can still detach the click listener after it has
   * nulled the target's fields.
   */
  private View btnBackView;

  @UiThread
  public ClassesBookDetailActivity_ViewBinding(final ClassesBookDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, so a layout without any of these ids fails here rather than later.
    target.compatToolbar = Utils.findRequiredViewAsType(source, R.id.compat_toolbar, "field 'compatToolbar'", CompatToolbar.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // One view backs both the btnBack field and the click handler, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", FrameLayout.class);
    btnBackView = view;
    // A DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnMenu = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'btnMenu'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassesBookDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes the check above fire on the next call.
    this.target = null;

    target.compatToolbar = null;
    target.imgBack = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.btnMenu = null;
    target.rlTop = null;
    target.imgPic = null;
    target.tvName = null;
    target.tvDescription = null;
    target.recyclerView = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
