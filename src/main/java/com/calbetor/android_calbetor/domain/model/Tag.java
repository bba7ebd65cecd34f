/*
 * Tags are value objects compared on both fields and passed between Android components through
 * Parcel, which writes and reads groupName and then groupId in that order.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Links an asset to a group: groupName is the kind ("game", "player" or "team") and groupId the
 * id of that game, player or team. Two tags are equal when both parts are equal.
 */
public class Tag implements Parcelable {
    public String groupName;
    public String groupId;

    public Tag() {
    }

    public Tag(String groupName, String groupId) {
        this.groupName = groupName;
        this.groupId = groupId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // Tag.
        if (o == null || getClass() != o.getClass()) return false;

        Tag tag = (Tag) o;

        // A null field matches only null: a tag whose groupName is null equals another with a null
        // groupName, never one with text there.
        if (groupName != null ? !groupName.equals(tag.groupName) : tag.groupName != null) return false;
        return groupId != null ? groupId.equals(tag.groupId) : tag.groupId == null;
    }

    @Override
    public int hashCode() {
        // Mixes the two hashes with the factor 31 so that equal tags share a hash; a null part
        // counts as 0, so Tag(null, null) hashes to 0.
        int result = groupName != null ? groupName.hashCode() : 0;
        result = 31 * result + (groupId != null ? groupId.hashCode() : 0);
        return result;
    }

    /**
     * Reads the strings in the order writeToParcel writes them; changing the order on only one
     * side would swap the two fields.
     */
    protected Tag(Parcel in) {
        this.groupName = in.readString();
        this.groupId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupName);
        dest.writeString(this.groupId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Tag> CREATOR = new Parcelable.Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel source) {
            return new Tag(source);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
}
