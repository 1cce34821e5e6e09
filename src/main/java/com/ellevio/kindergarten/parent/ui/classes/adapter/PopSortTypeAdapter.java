package com.ellevio.kindergarten.parent.ui.classes.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ellevio.kindergarten.parent.model.SelectModel;

import java.util.List;

/**
 * Sort options list. The selected option is tinted and marked with an icon at its end.
 */
public class PopSortTypeAdapter extends BaseQuickAdapter<SelectModel, BaseViewHolder> {
    public PopSortTypeAdapter(int layoutResId, @Nullable List<SelectModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SelectModel item) {
        helper.setText(2131231425,item.getValue());
        if(item.isSelect()){
            helper.setTextColor(2131231425,getContext().getColor(2131034247));
            Drawable drawable=getContext().getDrawable(2131558432);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            ((TextView)helper.getView(2131231425)).setCompoundDrawables(null,null,drawable,null);
        }else {
            // The icon is cleared as well as the tint changed, so a reused row never keeps the
            // mark of a selected option.
            helper.setTextColor(2131231425,getContext().getColor(2131034242));
            ((TextView)helper.getView(2131231425)).setCompoundDrawables(null,null,null,null);
        }
        // The view is hidden only at adapter position 0. Every other row shows it.
        if(helper.getAdapterPosition()==0){
            helper.getView(2131231456).setVisibility(View.GONE);
        }else {
            helper.getView(2131231456).setVisibility(View.VISIBLE);
        }
    }
}
