/*
 * Lists book chapters as two-column cards with a 16:9 cover, a name and a lock badge. The mode
 * field, set from outside, decides whether the lock is shown. The cover is loaded from the server
 * address plus the item's cover path.
 */
package com.ellevio.kindergarten.parent.ui.classes.adapter;

import android.view.View;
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
import com.ellevio.kindergarten.parent.model.ClassesBookDetailModel;
import com.ellevio.kindergarten.parent.util.AppManager;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.List;

public class ClassesBookDetailAdapter extends BaseQuickAdapter<ClassesBookDetailModel, BaseViewHolder> {
    /**
     * Mode 1 shows every row unlocked; any other value, including the default 0, unlocks only the
     * first row.
     */
    private int mode;
    /**
     * Changing the mode does not rebind rows already on screen; the new value applies the next
     * time each row is bound.
     */
    public void setMode(int mode){
        this.mode=mode;
    }
    public ClassesBookDetailAdapter(int layoutResId, @Nullable List<ClassesBookDetailModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ClassesBookDetailModel item) {
        // The card container, not the image, is sized, and its parent must be a LinearLayout for
        // the cast to hold.
        ViewGroup.LayoutParams layoutParams= (LinearLayout.LayoutParams) helper.getView(R.id.ly_cover).getLayoutParams();
        // Two columns with 60 dp of spacing at 16:9. For example, if 60 dp is 180 px on a 1080 px
        // screen: (1080 - 180) / 2 = 450 px wide, and 450 * 9 / 16 = 253 px tall.
        layoutParams.width=(AppManager.getScreenWidth(getContext())- SmartUtil.dp2px(60.0F))/2;
        layoutParams.height=layoutParams.width*9/16;
        helper.getView(R.id.ly_cover).setLayoutParams(layoutParams);
        // All three branches set visibility, so a recycled row never keeps the lock state of the
        // item it showed before.
        if(mode==1){
            helper.getView(R.id.img_lock).setVisibility(View.GONE);
        }else if(helper.getLayoutPosition()==0){
            helper.getView(R.id.img_lock).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.img_lock).setVisibility(View.VISIBLE);
        }
        // Center crop fills the 16:9 card and trims any overflow instead of letterboxing.
        Glide.with(getContext()).load(getContext().getString(R.string.server_url)+item.getCover_path())
                .apply(new RequestOptions().centerCrop())
                .into((ImageView) helper.getView(R.id.img_cover));
        helper.setText(R.id.tv_name,item.getName());
    }
}
