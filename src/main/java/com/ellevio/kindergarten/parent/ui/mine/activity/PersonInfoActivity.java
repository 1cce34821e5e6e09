/*
 * Shows and edits the logged-in user's account: avatar, nickname and phone, all taken from the
 * LoginModel stored by UserManager. Tapping the avatar opens a single-image picker with square
 * crop and compression. The chosen file is uploaded and its returned URL is saved on the server as
 * the head portrait; only after both steps succeed are the avatar redrawn and the stored user
 * updated. Nickname and phone are changed in other screens, started with request codes 1000 and
 * 2000, whose results are copied into the view and the stored user. Any change sets a flag that
 * makes leaving this screen return result 1000 to the caller.
 */
package com.ellevio.kindergarten.parent.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.LoginModel;
import com.ellevio.kindergarten.parent.model.UploadPicModel;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.ui.mine.viewmodel.NotifyHeadPicViewModel;
import com.ellevio.kindergarten.parent.util.DensityUtils;
import com.ellevio.kindergarten.parent.util.ImageEngineFactory;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.ellevio.kindergarten.parent.util.UserManager;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class PersonInfoActivity extends BaseActivity {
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
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.ly_nickname)
    RelativeLayout lyNickname;
    @BindView(R.id.ly_phone)
    RelativeLayout lyPhone;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_nickname_hint)
    TextView tvNicknameHint;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phone_hint)
    TextView tvPhoneHint;
    @BindView(R.id.compat_toolbar)
    CompatToolbar compatToolbar;

    /**
     * The stored user is loaded in initViews; each edit updates it and saves it back through
     * UserManager.
     */
    private LoginModel loginModel;
    /**
     * Set after any saved change and never cleared, so the caller gets result 1000 if anything
     * changed during this visit.
     */
    private boolean changed;
    private NotifyHeadPicViewModel headPicViewModel;

    @Override
    protected void initData() {
        // This reads loginModel, which initViews sets, so it relies on initViews having run first.
        tvNickname.setText(loginModel.getName());
        // The avatar URL is the server address plus the stored head_portrait path, with the default
        // avatar drawable used as the fallback image.
        Glide.with(Objects.requireNonNull(getContext()))
                .load(getString(R.string.server_url) + loginModel.getHead_portrait())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default).circleCrop()).into(imgAvatar);
        tvPhone.setText(loginModel.getPhone());
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.account_manager);
        loginModel = UserManager.getUser();
        headPicViewModel = getViewModel(NotifyHeadPicViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            // A single-selection picker still returns a list. A missing or empty list ends
            // handling; otherwise the first entry is used.
            List<LocalMedia> files = PictureSelector.obtainMultipleResult(data);
            if (files == null || files.size() == 0) {
                return;
            }
            LocalMedia file = files.get(0);
            String path;
            // On Android 10 and later the path copied for Q is used, and the original path
            // otherwise. A compressed or cropped copy then takes precedence, with the compressed
            // one checked first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = file.getAndroidQToPath();
            } else {
                path = file.getPath();
            }

            // 压缩过
            if (file.isCompressed()) {
                path = file.getCompressPath();
            }
            // 裁剪过
            else if (file.isCut()) {
                path = file.getCutPath();
            }

            File f = new File(path);

            // Nothing is uploaded, and no message is shown, if the chosen path does not point to
            // an existing regular file.
            if (f.exists() && f.isFile()) {

                // The part's media type comes from the MIME type that the picker reported.
                RequestBody requestFile = RequestBody.create(f, MediaType.parse(file.getMimeType()));

                headPicViewModel.uploadHeadPic(f, requestFile, new ResponseObserver<BaseModel<UploadPicModel>>(getDisposableList()) {
                    @Override
                    public void onNext(BaseModel<UploadPicModel> response) {
                        if (response.getCode() == 0) {
                            // The upload only stores the file. This second call records its URL as
                            // the user's head portrait, and the screen is updated only after both
                            // calls return code 0.
                            headPicViewModel.updateHeadPortrait(response.getData().getUrl(), new ResponseObserver<BaseModel<Object>>(PersonInfoActivity.this.getDisposableList()) {
                                @Override
                                public void onNext(BaseModel o) {

                                    if (o.getCode() == 0) {
                                        // The new avatar is loaded from the server URL with full
                                        // disk caching, using the same server_url prefix as
                                        // initData.
                                        Glide.with(getContext())
                                                .load(getString(R.string.server_url) + response.getData().getUrl())
                                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(getContext(), 5F))).circleCrop())
                                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imgAvatar);
                                        changed = true;
                                        loginModel.setHead_portrait(response.getData().getUrl());
                                        UserManager.saveUser(loginModel);
                                    } else {
                                        ToastUtils.showError(o.getMsg());
                                    }
                                }
                            });
                        } else {
                            ToastUtils.showError(response.getMsg());
                        }
                    }
                });
            }
        } else if (requestCode == 1000 && resultCode == 1000) {
            // Request 1000 with result 1000 comes from the nickname screen, which returns the new
            // name in the nickName extra. Request 2000 likewise brings back the phone extra.
            String name = data.getStringExtra("nickName");
            tvNickname.setText(name);
            loginModel.setName(name);
            UserManager.saveUser(loginModel);
            changed = true;
        } else if (requestCode == 2000 && resultCode == 2000) {
            String phone = data.getStringExtra("phone");
            tvPhone.setText(phone);
            loginModel.setPhone(phone);
            UserManager.saveUser(loginModel);
            changed = true;
        }
    }

    @Override
    public void onBackPressed() {
        // System back and toolbar back behave the same way: result 1000 is set only when changed
        // is true, and otherwise the result is left as it was.
        if (changed) {
            setResult(1000);
        }
        finish();
    }

    @OnClick({R.id.btn_back, R.id.img_avatar, R.id.ly_nickname, R.id.ly_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                if (changed) {
                    setResult(1000);
                }
                finish();
                break;
            case R.id.img_avatar:

                // Picker options are images only, one selection, camera allowed, crop at 1:1 and
                // compression on. The result arrives in onActivityResult under
                // PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .enableCrop(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .compress(true)
                        .withAspectRatio(1, 1)
                        .loadImageEngine(ImageEngineFactory.createImageEngine())
                        .forResult(PictureConfig.CHOOSE_REQUEST);

                break;
            case R.id.ly_nickname:
                Intent intent = new Intent(getContext(), NotifyNameActivity.class);
                // The current name is passed so the nickname screen can start from it.
                intent.putExtra("nickName", loginModel.getName());
                startActivityForResult(intent, 1000);
                break;
            case R.id.ly_phone:
                startActivityForResult(new Intent(getContext(), NotifyPhoneCheckActivity.class), 2000);
                break;
        }
    }
}
