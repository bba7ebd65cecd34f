/*
 * News-style article model holding text fields, a deprecated list of photo guids and a list of
 * Media items, transported as a Parcelable. writeToParcel and the Parcel constructor share a fixed
 * field order. Photo guids are sent as a string list, and media as a typed list rebuilt through
 * Media.CREATOR. hasVideo scans the media list to tell callers whether any item is a video.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Article implements Parcelable {

    public static final Creator<Article> CREATOR = new Creator() {
        @Override
        public Article createFromParcel(Parcel source) {
            return new Article(source);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };

    private String id;
    private String headline;
    private String summary;
    private String body;
    private String author;
    /**
     * Still written to and read from the Parcel, so removing it means changing both sides
     * together.
     */
    @Deprecated
    private List<String> photoGuids;
    private List<Media> media;

    public Article() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public List<String> getPhotoGuids() {
        return photoGuids;
    }

    public void setPhotoGuids(List<String> photoGuids) {
        this.photoGuids = photoGuids;
    }

    /**
     * Appends to the list, creating it on first use. A null argument is treated as an empty list,
     * so calling this with null only ensures photoGuids exists.
     */
    public void addPhotoGuids(List<String> photoGuidsData) {
        if (photoGuids == null) {
            photoGuids = new ArrayList<>();
        }
        if (photoGuidsData == null) {
            photoGuidsData = new ArrayList<>();
        }
        photoGuids.addAll(photoGuidsData);
    }

    public void setMedia(List<Media> media) {
        this.media = media;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(headline);
        dest.writeString(summary);
        dest.writeString(body);
        dest.writeString(author);
        dest.writeStringList(photoGuids);
        // writeTypedList writes each Media through its own writeToParcel, which is why the
        // constructor reads it back with createTypedArrayList and Media.CREATOR rather than
        // readList.
        dest.writeTypedList(media);
    }

    protected Article(Parcel in) {
        this.id = in.readString();
        this.headline = in.readString();
        this.summary = in.readString();
        this.body = in.readString();
        this.author = in.readString();
        this.photoGuids = in.createStringArrayList();
        this.media = in.createTypedArrayList(Media.CREATOR);
    }

    @Override
    public String toString() {
        return "Article{" +
                "mId='" + id + '\'' +
                ", mHeadline='" + headline + '\'' +
                ", mPhotoGuid=" + photoGuids +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns true at the first media item whose type string is exactly "video"; a null or empty
     * media list gives false. Example: media types [image, video] stops at the second item and
     * returns true.
     */
    public boolean hasVideo() {
        if (media != null) {
            for (Media item : media) {
                if (item.getmMediaType().equals("video")) {
                    return true;
                }
            }
        }
        return false;
    }
}
