/*
 * Lists courseware titles, coloring each title and putting a left icon beside it based on the file
 * extension. There are four groups: slides, video, PDF and documents or spreadsheets. Anything
 * else gets the default color and no icon.
 */
package com.ellevio.kindergarten.parent.ui.classes.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.model.ChildIndexModel;

/**
 * The no-argument constructor gives layout id 0 and no data, so the layout and items have to be
 * supplied after construction.
 */
public class ClassesCoursewareAdapter  extends BaseQuickAdapter<ChildIndexModel.WareListBean, BaseViewHolder> {

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChildIndexModel.WareListBean item) {
        // The title is set before styling, and every branch below sets both color and icon, so
        // recycled rows are fully reset.
        helper.setText(R.id.tv_courseware_title,item.getTitle());
        // Extensions match exactly and are case-sensitive, so "PPT" or "Mp4" fall through. Any
        // extension outside the four groups gets the default color and no icon, since the row may
        // be a recycled one that showed another type.
        if("ppt".equals(item.getExtension())||"pptx".equals(item.getExtension())){
            // Context.getColor(int) needs API 23 or later.
            helper.setTextColor(R.id.tv_courseware_title,getContext().getColor(R.color.courseware_ppt));
            Drawable icon=getContext().getDrawable(R.mipmap.ic_courseware_ppt);
            // setCompoundDrawables draws using the drawable's bounds, so without this call the
            // icon has zero size and does not show.
            icon.setBounds(0,0,icon.getMinimumWidth(),icon.getMinimumHeight());
            ((TextView)helper.getView(R.id.tv_courseware_title)).setCompoundDrawables(icon,null,null,null);
        }else if("mp4".equals(item.getExtension())||"avi".equals(item.getExtension())||"wmv".equals(item.getExtension())||"mov".equals(item.getExtension())){
            // The video group covers mp4, avi, wmv and mov.
            helper.setTextColor(R.id.tv_courseware_title,getContext().getColor(R.color.courseware_video));
            Drawable icon=getContext().getDrawable(R.mipmap.ic_courseware_video);
            icon.setBounds(0,0,icon.getMinimumWidth(),icon.getMinimumHeight());
            ((TextView)helper.getView(R.id.tv_courseware_title)).setCompoundDrawables(icon,null,null,null);


        } else if("pdf".equals(item.getExtension())){
            // Only lowercase pdf reaches this branch.
            helper.setTextColor(R.id.tv_courseware_title,getContext().getColor(R.color.courseware_pdf));
            Drawable icon=getContext().getDrawable(R.mipmap.ic_courseware_pdf);
            icon.setBounds(0,0,icon.getMinimumWidth(),icon.getMinimumHeight());
            ((TextView)helper.getView(R.id.tv_courseware_title)).setCompoundDrawables(icon,null,null,null);
        }else if("doc".equals(item.getExtension())||"docx".equals(item.getExtension())||"xls".equals(item.getExtension())||"xlsx".equals(item.getExtension())||"xlsm".equals(item.getExtension())){
            // Word and Excel extensions share one color and icon, including the macro-enabled
            // xlsm.
            helper.setTextColor(R.id.tv_courseware_title,getContext().getColor(R.color.courseware_doc));
            Drawable icon=getContext().getDrawable(R.mipmap.ic_courseware_doc);
            icon.setBounds(0,0,icon.getMinimumWidth(),icon.getMinimumHeight());
            ((TextView)helper.getView(R.id.tv_courseware_title)).setCompoundDrawables(icon,null,null,null);
        }else{
            // Passing null for all four sides removes any icon left from a previous bind of this
            // row.
            helper.setTextColor(R.id.tv_courseware_title,getContext().getColor(R.color.color_333333));
            ((TextView)helper.getView(R.id.tv_courseware_title)).setCompoundDrawables(null,null,null,null);
        }
    }

    /**
     * Being protected, this constructor can only be called from subclasses or from classes in the
     * same package.
     */
    protected ClassesCoursewareAdapter() {
        super(0, null);
    }
}
