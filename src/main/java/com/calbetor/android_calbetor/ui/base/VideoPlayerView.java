/*
 * Splits video playback into a view side and a presenter side. The view exposes play, pause,
 * release, a playing flag, seekbar updates and its URL. The presenter offers three ways to start
 * playback: a URL rendered to a TextureView Surface, a YouTube video placed in a container id, or
 * a URL paired with a fallback URL. It also handles seeking and YouTube thumbnail loader
 * listening.
 */
package com.calbetor.android_calbetor.ui.base;

import android.content.Context;
import android.view.Surface;
import android.view.TextureView;

import com.google.android.youtube.player.YouTubeThumbnailLoader;

/**
 * Contract for a video view. The nested VideoPresenter drives it and receives the view in
 * releasePlayer, playMedia and playYoutube.
 */
public interface VideoPlayerView {
    void play();
    void pause();
    void release();
    void setVideoPlaying(boolean playing);
    void setSeekbarProgress(int progress);
    String getVideoUrl();

    interface VideoPresenter {
        void releasePlayer(Context context, VideoPlayerView view);
        void play();
        void pause();
        void seekTo(int progress);
        void addYoutubeListener(YouTubeThumbnailLoader player);
        void playMedia(String videoUrl, Surface surface, TextureView textureView, VideoPlayerView view);
        void playYoutube(Context context, String videoId, int containerId, VideoPlayerView view);
        void playVideo(String videoUrl, String fallbackUrl);
    }


}
