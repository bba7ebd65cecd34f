/*
 * Parcelable team summary kept in public fields, so other code can read and write them directly as
 * well as through the alias getters. For example, getId and getTeamId both return id, getColor and
 * getTeamColor return accentColor, getSport returns type and getPrivileges returns flags. It can
 * be built empty, from separate values, from a Team or from a Parcel, and the Parcel constructor
 * and writeToParcel share one field order.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The few team fields a feed item carries. Team(SimpleTeam) reads the public fields directly.
 */
public class SimpleTeam implements Parcelable {
    public String id;
    public String name;
    public String type;
    public String logoUrl;
    public String accentColor;
    /**
     * Stored as given from the privileges argument or from Team.getFlags, and returned by
     * getPrivileges.
     */
    public int flags;
    public String bannerLarge;
    public boolean favorite;
    public String country;

    public SimpleTeam() {
    }

    /**
     * The argument names differ from the fields: teamColor goes to accentColor, sport to type and
     * privileges to flags, while bannerLarge stays null and favorite stays false.
     */
    public SimpleTeam(String teamId, String teamColor, String teamName, String logoUrl, int privileges,
                      String sport, String country) {
        this.id = teamId;
        this.accentColor = teamColor;
        this.name = teamName;
        this.logoUrl = logoUrl;
        this.flags = privileges;
        this.type = sport;
        this.country = country;
    }

    /**
     * The reverse of Team(SimpleTeam).
     */
    public SimpleTeam(Team team) {
        this.id = team.getTeamId();
        this.name = team.getName();
        this.type = team.getPrimaryColor();
        this.logoUrl = team.getLogoUrl();
        this.accentColor = team.getSport();
        this.flags = team.getFlags();
        this.bannerLarge = team.getBannerLarge();
        this.favorite = team.isFavorite();
        this.country = team.getCountry();
    }

    public String getTeamId() {
        return id;
    }

    public String getId() {
        return id;
    }

    public String getTeamName() {
        return name;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public String getBannerLarge() {
        return bannerLarge;
    }

    public String getTeamColor() {
        return accentColor;
    }

    public String getColor() {
        return accentColor;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getImageUrl() {
        return logoUrl;
    }

    public int getPrivileges() {
        return flags;
    }

    public String getSport() {
        return type;
    }

    protected SimpleTeam(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        this.logoUrl = in.readString();
        this.accentColor = in.readString();
        // Read as an int from the same slot where writeToParcel puts it.
        this.flags = in.readInt();
        this.bannerLarge = in.readString();
        this.favorite = in.readByte() != 0;
        this.country = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.logoUrl);
        dest.writeString(this.accentColor);
        // this.flags is needed because the method's flags parameter hides the field; without it,
        // the Parcel write flags would be stored instead of the team's value.
        dest.writeInt(this.flags);
        dest.writeString(this.bannerLarge);
        dest.writeByte(this.favorite ? (byte) 1 : (byte) 0);
        dest.writeString(this.country);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SimpleTeam> CREATOR = new Parcelable.Creator<SimpleTeam>() {
        @Override
        public SimpleTeam createFromParcel(Parcel source) {
            return new SimpleTeam(source);
        }

        @Override
        public SimpleTeam[] newArray(int size) {
            return new SimpleTeam[size];
        }
    };
}
