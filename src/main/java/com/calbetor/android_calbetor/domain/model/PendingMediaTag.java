/*
 * Tags a pending upload with an id and whether that id names an event, a player or a team. It
 * converts between TagType and the server group names "game", "player" and "team". In a Parcel the
 * type is stored as its ordinal, with -1 standing for null.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.crashlytics.android.Crashlytics;

public class PendingMediaTag implements Parcelable {
    public enum TagType {
        EVENT, PLAYER, TEAM
    }
    private String id;
    private TagType type;

    public String getId() {
        return id;
    }

    public TagType getType() {
        return type;
    }

    /**
     * An unrecognised group name leaves type null, and a null groupName throws
     * NullPointerException from the String switch.
     */
    public PendingMediaTag(String id, String groupName) {
        this.id = id;
        switch (groupName) {
            case "game":
                type = TagType.EVENT;
                break;
            case "player":
                type = TagType.PLAYER;
                break;
            case "team":
                type = TagType.TEAM;
                break;
        }
    }

    /**
     * type must be set, because switching on a null enum throws NullPointerException. The default
     * branch runs only for a TagType with no case here; it logs to Crashlytics and leaves
     * groupName unset.
     */
    public Tag toTag() {
        Tag tag = new Tag();
        switch (type) {
            case EVENT:
                tag.groupName = "game";
                break;
            case PLAYER:
                tag.groupName = "player";
                break;
            case TEAM:
                tag.groupName = "team";
                break;
            default:
                Crashlytics.logException(new RuntimeException("Unknown mGroupName"));
        }
        tag.groupId = id;

        return tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // Because ordinals are stored, reordering or removing TagType constants changes how
        // existing parcels decode.
        dest.writeInt(type == null ? -1 : this.type.ordinal());
    }

    public PendingMediaTag() {
    }

    public PendingMediaTag(String mId, TagType mType) {
        this.id = mId;
        this.type = mType;
    }

    protected PendingMediaTag(Parcel in) {
        this.id = in.readString();
        int tmptMediaType = in.readInt();
        // An ordinal outside TagType's range throws ArrayIndexOutOfBoundsException.
        this.type = tmptMediaType == -1 ? null : TagType.values()[tmptMediaType];
    }

    public static final Parcelable.Creator<PendingMediaTag> CREATOR = new Parcelable.Creator<PendingMediaTag>() {
        @Override
        public PendingMediaTag createFromParcel(Parcel source) {
            return new PendingMediaTag(source);
        }

        @Override
        public PendingMediaTag[] newArray(int size) {
            return new PendingMediaTag[size];
        }
    };

    @Override
    public String toString() {
        return "PendingMediaTag{" +
                "mId='" + id + '\'' +
                ", mType=" + type +
                '}';
    }
}
