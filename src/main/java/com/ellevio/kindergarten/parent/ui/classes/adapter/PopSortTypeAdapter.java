/*
 * Lists sort options for a popup. The selected option is shown in the highlight color with a check
 * icon on the right, and each row except the first has a divider above it.
 */
package com.ellevio.kindergarten.parent.ui.classes.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.model.SelectModel;

import java.util.List;

public class PopSortTypeAdapter extends BaseQuickAdapter<SelectModel, BaseViewHolder> {
    public PopSortTypeAdapter(int layoutResId, @Nullable List<SelectModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SelectModel item) {
        helper.setText(R.id.tv_sort_type,item.getValue());
        // Both branches set color and icon, so a row recycled from a selected option loses its
        // check mark.
        if(item.isSelect()){
            helper.setTextColor(R.id.tv_sort_type,getContext().getColor(R.color.color_4CB6FE));
            Drawable drawable=getContext().getDrawable(R.mipmap.ic_sort_selected);
            // Bounds are set from the minimum size because setCompoundDrawables draws nothing for
            // a drawable with empty bounds.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            ((TextView)helper.getView(R.id.tv_sort_type)).setCompoundDrawables(null,null,drawable,null);
        }else {
            helper.setTextColor(R.id.tv_sort_type,getContext().getColor(R.color.color_333333));
            ((TextView)helper.getView(R.id.tv_sort_type)).setCompoundDrawables(null,null,null,null);
        }
        // Only the row at adapter position 0 hides its divider line; all others show it.
        if(helper.getAdapterPosition()==0){
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }
}
