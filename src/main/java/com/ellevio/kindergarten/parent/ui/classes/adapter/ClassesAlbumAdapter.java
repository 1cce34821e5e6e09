/*
 * Shows image paths as cover thumbnails three to a row, with each thumbnail sized from the screen
 * width and loaded from the server address plus the path.
 */
package com.ellevio.kindergarten.parent.ui.classes.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.util.AppManager;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.List;
import java.util.Objects;

public class ClassesAlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ClassesAlbumAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // The cast requires the cover's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        ViewGroup.LayoutParams layoutParams= (LinearLayout.LayoutParams) helper.getView(R.id.img_cover).getLayoutParams();
        // Screen width minus 50 dp of spacing, split three ways. For example, on a 1080 px screen
        // where 50 dp is 150 px: (1080 - 150) / 3 = 310 px wide, and 310 * 5 / 4 = 387 px tall
        // with integer division.
        layoutParams.width=(AppManager.getScreenWidth(getContext())- SmartUtil.dp2px(50.0F))/3;
        layoutParams.height=layoutParams.width*5/4;
        // Setting the params back asks for a new layout, so the changed size takes effect on this
        // bind.
        helper.getView(R.id.img_cover).setLayoutParams(layoutParams);
       // The item is appended to the server address, so it must be a path. A missing context throws
       // here.
       Glide.with(Objects.requireNonNull(getContext())).load(getContext().getString(R.string.server_url)+item).apply(new RequestOptions()).into((ImageView) helper.getView(R.id.img_cover));
    }
}
