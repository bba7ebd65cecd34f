/*
 * Reports home and away scores for one event of one team; the scores are primitive ints, so unset
 * ones go out as 0.
 */
package com.calbetor.android_calbetor.data.api.postObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScoreUpdate {

    @SerializedName("teamGuid")
    @Expose
    public String teamGuid;

    @SerializedName("eventGuid")
    @Expose
    public String eventGuid;

    @SerializedName("homeScore")
    @Expose
    public int homeScore;

    @SerializedName("awayScore")
    @Expose
    public int awayScore;

}
