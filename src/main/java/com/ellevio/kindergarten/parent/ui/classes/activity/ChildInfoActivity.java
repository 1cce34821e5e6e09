/*
 * Shows one child's profile, fetched by id, and hands the current values to an edit screen.
 * initViews reads the child id from the launching intent, and initData creates the view model and
 * issues the first load. loadChildInfo copies each response field into member fields before
 * filling the views. The edit button passes those cached fields to ClassesChildEditInfoActivity,
 * and a matching result triggers a fresh load. A successful load must happen before editing sends
 * meaningful values.
 */
package com.ellevio.kindergarten.parent.ui.classes.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.ChildInfoModel;
import com.ellevio.kindergarten.parent.ui.classes.viewmodel.ChildInfoViewModel;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

import java.util.Objects;

public class ChildInfoActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    FrameLayout btnBack;
    @BindView(R.id.btn_menu)
    TextView btnMenu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_child_name)
    TextView tvChildName;
    @BindView(R.id.tv_child_birth)
    TextView tvChildBirth;
    @BindView(R.id.tv_child_gender)
    TextView tvChildGender;
    @BindView(R.id.tv_parent_name)
    TextView tvParentName;
    @BindView(R.id.tv_parent_call)
    TextView tvParentCall;
    @BindView(R.id.tv_kindergarten)
    TextView tvKindergarten;
    @BindView(R.id.tv_classes)
    TextView tvClasses;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.compat_toolbar)
    CompatToolbar compatToolbar;
    @BindView(R.id.img_back)
    ImageView imgBack;

    /**
     * Cached copy of the last successful response, reused as the edit screen's extras; before the
     * first load the strings are null and the ints are 0.
     */
    private ChildInfoViewModel viewModel;
    private int childId, parentRelation, sex;
    private String childName, birthday, parentName, remark, picture;
    private String kindergartenName, className, teacherName;

    /**
     * Entry point for callers; the child id is the only extra this screen reads.
     */
    public static void go(Context context, int childId) {
        Intent intent = new Intent(context, ChildInfoActivity.class);
        intent.putExtra("child_id", childId);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload when the edit screen reports a change
        if (requestCode == 1000 && resultCode == 1000) {
            // Both values must be 1000: the request code set in onViewClicked and the result code
            // the edit screen returns. A plain back press returns a different result code, so no
            // reload happens.
            loadChildInfo();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_menu:

                // Sends the cached profile so the edit screen can prefill its fields; request code
                // 1000 matches the check in onActivityResult.
                Intent intent = new Intent(getContext(), ClassesChildEditInfoActivity.class);
                intent.putExtra("child_id", childId);
                intent.putExtra("name", childName);
                intent.putExtra("picture", picture);
                intent.putExtra("birthday", birthday);
                intent.putExtra("sex", sex);
                intent.putExtra("parent_name", parentName);
                intent.putExtra("parent_relation", parentRelation);
                intent.putExtra("remark", remark);
                startActivityForResult(intent, 1000);
                break;
        }
    }

    private void loadChildInfo() {
        // The screen updates only on response code 0; any other code shows the server message and
        // leaves the previously displayed values in place.
        viewModel.getChildInfo(childId, new ResponseObserver<BaseModel<ChildInfoModel>>(getDisposableList()) {
            @Override
            public void onNext(BaseModel<ChildInfoModel> model) {
                if (model.getCode() == 0) {
                    childName = model.getData().getName();
                    picture = model.getData().getPicture();
                    birthday = model.getData().getBirthday();
                    parentName = model.getData().getParent_name();
                    remark = model.getData().getRemark();
                    sex = model.getData().getSex();
                    parentRelation = model.getData().getParent_relation();
                    kindergartenName = model.getData().getBranch_name();
                    className = model.getData().getClass_name();
                    teacherName = model.getData().getTeacherStr();
                    // The avatar URL is the server base string followed by the relative picture
                    // path; the default child avatar shows while loading and on failure, cropped
                    // to a circle like the real image.
                    Glide.with(Objects.requireNonNull(getContext())).load(getString(R.string.server_url) + model.getData().getPicture())
                            .apply(new RequestOptions().placeholder(R.mipmap.default_avatar_child).error(R.mipmap.default_avatar_child).circleCrop())
                            .into(imgLogo);
                    tvChildName.setText(childName);
                    tvChildBirth.setText(birthday);
                    // Only 1 maps to male; any other value, for example 0 or 2, displays female.
                    if (sex == 1)
                        tvChildGender.setText(R.string.male);
                    else tvChildGender.setText(R.string.female);
                    tvParentName.setText(parentName);
                    // Likewise, relation 1 shows mom and every other value shows father.
                    if (parentRelation == 1)
                        tvParentCall.setText(R.string.text_mom);
                    else tvParentCall.setText(R.string.text_father);
                    tvKindergarten.setText(kindergartenName);
                    tvClasses.setText(className);
                    tvTeacher.setText(teacherName);
                    tvNote.setText(remark);
                } else
                    ToastUtils.show(model.getMsg());
            }
        });
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.text_child_info);
        btnMenu.setText(R.string.edit);
        btnMenu.setVisibility(View.VISIBLE);
        btnMenu.setTextColor(getColor(R.color.color_4CB6FE));
        // Falls back to 0 when the extra is absent, and that 0 is then sent as the child id in
        // every load.
        childId = getIntent().getIntExtra("child_id", 0);
    }

    @Override
    protected void initData() {
        // The view model has to exist before loadChildInfo runs, and loadChildInfo also relies on
        // childId already having been read in initViews.
        viewModel = getViewModel(ChildInfoViewModel.class);
        loadChildInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_child_info;
    }
}
