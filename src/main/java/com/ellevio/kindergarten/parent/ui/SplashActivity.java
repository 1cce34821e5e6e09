/*
 * Gates app launch. It asks for a fixed set of permissions and asks again on refusal unless the
 * user chose never ask again, in which case it closes. Once permissions are granted it checks the
 * server for a newer version code. A newer version opens an update dialog whose confirm button
 * downloads the APK through the system DownloadManager. Otherwise, and also after a failed check,
 * it waits one second and opens either the login screen or MainActivity, depending on the stored
 * token and user, then finishes.
 */
package com.ellevio.kindergarten.parent.ui;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.UpDateModel;
import com.ellevio.kindergarten.parent.ui.login.activity.LoginPwdActivity;
import com.ellevio.kindergarten.parent.ui.update.AppUpdateDialogFragment;
import com.ellevio.kindergarten.parent.ui.update.UpDateViewModel;
import com.ellevio.kindergarten.parent.util.AppManager;
import com.ellevio.kindergarten.parent.util.AppVersionUtil;
import com.ellevio.kindergarten.parent.util.PermissionUtil;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.ellevio.kindergarten.parent.util.UserManager;

import java.io.File;

import com.ellevio.kindergarten.parent.R;

public class SplashActivity extends BaseActivity implements PermissionUtil.PermissionCallback {

    /**
     * All of these are requested together in initData and again in full after any refusal that
     * allows asking again.
     */
    private final String[] permissions = new String[]{Manifest.permission.INTERNET
            , Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.ACCESS_NETWORK_STATE
            , Manifest.permission.RECORD_AUDIO
            , Manifest.permission.ACCESS_WIFI_STATE
            , Manifest.permission.ACCESS_FINE_LOCATION
            , Manifest.permission.READ_PHONE_STATE
            , Manifest.permission.CAMERA};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    private UpDateViewModel updateViewModel;

    @Override
    protected void initData() {
        // Results come back through onRequestPermissionsResult, which passes them to
        // PermissionUtil, which then calls one of the two callbacks below.
        PermissionUtil.requestPermissions(this, this, permissions);
    }

    @Override
    protected void initViews() {
        updateViewModel = getViewModel(UpDateViewModel.class);
    }


    @Override
    public void onRequestPermissionRefused(boolean neverAskAgain, String... permissions) {
        // A permanent refusal closes the splash without opening any screen. Otherwise the whole
        // list is requested again, so this repeats until all are granted or one is permanently
        // refused.
        if (neverAskAgain) {
            finish();
        } else {
            // this.permissions names the field, because the parameter of the same name holds only
            // the refused ones.
            PermissionUtil.requestPermissions(this, this, this.permissions);
        }
    }

    @Override
    public void onRequestPermissionSuccess() {
        updateViewModel.checkUpdate(new ResponseObserver<BaseModel<UpDateModel>>(getDisposableList()) {
            @Override
            public void onNext(BaseModel<UpDateModel> response) {
                if (response.getCode() == 0) {
                    //说明需要提示更新
                    if (response.getData().getAndroid_num() > AppVersionUtil.getVersionCode(getContext())) {
                        AppUpdateDialogFragment.showUpdateDialog(
                                getSupportFragmentManager(),
                                AppVersionUtil.getVersionName(getContext()),
                                response.getData().getAndroid_content(),
                                new AppUpdateDialogFragment.UpdateListener() {
                                    @Override
                                    public void onConfirm() {
                                        //开始下载
                                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(response.getData().getAndroid_path()));
                                        // The system notification stays visible after the download
                                        // completes.
                                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                        request.setTitle(getResources().getString(R.string.app_name) + getResources().getString(R.string.hint_updating));
                                        request.setDescription(response.getData().getAndroid_content());
                                        //下载的apk将要放的位置及新apk的名字
                                        final File destFile = new File(AppManager.getDownloadDir(), "new_version.apk");
                                        if (destFile.exists()) {
                                            destFile.delete();
                                        }
                                        request.setDestinationUri(Uri.fromFile(destFile));
                                        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                                        // The system service performs the download, and the
                                        // returned download id is not kept.
                                        downloadManager.enqueue(request);
                                        ToastUtils.show(getResources().getString(R.string.hint_downloading));
                                    }
                                });
                    } else {
                        // A 1000 ms pause keeps the splash visible before redirecting.
                        new Handler().postDelayed(new LaunchRedirectTask(), 1000);
                    }
                } else {
                    // A non-zero code shows the server message but does not block launch.
                    ToastUtils.show(response.getMsg());
                    new Handler().postDelayed(new LaunchRedirectTask(), 1000);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures still lead to the redirect after the base observer's own error
                // handling.
                super.onError(e);
                new Handler().postDelayed(new LaunchRedirectTask(), 1000);
            }
        });
    }

    /**
     * Opens login if the access token is empty or no user is stored; both are required to enter
     * MainActivity. finish() removes the splash from the back stack.
     */
    private class LaunchRedirectTask implements Runnable {
        @Override
        public void run() {
            if (TextUtils.isEmpty(UserManager.getString("access_token", "")) || UserManager.getUser() == null) {
                startActivity(new Intent(getContext(), LoginPwdActivity.class));
            } else {
                startActivity(new Intent(getContext(), MainActivity.class));
            }
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtil.handlePermissionsResult(this, this, permissions, grantResults);
    }
}
