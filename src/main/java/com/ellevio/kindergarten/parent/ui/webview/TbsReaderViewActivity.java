/*
 * Shows a document from a server path inside a TbsReaderView, downloading it first when no local
 * copy exists. initViews reads url and title from the intent, adds the reader view and builds the
 * local path from a TbsReaderFile folder and the name taken from the url. initData either posts
 * message 1000 at once for a cached file, or shows the loading dialog and downloads the file,
 * saving the bytes on a worker thread before posting 1000. The handler then opens the saved file
 * on the main thread, using TbsReaderTemp as scratch space, and closes the dialog.
 */
package com.ellevio.kindergarten.parent.ui.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.ui.webview.viewmodel.WebViewModel;
import com.ellevio.kindergarten.parent.util.AppManager;
import com.ellevio.kindergarten.parent.util.LogUtil;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;
import com.tencent.smtt.sdk.TbsReaderView;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;

public class TbsReaderViewActivity extends BaseActivity implements TbsReaderView.ReaderCallback {
    @BindView(R.id.btn_back)
    FrameLayout btnBack;
    @BindView(R.id.btn_menu)
    TextView btnMenu;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.compat_toolbar)
    CompatToolbar compatToolbar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tbs_view)
    FrameLayout tbsView;

    /**
     * Created in initViews and added to tbsView. The handler opens files in it, and onDestroy
     * stops it.
     */
    private TbsReaderView readerView;
    private String title;
    private String fileUrl;
    /**
     * fileDir and fileName together form the one local path that initData checks, saveFile writes
     * and the handler opens.
     */
    private String fileDir;
    private String fileName;
    private WebViewModel webViewModel;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A download that ends after the screen is gone opens nothing.
            if (msg.what == 1000 && !isDestroyed()) {
                // The temp folder is created on demand before each open, so the reader always gets
                // an existing tempPath.
                String tempDir = AppManager.getStorageDir() + "/TbsReaderTemp";

                File dirFile = new File(tempDir);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }

                Bundle bundle = new Bundle();
                // If fileName is report.pdf, filePath becomes the TbsReaderFile folder plus
                // /report.pdf, the same path initData checked and saveFile wrote.
                bundle.putString("filePath", fileDir + "/" + fileName);
                bundle.putString("tempPath", tempDir);
                // The extension taken from that path tells preOpen which format to expect, and
                // preOpen runs before openFile with that type.
                String type = AppManager.getFileExtension(AppManager.getFileName(fileDir + "/" + fileName));

                readerView.preOpen(type, false);
                readerView.openFile(bundle);
                // The same dismiss runs in the cached case, where initData never showed the
                // dialog.
                getDialog().dismiss();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // readerView is set in initViews, and the null check covers a destroy before that ran.
        if (readerView != null) {
            readerView.onStop();
        }
    }

    @Override
    protected void initViews() {
        // url is a path relative to the server, because initData prefixes it with server_url for
        // the download.
        fileUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);

        webViewModel = getViewModel(WebViewModel.class);

        // The activity passes itself as the reader's callback, so actions arrive in
        // onCallBackAction.
        readerView = new TbsReaderView(getContext(), this);
        tbsView.addView(readerView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Files go to a fixed TbsReaderFile folder, so a later visit with the same file name finds
        // the cached copy and skips the download.
        fileDir = AppManager.getStorageDir() + "/TbsReaderFile";
        File dirFile = new File(fileDir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        // The local name comes from the url, so two urls that AppManager.getFileName maps to the
        // same name share one cached file.
        fileName = AppManager.getFileName(fileUrl);
        LogUtil.debug("KindergartenPLog", "fileName:" + fileName);
    }

    @Override
    protected void initData() {
        // A saved copy is opened through the handler straight away, with no network request and no
        // loading dialog.
        if (AppManager.isFileExists(fileDir + "/" + fileName)) {
            Message msg = handler.obtainMessage();
            msg.what = 1000;
            handler.sendMessage(msg);
        } else {

            // The dialog is shown before the request starts, and either the handler or onError
            // closes it.
            getDialog().show();
            // fileUrl is appended to the server address to form the download address.
            webViewModel.downloadFile(getString(R.string.server_url) + fileUrl, new ResponseObserver<ResponseBody>(getDisposableList()) {
                @Override
                public void onNext(ResponseBody response) {
                    // response.bytes() reads the whole body, so it runs on a new thread and
                    // returns to the main thread through handler. An IOException is reported on
                    // the main thread as a failed request.
                    new Thread(() -> {
                        try {
                            // saveFile writes into the folder made in initViews, and the ready
                            // message is sent only after it returns.
                            AppManager.saveFile(response.bytes(), fileDir, fileName);
                            Message msg = handler.obtainMessage();
                            msg.what = 1000;
                            handler.sendMessage(msg);
                        } catch (IOException e) {
                            e.printStackTrace();
                            handler.post(() -> {
                                if (!isDestroyed()) {
                                    onError(e);
                                }
                            });
                        }
                    }).start();
                }

                @Override
                public void onError(Throwable e) {
                    // The download failed: the error is shown and the loading dialog closed.
                    super.onError(e);
                    getDialog().dismiss();
                }
            });
        }
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tbs_reader;
    }

    /**
     * Reader callbacks arrive here, and no action is taken for any type.
     */
    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {

    }
}
