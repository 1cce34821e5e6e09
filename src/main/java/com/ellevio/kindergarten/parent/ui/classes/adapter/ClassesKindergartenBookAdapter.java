/*
 * Shows a grid of two-column book tiles that all display the same bundled cover image. The string
 * item is never read; only the number of items decides how many tiles appear.
 */
package com.ellevio.kindergarten.parent.ui.classes.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.util.AppManager;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class ClassesKindergartenBookAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ViewGroup.LayoutParams layoutParams= (LinearLayout.LayoutParams) helper.getView(R.id.img_cover).getLayoutParams();
        // With 95 dp of spacing, if that is 285 px on a 1080 px screen: (1080 - 285) / 2 = 397 px
        // wide, and 397 * 5 / 4 = 496 px tall.
        layoutParams.width=(AppManager.getScreenWidth(getContext())- SmartUtil.dp2px(95.0F))/2;
        layoutParams.height=layoutParams.width*5/4;
        helper.getView(R.id.img_cover).setLayoutParams(layoutParams);
        // The image is cropped to the tile first and then given 4 dp corners, so the rounding sits
        // on the visible edges.
        Glide.with(getContext())
                .load(R.mipmap.kindergarten_book_cover)
                .transform(new CenterCrop(), new RoundedCorners(SmartUtil.dp2px(4.0F)))
                .into((ImageView) helper.getView(R.id.img_cover));
    }

    /**
     * Gives layout id 0 and no data; being protected, it is callable only from subclasses or the
     * same package.
     */
    protected ClassesKindergartenBookAdapter() {
        super(0, null);
    }
}
