// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer: the library
// is served by no registry this build reaches. A plain player view: the platform VideoView plays
// the address (no caching proxy); a top bar holds the back button and the title, a bottom bar the
// address being played and the full-screen button.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * 标准播放器（替身）
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private final VideoView videoView;
    private final ImageView backButton;
    private final TextView titleTextView;
    private final TextView urlTextView;
    private final ImageView fullscreenButton;

    private String url;
    private String title;
    private boolean touchWidget;
    /** Playback is wanted (started and not paused by the user or finished). */
    private boolean playing;
    /** Playback was running when the page paused, so resuming restarts it. */
    private boolean resumeOnReturn;
    private int pausedPosition;
    private VideoAllCallBack videoAllCallBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density);
        int iconSize = (int) (40 * density);

        videoView = new VideoView(context);
        addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        LinearLayout topContainer = new LinearLayout(context);
        topContainer.setOrientation(LinearLayout.HORIZONTAL);
        topContainer.setGravity(Gravity.CENTER_VERTICAL);
        topContainer.setBackgroundColor(0x66000000);
        topContainer.setPadding(padding, 0, padding, 0);
        addView(topContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        backButton = new ImageView(context);
        backButton.setImageDrawable(new IconDrawable(IconDrawable.BACK, density));
        backButton.setContentDescription("back");
        backButton.setVisibility(GONE);
        topContainer.addView(backButton, new LinearLayout.LayoutParams(iconSize, iconSize));

        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleTextView.setMinHeight(iconSize);
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        titleTextView.setPadding(padding, 0, padding, 0);
        topContainer.addView(titleTextView, new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        // The library's standard player also gives its bottom bar the current time, a seek bar and
        // the total time, and puts a start button in the middle. This player offers none of these,
        // so a tap on the picture, with the touch widget on, is its only pause and resume control.
        LinearLayout bottomContainer = new LinearLayout(context);
        bottomContainer.setOrientation(LinearLayout.HORIZONTAL);
        bottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        bottomContainer.setBackgroundColor(0x66000000);
        bottomContainer.setPadding(padding, 0, padding, 0);
        addView(bottomContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        urlTextView = new TextView(context);
        urlTextView.setTextColor(0xFFDDDDDD);
        urlTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        urlTextView.setSingleLine(true);
        urlTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        bottomContainer.addView(urlTextView, new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageDrawable(new IconDrawable(IconDrawable.FULLSCREEN, density));
        fullscreenButton.setContentDescription("fullscreen");
        bottomContainer.addView(fullscreenButton, new LinearLayout.LayoutParams(iconSize, iconSize));

        videoView.setOnPreparedListener(mp -> {
            if (videoAllCallBack != null) {
                videoAllCallBack.onPrepared(url, title);
            }
        });
        videoView.setOnCompletionListener(mp -> {
            playing = false;
            if (videoAllCallBack != null) {
                videoAllCallBack.onAutoComplete(url, title);
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            playing = false;
            urlTextView.setText("无法播放 " + url);
            if (videoAllCallBack != null) {
                videoAllCallBack.onPlayError(url, title);
            }
            return true;
        });
        // With the touch widget on, a tap on the picture pauses or resumes.
        videoView.setOnClickListener(v -> {
            if (!touchWidget) {
                return;
            }
            if (videoView.isPlaying()) {
                playing = false;
                videoView.pause();
            } else {
                playing = true;
                videoView.start();
            }
        });
    }

    /**
     * Gives the player its video.
     *
     * @param url          the address to play
     * @param cacheWithPlay whether the real library would cache while playing (the stand-in
     *                     streams without a cache)
     * @param title        shown in the top bar
     * @return true
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
        urlTextView.setText(url);
        videoView.setVideoURI(Uri.parse(url));
        GSYVideoManager.register(this);
        return true;
    }

    /** The address given to {@link #setUp}. */
    public String getUrl() {
        return url;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** The title; its parent is a LinearLayout. */
    public TextView getTitleTextView() {
        return titleTextView;
    }

    /** The back button, hidden until the caller shows it; its parent is a LinearLayout. */
    public ImageView getBackButton() {
        return backButton;
    }

    /** Whether a tap on the picture may pause and resume. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        // In the library this flag turns on swipe gestures over the picture for seeking, volume
        // and brightness; here it only lets a tap on the picture pause or resume.
        this.touchWidget = isTouchWiget;
    }

    /** Starts playing as soon as the video is prepared. */
    public void startAfterPrepared() {
        playing = true;
        videoView.start();
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    /** The page is paused: holds playback and remembers where it was. */
    public void onVideoPause() {
        resumeOnReturn = playing;
        if (resumeOnReturn) {
            pausedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    /** The page is back: playback held by {@link #onVideoPause} goes on where it was. */
    public void onVideoResume() {
        if (resumeOnReturn) {
            resumeOnReturn = false;
            if (pausedPosition > 0) {
                videoView.seekTo(pausedPosition);
            }
            videoView.start();
        }
    }

    /** Stops playback and frees the media resources. */
    public void release() {
        playing = false;
        resumeOnReturn = false;
        videoView.stopPlayback();
    }

    /** White line icons for the two buttons. */
    private static class IconDrawable extends Drawable {
        static final int BACK = 0;
        static final int FULLSCREEN = 1;

        private final int kind;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IconDrawable(int kind, float density) {
            this.kind = kind;
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float l = b.left + b.width() * 0.3f;
            float r = b.right - b.width() * 0.3f;
            float t = b.top + b.height() * 0.3f;
            float btm = b.bottom - b.height() * 0.3f;
            Path path = new Path();
            if (kind == BACK) {
                path.moveTo(r - (r - l) * 0.25f, t);
                path.lineTo(l + (r - l) * 0.25f, (t + btm) / 2);
                path.lineTo(r - (r - l) * 0.25f, btm);
            } else {
                float c = (r - l) * 0.35f;
                path.moveTo(l, t + c);
                path.lineTo(l, t);
                path.lineTo(l + c, t);
                path.moveTo(r - c, t);
                path.lineTo(r, t);
                path.lineTo(r, t + c);
                path.moveTo(r, btm - c);
                path.lineTo(r, btm);
                path.lineTo(r - c, btm);
                path.moveTo(l + c, btm);
                path.lineTo(l, btm);
                path.lineTo(l, btm - c);
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
