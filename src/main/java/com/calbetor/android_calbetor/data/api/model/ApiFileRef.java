/*
 * Pairs a file name with an asset id, under the same two keys ApiAsset uses for those fields.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A single file reference
 */
public class ApiFileRef {

    @Expose
    @SerializedName("file_name")
    public String fileName;

    @Expose
    @SerializedName("asset_id")
    public String assetId;
}
