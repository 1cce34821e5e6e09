package com.ellevio.kindergarten.parent.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.BuyRecordModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.ui.mine.adapter.BuyRecordAdapter;
import com.ellevio.kindergarten.parent.ui.mine.viewmodel.BuyOrderViewModel;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's purchase records (VIP months or terms), newest as the server orders them.
 */
public class BuyRecordActivity extends BaseActivity {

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

    private BuyOrderViewModel viewModel;

    private BuyRecordAdapter adapter;

    /**
     * The adapter holds this same list, so it is changed in place.
     */
    private final List<BuyRecordModel> records = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_record;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.buy_record);
        viewModel = getViewModel(BuyOrderViewModel.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BuyRecordAdapter(R.layout.item_buy_record, records);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        viewModel.loadBuyRecords(new ResponseObserver<BaseModel<List<BuyRecordModel>>>(getDisposableList()) {
            @Override
            public void onNext(BaseModel<List<BuyRecordModel>> model) {
                if (model.getCode() == 0) {
                    records.clear();
                    if (model.getData() != null) {
                        records.addAll(model.getData());
                    }
                    adapter.notifyDataSetChanged();
                    tvEmpty.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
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
