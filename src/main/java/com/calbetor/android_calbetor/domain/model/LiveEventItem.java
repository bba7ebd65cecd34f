/*
 * Parcelable node of a live event tree: each item holds text fields, tags, media and a list of
 * child items, and the children are parceled recursively through the same CREATOR. The Parcel
 * constructor reads fields in the order writeToParcel writes them, which differs from the field
 * declaration order. Children are added through addChild or replaced through setChildren, with
 * childCount kept as a separate number. equals matches items by event id and subtitle, each
 * compared only when both sides have one.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveEventItem implements Parcelable {
    private String groupCode;
    private String groupId;
    private String name;
    private String eventId;
    private String subtitle;
    private String label;
    private String description;
    private String startTime;
    private String endTime;
    private String image;
    private String category;
    private List<String> tags;
    /**
     * Null until addChild or setChildren supplies a list, and null again after a parcel read of a
     * null list.
     */
    private List<LiveEventItem> children;
    private int position;
    private String status;
    private boolean live;
    private boolean featured;
    /**
     * Expanded state of the item; unlike visible, it travels through the parcel.
     */
    private boolean expanded = false;
    /**
     * Kept apart from children. addChild adds one, setChildren leaves it alone and setChildCount
     * sets it outright, so it need not equal children.size().
     */
    private int childCount;
    private List<Media> media;
    /**
     * Has no slot in the parcel, so an item rebuilt from a parcel has visible false.
     */
    private boolean visible;

    public LiveEventItem() {
    }

    /**
     * Must match writeToParcel step for step, including the nested lists of children and media,
     * which are rebuilt with their own CREATORs.
     */
    protected LiveEventItem(Parcel in) {
        groupCode = in.readString();
        groupId = in.readString();
        eventId = in.readString();
        name = in.readString();
        subtitle = in.readString();
        description = in.readString();
        tags = in.createStringArrayList();
        category = in.readString();
        image = in.readString();
        status = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        live = in.readByte() != 0;
        expanded = in.readByte() != 0;
        position = in.readInt();
        featured = in.readByte() != 0;
        label = in.readString();
        children = in.createTypedArrayList(LiveEventItem.CREATOR);
        childCount = in.readInt();
        media = in.createTypedArrayList(Media.CREATOR);
    }

    public static final Creator<LiveEventItem> CREATOR = new Creator<LiveEventItem>() {
        @Override
        public LiveEventItem createFromParcel(Parcel in) {
            return new LiveEventItem(in);
        }

        @Override
        public LiveEventItem[] newArray(int size) {
            return new LiveEventItem[size];
        }
    };

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<LiveEventItem> getChildren() {
        return children;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCode() {
        return groupCode;
    }

    public void setCode(String code) {
        this.groupCode = code;
    }

    public void setChildren(List<LiveEventItem> eventItems) {
        children = eventItems;
    }

    /**
     * Creates the list on first use and bumps childCount with each add; for example, two calls on
     * a fresh item give two children and a count of 2.
     */
    public void addChild(LiveEventItem child) {
        if (children == null) {
            children = new ArrayList<>();
        }
        children.add(child);
        childCount++;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public List<Media> getMedia() {
        return media;
    }

    public void setMedia(List<Media> media) {
        this.media = media;
    }

    public boolean hasName() {
        // False for both a null and an empty name.
        return !TextUtils.isEmpty(name);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean equals(Object obj) {
        // Each value is checked only when both items have one, so a missing value never causes a
        // mismatch. Items with eventId "a" and null pass that step, and two items with no event id
        // and no subtitle are equal. Null or any other type gives false.
        if (obj instanceof LiveEventItem) {
            LiveEventItem other = (LiveEventItem) obj;

            if (other.getEventId() != null && getEventId() != null) {
                if (!other.getEventId().equals(getEventId())) return false;
            }
            if (other.getSubtitle() != null && getSubtitle() != null) {
                if (!other.getSubtitle().equals(getSubtitle())) return false;
            }

            return true;
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fixed wire order of this class. Reordering here without the same change in the
        // Parcel constructor scrambles every field after it.
        dest.writeString(groupCode);
        dest.writeString(groupId);
        dest.writeString(eventId);
        dest.writeString(name);
        dest.writeString(subtitle);
        dest.writeString(description);
        dest.writeStringList(tags);
        dest.writeString(category);
        dest.writeString(image);
        dest.writeString(status);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeByte((byte) (live ? 1 : 0));
        dest.writeByte((byte) (expanded ? 1 : 0));
        dest.writeInt(position);
        dest.writeByte((byte) (featured ? 1 : 0));
        dest.writeString(label);
        dest.writeTypedList(children);
        dest.writeInt(childCount);
        dest.writeTypedList(media);
    }
}
