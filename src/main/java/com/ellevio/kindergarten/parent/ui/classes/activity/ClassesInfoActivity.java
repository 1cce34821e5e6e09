/*
 * Shows one class's details for a child: cover image, name, teacher text, creation date, the
 * vipEndTime string passed by the caller, and a three-column album grid. The values passed to go()
 * arrive as intent extras and are read in initViews. initViews also fetches the class info once
 * and fills the header and coverList from the response. The menu button opens a confirmation
 * dialog. Its positive choice asks the child view model to remove the child from the class, and
 * ExitClassObserver handles the result.
 */
package com.ellevio.kindergarten.parent.ui.classes.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.ClassesInfoModel;
import com.ellevio.kindergarten.parent.ui.classes.adapter.ClassesAlbumAdapter;
import com.ellevio.kindergarten.parent.ui.classes.viewmodel.ChildInfoViewModel;
import com.ellevio.kindergarten.parent.ui.classes.viewmodel.ClassesInfoViewModel;
import com.ellevio.kindergarten.parent.util.RecycleViewDivider;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.ellevio.kindergarten.parent.widget.CommonDialog;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 班级信息
 */
public class ClassesInfoActivity extends BaseActivity {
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
    @BindView(R.id.tv_classes_name)
    TextView tvClassesName;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_create_classes_date)
    TextView tvCreateClassesDate;
    @BindView(R.id.tv_classes_time)
    TextView tvClassesTime;
    @BindView(R.id.ly_classes_time)
    LinearLayout lyClassesTime;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Used only for the remove-from-class request.
     */
    private ChildInfoViewModel childInfoViewModel;
    private ClassesInfoViewModel classInfoViewModel;
    private ClassesAlbumAdapter albumAdapter;

    /**
     * Album image paths. The list is shared with albumAdapter and refilled in place on each
     * response.
     */
    private List<String> coverList = new ArrayList<>();

    private int classId;
    private int childId;
    private String vipEndTime;
    private String className;

    /**
     * Every argument becomes an extra that initViews reads back, so the key names here must match
     * those reads.
     */
    public static void go(
        Context context,
        int classId,
        int childId,
        String className,
        String vipEndTime
) {
        Intent intent = new Intent(context, ClassesInfoActivity.class);
        intent.putExtra("class_id", classId);
        intent.putExtra("child_id", childId);
        intent.putExtra("class_name", className);
        intent.putExtra("vip_end_time", vipEndTime);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classes_info2;
    }

    @Override
    protected void initViews() {
        className = getIntent().getStringExtra("class_name");
        vipEndTime = getIntent().getStringExtra("vip_end_time");
        // Missing integer extras default to 0. Missing string extras give null, which leaves the
        // title and time views showing empty text.
        classId = getIntent().getIntExtra("class_id", 0);
        childId = getIntent().getIntExtra("child_id", 0);
        // The menu button is shown, enabled and relabelled as the exit-class action handled in
        // onViewClicked.
        btnMenu.setText("退出班级");
        btnMenu.setEnabled(true);
        btnMenu.setVisibility(View.VISIBLE);
        tvTitle.setText(className);
        tvClassesTime.setText(vipEndTime);
        childInfoViewModel = getViewModel(ChildInfoViewModel.class);
        classInfoViewModel = getViewModel(ClassesInfoViewModel.class);

        // Three album images per row, separated by a transparent 5 dp divider.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new RecycleViewDivider(
            getContext(),
            LinearLayoutManager.HORIZONTAL,
            SmartUtil.dp2px(5),
            getResources().getColor(R.color.transparent, null)));

        albumAdapter = new ClassesAlbumAdapter(R.layout.item_classes_album, coverList);
        // The alpha fade runs only the first time each item appears, not on every rebind.
        albumAdapter.setAnimationFirstOnly(true);
        albumAdapter.setAnimationEnable(true);
        albumAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);

        recyclerView.setAdapter(albumAdapter);

        // The request is made in initViews, so the page loads once per activity instance, and
        // initData is left empty.
        classInfoViewModel.getClassInfo(classId,
            new ResponseObserver<BaseModel<ClassesInfoModel>>(getDisposableList()) {
            @Override
            public void onNext(BaseModel<ClassesInfoModel> data) {
                if (data.getCode() == 0) {
                    // The cover from the server is a path appended to the server address.
                    Glide.with(Objects.requireNonNull(getContext()))
                        .load(getString(R.string.server_url) + data.getData().getCover())
                        .apply(new RequestOptions())
                        .into(imgPic);
                    tvClassesName.setText(data.getData().getClass_name());
                    // A null or empty teacher string is shown as empty text.
                    tvTeacher.setText(TextUtils.isEmpty(data.getData().getTarStr()) ? "" : data.getData().getTarStr());
                    tvCreateClassesDate.setText(data.getData().getCtime());

                    // Clearing before adding keeps the grid from repeating images. A null cover
                    // array leaves the grid empty.
                    coverList.clear();
                    if (data.getData().getCoverArr() != null) {
                        coverList.addAll(data.getData().getCoverArr());
                    }
                    albumAdapter.notifyDataSetChanged();

                } else {
                    // On a non-zero code, the server message is shown and the views keep their
                    // initial values.
                    ToastUtils.show(data.getMsg());
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Both overloads are bound to the back button, and each one finishes the activity.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.btn_back, R.id.btn_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_menu:
                // The dialog is configured after builder() and then shown. The confirmation text
                // and button labels come from string resources.
                CommonDialog dialog = new CommonDialog(Objects.requireNonNull(getContext()));
                dialog.builder();
                dialog.setMessage(getString(R.string.tip_alert_classes_exit));
                // The request carries both the class id and the child id from the intent. Its
                // outcome goes to ExitClassObserver, along with this activity and the shared
                // disposable list.
                dialog.setPositiveButton(getString(R.string.btn_alert_classes_exit), v ->
                    childInfoViewModel.removeChildFromClass(classId, childId,
                        new ExitClassObserver(ClassesInfoActivity.this, getDisposableList())));
                // The cancel button has no action of its own.
                dialog.setNegativeButton(getString(R.string.btn_alert_classes_cancel), v -> {
                });
                dialog.show();
                break;
        }
    }
}
