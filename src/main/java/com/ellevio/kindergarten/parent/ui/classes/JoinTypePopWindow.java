/*
 * Bottom popup that offers two ways to join a class: scanning a QR code or opening the invite-code
 * screen. The constructor inflates the layout, binds the three buttons through ButterKnife and
 * configures the window. show anchors the popup to the activity's main_window view and dims the
 * activity, and DismissHandler restores full opacity. A scan result is stored and forwarded to the
 * listener given to setOnResultListener, so that listener must be registered before a scan result
 * arrives, because the callback calls it directly.
 */
package com.ellevio.kindergarten.parent.ui.classes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.base.BasePopWindow;
import com.ellevio.kindergarten.parent.ui.classes.activity.InviteCodeActivity;

public class JoinTypePopWindow extends BasePopWindow {


    private View contentView;
    private Activity activity;
    private ScanResultListener listener;

    @BindView(R.id.tv_btn_erwm_code)
    TextView tvBtnErwmCode;
    @BindView(R.id.tv_btn_invite_code)
    TextView tvBtnInviteCode;
    @BindView(R.id.tv_btn_back)
    TextView tvBtnBack;

    /**
     * Holds the last decoded QR content and is overwritten by each scan callback.
     */
    private String scannedContent;

    public void setOnResultListener(ScanResultListener listener) {
        this.listener = listener;
    }

    public interface ScanResultListener {
        void onScanned(String content);
    }

    public JoinTypePopWindow(Activity activity) {
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_child_join_type, null);

        // Binding fills the three button fields and routes their clicks to onViewClicked, so it
        // has to come before any use of those fields.
        ButterKnife.bind(this, contentView);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setTouchable(true);
        // Focusable plus outside-touchable lets the back key and taps outside the popup dismiss
        // it, which runs DismissHandler and undims the activity.
        setOutsideTouchable(true);

        setAnimationStyle(R.style.PopupWindow);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setOnDismissListener(new DismissHandler());
    }

    /**
     * Configures the shared QrManager instance with a freshly built QrConfig on every call and
     * starts the scanner over the host activity; the result arrives asynchronously in the lambda.
     */
    private void startScan() {
        QrConfig.Builder builder = new QrConfig.Builder();
        builder.setTitleText(activity.getString(R.string.title_scan));
        builder.setShowLight(true);
        builder.setShowTitle(true);
        builder.setShowAlbum(true);
        builder.setShowDes(true);
        builder.setCornerColor(Color.WHITE);
        builder.setLineColor(activity.getColor(R.color.positive_color));
        builder.setLineSpeed(3000);
        builder.setScanType(1);
        builder.setScanViewType(1);
        builder.setPlaySound(true);
        builder.setNeedCrop(true);
        builder.setIsOnlyCenter(true);
        builder.setOpenAlbumText(activity.getString(R.string.text_select_image));
        builder.setAlbumIcon(R.mipmap.qr_default_cover);
        builder.setTitleBackgroudColor(activity.getColor(R.color.positive_color));
        builder.setTitleTextColor(activity.getColor(R.color.color_7a7a7a));
        builder.setCustombarcodeformat(2);
        QrConfig config = builder.create();
        QrManager scanner = QrManager.getInstance();
        scanner.init(config);
        // This callback arrives after onViewClicked has already dismissed the popup, so it works
        // only through the stored field and the registered listener, not the popup's views.
        scanner.startScan(activity, result -> {
            scannedContent = result.getContent();
            listener.onScanned(scannedContent);

        });
    }

    @OnClick({R.id.tv_btn_erwm_code, R.id.tv_btn_invite_code, R.id.tv_btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_erwm_code:
                startScan();
                dismiss();
                break;
            case R.id.tv_btn_invite_code:
                activity.startActivity(new Intent(activity, InviteCodeActivity.class));
                dismiss();
                break;
            case R.id.tv_btn_back:
                dismiss();
                break;
        }
    }

    /**
     * The host layout must contain a view with id main_window, because the popup is anchored at
     * its bottom; the window stays dimmed to 0.5 alpha until dismissal restores it.
     */
    public void show() {
        View mainView = activity.findViewById(R.id.main_window);
        showAtLocation(mainView, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.5f);
    }

    // Dims or restores the host activity's window behind the popup
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Restores full opacity on every dismissal, whether it comes from a button, an outside tap or
     * the back key.
     */
    class DismissHandler implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
        }
    }
}
