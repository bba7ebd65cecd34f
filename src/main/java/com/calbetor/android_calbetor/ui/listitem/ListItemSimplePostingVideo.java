/*
 * Video version of the media tile. Instead of drawing into an image view, refreshImage gives the
 * bound TextureVideoPlayer the entry's path, title, a thumbnail and the video listener, then shows
 * the thumbnail. Set the listener with setmVideoActionsListener before setmItem, because
 * refreshImage copies whatever listener is current into the player.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.text.TextUtils;

import butterknife.BindView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.base.VideoPlayerView;
import com.calbetor.android_calbetor.ui.widget.TextureVideoPlayer;

public class ListItemSimplePostingVideo extends ListItemSimplePostingImage {

    private VideoPlayerView.VideoPresenter videoListener;

    @BindView(R.id.video_view)
    TextureVideoPlayer mVideoPlayer;

    public ListItemSimplePostingVideo(Context context) {
        super(context);

    }

    @Override
    public void refreshImage() {
        if (mVideoPlayer != null && item != null) {
            String path = item.path;
            // for videos with an extra value, that value is used as the thumbnail
            String thumbPath = path;
            // Otherwise, including for entries with isVideo false, the media path itself is used
            // as the thumbnail URL.
            if(item.isVideo && !TextUtils.isEmpty(item.extra)){
                thumbPath = item.extra;
            }
            mVideoPlayer.setUrls(item.path,item.title);
            mVideoPlayer.setmThumbUrl(thumbPath);
            mVideoPlayer.setmVideoListener(videoListener);
            mVideoPlayer.showThumbnail();
        }
    }

    public void setmVideoActionsListener(VideoPlayerView.VideoPresenter actionsListener) {
        videoListener = actionsListener;
    }
}
