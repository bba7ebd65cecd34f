/*
 * Holds standings rows as free-form string maps, one map per row, with a separate list of
 * ApiVisibleColumn entries giving column titles and abbreviations.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApiStandings {
    @SerializedName("StandingsData")
    @Expose
    public List<Map<String, String>> standingsData = new ArrayList<>();
    @SerializedName("VisibleColumns")
    @Expose
    public List<ApiVisibleColumn> visibleColumns = new ArrayList<>();
}
