/*
 * Fills each message row with a prefixed title, the creation time and an unread marker.
 */
package com.ellevio.kindergarten.parent.ui.message.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.model.MessageModel;

import java.util.List;

public class FragmentMessageAdapter extends BaseQuickAdapter<MessageModel, BaseViewHolder> {


    public FragmentMessageAdapter(int layoutResId,
            @Nullable List<MessageModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageModel item) {
        helper.setText(R.id.tv_title, "提醒：" + item.getTitle());
        helper.setText(R.id.tv_time, item.getCtime());
        // The red dot is hidden only when is_read is exactly 1. Any other value, including 0 or an
        // unexpected number, shows it.
        if (item.getIs_read() == 1) {
            helper.setVisible(R.id.img_red, false);
        } else {
            helper.setVisible(R.id.img_red, true);
        }
    }
}
