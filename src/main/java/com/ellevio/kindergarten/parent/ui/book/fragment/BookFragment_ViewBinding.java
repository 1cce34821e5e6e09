/*
 * Connects BookFragment's annotated fields and click handler to its inflated layout. The
 * constructor finds each view in source, type-checks it and stores it in the fragment's field. It
 * also routes the three section buttons to onViewClicked. It keeps its own references to those
 * buttons so that unbind can detach their listeners after clearing the fragment's fields, and
 * unbind works once per instance.
 */
package com.ellevio.kindergarten.parent.ui.book.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellevio.kindergarten.parent.R;

public class BookFragment_ViewBinding implements Unbinder {
    private BookFragment target;

    /**
     * Kept only so that unbind can remove the click listener after the fragment's own field is
     * nulled.
     */
    private View viewFlBtnBook1;

    private View viewFlBtnBook2;

    private View viewFlBtnBook3;

    @UiThread
    public BookFragment_ViewBinding(final BookFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, naming the field and method in
        // the message; castView then fails if the view is not a FrameLayout.
        view = Utils.findRequiredView(source, R.id.fl_btn_book_1, "field 'flBtnBook1' and method 'onViewClicked'");
        target.flBtnBook1 = Utils.castView(view, R.id.fl_btn_book_1, "field 'flBtnBook1'", FrameLayout.class);
        viewFlBtnBook1 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a
        // quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerViewBook1 = Utils.findRequiredViewAsType(source, R.id.rv_book_1, "field 'recyclerViewBook1'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fl_btn_book_2, "field 'flBtnBook2' and method 'onViewClicked'");
        target.flBtnBook2 = Utils.castView(view, R.id.fl_btn_book_2, "field 'flBtnBook2'", FrameLayout.class);
        viewFlBtnBook2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerViewBook2 = Utils.findRequiredViewAsType(source, R.id.rv_book_2, "field 'recyclerViewBook2'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fl_btn_book_3, "field 'flBtnBook3' and method 'onViewClicked'");
        target.flBtnBook3 = Utils.castView(view, R.id.fl_btn_book_3, "field 'flBtnBook3'", FrameLayout.class);
        viewFlBtnBook3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerViewBook3 = Utils.findRequiredViewAsType(source, R.id.rv_book_3, "field 'recyclerViewBook3'", RecyclerView.class);
        target.imgTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'imgTop'", ImageView.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        BookFragment target = this.target;
        // A second call finds target null and throws, so unbind must run only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flBtnBook1 = null;
        target.recyclerViewBook1 = null;
        target.flBtnBook2 = null;
        target.recyclerViewBook2 = null;
        target.flBtnBook3 = null;
        target.recyclerViewBook3 = null;
        target.imgTop = null;

        // Removing the listeners stops the buttons from holding the fragment through these
        // anonymous classes after unbind.
        viewFlBtnBook1.setOnClickListener(null);
        viewFlBtnBook1 = null;
        viewFlBtnBook2.setOnClickListener(null);
        viewFlBtnBook2 = null;
        viewFlBtnBook3.setOnClickListener(null);
        viewFlBtnBook3 = null;
    }
}
