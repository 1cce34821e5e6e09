/*
 * Edits a child's profile (photo, name, birthday, gender, parent name, parent relation and a note)
 * and sends the changes to the server. initData fills the form from intent extras. Tapping the
 * photo opens a gallery or camera picker; its result arrives in onActivityResult, is uploaded
 * straight away, and the returned path is kept in childPictureUrl. The gender and relation pickers
 * set the integer codes sex and parentRelation, and the birthday picker writes a yyyy-MM-dd string
 * into tvBirth. Tapping btn_menu checks every field, then calls updateChild and, on success,
 * finishes with result code 1000.
 */
package com.ellevio.kindergarten.parent.ui.classes.activity;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.ellevio.kindergarten.parent.app.ParentApplication;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.UploadPicModel;
import com.ellevio.kindergarten.parent.ui.classes.viewmodel.ChildInfoViewModel;
import com.ellevio.kindergarten.parent.util.DateUtils;
import com.ellevio.kindergarten.parent.util.DensityUtils;
import com.ellevio.kindergarten.parent.util.ImageEngineFactory;
import com.ellevio.kindergarten.parent.util.AppManager;
import com.ellevio.kindergarten.parent.util.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class ClassesChildEditInfoActivity extends BaseActivity {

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
    @BindView(R.id.img_upload)
    ImageView imgUpload;
    @BindView(R.id.ed_child_name)
    EditText edChildName;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.ed_parent_name)
    EditText edParentName;
    @BindView(R.id.tv_parent_call)
    TextView tvParentCall;
    @BindView(R.id.ed_note)
    EditText edNote;

    /**
     * Set in initViews. Both the upload and the update go through it, so initViews must run before
     * any click or picker result is handled.
     */
    private ChildInfoViewModel viewModel;

    /**
     * Sent back unchanged with updateChild, and 0 when the "child_id" extra is absent.
     */
    private int childId;
    /**
     * Holds the path the server returns, not a full URL: every image load puts the server_url
     * string in front of it. If it is empty or null, saving is blocked.
     */
    private String childPictureUrl;
    private String childName;
    private String birthday;
    /**
     * 0 means not chosen, 1 means boy and 2 means girl. The save check rejects 0.
     */
    private int sex;
    private String parentName;
    /**
     * 0 means not chosen, 1 means mother and 2 means father. The save check rejects 0.
     */
    private int parentRelation;
    private String remark;

    /**
     * Built from the application context when the activity is created. The order matters because
     * the picker reports the index of the chosen row, so row 0 leads to sex 1.
     */
    private List<String> genderOptions = Arrays.asList(
            ParentApplication.getContext().getString(R.string.boy),
            ParentApplication.getContext().getString(R.string.girl));

    private List<String> parentCallOptions = Arrays.asList(
            ParentApplication.getContext().getString(R.string.mother),
            ParentApplication.getContext().getString(R.string.father));

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classes_child_edit_info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The request code must match the one passed to forResult in the img_upload branch.
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first item is used, since the picker was opened in single-selection
                    // mode.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList == null || selectList.size() == 0) {
                        return;
                    }
                    LocalMedia localMedia = selectList.get(0);
                    String path = null;
                    // From Android Q on, the path from getAndroidQToPath is used instead of
                    // getPath.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        path = localMedia.getAndroidQToPath();
                    } else {
                        path = localMedia.getPath();
                    }
                    // Each later check overrides the one before, so an image that was both cropped
                    // and compressed ends up with the compressed path.
                    if (localMedia.isCut()) {
                        path = localMedia.getCutPath();
                    }
                    if (localMedia.isCompressed()) {
                        path = localMedia.getCompressPath();
                    }
                    File file = new File(path);
                    // If the path does not name an existing file, nothing is uploaded and no
                    // message is shown.
                    if (file.exists() && file.isFile()) {
                        // The request body takes its media type from the picked item's MIME type.
                        viewModel.uploadPicture(file, RequestBody.create(file, MediaType.parse(localMedia.getMimeType())), new ResponseObserver<BaseModel<UploadPicModel>>(getDisposableList()) {
                            @Override
                            public void onNext(BaseModel<UploadPicModel> uploadPicModelBaseModel) {
                                if (uploadPicModelBaseModel.getCode() == 0) {
                                    // Stored before the image is shown, so the photo check in the
                                    // btn_menu branch passes once the upload succeeds, even if
                                    // displaying the image fails.
                                    childPictureUrl = uploadPicModelBaseModel.getData().getUrl();
                                    Glide.with(getContext())
                                            .load(getString(R.string.server_url) + childPictureUrl)
                                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(getContext(), 5f))))
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(imgUpload);
                                } else {
                                    ToastUtils.show(uploadPicModelBaseModel.getMsg());
                                }
                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * One handler serves all six clickable views, chosen by view id.
     */
    @OnClick({R.id.btn_back, R.id.btn_menu, R.id.img_upload, R.id.tv_birth, R.id.tv_gender, R.id.tv_parent_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_menu:
                // The checks run in form order and stop at the first failure with an error toast,
                // so later fields are not read.
                if (TextUtils.isEmpty(childPictureUrl)) {
                    ToastUtils.showError("请上传幼儿头像");
                    return;
                }
                // Reads the current text again, so the values sent are what is on screen and not
                // the extras loaded in initData.
                childName = edChildName.getText().toString();
                if (TextUtils.isEmpty(childName)) {
                    ToastUtils.showError("请输入幼儿姓名");
                    return;
                }
                // Holds whatever the birthday picker or initData put there. It is parsed below
                // with the same yyyy-MM-dd pattern the picker writes.
                birthday = tvBirth.getText().toString();
                if (TextUtils.isEmpty(birthday)) {
                    ToastUtils.showError("请选择幼儿生日");
                    return;
                }
                if (sex == 0) {
                    ToastUtils.showError("请选择幼儿性别");
                    return;
                }
                parentName = edParentName.getText().toString();
                if (TextUtils.isEmpty(parentName)) {
                    ToastUtils.showError("请输入家长姓名");
                    return;
                }
                if (parentRelation == 0) {
                    ToastUtils.showError("请选择家长称呼");
                    return;
                }
                remark = edNote.getText().toString();
                if (TextUtils.isEmpty(remark)) {
                    remark = "";
                }
                // The birthday is sent as the DateUtils.toMillis result divided by 1000L. For
                // example, 1,600,000,000,000 becomes 1,600,000,000.
                viewModel.updateChild(childId, childName, childPictureUrl, DateUtils.toMillis(birthday, "yyyy-MM-dd") / 1000L, sex, parentName, parentRelation, remark, new ResponseObserver<BaseModel<Object>>(getDisposableList()) {
                    @Override
                    public void onNext(BaseModel<Object> objectBaseModel) {
                        if (objectBaseModel.getCode() == 0) {
                            ToastUtils.showError("修改成功");
                            // The calling screen receives result code 1000, not RESULT_OK, when
                            // the update succeeds.
                            setResult(1000);
                            finish();
                        } else {
                            ToastUtils.show(objectBaseModel.getMsg());
                        }
                    }
                });
                break;
            case R.id.img_upload:
                // Square crop with compression enabled. The result comes back to onActivityResult
                // under request code CHOOSE_REQUEST.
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
            case R.id.tv_birth:
                // Hides the keyboard so it does not cover the picker. The other two picker
                // branches do the same.
                AppManager.hideSoftInput(getContext());

                Calendar calendarBirthStart = Calendar.getInstance();
                Calendar calendarBirthEnd = Calendar.getInstance();

                // The range runs from 1 January 1900 to today, which keeps future birthdays out.
                calendarBirthStart.set(1900, Calendar.JANUARY, 1);
                // Only the year, month and day are set, so the upper bound is today at the current
                // time of day.
                calendarBirthEnd.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

                // When the user confirms, the chosen date is written into tvBirth as yyyy-MM-dd.
                // The birthday field itself is read only when saving.
                TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, (date, v) -> {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    tvBirth.setText(sdf.format(date.getTime()));
                });

                timePickerBuilder.setSubmitText(getResources().getString(R.string.finish));
                timePickerBuilder.setCancelText(getString(R.string.cancel));
                timePickerBuilder.setCancelColor(getColor(R.color.color_999999));
                timePickerBuilder.setSubmitColor(getColor(R.color.color_4CB6FE));
                timePickerBuilder.setGravity(Gravity.CENTER);
                timePickerBuilder.setRangDate(calendarBirthStart, calendarBirthEnd);
                // Empty strings for all six wheel labels show the wheels with no unit text.
                timePickerBuilder.setLabel("", "", "", "", "", "");
                // Puts the picker inside the activity's content view.
                timePickerBuilder.setDecorView(getWindow().getDecorView().findViewById(android.R.id.content));

                TimePickerView timePicker = timePickerBuilder.build();
                // The picker always opens on today's date, not on the value already shown in
                // tvBirth.
                timePicker.setDate(Calendar.getInstance());
                timePicker.show();
                break;
            case R.id.tv_gender:
                AppManager.hideSoftInput(getContext());
                OptionsPickerBuilder genderPickerBuilder = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 is the row index in genderOptions, so 0 gives the boy label and
                        // 1 gives the girl label.
                        String text = genderOptions.get(options1);
                        tvGender.setText(text);

                        // sex is chosen by comparing the row's label with the boy and girl
                        // strings. genderOptions is filled from the same resources, so each row
                        // matches one branch.
                        if (ParentApplication.getContext().getString(R.string.boy).equals(text)) {
                            sex = 1;
                        } else if (ParentApplication.getContext().getString(R.string.girl).equals(text)) {
                            sex = 2;
                        }
                    }
                });
                genderPickerBuilder.setSubmitText(getResources().getString(R.string.finish));
                genderPickerBuilder.setCancelText(getString(R.string.cancel));
                genderPickerBuilder.setCancelColor(getColor(R.color.color_999999));
                genderPickerBuilder.setSubmitColor(getColor(R.color.color_4CB6FE));
                genderPickerBuilder.setGravity(Gravity.CENTER);
                genderPickerBuilder.setDecorView(getWindow().getDecorView().findViewById(android.R.id.content));
                OptionsPickerView genderPicker = genderPickerBuilder.build();
                genderPicker.setPicker(genderOptions);
                genderPicker.show();
                break;
            case R.id.tv_parent_call:
                AppManager.hideSoftInput(getContext());
                OptionsPickerBuilder parentCallPickerBuilder = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes parentCallOptions, where row 0 is mother and row 1 is
                        // father.
                        String text = parentCallOptions.get(options1);
                        tvParentCall.setText(text);

                        // The same mapping as for gender: the mother row gives 1 and the father
                        // row gives 2.
                        if (ParentApplication.getContext().getString(R.string.mother).equals(text)) {
                            parentRelation = 1;
                        } else if (ParentApplication.getContext().getString(R.string.father).equals(text)) {
                            parentRelation = 2;
                        }
                    }
                });
                parentCallPickerBuilder.setSubmitText(getResources().getString(R.string.finish));
                parentCallPickerBuilder.setCancelText(getString(R.string.cancel));
                parentCallPickerBuilder.setCancelColor(getColor(R.color.color_999999));
                parentCallPickerBuilder.setSubmitColor(getColor(R.color.color_4CB6FE));
                parentCallPickerBuilder.setGravity(Gravity.CENTER);
                parentCallPickerBuilder.setDecorView(getWindow().getDecorView().findViewById(android.R.id.content));
                OptionsPickerView parentCallPicker = parentCallPickerBuilder.build();
                parentCallPicker.setPicker(parentCallOptions);
                parentCallPicker.show();
                break;
        }
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.upload_child_info);
        // On this screen btn_menu acts as the save button.
        btnMenu.setText(R.string.finish);
        btnMenu.setVisibility(View.VISIBLE);
        btnMenu.setTextColor(getColor(R.color.color_4CB6FE));

        viewModel = getViewModel(ChildInfoViewModel.class);
    }

    @Override
    protected void initData() {
        // Each extra falls back to 0 or null when absent. A null name, birthday, parent name or
        // remark leaves that field blank.
        childId = getIntent().getIntExtra("child_id", 0);
        childName = getIntent().getStringExtra("name");
        childPictureUrl = getIntent().getStringExtra("picture");
        birthday = getIntent().getStringExtra("birthday");
        sex = getIntent().getIntExtra("sex", 0);
        parentName = getIntent().getStringExtra("parent_name");
        parentRelation = getIntent().getIntExtra("parent_relation", 0);
        remark = getIntent().getStringExtra("remark");

        // Uses the same server_url prefix as after an upload. The default avatar shows while the
        // image loads and also if loading fails.
        Glide.with(Objects.requireNonNull(getContext()))
                .load(getString(R.string.server_url) + childPictureUrl)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.icon_avatar_default)
                        .error(R.mipmap.icon_avatar_default))
                .into(imgUpload);
        edChildName.setText(childName);
        tvBirth.setText(birthday);
        // Only the labels are set here; sex and parentRelation already hold the values from the
        // extras, and 0 (not chosen) leaves the hint showing.
        if (sex == 1) {
            tvGender.setText(R.string.boy);
        } else if (sex == 2) {
            tvGender.setText(R.string.girl);
        }
        edParentName.setText(parentName);
        if (parentRelation == 1) {
            tvParentCall.setText(R.string.mother);
        } else if (parentRelation == 2) {
            tvParentCall.setText(R.string.father);
        }
        edNote.setText(remark);
        // Limits the child's name to 4 characters. Typing a fifth, turning "abcd" into "abcde",
        // resets the text to "abcd", shows a toast and moves the cursor to the end. The setText
        // call runs this watcher again with length 4, which passes, so it does not loop.
        edChildName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 4) {
                    ToastUtils.show("文字已达上限哦~");
                    String content = s.toString().substring(0, 4);
                    edChildName.setText(content);
                    edChildName.setSelection(content.length());
                    edChildName.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Applies the same 4-character limit, with the same truncation, to the parent name.
        edParentName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 4) {
                    ToastUtils.show("文字已达上限哦~");
                    String content = s.toString().substring(0, 4);
                    edParentName.setText(content);
                    edParentName.setSelection(content.length());
                    edParentName.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
