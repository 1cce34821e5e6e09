package com.ellevio.kindergarten.parent.ui.mine.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.util.AppVersionUtil;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

/**
 * About screen: the app's icon, name and installed version.
 */
public class AboutUsActivity extends BaseActivity {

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
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.about_us);
    }

    @Override
    protected void initData() {
        tvAppName.setText(R.string.app_name);
        tvVersion.setText(getString(R.string.version_name, AppVersionUtil.getVersionName(getContext())));
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
