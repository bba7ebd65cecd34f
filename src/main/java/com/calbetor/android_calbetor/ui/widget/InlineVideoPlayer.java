/*
 * Plays videos on behalf of inline player views, using one shared MediaPlayer and one YouTube
 * fragment at a time, so that only the view held in currentPlayer owns playback. A view hands over
 * a Surface and TextureView through playMedia, or a container id through playYoutube. Each call
 * pauses the previous view and records the new one as currentPlayer. playYoutube also stops the
 * MediaPlayer and removes any earlier fragment. Progress, completion and errors flow back to that
 * view through its VideoPlayerView callbacks, and releasePlayer and stopPlayback clear
 * currentPlayer. The Context given to the YouTube methods must be a BaseActivity, because fragment
 * transactions run on its support fragment manager.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.helper.MathUtils;
import com.calbetor.android_calbetor.ui.base.VideoPlaybackActivity;
import com.calbetor.android_calbetor.ui.base.VideoPlayerView;
import com.calbetor.android_calbetor.ui.base.activity.BaseActivity;

import java.io.IOException;
import java.util.WeakHashMap;

public class InlineVideoPlayer extends RelativeLayout implements VideoPlayerView.VideoPresenter{
    protected Context context;
    protected MediaPlayer mediaPlayer;

    protected YouTubePlayerSupportFragment youtubeFragment;
    protected YouTubePlayer youtubePlayer;
    /**
     * Acts as a weak set of the thumbnail loaders reported through addYoutubeListener. Each value
     * is always true, and an entry drops out once nothing else strongly references its loader.
     */
    protected WeakHashMap<YouTubeThumbnailLoader, Boolean> youtubePlayers = new WeakHashMap<>();
    /**
     * Bound to the looper of the thread that builds this view, so progressRunnable runs on that
     * thread, where the seek bar can be updated.
     */
    private Handler handler = new Handler();

    /**
     * Polls every 100 ms and pushes MathUtils.ratioPerThousand of position and duration to the
     * current view's seek bar. It reposts itself even when nothing is playing, so a single post
     * keeps it alive. An IllegalStateException from a player in an invalid state skips the repost
     * and ends the loop.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if(mediaPlayer != null && mediaPlayer.isPlaying()) {
                    long total = mediaPlayer.getDuration();
                    int progress = MathUtils.ratioPerThousand(mediaPlayer.getCurrentPosition(), total);
                    if(currentPlayer != null) currentPlayer.setSeekbarProgress(progress);
                }
                handler.postDelayed(this, 100);
            } catch (IllegalStateException e) {

            }
        }
    };

    protected VideoPlayerView currentPlayer;

    public InlineVideoPlayer(Context context) {
        super(context);
        this.context = context;
    }

    public InlineVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public InlineVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public InlineVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    @Override
    public void playVideo(String video, String videoFallback) {
        // Hands playback to VideoPlaybackActivity with both URLs and the current position in
        // milliseconds. The position is read here because stopPlayback then releases the
        // MediaPlayer and sets it to null.
        Intent intent = new Intent(context, VideoPlaybackActivity.class);
        intent.putExtra("video", video);
        intent.putExtra("video_fallback", videoFallback);
        intent.putExtra("progress", mediaPlayer.getCurrentPosition());
        stopPlayback();
        context.startActivity(intent);
    }

    @Override
    public void seekTo(int percent) {
        // percent is the seek bar value; MathUtils.scaleByThousands maps it against the duration
        // in milliseconds, the counterpart of the conversion in progressRunnable.
        if(mediaPlayer != null) mediaPlayer.seekTo(MathUtils.scaleByThousands(percent, mediaPlayer.getDuration()));
    }

    @Override
    public void pause() {
        if(mediaPlayer != null){
            // Only pauses a player that is actually playing; repeated calls leave it alone.
            if(mediaPlayer.isPlaying()) mediaPlayer.pause();
        }
    }

    @Override
    public void play() {
        if(mediaPlayer != null) mediaPlayer.start();
    }

    @Override
    public void addYoutubeListener(YouTubeThumbnailLoader player) {
        // Guards against a null map, and a loader already present is left as it is.
        if(youtubePlayers == null) youtubePlayers = new WeakHashMap<>();
        if(!youtubePlayers.containsKey(player)) {
            youtubePlayers.put(player, true);
        }
    }

    @Override
    public void releasePlayer(final Context context,final VideoPlayerView playerView) {
        playerView.pause();
        // Only the view that currently owns playback tears it down, so a detached view that merely
        // paused does not stop another view's video. The MediaPlayer is reset to idle but kept for
        // reuse by playMedia, unlike stopPlayback, which releases it.
        if(playerView == currentPlayer) {
            if(mediaPlayer != null) {
                if(mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
            }
            try {
                // The fragment is removed through the activity's support fragment manager, so
                // context must be a BaseActivity. An IllegalStateException, such as one from
                // committing after the activity saved its state, is swallowed, and currentPlayer
                // is cleared regardless.
                if (currentPlayer == playerView && youtubePlayer != null) {
                    playerView.release();
                    ((BaseActivity)context).getSupportFragmentManager().beginTransaction().remove(youtubeFragment).commit();
                    youtubePlayer.release();
                    youtubePlayer = null;
                    youtubeFragment = null;
                }
            } catch(IllegalStateException e) {

            }
            currentPlayer = null;
        }
    }

    @Override
    public void playYoutube(final Context context, final String videoId, final int location, final VideoPlayerView presenter) {
        // Pauses the old view and silences native playback first, so that the two kinds of player
        // never play at once. The MediaPlayer is reset rather than released, so playMedia can
        // reuse it.
        if(currentPlayer != null) currentPlayer.pause();
        if(mediaPlayer != null) {
            if(mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
        }
        // An earlier fragment is removed and its player released before the new fragment is made,
        // so at most one YouTube fragment stays in place.
        if(youtubeFragment != null) {
            if(currentPlayer != null) currentPlayer.release();
            ((BaseActivity)context).getSupportFragmentManager().beginTransaction().remove(youtubeFragment).commit();
            if(youtubePlayer != null) youtubePlayer.release();
            youtubePlayer = null;
        }
        // Initialization is asynchronous. The fragment replaces whatever is in the container whose
        // id is location, and currentPlayer is set at once, but the video loads only when
        // onInitializationSuccess runs.
        youtubeFragment = YouTubePlayerSupportFragment.newInstance();
        youtubeFragment.initialize(SipApplication.getInstance().getGoogleApiKey(), new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean b) {
                InlineVideoPlayer.this.youtubePlayer = player;
                // Landscape makes the player go fullscreen. The listener ignores b, so every
                // fullscreen change, entering or leaving, launches the standalone YouTube player
                // instead of staying in this fragment.
                InlineVideoPlayer.this.youtubePlayer.setFullscreenControlFlags(YouTubePlayer.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE);
                InlineVideoPlayer.this.youtubePlayer.loadVideo(videoId);
                InlineVideoPlayer.this.youtubePlayer.setFullscreen(false);
                InlineVideoPlayer.this.youtubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                    @Override
                    public void onFullscreen(boolean b) {
                        // createVideoIntent starts at 100 ms with autoplay on and lightbox mode
                        // off; context must be an Activity for the cast.
                        Intent intent = YouTubeStandalonePlayer.createVideoIntent((Activity) context, SipApplication.getInstance().getGoogleApiKey(), videoId, 100, true, false);
                        context.startActivity(intent);
                    }
                });
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                // Failure is only logged; the fragment stays in its container and currentPlayer is
                // still set below.
                Log.d("VIDEO", "FAILURE");
            }
        });
        ((BaseActivity)context).getSupportFragmentManager().beginTransaction().replace(location, youtubeFragment).commit();
        currentPlayer = presenter;

    }


    @Override
    public void playMedia(final String video, final Surface surface, final TextureView textureView, final VideoPlayerView presenter){
        // Ownership moves to the new view before preparing, so progress updates and the error
        // retry address it.
        if(currentPlayer != null) currentPlayer.pause();
        currentPlayer = presenter;
        // A reused instance is stopped and reset to the idle state, the only state in which
        // MediaPlayer accepts setDataSource.
        if(mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            if(mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setSurface(surface);
            // Audio goes through the system stream, not the music stream.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_SYSTEM);
            mediaPlayer.setDataSource(video);
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // retry once with the fallback url
                    final String fallback = currentPlayer.getVideoUrl();
                    // The failed instance is released and replaced rather than reset. The new one
                    // is set up the same way with the URL from currentPlayer.getVideoUrl, which
                    // for TextureVideoPlayer is its fallback URL.
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setSurface(surface);
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_SYSTEM);
                        mediaPlayer.setDataSource(fallback);
                        mediaPlayer.setLooping(false);
                        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                // A second failure ends the attempt. A dialog explains the error,
                                // and its OK button returns presenter to the thumbnail state and
                                // clears currentPlayer.
                                new MaterialDialog.Builder(context)
                                        .title(context.getString(R.string.sorry))
                                        .content(context.getString(R.string.error_video_can_not_be_played))
                                        .positiveText(context.getString(R.string.ok))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                                                presenter.pause();
                                                presenter.setVideoPlaying(false);
                                                currentPlayer = null;
                                            }
                                        })
                                        .show();
                                // Returning false reports the error to MediaPlayer as unhandled.
                                return false;
                            }
                        });
                        // Mirrors the primary onPrepared below, for the fallback instance.
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        presenter.pause();
                                        presenter.setVideoPlaying(false);
                                        currentPlayer = null;
                                    }
                                });
                                mp.start();

                                int height = mp.getVideoHeight();
                                int width = mp.getVideoWidth();

                                handler.post(progressRunnable);

                                presenter.setVideoPlaying(true);
                                presenter.play();

                                scaleVideoToView(textureView, mp.getVideoWidth(), mp.getVideoHeight());
                            }
                        });
                        try {
                            mediaPlayer.prepareAsync();
                        } catch (IllegalStateException ise) {
                        }
                    } catch(IOException ie) {

                    }
                    return false;
                }
            });
            // Runs once asynchronous preparation finishes. It installs the completion handler,
            // starts playback and progress polling, marks the view as playing, hides its loader
            // and thumbnail through presenter.play, and fits the video into the TextureView.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // On completion the view returns to its thumbnail state and ownership is
                    // dropped, so a later releasePlayer from that view no longer touches the
                    // MediaPlayer.
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            presenter.pause();
                            presenter.setVideoPlaying(false);
                            currentPlayer = null;
                        }
                    });
                    mp.start();

                    int height = mp.getVideoHeight();
                    int width = mp.getVideoWidth();

                    handler.post(progressRunnable);

                    presenter.setVideoPlaying(true);
                    presenter.play();

                    // Scaling uses the TextureView's current width and height, so the view must
                    // already be laid out.
                    scaleVideoToView(textureView, mp.getVideoWidth(), mp.getVideoHeight());
                }
            });
            try {
                // prepareAsync returns at once, and later errors arrive through the
                // OnErrorListener above. An IllegalStateException here, or an IOException from
                // setDataSource, is swallowed without notifying the view.
                mediaPlayer.prepareAsync();
            } catch (IllegalStateException ise) {
            }
        } catch(IOException ie) {

        }
    }

    /**
     * Resets only a playing player, releases the instance either way, and returns the current view to
     * its thumbnail state.
     */
    public void stopPlayback() {
        if(mediaPlayer != null) {
            if(mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if(currentPlayer != null) {
            currentPlayer.pause();
            currentPlayer.setVideoPlaying(false);
            currentPlayer = null;
        }
    }

    /**
     * Letterboxes the video inside the TextureView: it scales the view's content to keep the
     * video's height-to-width ratio and centers it. Example: a 1920x1080 video in a 1000x800 view
     * gives aspectRatio 0.5625 and a full-width height of 562. Because 800 > 562, the result is
     * 1000x562 with offset (0, 119) and scale (1.0, 0.5625).
     */
    private void scaleVideoToView(TextureView textureView, int width, int height)
    {
        int viewWidth = textureView.getWidth();
        int viewHeight = textureView.getHeight();
        double aspectRatio = (double)height / width;

        int newWidth, newHeight;
        // With a 1000x500 view and the same video, 500 is not greater than 562, so the height is
        // kept. The width becomes 500 / 0.5625 = 888, with offset (56, 0).
        if (viewHeight > (int) (viewWidth * aspectRatio)) {
            // limited by narrow width; restrict height
            newWidth = viewWidth;
            newHeight = (int) (viewWidth * aspectRatio);
        } else {
            // limited by short height; restrict width
            newHeight = viewHeight;
            newWidth = (int) (viewHeight / aspectRatio);
        }
        int xoff = (viewWidth - newWidth) / 2;
        int yoff = (viewHeight - newHeight) / 2;

        Matrix txform = new Matrix();
        textureView.getTransform(txform);
        // setScale replaces the matrix with a scale relative to the view's full size. Scaling
        // pivots on the top-left corner, so the translation is what centers the shrunken frame.
        txform.setScale((float) newWidth / viewWidth, (float) newHeight
                / viewHeight);
        txform.postTranslate(xoff, yoff);
        textureView.setTransform(txform);
    }
}
