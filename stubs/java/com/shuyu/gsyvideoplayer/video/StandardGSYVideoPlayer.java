// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served by Maven Central): a
// FrameLayout around an android.widget.VideoView, with a back button and title along the top and
// a fullscreen button in the bottom-right corner. setUp() stores the URL and title,
// startPlayLogic() plays it, and pause / resume / release map onto the VideoView.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * setRotateViewAuto / setLockLand are kept as settings only: this stand-in has no separate
 * fullscreen mode for them to steer, and its fullscreen button does nothing until given a listener.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private VideoView videoView;
    private TextView titleView;
    private ImageView backButton;
    private ImageView fullscreenButton;

    private String url;
    private boolean rotateViewAuto;
    private boolean lockLand;
    private boolean pausedByHost;
    private int resumePosition;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);

        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setPadding(pad, pad, pad, pad);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        backButton.setPadding(pad, pad, pad, pad);
        topBar.addView(backButton);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreenButton.setPadding(pad, pad, pad, pad);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    /**
     * Stores the URL and shows the title. cacheWithPlay is accepted but there is no cache.
     * Returns false for an empty URL.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleView.setText(title);
        return !TextUtils.isEmpty(url);
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    /** Starts playback of the URL given to setUp (nothing happens without one). */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(url)) return;
        pausedByHost = false;
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    /** Pauses if playing and remembers the position for onVideoResume(). */
    public void onVideoPause() {
        if (videoView.isPlaying()) {
            resumePosition = videoView.getCurrentPosition();
            videoView.pause();
            pausedByHost = true;
        }
    }

    /** Resumes only what onVideoPause() paused. */
    public void onVideoResume() {
        if (!pausedByHost) return;
        pausedByHost = false;
        videoView.seekTo(resumePosition);
        videoView.start();
    }

    /** Stops playback and frees the media player. */
    public void release() {
        pausedByHost = false;
        videoView.stopPlayback();
    }
}
