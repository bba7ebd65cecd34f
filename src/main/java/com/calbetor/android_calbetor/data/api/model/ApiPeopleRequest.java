/*
 * Groups a list of ApiPersonRecord under one source, league id and account id.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApiPeopleRequest {

    @SerializedName("source")
    @Expose
    public String source;
    /**
     * Starts empty, so records can be added without a null check.
     */
    @SerializedName("people")
    @Expose
    public List<ApiPersonRecord> people = new ArrayList<>();
    @SerializedName("leagueId")
    @Expose
    public String leagueId;
    @SerializedName("accountId")
    @Expose
    public String accountId;
}
