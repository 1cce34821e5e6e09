/*
 * Binds each BookModel.ListBean into a grid cell. The image gets a third of the screen width less
 * a fixed margin, Glide loads the cover from server_url plus cover_path, and the name is set.
 */
package com.ellevio.kindergarten.parent.ui.book.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.model.BookModel;
import com.ellevio.kindergarten.parent.util.AppManager;

import java.util.ArrayList;

public class BookMoreAdapter extends BaseQuickAdapter<BookModel.ListBean, BaseViewHolder> {

    public BookMoreAdapter(int layoutResId, @Nullable ArrayList<BookModel.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BookModel.ListBean item) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.getView(R.id
                .image).getLayoutParams();
        // Three cells per row at a 4:5 portrait shape. With a 1080 screen and dp2px(60.0F) = 180,
        // width is 900 / 3 = 300 and height 300 * 5 / 4 = 375. The params must belong to a
        // LinearLayout, or the cast above throws.
        params.width = (AppManager.getScreenWidth(getContext()) - SmartUtil.dp2px(60.0F)) / 3;
        params.height = params.width * 5 / 4;
        holder.getView(R.id.image).setLayoutParams(params);
        Glide.with(getContext()).load(getContext().getString(R.string.server_url) + item.getCover_path()).into((ImageView)
                holder.getView(R.id.image));
        holder.setText(R.id.tv_name,item.getName());
    }
}
