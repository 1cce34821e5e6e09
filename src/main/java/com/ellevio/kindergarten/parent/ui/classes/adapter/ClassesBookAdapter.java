/*
 * Lists book items as three-column cover thumbnails at a 4:5 width-to-height ratio, loading each
 * cover from the server address plus the item's cover path.
 */
package com.ellevio.kindergarten.parent.ui.classes.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.model.ChildIndexModel;
import com.ellevio.kindergarten.parent.util.AppManager;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.List;

public class ClassesBookAdapter extends BaseQuickAdapter<ChildIndexModel.MateListBean, BaseViewHolder> {
    public ClassesBookAdapter(int layoutResId, @Nullable List<ChildIndexModel.MateListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChildIndexModel.MateListBean item) {
        // The cast requires the cover's parent to be a ConstraintLayout; another parent throws
        // ClassCastException.
        ViewGroup.LayoutParams layoutParams= (ConstraintLayout.LayoutParams) helper.getView(R.id.img_cover).getLayoutParams();
        // This grid reserves 83 dp of spacing. For example, if that is 249 px on a 1080 px screen:
        // (1080 - 249) / 3 = 277 px wide, and 277 * 5 / 4 = 346 px tall.
        layoutParams.width=(AppManager.getScreenWidth(getContext())- SmartUtil.dp2px(83.0F))/3;
        layoutParams.height=layoutParams.width*5/4;
        helper.getView(R.id.img_cover).setLayoutParams(layoutParams);
        // The cover path is appended to the server address.
        Glide.with(getContext()).load(getContext().getString(R.string.server_url)+item.getCover_path()).apply(new RequestOptions()).into((ImageView) helper.getView(R.id.img_cover));

    }
}
