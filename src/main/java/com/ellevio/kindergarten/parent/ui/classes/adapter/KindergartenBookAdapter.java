/*
 * Shows two-column book tiles that all use the same bundled cover, cropped and rounded. Each
 * string item only adds a tile; its value is ignored.
 */
package com.ellevio.kindergarten.parent.ui.classes.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.util.AppManager;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.List;

public class KindergartenBookAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public KindergartenBookAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ViewGroup.LayoutParams layoutParams= (LinearLayout.LayoutParams) helper.getView(R.id.img_cover).getLayoutParams();
        // For example, if 60 dp is 180 px on a 1080 px screen: (1080 - 180) / 2 = 450 px wide, and
        // 450 * 5 / 4 = 562 px tall.
        layoutParams.width=(AppManager.getScreenWidth(getContext())- SmartUtil.dp2px(60.0F))/2;
        layoutParams.height=layoutParams.width*5/4;
        helper.getView(R.id.img_cover).setLayoutParams(layoutParams);
        // Center crop runs before the 4 dp rounded corners, so the corners are cut from the
        // cropped image.
        Glide.with(getContext())
                .load(R.mipmap.kindergarten_book_cover)
                .transform(new CenterCrop(), new RoundedCorners(SmartUtil.dp2px(4.0F)))
                .into((ImageView) helper.getView(R.id.img_cover));
    }
}
