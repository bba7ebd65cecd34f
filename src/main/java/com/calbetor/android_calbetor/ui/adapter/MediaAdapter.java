/*
 * Keeps an ordered list of media items for an editable post and shows each one as an image row
 * (type 2) or a video row (type 3), chosen by isVideo. The RecyclerView callbacks delegate to
 * createHolder and bindHolder. Binding dispatches on the type each holder stored in its
 * constructor, not on the position. The adapter is passed to every row as its ActionsListener, and
 * to video rows also as their video presenter. Delete and caption callbacks find the target item
 * by comparing each item's url with the callback media's file entry path. prependMedia and
 * updateMedia change the list from outside.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.helper.MediaWrapper;
import com.calbetor.android_calbetor.ui.base.VideoPlayerView;
import com.calbetor.android_calbetor.ui.listitem.ListItemEditablePostingImage;
import com.calbetor.android_calbetor.ui.listitem.ListItemEditablePostingVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract class which is responsible for managing view holders and presentation of editable
 * posting media items (video or image).
 */
public abstract class MediaAdapter extends VideoPlaybackAdapter implements ListItemEditablePostingImage.ActionsListener {

    private static final String TAG = "n";
    private LayoutInflater inflater;
    /**
     * getMediaItems hands out this same list, so changes made through that reference reach the
     * adapter without any notify call.
     */
    private List<MediaWrapper> mediaItems;

    public MediaAdapter(Context context) {
        super(context);
        mediaItems = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MediaViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onDeleteRequested(MediaWrapper media) {
        int index = indexOfMedia(media);
        if (index >= 0) {
            // Removing shifts later items down one slot. With [a, b, c], deleting b removes index
            // 1, and notifyItemRemoved(1) moves c's row up.
            mediaItems.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public void onCaptionChanged(String caption, MediaWrapper media) {
        int index = indexOfMedia(media);
        if (index >= 0) {
            MediaWrapper item = mediaItems.get(index);
            // The caption is written to the stored item, which may be a different object from
            // media. No change notification is sent.
            item.setCaption(caption);
        }
    }

    // View types: 2 is an image, 3 is a video.
    public MediaViewHolder createHolder(ViewGroup parent, int viewType) {
        // An unrecognised view type leaves this null, and the null is returned as is.
        MediaViewHolder viewHolder = null;
        switch (viewType) {
            case 2:
                ListItemEditablePostingImage imageItem = (ListItemEditablePostingImage) inflater.inflate(R.layout.list_item_edit_post_image, parent, false);
                viewHolder = new ImageViewHolder(imageItem);
                break;
            case 3:
                ListItemEditablePostingVideo videoItem = (ListItemEditablePostingVideo) inflater.inflate(R.layout.list_item_edit_post_video, parent, false);
                viewHolder = new VideoViewHolder(videoItem);
                break;
        }

        return viewHolder;
    }

    public void bindHolder(MediaViewHolder holder, int position){
        // Uses the type the holder recorded at construction. A holder with any other type is left
        // unbound.
        switch (holder.getViewType()) {
            case 2:
                ((ImageViewHolder) holder).bindImage(mediaItems.get(position), this);
                break;
            case 3:
                ((VideoViewHolder) holder).bindVideo(mediaItems.get(position), this, this);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position must be within the list, or get throws.
        if (mediaItems.get(position).isVideo()) {
            return 3;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        return mediaItems.size();
    }

    public List<MediaWrapper> getMediaItems() {
        return mediaItems;
    }

    public static abstract class MediaViewHolder<V extends View> extends RecyclerView.ViewHolder {

        /**
         * Set by the VideoViewHolder and ImageViewHolder constructors. Other subclasses keep 0 and
         * fall to the default branch in bindHolder.
         */
        private int viewType;

        public MediaViewHolder(View v) {
            super(v);
            // Binds ButterKnife fields declared on the item view itself, not on the holder.
            ButterKnife.bind(v, v);
        }

        public void setViewType(int type) {
            viewType = type;
        }

        public int getViewType() {
            return viewType;
        }

        public V getItemView() {
            // This is an unchecked cast to the subclass's view type. It relies on createHolder
            // pairing each holder with the matching inflated layout.
            return (V) itemView;
        }

    }

    public static class VideoViewHolder extends MediaViewHolder<ListItemEditablePostingVideo> {

        public VideoViewHolder(View v) {
            super(v);
            setViewType(3);
        }

        public void bindVideo(MediaWrapper media, VideoPlayerView.VideoPresenter presenter, ListItemEditablePostingImage.ActionsListener actionsListener) {
            getItemView().setmVideoActionsListener(presenter);
            getItemView().setmActionsListener(actionsListener);
            getItemView().setmItem(media);
        }
    }

    public static class ImageViewHolder extends MediaViewHolder<ListItemEditablePostingImage> {

        public ImageViewHolder(View v) {
            super(v);
            setViewType(2);
        }

        public void bindImage(MediaWrapper image, ListItemEditablePostingImage.ActionsListener actionsListener) {
            getItemView().setmItem(image);
            getItemView().setmActionsListener(actionsListener);
        }
    }

    private int indexOfMedia(MediaWrapper media) {
        for (int i = 0; i < mediaItems.size(); ++i) {
            MediaWrapper mediaItem = mediaItems.get(i);
            // The comparison uses the item url against the file entry path, not url against url.
            if (mediaItem.getUrl().equals(media.getFileEntry().path)) return i;
        }
        return -1;
    }

    public void prependMedia(ArrayList<MediaWrapper> newMedia) {
        // The new items go in front, and every existing index shifts by newMedia.size(). No notify
        // call is made here.
        mediaItems.addAll(0, newMedia);
    }

    public void updateMedia(MediaWrapper media) {
        int index = mediaItems.indexOf(media);

        // A found index means the list already holds this media (by equals), so only a redraw of
        // that row is requested.
        if (index == -1) {
            // Not found by identity; look for an item with the same url.
            index = 0;
            // Scans for the first item with a non-null url equal to media's url. With urls [x, y,
            // z] and media url y, index 1 is replaced and redrawn. With no match, including a null
            // media url, nothing changes.
            boolean match = false;

            for (MediaWrapper mediaItem : mediaItems) {
                if (mediaItem.getUrl() != null && mediaItem.getUrl().equals(media.getUrl())) {
                    match = true;
                    break;
                }
                index++;
            }

            if (match) {
                mediaItems.set(index, media);
                notifyItemChanged(index);
            }
        } else {
            notifyItemChanged(index);
        }

    }
}
