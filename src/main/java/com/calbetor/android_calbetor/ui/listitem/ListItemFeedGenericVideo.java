/*
 * Shows a post's video in a TextureVideoPlayer: on bind it configures the player's thumbnail and
 * stream URLs, and it passes clicks on the player to the item listener.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.ui.base.VideoPlayerView;
import com.calbetor.android_calbetor.ui.widget.TextureVideoPlayer;

public class ListItemFeedGenericVideo extends ListItemFeedGeneric {

    @BindView(R.id.video_view)
    TextureVideoPlayer mVideoPlayer;

    private VideoPlayerView.VideoPresenter videoListener;

    public ListItemFeedGenericVideo(Context context) {
        super(context);
    }

    public ListItemFeedGenericVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemFeedGenericVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ListItemFeedGenericVideo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onRecycle() {
        // Passes the presenter to the player again, so the player holds the current presenter
        // after recycling.
        mVideoPlayer.setmVideoListener(videoListener);
    }

    @Override
    public void setmItem(GenericPost item) {
        this.post = item;
        this.updateViews();
    }

    @Override
    protected void bindImage() {
        // Only a post with exactly one media item sets new thumbnail, m3u8 and mp4 URLs. For any
        // other count the player keeps whatever it had, yet it still gets the listener and is told
        // to show its thumbnail.
        if (post.getMediaCount() == 1) {
            mVideoPlayer.setmThumbUrl(post.getThumbnailUrl());
            mVideoPlayer.setUrls(post.getVideoUrl("m3u8"), post.getVideoUrl("mp4"));
        }
        mVideoPlayer.setmVideoListener(videoListener);
        mVideoPlayer.showThumbnail();
    }

    public void setmVideoListener(VideoPlayerView.VideoPresenter presenter) {
        videoListener = presenter;
    }

    @OnClick(R.id.video_view)
    void onVideClicked() {
        // Clicks are ignored while the body is expanded or when no listener is set.
        if (listener != null && !bodyExpanded) {
            listener.onItemImageClicked(post, mImage);
        }
    }

    public TextureVideoPlayer getmVideoPlayer() {
        return mVideoPlayer;
    }
}
