/*
 * Lists a child's completion records for one exercise, one page at a time, in a swipe recycler
 * with pull-to-refresh and load-more. initViews reads the child id and exercise id extras and gets
 * the view model. initData sets up the list, adapter, swipe menu and refresh listeners, then loads
 * the first page. loadRecordList is the single loading path: page 1 replaces records, later pages
 * append to it, and pageIndex moves on only when a page brings items. Swiping a row offers a
 * delete unless the record's status is 1; tapping a row opens its detail screen, and result code
 * 1000 from that screen reloads from page 1.
 */
package com.ellevio.kindergarten.parent.ui.classes.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.XtRecordModel;
import com.ellevio.kindergarten.parent.ui.classes.adapter.XtRecordAdapter;
import com.ellevio.kindergarten.parent.ui.classes.viewmodel.ClassesExpansionViewModel;
import com.ellevio.kindergarten.parent.util.RecycleViewDivider;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class XtRecordActivity extends BaseActivity implements OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    /**toolbar**/
    @BindView(R.id.compatToolbar)
    CompatToolbar compatToolbar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_back)
    FrameLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_menu)
    TextView btnMenu;
    /**
     * 顶部
     **/
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * 数据源
     **/
    private List<XtRecordModel> records = new ArrayList<>();
    /**
     * The adapter is built over the records list itself, so changes to records appear once a
     * notify call is made.
     */
    private XtRecordAdapter adapter;
    /**
     * Next page to request. It starts at 1, is reset to 1 by refresh and by a returning detail
     * screen, and goes up only after a non-empty page.
     */
    private int pageIndex = 1;
    private ClassesExpansionViewModel viewModel;
    /**
     * 孩子得id
     **/
    private int childId;
    /**
     * 孩子在练习中得id
     **/
    private int childExerciseId;

    /**
     * 去完成记录
     */
    public static void go(Context context, int childId, int childExerciseId) {
        // These keys must match the ones read in initViews, where both ids default to 0.
        Intent intent = new Intent(context, XtRecordActivity.class);
        intent.putExtra("child_id", childId);
        intent.putExtra("child_exercise_id", childExerciseId);
        context.startActivity(intent);
    }

    /**
     * Gives every row's right-side menu a single red delete item, as wide as the dp_90 dimension
     * and as tall as the row; no left-side menu item is added.
     */
    @SuppressLint("ResourceType")
    SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        // 获取尺寸
        int width = getResources().getDimensionPixelSize(R.dimen.dp_90);
        SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
        deleteItem.setBackgroundColor(Color.RED); //背景色
        deleteItem.setText(R.string.delete);    // 文字
        deleteItem.setTextColor(Color.WHITE);     // 文字颜色
        deleteItem.setWidth(width);              // 宽度
        deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);  // 高度
        rightMenu.addMenuItem(deleteItem);
    };
    /**
     * Acts only on right-side menu items, and the right menu holds only the delete item.
     */
    OnItemMenuClickListener swipeMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed before any check, so it also closes when the delete is refused.
            menuBridge.closeMenu();// 关闭被点击的菜单。
            int direction = menuBridge.getDirection();
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                // Status 1 marks a submitted record. Such a record is refused here with a warning,
                // and no request is sent.
                if (1 == records.get(adapterPosition).getStatus()) {
                    ToastUtils.showWarning("已提交不可删除");
                } else {
                    int id = records.get(adapterPosition).getId();
                    viewModel.deleteRecord(id, new ResponseObserver<BaseModel<Object>>(getDisposableList()) {
                        @Override
                        public void onNext(BaseModel<Object> objectBaseModel) {
                            if (objectBaseModel.getCode() == 0) {
                                // The row is removed only after the server confirms with code 0.
                                // It is looked up by id, since another delete or a reload may
                                // have moved it since the menu was tapped.
                                for (int i = 0; i < records.size(); i++) {
                                    if (records.get(i).getId() == id) {
                                        records.remove(i);
                                        adapter.notifyItemRemoved(i);
                                        break;
                                    }
                                }
                            } else {
                                // On failure the row stays in the list and the server message is
                                // shown.
                                ToastUtils.show(objectBaseModel.getMsg());
                            }
                        }
                    });
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1000. The request code matches the one XtRecordDetailActivity.go
        // passes to startActivityForResult; any other result leaves the list unchanged.
        if (requestCode == 1000 && resultCode == 1000) {
            pageIndex = 1;
            loadRecordList();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // position indexes records directly because the adapter shows that same list; the record's
        // status, name, file type, path and id are handed to the detail screen.
        XtRecordDetailActivity.go(getContext(), records.get(position).getStatus(), records.get(position).getExercise_name(), records.get(position).getFile_type(), records.get(position).getFile_path(), records.get(position).getId());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex is left as it is, so this asks for the page after the last non-empty one;
        // after pages 1 and 2 have loaded it asks for page 3.
        loadRecordList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 1 makes loadRecordList replace the list instead of appending to it.
        pageIndex = 1;
        loadRecordList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xt_record;
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked() {
        finish();
    }
    /**
     * Sends the exercise id, the page and the child id in that order. For example, a refresh sets
     * page 1, and a reply with 10 items clears the list, adds the 10 and moves pageIndex to 2. A
     * later load-more that returns an empty list keeps pageIndex at 2 and marks the list as having
     * no more data.
     */
    private void loadRecordList() {
        viewModel.getRecordList(childExerciseId, pageIndex, childId, new ResponseObserver<BaseModel<List<XtRecordModel>>>(getDisposableList()) {
            @Override
            public void onNext(BaseModel<List<XtRecordModel>> listBaseModel) {
                if (listBaseModel.getCode() == 0) {
                    // The list is cleared only after a successful reply, so the old rows stay on
                    // screen if a refresh fails.
                    if (pageIndex == 1) {
                        records.clear();
                    }
                    if (listBaseModel.getData().size() > 0) {
                        records.addAll(listBaseModel.getData());
                        adapter.notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.setNoMoreData(false);//设置列表允许再次上拉加载
                        pageIndex++;
                    } else {
                        // An empty page still notifies the adapter, so a cleared first page shows
                        // as empty. No-more-data blocks further load-more until a non-empty page
                        // turns it off again.
                        adapter.notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // On an error both indicators stop and pageIndex is not touched, so the next
                    // attempt asks for the same page again.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.show(listBaseModel.getMsg());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The swipe menu creator and its click listener are set up before the adapter, which is
        // attached last, just before the first load.
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(swipeMenuClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a divider 1dp thick in the line_b colour between the vertical rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                getContext(), LinearLayoutManager.VERTICAL, SmartUtil.dp2px(1.0F),
                getResources().getColor(R.color.line_b, null)));
        adapter = new XtRecordAdapter(R.layout.item_xt_record, records);
        // Rows fade in, and only the first time each position is shown.
        adapter.setAnimationFirstOnly(true);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // The first load runs with pageIndex at 1, after the refresh listeners are in place.
        loadRecordList();
    }

    @Override
    protected void initViews() {
        // The title is fixed text; the ids come from the extras set by go and default to 0.
        tvTitle.setText("完成记录");
        childId = getIntent().getIntExtra("child_id", 0);
        childExerciseId = getIntent().getIntExtra("child_exercise_id", 0);
        viewModel = getViewModel(ClassesExpansionViewModel.class);
    }
}
