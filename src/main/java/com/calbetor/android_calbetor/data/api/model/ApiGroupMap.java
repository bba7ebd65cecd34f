/*
 * Maps a JSON object of string keys, each to an ApiGroupCount holding a count and an image URL.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class ApiGroupMap {

    public class ApiGroupCount {
        @Expose
        @SerializedName("count")
        public int count;
        @Expose
        @SerializedName("imageUrl")
        public String imageUrl;
    }

    /**
     * A LinkedHashMap iterates its entries in the order the keys were read from the JSON.
     */
    @Expose
    @SerializedName("groups")
    public LinkedHashMap<String, ApiGroupCount> groups = new LinkedHashMap<>();
}
