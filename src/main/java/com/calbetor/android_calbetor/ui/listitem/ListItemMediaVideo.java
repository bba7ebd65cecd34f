/*
 * Shows a video media item in a TextureVideoPlayer instead of the parent's image. setItem stores
 * the media and configures the player with a listener, stream or file URLs and a thumbnail, then
 * shows the thumbnail. If the video listener is set after setItem, calling updateViews hands it to
 * the player.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.ui.base.VideoPlayerView;
import com.calbetor.android_calbetor.ui.widget.TextureVideoPlayer;

/**
 * List item view for a video media item
 */
public class ListItemMediaVideo extends ListItemMedia {
    @BindView(R.id.video_view) TextureVideoPlayer mVideoPlayer;
    /**
     * Passed on to the player; null until setmVideoActionsListener is called.
     */
    private VideoPlayerView.VideoPresenter videoActionsListener;

    public ListItemMediaVideo(Context context) {
        super(context);
    }

    public ListItemMediaVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ListItemMediaVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public ListItemMediaVideo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setItem(Media item) {
        // The parent's setItem is not called, so its picture path and Glide load never run for
        // this view.
        this.media = item;
        loadImage();
    }

    /**
     * Reapplies only the listener, so a listener set after setItem reaches the player without
     * reloading URLs.
     */
    public void updateViews() {
        mVideoPlayer.setmVideoListener(videoActionsListener);
    }

    private void loadImage() {
        // Non-video items leave the player untouched, including any URLs from an earlier item.
        if(media == null || !media.isVideo()){
            return;
        }
        mVideoPlayer.setmVideoListener(videoActionsListener);

        // With an asset, the thumbnail and both the HLS and MP4 URLs come from it; without one,
        // only the raw media URL is used and the thumbnail is cleared.
        if (media.getmAsset() != null) {
            mVideoPlayer.setmThumbUrl(media.getmAsset().getThumbnailUrl());
            mVideoPlayer.setUrls(media.getmAsset().getUrlForFormat("m3u8"), media.getmAsset().getUrlForFormat("mp4"));
        } else {
            mVideoPlayer.setmVideoUrl(media.getmUrl());
            mVideoPlayer.setmThumbUrl(null);
        }

        // Called last so the player is configured before it shows its idle state.
        mVideoPlayer.showThumbnail();
    }

    public void setmVideoActionsListener(VideoPlayerView.VideoPresenter videoActionsListener) {
        this.videoActionsListener = videoActionsListener;
    }

    public View getMediaView() {
        return mVideoPlayer;
    }
}
