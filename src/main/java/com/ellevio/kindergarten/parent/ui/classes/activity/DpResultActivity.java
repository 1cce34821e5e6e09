/*
 * Shows the review of one exercise: an optional recorded remark streamed from the server and an
 * optional written remark. initViews reads the exercise id and creates the view model, the voice
 * icon's frame animation and one MediaPlayer. initData must follow it, since it fetches the review
 * with those and, when audio exists, prepares the player only to show its length. Taps on the
 * voice area toggle playback and the animation together, and onDestroy releases the player.
 */
package com.ellevio.kindergarten.parent.ui.classes.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.DpResultModel;
import com.ellevio.kindergarten.parent.ui.classes.viewmodel.ClassesExpansionViewModel;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

import java.io.IOException;

/**
 * 点评结果
 */
public class DpResultActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    FrameLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_menu)
    TextView btnMenu;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.compat_toolbar)
    CompatToolbar compatToolbar;
    @BindView(R.id.tv_voice_hint)
    TextView tvVoiceHint;
    @BindView(R.id.img_voice)
    ImageView imgVoice;
    @BindView(R.id.ly_voice)
    FrameLayout lyVoice;
    @BindView(R.id.tv_audio_time)
    TextView tvAudioTime;
    @BindView(R.id.rl_audio)
    RelativeLayout rlAudio;
    @BindView(R.id.ly_text)
    LinearLayout lyText;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.img_back)
    ImageView imgBack;

    private int exerciseId;
    private ClassesExpansionViewModel viewModel;

    /**
     * Taken from imgVoice's drawable, so the layout must give that ImageView an AnimationDrawable
     * or the cast in initViews throws ClassCastException.
     */
    private AnimationDrawable voiceAnimation;
    private MediaPlayer mediaPlayer;
    /**
     * Server-relative path of the recorded remark, set by the fetch callback; every play prefixes
     * it with the server_url string resource.
     */
    private String audioPath;

    public static void go(Context from, int exerciseId) {
        Intent intent = new Intent(from, DpResultActivity.class);
        intent.putExtra("exercise_id", exerciseId);
        from.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Stops any playback so audio does not go on after the screen closes, and releases the
        // player, which also drops its listeners, so a preparation still under way calls none of
        // them. The field is then cleared so later null checks see no player.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @OnClick({R.id.btn_back, R.id.ly_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ly_voice:
                // Stopping puts the animation back on its first frame, so the icon returns to its
                // still image instead of freezing mid-cycle. isPlaying is false while preparation
                // is still under way, so a second tap in that window takes the play branch again
                // and restarts preparation.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    voiceAnimation.selectDrawable(0);
                    voiceAnimation.stop();
                    mediaPlayer.stop();
                } else {
                    voiceAnimation.start();
                    try {
                        // reset returns the player to its idle state, the only state in which
                        // setDataSource is accepted; after an earlier preparation, stop or
                        // completion the new source would be rejected otherwise.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(getString(R.string.server_url) + audioPath);
                        mediaPlayer.setLooping(false);
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(mp -> {
                            mediaPlayer.start();
                            int duration = mediaPlayer.getDuration();
                            if (duration > 0) {
                                // Integer division truncates to whole seconds and "''" follows the
                                // number, so a 12,500 ms clip shows as 12''. A duration of zero or
                                // less leaves the label as it was.
                                tvAudioTime.setText(duration / 1000 + "''");
                            }

                        });
                        mediaPlayer.setOnCompletionListener(mp -> {
                            voiceAnimation.selectDrawable(0);
                            voiceAnimation.stop();
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    protected void initData() {
        viewModel.getExpansionResult(exerciseId, new ResponseObserver<BaseModel<DpResultModel>>(getDisposableList()) {
            @Override
            public void onNext(BaseModel<DpResultModel> model) {
                // A non-zero code only toasts the server message, leaving both remark sections as
                // the layout declares them.
                if (model.getCode() == 0) {
                    audioPath = model.getData().getRemark_audio();
                    if (TextUtils.isEmpty(audioPath)) {
                        rlAudio.setVisibility(View.GONE);
                    } else {
                        try {
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(getString(R.string.server_url) + audioPath);
                            mediaPlayer.setLooping(false);
                            // Prepared here without starting, so the clip length can appear before
                            // the user taps play; the tap path prepares again from reset.
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(mp -> {
                                int duration = mediaPlayer.getDuration();
                                if (duration > 0) {
                                    tvAudioTime.setText(duration / 1000 + "''");
                                }
                            });
                            mediaPlayer.setOnCompletionListener(mp -> {
                                voiceAnimation.selectDrawable(0);
                                voiceAnimation.stop();
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Shown even if setDataSource threw, in which case the IOException is only
                        // printed and a later tap retries from reset.
                        rlAudio.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(model.getData().getRemark_text())) {
                        lyText.setVisibility(View.GONE);
                    } else {
                        // Two ideographic spaces (U+3000) are prepended so the written remark
                        // opens with a full-width indent.
                        tvText.setText("\u3000\u3000" + model.getData().getRemark_text());
                        lyText.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.show(model.getMsg());
                }
            }
        });
    }

    @Override
    protected void initViews() {
        tvTitle.setText("查看点评");
        exerciseId = getIntent().getIntExtra("exercise_id", 0);
        viewModel = getViewModel(ClassesExpansionViewModel.class);
        voiceAnimation = (AnimationDrawable) imgVoice.getDrawable();
        // One player serves the whole screen, reused for every play through reset and released in
        // onDestroy.
        mediaPlayer = new MediaPlayer();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dp_result;
    }
}
