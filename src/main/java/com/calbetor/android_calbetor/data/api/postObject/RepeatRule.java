/*
 * Repetition settings embedded in EventRequest: a list of per-day flags, a week interval and an
 * end date.
 */
package com.calbetor.android_calbetor.data.api.postObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RepeatRule {

    @SerializedName("days")
    @Expose
    public List<Boolean> days;

    @SerializedName("everyweeks")
    @Expose
    public int everyWeeks;

    @SerializedName("endDate")
    @Expose
    public long endDate;

}
