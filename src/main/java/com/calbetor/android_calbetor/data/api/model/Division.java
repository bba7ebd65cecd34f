/*
 * Gson-mapped division entry, reached through Lookups, then TeamLevel and its divisions list; its
 * JSON keys are capitalised, unlike most sibling models.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Division {

    @SerializedName("Id")
    @Expose
    public int id;
    @SerializedName("Name")
    @Expose
    public String name;
    @SerializedName("Abbreviation")
    @Expose
    public String abbreviation;
    /**
     * The primitive ints and booleans in this class default to 0 or false when the server omits
     * their key.
     */
    @SerializedName("MaxAge")
    @Expose
    public int maxAge;
    @SerializedName("MaxGrade")
    @Expose
    public int maxGrade;
    @SerializedName("Sex")
    @Expose
    public String sex;
    @SerializedName("MaxAgeItemText")
    @Expose
    public String maxAgeItemText;
    /**
     * The sort value is kept as sent; nothing here orders divisions by it.
     */
    @SerializedName("SortOrder")
    @Expose
    public int sortOrder;
    @SerializedName("IsRoundScoringEnabled")
    @Expose
    public boolean roundScoringEnabled;
    @SerializedName("ScoringRoundCount")
    @Expose
    public int scoringRoundCount;

}
