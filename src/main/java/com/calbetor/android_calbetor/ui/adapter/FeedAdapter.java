/*
 * Turns a list of feed items into RecyclerView rows and adds a DFP ad slot at adapter position 1
 * and then at every fifth position, but only when there are at least two items. Each item's row
 * layout comes from its base type or, for generic posts, from its media. getItemViewType,
 * onCreateViewHolder and onBindViewHolder share the numeric view types 0 to 8, and both
 * getItemViewType and onBindViewHolder go through toItemPosition to turn adapter positions back
 * into indexes in items. The list-editing methods take and return indexes into items, not adapter
 * positions, and every change to items is followed by notifyDataSetChanged, so the ad slots are
 * laid out again. Row actions and ad actions go to two listeners that are set from outside.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.AdPost;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.domain.model.NativeAd;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.LinkPreviewHelper;
import com.calbetor.android_calbetor.helper.UniqueArrayList;
import com.calbetor.android_calbetor.ui.base.VideoPlayerView;
import com.calbetor.android_calbetor.ui.listitem.ListItemFeedAd;
import com.calbetor.android_calbetor.ui.listitem.ListItemFeedDfpAd;
import com.calbetor.android_calbetor.ui.listitem.ListItemFeedEvent;
import com.calbetor.android_calbetor.ui.listitem.ListItemFeedGeneric;
import com.calbetor.android_calbetor.ui.listitem.ListItemFeedGenericMultiImage;
import com.calbetor.android_calbetor.ui.listitem.ListItemFeedGenericMultiVideo;
import com.calbetor.android_calbetor.ui.listitem.ListItemFeedGenericVideo;
import com.calbetor.android_calbetor.ui.listitem.ListItemFeedNativeAd;

import java.util.List;

/**
 * The adapter handles ad row clicks itself through ListItemFeedAd.AdActionListener. It is also
 * handed to video and native ad rows as their video presenter, so its playVideo override serves as
 * their presenter method.
 */
public class FeedAdapter extends VideoPlaybackAdapter implements ListItemFeedAd.AdActionListener {

    /**
     * Receives dismiss and click events from ad rows. It may stay null, because both ad callbacks
     * check it before use.
     */
    private AdListener adListener;
    /**
     * Handed to every content row on bind. playVideo and onYoutubeInitFailed call it without a
     * null check, so it must be set before either of them runs.
     */
    private FeedActionsListener actionsListener;

    /**
     * The number of leading rows a subclass shows before the items.
     */
    protected int headerOffset = 0;
    /**
     * The feed items in display order, without ad slots. Every index that the public editing
     * methods take or return refers to this list.
     */
    protected UniqueArrayList<BaseFeedItem> items = new UniqueArrayList<>();

    public interface AdListener {
        void onAdDismissed(AdPost adPost);
        void onAdClicked(AdPost adPost);
    }

    public interface FeedActionsListener {
        void onItemVoted(BaseFeedItem item);
        void onItemCommented(BaseFeedItem item);
        void onItemReported(BaseFeedItem item);
        void onItemDeleted(BaseFeedItem item);
        void onTeamClicked(Team team);
        void onItemActionClicked(BaseFeedItem item, View view);
        void onUrlClicked(String link);
        void onYouTubeError(com.google.android.youtube.player.YouTubeInitializationResult error);
        @Deprecated
        void onItemImageClicked(BaseFeedItem item, ImageView imageView);
        void onItemSelected(BaseFeedItem item);
        void onNativeAdClicked(NativeAd nativeAd);
    }

    /**
     * Outcome of replaceItem and upsertItem. ITEM_UNCHANGED is returned only for a generic post
     * whose stored copy has a newer timestamp than the incoming one.
     */
    public enum ChangeResult {
        ITEM_INSERTED,
        ITEM_UPDATED,
        ITEM_UNCHANGED
    }

    public FeedAdapter(Context context) {
        super(context);
    }

    /**
     * Maps the view type from getItemViewType to a layout and holder: 0 generic, 1 event, 2 multi
     * image, 3 video, 4 multi video, 5 ad, 7 native ad, 8 DFP ad slot. Any other value, 6
     * included, throws. Each layout's root view must be the matching list item class, because it
     * is cast directly.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == 2) {
            view = inflater.inflate(R.layout.list_item_feed_generic_multi_image, parent, false);
            return new FeedMultiImageHolder((ListItemFeedGenericMultiImage) view);
        } else if (viewType == 7) {
            view = inflater.inflate(R.layout.list_item_feed_native_ad, parent, false);
            return new FeedNativeAdHolder((ListItemFeedNativeAd) view);
        } else if (viewType == 0) {
            view = inflater.inflate(R.layout.list_item_feed_generic, parent, false);
            return new FeedGenericHolder((ListItemFeedGeneric) view);
        } else if (viewType == 3) {
            view = inflater.inflate(R.layout.list_item_feed_generic_video, parent, false);
            return new FeedVideoHolder((ListItemFeedGenericVideo) view);
        }
        else if (viewType == 4) {
            view = inflater.inflate(R.layout.list_item_feed_generic_multi_video, parent, false);
            return new FeedMultiVideoHolder((ListItemFeedGenericMultiVideo) view);
        }
        else if (viewType == 5) {
            view = inflater.inflate(R.layout.list_item_feed_ad, parent, false);
            return new FeedAdHolder((ListItemFeedAd) view);
        }
        else if (viewType == 1) {
            view = inflater.inflate(R.layout.list_item_feed_event, parent, false);
            return new EventHolder((ListItemFeedEvent) view);
        } else if (viewType == 8) {
            view = inflater.inflate(R.layout.list_item_main_feed_dfp_ad, parent, false);
            return new DfpAdHolder((ListItemFeedDfpAd) view);
        } else {
            throw new RuntimeException("Unknown ViewHolder type");
        }
    }

    /**
     * Turns the adapter position into an item index first, then picks a branch by holder class and
     * casts the item to the class that holder expects, so view type and item class must agree.
     * Example: adapter position 7 has two ad slots at or before it and binds item 5. A DfpAdHolder
     * matches no branch and stays as inflated.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        position = toItemPosition(position);

        if (holder instanceof FeedGenericHolder) {
            FeedGenericHolder genericHolder = (FeedGenericHolder) holder;
            GenericPost item = (GenericPost) items.get(position);
            ListItemFeedGeneric listItem = genericHolder.listItem;
            listItem.setmActionsListener(actionsListener);
            listItem.setmItem(item);

        } else if (holder instanceof FeedAdHolder) {
            FeedAdHolder adHolder = (FeedAdHolder) holder;
            AdPost item = (AdPost) items.get(position);
            // This view event is tracked on every bind of the row, not once per item, so a row
            // that is bound again after a data change is counted again.
            SipApplication.getInstance().getDomainManager().trackEvent("Ad.FeedItem", "View", item.getGuid());
            ListItemFeedAd listItem = adHolder.listItem;
            listItem.setCallback(this);
            listItem.setmItem(item);
        } else if (holder instanceof FeedNativeAdHolder) {
            FeedNativeAdHolder nativeAdHolder = (FeedNativeAdHolder) holder;
            NativeAd item = (NativeAd) items.get(position);
            ListItemFeedNativeAd listItem = nativeAdHolder.listItem;
            // The adapter is this row's video presenter.
            listItem.setmVideoListener(this);
            listItem.setmActionsListener(actionsListener);
            listItem.setmItem(item);
        } else if (holder instanceof FeedVideoHolder) {
            FeedVideoHolder videoHolder = (FeedVideoHolder) holder;
            GenericPost item = (GenericPost) items.get(position);
            ListItemFeedGenericVideo listItem = videoHolder.listItem;
            listItem.setmVideoListener(this);
            listItem.setmActionsListener(actionsListener);
            listItem.setmItem(item);
        }
        else if (holder instanceof FeedMultiImageHolder) {
            FeedMultiImageHolder multiImageHolder = (FeedMultiImageHolder) holder;
            GenericPost item = (GenericPost) items.get(position);
            ListItemFeedGenericMultiImage listItem = multiImageHolder.listItem;
            listItem.setmActionsListener(actionsListener);
            listItem.setmItem(item);
        }
        else if (holder instanceof FeedMultiVideoHolder) {
            FeedMultiVideoHolder multiVideoHolder = (FeedMultiVideoHolder) holder;
            GenericPost item = (GenericPost) items.get(position);
            ListItemFeedGenericMultiVideo listItem = multiVideoHolder.listItem;
            listItem.setmActionsListener(actionsListener);
            // Only addYoutubeListener has an effect: it records each player in listeners once.
            // The remaining callbacks are deliberately empty.
            listItem.setmVideoListener(new VideoPlayerView.VideoPresenter() {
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
            listItem.setmItem(item);
        } else if (holder instanceof EventHolder) {
            EventHolder eventHolder = (EventHolder) holder;
            Event event = (Event) items.get(position);
            ListItemFeedEvent listItem = eventHolder.listItem;
            listItem.setmActionsListener(actionsListener);
            listItem.setmItem(event);
        }
    }

    /**
     * With fewer than two items no ad slot is added. Each slot is followed by four items. Example: 6
     * items give 6 + ((6 - 2) / 4 + 1) = 8 rows, laid out as item 0, ad, items 1 to 4, ad, item 5.
     */
    @Override
    public int getItemCount() {
        return items.size() < 2 ? items.size() : items.size() + adSlotCount();
    }

    /**
     * Ad slots are decided by position alone, before items is read. For other rows, a nonzero type
     * from LinkPreviewHelper is used as is. A zero falls through to the media rules in
     * viewTypeFor, which casts the item to GenericPost, so only generic posts may get zero from
     * the helper. A null entry is shown as a generic row.
     */
    @Override
    public int getItemViewType(int position) {
        // Every fifth position, starting at 1, is a DFP ad slot
        if (position % 5 == 1) {
            return 8;
        }

        BaseFeedItem item = items.get(toItemPosition(position));
        if (item == null) {
            return 0;
        }
        int type = LinkPreviewHelper.viewTypeFor(item.getBaseType());
        return type == 0 ? viewTypeFor((GenericPost) item) : type;
    }

    /**
     * Always drops the old items before adding the new ones, which addItems does only for the
     * first page.
     */
    public void replaceItems(List<BaseFeedItem> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * With isFirstPage the list is cleared first, so reloading page one drops the older pages.
     * Later pages are appended at the end.
     */
    public void addItems(List<BaseFeedItem> items, boolean isFirstPage) {
        if (isFirstPage) {
            this.items.clear();
        }
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setActionsListener(FeedActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    /**
     * Method replaces the replaceThis item with the passed replacementItem. If replaceThis isn't
     * found will insert replacementItem and notify the adapter
     * @param replaceThis item to replace
     * @param replacementItem replacement item
     * @return ChangeResult, if item is updated, inserted or unchanged
     */
    public ChangeResult replaceItem(BaseFeedItem replaceThis, BaseFeedItem replacementItem) {
        // Only generic posts get the timestamp check. Items of any other base type are overwritten
        // without condition when found.
        if ("generic".equals(replacementItem.getBaseType())) {
            return replaceGenericItem(replaceThis, replacementItem);
        } else {
            return replacePlainItem(replaceThis, replacementItem);
        }
    }

    /**
     * Chooses a layout from the post's media. A null list or a media count of zero gives 0.
     * Exactly one media gives 3 if hasVideo is true, else 0. More than one gives 4 when
     * hasVideoWithin(3) is true, else 2. Example: three media with hasVideoWithin(3) false give 2.
     */
    private int viewTypeFor(GenericPost item) {
        if (item.getMediaList() == null) {
            return 0;
        } else if (item.getMediaCount() > 1) {
            if (item.hasVideoWithin(3)) {
                return 4;
            } else {
                return 2;
            }
        } else if (item.getMediaCount() == 1) {
            if (item.hasVideo()) {
                return 3;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Subtracts the ad slots at or before adapterPosition. For an ad slot position the result is
     * never used, because getItemViewType returns first and onBindViewHolder has no DfpAdHolder
     * branch.
     */
    private int toItemPosition(int adapterPosition) {
        return adapterPosition - adSlotsBefore(adapterPosition);
    }

    /**
     * Counts the ad slots at positions 1, 6, 11 and so on, up to and including position. Examples:
     * 0 gives 0, 1 to 5 give 1, and 6 to 10 give 2.
     */
    private int adSlotsBefore(int position) {
        return (position == 0) ? 0 : ((position - 1) / 5) + 1;
    }

    /**
     * Called only when there are at least two items, which getItemCount checks first. One slot is
     * added for each further four items, so 2 to 5 items give 1 slot and 6 to 9 items give 2.
     */
    private int adSlotCount() {
        return ((items.size() - 2) / 4) + 1;
    }

    /**
     * Finds replaceThis by equals. If it is present, the replacement wins when its timestamp is at
     * least the stored one. Example: a stored timestamp of 100 with an incoming 100 or 120 gives
     * ITEM_UPDATED, while an incoming 90 gives ITEM_UNCHANGED and no redraw. When replaceThis is
     * absent, the replacement goes to the top of the list.
     */
    private ChangeResult replaceGenericItem(BaseFeedItem replaceThis, BaseFeedItem replacementItem) {
        int index;
        if (items.contains(replaceThis)) {
            index = items.indexOf(replaceThis);
            if (items.get(index).getTimestamp() <= replacementItem.getTimestamp()) {
                items.set(index, replacementItem);
                notifyDataSetChanged();
                return ChangeResult.ITEM_UPDATED;
            } else {
                return ChangeResult.ITEM_UNCHANGED;
            }
        } else if (!items.isEmpty()) {
            items.add(0, replacementItem);
            notifyDataSetChanged();
            return ChangeResult.ITEM_INSERTED;
        } else {
            // Appending to an empty list has the same effect as the index-0 insert above.
            items.add(replacementItem);
            notifyDataSetChanged();
            return ChangeResult.ITEM_INSERTED;
        }
    }

    /**
     * Works like replaceGenericItem without the timestamp check, so a found item is always
     * overwritten and ITEM_UNCHANGED is never returned.
     */
    private ChangeResult replacePlainItem(BaseFeedItem replaceThis, BaseFeedItem replacementItem) {
        int index;
        if (items.contains(replaceThis)) {
            index = items.indexOf(replaceThis);
            items.set(index, replacementItem);
            notifyDataSetChanged();
            return ChangeResult.ITEM_UPDATED;
        } else if (!items.isEmpty()) {
            items.add(0, replacementItem);
            notifyDataSetChanged();
            return ChangeResult.ITEM_INSERTED;
        } else {
            items.add(replacementItem);
            notifyDataSetChanged();
            return ChangeResult.ITEM_INSERTED;
        }
    }
    /**
     * Method will find item, and replace it. If item is not found will be inserted. Notifies the
     * data set.
     *
     * @param item item to be saved into the list
     * @return The result of processing the item
     */
    public ChangeResult upsertItem(BaseFeedItem item) {
        // Generic posts take the timestamp-checked path. Every other base type is overwritten
        // without condition.
        if("generic".equals(item.getBaseType())) {
            return upsertGenericItem(item);
        } else {
            return upsertPlainItem(item);
        }
    }

    /**
     * Looks the item up by equals, so the incoming post is matched against its stored copy. Both
     * are cast to GenericPost, so both must be generic posts. An equal or newer timestamp replaces
     * the stored copy, an older one keeps it and skips the redraw, and a post not yet listed goes
     * to the top.
     */
    private ChangeResult upsertGenericItem(BaseFeedItem item) {
        GenericPost postIn = (GenericPost) item;
        int index;
        if (items.contains(item)) {
            index = items.indexOf(item);
            if (((GenericPost) items.get(index)).getTimestamp() <= postIn.getTimestamp()) {
                items.set(index, item);
                notifyDataSetChanged();
                return ChangeResult.ITEM_UPDATED;
            } else {
                return ChangeResult.ITEM_UNCHANGED;
            }
        } else if (!items.isEmpty()) {
            items.add(0, item);
            notifyDataSetChanged();
            return ChangeResult.ITEM_INSERTED;
        } else {
            items.add(item);
            notifyDataSetChanged();
            return ChangeResult.ITEM_INSERTED;
        }
    }

    /**
     * Overwrites a matching entry in place or inserts a new one at the top. It never returns
     * ITEM_UNCHANGED.
     */
    private ChangeResult upsertPlainItem(BaseFeedItem item) {
        int index;
        if (items.contains(item)) {
            index = items.indexOf(item);
            items.set(index, item);
            notifyDataSetChanged();
            return ChangeResult.ITEM_UPDATED;
        } else if (!items.isEmpty()) {
            items.add(0, item);
            notifyDataSetChanged();
            return ChangeResult.ITEM_INSERTED;
        } else {
            items.add(item);
            notifyDataSetChanged();
            return ChangeResult.ITEM_INSERTED;
        }
    }

    /**
     * Removes item from list based on ID.
     *
     * @param id id of the item to be removed
     */
    public void removeItemById(String id) {
        boolean found = false;
        int i = 0;
        // A null id matches nothing. Otherwise only the first item whose guid equals id is
        // removed, and nothing is redrawn when no item matches.
        if (id != null) {
            for (BaseFeedItem item : items) {
                if (id.equals(item.getGuid())) {
                    found = true;
                    break;
                }
                i++;
            }
        }
        if (found) {
            items.remove(i);
            // A removal also moves the ad slots after it, so the whole list is redrawn.
            notifyDataSetChanged();
        }

    }

    /**
     * Returns the index in items of the first item whose guid equals id, or -1 when nothing
     * matches or id is null. The index does not count ad slots, so it is not an adapter position.
     */
    public int indexOfItemById(String id) {
        boolean found = false;
        int i = 0;
        if (id != null) {
            for (BaseFeedItem item : items) {
                if (id.equals(item.getGuid())) {
                    found = true;
                    break;
                }
                i++;
            }
        }
        return found ? i : -1;
    }

    /**
     * position is an index into items, not an adapter position. The removed item is returned to
     * the caller.
     */
    public BaseFeedItem removeItemAt(int position) {
        BaseFeedItem baseFeedItem = items.get(position);
        items.remove(position);
        notifyDataSetChanged();
        return baseFeedItem;
    }

    /**
     * Inserts an item at position and notifies the system
     * @param position position to insert an item at
     * @param item item to be inserted
     */
    public void insertItem(int position, BaseFeedItem item) {
        // position counts items only, not ad slots.
        items.add(position, item);
        notifyDataSetChanged();
    }

    /**
     * Handles a play request by finding the first generic post that has exactly one media entry of
     * type "video" with a URL equal to source. That post is reported through onItemImageClicked
     * with a null image view. provider is not used, and nothing is reported when no post matches.
     */
    @Override
    public void playVideo(String source, String provider) {
        for (BaseFeedItem item : items) {
            if (item.getBaseType().equals("generic")) {
                GenericPost gp = (GenericPost) item;
                if (gp.getMediaList() != null && gp.getMediaList().size() ==1) {
                    Media m = gp.getMediaList().get(0);
                    if (m.getmMediaType().equals("video") && m.getmUrl().equals(source)) {
                        actionsListener.onItemImageClicked(item, null);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Both ad callbacks pass the row's AdPost on, and do nothing while no AdListener is set.
     */
    @Override
    public void onCloseClicked(ListItemFeedAd adView) {
        if (adListener != null) adListener.onAdDismissed(adView.getItem());
    }

    @Override
    public void onItemClicked(ListItemFeedAd adView) {
        if (adListener != null) adListener.onAdClicked(adView.getItem());
    }

    /**
     * Unlike the content holders below, it runs neither the ButterKnife binding nor onRecycle when
     * it is created.
     */
    public static class FeedNativeAdHolder extends RecyclerView.ViewHolder {
        ListItemFeedNativeAd listItem;

        FeedNativeAdHolder(View itemView) {
            super(itemView);
            listItem = (ListItemFeedNativeAd) itemView;
        }
    }

    /**
     * Binds the list item's annotated fields to its own child views and calls onRecycle once, when
     * the holder is created. The video, multi image and multi video holders below follow the same
     * steps.
     */
    public static class FeedGenericHolder extends RecyclerView.ViewHolder {
        ListItemFeedGeneric listItem;

        FeedGenericHolder(View itemView) {
            super(itemView);
            listItem = (ListItemFeedGeneric) itemView;
            ButterKnife.bind(listItem, listItem);
            listItem.onRecycle();
        }
    }

    public static class FeedVideoHolder extends RecyclerView.ViewHolder {
        ListItemFeedGenericVideo listItem;

        FeedVideoHolder(View itemView) {
            super(itemView);
            listItem = (ListItemFeedGenericVideo) itemView;
            ButterKnife.bind(listItem, listItem);
            listItem.onRecycle();
        }
    }

    public static class FeedMultiImageHolder extends RecyclerView.ViewHolder {
        ListItemFeedGenericMultiImage listItem;

        FeedMultiImageHolder(View itemView) {
            super(itemView);
            listItem = (ListItemFeedGenericMultiImage) itemView;
            ButterKnife.bind(listItem, listItem);
            listItem.onRecycle();
        }
    }

    public static class FeedMultiVideoHolder extends RecyclerView.ViewHolder {
        ListItemFeedGenericMultiVideo listItem;

        FeedMultiVideoHolder(View itemView) {
            super(itemView);
            listItem = (ListItemFeedGenericMultiVideo) itemView;
            ButterKnife.bind(listItem, listItem);
            listItem.onRecycle();
        }
    }

    /**
     * Binds the views but does not call onRecycle. EventHolder does the same.
     */
    public static class FeedAdHolder extends RecyclerView.ViewHolder {
        ListItemFeedAd listItem;

        FeedAdHolder(View itemView) {
            super(itemView);
            listItem = (ListItemFeedAd) itemView;
            ButterKnife.bind(listItem, listItem);
        }
    }

    public static class EventHolder extends RecyclerView.ViewHolder {
        ListItemFeedEvent listItem;

        EventHolder(View itemView) {
            super(itemView);
            listItem = (ListItemFeedEvent) itemView;
            ButterKnife.bind(listItem, listItem);
        }
    }

    /**
     * Keeps no reference to its view. onBindViewHolder has no branch for it, so this adapter gives
     * it no item data.
     */
    public static class DfpAdHolder extends RecyclerView.ViewHolder {

        DfpAdHolder(ListItemFeedDfpAd itemView) {
            super(itemView);
        }
    }

    /**
     * Passes a YouTube initialization failure to actionsListener, which must already be set.
     */
    @Override
    protected void onYoutubeInitFailed(com.google.android.youtube.player.YouTubeInitializationResult result) {
        actionsListener.onYouTubeError(result);
    }
}
