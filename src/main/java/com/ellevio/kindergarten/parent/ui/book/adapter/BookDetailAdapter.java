/*
 * Binds each BookDetailModel into one list row. It sizes the iv_book box from the screen width and
 * hides the rl_divide separator on the first row only. It then loads the cover into the image view
 * with Glide and sets the name. BaseQuickAdapter calls convert each time a row is bound.
 */
package com.ellevio.kindergarten.parent.ui.book.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.model.BookDetailModel;
import com.ellevio.kindergarten.parent.util.AppManager;

import java.util.List;

public class BookDetailAdapter extends BaseQuickAdapter<BookDetailModel, BaseViewHolder> {

    public BookDetailAdapter(int layoutResId, @Nullable List<BookDetailModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BookDetailModel item) {
        // The cast requires iv_book's parent to be a LinearLayout; any other parent makes this
        // throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.getView(R.id
                .iv_book).getLayoutParams();
        // Half the screen width less a fixed margin, at 16:9. With a 1080 screen and dp2px(60.0F) =
        // 180 this gives 450 by 253, since integer division truncates.
        params.width = (AppManager.getScreenWidth(getContext()) - SmartUtil.dp2px(60.0F)) / 2;
        params.height = params.width * 9 / 16;
        holder.getView(R.id.iv_book).setLayoutParams(params);
        // Both branches are needed because holders are recycled: a row reused at a later position
        // would otherwise keep the GONE set for position 0.
        if (holder.getLayoutPosition() == 0) holder.getView(R.id.rl_divide).setVisibility(View.GONE);
        else holder.getView(R.id.rl_divide).setVisibility(View.VISIBLE);
        // The URL is the server_url resource with cover_path appended directly, so cover_path must
        // be relative to that base; centerCrop fills the image view and trims the overflow.
        Glide.with(getContext())
                .load(getContext().getString(R.string.server_url) + item.getCover_path())
                .apply(new RequestOptions().centerCrop())
                .into((ImageView) holder.getView(R.id.image));
        holder.setText(R.id.tv_name,item.getName());
    }
}
