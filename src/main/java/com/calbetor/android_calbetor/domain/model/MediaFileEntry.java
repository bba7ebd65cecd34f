/*
 * Describes one media file on the device by path, id, date added, video flag and mime type, and
 * carries it through parcels. fromCursor hands the current row of a MediaStore cursor to
 * Builder.fromCursor. Its chained with-methods fill a Builder, which build turns into an entry.
 * Equality rests on the path alone.
 */
package com.calbetor.android_calbetor.domain.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.MediaStore.Files.FileColumns;

public class MediaFileEntry implements Parcelable {

    /**
     * Fields are public and mutable. title starts as "", and extra stays null unless set directly
     * or read from a parcel.
     */
    public int id;
    public String path;
    public String extra;
    public String title = "";
    public long dateAdded;
    public boolean isVideo;
    public String mimeType;

    public MediaFileEntry(String path, boolean isVideo) {
        this.path = path;
        this.isVideo = isVideo;
    }

    public MediaFileEntry(String path) {
        this.path = path;
        this.isVideo = false;
    }

    public MediaFileEntry(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Copies path, id, date, video flag and mime type. The builder's data is not carried over, and
     * title and extra keep their defaults.
     */
    public MediaFileEntry(Builder builder) {
        this.path = builder.path;
        this.id = builder.id;
        this.dateAdded = builder.dateAdded;
        this.isVideo = builder.isVideo;
        this.mimeType = builder.mimeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // The other entry's path must be non-null, since equals is called on it.
        return (o instanceof MediaFileEntry) && ((MediaFileEntry) o).path.equals(path);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(path);
        dest.writeString(title);
        dest.writeLong(dateAdded);
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeString(extra);
        dest.writeString(mimeType);
    }

    /**
     * Order must mirror writeToParcel: id, path, title, dateAdded, isVideo, extra, mimeType.
     */
    protected void readFromParcel(Parcel in) {
        this.id = in.readInt();
        this.path = in.readString();
        this.title = in.readString();
        this.dateAdded = in.readLong();
        this.isVideo = in.readByte() != 0;
        this.extra = in.readString();
        this.mimeType = in.readString();
    }

    public static final Creator<MediaFileEntry> CREATOR = new Creator<MediaFileEntry>() {
        @Override
        public MediaFileEntry createFromParcel(Parcel in) {
            return new MediaFileEntry(in);
        }

        @Override
        public MediaFileEntry[] newArray(int size) {
            return new MediaFileEntry[size];
        }
    };

    /**
     * Reads the row the cursor currently points at, so the caller must move the cursor to a row
     * first.
     */
    public static MediaFileEntry fromCursor(Cursor query) {
        Builder builder = Builder.fromCursor(query);
        return builder.build();
    }

    public static class Builder {
        public static int UNSET_ID = -1;

        private final String path;

        public String data;

        private long dateAdded;
        private int id;
        private boolean isVideo;
        private String mimeType;

        public Builder(String path) {
            this.path = path;
        }

        public static Builder fromCursor(Cursor query) {
            // DATA appears at both ends of the list, so dataColumn and dataColumnIndex are the
            // same index, and path and data get the same value.
            final String[] PROJECTION = new String[]{
                    MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns._ID,
                    MediaStore.MediaColumns.DATE_ADDED,
                    MediaStore.Files.FileColumns.MEDIA_TYPE,
                    MediaStore.Files.FileColumns.MIME_TYPE,
                    MediaStore.MediaColumns.DATA};

            final int dataColumn = query.getColumnIndex(PROJECTION[0]);
            final int idColumn = query.getColumnIndex(PROJECTION[1]);
            final int dateColumn = query.getColumnIndex(PROJECTION[2]);
            final int mediaTypeColumn = query.getColumnIndex(PROJECTION[3]);
            final int mimeTypeColumn = query.getColumnIndex(PROJECTION[4]);
            final int dataColumnIndex = query.getColumnIndex(PROJECTION[5]);
            final int id = query.getInt(idColumn);
            final String path = query.getString(dataColumn);
            // DATE_ADDED is stored as read, with no unit conversion.
            final long dateToken = query.getLong(dateColumn);
            // Defaults to image when the cursor has no media type column, which makes the entry a
            // non-video.
            int mediaType = FileColumns.MEDIA_TYPE_IMAGE;
            if (mediaTypeColumn >= 0) {
                mediaType = query.getInt(mediaTypeColumn);
            }
            final String mimeType = query.getString(mimeTypeColumn);
            final String data = query.getString(dataColumnIndex);
            // Any media type other than image counts as video, so an audio row, for one, is
            // flagged isVideo.
            boolean isVideo = mediaType != FileColumns.MEDIA_TYPE_IMAGE;
            return new Builder(path).withId(id).withIsVideo(isVideo)
                    .withMimeType(mimeType).withDateAdded(dateToken).withData(data);
        }

        public Builder withId(int id) {
            this.id = id;
            return this;
        }

        public Builder withDateAdded(long dateToken) {
            this.dateAdded = dateToken;
            return this;
        }

        public Builder withIsVideo(boolean isVideo) {
            this.isVideo = isVideo;
            return this;
        }

        public Builder withMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public Builder withData(String data) {
            this.data = data;
            return this;
        }

        public MediaFileEntry build() {
            return new MediaFileEntry(this);
        }
    }
}
