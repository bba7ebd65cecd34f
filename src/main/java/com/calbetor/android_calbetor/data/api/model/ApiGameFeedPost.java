/*
 * Maps one post of a game feed: guids tying it to a game, a team, a root post and a parent post,
 * its text and timestamp, the author's name and image, edit and delete rights, the h5 counters and
 * any media items.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApiGameFeedPost {

    @Expose
    @SerializedName("game_guid")
    public String gameGuid;

    @Expose
    @SerializedName("team_guid")
    public String teamGuid;

    @Expose
    @SerializedName("root_guid")
    public String rootGuid;

    @Expose
    @SerializedName("parent_guid")
    public String parentGuid;

    @Expose
    @SerializedName("game_feed_guid")
    public String gameFeedGuid;

    @Expose
    @SerializedName("message_txt")
    public String messageTxt;

    @Expose
    @SerializedName("message_ts")
    public String messageTs;

    @SerializedName("photo_guid")
    public List<String> photoGuid;

    @Expose
    @SerializedName("photo_url")
    public String photoUrl;

    @Expose
    @SerializedName("first_nm")
    public String firstName;

    @Expose
    @SerializedName("last_nm")
    public String lastName;

    @Expose
    @SerializedName("image_url")
    public String imageUrl;

    /**
     * Boxed Boolean and Integer types stay null when a key is absent, so callers can tell a
     * missing value from false or zero.
     */
    @Expose
    @SerializedName("canEdit")
    public Boolean canEdit;

    @Expose
    @SerializedName("canDelete")
    public Boolean canDelete;

    @Expose
    @SerializedName("h5count")
    public Integer h5count;

    @Expose
    @SerializedName("h5me")
    public Boolean h5me;

    @Expose
    @SerializedName("media")
    public List<GenericPostData.MediaItem> media = new ArrayList<>();
}
