/*
 * Shows one video inline with a thumbnail, play button, loader, fading overlay and auto-hiding
 * controls, while a VideoPlayerView.VideoPresenter set through setmVideoListener does the actual
 * playback. showThumbnail picks one of two paths from the URL. A YouTube URL gets its thumbnail
 * from a YouTubeThumbnailLoader, and its play button asks the presenter to put a YouTube fragment
 * in an inner container. Any other URL gets its thumbnail through MediaQueryHelper, and its play
 * button passes the presenter the Surface built from the TextureView. The presenter then drives
 * this view back through play, pause, release, setVideoPlaying and setSeekbarProgress, so the
 * listener and URLs must be set before showThumbnail.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.helper.VideoUrlHelper;
import com.calbetor.android_calbetor.ui.assets.MediaQueryHelper;
import com.calbetor.android_calbetor.ui.base.VideoPlayerView;

public class TextureVideoPlayer extends VideoContainer implements TextureView.SurfaceTextureListener, VideoPlayerView{
    /**
     * True while the overlay controls are shown or fading in; taps on the video toggle it.
     */
    private boolean controlsShowing = false;
    /**
     * Set by the presenter through setVideoPlaying. Taps on the video toggle the controls only
     * while it is true.
     */
    private boolean playing = false;
    /**
     * Tracks the pause/play button, whose icon always shows the action its next tap will take.
     */
    private boolean paused = false;


    /**
     * Used only for the controls' auto-hide; hideControls clears every pending callback on it.
     */
    final Handler handler = new Handler();

    private VideoPlayerView.VideoPresenter listener;
    private String videoUrl;
    private String thumbUrl;
    private String fallbackUrl;

    private View playButton ;
    private View videoContainer ;
    private YouTubeThumbnailView thumbnailView;
    private FrameLayout youtubeContainer;
    private TextureView textureView;
    private View loader;
    private View overlay;
    private View controls;
    private SeekBar seekBar;
    private ImageView playPauseButton;

    /**
     * Wraps the TextureView's SurfaceTexture. It is null until the texture is available and again
     * after the texture is destroyed.
     */
    private Surface surface;
    private YouTubeThumbnailLoader youtubePlayer;

    /**
     * Keeps showThumbnail from starting a second thumbnail initialization while one is still
     * pending.
     */
    private PlayerState state = PlayerState.READY;

    private enum PlayerState {
        READY,
        INITIALIZING
    }


    public TextureVideoPlayer(Context context) {
        super(context, null);
        initViews(context, null);
    }

    public TextureVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }



    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflates the layout into this view itself, so each findViewById below finds a child of
        // that layout.
        layoutInflater.inflate(R.layout.view_texture_video, this, true);

        this.playButton = findViewById(R.id.play_button);
        this.videoContainer = findViewById(R.id.video_container);
        this.thumbnailView = (YouTubeThumbnailView)findViewById(R.id.youtube_thumbnail);
        this.youtubeContainer = (FrameLayout)findViewById(R.id.youtube_fragment);
        this.textureView =  (TextureView)findViewById(R.id.video_player);
        this.loader = findViewById(R.id.video_loader);
        this.overlay = findViewById(R.id.video_overlay);
        this.controls = findViewById(R.id.overlay_controls);
        this.playPauseButton = (ImageView)findViewById(R.id.pause_play_button);
        this.seekBar = (SeekBar)findViewById(R.id.video_seek);

        // Only the end of a drag seeks, so intermediate values never move the video. Progress set
        // by the presenter does not feed back into a seek, because onProgressChanged does nothing.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                hideControls();
                // The listener must already be set; the presenter turns the raw progress into a
                // playback position.
                listener.seekTo(seekBar.getProgress());
            }
        });
        textureView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!playing) return;
                if(controlsShowing) hideControls();
                else {
                    showControls();
                }
            }
        });
        // Passes both URLs to the presenter; InlineVideoPlayer then stops inline playback and
        // opens a separate playback activity.
        findViewById(R.id.full_screen_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.playVideo(videoUrl, fallbackUrl);
            }
        });
        findViewById(R.id.pause_play_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles playback through the presenter and swaps the icon to the opposite
                // action; either tap then hides the controls.
                if(paused) {
                    listener.play();
                    paused = false;
                    playPauseButton.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.pause_button_accent));
                } else {
                    playPauseButton.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.play_button_accent));
                    listener.pause();
                    paused = true;
                }
                hideControls();
            }
        });

        setupSurfaceListener();
    }

    public void setupSurfaceListener(){
        textureView.setSurfaceTextureListener(this);
    }


    /**
     * Resets the view to its thumbnail state for the current URLs and replaces the play button's
     * click handler, so a later call picks up changed URLs.
     */
    public void showThumbnail() {
        playPauseButton.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.pause_button_accent));
        controls.setVisibility(GONE);
        loader.setVisibility(INVISIBLE);
        overlay.setVisibility(VISIBLE);
        thumbnailView.setVisibility(VISIBLE);
        playButton.setVisibility(VISIBLE);
        if(VideoUrlHelper.isYoutubeUrl(videoUrl)) {
            videoContainer.setVisibility(VISIBLE);
            // Cancels any image load Glide still has pending for this view before the grey
            // placeholder goes in, so an earlier load cannot overwrite it.
            com.bumptech.glide.Glide.with(SipApplication.getAppContext()).clear(thumbnailView);
            thumbnailView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.lightgrey_bg));
            // When a loader already exists, only the video id is cued. Otherwise a single
            // initialization starts, and the loader arrives in thumbnailCallback.
            if(youtubePlayer != null) {
                cueVideo();
            } else {
                if(state == PlayerState.READY) {
                    state = PlayerState.INITIALIZING;
                    thumbnailView.initialize(SipApplication.getInstance().getGoogleApiKey(), thumbnailCallback);
                }
            }

            playButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // unique container id for the YouTube fragment
                    int id = Math.abs((int)System.currentTimeMillis());
                    // The id comes from the current time in milliseconds, cut to int and made
                    // non-negative. InlineVideoPlayer uses it as the location it replaces with the
                    // YouTube fragment.
                    youtubeContainer.setId(id);
                    playButton.setVisibility(GONE);
                    youtubeContainer.setVisibility(VISIBLE);
                    listener.playYoutube(getContext(), VideoUrlHelper.extractVideoId(videoUrl), id, TextureVideoPlayer.this);

                }
            });
        } else {
            videoContainer.setVisibility(VISIBLE);
            com.bumptech.glide.Glide.with(SipApplication.getAppContext()).clear(thumbnailView);
            thumbnailView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.lightgrey_bg));
            // An empty or null thumbnail URL leaves the grey placeholder in place.
            if(!TextUtils.isEmpty(thumbUrl)) {
                MediaQueryHelper.loadImage(getContext(), thumbUrl, thumbnailView);
            }
            playButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    playButton.setVisibility(GONE);
                    hideOverlay();
                    showLoader();
                    // surface is still null if the texture has not become available yet.
                    listener.playMedia(videoUrl, surface, textureView, TextureVideoPlayer.this);
                }
            });

        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Wraps the texture in a Surface that playMedia later hands to the MediaPlayer. The width
        // and height are ignored because the presenter does the scaling.
        this.surface = new Surface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Releases the wrapper, so a later play request never receives a surface whose texture is
        // gone.
        if(this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
        // Returning true lets the view release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Cues the current YouTube video into the thumbnail loader. It does nothing for a missing or
     * non-YouTube URL, and an IllegalStateException from the loader is swallowed.
     */
    private void cueVideo() {
        if(videoUrl == null) return;
        if(!VideoUrlHelper.isYoutubeUrl(videoUrl)) return;
        try {
            youtubePlayer.setVideo(VideoUrlHelper.extractVideoId(videoUrl));
            youtubePlayer.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                @Override
                public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {

                }

                @Override
                public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
                    Log.d("VIDEO", "THUMB ERROR");
                }
            });
        } catch (IllegalStateException e) {

        }
    }

    /**
     * Both outcomes return state to READY, so a later showThumbnail can try again after a failure.
     */
    private YouTubeThumbnailView.OnInitializedListener thumbnailCallback = new YouTubeThumbnailView.OnInitializedListener() {
        @Override
        public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeThumbnailError) {
            state = PlayerState.READY;
        }

        @Override
        public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
            state = PlayerState.READY;
            youtubePlayer = youTubeThumbnailLoader;
            // Registers the loader with the presenter if one is already set; setmVideoListener
            // covers the opposite order.
            if(listener != null) listener.addYoutubeListener(youtubePlayer);
            cueVideo();

        }

    };

    @Override
    public void play() {
        // Called by the presenter once media is prepared and started; hiding the loader and
        // thumbnail lets the video frames show.
        loader.setVisibility(INVISIBLE);
        thumbnailView.setVisibility(INVISIBLE);
    }

    public void showLoader() {
        loader.setVisibility(VISIBLE);
    }

    @Override
    public void pause() {
        // Puts the view back where the play button can start playback again; the presenter also
        // calls it on completion and from the error dialog.
        hideControls();
        showOverlay();
        loader.setVisibility(INVISIBLE);
        playButton.setVisibility(VISIBLE);
        thumbnailView.setVisibility(VISIBLE);
    }

    @Override
    public void release() {
        // Called after the presenter removes the YouTube fragment: hides its container and brings
        // the play button back.
        playButton.setVisibility(VISIBLE);
        youtubeContainer.setVisibility(GONE);
    }

    public void hideOverlay() {
        fadeOut(overlay);
    }

    public void showOverlay() {
        fadeIn(overlay);
    }

    private void showControls() {
        controlsShowing = true;
        fadeIn(controls);
        // Auto-hides after 2000 ms, unless an earlier hideControls cancels this pending hide.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideControls();
            }
        }, 2000);
    }

    private void hideControls() {
        // A GONE view needs no fade; the view only becomes GONE when a fade-out ends.
        if(controls == null || controls.getVisibility() == GONE) return;
        // Removes every pending callback on handler, including the auto-hide from an earlier
        // showControls.
        handler.removeCallbacksAndMessages(null);
        controlsShowing = false;
        fadeOut(controls);
    }

    private void fadeIn(final View view) {
        Animation fadeInAnimation = AnimationUtils.loadAnimation(
                getContext(), android.R.anim.fade_in
        );
        // Fades last 300 ms; the view is made visible first so the fade-in can be seen.
        fadeInAnimation.setDuration(300);
        fadeInAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        view.setVisibility(VISIBLE);
        view.startAnimation(fadeInAnimation);
    }

    private void fadeOut(final View view) {
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(
                getContext(), android.R.anim.fade_out
        );
        fadeOutAnimation.setDuration(300);
        fadeOutAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view stays visible while fading and becomes GONE only at the end, after
                // which it takes no space and receives no taps.
                view.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(fadeOutAnimation);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Lets the presenter drop playback if this view owns it; the listener must be set before
        // the view is detached.
        listener.releasePlayer(getContext(), this);
    }

    public void setmVideoListener(VideoPlayerView.VideoPresenter mVideoListener) {
        this.listener = mVideoListener;
        // Registers an already loaded thumbnail loader with the new presenter.
        if(youtubePlayer != null) listener.addYoutubeListener(youtubePlayer);
    }

    @Override
    public String getVideoUrl() {
       // Returns the fallback URL, which InlineVideoPlayer retries after an error; it equals
       // videoUrl when set through setmVideoUrl.
       return fallbackUrl;
    }

    public void setmThumbUrl(String mThumb) {
        this.thumbUrl = mThumb;
    }

    public String getmThumbUrl() {
        return thumbUrl;
    }

    public void setmVideoUrl(String mVideoUrl) {
        this.videoUrl = mVideoUrl;
        // The same URL also serves as the fallback, so an error retry plays it again.
        fallbackUrl = mVideoUrl;
    }

    public void setUrls(String mVideoUrl, String fallback){
        this.videoUrl = mVideoUrl;
        this.fallbackUrl = fallback;
    }

    @Override
    public void setVideoPlaying(boolean playing) {
        this.playing = playing;
    }

    public int getSeekbarProgress(){
        return this.seekBar.getProgress();
    }

    @Override
    public void setSeekbarProgress(int progress){
        // Called from the presenter's progress polling; setting progress in code does not trigger
        // a seek.
        seekBar.setProgress(progress);
    }
}
