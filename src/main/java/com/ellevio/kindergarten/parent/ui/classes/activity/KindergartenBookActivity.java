/*
 * Builds the picture-book shelf page: go() starts it, initViews sets the title, and initData fills
 * the list, then attaches a two-column grid, a divider and a fading adapter to the RecyclerView.
 * Only the back button is handled, and it closes the page.
 */
package com.ellevio.kindergarten.parent.ui.classes.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.ui.classes.adapter.KindergartenBookAdapter;
import com.ellevio.kindergarten.parent.util.RecycleViewDivider;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 园所绘本：两列书架。KindergartenBookAdapter draws the cover bundled with the app on every tile
 * and ignores the item text, so the shelf needs no request: it lists a fixed number of entries.
 */
public class KindergartenBookActivity extends BaseActivity {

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
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Number of tiles on the shelf.
     */
    private static final int BOOK_COUNT = 6;

    /**
     * Handed to the adapter by reference, so it is filled before the adapter is built.
     */
    private List<String> bookList = new ArrayList<>();

    private KindergartenBookAdapter adapter;

    /**
     * Starts the page with no extras; the shelf needs no input.
     */
    public static void go(Context from) {
        Intent intent = new Intent(from, KindergartenBookActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kindergarten_book;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getString(R.string.kindergarten_book));
    }

    @Override
    protected void initData() {
        // With BOOK_COUNT 6 the list becomes "0" through "5", which the grid lays out as three
        // rows of two tiles.
        for (int i = 0; i < BOOK_COUNT; i++) {
            bookList.add(String.valueOf(i));
        }

        // Two tiles per row; the adapter sizes each tile to (screen width - 60dp) / 2.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The divider gets 20dp converted to pixels and the white colour; the orientation passed
        // is horizontal.
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), RecyclerView.HORIZONTAL, SmartUtil.dp2px(20f), getColor(R.color.white)));
        adapter = new KindergartenBookAdapter(R.layout.item_kindergarten_book, bookList);
        // Each tile fades in only the first time it appears, not again when scrolled back into
        // view.
        adapter.setAnimationFirstOnly(true);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        recyclerView.setAdapter(adapter);
    }

    /**
     * onViewClicked takes no View, since back is the only click handled.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
