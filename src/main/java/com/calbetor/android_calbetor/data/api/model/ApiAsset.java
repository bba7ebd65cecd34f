/*
 * Holds one media asset as mapped from JSON by Gson. It carries the asset's id, type, file name,
 * caption, owner and creation strings, and two nested lists: the groups it belongs to and its
 * renditions as ApiAssetSize entries.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApiAsset {
    @Expose
    @SerializedName("asset_id")
    public String assetId;
    @Expose
    @SerializedName("asset_type")
    public String assetType;
    @Expose
    @SerializedName("asset_sub_type")
    public String assetSubType;
    @Expose
    @SerializedName("file_name")
    public String fileName;
    @Expose
    @SerializedName("caption")
    public String caption;
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("owner_cid")
    public String ownerCid;
    @Expose
    @SerializedName("creation_ts")
    public String creationTs;
    /**
     * Both lists start empty, so a response without the key leaves an empty list rather than null.
     */
    @Expose
    @SerializedName("groups")
    public List<GroupInfo> groups = new ArrayList<>();
    @Expose
    @SerializedName("sizes")
    public List<ApiAssetSize> sizes = new ArrayList<>();

}
