/*
 * Extends the photo posting row with a video player. updateViews first runs the parent rendering
 * (caption, tags and the optional image), then gives the TextureVideoPlayer the file path, a
 * thumbnail URL and the video presenter, and ends by showing the thumbnail. A tap on the player is
 * reported through the same onImageRequested callback as a photo tap. The presenter reaches the
 * player only during updateViews, so it has to be set before the item.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.base.VideoPlayerView;
import com.calbetor.android_calbetor.ui.widget.TextureVideoPlayer;

/**
 * ListItemEditablePostingVideo is used to display a video posting with an editable caption and its tags.
 */

public class ListItemEditablePostingVideo extends ListItemEditablePostingImage {

    @BindView(R.id.video_view)
    TextureVideoPlayer mVideoPlayer;

    /**
     * Passed to the player on each render; a null value is passed as it is.
     */
    private VideoPlayerView.VideoPresenter videoActionsListener;

    public ListItemEditablePostingVideo(Context context) {
        super(context);
    }

    public ListItemEditablePostingVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void updateViews() {
        // Returns here as well because the player code below reads the item's file entry directly.
        if (item == null) {
            return;
        }

        super.updateViews();

        if (mVideoPlayer != null) {
            String url = item.getFileEntry().path;
            // Use the preview(thumbnail) if exists
            String thumbUrl = !TextUtils.isEmpty(item.getFileEntry().extra) ?
                    item.getFileEntry().extra : url;

            mVideoPlayer.setUrls(item.getFileEntry().path, item.getFileEntry().path);
            // thumbUrl is the file entry's extra when that is non-empty, otherwise the video path.
            // Example: an empty extra and path p give p as the thumbnail.
            mVideoPlayer.setmThumbUrl(thumbUrl);
            mVideoPlayer.setmVideoListener(this.videoActionsListener);
            mVideoPlayer.showThumbnail();
        }
    }

    @OnClick(R.id.video_view)
    void onVideoClicked() {
        if (actionsListener != null) {
            actionsListener.onImageRequested(item);
        }
    }

    public void setmVideoActionsListener(VideoPlayerView.VideoPresenter videoActionsListener) {
        this.videoActionsListener = videoActionsListener;
    }

}
