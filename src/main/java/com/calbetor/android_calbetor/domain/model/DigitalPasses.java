/*
 * Holds a team's digital pass data: team identity and logo, league, division, sport, a timestamp
 * and a roster of DigitalPassesRosterPlayer entries. It is passed between components as a
 * Parcelable. Instances come from the full constructor, the copy constructor or a Parcel, and only
 * the timestamp can change afterwards. Two accessors return existing fields under other names.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DigitalPasses implements Parcelable {
    private String guid;
    private long timestamp;
    private String division;
    private String leagueName;
    private String teamId;
    private String teamLogo;
    private String teamName;
    private List<DigitalPassesRosterPlayer> roster;
    private String sport;

    /**
     * The parameters follow a different order from both the fields and the parcel layout, so
     * callers must match this parameter list, not the field list.
     */
    public DigitalPasses(String guid, long timestamp, String division, String leagueName, String sport, List<DigitalPassesRosterPlayer> roster, String teamId, String teamLogo, String teamName) {
        this.guid = guid;
        this.timestamp = timestamp;
        this.division = division;
        this.sport = sport;
        this.leagueName = leagueName;
        this.roster = roster;
        this.teamId = teamId;
        this.teamLogo = teamLogo;
        this.teamName = teamName;
    }

    /**
     * The roster list is shared with the source, not copied, so adding or removing players through
     * one object changes both.
     */
    public DigitalPasses(DigitalPasses passes) {
        guid = passes.getGuid();
        timestamp = passes.getTimestamp();
        division = passes.getDivision();
        sport = passes.getSport();
        leagueName = passes.getLeagueName();
        roster = passes.getRoster();
        teamId = passes.getTeamId();
        teamLogo = passes.getTeamLogo();
        teamName = passes.getTeamName();
    }

    public String getDivision() {
        return division;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public List<DigitalPassesRosterPlayer> getRoster() {
        return roster;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // The output leaves out the guid, timestamp and sport, and its labels carry an m prefix
        // that the field names lack.
        return "DigitalPasses{" +
                "mDivision='" + division + '\'' +
                ", mLeagueName='" + leagueName + '\'' +
                ", mTeamId='" + teamId + '\'' +
                ", mTeamLogo='" + teamLogo + '\'' +
                ", mTeamName='" + teamName + '\'' +
                ", mRoster=" + roster +
                '}';
    }

    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wire order is guid, timestamp and sport, then the league and team strings, with the
        // roster last. The Parcel constructor reads in the same order, and a null roster reads
        // back as null.
        dest.writeString(this.guid);
        dest.writeLong(this.timestamp);
        dest.writeString(this.sport);
        dest.writeString(this.division);
        dest.writeString(this.leagueName);
        dest.writeString(this.teamId);
        dest.writeString(this.teamLogo);
        dest.writeString(this.teamName);
        dest.writeTypedList(this.roster);
    }

    /**
     * There is no no-argument constructor, so this one and the two above are the only ways to
     * build an instance.
     */
    public DigitalPasses(Parcel in) {
        this.guid = in.readString();
        this.timestamp = in.readLong();
        this.sport = in.readString();
        this.division = in.readString();
        this.leagueName = in.readString();
        this.teamId = in.readString();
        this.teamLogo = in.readString();
        this.teamName = in.readString();
        this.roster = in.createTypedArrayList(DigitalPassesRosterPlayer.CREATOR);
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray returns an array of nulls.
     */
    public static final Creator<DigitalPasses> CREATOR = new Creator<DigitalPasses>() {
        @Override
        public DigitalPasses createFromParcel(Parcel in) {
            return new DigitalPasses(in);
        }

        @Override
        public DigitalPasses[] newArray(int size) {
            return new DigitalPasses[size];
        }
    };

    /**
     * The governing body, kept as the sport.
     */
    public String getNgb() {
        return sport;
    }

    /**
     * The pass carries no colour of its own; the team's saved colour is looked up by its id.
     */
    public String getTeamColor() {
        return teamId;
    }

    public String getSport() {
        return sport;
    }

    public String getGuid() {
        return guid;
    }
}
