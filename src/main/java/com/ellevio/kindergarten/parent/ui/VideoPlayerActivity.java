/*
 * Plays one video in its own screen. go() packs the url and title into the intent. initViews
 * prefixes the url with server_url, sets up the player, makes the fullscreen button rotate the
 * screen, adjusts the title and back-button margins and starts playback once the video is
 * prepared. Back first leaves landscape before closing. Pause and resume follow the activity, and
 * onDestroy releases all players and the orientation listener.
 */
package com.ellevio.kindergarten.parent.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;

public class VideoPlayerActivity extends BaseActivity {

    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;


    private OrientationUtils orientationUtils;

    /**
     * The url is treated as a path relative to the server_url string resource, because initViews
     * prepends it.
     */
    public static void go(Context from, String url, String title) {
        Intent intent = new Intent(from, VideoPlayerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_videoplayer;
    }

    @Override
    protected void initData() {
    }

    private String videoUrl;
    private String videoTitle;

    @Override
    protected void initViews() {
        videoUrl = getIntent().getStringExtra("url");
        videoTitle = getIntent().getStringExtra("title");
        // Plain concatenation, so a full URL passed to go() would also get the prefix.
        String url = getString(R.string.server_url) + videoUrl;
        videoPlayer.setUp(url, true, videoTitle);
        orientationUtils = new OrientationUtils(this, videoPlayer);


        //设置旋转
        //设置全屏按键功能,这是使用的是旋转屏幕，而不是全屏
        videoPlayer.getFullscreenButton().setOnClickListener(v -> orientationUtils.resolveByClick());


        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) videoPlayer.getTitleTextView().getLayoutParams();
        // setMargins takes raw pixels, so the 50-pixel top offset varies with screen density.
        titleParams.setMargins(0, 50, 0, 10);
        ImageView backButton = videoPlayer.getBackButton();
        backButton.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams backButtonParams = (LinearLayout.LayoutParams) backButton.getLayoutParams();
        backButtonParams.setMargins(0, 50, 0, 10);
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(v -> onBackPressed());

        videoPlayer.startAfterPrepared();

    }


    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        //释放所有
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        // Null-checked because orientationUtils is created only in initViews.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }
}
