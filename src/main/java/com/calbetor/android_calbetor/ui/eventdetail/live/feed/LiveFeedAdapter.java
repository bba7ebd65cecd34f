/*
 * Shows a live event feed in a RecyclerView, built from one flat list in which each top-level post
 * is followed directly by its replies. When a header is enabled it sits at adapter position 0, and
 * every item index is shifted by one in binding and in change notifications. getItemViewType
 * chooses one of five row kinds from the item's name and media, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder gives the row its item, listeners and edit flag. setItems
 * rebuilds the whole list, while addItem, updateItem and removeItem patch it in place. Rows are
 * matched by subtitle, and a reply names its parent by holding the parent's subtitle as its own
 * name.
 */
package com.calbetor.android_calbetor.ui.eventdetail.live.feed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.LiveEventItem;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.ui.adapter.VideoPlaybackAdapter;
import com.calbetor.android_calbetor.ui.listitem.ListItemLiveEvent;
import com.calbetor.android_calbetor.ui.listitem.ListItemLiveEventMultiImage;
import com.calbetor.android_calbetor.ui.listitem.ListItemLiveEventReply;
import com.calbetor.android_calbetor.ui.listitem.ListItemLiveEventVideo;
import com.calbetor.android_calbetor.ui.listitem.ListItemLiveHeader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LiveFeedAdapter extends VideoPlaybackAdapter {
    private static final String TAG = "d";

    /**
     * The flattened rows in display order, with no header entry. Index i here is adapter position
     * i + 1 when hasHeader is set; every subtitle must be non-null because the edit methods call
     * equals on it.
     */
    private List<LiveEventItem> items = new ArrayList<>();
    private boolean expanded = false;
    private boolean hasHeader;
    private ItemActionsListener actionsListener;
    private VideoActionsListener videoListener;
    private Event event;
    private boolean isLive;


    /**
     * isLive is handed only to the header row, and hasHeader fixes the position offset for the
     * adapter's whole life.
     */
    public LiveFeedAdapter(Context context, boolean hasHeader, boolean isLive) {
        super(context);
        this.isLive = isLive;
        this.items = new ArrayList<>();
        this.hasHeader = hasHeader;
    }

    /**
     * Uses LiveEventItem.equals, so it returns the instance held by the adapter rather than the
     * argument, or null when no row matches.
     */
    public LiveEventItem findItem(LiveEventItem item) {
        for (LiveEventItem i : items) {
            if (i.equals(item)) {
                return i;
            }
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //viewType 0 = header
        //viewType 1 = 1text
        //viewType 2 = reply
        //viewType 3 = multi-image
        //viewType 4 = video

        RecyclerView.ViewHolder viewHolder = null;
        // Each layout's root view is cast straight to its row class, so the root element of each
        // layout must be that class.
        if (viewType == 1) {
            /**
             * Text only and Text with Images share same UI/UX
             */
            ListItemLiveEvent eventPost = (ListItemLiveEvent) LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_live_event_post, parent, false);
            viewHolder = new EventViewHolder(eventPost);

        } else if (viewType == 4) {
            ListItemLiveEventVideo videoPost = (ListItemLiveEventVideo) LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_live_event_post_video, parent, false);
            viewHolder = new VideoViewHolder(videoPost);
        } else if (viewType == 3) {
            ListItemLiveEventMultiImage multiImage = (ListItemLiveEventMultiImage) LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_live_event_comment_multi_image, parent, false);
            viewHolder = new MultiImageViewHolder(multiImage);
        } else if (viewType == 2) {
            ListItemLiveEventReply reply = (ListItemLiveEventReply) LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_live_event_reply, parent, false);
            viewHolder = new ReplyViewHolder(reply);
        } else if (viewType == 0) {
            ListItemLiveHeader header = (ListItemLiveHeader) LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_live_event_header, parent, false);
            viewHolder = new HeaderViewHolder(header);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Items are indexed without the header, so with a header adapter position 3 reads
        // items[2].
        int itemPos = position;
        if (hasHeader) {
            itemPos = position - 1;
        }
        if (holder instanceof EventViewHolder) {
            EventViewHolder vh = (EventViewHolder) holder;
            LiveEventItem item = items.get(itemPos);
            ListItemLiveEvent event = vh.event;
            event.setmActionsListener(actionsListener);
            // When the item is neither live nor expanded, the else branch passes item.isLive(),
            // which is false there, so the flag ends up false.
            if (item.isLive() || item.isExpanded()) {
                event.setmCanEdit(true);
            } else {
                event.setmCanEdit(item.isLive());
            }
            event.setmItem(item);

        } else if (holder instanceof VideoViewHolder) {
            VideoViewHolder vh = (VideoViewHolder) holder;
            LiveEventItem item = items.get(itemPos);
            ListItemLiveEventVideo video = vh.video;
            video.setmActionsListener(actionsListener);
            // The adapter also acts as the video row's playback listener, so play requests from
            // the row reach playVideo below.
            video.setmVideoActionsListener(this);
            if (item.isLive() || item.isExpanded()) {
                video.setmCanEdit(true);
            } else {
                video.setmCanEdit(item.isLive());
            }
            video.setmItem(item);

        } else if (holder instanceof MultiImageViewHolder) {
            MultiImageViewHolder vh = (MultiImageViewHolder) holder;
            LiveEventItem item = items.get(itemPos);
            ListItemLiveEventMultiImage multiImage = vh.multiImage;
            multiImage.setmActionsListener(actionsListener);
            // Multi-image and reply rows get the edit flag from the live state alone; the expanded
            // state does not count for them.
            if (item.isLive()) {
                multiImage.setmCanEdit(true);
            } else {
                multiImage.setmCanEdit(item.isLive());
            }
            multiImage.setmItem(item);

        } else if (holder instanceof ReplyViewHolder) {
            ReplyViewHolder vh = (ReplyViewHolder) holder;
            LiveEventItem item = items.get(itemPos);
            ListItemLiveEventReply reply = vh.reply;
            reply.setmActionsListener(actionsListener);
            if (item.isLive()) {
                reply.setmCanEdit(true);
            } else {
                reply.setmCanEdit(item.isLive());
            }
            reply.setmItem(item);

        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder vh = (HeaderViewHolder) holder;
            ListItemLiveHeader header = vh.header;
            // Only the header gets the video listener and the Event set through setEvent, which
            // may still be null if setEvent has not been called yet.
            header.setmActionsListener(videoListener);
            header.setEvent(event, isLive);
        }
    }

    @Override
    public int getItemCount() {
        if (hasHeader) {
            return items.size() + 1;    //+ 1 for header
        } else {
            return items.size();
        }

    }

    /**
     * A row with a non-empty name is a reply. Otherwise no media or empty media is text (1), more
     * than one file is multi-image (3), and a single "video" file is video (4). Any other single
     * file is text. A null name counts as empty.
     */
    @Override
    public int getItemViewType(int position) {
        int result = 0;

        if (hasHeader) {
            // Position 0 is always the header. Other positions read items[position - 1], so with a
            // header, position 3 whose item has an empty name and two media files gives type 3.
            if (position == 0) {
                return 0;
            } else {
                if (!TextUtils.isEmpty(items.get(position - 1).getName())) {
                    //is a reply
                    result = 2;
                } else if (items.get(position - 1).getMedia() == null) {
                    //is a text comment
                    result = 1;
                } else if (items.get(position - 1).getMedia().size() == 0) {
                    result = 1;
                } else if (items.get(position - 1).getMedia().size() > 1) {
                    result = 3;
                } else if ("video".equals(items.get(position - 1).getMedia().get(0).getmMediaType())) {
                    result = 4;
                } else {
                    result = 1;
                }
            }
        } else {
            if (!TextUtils.isEmpty(items.get(position).getName())) {
                //is a reply
                result = 2;
            } else if (items.get(position).getMedia() == null) {
                //is a text comment
                result = 1;
            } else if (items.get(position).getMedia().size() == 0) {
                result = 1;
            } else if (items.get(position).getMedia().size() > 1) {
                result = 3;
            } else if ("video".equals(items.get(position).getMedia().get(0).getmMediaType())) {
                result = 4;
            } else {
                result = 1;
            }
        }

        return result;
    }

    public void setItems(List<LiveEventItem> items) {
        // A null list is treated as empty, which clears the feed.
        if (items == null) {
            items = new ArrayList<>();
        }
        if (this.items != null) {
            this.items.clear();
        }
        // Sorts the caller's list in place, by label descending and ignoring case, so labels "b",
        // "A", "c" come out as "c", "b", "A". Only top-level items are sorted; their children keep
        // their own order.
        Collections.sort(items, new Comparator() {
            @Override
            public int compare(Object o, Object t1) {
                return compareItems((LiveEventItem) o, (LiveEventItem) t1);
            }

            public int compareItems(LiveEventItem o1, LiveEventItem o2) {
                return o2.getLabel().compareToIgnoreCase(o1.getLabel());
            }
        });
        // Flattens each parent followed by its children, which is the parent-then-replies layout
        // the other edit methods rely on.
        for (LiveEventItem event : items) {
            this.items.add(event);
            if (event.getChildren() != null) {
                for (LiveEventItem child : event.getChildren()) {
                    this.items.add(child);
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * With no header row there is nothing to redraw, so the event is only stored.
     */
    public void setEvent(Event event) {
        this.event = event;
        if (hasHeader) {
            notifyItemChanged(0);
        }
    }

    public void setActionsListener(ItemActionsListener listener) {
        actionsListener = listener;
    }

    public void setVideoActionsListener(VideoActionsListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * Removes the row whose subtitle matches and every row whose name equals that subtitle, so
     * deleting a post also drops its replies. If the removed row is a reply, its parent's reply
     * count is reduced by one.
     */
    public synchronized void removeItem(String subtitle) {
        String name = null;
        // Walks backwards so that removing index i does not shift the indices still to be visited.
        for (int i = this.items.size() - 1; i >= 0; i--) {
            if (this.items.get(i).getSubtitle().equals(subtitle)) {
                name = this.items.get(i).getName();
            }
            if (this.items.get(i).getSubtitle().equals(subtitle)
                    || TextUtils.equals(subtitle, this.items.get(i).getName())) {
                this.items.remove(i);
                if (hasHeader) {
                    notifyItemRemoved(i + 1);
                } else {
                    notifyItemRemoved(i);
                }
            }
        }
        // Example with items [P(subtitle "p1"), R(subtitle "r1", name "p1")]: removeItem("r1")
        // removes index 1, sets name to "p1", then finds P at index 0, lowers its child count by
        // one and refreshes adapter position 1 when a header is present.
        if (name != null) {
            boolean found = false;
            int headerPos = 0;
            for (LiveEventItem parent : this.items) {
                if (parent.getSubtitle().equals(name)) {
                    found = true;
                    break;
                }
                headerPos++;
            }
            if (found) {
                LiveEventItem parent = this.items.get(headerPos);
                int replies = parent.getChildCount() - 1;
                parent.setChildCount(replies);
                this.items.set(headerPos, parent);
                if (hasHeader) {
                    notifyItemChanged(headerPos + 1);
                } else {
                    notifyItemChanged(headerPos);
                }
            }
        }
    }

    /**
     * Inserts a new item or replaces an existing one. A top-level item is matched by subtitle; a
     * reply is placed inside its parent's block of replies.
     */
    public synchronized void addItem(LiveEventItem item) {
        int header = 0;
        if (hasHeader) {
            header = 1;
        }
        // Top-level path. A match keeps the old row's featured flag, position and children, and
        // its child count is reset to the size of those children, or 0 when there are none.
        if (item.getName() == null || TextUtils.isEmpty(item.getName())) {
            boolean found = false;
            if (this.items.size() > 0) {
                int counter = 0;
                for (LiveEventItem i : this.items) {
                    if (i.getSubtitle().equals(item.getSubtitle())) {
                        found = true;
                        break;
                    }
                    counter++;
                }
                if (found) {
                    item.setFeatured(this.items.get(counter).isFeatured());
                    item.setPosition(this.items.get(counter).getPosition());
                    List<LiveEventItem> children = this.items.get(counter).getChildren();
                    item.setChildren(children);
                    if (children != null) {
                        item.setChildCount(children.size());
                    } else {
                        item.setChildCount(0);
                    }
                    this.items.set(counter, item);
                    // The item itself is passed as the change payload, so the row can be refreshed
                    // with a partial rebind.
                    notifyItemChanged(counter + header, item);
                } else {
                    // A new top-level item goes to index 0, which is adapter position `header`,
                    // the position notified below; on an empty list the add at the end lands at
                    // that same index.
                    this.items.add(0, item);
                }
            } else {
                this.items.add(item);
            }
            if (!found) {
                notifyItemInserted(header);
            }
        } else {
            // Reply path. counter advances through every row until it reaches the parent (the row
            // whose subtitle equals the reply's name), then steps past it and past each following
            // row with the same name. It stops at an existing reply with the same subtitle or at
            // the first row with another name. Example: [P(a), R(name a, x), R(name a, y), Q(b)]
            // plus a new reply (name a, subtitle z) ends with counter 3, so the reply is inserted
            // after y. If there is no parent, counter reaches items.size() and the reply is
            // appended.
            boolean found = false;
            boolean wasFound = false;
            int counter = 0;
            int headerPos = -1;
            for (LiveEventItem i : this.items) {
                if (i.getSubtitle().equals(item.getName())) {
                    headerPos = counter;
                    wasFound = true;
                    counter++;
                    continue;
                } else if (!wasFound) {
                    counter++;
                }
                if (wasFound) {
                    if (!item.getName().equals(i.getName())) {
                        break;
                    } else if (i.getSubtitle().equals(item.getSubtitle())) {
                        found = true;
                        break;
                    }
                    counter++;
                }
            }
            // A new reply under a known parent raises that parent's child count by one and
            // refreshes the parent row.
            if (headerPos != -1 && !found) {
                LiveEventItem parent = this.items.get(headerPos);
                int inserted = 1;
                inserted = inserted + parent.getChildCount();
                parent.setChildCount(inserted);
                this.items.set(headerPos, parent);
                notifyItemChanged(headerPos + header);
            }
            // For an existing reply only the description is copied over; the stored object stays
            // in place.
            if (found) {
                this.items.get(counter).setDescription(item.getDescription());
                notifyItemChanged(counter + header);
            } else {
                this.items.add(counter, item);
                notifyItemInserted(counter + header);
            }
        }
    }

    /**
     * Uses the same matching as addItem but never inserts: a top-level item with no matching
     * subtitle is ignored, and a matched reply only gets its description updated.
     */
    public synchronized void updateItem(LiveEventItem item) {
        int header = 0;
        if (hasHeader) {
            header = 1;
        }
        if (item.getName() == null || TextUtils.isEmpty(item.getName())) {
            boolean found = false;
            if (this.items.size() > 0) {
                int counter = 0;
                for (LiveEventItem i : this.items) {
                    if (i.getSubtitle().equals(item.getSubtitle())) {
                        found = true;
                        break;
                    }
                    counter++;
                }
                if (found) {
                    item.setFeatured(this.items.get(counter).isFeatured());
                    item.setPosition(this.items.get(counter).getPosition());
                    List<LiveEventItem> children = this.items.get(counter).getChildren();
                    item.setChildren(children);
                    if (children != null) {
                        item.setChildCount(children.size());
                    } else {
                        item.setChildCount(0);
                    }
                    this.items.set(counter, item);
                    notifyItemChanged(counter + header, item);
                }
            }
        } else {
            boolean found = false;
            boolean wasFound = false;
            int counter = 0;
            int headerPos = -1;
            for (LiveEventItem i : this.items) {
                if (i.getSubtitle().equals(item.getName())) {
                    headerPos = counter;
                    wasFound = true;
                    counter++;
                    continue;
                } else if (!wasFound) {
                    counter++;
                }
                if (wasFound) {
                    if (!item.getName().equals(i.getName())) {
                        break;
                    } else if (i.getSubtitle().equals(item.getSubtitle())) {
                        found = true;
                        break;
                    }
                    counter++;
                }
            }

            if (headerPos != -1 && !found) {
                LiveEventItem parent = this.items.get(headerPos);
                int inserted = 1;
                inserted = inserted + parent.getChildCount();
                parent.setChildCount(inserted);
                this.items.set(headerPos, parent);
                notifyItemChanged(headerPos + header);
            }

            if (found) {
                this.items.get(counter).setDescription(item.getDescription());
                notifyItemChanged(counter + header);
            }
        }
    }

    public void setExpanded(boolean expand) {
        expanded = expand;
    }

    /**
     * Each holder casts its item view to the row class and binds ButterKnife with the row as both
     * target and source, so the row's annotated fields are filled from its own view tree.
     */
    public static class EventViewHolder extends RecyclerView.ViewHolder {
        ListItemLiveEvent event;


        public EventViewHolder(View itemView) {
            super(itemView);
            event = (ListItemLiveEvent) itemView;
            ButterKnife.bind(event, event);
        }
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        ListItemLiveEventVideo video;


        public VideoViewHolder(View itemView) {
            super(itemView);
            video = (ListItemLiveEventVideo) itemView;
            ButterKnife.bind(video, video);
            // Runs once when the holder is created, not on each bind.
            video.updateHi5();
        }
    }

    public static class MultiImageViewHolder extends RecyclerView.ViewHolder {
        ListItemLiveEventMultiImage multiImage;


        public MultiImageViewHolder(View itemView) {
            super(itemView);
            multiImage = (ListItemLiveEventMultiImage) itemView;
            ButterKnife.bind(multiImage, multiImage);
        }
    }

    public static class ReplyViewHolder extends RecyclerView.ViewHolder {
        ListItemLiveEventReply reply;


        public ReplyViewHolder(View itemView) {
            super(itemView);
            reply = (ListItemLiveEventReply) itemView;
            ButterKnife.bind(reply, reply);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ListItemLiveHeader header;


        public HeaderViewHolder(View itemView) {
            super(itemView);
            header = (ListItemLiveHeader) itemView;
            ButterKnife.bind(header, header);
        }
    }

    /**
     * Given to every non-header row in onBindViewHolder; playVideo also calls onItemViewClicked,
     * passing null as the shared view.
     */
    public interface ItemActionsListener {
        void onItemViewClicked(LiveEventItem item, View sharedView);

        void onItemSelected(LiveEventItem item);

        void onItemDeleted(LiveEventItem item);

        void onItemMenuClicked(LiveEventItem item, View anchor);

        void onItemEdited(LiveEventItem item);

    }

    /**
     * Given only to the header row through setVideoActionsListener.
     */
    public interface VideoActionsListener {
        void onVideoClicked(Event item, View view);
    }

    /**
     * Finds the first item that has a video media entry whose URL equals url and reports it as a
     * click on that item. Items with null media are skipped, but each media entry here must have a
     * non-null type, and each video entry a non-null URL. actionsListener must be set before
     * playback starts. If nothing matches, nothing happens.
     */
    @Override
    public void playVideo(String url, String thumb) {
        for (LiveEventItem item : items) {
            if (item.getMedia() == null) {
                continue;
            }
            for (Media media : item.getMedia()) {
                if (media.getmMediaType().equals("video")) {
                    if (media.getmUrl().equals(url)) {
                        actionsListener.onItemViewClicked(item, null);
                        return;
                    }
                }
            }
        }
    }
}
