/*
 * A Parcelable record of a live event item: an id, a title, a category, a description, a media
 * list and a tag list. It can be filled from a LiveEventItem, from three strings or from a Parcel.
 * writeToParcel and readFromParcel handle the four strings and then the two lists in the same
 * order.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MetaLiveEventItem implements Parcelable {
    private String eventId;
    private String title;
    private String category;
    private String description;
    private List<Media> media;
    private List<String> tags;


    public MetaLiveEventItem() {
    }

    public MetaLiveEventItem(LiveEventItem liveEventItem) {
        eventId = liveEventItem.getSubtitle();
        title = liveEventItem.getDescription();
        category = liveEventItem.getCode();
        description = liveEventItem.getGroupId();
        media = liveEventItem.getMedia();
        tags = liveEventItem.getTags();
    }

    /**
     * This constructor leaves eventId, media and tags null.
     */
    public MetaLiveEventItem(String category, String description, String title) {
        super();
        this.category = category;
        this.description = description;
        this.title = title;
    }

    public String getEventId() {
        return eventId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public List<Media> getMedia() {
        return media;
    }

    public void setMedia(List<Media> metaMedia) {
        this.media = metaMedia;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /*
     * PARCELABLE
     *
     */

    public MetaLiveEventItem(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator CREATOR = new Creator() {
        public MetaLiveEventItem createFromParcel(Parcel in) {
            return new MetaLiveEventItem(in);
        }

        public MetaLiveEventItem[] newArray(int size) {
            return new MetaLiveEventItem[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventId);

        dest.writeString(title);
        dest.writeString(category);
        dest.writeString(description);

        // writeList writes each element as a generic value, so every Media element must be a type
        // Parcel.writeValue accepts, such as a Parcelable, or the write fails.
        dest.writeList(media);
        dest.writeList(tags);
    }

    protected void readFromParcel(Parcel src) {
        eventId = src.readString();

        title = src.readString();
        category = src.readString();
        description = src.readString();

        // Both lists are created fresh before reading, so a rebuilt item always has non-null media
        // and tags; the Media class loader lets readList find the Media class.
        media = new ArrayList<>();
        src.readList(media, Media.class.getClassLoader());

        tags = new ArrayList<>();
        src.readList(tags, String.class.getClassLoader());
    }
}
