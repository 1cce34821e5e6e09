// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.OrientationUtils: the library is
// served by no registry this build reaches. It turns the activity between portrait and landscape
// on request; the stand-in does not follow the device's sensor.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 横竖屏切换
 */
public class OrientationUtils {

    private Activity activity;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /**
     * @param activity the activity to turn
     * @param player   the player shown in it (the stand-in has nothing to tell it)
     */
    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
    }

    /**
     * Turns the activity to landscape when it is in portrait, and back to portrait otherwise.
     */
    public void resolveByClick() {
        if (activity == null) {
            return;
        }
        if (screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            screenType = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        activity.setRequestedOrientation(screenType);
    }

    /**
     * {@link ActivityInfo#SCREEN_ORIENTATION_PORTRAIT} or {@link ActivityInfo#SCREEN_ORIENTATION_LANDSCAPE}.
     */
    public int getScreenType() {
        return screenType;
    }

    /**
     * Drops the activity; later calls do nothing.
     */
    public void releaseListener() {
        // This stub only forgets the activity; the library's version also stops its orientation
        // sensor listener, which this stub never starts.
        activity = null;
    }
}
