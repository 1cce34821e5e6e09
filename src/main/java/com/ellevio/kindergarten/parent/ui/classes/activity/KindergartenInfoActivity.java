/*
 * Shows one kindergarten branch's details. The branch id and name arrive as intent extras through
 * go. initViews reads them, sets the title and obtains the view model, and initData then asks the
 * view model for the branch info. On a response code of 0 the callback fills the name, address,
 * contact and phone fields and loads a map image and a round logo with Glide; any other code only
 * shows the server message. initViews has to run before initData, since the request needs both
 * branchId and viewModel.
 */
package com.ellevio.kindergarten.parent.ui.classes.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.KindergartenInfoModel;
import com.ellevio.kindergarten.parent.ui.classes.viewmodel.KindergartenInfoViewModel;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

import java.util.Objects;

public class KindergartenInfoActivity extends BaseActivity {
    /**
     * toolbar
     **/
    @BindView(R.id.compatToolbar)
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
    @BindView(R.id.tv_kindergarten_name)
    TextView tvKindergartenName;
    @BindView(R.id.tv_kindergarten_address)
    TextView tvKindergartenAddress;
    @BindView(R.id.tv_contact_person)
    TextView tvContactPerson;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.img_map)
    ImageView imgMap;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    /**
     * 园区名称
     */
    private String branchName;
    /**
     * 园区_id
     */
    private int branchId;

    private KindergartenInfoViewModel viewModel;

    /**
     * 去园区详情
     */
    public static void go(Context context, int branchId, String branchName) {
        // The extra keys "branch_id" and "branch_name" must match the ones read back in initViews.
        Intent intent = new Intent(context, KindergartenInfoActivity.class);
        intent.putExtra("branch_id", branchId);
        intent.putExtra("branch_name", branchName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kindergarten_info;
    }

    @Override
    protected void initData() {
        viewModel.getKindergartenInfo(branchId, new ResponseObserver<BaseModel<KindergartenInfoModel>>(getDisposableList()) {
            @Override
            public void onNext(BaseModel<KindergartenInfoModel> kindergartenInfoModelBaseModel) {
                // Code 0 is the only success case. The map request passes longitude before
                // latitude, and the same pair serves as both the map centre and the marker. The
                // address is province, city, district and street joined with no separators, so
                // "A省" + "B市" + "C区" + "D路1号" shows as "A省B市C区D路1号". The logo path is appended to
                // the server_url string resource and circle-cropped.
                if (kindergartenInfoModelBaseModel.getCode() == 0) {
                    //园区位置静态地图
                    Glide.with(Objects.requireNonNull(getContext())).load("https://restapi.amap.com/v3/staticmap?scale=2&location=" + kindergartenInfoModelBaseModel.getData().getLongitude() + "," + kindergartenInfoModelBaseModel.getData().getLatitude() + "&zoom=12&size=150*120&markers=mid,,A:" + kindergartenInfoModelBaseModel.getData().getLongitude() + "," + kindergartenInfoModelBaseModel.getData().getLatitude() + "&key=YOUR_AMAP_KEY").apply(new RequestOptions()).into(imgMap);
                    //园名
                    tvKindergartenName.setText(kindergartenInfoModelBaseModel.getData().getName());
                    //园区地址
                    tvKindergartenAddress.setText(kindergartenInfoModelBaseModel.getData().getProvince() + kindergartenInfoModelBaseModel.getData().getCity() + kindergartenInfoModelBaseModel.getData().getDistrict() + kindergartenInfoModelBaseModel.getData().getAddress());
                    //园区联系人
                    tvContactPerson.setText(kindergartenInfoModelBaseModel.getData().getContacts());
                    //移动电话
                    tvMobile.setText(kindergartenInfoModelBaseModel.getData().getCellphone());
                    //座机电话
                    tvPhone.setText(kindergartenInfoModelBaseModel.getData().getTelephone());
                    //园区logo
                    Glide.with(Objects.requireNonNull(getContext())).load(getString(R.string.server_url) + kindergartenInfoModelBaseModel.getData().getFront_pic()).apply(new RequestOptions().circleCrop()).into(imgLogo);
                } else {
                    // For a non-zero code only the server message is shown, and every field keeps
                    // its layout default.
                    ToastUtils.show(kindergartenInfoModelBaseModel.getMsg());
                }
            }
        });
    }

    @Override
    protected void initViews() {
        // Missing extras give a null title and a branch id of 0, and that 0 is still sent with the
        // request.
        branchName = getIntent().getStringExtra("branch_name");
        branchId = getIntent().getIntExtra("branch_id", 0);
        tvTitle.setText(branchName);
        // viewModel is assigned here, after the extras are read, because initData uses it straight
        // away.
        viewModel = getViewModel(KindergartenInfoViewModel.class);
    }

    /**
     * The back button only closes the screen; the binding class routes the click here.
     */
    @OnClick({R.id.btn_back})
    public void onViewClicked() {
        finish();
    }
}
