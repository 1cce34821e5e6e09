/*
 * Lists books as three-column thumbnails at 4:5, each with its name below, loading covers from the
 * server address plus the cover path.
 */
package com.ellevio.kindergarten.parent.ui.classes.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.model.ClassesBookModel;
import com.ellevio.kindergarten.parent.util.AppManager;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.List;

public class ClassesBookMoreAdapter extends BaseQuickAdapter<ClassesBookModel, BaseViewHolder> {
    public ClassesBookMoreAdapter(int layoutResId, @Nullable List<ClassesBookModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ClassesBookModel item) {
        // The cast requires the cover's parent to be a LinearLayout, or it throws
        // ClassCastException.
        ViewGroup.LayoutParams layoutParams=(LinearLayout.LayoutParams) helper.getView(R.id.img_cover).getLayoutParams();
        // For example, if 60 dp is 180 px on a 1080 px screen: (1080 - 180) / 3 = 300 px wide, and
        // 300 * 5 / 4 = 375 px tall.
        layoutParams.width=(AppManager.getScreenWidth(getContext())- SmartUtil.dp2px(60.0F))/3;
        layoutParams.height=layoutParams.width*5/4;
        helper.getView(R.id.img_cover).setLayoutParams(layoutParams);
        // The cover path goes after the server address, so it must be a path.
        Glide.with(getContext()).load(getContext().getString(R.string.server_url)+item.getCover_path()).into( (ImageView)helper.getView(R.id.img_cover));
        // The name is set on every bind, so a recycled row shows the current book's name.
        helper.setText(R.id.tv_name,item.getName());
    }
}
