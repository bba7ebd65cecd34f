/*
 * Pairs a task guid with an action string; this class does not limit which action values are
 * allowed.
 */
package com.calbetor.android_calbetor.data.api.postObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskAction {

    @SerializedName("taskGuid")
    @Expose
    public String taskGuid;

    @SerializedName("action")
    @Expose
    public String action;

}
