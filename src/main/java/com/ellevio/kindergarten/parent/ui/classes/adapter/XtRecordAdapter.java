/*
 * Lists records by their creation time and shows the cover view only for records whose status is
 * 1.
 */
package com.ellevio.kindergarten.parent.ui.classes.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.model.XtRecordModel;

import java.util.List;

public class XtRecordAdapter extends BaseQuickAdapter<XtRecordModel, BaseViewHolder> {
    public XtRecordAdapter(int layoutResId, @Nullable List<XtRecordModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, XtRecordModel item) {
        helper.setText(R.id.tv_time,item.getCtime());
        // Status 1 shows the cover and every other value hides it; both cases set visibility so
        // recycled rows are reset.
        if(1==item.getStatus()){
            helper.getView(R.id.img_cover).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.img_cover).setVisibility(View.GONE);
        }
    }
}
