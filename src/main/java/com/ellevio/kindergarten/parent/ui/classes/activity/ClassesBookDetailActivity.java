/*
 * Shows a textbook's cover, grade, semester and name from the launching intent, and lists its
 * pages in a two-column grid that opens each entry in a web view. Each onResume refreshes the
 * login info, saves it through UserManager and passes the account status to the adapter, and only
 * then reloads the page list. Because of this, returning from the purchase flow picks up a changed
 * status. A tapped page opens when the status is 1 or it is the first item; otherwise a dialog
 * offers a purchase page authorized with the stored access token.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.ClassesBookDetailModel;
import com.ellevio.kindergarten.parent.model.LoginModel;
import com.ellevio.kindergarten.parent.ui.classes.adapter.ClassesBookDetailAdapter;
import com.ellevio.kindergarten.parent.ui.classes.viewmodel.ChildInfoViewModel;
import com.ellevio.kindergarten.parent.ui.classes.viewmodel.ClassesBookViewModel;
import com.ellevio.kindergarten.parent.ui.webview.WebViewActivity;
import com.ellevio.kindergarten.parent.ui.webview.WechatPayWebViewActivity;
import com.ellevio.kindergarten.parent.util.RecycleViewDivider;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.ellevio.kindergarten.parent.util.UserManager;
import com.ellevio.kindergarten.parent.widget.CommonDialog;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

import java.util.ArrayList;
import java.util.List;

public class ClassesBookDetailActivity extends BaseActivity implements OnItemClickListener {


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
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Supplies the login-info request; the book view model serves only the page list.
     */
    private ChildInfoViewModel childViewModel;
    private ClassesBookViewModel bookViewModel;
    /**
     * status comes from the latest login response and controls both the adapter's mode and which
     * items open; it stays 0 until that response arrives.
     */
    private int materialId, status;
    private String bookName, grade, semester, coverPath;

    private ClassesBookDetailAdapter adapter;
    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced; a new
     * list object would leave the adapter showing the old one.
     */
    private List<ClassesBookDetailModel> bookList = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not just the first. loadLoginInfo relies on the view
        // models from initViews and the adapter from initData already existing.
        loadLoginInfo();
    }

    // Refreshes the account status, then reloads the book pages
    private void loadLoginInfo() {
        childViewModel.getLoginInfo(new ResponseObserver<BaseModel<LoginModel>>(getDisposableList()) {
            @Override
            public void onNext(BaseModel<LoginModel> loginModelBaseModel) {
                if (loginModelBaseModel.getCode() == 0) {
                    UserManager.saveUser(loginModelBaseModel.getData());
                    status = loginModelBaseModel.getData().getStatus();
                    // The adapter gets the new mode first and the list reload follows, so the
                    // notifyDataSetChanged after the load redraws items with the current status.
                    adapter.setMode(status);
                    loadBookDetail();
                } else {
                    ToastUtils.show(loginModelBaseModel.getMsg());
                }
            }
        });
    }

    public static void go(Context context, int materialId, String name, String coverPath, String grade, String semester) {
        Intent intent = new Intent(context, ClassesBookDetailActivity.class);
        intent.putExtra("material_id", materialId);
        intent.putExtra("name", name);
        intent.putExtra("cover_path", coverPath);
        intent.putExtra("grade", grade);
        intent.putExtra("semester", semester);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Without a paid status only the first item can be opened
        if (status == 1)
            WebViewActivity.goBook(getContext(), bookList.get(position).getFile_path());
        else {
            // For example, with status 0, tapping position 0 opens its file, while tapping
            // position 3 shows the purchase dialog.
            if (position == 0)
                WebViewActivity.goBook(getContext(), bookList.get(position).getFile_path());
            else {
                CommonDialog commonDialog = new CommonDialog(getContext());
                commonDialog.builder();
                commonDialog.setMessage("需购买方可解锁班级全部功能");
                commonDialog.setPositiveButton("前往购买", view1 -> {
                    // The purchase URL is the server base plus the pay path, with the access token
                    // stored in UserManager appended as the authorization query parameter.
                    WechatPayWebViewActivity.go("立即购买", getString(R.string.server_url) + "/v1/parent/Pay/toBecomeVip?authorization=" + UserManager.getString("access_token", ""), getContext());
                });
                commonDialog.setNegativeButton("关闭", view1 -> {
                });
                commonDialog.show();
            }
        }
    }

    private void loadBookDetail() {
        bookViewModel.getBookDetail(materialId, new ResponseObserver<BaseModel<List<ClassesBookDetailModel>>>(getDisposableList()) {
            @Override
            public void onNext(BaseModel<List<ClassesBookDetailModel>> listBaseModel) {
                if (listBaseModel.getCode() == 0) {
                    // Each successful load replaces the contents, so repeated onResume reloads
                    // never duplicate items; a non-zero code keeps the old list and shows the
                    // server message.
                    bookList.clear();
                    bookList.addAll(listBaseModel.getData());
                    adapter.notifyDataSetChanged();
                } else
                    ToastUtils.show(listBaseModel.getMsg());
            }
        });
    }

    @Override
    protected void initData() {
        // Two columns; the divider is given 20dp converted to pixels and the positive color.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, SmartUtil.dp2px(20.0F), getColor(R.color.positive_color)));
        adapter = new ClassesBookDetailAdapter(R.layout.item_classes_book_detail, bookList);
        // The alpha fade-in plays only the first time each item appears, not when it is rebound on
        // scrolling or reload.
        adapter.setAnimationFirstOnly(true);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("教材详情");
        // Falls back to 0 when absent. It is the only extra used to load the pages; the others
        // only fill the header.
        materialId = getIntent().getIntExtra("material_id", 0);
        bookName = getIntent().getStringExtra("name");
        coverPath = getIntent().getStringExtra("cover_path");
        grade = getIntent().getStringExtra("grade");
        semester = getIntent().getStringExtra("semester");

        // The cover URL is the server base string followed by the relative cover path.
        Glide.with(getContext()).load(getString(R.string.server_url) + coverPath)
                .into(imgPic);
        tvDescription.setText(grade + " " + semester);
        tvName.setText(bookName);
        // loadLoginInfo and loadBookDetail need both view models, so they are obtained here.
        bookViewModel = getViewModel(ClassesBookViewModel.class);
        childViewModel = getViewModel(ChildInfoViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classes_book_detail;
    }
}
