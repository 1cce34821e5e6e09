// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.VideoAllCallBack: the library is
// served by no registry this build reaches. Only the events the stand-in player can report.
package com.shuyu.gsyvideoplayer.listener;

/**
 * 播放状态回调
 */
public interface VideoAllCallBack {

    /** The video is prepared and can play. */
    void onPrepared(String url, Object... objects);

    /** Playback reached the end. */
    void onAutoComplete(String url, Object... objects);

    /** Playback failed. */
    void onPlayError(String url, Object... objects);
}
