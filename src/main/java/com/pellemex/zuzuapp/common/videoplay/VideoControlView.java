/*
 * Playback control bar with elapsed and total time, a seek bar, a thin bottom progress bar and an
 * expand button. showControls and hideControls swap between the full middle controls and the
 * bottom bar alone. Progress is kept as a percentage of the stored duration, and buffering is
 * shown as secondary progress on both bars. Seek-bar touches notify the touch listeners and raise
 * userSeeking, while the final position and expand taps go to the single control listener.
 */
package com.pellemex.zuzuapp.common.videoplay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoControlView extends RelativeLayout {

    private TextView startTimeText;
    private TextView stopTimeText;
    SeekBar seekBar;
    private ImageView expandButton;
    private View middleView;
    private ProgressBar bottomProgress;
    PlaybackControlListener controlListener;
    /**
     * Total length in ms from setDuration; zero yields 0% progress.
     */
    private long duration;
    List<TouchStateListener> touchListeners;
    /**
     * True while the seek bar is pressed; updateProgress then leaves the bar alone so polling does
     * not move it under the finger.
     */
    boolean userSeeking;

    public VideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    private void initLayout(Context context) {
        inflate(context, R.layout.test_view_control, this);
        this.touchListeners = new ArrayList<>();
        this.startTimeText = (TextView) findViewById(R.id.videocontrol_item_text_starttime);
        this.stopTimeText = (TextView) findViewById(R.id.videocontrol_item_text_stoptime);
        this.seekBar = (SeekBar) findViewById(R.id.videocontrol_item_seekbar);
        this.bottomProgress = (ProgressBar) findViewById(R.id.videocontrol_item_progressbar_bottom);
        this.expandButton = (ImageView) findViewById(R.id.videocontrol_item_img_expand);
        this.middleView = findViewById(R.id.videocontrol_item_view_middle);
        this.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        this.seekBar.setOnTouchListener(new SeekBarTouchListener(this));
        this.expandButton.setOnClickListener(new ExpandClickListener(this));
    }

    public void showControls() {
        this.middleView.setVisibility(View.VISIBLE);
        this.bottomProgress.setVisibility(View.GONE);
    }

    public void setBufferProgress(int progress) {
        this.seekBar.setSecondaryProgress(progress);
        this.bottomProgress.setSecondaryProgress(progress);
    }

    public void setDuration(long duration) {
        this.duration = duration;
        this.stopTimeText.setText(DateUtils.formatDuration(duration));
    }

    public void addTouchListener(TouchStateListener listener) {
        this.touchListeners.add(listener);
    }

    public void setControlListener(PlaybackControlListener controlListener) {
        this.controlListener = controlListener;
    }

    public void hideControls() {
        this.middleView.setVisibility(View.GONE);
        this.bottomProgress.setVisibility(View.VISIBLE);
    }

    public void updateProgress(long current) {
        this.startTimeText.setText(DateUtils.formatDuration(current));
        // For example, 50000 of 200000 ms gives 25. 100*current is long arithmetic, and a zero
        // duration yields 0 rather than dividing.
        int progress = this.duration == 0 ? 0 : (int) ((100 * current) / this.duration);
        if (!this.userSeeking) {
            this.seekBar.setProgress(progress);
        }
        this.bottomProgress.setProgress(progress);
    }

    /**
     * Empty state after stop(): the times read 00:00 and progress and duration are zero, so
     * progress reads 0 until a new duration arrives.
     */
    public void reset() {
        String DEFAULT_DURATION = "00:00";
        this.startTimeText.setText(DEFAULT_DURATION);
        this.stopTimeText.setText(DEFAULT_DURATION);
        this.seekBar.setProgress(0);
        this.seekBar.setSecondaryProgress(0);
        this.bottomProgress.setProgress(0);
        this.bottomProgress.setSecondaryProgress(0);
        this.duration = 0;
    }

    /**
     * Used in fullscreen; the button still sends fullscreen requests, which the fullscreen screen
     * answers by finishing.
     */
    public void showShrinkIcon() {
        this.expandButton.setImageResource(R.drawable.biz_video_shrink);
    }
}
