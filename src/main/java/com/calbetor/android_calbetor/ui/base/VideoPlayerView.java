package com.calbetor.android_calbetor.ui.base;

import android.content.Context;
import android.view.Surface;
import android.view.TextureView;

import com.google.android.youtube.player.i;

/**
 * Contract for a video view. The nested VideoPresenter drives it and receives the view in
 * initialize, attachSurface and startPlayback.
 */
public interface VideoPlayerView {
    void play();
    void pause();
    void release();
    void setVideoPlaying(boolean playing);
    void setSeekbarProgress(int progress);
    String getVideoUrl();

    interface VideoPresenter {
        void initialize(Context context, VideoPlayerView view);
        void release();
        void pause();
        void seekTo(int progress);
        void setYouTubePlayer(i player);
        void attachSurface(String videoId, Surface surface, TextureView textureView, VideoPlayerView context);
        void startPlayback(Context context, String videoId, int resumePosition, VideoPlayerView view);
        void setSource(String videoId, String timeStart);
    }


}
