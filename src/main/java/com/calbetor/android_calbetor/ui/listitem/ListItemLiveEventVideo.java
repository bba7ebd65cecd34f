/*
 * Shows a live-event list item whose media area is a TextureVideoPlayer, on top of
 * ListItemLiveEvent. bindImage looks only at the event's first media item. When that item is a
 * video, it hands the item's URLs and the stored video listener to the player and asks it to show
 * the thumbnail. A listener given to setmVideoActionsListener reaches the player only at the next
 * bindImage or updateHi5.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.ui.base.VideoPlayerView.VideoPresenter;
import com.calbetor.android_calbetor.ui.widget.TextureVideoPlayer;

import java.util.List;

public class ListItemLiveEventVideo extends ListItemLiveEvent {
    @BindView(R.id.video_view) TextureVideoPlayer mVideoPlayer;
    @BindView(R.id.live_event_preview_overlay) View mOverlay;

    private VideoPresenter videoActionsListener;

    public ListItemLiveEventVideo(Context context) {
        super(context);
    }

    public ListItemLiveEventVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindData() {
        super.bindData();
        mOverlay.setVisibility(event.isVisible() ? VISIBLE : GONE);
    }

    @Override
    protected void bindImage() {
        List<Media> media = event.getMedia();

        // A null list is skipped, and an empty one ends in the caught IndexOutOfBoundsException; a
        // first item of another type leaves the player as it was.
        if (media != null) {
            try {
                Media m = media.get(0);
                if ("video".equals(m.getmMediaType())) {
                    if (m.getmAsset() != null) {
                        // With an asset, its thumbnail and separate m3u8 and mp4 URLs are passed;
                        // without one, the media's own URL becomes the video URL.
                        mVideoPlayer.setmThumbUrl(m.getmAsset().getThumbnailUrl());
                        mVideoPlayer.setUrls(m.getmAsset().getVideoUrl("m3u8"), m.getmAsset().getVideoUrl("mp4"));
                    } else {
                        mVideoPlayer.setmVideoUrl(m.getmUrl());
                    }
                    mVideoPlayer.setmVideoListener(videoActionsListener);
                    mVideoPlayer.showThumbnail();
                }
            } catch (IndexOutOfBoundsException ignored) {
                // no media to show
            }
        }
    }

    public void setmVideoActionsListener(VideoPresenter videoActionsListener) {
        this.videoActionsListener = videoActionsListener;
    }

    /**
     * Re-sends the current listener to the player without rebinding any media.
     */
    public void updateHi5() {
        mVideoPlayer.setmVideoListener(videoActionsListener);
    }
}
