/*
 * Shows a titled three-column grid of books passed in through the intent and opens
 * BookDetailActivity for the tapped book. The go method sends the title and a parcelable book
 * list. initViews reads both back, and initData hands that same list to the adapter, so initViews
 * must run first. The list is never refreshed from the server here. Taps use the list position to
 * pick the book's fields.
 */
package com.ellevio.kindergarten.parent.ui.book.activity;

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
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.model.BookModel;
import com.ellevio.kindergarten.parent.ui.book.adapter.BookMoreAdapter;
import com.ellevio.kindergarten.parent.util.RecycleViewDivider;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

import java.util.ArrayList;

public class BookMoreActivity extends BaseActivity implements OnItemClickListener {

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

    private String title;

    /**
     * Also the adapter's data, so a tap's position i refers directly to books.get(i).
     */
    private ArrayList<BookModel.ListBean> books;

    private BookMoreAdapter bookAdapter;


    /**
     * The books list travels as a parcelable extra, so BookModel.ListBean must be Parcelable and
     * the list is rebuilt from the parcel on the receiving side.
     */
    public static void go(Context context, String title, ArrayList<BookModel.ListBean> books) {
        Intent intent = new Intent(context, BookMoreActivity.class);
        intent.putExtra("title", title);
        intent.putParcelableArrayListExtra("list", books);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Three columns per row, with a white 15dp horizontal divider.
        recyclerViewClassesBook.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewClassesBook.addItemDecoration(new RecycleViewDivider(getContext(), RecyclerView.HORIZONTAL, SmartUtil.dp2px(15), getColor(R.color.white)));
        // books comes from initViews, so this line depends on initViews having already run.
        bookAdapter = new BookMoreAdapter(R.layout.item_book_more,books);
        bookAdapter.setAnimationFirstOnly(true);
        bookAdapter.setAnimationEnable(true);
        bookAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        bookAdapter.setOnItemClickListener(this);
        recyclerViewClassesBook.setAdapter(bookAdapter);
    }

    @Override
    protected void initViews() {
        title = getIntent().getStringExtra("title");
        // Read under the same "list" key that go writes.
        books = getIntent().getParcelableArrayListExtra("list");
        tvTitle.setText(title);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_more;
    }

    /**
     * Passes the tapped book's id, name, cover path, grade and semester in the order
     * BookDetailActivity.go expects. For example, tapping position 4 sends books.get(4).getId() as
     * the material id.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
        BookDetailActivity.go(getContext(),books.get(i).getId(),books.get(i).getName(),books.get(i).getCover_path(),books.get(i).getGrade(),books.get(i).getSemester());
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

}
