/*
 * Id and name of one group, written with snake_case keys; AssetGroupsRequest.AssetGroup holds a
 * list of these.
 */
package com.calbetor.android_calbetor.data.api.postObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupInfo {

    @SerializedName("group_id")
    @Expose
    public String groupId;

    @SerializedName("group_name")
    @Expose
    public String groupName;

}
