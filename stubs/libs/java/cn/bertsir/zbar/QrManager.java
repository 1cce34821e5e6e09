// Stand-in for the ZBar QR scanner library's cn.bertsir.zbar.QrManager: the library is served by no
// package registry this build reaches, and the camera it reads codes with is a device. The stand-in asks the user, in a dialog with a
// text field, for what the camera would have read, and hands that text on as the scan result.
package cn.bertsir.zbar;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import cn.bertsir.zbar.Qr.ScanResult;

/**
 * The scanner: {@link #getInstance()} gives the one instance, {@link #init(QrConfig)} sets it up
 * and {@link #startScan(Activity, OnScanResultCallback)} scans.
 */
public class QrManager {

    private static final QrManager INSTANCE = new QrManager();

    private QrConfig config = new QrConfig.Builder().create();

    /**
     * Receives what was scanned.
     */
    public interface OnScanResultCallback {
        void onScanSuccess(ScanResult result);
    }

    /** The scanner instance. */
    public static QrManager getInstance() {
        return INSTANCE;
    }

    /** Sets the settings used by the next scan. */
    public QrManager init(QrConfig config) {
        this.config = config;
        return this;
    }

    /**
     * "Scans" a code: shows a prompt where the user enters the code's text. Confirming a non-empty
     * text calls the callback with it; cancelling calls nothing, as closing the scanner would.
     */
    public void startScan(Activity activity, OnScanResultCallback callback) {
        EditText input = new EditText(activity);
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setHint("二维码内容");
        String title = config.getTitleText();
        new AlertDialog.Builder(activity)
                .setTitle(TextUtils.isEmpty(title) ? "扫一扫" : title)
                .setMessage("请输入二维码中的内容")
                .setView(input)
                .setPositiveButton("确定", (dialog, which) -> {
                    String content = input.getText().toString().trim();
                    if (!TextUtils.isEmpty(content) && callback != null) {
                        callback.onScanSuccess(new ScanResult(content));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
