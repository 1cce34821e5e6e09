/*
 * Shows one status filter's list of a child's expansion exercises, loading them a page at a time
 * through ClassesExpansionViewModel. The constructor stores childId and status in the arguments.
 * initViews reads them back and gets the view model, and initData needs all three when it sets up
 * the list and starts the first load. Refresh, load-more and the first load all go through
 * loadExpansions. Its callback edits the shared exercises list and pageIndex, then tells the
 * adapter and the refresh layout what changed. Row clicks use the same list positions to pick the
 * exercise and open record, review-result or detail screens.
 */
package com.ellevio.kindergarten.parent.ui.classes.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseFragment;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.ExpansionTobListModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.ui.classes.activity.DpResultActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.ExpansionDetailActivity;
import com.ellevio.kindergarten.parent.ui.classes.activity.XtRecordActivity;
import com.ellevio.kindergarten.parent.ui.classes.viewmodel.ClassesExpansionViewModel;
import com.ellevio.kindergarten.parent.util.RecycleViewDivider;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 拓展练习列表的一页（ExpansionActivity 每个状态一页）。按状态分页加载孩子的拓展练习，
 * 下拉从第一页刷新、上拉加载下一页；行内的点击与班级首页的拓展练习相同：
 * 自评去完成记录，查看点评（状态 3、4），整行打开练习详情。
 */
public class ExpansionFragment extends BaseFragment implements OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Set by ExpansionFragment_ViewBinding, and null again once it unbinds.
     */
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ClassesExpansionViewModel viewModel;
    private ExpansionListAdapter adapter;
    /**
     * The same list object is handed to the adapter. Loads change it in place and then notify the
     * adapter. Assigning a new list here would leave the adapter showing the old one.
     */
    private List<ExpansionTobListModel> exercises = new ArrayList<>();
    /**
     * 下一次请求的页码：从 1 开始，收到非空页后才前进
     */
    private int pageIndex = 1;
    /**
     * Stays 0 if the arguments carry no child_id.
     */
    private int childId;
    /**
     * 拓展练习状态："" 全部，"1" 未提交，"2" 已提交，"4" 已点评
     */
    private String status;

    /**
     * 系统重建页面时使用；参数保存在 arguments 中
     */
    public ExpansionFragment() {
    }

    /**
     * Values go into arguments rather than fields, so a fragment recreated through the no-argument
     * constructor still finds them in initViews.
     */
    public ExpansionFragment(int childId, String status) {
        Bundle args = new Bundle();
        args.putInt("child_id", childId);
        args.putString("status", status);
        setArguments(args);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_expansion, container, false);
    }

    @Override
    protected void initViews(View view) {
        childId = requireArguments().getInt("child_id", 0);
        // A missing status falls back to "", the all-statuses filter.
        status = requireArguments().getString("status", "");
        viewModel = getViewModel(ClassesExpansionViewModel.class);
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The divider is 12 dp high and uses the bg_page colour.
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, SmartUtil.dp2px(12.0F), getResources().getColor(R.color.bg_page, null)));
        adapter = new ExpansionListAdapter(R.layout.item_classes_expansion, exercises);
        // Rows fade in only the first time each position is shown, not every time they scroll back
        // into view.
        adapter.setAnimationFirstOnly(true);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapter.setOnItemChildClickListener(this);
        // Only taps on these three child ids reach onItemChildClick. A new clickable part of the
        // row must be added here as well.
        adapter.addChildClickViewIds(R.id.btn_self_assessment, R.id.tv_view_results, R.id.ly_item);
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        loadExpansions();
    }

    /**
     * position indexes exercises directly, which is the adapter's own data list, so both stay in
     * step.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (R.id.btn_self_assessment == view.getId()) {
            // Self-assessment opens the record screen for any status.
            XtRecordActivity.go(getActivity(), childId, exercises.get(position).getExercise_id());
        } else if (R.id.tv_view_results == view.getId()) {
            // 只有状态 3、4 有点评结果
            if (3 == exercises.get(position).getStatus() || 4 == exercises.get(position).getStatus()) {
                DpResultActivity.go(getActivity(), exercises.get(position).getExercise_id());
            }
        } else if (R.id.ly_item == view.getId()) {
            ExpansionDetailActivity.go(getActivity(), exercises.get(position).getExercise_name(), exercises.get(position).getExercise_id(), childId);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 makes the callback clear the list before adding the fresh page.
        pageIndex = 1;
        loadExpansions();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex already points one past the last non-empty page, so this asks for the next
        // one.
        loadExpansions();
    }

    /**
     * 请求 pageIndex 页：第一页替换列表，之后的页追加
     */
    private void loadExpansions() {
        // The callback reads pageIndex when the reply arrives, not when the request was made.
        viewModel.getExpansionList(status, pageIndex, childId, new ResponseObserver<BaseModel<List<ExpansionTobListModel>>>(getDisposableList()) {
            @Override
            public void onNext(BaseModel<List<ExpansionTobListModel>> model) {
                // Example: page 1 returns 10 items, so the list is cleared, filled with 10, and
                // pageIndex becomes 2. Load-more then gets an empty page 2, so pageIndex stays 2
                // and the footer shows no more data. A later pull-down resets to page 1.
                if (model.getCode() == 0) {
                    if (pageIndex == 1) {
                        exercises.clear();
                    }
                    // Only a non-empty page moves pageIndex forward and turns load-more back on.
                    if (model.getData().size() > 0) {
                        exercises.addAll(model.getData());
                        adapter.notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.setNoMoreData(false);
                        pageIndex++;
                    } else {
                        adapter.notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.show(model.getMsg());
                }
            }
        });
    }

    /**
     * 一项拓展练习：封面、名称，以及按状态着色并带图标的状态标签（与 ClassesExpansionAdapter 相同）
     */
    private static class ExpansionListAdapter extends BaseQuickAdapter<ExpansionTobListModel, BaseViewHolder> {
        ExpansionListAdapter(int layoutResId, @Nullable List<ExpansionTobListModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ExpansionTobListModel item) {
            // Statuses 1 and 2 get the pending colour and icon, and 3 and 4 the reviewed ones.
            if (2 == item.getStatus() || 1 == item.getStatus()) {
                helper.setTextColor(R.id.tv_status, getContext().getColor(R.color.expansion_pending));
                Drawable icon = getContext().getDrawable(R.mipmap.ic_expansion_pending);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the icon's
                // own minimum size is set first.
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                ((TextView) helper.getView(R.id.tv_status)).setCompoundDrawables(icon, null, null, null);
            } else if (3 == item.getStatus() || 4 == item.getStatus()) {
                helper.setTextColor(R.id.tv_status, getContext().getColor(R.color.expansion_reviewed));
                Drawable icon = getContext().getDrawable(R.mipmap.ic_expansion_reviewed);
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                ((TextView) helper.getView(R.id.tv_status)).setCompoundDrawables(icon, null, null, null);
            }
            // The cover URL is the server_url string with cover_path appended directly, with no
            // separator added between them.
            Glide.with(getContext()).load(getContext().getString(R.string.server_url) + item.getCover_path()).apply(new RequestOptions().centerCrop()).into((ImageView) helper.getView(R.id.img_cover));
            helper.setText(R.id.tv_exercise_name, item.getExercise_name());
        }
    }
}
