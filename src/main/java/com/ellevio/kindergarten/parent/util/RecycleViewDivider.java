/*
 * Item decoration that reserves a strip of dividerHeight pixels after every child, below it or to
 * its right according to orientation, and paints that strip in one colour. getItemOffsets makes
 * the space and onDraw fills it. Both read the orientation and thickness fixed in the constructor.
 */
package com.ellevio.kindergarten.parent.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：a solid divider of the given thickness and colour after each item.
 * VERTICAL separates items stacked top to bottom (a line below each item);
 * HORIZONTAL separates items side by side (a line right of each item, e.g. grid columns).
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int dividerHeight;
    /**
     * One paint serves every strip; its colour and fill style are set once in the constructor.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param orientation   RecyclerView.VERTICAL or RecyclerView.HORIZONTAL
     * @param dividerHeight thickness in pixels
     * @param dividerColor  colour as an int
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        // Any other value is rejected at once instead of falling back to a default.
        if (orientation != RecyclerView.VERTICAL && orientation != RecyclerView.HORIZONTAL) {
            throw new IllegalArgumentException("orientation must be VERTICAL or HORIZONTAL");
        }
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            // The last item also gets the gap, so the list ends with a divider.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so only items on screen get a line.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            // The cast relies on every RecyclerView child carrying RecyclerView.LayoutParams.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the translation lets the line follow an item while it is animated or swiped.
            int dx = Math.round(child.getTranslationX());
            int dy = Math.round(child.getTranslationY());
            if (orientation == RecyclerView.VERTICAL) {
                // The strip starts below the bottom margin. A child with bottom 300, bottom margin
                // 8 and thickness 2 gets a rectangle from 308 to 310, spanning the child's width
                // plus its side margins.
                int top = child.getBottom() + params.bottomMargin + dy;
                canvas.drawRect(child.getLeft() - params.leftMargin + dx, top,
                        child.getRight() + params.rightMargin + dx, top + dividerHeight, paint);
            } else {
                // The horizontal case is the same turned sideways: the strip starts after the
                // right margin and spans the child's height plus its top and bottom margins.
                int left = child.getRight() + params.rightMargin + dx;
                canvas.drawRect(left, child.getTop() - params.topMargin + dy,
                        left + dividerHeight, child.getBottom() + params.bottomMargin + dy, paint);
            }
        }
    }
}
