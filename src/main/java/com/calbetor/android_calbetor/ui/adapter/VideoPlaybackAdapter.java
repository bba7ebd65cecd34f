/*
 * Base adapter that plays one video at a time inside its rows. Direct URLs play through a
 * MediaPlayer drawn on a row's TextureView surface, and YouTube links play in a player fragment
 * placed into a container view. videoController is the controller of the row that is playing now.
 * Starting any video pauses the previous controller and stops or removes the old player, and
 * releasePlayer tears down state only when called with that same controller. While a video plays,
 * a Handler loop sends per-thousand progress to the controller. The context must be a
 * BaseActivity, because fragment transactions cast it.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.Surface;
import android.view.TextureView;

import com.afollestad.materialdialogs.DialogAction;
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
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class VideoPlaybackAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T>
    implements VideoPlayerView.VideoPresenter {
  protected YouTubePlayer youTubePlayer;
  protected YouTubePlayerSupportFragment playerFragment;
  protected MediaPlayer mediaPlayer;
  protected VideoPlayerView videoController;
  /**
   * Weak keys let loaders that are no longer referenced elsewhere drop out; the values are only a
   * presence marker.
   */
  protected WeakHashMap<YouTubeThumbnailLoader, Boolean> listeners = new WeakHashMap<YouTubeThumbnailLoader, Boolean>();
  protected Context context;

  /**
   * A no-argument Handler uses the looper of the thread that builds the adapter, and
   * progressUpdater runs on it.
   */
  private Handler handler =  new Handler();

  public VideoPlaybackAdapter(Context context) {
    this.context = context;
  }

  @Override public void playVideo(String videoUrl, String fallbackUrl) {
    Intent intent = new Intent(context, VideoPlaybackActivity.class);
    intent.putExtra("video", videoUrl);
    intent.putExtra("video_fallback", fallbackUrl);
    // The position is read before release(), which sets mediaPlayer to null, so mediaPlayer must
    // be non-null when this method is called.
    intent.putExtra("progress", mediaPlayer.getCurrentPosition());
    release();
    context.startActivity(intent);
  }

  @Override public void seekTo(int progress) {
    if (mediaPlayer != null) {
      // Scales the controller's seek value against the track duration through MathUtils before
      // seeking.
      mediaPlayer.seekTo(MathUtils.scaleByThousands(progress, mediaPlayer.getDuration()));
    }
  }

  @Override public void pause() {
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
      mediaPlayer.pause();
    }
  }

  @Override public void play() {
    if (mediaPlayer != null) {
      mediaPlayer.start();
    }
  }

  @Override public void addYoutubeListener(YouTubeThumbnailLoader listener) {
    // Rebuilds the map if it is null; a loader that is already present is not added again.
    if (listeners == null) {
      listeners = new WeakHashMap<>();
    }
    if (!listeners.containsKey(listener)) {
      listeners.put(listener, true);
    }
  }

  @Override public void releasePlayer(Context context, VideoPlayerView videoController) {
    // The passed controller is always paused, even when it is not the active one.
    videoController.pause();
    // Only the active controller tears down the player state, so a release from another row leaves
    // the current playback running.
    if (videoController == this.videoController) {
      if (mediaPlayer != null) {
        if (mediaPlayer.isPlaying()) {
          mediaPlayer.stop();
        }
        // The direct player is reset, not released, so it can be reused by the next playMedia
        // call.
        mediaPlayer.reset();
      }

      try {// cleaning player
        // YouTube cleanup runs only when a fragment exists. Committing after the activity's state
        // is saved throws IllegalStateException, which is caught here.
        if (this.videoController == videoController && playerFragment != null) {
          videoController.release();
          ((BaseActivity) context).getSupportFragmentManager().beginTransaction().remove(playerFragment).commit();
          if (youTubePlayer != null) {
            youTubePlayer.release();
          }
          youTubePlayer = null;
          playerFragment = null;
        }
      } catch (IllegalStateException e) {
        e.printStackTrace();
      }
      // Cleared even when cleanup threw, because the catch is inside this block.
      this.videoController = null;
    }
  }

  @Override public void playYoutube(final Context context, final String videoUrl, int frameNumber,
      final VideoPlayerView controller) {

    // Stops whatever played before: the controller is paused, the direct player is reset, and any
    // old fragment is removed and its player released.
    if (videoController != null) {
      videoController.pause();
    }
    if (mediaPlayer != null) {
      if (mediaPlayer.isPlaying()) {
        mediaPlayer.stop();
      }
      mediaPlayer.reset();
    }
    if (playerFragment != null) {
      if (videoController != null) {
        videoController.release();
      }
      ((BaseActivity) context).getSupportFragmentManager().beginTransaction().remove(playerFragment).commit();
      if (youTubePlayer != null) {
        youTubePlayer.release();
      }
    }

    // A new fragment is made on every call. Initialization is asynchronous, so the listener below
    // runs later.
    playerFragment = YouTubePlayerSupportFragment.newInstance();
    playerFragment.initialize(SipApplication.getInstance().getGoogleApiKey(), new YouTubePlayer.OnInitializedListener() {
      @Override public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer,
          boolean wasRestored) {
        VideoPlaybackAdapter.this.youTubePlayer = youTubePlayer;

        VideoPlaybackAdapter.this.youTubePlayer.setFullscreenControlFlags(8);

        VideoPlaybackAdapter.this.youTubePlayer.loadVideo(videoUrl);

        VideoPlaybackAdapter.this.youTubePlayer.setFullscreen(false);
        // Any fullscreen change hands the same video to the standalone YouTube player activity.
        VideoPlaybackAdapter.this.youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
          @Override public void onFullscreen(boolean isFullscreen) {
            Intent intent = YouTubeStandalonePlayer.createVideoIntent((Activity) context,
                SipApplication.getInstance().getGoogleApiKey(),
                videoUrl, 100, true, false);
            context.startActivity(intent);
          }
        });
      }

      @Override public void onInitializationFailure(YouTubePlayer.Provider provider,
          YouTubeInitializationResult result) {
        onYoutubeInitFailed(result);
      }
    });

    ((BaseActivity) context).getSupportFragmentManager().beginTransaction().replace(frameNumber, playerFragment).commit();

    // The controller is recorded right after the fragment transaction is committed.
    this.videoController = controller;
  }

  /**
   * Hook for subclasses; by default a YouTube init failure is ignored.
   */
  protected void onYoutubeInitFailed(YouTubeInitializationResult result) {}

  @Override public void playMedia(String videoUrl, final Surface surface, final TextureView textureView,
      final VideoPlayerView controller) {

    if (this.videoController != null) {
      this.videoController.pause();
    }

    // Set before preparing, so the error listener below can find the active controller.
    this.videoController = controller;

    // The single player is reused: reset puts it back into the idle state so that a new data
    // source can be set.
    if (mediaPlayer == null) {
      mediaPlayer = new MediaPlayer();
    } else {
      if (mediaPlayer.isPlaying()) {
        mediaPlayer.stop();
      }
      mediaPlayer.reset();
    }

    try {
      mediaPlayer.setSurface(surface);
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_SYSTEM);
      mediaPlayer.setDataSource(videoUrl);
      mediaPlayer.setLooping(false);
      mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
        public boolean onError(MediaPlayer m, int what, int extra) {
          // On failure, retry once with the controller's fallback video
          if (videoController != null) {
            // Read from the controller that is active when the error occurs, not when playback
            // began.
            final String fallbackUrl = videoController.getVideoUrl();

            try {
              if (mediaPlayer != null) {
                // The failed player is released and replaced, not reset, before the retry.
                mediaPlayer.release();
                mediaPlayer = null;
              }

              mediaPlayer = new MediaPlayer();
              mediaPlayer.setSurface(surface);
              mediaPlayer.setAudioStreamType(AudioManager.STREAM_SYSTEM);
              mediaPlayer.setDataSource(fallbackUrl);
              mediaPlayer.setLooping(false);
              mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                public boolean onError(MediaPlayer fallBackM, int fallBackWhat, int fallBackExtra) {
                  // A second error shows the message dialog and does not retry again.
                  new MaterialDialog.Builder(context).title(context.getString(R.string.sorry))
                      .content(context.getString(R.string.error_video_can_not_be_played))
                      .positiveText(context.getString(R.string.ok)).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                      controller.pause();
                      controller.setVideoPlaying(false);
                      // Dismissing the dialog also drops the active controller.
                      VideoPlaybackAdapter.this.videoController = null;
                    }
                  }).show();

                  // Returning false tells MediaPlayer the error was not handled, so it calls the
                  // completion listener if one is set.
                  return false;
                }
              });
              mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override public void onPrepared(MediaPlayer m) {
                  // The completion listener is attached only once preparing succeeds. When the
                  // video ends, the controller's UI is reset and it stops being the active
                  // controller.
                  m.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                      controller.pause();
                      controller.setVideoPlaying(false);
                      VideoPlaybackAdapter.this.videoController = null;
                    }
                  });

                  m.start();
                  int videoHeight = m.getVideoHeight();
                  int videoWidth = m.getVideoWidth();
                  // Starts the progress loop and then fits the texture using the size that the
                  // prepared video reports.
                  handler.post(progressUpdater);
                  controller.setVideoPlaying(true);
                  controller.play();
                  fitVideoToView(textureView, videoWidth, videoHeight);
                }
              });

              try {
                // prepareAsync returns at once, and onPrepared runs when the player is ready.
                mediaPlayer.prepareAsync();
              } catch (IllegalStateException e) {

              }
            } catch (IOException e) {

            }

            return false;
          }

          // Reached only when no controller is active, so no retry is tried.
          new MaterialDialog.Builder(context).title(context.getString(R.string.sorry))
              .content(context.getString(R.string.error_video_can_not_be_played))
              .positiveText(context.getString(R.string.ok))
              .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                  if (controller != null) {
                    controller.pause();
                    controller.setVideoPlaying(false);
                  }
                }
              }).show();

          return false;
        }
      });
      mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
        @Override public void onPrepared(MediaPlayer m) {
          m.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
              controller.pause();
              controller.setVideoPlaying(false);
              VideoPlaybackAdapter.this.videoController = null;
            }
          });

          m.start();
          int videoHeight = m.getVideoHeight();
          int videoWidth = m.getVideoWidth();
          handler.post(progressUpdater);
          controller.setVideoPlaying(true);
          controller.play();
          fitVideoToView(textureView, videoWidth, videoHeight);
        }
      });

      try {
        mediaPlayer.prepareAsync();
      } catch (IllegalStateException e) {

      }
    } catch (IOException e) {

    }
  }

  /**
   * Reposts itself every 100 ms whether or not a video is playing. Because the repost is inside
   * the try, only an IllegalStateException from the player ends the loop.
   */
  private Runnable progressUpdater = new Runnable() {
    @Override public void run() {
      try {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
          long duration = mediaPlayer.getDuration();
          // The current position is turned into a ratio of the duration with MathUtils and sent to
          // the seek bar.
          int seekbarProgressEquivalent = MathUtils.ratioPerThousand(mediaPlayer.getCurrentPosition(), duration);

          if (videoController != null) {
            videoController.setSeekbarProgress(seekbarProgressEquivalent);
          }
        }

        handler.postDelayed(this, 100L);
      } catch (IllegalStateException e) {

      }
    }
  };

  /**
   * Frees everything in this order: the player, then the controller, then the YouTube player, then
   * the fragment. stop and reset run only if the player is playing; release runs in every case.
   */
  public void release() {
    if (mediaPlayer != null) {
      if (mediaPlayer.isPlaying()) {
        mediaPlayer.stop();
        mediaPlayer.reset();
      }

      mediaPlayer.release();
      mediaPlayer = null;
    }

    if (videoController != null) {
      videoController.pause();
      videoController.release();
      videoController.setVideoPlaying(false);
      videoController = null;
    }

    if (youTubePlayer != null) {
      youTubePlayer.release();
      youTubePlayer = null;
    }

    if (playerFragment != null) {
      ((BaseActivity) context).getSupportFragmentManager().beginTransaction().remove(playerFragment).commit();
      playerFragment = null;
    }
  }

  // Scales the texture so the video keeps its aspect ratio and is centered in the view
  private void fitVideoToView(TextureView textureView, int videoWidth, int videoHeight) {
    // Example: a 1080x1920 view and a 1920x1080 video give a proportion of 0.5625 and newHeight
    // 607, which is below 1920, so the width stays 1080, posY is 656 and the y scale is about
    // 0.316. If newHeight reaches the view height instead, the height is fixed and the width
    // shrinks.
    int screenWidth = textureView.getWidth();
    int screenHeight = textureView.getHeight();

    double videoProportion = (double) videoHeight / (double) videoWidth;
    int newHeight = (int) (screenWidth * videoProportion);
    int newWidth;
    if (screenHeight > newHeight) {
      newWidth = screenWidth;
    } else {
      newWidth = (int) (screenHeight / videoProportion);
      newHeight = screenHeight;
    }
    int posX = (screenWidth - newWidth) / 2;
    int posY = (screenHeight - newHeight) / 2;
    Matrix matrix = new Matrix();
    textureView.getTransform(matrix);
    // The scale is relative to the view's size, because a TextureView stretches its content to
    // fill the view.
    matrix.setScale((float) newWidth / screenWidth, (float) newHeight / screenHeight);
    matrix.postTranslate(posX, posY);
    textureView.setTransform(matrix);
  }

  public void releaseAll() {
    // Each loader is released and then removed through the iterator, so the map is not changed in
    // any other way while it is being iterated.
    Iterator<Map.Entry<YouTubeThumbnailLoader, Boolean>> iterator = listeners.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<YouTubeThumbnailLoader, Boolean> entry = iterator.next();
      entry.getKey().release();
      iterator.remove();
    }

    listeners.clear();
    // Then frees the player, controller and fragment as well.
    release();
  }
}
