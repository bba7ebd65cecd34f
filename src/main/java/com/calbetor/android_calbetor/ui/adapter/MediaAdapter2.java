/*
 * Shows media items as image or video rows and turns clicks into MediaListener calls that carry
 * the item's position and the asset of every item. Rows are typed by Media.isVideo, and image rows
 * release their Glide request when recycled. setMedia copies the given list into mediaList, and
 * all lookups and positions come from that list. As a result, the index passed to the listener
 * also indexes the asset list built from it.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.ui.listitem.ListItemMedia;
import com.calbetor.android_calbetor.ui.listitem.ListItemMediaVideo;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter2 extends VideoPlaybackAdapter
    implements ListItemMedia.MediaClickListener{
    private static final String TAG = "v";
    /**
     * The adapter's own copy of the shown items. Positions in it equal adapter positions, because
     * there are no extra rows.
     */
    private List<Media> mediaList = new ArrayList<>();

    private MediaListener listener;


    public interface MediaListener {
        void onMediaClicked(String url, int position, View view, List<Asset> assetList);
        void onVideoClicked(String videoUrl, int position, List<Asset> assetList);
    }

    @Override
    public void onMediaClicked(Media media, View view) {
        List<Asset> assetList = getAssets();
        // The position is the media's index in mediaList, found with equals.
        listener.onMediaClicked(media.getmUrl(), mediaList.indexOf(media), view, assetList);
    }


    /**
     * One asset per media item, in the same order, so a position in mediaList selects that item's
     * asset.
     */
    private List<Asset> getAssets(){
        List<Asset> assets = new ArrayList<>();
        for (Media media : mediaList) {
            assets.add(media.getmAsset());
        }
        return assets;
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        ListItemMedia mediaView;

        public MediaViewHolder(View itemView) {
            super(itemView);
            this.mediaView = (ListItemMedia) itemView;
            ButterKnife.bind(mediaView, mediaView);
        }

        public void releaseImage() {
            // Clears any Glide load or image on the row so a recycled view does not keep the old
            // picture; it uses the context from VideoPlaybackAdapter and does nothing when that is
            // null.
            if (context != null) {
                Glide.with(context).clear(mediaView.getImageView());
            }
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        ListItemMediaVideo videoView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.videoView = (ListItemMediaVideo) itemView;
            ButterKnife.bind(videoView, videoView);
            // Runs once when the holder is created, before any item is set.
            videoView.updateViews();
        }
    }


    public MediaAdapter2(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Type 0 inflates an image row and type 1 a video row, both with the parent's context.
        if (viewType == 0) {
            ListItemMedia view = (ListItemMedia) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_media, parent, false);
            viewHolder = new MediaViewHolder(view);
        } else if (viewType == 1) {
            ListItemMediaVideo view = (ListItemMediaVideo) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_media_video, parent, false);
            viewHolder = new VideoViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Both row types get this adapter as their listener before the item is set.
        switch (getItemViewType(position)) {
            case 0:
                MediaViewHolder mHolder = (MediaViewHolder) holder;
                ListItemMedia mediaView = mHolder.mediaView;
                mediaView.setCallback(this);
                mediaView.setItem(mediaList.get(position));
                break;
            case 1:
                VideoViewHolder vViewHolder = (VideoViewHolder) holder;
                ListItemMediaVideo videoView = vViewHolder.videoView;
                videoView.setmVideoActionsListener(this);
                videoView.setItem(mediaList.get(position));
                break;
            default:
                // Do nothing
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if(holder instanceof MediaViewHolder){
            ((MediaViewHolder) holder).releaseImage();
        }
    }

    public void setListener(MediaListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Video items use type 1; every other item uses type 0.
        return mediaList.get(position).isVideo() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    public void setMedia(List<Media> media) {
        // A null list clears the adapter. The given list is copied, so later changes to it do not
        // show up here.
        if (media == null) {
            media = new ArrayList<>();
        }

        mediaList.clear();
        mediaList.addAll(media);
        notifyDataSetChanged();
    }

    public void removeMedia(Media media) {
        // Removes the first entry equal to the media; a media not in the list changes nothing.
        int position = mediaList.indexOf(media);
        if (position >= 0) {
            mediaList.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public void playVideo(String videoUrl, String key) {
        // Finds the first video whose URL matches and reports its index among all items, image
        // items included. For example, a match on the third item reports position 2. With no
        // match, the listener is not called.
        int position = 0;
        for (Media media: mediaList) {
            if (media.isVideo() && media.hasSameVideoUrl(videoUrl)) {
                List<Asset> assetList = getAssets();
                listener.onVideoClicked(videoUrl, position, assetList);
                break;
            }
            position++;
        }
    }
}
