// Stand-in for the YouTube Android Player API (not on Maven Central): a support fragment that hands its listener an inert player as soon as it is initialized.
package com.google.android.youtube.player;

import android.support.v4.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private StandInPlayer player;

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        player = new StandInPlayer();
        // Success is reported at once, on the caller's thread; the real fragment reports success
        // or failure later, after it connects to the YouTube service.
        listener.onInitializationSuccess(this, player, false);
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    private static final class StandInPlayer implements YouTubePlayer {
        private OnFullscreenListener fullscreenListener;
        private boolean fullscreen;

        @Override
        public void release() {
            fullscreenListener = null;
        }

        @Override
        public void setFullscreenControlFlags(int flags) {
        }

        @Override
        public void loadVideo(String videoId) {
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            if (this.fullscreen != fullscreen) {
                this.fullscreen = fullscreen;
                if (fullscreenListener != null) {
                    fullscreenListener.onFullscreen(fullscreen);
                }
            }
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            fullscreenListener = listener;
        }
    }
}
