/*
 * Describes one media file with its metadata strings and a list of AssetSize renditions, and picks
 * rendition URLs for display. The URL getters form a fallback chain: getPreferredUrl tries the
 * "original" size, then getLargeUrl, which falls to getMediumUrl, then getSmallUrl, then the first
 * size with any URL. getUrlByFormat matches by type, then by file extension, then "original". The
 * URL getters return an empty string rather than null when sizes is null or nothing matches.
 * Instances travel as Parcelables, with readFromParcel mirroring writeToParcel's field order.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.calbetor.android_calbetor.helper.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Asset implements Parcelable {

    public static final Creator CREATOR = new Creator() {

        @Override
        public Asset createFromParcel(Parcel source) {
            return new Asset(source);
        }

        @Override
        public Asset[] newArray(int size) {
            return new Asset[size];
        }
    };

    /**
     * Serves as both guid and id; getId returns this same value.
     */
    private String guid;
    private String altText;
    private String fileName;
    private String mimeType;
    private String title;
    /**
     * Width, height and duration are kept as strings, unlike AssetSize, which stores its
     * dimensions as ints.
     */
    private String width;
    private String height;
    private String duration;
    private String dateString;
    private String copyright;
    private String thumbnailUrl;
    /**
     * Scanned by every URL getter in list order, so the first matching entry wins.
     */
    private List<AssetSize> sizes;
    private List<Tag> tags;

    public Asset() {

    }

    public Asset(String guid, String mimeType, String title, String fileName, String altText, String width,
                 String height, String duration, String dateString, String thumbnailUrl, List<AssetSize> sizes, List<Tag> assetTags, String copyright) {
        this.guid = guid;
        this.mimeType = mimeType;
        this.title = title;
        this.fileName = fileName;
        this.altText = altText;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.dateString = dateString;
        this.thumbnailUrl = thumbnailUrl;
        this.sizes = sizes;
        this.tags = assetTags;
        this.copyright = copyright;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getId() {
        return guid;
    }

    /**
     * The best URL for showing the asset, as getPreferredUrl picks it.
     */
    public String getUrl() {
        return getPreferredUrl();
    }

    /**
     * Same lookup as getUrlByFormat; getVideoUrl below is a third entry point to it.
     */
    public String getUrlForFormat(String format) {
        return getUrlByFormat(format);
    }

    public String getVideoUrl(String format) {
        return getUrlByFormat(format);
    }

    /**
     * The caption is kept as the alt text, the column DbAssetDTO stores it in.
     */
    public void setCaption(String caption) {
        this.altText = caption;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<AssetSize> getSizes() {
        return sizes;
    }

    public void setSizes(List<AssetSize> sizes) {
        this.sizes = sizes;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getAltText() {
        return altText;
    }

    public void setAltText(String altText) {
        this.altText = altText;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    /**
     * Creates the list on first use and appends, so repeated calls accumulate tags rather than
     * replacing them.
     */
    public void addTags(List<Tag> tagsData) {
        if (this.tags == null) {
            this.tags = new ArrayList<>();
        }
        this.tags.addAll(tagsData);
    }

    /**
     * Example: sizes [large "L", original ""] skips original because its URL is empty, falls to
     * getLargeUrl and returns "L".
     */
    public String getPreferredUrl() {
        if (sizes == null) {
            return "";
        }

        for (AssetSize item : sizes) {
            if (item.getName().equals("original") && !TextUtils.isEmpty(item.getUrl())) {
                return item.getUrl();
            }
        }

        return getLargeUrl();
    }

    /**
     * Makes three passes over sizes in priority order: a size whose type equals format, then any
     * URL ending in "." plus format, then the "original" size. Example with format "mp4": [type
     * "hls" url "a.m3u8", type null url "b.mp4"] fails the first pass and returns "b.mp4" from the
     * second.
     */
    public String getUrlByFormat(String format) {
        if (sizes == null) {
            return "";
        }

        for (AssetSize item : sizes) {
            // Calling format.equals means a size with a null type simply fails the match.
            if (format.equals(item.getType()) && !TextUtils.isEmpty(item.getUrl())) {
                return item.getUrl();
            }
        }

        // format is reassigned here, so the type check above must run before this line and the
        // suffix check compares against ".mp4", not "mp4".
        format = "." + format;
        for (AssetSize item : sizes) {
            if (!TextUtils.isEmpty(item.getUrl()) && item.getUrl().endsWith(format)) {
                return item.getUrl();
            }
        }

        for (AssetSize item : sizes) {
            if ("original".equals(item.getName()) && !TextUtils.isEmpty(item.getUrl())) {
                return item.getUrl();
            }
        }

        return "";
    }

    /**
     * Returns the thumbnail of the first size that has one, regardless of its name.
     */
    public String getFirstThumbUrl() {
        if (sizes == null) {
            return "";
        }

        for (AssetSize item : sizes) {
            if (!TextUtils.isEmpty(item.getThumbUrl())) {
                return item.getThumbUrl();
            }
        }
        return "";
    }

    /**
     * Prefers the "small" size, then any size with a non-empty URL in list order. This second loop
     * ends the large, medium, small chain, so getPreferredUrl returns "" only when no size has a
     * URL at all.
     */
    public String getSmallUrl() {
        if (sizes == null) {
            return "";
        }

        for (AssetSize item : sizes) {
            if (item.getName().equals("small") && !TextUtils.isEmpty(item.getUrl())) {
                return item.getUrl();
            }
        }
        for (AssetSize item : sizes) {
            if (!TextUtils.isEmpty(item.getUrl())) {
                return item.getUrl();
            }
        }

        return "";
    }

    /**
     * Unlike the other size getters it has no fallback, and equals relies on it returning "" when
     * no original exists.
     */
    public String getOriginalUrl() {
        if (sizes == null) {
            return "";
        }

        for (AssetSize item : sizes) {
            if (item.getName().equals("original") && !TextUtils.isEmpty(item.getUrl())) {
                return item.getUrl();
            }
        }

        return "";
    }

    /**
     * @return the large size url if present, otherwise medium
     */
    public String getLargeUrl() {
        if (sizes == null) {
            return "";
        }

        for (AssetSize item : sizes) {
            if (item.getName().equals("large") && !TextUtils.isEmpty(item.getUrl())) {
                return item.getUrl();
            }
        }
        return getMediumUrl();
    }

    /**
     * @return the medium size url if present, otherwise small
     */
    public String getMediumUrl() {
        if (sizes == null) {
            return "";
        }

        for (AssetSize item : sizes) {
            if (item.getName().equals("medium") && !TextUtils.isEmpty(item.getUrl())) {
                return item.getUrl();
            }
        }
        return getSmallUrl();
    }

    /**
     * Formatting is left to DateUtils.formatPaddedDate. A null dateString gives "" here and null
     * from getParsedDate.
     */
    public String getFormattedDate() {
        if (dateString != null) {
            return DateUtils.formatPaddedDate(dateString);
        }
        return "";
    }

    public Date getParsedDate() {
        if (dateString != null) {
            return DateUtils.parseDate(dateString);
        }
        return null;
    }

    public Asset(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(guid);
        dest.writeString(mimeType);
        dest.writeString(title);
        dest.writeString(fileName);
        dest.writeString(altText);
        dest.writeString(width);
        dest.writeString(height);
        dest.writeString(duration);
        dest.writeString(dateString);
        dest.writeString(thumbnailUrl);
        dest.writeString(copyright);
        // The lists go last, after every string, and readFromParcel reads them back with readList
        // and each element class's loader.
        dest.writeList(sizes);
        dest.writeList(tags);
    }

    protected void readFromParcel(Parcel in) {
        guid = in.readString();
        mimeType = in.readString();
        title = in.readString();
        fileName = in.readString();
        altText = in.readString();
        width = in.readString();
        height = in.readString();
        duration = in.readString();
        dateString = in.readString();
        thumbnailUrl = in.readString();
        copyright = in.readString();
        sizes = new ArrayList<>();
        in.readList(sizes, AssetSize.class.getClassLoader());
        tags = new ArrayList<>();
        in.readList(tags, Tag.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Asset) {
            Asset a = (Asset) o;
            // Guid, file name and original URL must each match, but a field that is null or empty
            // on either side is skipped. So two assets with the same guid and different file names
            // are unequal, while two assets with none of the three set are equal.
            return (a.getGuid() == null || getGuid() == null || a.getGuid().equals(getGuid()))
                    && (a.getFileName() == null || a.getFileName().isEmpty() || getFileName() == null || getFileName().isEmpty() || a.getFileName().equals(getFileName()))
                    && (a.getOriginalUrl() == null || a.getOriginalUrl().isEmpty() || getOriginalUrl() == null || getOriginalUrl().isEmpty() || a.getOriginalUrl().equals(getOriginalUrl()));
        } else if (o instanceof Media) {
            Media a = (Media) o;
            return a.equals(this);
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return "Asset{" +
                "mFileName='" + fileName + '\'' +
                ", mGuid='" + guid +
                (sizes != null ? ", mSizes=" + sizes.toString() : "}");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * True for a null or empty sizes list, which are the cases in which every URL getter returns
     * "".
     */
    public boolean hasNoSizes() {
        return sizes == null || sizes.isEmpty();
    }
}
