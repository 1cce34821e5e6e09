/*
 * Binds a book preview cell for BookFragment's grade sections. The image gets a third of the
 * screen width less a fixed margin, at a 4:5 portrait shape. The name is set, and Glide loads the
 * cover from server_url plus cover_path.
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

import java.util.List;

public class FragmentBookAdapter extends BaseQuickAdapter<BookModel.ListBean, BaseViewHolder> {

    public FragmentBookAdapter(int layoutResId, @Nullable List<BookModel.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BookModel.ListBean item) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.getView(R.id
                .image).getLayoutParams();
        // With a 720 screen and dp2px(60.0F) = 120, width is 600 / 3 = 200 and height 200 * 5 / 4
        // = 250; multiplying before dividing keeps the ratio exact here.
        params.width = (AppManager.getScreenWidth(getContext()) - SmartUtil.dp2px(60.0F)) / 3;
        params.height = params.width * 5 / 4;
        holder.getView(R.id.image).setLayoutParams(params);
        holder.setText(R.id.tv_name,item.getName());
        Glide.with(getContext())
                .load(getContext().getString(R.string.server_url) + item.getCover_path())
                .into((ImageView) holder.getView(R.id.image));
    }
}
