/*
 * Profile tab showing the signed-in user's name and avatar, with entries to other account screens,
 * cache clearing and logout. User data is fetched through MineInfoViewModel by loadUserInfo, which
 * runs on the first data load, on every resume, when the fragment is shown again and on
 * pull-to-refresh. A successful reply is saved in UserManager and rendered. A return from the
 * person-info screen with result 1000 re-renders from the locally saved user instead. The cache
 * row shows the size reported by CacheManager and is recalculated after clearing.
 */
package com.ellevio.kindergarten.parent.ui.mine.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseFragment;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.LoginModel;
import com.ellevio.kindergarten.parent.ui.mine.activity.AboutUsActivity;
import com.ellevio.kindergarten.parent.ui.mine.activity.BuyRecordActivity;
import com.ellevio.kindergarten.parent.ui.mine.activity.MineSaveActivity;
import com.ellevio.kindergarten.parent.ui.mine.activity.NotifyPwdActivity;
import com.ellevio.kindergarten.parent.ui.mine.activity.PersonInfoActivity;
import com.ellevio.kindergarten.parent.ui.mine.viewmodel.MineInfoViewModel;
import com.ellevio.kindergarten.parent.util.AppManager;
import com.ellevio.kindergarten.parent.util.CacheManager;
import com.ellevio.kindergarten.parent.util.UserManager;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.ellevio.kindergarten.parent.widget.CommonDialog;

import java.util.Objects;

public class MineFragment extends BaseFragment implements OnRefreshListener {

  @BindView(R.id.imgAvatar)
  ImageView imgAvatar;
  @BindView(R.id.tvName)
  TextView tvName;
  @BindView(R.id.lyTop)
  LinearLayout lyTop;
  @BindView(R.id.tvMineSave)
  TextView tvMineSave;
  @BindView(R.id.tvBuyRecord)
  TextView tvBuyRecord;
  @BindView(R.id.tvNotifyPwd)
  TextView tvNotifyPwd;
  @BindView(R.id.tvAboutUs)
  TextView tvAboutUs;
  @BindView(R.id.btnSubmit)
  Button btnSubmit;
  @BindView(R.id.tvClearHint)
  TextView tvClearHint;
  @BindView(R.id.tvClear)
  TextView tvClear;
  @BindView(R.id.lyClear)
  RelativeLayout lyClear;
  @BindView(R.id.smartRefreshLayout)
  SmartRefreshLayout smartRefreshLayout;

  /**
   * Assigned in initViews; loadUserInfo dereferences it, so it must be set before any load runs.
   */
  private MineInfoViewModel viewModel;

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.fragment_mine, container, false);
  }

  @Override
  protected void initViews(View view) {
    // The size text is read once here and refreshed only after a clear made from this screen.
    tvClear.setText(CacheManager.getInstance().getCacheSize(getContext()));
    viewModel = getViewModel(MineInfoViewModel.class);
    smartRefreshLayout.setOnRefreshListener(this);
    // Load-more is switched off so only the pull-down gesture triggers onRefresh.
    smartRefreshLayout.setEnableLoadMore(false);
  }

  @OnClick({R.id.lyTop, R.id.tvMineSave, R.id.tvBuyRecord, R.id.tvNotifyPwd, R.id.tvAboutUs,
    R.id.lyClear, R.id.btnSubmit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.lyTop:
        // Request code 1000 is matched in onActivityResult; the other entries use plain
        // startActivity and get no result back.
        startActivityForResult(new Intent(getActivity(), PersonInfoActivity.class), 1000);
        break;
      case R.id.tvMineSave:
        startActivity(new Intent(getActivity(), MineSaveActivity.class));
        break;
      case R.id.tvBuyRecord:
        startActivity(new Intent(getActivity(), BuyRecordActivity.class));
        break;
      case R.id.tvNotifyPwd:
        startActivity(new Intent(getActivity(), NotifyPwdActivity.class));
        break;
      case R.id.tvAboutUs:
        startActivity(new Intent(getActivity(), AboutUsActivity.class));
        break;
      case R.id.btnSubmit:
        // requireNonNull throws NullPointerException if the fragment is no longer attached to an
        // activity when the click arrives.
        CommonDialog dialog = new CommonDialog(Objects.requireNonNull(getActivity()));
        dialog.builder();
        dialog.setMessage(getString(R.string.logout_hint));
        // Logout runs only from the positive button; the negative handler below does nothing in
        // this code.
        dialog.setPositiveButton(getString(R.string.confirm), v -> AppManager.logout());
        dialog.setNegativeButton(getString(R.string.cancel), v -> {
        });
        dialog.show();
        break;
      case R.id.lyClear:
        CommonDialog dialog1 = new CommonDialog(Objects.requireNonNull(getActivity()));
        dialog1.builder();
        dialog1.setMessage(getString(R.string.clear_cache_hint));
        dialog1.setPositiveButton(getString(R.string.confirm), v -> {
          // Clears the app cache through CacheManager and the picture selector's cache directory,
          // then re-reads the size so the row reflects the result.
          CacheManager.getInstance().clearCache(getActivity());
          PictureFileUtils.deleteAllCacheDirFile(getActivity());
          ToastUtils.showSuccess(getString(R.string.clear_success));
          tvClear.setText(CacheManager.getInstance().getCacheSize(getContext()));
        });
        dialog1.setNegativeButton(getString(R.string.cancel), v -> {
        });
        dialog1.show();
        break;
      default:
        break;
    }
  }

  @Override
  protected void initData() {
    loadUserInfo();
  }

  private void loadUserInfo() {
    // The observer receives the fragment's disposable list, which ties this request to the
    // fragment's other subscriptions.
    viewModel.loadUserInfo(new ResponseObserver<BaseModel<LoginModel>>(getDisposableList()) {
      @Override
      public void onNext(BaseModel<LoginModel> model) {
        // The refresh indicator is stopped for a reply with any code, so a pull-to-refresh ends
        // once a response arrives.
        smartRefreshLayout.finishRefresh();
        // Code 0 is the success case; any other code shows the server message and leaves the shown
        // name and avatar as they were.
        if (model.getCode() == 0) {
          UserManager.saveUser(model.getData());
          tvName.setText(model.getData().getName());
          // The avatar URL is server_url joined with the relative head_portrait path. The
          // placeholder shows while loading and again on error, and circleCrop makes the image
          // round.
          Glide.with(Objects.requireNonNull(getContext())).load(getString(R.string.server_url) + model.getData().getHead_portrait())
            .apply(new RequestOptions().placeholder(R.mipmap.ic_head_portrait)
              .error(R.mipmap.ic_head_portrait).circleCrop()).into(imgAvatar);
        } else {
          ToastUtils.showError(model.getMsg());
        }
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both the request code and the result code must be 1000; any other result, including a
    // cancel, leaves the header untouched.
    if (requestCode == 1000 && resultCode == 1000) {
      // Reads the user saved in UserManager rather than fetching again, so the header shows the
      // local copy without a network request.
      LoginModel loginModel = UserManager.getUser();
      tvName.setText(loginModel.getName());
      Glide.with(Objects.requireNonNull(getContext())).load(getString(R.string.server_url) + loginModel.getHead_portrait())
        .apply(new RequestOptions().placeholder(R.mipmap.ic_head_portrait)
          .error(R.mipmap.ic_head_portrait).circleCrop()).into(imgAvatar);
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Only the hidden-to-shown change reloads; becoming hidden does nothing.
    if (!hidden) {
      loadUserInfo();
    }
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    loadUserInfo();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads on every resume, so returning from any opened screen triggers a fetch, in addition
    // to the local update in onActivityResult for request 1000.
    loadUserInfo();
  }

}
