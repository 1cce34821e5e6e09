/*
 * Sets the toolbar's content insets to zero. Each time window insets are applied, it sets the top
 * padding to the padding it had when built plus the inset's top, and leaves the other sides
 * unchanged.
 */
package com.ellevio.kindergarten.parent.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

/**
 * 标题栏容器：a Toolbar whose own child views (back button, title, menu) fill it edge to edge.
 * When the window draws behind the status bar, the status bar's height is added to the top
 * padding, so the title bar's content stays below it.
 */
public class CompatToolbar extends Toolbar {

    public CompatToolbar(@NonNull Context context) {
        this(context, null);
    }

    public CompatToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.toolbarStyle);
    }

    public CompatToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentInsetsAbsolute(0, 0);
        // Read once, before any insets arrive, so repeated passes add to the layout's own padding
        // and not to padding already raised: an 8 px base with a 24 px top inset gives 32, and a
        // second pass still gives 32.
        final int basePaddingTop = getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(this, (view, insets) -> {
            view.setPadding(view.getPaddingLeft(), basePaddingTop + insets.getSystemWindowInsetTop(),
                    view.getPaddingRight(), view.getPaddingBottom());
            return insets;
        });
    }
}
