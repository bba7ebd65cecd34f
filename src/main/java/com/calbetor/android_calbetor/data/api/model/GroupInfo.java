/*
 * Holds one group's id and name, read from the group_id and group_name keys.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupInfo {
    @Expose @SerializedName("group_id") public String groupId;
    @Expose @SerializedName("group_name") public String groupName;
}
