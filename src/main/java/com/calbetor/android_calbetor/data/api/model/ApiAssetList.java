/*
 * Wraps the assets array of a JSON response so Gson maps it into ApiAsset objects.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of assets
 */
public class ApiAssetList {

    /**
     * Starts empty, so a missing key leaves an empty list.
     */
    @SerializedName("assets")
    @Expose
    public List<ApiAsset> assets = new ArrayList<>();

}
