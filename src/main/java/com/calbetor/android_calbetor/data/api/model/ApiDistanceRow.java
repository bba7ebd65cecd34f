/*
 * One matrix row whose elements array holds entries that each wrap a duration carrying only a text
 * form, so callers read rows[i].elements[j].duration.text.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiDistanceRow {

    public static class ApiDistanceElement {
        @Expose
        @SerializedName("duration")
        public ApiDuration duration;
    }

    public static class ApiDuration {
        @Expose
        @SerializedName("text")
        public String text;
    }


    @Expose
    @SerializedName("elements")
    public ApiDistanceElement[] elements;
}
