/*
 * Reply of TeamService.getLookups holding timezone, sport and team-level lists, each null when its
 * key is missing.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Lookups {

    @SerializedName("timezones")
    @Expose
    public List<Timezone> timezones;
    /**
     * Sports come as bare strings, not objects.
     */
    @SerializedName("sports")
    @Expose
    public List<String> sports;
    @SerializedName("teamlevels")
    @Expose
    public List<TeamLevel> teamLevels;
}
