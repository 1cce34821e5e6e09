/*
 * Adapts a list of dated courseware groups to an ExpandableListView: group rows show a date, and
 * child rows show a title coloured and iconed by file extension. Positions index straight into the
 * caller's list, which is never copied, and rows are recycled through convertView, so each bind
 * must reset every property it sets.
 */
package com.ellevio.kindergarten.parent.ui.classes.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.model.CoursewareListModel;

import java.util.List;

/**
 * 班级课件：按日期分组的 ExpandableListView 适配器。组是日期，子项是该日期的课件，
 * 课件标题的颜色和图标按扩展名区分（与 ClassesCoursewareAdapter 相同：幻灯片、视频、PDF、文档）。
 * 适配器持有调用方的列表，列表变化后由调用方 notifyDataSetChanged。
 */
public class ClassesCoursewareExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Each entry is one group; its getList() holds the children and may be null.
     */
    private List<CoursewareListModel> groups;

    public ClassesCoursewareExpandableAdapter(Context context, List<CoursewareListModel> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<CoursewareListModel.ListBean> list = groups.get(groupPosition).getList();
        // A null child list counts as an empty group, so the date header still shows.
        return list == null ? 0 : list.size();
    }

    @Override
    public CoursewareListModel getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public CoursewareListModel.ListBean getChild(int groupPosition, int childPosition) {
        // The list calls this only below getChildrenCount, so a null list, which counts as zero,
        // is never indexed here.
        return groups.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids; with hasStableIds false the list does not rely on them across
        // data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against parent for its layout params but not attached; the list attaches
            // it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_courseware_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(getGroup(groupPosition).getDate());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_courseware_child, parent, false);
        }
        CoursewareListModel.ListBean item = getChild(groupPosition, childPosition);
        // Looked up on each bind because no view holder is cached.
        TextView tvTitle = convertView.findViewById(R.id.tv_courseware_title);
        tvTitle.setText(item.getTitle());
        // 行会被复用，未知扩展名回到默认颜色、不带图标
        int color = context.getColor(R.color.color_333333);
        Drawable icon = null;
        // Matching is exact and case-sensitive: "pptx" takes the slide colour and icon, while
        // "PPTX" falls through to the defaults.
        if ("ppt".equals(item.getExtension()) || "pptx".equals(item.getExtension())) {
            color = context.getColor(R.color.courseware_ppt);
            icon = context.getDrawable(R.mipmap.ic_courseware_ppt);
        } else if ("mp4".equals(item.getExtension()) || "avi".equals(item.getExtension()) || "wmv".equals(item.getExtension()) || "mov".equals(item.getExtension())) {
            color = context.getColor(R.color.courseware_video);
            icon = context.getDrawable(R.mipmap.ic_courseware_video);
        } else if ("pdf".equals(item.getExtension())) {
            color = context.getColor(R.color.courseware_pdf);
            icon = context.getDrawable(R.mipmap.ic_courseware_pdf);
        } else if ("doc".equals(item.getExtension()) || "docx".equals(item.getExtension()) || "xls".equals(item.getExtension()) || "xlsx".equals(item.getExtension()) || "xlsm".equals(item.getExtension())) {
            color = context.getColor(R.color.courseware_doc);
            icon = context.getDrawable(R.mipmap.ic_courseware_doc);
        }
        // Set on every bind, so a reused row never keeps the colour of its earlier item.
        tvTitle.setTextColor(color);
        if (icon != null) {
            // setCompoundDrawables 按图标自身的边界绘制，须先设边界
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        }
        // Called even with a null icon, so a reused row loses any icon from its earlier item.
        tvTitle.setCompoundDrawables(icon, null, null, null);
        return convertView;
    }

    /**
     * 子项可点选，ExpandableListView 才会回调 OnChildClickListener
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
