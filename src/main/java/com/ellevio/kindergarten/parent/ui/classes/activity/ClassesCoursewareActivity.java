/*
 * Shows a class's courseware as date groups in an expandable list, with pull-to-refresh and paged
 * load-more. initData builds the adapter over courseList and starts the first load. Refresh resets
 * pageIndex to 1 and load-more keeps it; both call loadCoursewareList, whose observer merges each
 * page into courseList and advances pageIndex only when the page had items. Tapping a child opens
 * video files in the video player and every other file in the document reader.
 */
package com.ellevio.kindergarten.parent.ui.classes.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.CoursewareListModel;
import com.ellevio.kindergarten.parent.ui.VideoPlayerActivity;
import com.ellevio.kindergarten.parent.ui.classes.adapter.ClassesCoursewareExpandableAdapter;
import com.ellevio.kindergarten.parent.ui.classes.viewmodel.ClassesCoursewareViewModel;
import com.ellevio.kindergarten.parent.ui.webview.TbsReaderViewActivity;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级课件列表
 */
public class ClassesCoursewareActivity extends BaseActivity
    implements OnRefreshListener,
    OnLoadMoreListener,
    ExpandableListView.OnChildClickListener {

    @BindView(R.id.compat_toolbar)
    CompatToolbar compatToolbar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_back)
    FrameLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_menu)
    TextView btnMenu;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ly_content)
    LinearLayout lyContent;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;

    /**
     * Groups shown by the adapter. The adapter holds this same list, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<CoursewareListModel> courseList = new ArrayList<>();
    private ClassesCoursewareExpandableAdapter adapter;
    private ClassesCoursewareViewModel viewModel;

    /**
     * Date of the last group taken from the server. It carries across pages so that a date split
     * over two pages joins into one group.
     */
    private String lastDate = "";
    /**
     * Next page to request, starting at 1. It only grows after a successful non-empty page.
     */
    private int pageIndex = 1;
    private int classId;

    /**
     * Starts the screen for one class. The id travels as the "class_id" extra, which initViews
     * reads back.
     */
    public static void go(Context context, int classId) {
        Intent intent = new Intent(context, ClassesCoursewareActivity.class);
        intent.putExtra("class_id", classId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classes_courseware2;
    }

    @Override
    protected void initViews() {
        tvTitle.setText("班级课件");
        // A missing extra yields 0, and that 0 is then sent as the class id.
        classId = getIntent().getIntExtra("class_id", 0);

        viewModel = getViewModel(ClassesCoursewareViewModel.class);
    }

    @Override
    protected void initData() {
        adapter = new ClassesCoursewareExpandableAdapter(getContext(), courseList);

        expandableListView.setGroupIndicator(null);
        expandableListView.setAdapter(adapter);
        // Returning true consumes group taps, so groups cannot be collapsed and stay expanded.
        expandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        expandableListView.setOnChildClickListener(this);

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // The first page is requested here with pageIndex 1.
        loadCoursewareList();
    }

    @Override
    public boolean onChildClick(
        ExpandableListView parent,
        View v,
        int groupPosition,
        int childPosition,
        long id
) {
        // The extension is compared exactly and case-sensitively, so "MP4" or "mkv" takes the else
        // branch to the reader.
        if ("mp4".equals(courseList.get(groupPosition).getList().get(childPosition).getExtension())
            || "avi".equals(courseList.get(groupPosition).getList().get(childPosition).getExtension())
            || "wmv".equals(courseList.get(groupPosition).getList().get(childPosition).getExtension())
            || "mov".equals(courseList.get(groupPosition).getList().get(childPosition).getExtension())
) {
            VideoPlayerActivity.go(getContext(),
                courseList.get(groupPosition).getList().get(childPosition).getPath(),
                courseList.get(groupPosition).getList().get(childPosition).getTitle());
        } else {
            Intent intent = new Intent(getContext(), TbsReaderViewActivity.class);
            intent.putExtra("url", courseList.get(groupPosition).getList().get(childPosition).getPath());
            intent.putExtra("title", courseList.get(groupPosition).getList().get(childPosition).getTitle());
            startActivity(intent);
        }
        // Returning false tells the list the click was not consumed.
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadCoursewareList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarting at page 1 makes the next successful response clear courseList before adding
        // to it.
        pageIndex = 1;
        loadCoursewareList();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    private void loadCoursewareList() {
        viewModel.getCoursewareList(pageIndex, classId,
            new ResponseObserver<BaseModel<List<CoursewareListModel>>>(getDisposableList()) {
                @Override
                public void onNext(BaseModel<List<CoursewareListModel>> data) {
                    // Code 0 marks success. data.getData() is then read as the page's groups.
                    if (data.getCode() == 0) {
                        List<CoursewareListModel> list = data.getData();
                        if (pageIndex == 1) {
                            courseList.clear();
                        }
                        if (list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                // Example: the list ends with a group dated D holding 3 files, and
                                // the new page starts with date D and 2 files. Those 2 are
                                // appended to the last group, which now holds 5, and no new group
                                // is added.
                                if (lastDate.equals(list.get(i).getDate())) {
                                    // After a refresh clears courseList, lastDate still holds the
                                    // old date. A matching date then finds no group to extend, so
                                    // the page's group is added whole.
                                    if (courseList.size() > 0) {
                                        courseList.get(courseList.size() - 1).getList().addAll(list.get(i).getList());
                                    } else {
                                        courseList.add(list.get(i));
                                    }
                                } else {
                                    courseList.add(list.get(i));
                                }
                                lastDate = list.get(i).getDate();
                            }
                            // Advanced once per successful non-empty page. An empty or failed page
                            // leaves it unchanged, so the next load-more asks for the same page
                            // again.
                            pageIndex++;
                            adapter.notifyDataSetChanged();

                            // New groups start collapsed, so all groups are expanded after each
                            // change.
                            for (int i = 0; i < courseList.size(); i++) {
                                expandableListView.expandGroup(i);
                            }

                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            // Clears a no-more-data state left by an earlier empty page, for
                            // example before a refresh.
                            smartRefreshLayout.setNoMoreData(false);

                        } else {
                            adapter.notifyDataSetChanged();

                            for (int i = 0; i < courseList.size(); i++) {
                                expandableListView.expandGroup(i);
                            }

                            smartRefreshLayout.finishRefresh();
                            // An empty page marks the end of the list, so load-more stays off
                            // until setNoMoreData(false) runs after a later non-empty page.
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // Non-zero code: the refresh or load-more ends, the server message is
                        // shown and both the list and pageIndex stay as they were.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        ToastUtils.show(data.getMsg());
                    }
                }
            });
    }
}
