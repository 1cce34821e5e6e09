/*
 * Second step of changing the account phone: the user enters a new number, receives a code on it,
 * and saves it through the view model's bindPhone. The previous number arrives in the "oldPhone"
 * extra and is used only to reject an unchanged number. The code button validates the number,
 * starts a 60-second countdown and requests a code. Save validates the number and code and, on
 * code 0, returns the new number in the "phone" extra with result 1000 before closing.
 */
package com.ellevio.kindergarten.parent.ui.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.ui.mine.viewmodel.NotifyPhoneViewModel;
import com.ellevio.kindergarten.parent.util.AppManager;
import com.ellevio.kindergarten.parent.util.SendCodeTimer;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

public class NotifyPhoneSetActivity extends BaseActivity {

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
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.btn_msg_code)
    Button btnMsgCode;
    @BindView(R.id.ed_code)
    EditText edCode;

    /**
     * If the extra is missing this is null, and newPhone.equals(null) is false, so the same-number
     * check lets every number through.
     */
    private String oldPhone;
    /**
     * The bind callback reads this field, so it holds whatever the latest click stored.
     */
    private String newPhone;
    private String code;

    private NotifyPhoneViewModel viewModel;
    private SendCodeTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_notify_phone_set;
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(NotifyPhoneViewModel.class);
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.title_phone);
        btnMenu.setText(R.string.save);
        btnMenu.setVisibility(View.VISIBLE);

        oldPhone = getIntent().getStringExtra("oldPhone");

        // The countdown shares btnMsgCode with the watcher below, which also sets that button's
        // enabled state.
        countDownTimer = new SendCodeTimer(btnMsgCode, 60000, 1000);

        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Example: typing the 11th character enables the code button, and deleting one
                // disables it again. The format is checked only on click.
                if(s.length() != 11) {
                    btnMsgCode.setEnabled(false);
                } else {
                    btnMsgCode.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_msg_code, R.id.btn_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_msg_code:
                // Checks run in order: empty, then format, then equality with oldPhone. Each
                // failure shows a toast and returns before the countdown starts.
                newPhone = edPhone.getText().toString();
                if(TextUtils.isEmpty(newPhone)) {
                    ToastUtils.showError(getString(R.string.err_empty_phone));
                    return;
                } else if(!AppManager.isPhoneNumber(newPhone)) {
                    ToastUtils.showError(getString(R.string.err_phone));
                    return;
                } else if(newPhone.equals(oldPhone)) {
                    ToastUtils.showError("新手机号不能和原手机号相同，请重新输入");
                    return;
                }

                // The countdown starts whether or not the request later succeeds.
                countDownTimer.start();

                viewModel.sendCheckCode(newPhone, new ResponseObserver<BaseModel<Object>>(getDisposableList()) {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        if(baseModel.getCode() != 0) {
                            ToastUtils.showError(baseModel.getMsg());
                        }
                    }
                });
                break;
            case R.id.btn_menu:
                // Save checks emptiness and format again but does not repeat the comparison with
                // oldPhone.
                newPhone = edPhone.getText().toString();
                if(TextUtils.isEmpty(newPhone)) {
                    ToastUtils.showError(getString(R.string.err_empty_phone));
                    return;
                } else if(!AppManager.isPhoneNumber(newPhone)) {
                    ToastUtils.showError(getString(R.string.err_phone));
                    return;
                }

                code = edCode.getText().toString();
                if(TextUtils.isEmpty(code)) {
                    ToastUtils.showError(getString(R.string.err_code));
                    return;
                }
                // The new number and code go together in one call, so a code sent to a different
                // number is judged by the server.
                viewModel.bindPhone(newPhone, code, new ResponseObserver<BaseModel<Object>>(getDisposableList()) {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        if(baseModel.getCode() == 0) {
                            ToastUtils.show(getString(R.string.notify_phone_success));
                            Intent intent = new Intent();
                            intent.putExtra("phone", newPhone);
                            // Result 1000 is the value NotifyPhoneCheckActivity waits for on
                            // request 1000 before forwarding this intent as result 2000.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would go on holding the button of this closed screen.
        countDownTimer.cancel();
    }
}
