/*
 * Inline video player on a TextureView, driven by the shared MediaPlayer. A preview image and play
 * button show until play() claims the player; once a surface exists, attachSurface loads the URL,
 * and PreparedListener sizes the texture and starts playback. pause() keeps the player, whereas
 * stop() and releasePlayer() free it and restore the preview. The prepared, paused and pendingSeek
 * flags decide what SurfaceListener does when the surface is recreated.
 */
package com.pellemex.zuzuapp.common.videoplay;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.weiyao.zuzuapp.R;

import java.io.IOException;

public class MyVideoPlayView extends RelativeLayout {

    int videoIndex;

    private final int stateIdle = 0;
    private final int statePlaying = 1;

    Context context;

    TextureView textureView;
    VideoControlView controlView;
    ProgressBar progressBar;
    ImageView playImage;
    private ImageView previewImage;
    ImageView backImage;
    private String videoUrl;
    /**
     * Height the video is fitted to: 16:9 of the screen width inline, or the full display height
     * after updateScreenSize.
     */
    int playerHeight;
    int screenWidth;
    /**
     * Wraps the TextureView's texture and is set and cleared by SurfaceListener, so play()
     * attaches only when the texture is ready.
     */
    Surface surface;
    MediaPlayer mediaPlayer;
    long lastTouchTime = 0;
    Handler handler;
    boolean finishOnError;
    boolean keepControlsVisible;
    boolean backButtonEnabled;
    /**
     * Set by a fullscreen request; SurfaceListener consumes it when the surface returns while the
     * view is paused.
     */
    boolean pendingSeek;
    /**
     * True after onPrepared, so a new surface restarts playback instead of loading the source
     * again.
     */
    boolean prepared;
    /**
     * Set by pause(); a recreated surface is then bound to the player without starting playback.
     */
    boolean paused;
    PlaybackCallback callback;
	private TouchStateListener controlListener;

    public MyVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.handler = new PlaybackHandler(this);
        this.context = context;
        initLayout(context);
        bindListeners();
    }

    private void initLayout(Context context) {
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // For example, a 1080 px wide screen gives 1080*9/16 = 607 px, with integer division
        // dropping the half.
        this.playerHeight = (this.screenWidth * 9) / 16;
        inflate(context, R.layout.test_view_videoplay, this);
        this.textureView = (TextureView) findViewById(R.id.videoplay_textureview);
        this.controlView = (VideoControlView) findViewById(R.id.videoplay_videocontrol);
        this.progressBar = (ProgressBar) findViewById(R.id.videoplay_pb);
        this.playImage = (ImageView) findViewById(R.id.videoplay_img_play);
        this.previewImage = (ImageView) findViewById(R.id.videoplay_previewimg);
        this.backImage = (ImageView) findViewById(R.id.videoplay_img_back);
        LayoutParams previewLayoutParams = (LayoutParams) this.previewImage.getLayoutParams();
        previewLayoutParams.width = this.screenWidth;
        previewLayoutParams.height = this.playerHeight;
        this.previewImage.setLayoutParams(previewLayoutParams);
		this.controlListener = new KeepControlsListener(this);
        controlView.addTouchListener(this.controlListener);
    }

    /**
     * Needs mediaPlayer from play(). A prepared player just restarts on the new surface; otherwise
     * the URL is loaded and prepared asynchronously, and PreparedListener starts playback.
     */
    void attachSurface(Surface surface) {
        this.mediaPlayer.setSurface(surface);
        if (this.prepared) {
            this.mediaPlayer.start();
        } else {
            try {
                this.mediaPlayer.setDataSource(this.videoUrl);
            } catch (IOException e) {
                e.printStackTrace();
                // A source that cannot be loaded skips preparation, so the loading spinner shown
                // by play() stays visible.
                return;
            }

            this.mediaPlayer.prepareAsync();
        }
    }

    private void bindListeners() {
        this.textureView.setSurfaceTextureListener(new SurfaceListener(this));
        this.textureView.setOnClickListener(new ControlsToggleListener(this));
        this.controlView.setControlListener(new PlaybackControlAdapter(this));
        this.playImage.setOnClickListener(new PlayButtonListener(this));
        this.backImage.setOnClickListener(new BackButtonListener(this));
    }

    /**
     * Repeated on each play(), because releasing the shared player discards the instance these
     * listeners were set on.
     */
    private void bindPlayerListeners() {
        this.mediaPlayer.setOnPreparedListener(new PreparedListener(this));
        this.mediaPlayer.setOnBufferingUpdateListener(new BufferingListener(this));
        this.mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        this.mediaPlayer.setOnErrorListener(new ErrorListener(this));
    }

    /**
     * Error teardown: cancels both handler messages, frees the shared player and restores the
     * preview. Unlike stop(), it keeps the control bar's times.
     */
    final void releasePlayer() {
        this.handler.removeMessages(0);
        this.handler.removeMessages(1);
        if (this.mediaPlayer != null) {
            if (this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.pause();
            }
            MediaPlayerHolder.releasePlayer();
            this.mediaPlayer = null;
        }
        this.playImage.setImageResource(R.drawable.videofragment_video_play_night);
        this.playImage.setVisibility(View.VISIBLE);
        this.previewImage.setVisibility(View.VISIBLE);
        this.textureView.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.GONE);
        this.controlView.setVisibility(View.GONE);
        this.prepared = false;
        this.paused = false;
        this.pendingSeek = false;
    }

    /**
     * Calls the host callback first, then claims the player and shows the loading UI; with no
     * surface yet, SurfaceListener attaches it later.
     */
    public void play() {
        if (this.callback != null) {
            this.callback.onPlayStart(this.videoIndex, this);
        }
        this.mediaPlayer = MediaPlayerHolder.getPlayer(this.context.getApplicationContext());
        bindPlayerListeners();
        this.playImage.setVisibility(View.GONE);
        this.previewImage.setVisibility(View.GONE);
        this.textureView.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.VISIBLE);
        this.controlView.setVisibility(View.VISIBLE);
        this.controlView.showControls();
        this.mediaPlayer.setScreenOnWhilePlaying(true);
        this.playImage.setImageResource(R.drawable.videofragment_video_stop);
        if (this.surface != null) {
            attachSurface(this.surface);
        }
    }

    public void setPlaybackCallback(PlaybackCallback callback) {
        this.callback = callback;
    }

    /**
     * Stores the URL and index for the next play() and loads the preview with Glide; playback does
     * not start here.
     */
    public void setVideo(String videoUrl, int position, String imageUrl) {
        this.videoUrl = videoUrl;
        this.videoIndex = position;
        com.bumptech.glide.Glide.with(this.context).load(imageUrl).error(R.drawable.index_img_default).centerCrop().into(this.previewImage);
    }

    /**
     * Keeps the player so that resume() continues from the same position; both timers are
     * cancelled so the controls stay visible.
     */
    public void pause() {
        if (this.mediaPlayer != null) {
            // isPlaying can throw in an invalid player state; the UI still switches to paused.
            try {
				if (this.mediaPlayer.isPlaying()) {
					this.mediaPlayer.pause();
				}
			} catch (Exception e1) {
			}
        }
        this.playImage.setImageResource(R.drawable.videofragment_video_play_night);
        this.playImage.setVisibility(View.VISIBLE);
        this.handler.removeMessages(0);
        this.handler.removeMessages(1);
        this.controlView.showControls();
        if (this.backButtonEnabled) {
            this.backImage.setVisibility(View.VISIBLE);
        }
        this.paused = true;
    }

    /**
     * Teardown used on completion and on failed resumes: same as releasePlayer, plus the control
     * bar is reset.
     */
    public void stop() {
        this.handler.removeMessages(0);
        this.handler.removeMessages(1);
        
        if (this.mediaPlayer != null) {
        	
        	try {
				if (mediaPlayer.isPlaying()) {
					this.mediaPlayer.pause();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
        	
            MediaPlayerHolder.releasePlayer();
            this.mediaPlayer = null;
        }
        this.playImage.setImageResource(R.drawable.videofragment_video_play_night);
        this.playImage.setVisibility(View.VISIBLE);
        this.previewImage.setVisibility(View.VISIBLE);
        this.textureView.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.GONE);
        this.controlView.setVisibility(View.GONE);
        this.controlView.reset();
        this.prepared = false;
        this.paused = false;
        this.pendingSeek = false;
    }

    /**
     * Requires a player. Restarts playback and both timers: the controls hide after 3 s, and
     * progress polling restarts after 500 ms.
     */
    public void resume() {
        this.mediaPlayer.start();
        this.handler.sendEmptyMessageDelayed(1, 3000);
        this.handler.sendEmptyMessageDelayed(0, 500);
        this.playImage.setImageResource(R.drawable.videofragment_video_stop);
    }

    /**
     * The player box becomes the whole display, so PreparedListener fits the video to the screen;
     * this affects sizing only if called before preparation.
     */
    public void updateScreenSize() {
        this.controlView.showShrinkIcon();
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        this.screenWidth = metrics.widthPixels;
        this.playerHeight = metrics.heightPixels;
    }

    public void showBackButton() {
        this.backButtonEnabled = true;
        this.backImage.setVisibility(View.VISIBLE);
    }
}
