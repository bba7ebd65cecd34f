/*
 * Request body listing asset groups, where each entry pairs an asset id and caption with a list of
 * GroupInfo objects, giving three levels of JSON.
 */
package com.calbetor.android_calbetor.data.api.postObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetGroupsRequest {

    @SerializedName("assetgroups")
    @Expose
    public List<AssetGroup> assetGroups;

    /**
     * Static nested class, so Gson can build it without an enclosing AssetGroupsRequest instance.
     */
    public static class AssetGroup {
        @SerializedName("asset_id")
        @Expose
        public String assetId;

        @SerializedName("caption")
        @Expose
        public String caption;

        @SerializedName("groups")
        @Expose
        public List<GroupInfo> groups;
    }
}
