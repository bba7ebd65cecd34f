/*
 * A serializable folder of media files with an id, title, sort index and cover entry, whose
 * identity rests on folderId alone.
 */
package com.calbetor.android_calbetor.domain.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MediaFolder implements Serializable{
    public int folderId;
    public String title;
    public int sortIndex;
    public MediaFileEntry cover;

    public ArrayList<MediaFileEntry> files = new ArrayList<>();

    public MediaFolder(int id, String title) {
        folderId = id;
        this.title = title;
    }

    /**
     * Two folders with the same folderId are equal whatever their titles or files, matching
     * hashCode, so a set or map holds one folder per id.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof MediaFolder
                && this.folderId == ((MediaFolder) other).folderId;
    }

    @Override
    public int hashCode() {
        return folderId;
    }

    /**
     * Returns the title, never null.
     */
    public String getTitle() {
        return title == null ? "" : title;
    }
}
