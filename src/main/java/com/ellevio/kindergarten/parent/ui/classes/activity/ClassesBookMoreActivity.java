/*
 * Shows a class's books in a three-column grid, with pull-to-refresh and load-more paging. go
 * starts the screen with the class id as an extra. initViews reads that id and gets the view
 * model, and initData builds the grid, sets the listeners and fetches the first page. Refresh and
 * load-more both call loadBookList, which reads and advances the shared page counter and fills
 * bookList, the list the adapter shows. Tapping a book opens ClassesBookDetailActivity with that
 * book's fields.
 */
package com.ellevio.kindergarten.parent.ui.classes.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.ellevio.kindergarten.parent.model.ClassesBookModel;
import com.ellevio.kindergarten.parent.ui.classes.adapter.ClassesBookMoreAdapter;
import com.ellevio.kindergarten.parent.ui.classes.viewmodel.ClassesBookViewModel;
import com.ellevio.kindergarten.parent.util.RecycleViewDivider;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassesBookMoreActivity extends BaseActivity implements OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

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
    @BindView(R.id.recycler_view_classes_book)
    RecyclerView recyclerViewClassesBook;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Defaults to 0 when the "class_id" extra is missing, and is sent with every page request.
     */
    private int classId;

    private ClassesBookViewModel viewModel;

    /**
     * Passed to the adapter when it is built and changed in place by loadBookList, so adapter
     * positions index this list.
     */
    private List<ClassesBookModel> bookList = new ArrayList<>();

    private ClassesBookMoreAdapter bookAdapter;

    /**
     * The next page to request, starting at 1. It advances only after a non-empty page: after
     * pages 1 and 2 load it holds 3, and an empty or failed reply leaves it unchanged.
     */
    private int page = 1;

    public static void go(Context from, int classId) {
        Intent intent = new Intent(from, ClassesBookMoreActivity.class);
        // The key must match the one initViews reads.
        intent.putExtra("class_id", classId);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classes_book_more;
    }

    @Override
    protected void initViews() {

        classId = getIntent().getIntExtra("class_id", 0);

        tvTitle.setText(getString(R.string.book_more));

        // initData calls loadBookList, which uses this view model, so initViews has to run before
        // initData.
        viewModel = getViewModel(ClassesBookViewModel.class);
    }

    @Override
    protected void initData() {

        recyclerViewClassesBook.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // SmartUtil.dp2px turns 15dp into pixels for the divider width.
        recyclerViewClassesBook.addItemDecoration(new RecycleViewDivider(getContext(), RecyclerView.HORIZONTAL, SmartUtil.dp2px(15f), getColor(R.color.color_f4f9fd)));

        bookAdapter = new ClassesBookMoreAdapter(R.layout.adapter_classes_book_more, bookList);
        // With first-only set, the alpha fade plays only the first time each item appears, not
        // when it scrolls back into view.
        bookAdapter.setAnimationFirstOnly(true);
        bookAdapter.setAnimationEnable(true);
        bookAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        bookAdapter.setOnItemClickListener(this);
        recyclerViewClassesBook.setAdapter(bookAdapter);

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        // page is still 1 here, so this first fetch replaces bookList instead of appending to it.
        loadBookList();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // All five values come from the same bookList entry, at the tapped position.
        ClassesBookDetailActivity.go(
                getContext(),
                bookList.get(position).getMaterial_id(),
                bookList.get(position).getName(),
                bookList.get(position).getCover_path(),
                bookList.get(position).getGrade(),
                bookList.get(position).getSemester()
        );
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Leaves page unchanged, so it asks for whatever page the last successful load left in it.
        loadBookList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes loadBookList clear bookList before adding the reply, instead of
        // appending to it.
        this.page = 1;
        loadBookList();
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * Requests page `page` for classId. On code 0, page 1 replaces the list and later pages
     * append. A non-zero code ends the refresh or load-more and shows the server message, and
     * bookList and page are left unchanged.
     */
    private void loadBookList() {
        viewModel.getBookList(page, classId, new ResponseObserver<BaseModel<List<ClassesBookModel>>>(getDisposableList()) {
            @Override
            public void onNext(BaseModel<List<ClassesBookModel>> listBaseModel) {
                if (listBaseModel.getCode() == 0) {
                    if (page == 1) {
                        bookList.clear();
                    }
                    // An empty reply on page 1 still empties the grid, because bookList was
                    // cleared just above. In both cases the footer is marked as having no more
                    // data.
                    if (listBaseModel.getData().size() > 0) {
                        bookList.addAll(listBaseModel.getData());
                        bookAdapter.notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // Turns load-more back on in case an earlier empty page had marked it as
                        // finished, for example before a refresh.
                        smartRefreshLayout.setNoMoreData(false);

                        // Advanced only after a successful non-empty reply, so a failed request
                        // asks for the same page again next time.
                        page ++;
                    } else {
                        bookAdapter.notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.show(listBaseModel.getMsg());
                }
            }
        });
    }
}
