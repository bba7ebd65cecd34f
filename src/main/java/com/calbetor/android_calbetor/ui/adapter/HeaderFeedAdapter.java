/*
 * Shows one feed post as a fixed header row at position 0, above the rows of CommentAdapter. Every
 * other position is shifted down by one before the parent handles it. The header's view type comes
 * from its media and is encoded as 10 to 13 through PostViewType, and onCreateViewHolder uses
 * those values to decide whether to build a header holder or hand the type to the parent.
 * headerItem must be set to a GenericPost before row 0 is laid out, because getItemViewType and
 * onBindViewHolder cast and read it. The header holders show the post body expanded, and header
 * actions go to feedActionsListener.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.ui.base.VideoPlayerView;
import com.calbetor.android_calbetor.ui.listitem.ListItemFeedGeneric;
import com.calbetor.android_calbetor.ui.listitem.ListItemFeedGenericMultiImage;
import com.calbetor.android_calbetor.ui.listitem.ListItemFeedGenericMultiVideo;
import com.calbetor.android_calbetor.ui.listitem.ListItemFeedGenericVideo;

public class HeaderFeedAdapter extends CommentAdapter {

    // This listener is used specifically for the header item
    private FeedAdapter.FeedActionsListener feedActionsListener;

    /**
     * The post shown in row 0. It is cast to GenericPost whenever it is typed or bound.
     * setHeaderItem, incrementCount and decrementCount redraw row 0 after changing it.
     */
    protected BaseFeedItem headerItem;

    public HeaderFeedAdapter(Context context) {
        super(context);
        // headerCount is inherited from CommentAdapter and is set to 1 for the single header row.
        headerCount = 1;
    }

    /**
     * Any view type outside 10 to 13 goes to CommentAdapter. The parent's own types must therefore
     * avoid these values, or its rows would get header holders.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PostViewType type = PostViewType.fromValue(viewType);

        if (type == null) {
            return super.onCreateViewHolder(parent, viewType);
        }

        View view;

        switch (type) {
            case GENERIC:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_feed_generic, parent, false);
                return new GenericHolder((ListItemFeedGeneric) view);
            case MULTI_IMAGE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_feed_generic_multi_image, parent, false);
                return new MultiImageHolder((ListItemFeedGenericMultiImage) view);
            case MULTI_VIDEO:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_feed_generic_multi_video, parent, false);
                return new MultiVideoHolder((ListItemFeedGenericMultiVideo) view);
            case VIDEO:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_feed_generic_video, parent, false);
                return new VideoHolder((ListItemFeedGenericVideo) view);
        }

        // The switch has a case for each of the four constants, so this line is reached only if a
        // constant is added without a case.
        return null;
    }

    /**
     * Row 0 is bound from headerItem according to its current type. Any other row goes to the
     * parent with position - 1, so the parent sees its own rows starting from 0. Example: adapter
     * row 3 is bound as parent row 2.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (position == 0) {
            PostViewType type = PostViewType.fromValue(getItemViewType(position));

            if (type == null) {
                return;
            }

            switch (type) {
                case GENERIC:
                    ListItemFeedGeneric listItem = ((GenericHolder) holder).listItem;
                    listItem.setmActionsListener(feedActionsListener);
                    listItem.setmItem((GenericPost) this.headerItem);
                    break;
                case MULTI_IMAGE:
                    ListItemFeedGenericMultiImage multiImageItem = ((MultiImageHolder) holder).listItem;
                    multiImageItem.setmActionsListener(feedActionsListener);
                    multiImageItem.setmItem((GenericPost) this.headerItem);
                    break;
                case MULTI_VIDEO:
                    ListItemFeedGenericMultiVideo multiVideoItem = ((MultiVideoHolder) holder).listItem;
                    multiVideoItem.setmActionsListener(feedActionsListener);
                    // Of these callbacks only addYoutubeListener has an effect: it adds the
                    // player to listeners the first time that player is seen. The others are
                    // deliberately empty.
                    multiVideoItem.setmVideoListener(new VideoPlayerView.VideoPresenter() {
                        @Override public void pause() { }

                        @Override public void playYoutube(Context c, String v, int l, VideoPlayerView p) { }
                        @Override public void playVideo(String v, String m) { }
                        @Override public void playMedia(String v, Surface s, TextureView t, VideoPlayerView p) { }
                        @Override public void releasePlayer(Context c, VideoPlayerView v) { }
                        @Override public void seekTo(int l) { }
                        @Override public void play() { }
                        @Override
                        public void addYoutubeListener(com.google.android.youtube.player.YouTubeThumbnailLoader youTubePlayer) {
                            if (!listeners.containsKey(youTubePlayer)) {
                                listeners.put(youTubePlayer, true);
                            }
                        }
                    });
                    multiVideoItem.setmItem((GenericPost) this.headerItem);
                    break;
                case VIDEO:
                    ListItemFeedGenericVideo videoItem = ((VideoHolder) holder).listItem;
                    // Unlike the multi video case above, which gets a presenter that only
                    // registers thumbnail loaders, the single video header uses this adapter as
                    // its presenter.
                    videoItem.setmVideoListener(this);
                    videoItem.setmActionsListener(feedActionsListener);
                    videoItem.setmItem((GenericPost) this.headerItem);
                    break;
            }
        } else {
            super.onBindViewHolder(holder, position - 1);
        }
    }

    /**
     * Row 0 takes its type from headerItem's media. Other rows ask the parent, with the position
     * shifted down by one.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return viewTypeFor((GenericPost) this.headerItem);
        }
        return super.getItemViewType(position - 1);
    }

    /**
     * Uses the same media rules as FeedAdapter's viewTypeFor, mapped to PostViewType values. One
     * media for which hasVideo is true gives VIDEO (12). Several media with hasVideoWithin(3) true
     * give MULTI_VIDEO (13). A null list or a media count of zero gives GENERIC (10).
     */
    private int viewTypeFor(GenericPost item) {
        if (item.getMediaList() == null) {
            return PostViewType.GENERIC.value;
        } else if (item.getMediaCount() > 1) {
            if (item.hasVideoWithin(3)) {
                return PostViewType.MULTI_VIDEO.value;
            } else {
                return PostViewType.MULTI_IMAGE.value;
            }
        } else if (item.getMediaCount() == 1) {
            if (item.hasVideo()) {
                return PostViewType.VIDEO.value;
            } else {
                return PostViewType.GENERIC.value;
            }
        } else {
            return PostViewType.GENERIC.value;
        }
    }

    public void setActionsListener(FeedAdapter.FeedActionsListener actionsListener) {
        this.feedActionsListener = actionsListener;
    }

    /**
     * Only row 0 is notified. RecyclerView asks for its view type again, so a header whose media
     * now needs another layout gets a new holder.
     */
    public void setHeaderItem(BaseFeedItem header) {
        headerItem = header;
        notifyItemChanged(0);
    }

    /**
     * Adds one to the header's sort order and redraws row 0. headerItem must already be set.
     */
    public void incrementCount() {
        headerItem.setSortOrder(headerItem.getSortOrder() + 1);
        notifyItemChanged(0);
    }

    /**
     * Subtracts one from the header's sort order and redraws row 0. headerItem must already be
     * set.
     */
    public void decrementCount() {
        headerItem.setSortOrder(headerItem.getSortOrder() - 1);
        notifyItemChanged(0);
    }

    public BaseFeedItem getHeaderItem() {
        return headerItem;
    }

    /**
     * The header view types, with values 10 to 13. fromValue scans the four constants and returns
     * null for any other value, which onCreateViewHolder treats as a parent row type.
     */
    private enum PostViewType {
        GENERIC(10),
        MULTI_IMAGE(11),
        VIDEO(12),
        MULTI_VIDEO(13);

        private int value;
        PostViewType(int i) {
            this.value = i;
        }
        public int getValue() {
            return value;
        }

        static PostViewType fromValue(int v) {
            for (PostViewType e: PostViewType.values()) {
                if (e.getValue() == v) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Like FeedAdapter's holders, it binds the view's fields and calls onRecycle when created, but
     * it first sets the body expanded. The three holders below do the same for their own layouts.
     */
    private static class GenericHolder extends RecyclerView.ViewHolder {
        ListItemFeedGeneric listItem;

        GenericHolder(View itemView) {
            super(itemView);
            listItem = (ListItemFeedGeneric) itemView;
            ButterKnife.bind(listItem, listItem);
            listItem.setmBodyExpanded(true);
            listItem.onRecycle();
        }
    }

    private static class MultiImageHolder extends RecyclerView.ViewHolder {
        ListItemFeedGenericMultiImage listItem;

        MultiImageHolder(View itemView) {
            super(itemView);
            listItem = (ListItemFeedGenericMultiImage) itemView;
            ButterKnife.bind(listItem, listItem);
            listItem.setmBodyExpanded(true);
            listItem.onRecycle();
        }
    }

    private static class VideoHolder extends RecyclerView.ViewHolder {
        ListItemFeedGenericVideo listItem;

        VideoHolder(View itemView) {
            super(itemView);
            listItem = (ListItemFeedGenericVideo) itemView;
            ButterKnife.bind(listItem, listItem);
            listItem.setmBodyExpanded(true);
            listItem.onRecycle();
        }
    }

    private static class MultiVideoHolder extends RecyclerView.ViewHolder {
        ListItemFeedGenericMultiVideo listItem;

        MultiVideoHolder(View itemView) {
            super(itemView);
            listItem = (ListItemFeedGenericMultiVideo) itemView;
            ButterKnife.bind(listItem, listItem);
            listItem.setmBodyExpanded(true);
            listItem.onRecycle();
        }
    }
}
