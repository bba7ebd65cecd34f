/*
 * A roster entry for an invitation, holding the invitee's email, the player name and an accepted
 * flag; isOpen always answers true. Its Parcel form is the RosterItem part followed by these three
 * fields.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenInvite extends RosterItem implements Parcelable {

    private String email;
    private String playerName;
    private boolean accepted;

    public OpenInvite() {
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    @Override
    public boolean isAccepted() {
        return accepted;
    }

    @Override
    public boolean isOpen() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first and the Parcel constructor calls super(src) first, so both
        // sides agree on where the subclass fields begin.
        super.writeToParcel(dest, flags);
        dest.writeString(email);
        dest.writeString(playerName);
        dest.writeByte(accepted ? (byte) 1 : (byte) 0);
    }

    protected OpenInvite(Parcel src) {
        super(src);
        email = src.readString();
        playerName = src.readString();
        accepted = src.readByte() != 0;
    }

    /**
     * Typed Creator the framework uses to rebuild invites through the protected Parcel
     * constructor.
     */
    public static final Creator<OpenInvite> CREATOR = new Creator<OpenInvite>() {
        public OpenInvite createFromParcel(Parcel in) {
            return new OpenInvite(in);
        }

        public OpenInvite[] newArray(int size) {
            return new OpenInvite[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
