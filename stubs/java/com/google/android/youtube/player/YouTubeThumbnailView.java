// Stand-in for the YouTube Android Player API (not on Maven Central): an ImageView whose loader reports each video as loaded without fetching an image.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YouTubeThumbnailView extends ImageView {

    public YouTubeThumbnailView(Context context) {
        super(context);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initialize(String developerKey, OnInitializedListener listener) {
        // Success is reported synchronously, unlike the real view.
        listener.onInitializationSuccess(this, new StandInLoader(this));
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }

    private static final class StandInLoader implements YouTubeThumbnailLoader {
        private YouTubeThumbnailView view;
        private OnThumbnailLoadedListener listener;

        StandInLoader(YouTubeThumbnailView view) {
            this.view = view;
        }

        @Override
        public void setVideo(String videoId) {
            if (view == null) {
                throw new IllegalStateException("This YouTubeThumbnailLoader has been released");
            }
            if (listener != null) {
                // Reported as loaded at once with no image set; the real loader fetches the
                // thumbnail asynchronously and may call onThumbnailError.
                listener.onThumbnailLoaded(view, videoId);
            }
        }

        @Override
        public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
            this.listener = listener;
        }

        @Override
        public void release() {
            view = null;
            listener = null;
        }
    }
}
