/*
 * Finds ClassesFragment's views in a source view, stores them in the fragment's fields, and routes
 * every clickable view's taps to target.onViewClicked. The constructor must run once, after the
 * layout exists, and does all lookups and listener wiring. unbind undoes both halves. It clears
 * the fragment's fields, then removes each listener through the view references this object keeps.
 * Those kept references are what let unbind reach the views that have no fragment field. The
 * target field marks the binding as live: the constructor sets it, and unbind nulls it and refuses
 * to run twice.
 */
package com.ellevio.kindergarten.parent.ui.classes.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

/**
 * Binds ClassesFragment's views to its fields. Sixteen views send clicks to onViewClicked, which
 * tells them apart by id; six of them (the courseware entry, the book shelf entry and the parts of
 * the two VIP banners) have no field.
 */
public class ClassesFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind. unbind checks it, so a second unbind throws
   * instead of reaching the already nulled view references below.
   */
  private ClassesFragment target;

  /**
   * Each view* field holds a view that got a click listener, so unbind can clear that listener
   * without looking the view up again.
   */
  private View viewTvClasses;

  private View viewTvSchool;

  private View viewBtnSubmit;

  private View viewLyLeft;

  private View viewFlBtnClassesBook;

  private View viewFlBtnClassesExpansion;

  private View viewRlExpansionVip;

  private View viewTvBtnExpansionVip;

  private View viewRlBookVip;

  private View viewTvBtnBookVip;

  /**
   * The field-less click targets are reachable only through these fields, since the fragment keeps
   * no reference to them.
   */
  private View viewFlBtnClassesCourseware;

  private View viewImgSeeMoreExpansion;

  private View viewImgBottomExpansionVip;

  private View viewTvBtnExpansionVip1;

  private View viewImgBottomBookVip;

  private View viewTvBtnBookVip1;

  /**
   * Every lookup throws if its id is absent from source or the view has the wrong class, so the
   * fragment's layout must contain all these ids. The quoted text only names the field or method
   * in that error message.
   */
  @UiThread
  public ClassesFragment_ViewBinding(final ClassesFragment target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a listener.
    View view;
    // Views that only need a field are found and cast in one call, and no reference is kept here.
    target.compatToolbar = Utils.findRequiredViewAsType(source, R.id.compatToolbar, "field 'compatToolbar'", CompatToolbar.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Click targets are found first and cast separately, because the uncast view is kept for
    // unbind and gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_classes, "field 'tvClasses' and method 'onViewClicked'");
    target.tvClasses = Utils.castView(view, R.id.tv_classes, "field 'tvClasses'", TextView.class);
    viewTvClasses = view;
    // The listener uses the final target parameter, not this.target, so it keeps working after
    // unbind nulls the field, until unbind also removes it. It passes the tapped view on, so
    // onViewClicked can tell views apart with v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'onViewClicked'");
    target.tvSchool = Utils.castView(view, R.id.tv_school, "field 'tvSchool'", TextView.class);
    viewTvSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two RecyclerViews and their containers are only stored here; their adapters and
    // visibility are set by the fragment.
    target.recyclerViewClassesBook = Utils.findRequiredViewAsType(source, R.id.recyclerView_classes_book, "field 'recyclerViewClassesBook'", RecyclerView.class);
    target.lyClassesExpansion = Utils.findRequiredViewAsType(source, R.id.ly_classes_expansion, "field 'lyClassesExpansion'", FrameLayout.class);
    target.recyclerViewClassesExpansion = Utils.findRequiredViewAsType(source, R.id.recyclerView_classes_expansion, "field 'recyclerViewClassesExpansion'", RecyclerView.class);
    target.lyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'lyContent'", NestedScrollView.class);
    target.lyEmpty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'lyEmpty'", LinearLayout.class);
    // btn_submit sends its taps to the same onViewClicked as every other view here. Any new
    // clickable view must also be handled in that method's id checks.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'tvHint1'", TextView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tvHint2'", TextView.class);
    target.tvHint3 = Utils.findRequiredViewAsType(source, R.id.tv_hint3, "field 'tvHint3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_left, "field 'lyLeft' and method 'onViewClicked'");
    target.lyLeft = Utils.castView(view, R.id.ly_left, "field 'lyLeft'", LinearLayout.class);
    viewLyLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lyClasses = Utils.findRequiredViewAsType(source, R.id.ly_classes, "field 'lyClasses'", LinearLayout.class);
    target.lyClassesBook = Utils.findRequiredViewAsType(source, R.id.ly_classes_book, "field 'lyClassesBook'", FrameLayout.class);
    target.lyClassesCourseware = Utils.findRequiredViewAsType(source, R.id.ly_classes_courseware, "field 'lyClassesCourseware'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_btn_classes_book, "field 'flBtnClassesBook' and method 'onViewClicked'");
    target.flBtnClassesBook = Utils.castView(view, R.id.fl_btn_classes_book, "field 'flBtnClassesBook'", FrameLayout.class);
    viewFlBtnClassesBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_btn_classes_expansion, "field 'flBtnClassesExpansion' and method 'onViewClicked'");
    target.flBtnClassesExpansion = Utils.castView(view, R.id.fl_btn_classes_expansion, "field 'flBtnClassesExpansion'", FrameLayout.class);
    viewFlBtnClassesExpansion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each VIP banner container and the text view bound after it have their own listener. Each tap
    // calls onViewClicked with whichever view received it.
    view = Utils.findRequiredView(source, R.id.rl_expansion_vip, "field 'rlExpansionVip' and method 'onViewClicked'");
    target.rlExpansionVip = Utils.castView(view, R.id.rl_expansion_vip, "field 'rlExpansionVip'", RelativeLayout.class);
    viewRlExpansionVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_expansion_vip, "field 'tvBtnExpansionVip' and method 'onViewClicked'");
    target.tvBtnExpansionVip = Utils.castView(view, R.id.tv_btn_expansion_vip, "field 'tvBtnExpansionVip'", TextView.class);
    viewTvBtnExpansionVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_book_vip, "field 'rlBookVip' and method 'onViewClicked'");
    target.rlBookVip = Utils.castView(view, R.id.rl_book_vip, "field 'rlBookVip'", RelativeLayout.class);
    viewRlBookVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_book_vip, "field 'tvBtnBookVip' and method 'onViewClicked'");
    target.tvBtnBookVip = Utils.castView(view, R.id.tv_btn_book_vip, "field 'tvBtnBookVip'", TextView.class);
    viewTvBtnBookVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only take clicks: no field, just the listener.
    view = Utils.findRequiredView(source, R.id.fl_btn_classes_courseware, "method 'onViewClicked'");
    // Kept only so unbind can remove the listener; the fragment has no field for this view.
    viewFlBtnClassesCourseware = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_see_more_expansion, "method 'onViewClicked'");
    viewImgSeeMoreExpansion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bottom_expansion_vip, "method 'onViewClicked'");
    viewImgBottomExpansionVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_btn_expansion_vip1 is a separate id from tv_btn_expansion_vip, with a separate listener.
    // Both still end in the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_btn_expansion_vip1, "method 'onViewClicked'");
    viewTvBtnExpansionVip1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bottom_book_vip, "method 'onViewClicked'");
    viewImgBottomBookVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_book_vip1, "method 'onViewClicked'");
    viewTvBtnBookVip1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once. The target is nulled before any other work, so a repeat call hits
   * the check and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClassesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, fragment code that touches these fields sees null. Anything running after
    // unbind must check for that first.
    target.compatToolbar = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.tvClasses = null;
    target.tvSchool = null;
    target.recyclerViewClassesBook = null;
    target.lyClassesExpansion = null;
    target.recyclerViewClassesExpansion = null;
    target.lyContent = null;
    target.lyEmpty = null;
    target.btnSubmit = null;
    target.tvHint1 = null;
    target.tvHint2 = null;
    target.tvHint3 = null;
    target.lyLeft = null;
    target.lyClasses = null;
    target.lyClassesBook = null;
    target.lyClassesCourseware = null;
    target.flBtnClassesBook = null;
    target.flBtnClassesExpansion = null;
    target.rlExpansionVip = null;
    target.tvBtnExpansionVip = null;
    target.rlBookVip = null;
    target.tvBtnBookVip = null;

    // Removing the listeners drops the views' references back to the target.
    viewTvClasses.setOnClickListener(null);
    viewTvClasses = null;
    viewTvSchool.setOnClickListener(null);
    viewTvSchool = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewLyLeft.setOnClickListener(null);
    viewLyLeft = null;
    viewFlBtnClassesBook.setOnClickListener(null);
    viewFlBtnClassesBook = null;
    viewFlBtnClassesExpansion.setOnClickListener(null);
    viewFlBtnClassesExpansion = null;
    viewRlExpansionVip.setOnClickListener(null);
    viewRlExpansionVip = null;
    viewTvBtnExpansionVip.setOnClickListener(null);
    viewTvBtnExpansionVip = null;
    viewRlBookVip.setOnClickListener(null);
    viewRlBookVip = null;
    viewTvBtnBookVip.setOnClickListener(null);
    viewTvBtnBookVip = null;
    // The six field-less views are released in the same way as the rest, so none keeps a listener
    // that calls the fragment.
    viewFlBtnClassesCourseware.setOnClickListener(null);
    viewFlBtnClassesCourseware = null;
    viewImgSeeMoreExpansion.setOnClickListener(null);
    viewImgSeeMoreExpansion = null;
    viewImgBottomExpansionVip.setOnClickListener(null);
    viewImgBottomExpansionVip = null;
    viewTvBtnExpansionVip1.setOnClickListener(null);
    viewTvBtnExpansionVip1 = null;
    viewImgBottomBookVip.setOnClickListener(null);
    viewImgBottomBookVip = null;
    viewTvBtnBookVip1.setOnClickListener(null);
    viewTvBtnBookVip1 = null;
  }
}
