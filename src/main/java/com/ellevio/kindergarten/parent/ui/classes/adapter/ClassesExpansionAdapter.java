/*
 * Lists exercises with a cover, a name and a status label. The label's color and icon are chosen
 * from the exercise's numeric status, and the cover is loaded from the server address plus the
 * cover path with center cropping.
 */
package com.ellevio.kindergarten.parent.ui.classes.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.model.ChildIndexModel;

import java.util.List;

public class ClassesExpansionAdapter extends BaseQuickAdapter<ChildIndexModel.ExerciseListBean, BaseViewHolder> {
    public ClassesExpansionAdapter(int layoutResId, @Nullable List<ChildIndexModel.ExerciseListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChildIndexModel.ExerciseListBean item) {
        // Statuses 1 and 2 share the pending style, and 3 and 4 share the reviewed style. Other
        // values match neither branch and leave the label's color and icon as they were on this
        // view.
        if(2==item.getStatus()|| 1==item.getStatus()){
            helper.setTextColor(R.id.tv_status,getContext().getColor(R.color.expansion_pending));
            Drawable icon=getContext().getDrawable(R.mipmap.ic_expansion_pending);
            // Bounds must be set by hand because setCompoundDrawables uses them as they are; left
            // unset, the icon takes zero space.
            icon.setBounds(0,0,icon.getMinimumWidth(),icon.getMinimumHeight());
            ((TextView)helper.getView(R.id.tv_status)).setCompoundDrawables(icon,null,null,null);
        }else if(3==item.getStatus()|| 4==item.getStatus()){
            helper.setTextColor(R.id.tv_status,getContext().getColor(R.color.expansion_reviewed));
            Drawable icon=getContext().getDrawable(R.mipmap.ic_expansion_reviewed);
            icon.setBounds(0,0,icon.getMinimumWidth(),icon.getMinimumHeight());
            ((TextView)helper.getView(R.id.tv_status)).setCompoundDrawables(icon,null,null,null);
        }
        // The cover path is appended to the server address.
        Glide.with(getContext()).load(getContext().getString(R.string.server_url)+item.getCover_path()).apply(new RequestOptions().centerCrop()).into((ImageView)helper.getView(R.id.img_cover));
        // The name is set regardless of status, so it is always current for the bound item.
        helper.setText(R.id.tv_exercise_name,item.getExercise_name());
    }
}
