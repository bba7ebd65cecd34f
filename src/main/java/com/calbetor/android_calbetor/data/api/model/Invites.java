/*
 * Wraps the openinvites array of a response, reading each entry into an Invite that holds its
 * timestamp as a long and its team and token as strings.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Invites {

    @Expose
    @SerializedName("openinvites") public List<Invite> openInvites;

    public class Invite {
        @Expose
        @SerializedName("timestamp")
        public long timestamp;

        @Expose
        @SerializedName("team")
        public String team;

        @Expose
        @SerializedName("token")
        public String token;
    }

}
