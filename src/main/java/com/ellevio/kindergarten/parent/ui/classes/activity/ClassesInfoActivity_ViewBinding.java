/*
 * Binds a ClassesInfoActivity's fields to views found by id under a source view, and routes clicks
 * on the back and menu buttons to the activity's onViewClicked methods. The constructor resolves
 * every view up front, and ButterKnife's required lookups throw if an id is absent or has the
 * wrong type. unbind reverses all of this and may run only once. The two clickable views are also
 * kept in this object's own fields, so their listeners can still be detached after the activity's
 * fields are nulled.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

public class ClassesInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here is how a second unbind is detected.
   */
  private ClassesInfoActivity target;

  /**
   * Kept separately from target.btnBack because unbind nulls that field before it removes the
   * listener.
   */
  private View btnBackView;

  private View btnMenuView;

  @UiThread
  public ClassesInfoActivity_ViewBinding(final ClassesInfoActivity target, View source) {
    this.target = target;

    View view;
    target.compatToolbar = Utils.findRequiredViewAsType(source, R.id.compatToolbar, "field 'compatToolbar'", CompatToolbar.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The description string names the field and both handler methods; ButterKnife puts it in the
    // exception thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack', method 'onViewClicked', and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", FrameLayout.class);
    btnBackView = view;
    // The debouncing listener drops repeat clicks that arrive before the current one has finished
    // dispatching, so a double tap runs the handlers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both overloads run on each back click: the no-argument one first, then the one that
        // receives the clicked view.
        target.onViewClicked();
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Unlike the back button, the menu button only reaches the overload that takes a View.
    view = Utils.findRequiredView(source, R.id.btn_menu, "field 'btnMenu' and method 'onViewClicked'");
    target.btnMenu = Utils.castView(view, R.id.btn_menu, "field 'btnMenu'", TextView.class);
    btnMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvClassesName = Utils.findRequiredViewAsType(source, R.id.tv_classes_name, "field 'tvClassesName'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvCreateClassesDate = Utils.findRequiredViewAsType(source, R.id.tv_create_classes_date, "field 'tvCreateClassesDate'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvClassesTime = Utils.findRequiredViewAsType(source, R.id.tv_classes_time, "field 'tvClassesTime'", TextView.class);
    target.lyClassesTime = Utils.findRequiredViewAsType(source, R.id.ly_classes_time, "field 'lyClassesTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassesInfoActivity target = this.target;
    // A second call fails here instead of touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compatToolbar = null;
    target.imgBack = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.btnMenu = null;
    target.rlTop = null;
    target.tvClassesName = null;
    target.tvTeacher = null;
    target.tvCreateClassesDate = null;
    target.recyclerView = null;
    target.imgPic = null;
    target.tvClassesTime = null;
    target.lyClassesTime = null;

    // Listeners are removed through the saved references, since target.btnBack and target.btnMenu
    // were already set to null above.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnMenuView.setOnClickListener(null);
    btnMenuView = null;
  }
}
