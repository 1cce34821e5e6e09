package com.ellevio.kindergarten.parent.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.ui.mine.adapter.MineSaveAdapter;
import com.ellevio.kindergarten.parent.ui.mine.viewmodel.MineSaveViewModel;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * The titles the user has saved, three covers per row (MineSaveAdapter sizes them).
 */
public class MineSaveActivity extends BaseActivity {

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
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private MineSaveViewModel viewModel;

    private MineSaveAdapter adapter;

    /**
     * The adapter holds this same list, so it is changed in place.
     */
    private final List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_save;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.mine_save);
        viewModel = getViewModel(MineSaveViewModel.class);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new MineSaveAdapter(R.layout.item_mine_save, titles);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        viewModel.loadSaveList(new ResponseObserver<BaseModel<List<String>>>(getDisposableList()) {
            @Override
            public void onNext(BaseModel<List<String>> model) {
                if (model.getCode() == 0) {
                    titles.clear();
                    if (model.getData() != null) {
                        titles.addAll(model.getData());
                    }
                    adapter.notifyDataSetChanged();
                    tvEmpty.setVisibility(titles.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    ToastUtils.show(model.getMsg());
                }
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
