/*
 * Shows one completion record and lets the parent submit it. The record's status, exercise name,
 * file type, path and id arrive as extras from go, which starts the screen for a result with
 * request code 1000; initViews stores them and sets the title. initData shows either the audio
 * control or the image, loaded from the server url plus the path, and enables the submit button
 * unless status is 1. Tapping the audio area toggles looped playback together with a frame
 * animation. Submit asks for confirmation before sending the record id to the view model, and
 * onDestroy releases any player.
 */
package com.ellevio.kindergarten.parent.ui.classes.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.ui.classes.viewmodel.ClassesExpansionViewModel;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;
import com.ellevio.kindergarten.parent.widget.CommonDialog;

import java.io.IOException;

public class XtRecordDetailActivity extends BaseActivity {
    /**
     * toolbar
     **/
    @BindView(R.id.compatToolbar)
    CompatToolbar compatToolbar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_back)
    FrameLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_menu)
    TextView btnMenu;
    /**
     * 顶部
     **/
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * 状态 1为已提交
     */
    private int status;
    /**
     * 练习名称
     */
    private String exerciseName;
    /**
     * 完成记录id
     */
    private int recordId;
    private ClassesExpansionViewModel viewModel;
    /**
     * 文件类型
     */
    private String fileType;
    /**
     * 文件路径
     */
    private String filePath;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.img_audio)
    ImageView imgAudio;
    @BindView(R.id.ly_img_audio)
    FrameLayout lyImgAudio;
    /**
     * Taken from imgAudio's drawable in initData; frame 0 is shown again whenever playback stops.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Created only for audio files and reused for every play; it stays null for other types, which
     * is why onDestroy checks it.
     */
    private MediaPlayer mediaPlayer;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * 完成详情
     */
    public static void go(Activity activity, int status, String exerciseName, String fileType, String filePath, int recordId) {
        Intent intent = new Intent(activity, XtRecordDetailActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("exercise_name", exerciseName);
        intent.putExtra("record_id", recordId);
        intent.putExtra("file_type", fileType);
        intent.putExtra("file_path", filePath);
        // Request code 1000 is the value XtRecordActivity checks in onActivityResult.
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xt_record_detail;
    }

    @Override
    protected void initData() {
        // Only "audio" and "image" are handled; any other type leaves both views as the layout
        // sets them.
        if ("audio".equals(fileType)) {
            lyImgAudio.setVisibility(View.VISIBLE);
            imgPic.setVisibility(View.GONE);
            // The cast needs imgAudio's drawable to be an AnimationDrawable, or a
            // ClassCastException is thrown here.
            animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
            mediaPlayer = new MediaPlayer();
        } else if ("image".equals(fileType)) {
            lyImgAudio.setVisibility(View.GONE);
            imgPic.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(getString(R.string.server_url) + filePath).into(imgPic);
        }
        // A submitted record (status 1) keeps the button visible but disabled.
        if (1 == status) {
            btnSubmit.setEnabled(false);
        } else {
            btnSubmit.setEnabled(true);
        }
        btnSubmit.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initViews() {
        // A missing status defaults to 0, which leaves submit enabled.
        status = getIntent().getIntExtra("status", 0);
        exerciseName = getIntent().getStringExtra("exercise_name");
        fileType = getIntent().getStringExtra("file_type");
        filePath = getIntent().getStringExtra("file_path");
        recordId = getIntent().getIntExtra("record_id", 0);
        viewModel = getViewModel(ClassesExpansionViewModel.class);
        tvTitle.setText(exerciseName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mediaPlayer stays null unless the file type was audio. Releasing it frees the player
        // and drops its listeners.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @OnClick({R.id.btn_back, R.id.ly_img_audio, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ly_img_audio:
                // When the clip is playing, the animation goes back to frame 0 and stops, and the
                // player is stopped; any other state starts playback.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    //1、设置状态为 停止状态
                    animationDrawable.selectDrawable(0); //当前显示 index 为 0
                    animationDrawable.stop();
                    //2、停止播放
                    mediaPlayer.stop();
                } else {
                    try {
                        // reset returns the player to its idle state, so setDataSource is accepted
                        // again after an earlier play or stop.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(getString(R.string.server_url) + filePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Without a source the player cannot be prepared.
                        break;
                    }
                    // Looping repeats the clip until the next tap stops it.
                    mediaPlayer.setLooping(true);
                    // prepareAsync returns at once and playback begins in the prepared callback,
                    // while the animation below starts immediately.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();// 开始播放
                        }
                    });
                    animationDrawable.start();//开始动画
                }
                break;
            case R.id.btn_submit:
                // Only the positive button sends the submit request; the negative handler does
                // nothing itself.
                CommonDialog commonDialog = new CommonDialog(getContext());
                commonDialog.builder();
                commonDialog.setMessage("是否确认提交此次完成记录？");
                commonDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The activity and its disposable list are passed to SubmitObserver, which
                        // receives the submit response.
                        viewModel.submitRecord(recordId, new SubmitObserver(XtRecordDetailActivity.this, getDisposableList()));
                    }
                });
                commonDialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                commonDialog.show();
                break;
        }
    }
}
