/*
 * A form where a parent enters a child's details and submits them to a class. initData reads the
 * class id from the intent and caps both name fields at four characters. Tapping the picture opens
 * an image picker, and onActivityResult uploads the chosen file and keeps the URL the server
 * returns. Pickers fill in the birth date, gender and parent relation; the last two also set the
 * integer codes 1 or 2. Submit checks the fields in a fixed order and stops with a toast at the
 * first missing one. Otherwise it sends everything through the view model and closes the screen
 * when the server answers with code 0.
 */
package com.ellevio.kindergarten.parent.ui.classes.activity;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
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
import com.ellevio.kindergarten.parent.util.AppManager;
import com.ellevio.kindergarten.parent.util.DateUtils;
import com.ellevio.kindergarten.parent.util.DensityUtils;
import com.ellevio.kindergarten.parent.util.ImageEngineFactory;
import com.ellevio.kindergarten.parent.util.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class ClassesInputInfoActivity extends BaseActivity {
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
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private ChildInfoViewModel childInfoViewModel;

    /**
     * Built once at construction from string resources. The picker's selected index reads from
     * these lists, and the chosen text is then compared with the same resources to get a numeric
     * code.
     */
    private List<String> genderOptions = Arrays.asList(ParentApplication.getContext().getString(R.string.boy), ParentApplication.getContext().getString(R.string.girl));
    private List<String> parentCallOptions = Arrays.asList(ParentApplication.getContext().getString(R.string.mother), ParentApplication.getContext().getString(R.string.father));

    /**
     * Server-relative path from the upload response. It stays null until an upload succeeds, and
     * submit refuses to proceed while it is empty.
     */
    private String avatarUrl;
    private String childName;
    private String birthDate;
    /**
     * 0 means not yet chosen; the gender picker sets 1 for the first option and 2 for the second.
     */
    private int gender;
    /**
     * Comes from the launching intent and is passed unchanged to addChild.
     */
    private int classId;
    private String parentName;
    /**
     * Same encoding as gender: 0 unset, 1 for the first relation option, 2 for the second.
     */
    private int parentCall;
    private String note;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classes_input_info;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.upload_child_info);
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the intent carries no "class_id" extra.
        classId = getIntent().getIntExtra("class_id", 0);
        childInfoViewModel = getViewModel(ChildInfoViewModel.class);
        edChildName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When input exceeds four characters, the text is cut back to its first four, for
                // example pasting "abcdef" leaves "abcd". setText fires this watcher again, but
                // the length is then 4, so it does not loop. setSelection puts the cursor back at
                // the end.
                if (s.length() > 4) {
                    ToastUtils.showWarning("文字已达上限哦~");
                    String substring = s.toString().substring(0, 4);
                    edChildName.setText(substring);
                    edChildName.setSelection(substring.length());
                    edChildName.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edParentName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same four-character cap as the child name, with the same re-entry behaviour
                // after setText.
                if (s.length() > 4) {
                    ToastUtils.showWarning("文字已达上限哦~");
                    String substring = s.toString().substring(0, 4);
                    edParentName.setText(substring);
                    edParentName.setSelection(substring.length());
                    edParentName.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored and leave any earlier avatar in place.
        if (resultCode == RESULT_OK) {
            // The request code must match the one passed to forResult when the gallery is opened.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                //图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // An empty selection leaves the current avatar unchanged; in single mode only the
                // first entry matters.
                if (selectList == null || selectList.size() == 0) return;
                LocalMedia localMedia = selectList.get(0);
                String path;
                // The base path depends on the API level, and the two checks below can replace it.
                // Because the crop check runs first and the compress check last, a compressed path
                // wins over a cropped one, which wins over the original.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    path = localMedia.getAndroidQToPath();
                } else {
                    path = localMedia.getPath();
                }
                if (localMedia.isCut()) {
                    //裁剪过
                    path = localMedia.getCutPath();
                }
                if (localMedia.isCompressed()) {
                    //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = localMedia.getCompressPath();
                }
                File file = new File(path);
                // If the resolved path is not an existing regular file, nothing is uploaded and no
                // message is shown.
                if (file.exists() && file.isFile()) {
                    // The upload body uses the MIME type the picker reported for the selected
                    // item.
                    RequestBody requestBody = RequestBody.create(file, MediaType.parse(localMedia.getMimeType()));
                    // The observer is registered with the activity's disposable list, which ties
                    // the upload's subscription to that list.
                    childInfoViewModel.uploadPicture(file, requestBody, new ResponseObserver<BaseModel<UploadPicModel>>(getDisposableList()) {
                        @Override
                        public void onNext(BaseModel<UploadPicModel> baseModel) {
                            // Code 0 marks success. Any other code shows the server's message and
                            // leaves avatarUrl as it was.
                            if (baseModel.getCode() == 0) {
                                avatarUrl = baseModel.getData().getUrl();
                                // avatarUrl is relative, so the server_url string is prefixed to
                                // it for display. The image is drawn with 5 dp rounded corners and
                                // cached on disk.
                                Glide.with(getContext()).load(getString(R.string.server_url) + avatarUrl).apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(getContext(), 5f)))).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgUpload);
                            } else {
                                ToastUtils.showWarning(baseModel.getMsg());
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Single handler for the six clickable views. The generated binding calls it, and the view id
     * chooses the action.
     */
    @OnClick({R.id.btn_back, R.id.img_upload, R.id.tv_birth, R.id.tv_gender, R.id.tv_parent_call, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.img_upload:
                // Picks one image, cropped square and compressed, with the camera allowed. The
                // result returns to onActivityResult under CHOOSE_REQUEST.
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
                // The keyboard is hidden first so it does not cover the picker; the two option
                // cases below do the same.
                AppManager.hideSoftInput(getContext());
                Calendar startDateCalendar = Calendar.getInstance();
                Calendar endDateCalendar = Calendar.getInstance();
                // 1 January 1900 is the earliest selectable date.
                startDateCalendar.set(1900, Calendar.JANUARY, 1);
                // The upper bound is today's date, so a birth date in the future cannot be picked;
                // the lower bound is set just above.
                endDateCalendar.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));
                // The chosen date is written as yyyy-MM-dd, for example 2019-03-07. Submit reads
                // this text back from tvBirth and parses it with the same pattern, so the two
                // formats must stay the same.
                TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, (date, v) -> {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String time = simpleDateFormat.format(date.getTime());
                    tvBirth.setText(time);
                });
                timePickerBuilder.setSubmitText(getResources().getString(R.string.finish));
                timePickerBuilder.setCancelText(getString(R.string.cancel));
                timePickerBuilder.setCancelColor(getColor(R.color.color_999999));
                timePickerBuilder.setSubmitColor(getColor(R.color.color_4CB6FE));
                timePickerBuilder.setGravity(Gravity.CENTER);
                timePickerBuilder.setRangDate(startDateCalendar, endDateCalendar);
                timePickerBuilder.setLabel("", "", "", "", "", "");
                timePickerBuilder.setDecorView(getWindow().getDecorView().findViewById(android.R.id.content));
                TimePickerView timePicker = timePickerBuilder.build();
                // The picker opens on the current date, not on any date picked before.
                timePicker.setDate(Calendar.getInstance());
                timePicker.show();
                break;
            case R.id.tv_gender:
                AppManager.hideSoftInput(getContext());
                OptionsPickerBuilder genderPickerBuilder = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 is the row index in genderOptions. Matching the row's text
                        // against the resources gives gender 1 for the first entry and 2 for the
                        // second.
                        String text = genderOptions.get(options1);
                        tvGender.setText(text);
                        if (ParentApplication.getContext().getString(R.string.boy).equals(text)) {
                            gender = 1;
                        } else if (ParentApplication.getContext().getString(R.string.girl).equals(text)) {
                            gender = 2;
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
                        // Same mapping as gender: the first relation option gives 1 and the second
                        // gives 2.
                        String text = parentCallOptions.get(options1);
                        tvParentCall.setText(text);
                        if (ParentApplication.getContext().getString(R.string.mother).equals(text)) {
                            parentCall = 1;
                        } else if (ParentApplication.getContext().getString(R.string.father).equals(text)) {
                            parentCall = 2;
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
            case R.id.btn_submit:
                // Checks run in on-screen order: avatar, child name, birth date, gender, parent
                // name, relation. Only the first failure is reported, and nothing is sent.
                if (TextUtils.isEmpty(avatarUrl)) {
                    ToastUtils.show("请上传幼儿头像");
                    return;
                }
                childName = edChildName.getText().toString();
                if (TextUtils.isEmpty(childName)) {
                    ToastUtils.show("请输入幼儿姓名");
                    return;
                }
                birthDate = tvBirth.getText().toString();
                if (TextUtils.isEmpty(birthDate)) {
                    ToastUtils.show("请选择幼儿生日");
                    return;
                }
                // Gender and relation are checked by their codes, not by the label text, because 0
                // means the picker was never confirmed.
                if (gender == 0) {
                    ToastUtils.show("请选择幼儿性别");
                    return;
                }
                parentName = edParentName.getText().toString();
                if (TextUtils.isEmpty(parentName)) {
                    ToastUtils.show("请输入家长姓名");
                    return;
                }
                if (parentCall == 0) {
                    ToastUtils.show("请选择家长称呼");
                    return;
                }
                // The note is optional; an empty one is sent as an empty string.
                note = edNote.getText().toString();
                if (TextUtils.isEmpty(note)) {
                    note = "";
                }
                // The value from toMillis is divided by 1000 to give whole seconds, for example
                // 1552000000000 becomes 1552000000.
                long birthTime = DateUtils.toMillis(birthDate, "yyyy-MM-dd") / 1000;
                childInfoViewModel.addChild(childName, avatarUrl, birthTime, gender, parentName, parentCall, note, classId, new ResponseObserver<BaseModel<Object>>(getDisposableList()) {
                    @Override
                    public void onNext(BaseModel<Object> objectBaseModel) {
                        // On success the server's message is shown and the screen closes. On
                        // failure the inputs stay on screen so the user can retry.
                        if (objectBaseModel.getCode() == 0) {
                            ToastUtils.show(objectBaseModel.getMsg());
                            ClassesInputInfoActivity.this.finish();
                        } else {
                            ToastUtils.showWarning(objectBaseModel.getMsg());
                        }
                    }
                });
                break;
            default:
                break;
        }
    }
}
