/*
 * Lets the user edit a nickname that arrives in the "nickName" extra and save it through
 * NotifyNameViewModel. initViews fills the field with the original name, disables the save button,
 * and only then attaches the text watcher and character filter. onTextChanged enables saving only
 * for a non-empty name of at most six characters that differs from the original, and it truncates
 * longer text. When the update call returns code 0, the new name goes back to the caller with
 * result code 1000 and the screen closes.
 */
package com.ellevio.kindergarten.parent.ui.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.ui.mine.viewmodel.NotifyNameViewModel;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NotifyNameActivity extends BaseActivity implements TextWatcher {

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
    @BindView(R.id.ed_name)
    EditText edName;

    /**
     * The name shown on entry; each edit is compared with it, so saving stays disabled until the
     * text really changes.
     */
    private String originalName;

    private NotifyNameViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_notify_name;
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(NotifyNameViewModel.class);
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.title_name);
        btnMenu.setText(R.string.save);
        btnMenu.setVisibility(View.VISIBLE);

        originalName = getIntent().getStringExtra("nickName");
        // The text is set before the watcher and filter are attached, so the prefilled name
        // neither runs the save checks nor passes through nameFilter.
        edName.setText(originalName);
        // The watcher has not run for the prefilled text, so the button has to be disabled here
        // explicitly.
        btnMenu.setEnabled(false);

        edName.addTextChangedListener(this);
        edName.setFilters(new InputFilter[]{nameFilter});
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Runs after every edit and decides the save button's state from the length of the current
     * text and whether it equals originalName.
     */
    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        if(s.length() == 0) {
            btnMenu.setEnabled(false);
        } else if(s.length() > 6) {
            btnMenu.setEnabled(false);
            ToastUtils.showError("文字已达上限哦~");
            String str = s.toString().substring(0, 6);
            edName.setText(str);
            // Puts the cursor after the last kept character.
            edName.setSelection(str.length());
            edName.requestFocus();
        } else if(originalName.equals(s.toString())) {
            btnMenu.setEnabled(false);
        } else {
            btnMenu.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Back closes without a result. Save sends whatever text the field holds, because the watcher
     * has already kept it non-empty, at most 6 characters and changed.
     */
    @OnClick({R.id.btn_back, R.id.btn_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_menu:
                final String name = edName.getText().toString();
                // The observer is created with the activity's disposable list.
                viewModel.updateNickName(name, new ResponseObserver<BaseModel<Object>>(getDisposableList()) {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Code 0 is the only success case. Any other code shows the message from
                        // the response and keeps the screen open.
                        if(baseModel.getCode() == 0) {
                            ToastUtils.show("保存成功");

                            Intent intent = new Intent();
                            intent.putExtra("nickName", name);
                            // Returns the saved name under the same "nickName" key it arrived
                            // with.
                            setResult(1000, intent);
                            finish();
                        } else {
                            ToastUtils.showError(baseModel.getMsg());
                        }
                    }
                });

                break;
        }
    }


    // Rejects any input that contains characters other than letters, digits, CJK ideographs and underscores
    InputFilter nameFilter = new InputFilter() {
        // Matches one character outside the allowed set, so a single find() shows whether the
        // inserted text contains any forbidden character.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(source);
            if (!matcher.find()) {
                return null;
            } else {
                ToastUtils.show("昵称只能输入汉字、英文、数字");
                return "";
            }
        }
    };

}
