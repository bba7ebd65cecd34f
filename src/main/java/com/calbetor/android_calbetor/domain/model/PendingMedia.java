/*
 * Describes one photo or video on its way to the server, built from a picked MediaWrapper, from
 * raw values, from an already uploaded Media or from a Parcel. Its tags are PendingMediaTag
 * entries that name events, players and teams. toMedia and toTagList turn it into the Media, Asset
 * and Tag objects used for upload. isUploaded decides whether the asset is referred to by server
 * guid or by local file name, and only the Media constructor or setStatus makes status "uploaded".
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbetor.android_calbetor.helper.MediaWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Media that hasn't yet reached its final uploaded state
 * <p>
 * {@link Media}
 * <p>
 */
public class PendingMedia implements Parcelable {
    /**
     * type is "video" or "photo" when built from a MediaWrapper; otherwise it is whatever the
     * caller or the Media supplied.
     */
    private String type;
    private String status;
    private String serverAssetId;
    private String thumbnailPath;
    private String filePath;
    private String caption;
    private String uploadUrl;

    private List<PendingMediaTag> tags;

    /**
     * Tags are added in a fixed order: one EVENT tag per event, one PLAYER tag per player across
     * all teams' lists, then TEAM tags. Null event or player collections add nothing. status stays
     * null, so the result counts as not uploaded. Example: 2 events, teams with 3 players and 1
     * player, and 1 selected team give 2 + 4 + 1 = 7 tags.
     */
    public PendingMedia(List<Team> selectedTeams, MediaWrapper mediaWrapper) {
        serverAssetId = mediaWrapper.getAssetId();
        filePath = mediaWrapper.getUrl();
        caption = mediaWrapper.getCaption();
        type = mediaWrapper.isVideo() ? "video" : "photo";
        thumbnailPath = mediaWrapper.getThumbnailUrl();

        /* Intialize tags
         */
        tags = new ArrayList<>();

        // Add events
        if (mediaWrapper.getEvents() != null) {
            for (Event event : mediaWrapper.getEvents()) {
                tags.add(new PendingMediaTag(event.getSipId(), PendingMediaTag.TagType.EVENT));
            }
        }

        // Add players
        if (mediaWrapper.getPlayersByTeam() != null) {
            for (List<RosterPlayer> players : mediaWrapper.getPlayersByTeam().values()) {
                for (RosterPlayer player : players) {
                    tags.add(new PendingMediaTag(player.getPlayerId(), PendingMediaTag.TagType.PLAYER));
                }
            }
        }

        // Add teams
        if (selectedTeams.size() == 1) {
            Team team = selectedTeams.get(0);
            tags.add(new PendingMediaTag(team.getTeamId(), PendingMediaTag.TagType.TEAM));
        } else if (!selectedTeams.isEmpty()) {
            for (Team teamTag : selectedTeams) {
                tags.add(new PendingMediaTag(teamTag.getTeamId(), PendingMediaTag.TagType.TEAM));
            }
        }

    }

    /**
     * status, serverAssetId and thumbnailPath stay null, so isUploaded returns false.
     */
    public PendingMedia(String filePath, String caption, String type, List<PendingMediaTag> tags) {
        this.filePath = filePath;
        this.caption = caption;
        this.type = type;
        this.tags = tags;
    }

    /**
     * Marks the item as uploaded and converts each asset Tag by its group name, so "game",
     * "player" and "team" become EVENT, PLAYER and TEAM.
     */
    public PendingMedia(List<Team>selectedTeams, Media media) {
        this.type = media.getmMediaType();
        this.serverAssetId = media.getmAsset().getGuid();
        this.status = "uploaded";
        this.caption = media.getmAsset().getAltText();
        this.filePath = media.getmUrl();

        this.tags = new ArrayList<>();
        if (media.getmAsset().getTags() != null) {
            for (Tag tagTag : media.getmAsset().getTags()) {
                tags.add(new PendingMediaTag(tagTag.groupId, tagTag.groupName));
            }
        }
    }

    /**
     * Create a media object ready for upload
     */
    public Media toMedia() {
        Media media = new Media(type, filePath);

        Asset asset = new Asset();
        asset.setAltText(caption);
        // An uploaded item points at the existing server asset by its guid; a pending one names
        // the local file to send.
        if (isUploaded()) {
            asset.setGuid(serverAssetId);
        } else {
            asset.setFileName(filePath);
        }

        List<Tag> tagList = new ArrayList<>();
        if (tags != null) {
            for (PendingMediaTag mediaTag : tags) {
                tagList.add(mediaTag.toTag());
            }
        }

        // All four sizes, "original", "large", "medium" and "small", use the same local path as
        // url, thumbnail url and name.
        List<AssetSize> assetSizeList = new ArrayList<>();
        assetSizeList.add(createAssetSize("original"));
        assetSizeList.add(createAssetSize("large"));
        assetSizeList.add(createAssetSize("medium"));
        assetSizeList.add(createAssetSize("small"));

        asset.setSizes(assetSizeList);
        asset.setTags(tagList);

        media.setmAsset(asset);

        return media;
    }

    private AssetSize createAssetSize(String type) {
        AssetSize assetSize = new AssetSize();
        assetSize.setUrl(filePath);
        assetSize.setThumbUrl(filePath);
        assetSize.setName(filePath);
        assetSize.setType(type);
        return assetSize;
    }

    /**
     * Performs the same conversion as the tag step in toMedia; null tags give an empty list.
     */
    public List<Tag> toTagList() {
        List<Tag> tagList = new ArrayList<>();
        if (tags != null) {
            for (PendingMediaTag mediaTag : tags) {
                tagList.add(mediaTag.toTag());
            }
        }

        return tagList;
    }

    /**
     * A null status counts as not uploaded, and the comparison is case-sensitive, so "Uploaded"
     * gives false.
     */
    public boolean isUploaded() {
        if (status != null) {
            return status.equals("uploaded");
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return "PendingMedia{" +
                "mType='" + type + '\'' +
                ", mStatus='" + status + '\'' +
                ", mServerAssetId='" + serverAssetId + '\'' +
                ", mFilePath='" + filePath + '\'' +
                ", mCaption='" + caption + '\'' +
                ", mTags=" + (tags != null ? tags.toString() : "null") +
                '}';
    }

    /*
     * Getters and Setters
     */

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getServerAssetId() {
        return serverAssetId;
    }

    public void setServerAssetId(String serverAssetId) {
        this.serverAssetId = serverAssetId;
    }


    /**
     * The three parts of an upload file, in the order UploadFileRequestBuilder.File takes them:
     * the local path, the media type ("video" or "photo") and the tag naming the file in the
     * request, which is the file's own name.
     */
    public String getPath() {
        return filePath;
    }

    public String getMimeType() {
        return type;
    }

    /** The name the upload tags this file with; the server answers it back (updateMediaUploadByName). */
    public String getName() {
        return uploadUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getCaption() {
        return caption;
    }

    public List<PendingMediaTag> getTags() {
        return tags;
    }

    /**
     * The upload name is kept in uploadUrl; getName and getUploadName both return what was set
     * here.
     */
    public void setUploadName(String uploadName) {
        this.uploadUrl = uploadName;
    }

    public String getUploadName() {
        return uploadUrl;
    }

    /*
     * Parcelable Interface
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(status);
        dest.writeString(serverAssetId);
        dest.writeString(thumbnailPath);
        dest.writeString(filePath);
        dest.writeString(caption);
        dest.writeString(uploadUrl);
        // Tags follow the seven strings as a typed list and are rebuilt through
        // PendingMediaTag.CREATOR at the same position.
        dest.writeTypedList(tags);
    }

    protected PendingMedia(Parcel in) {
        type = in.readString();
        status = in.readString();
        serverAssetId = in.readString();
        thumbnailPath = in.readString();
        filePath = in.readString();
        caption = in.readString();
        uploadUrl = in.readString();
        tags = in.createTypedArrayList(PendingMediaTag.CREATOR);
    }

    public static final Creator<PendingMedia> CREATOR = new Creator<PendingMedia>() {
        @Override
        public PendingMedia createFromParcel(Parcel source) {
            return new PendingMedia(source);
        }

        @Override
        public PendingMedia[] newArray(int size) {
            return new PendingMedia[size];
        }
    };
}
