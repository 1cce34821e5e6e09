/*
 * Handles the invite-code screen: the back button closes it, and submit trims and checks the code,
 * hides the keyboard and hands it to ClassesInviteViewModel with an anonymous ClassInviteObserver.
 * That observer's subscription joins the page's disposable list, so leaving the page cancels a
 * lookup still in flight.
 */
package com.ellevio.kindergarten.parent.ui.classes.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.InviteCodeModel;
import com.ellevio.kindergarten.parent.ui.ClassInviteObserver;
import com.ellevio.kindergarten.parent.ui.classes.viewmodel.ClassesInviteViewModel;
import com.ellevio.kindergarten.parent.util.AppManager;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

/**
 * 输入班级邀请码加入班级（JoinTypePopWindow 打开，不回传结果）。
 * 邀请码有效时由 ClassInviteObserver 打开填写宝宝信息的表单，本页随即关闭；
 * 无效时显示服务器的提示，输入保留以便修改
 */
public class InviteCodeActivity extends BaseActivity {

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
    @BindView(R.id.ed_invite_code)
    EditText edInviteCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Set in initData, which onViewClicked relies on having run before any tap.
     */
    private ClassesInviteViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_code;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.title_invite_code);
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(ClassesInviteViewModel.class);
    }

    @OnClick({R.id.btn_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Both buttons arrive through this one method; the id picks the action.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit:
                // The view model sends the code as passed, so it is trimmed here.
                String inviteCode = edInviteCode.getText().toString().trim();
                // For example, "  AB12 " is sent as "AB12", while an entry of only spaces trims to
                // empty and stops here without a request.
                if (TextUtils.isEmpty(inviteCode)) {
                    ToastUtils.show(getString(R.string.err_invite_code_empty));
                    return;
                }
                // Reached only with a non-empty code, so the keyboard stays up while the
                // empty-code toast shows.
                AppManager.hideSoftInput(getContext());
                viewModel.getClassByInviteCode(inviteCode, new ClassInviteObserver(InviteCodeActivity.this, getDisposableList()) {
                    @Override
                    public void onNext(BaseModel<InviteCodeModel> model) {
                        // Runs first, so the form is started before this page finishes.
                        super.onNext(model);
                        // The child form has been opened; back from it returns to the class tab.
                        if (model.getCode() == 0 && model.getData() != null) {
                            finish();
                        }
                    }
                });
                break;
        }
    }
}
