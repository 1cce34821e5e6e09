/*
 * PopupWindow base that remembers whether MATCH_PARENT height was requested. When it was, each
 * drop-down show turns it into a pixel height measured from the anchor.
 */
package com.ellevio.kindergarten.parent.base;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹窗基类。A drop-down with MATCH_PARENT height fills the window below its anchor: the height is
 * worked out from the anchor's position at each show, because Android 7 lets such a popup
 * cover the whole screen, anchor included.
 */
public class BasePopWindow extends PopupWindow {

    /** setHeight(MATCH_PARENT) was requested. */
    private boolean fillBelowAnchor;

    @Override
    public void setHeight(int height) {
        fillBelowAnchor = height == ViewGroup.LayoutParams.MATCH_PARENT;
        super.setHeight(height);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // The computed height goes through super.setHeight, so fillBelowAnchor stays true and
        // every later show works it out again from the anchor's current position.
        if (fillBelowAnchor && anchor != null) {
            Rect visible = new Rect();
            anchor.getGlobalVisibleRect(visible);
            // Example: root height 1920, anchor bottom 300 and yoff 0 give 1620 pixels, so the
            // popup ends at the window's bottom edge; a yoff of 100 makes it 1520.
            int height = anchor.getRootView().getHeight() - visible.bottom - yoff;
            // Not laid out yet: keep MATCH_PARENT.
            super.setHeight(height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
