/*
 * Keeps a team's members in two lists, main and reserve, and answers lookups and counts across
 * both. Each search visits the main list before the reserve list, so when an id appears in both,
 * the main entry wins. updateMember and removeMember find entries through RosterPlayer's equals.
 * Both lists start empty and are rebuilt on Parcel read with RosterPlayer's class loader.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Roster implements Parcelable {
    private List<RosterPlayer> mainPlayers;
    private List<RosterPlayer> reservePlayers;

    public Roster() {
        this.mainPlayers = new ArrayList<>();
        this.reservePlayers = new ArrayList<>();
    }

    public List<RosterPlayer> getMainPlayers() {
        return mainPlayers;
    }

    public void setMainPlayers(List<RosterPlayer> roster) {
        this.mainPlayers = roster;
    }

    public List<RosterPlayer> getReservePlayers() {
        return reservePlayers;
    }

    public void setReservePlayers(List<RosterPlayer> reservePlayers) {
        this.reservePlayers = reservePlayers;
    }

    /**
     * The main list holds the players and the reserve list the staff (coaches, volunteers), as
     * TeamMapper fills them; the names below are the ones other classes use for the two lists.
     */
    public List<RosterPlayer> getPlayers() {
        return mainPlayers;
    }

    public List<RosterPlayer> getStarters() {
        return mainPlayers;
    }

    public List<RosterPlayer> getStaff() {
        return reservePlayers;
    }

    public List<RosterPlayer> getCoaches() {
        return reservePlayers;
    }

    public List<RosterPlayer> getVolunteers() {
        return reservePlayers;
    }

    public List<RosterPlayer> getSubstitutes() {
        return reservePlayers;
    }

    public List<RosterPlayer> getPendingPlayers() {
        return reservePlayers;
    }

    public List<Rosterable> getRosterables() {
        return getAllMembers();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Roster(Parcel parcel) {
        readFromParcel(parcel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records each element's type, so readList needs the class loader passed in
        // readFromParcel to rebuild the elements.
        dest.writeList(this.mainPlayers);
        dest.writeList(this.reservePlayers);
    }

    protected void readFromParcel(Parcel parcel) {
        // Fresh lists replace any existing ones, so a roster read from a Parcel never has null
        // lists.
        this.mainPlayers = new ArrayList<>();
        parcel.readList(mainPlayers, RosterPlayer.class.getClassLoader());
        this.reservePlayers = new ArrayList<>();
        parcel.readList(reservePlayers, RosterPlayer.class.getClassLoader());
    }

    public static final Creator CREATOR = new Creator() {
        public Roster createFromParcel(Parcel in) {
            return new Roster(in);
        }

        public Roster[] newArray(int size) {
            return new Roster[size];
        }
    };

    /**
     * Replaces the first element equal to r in each list, found through RosterPlayer's equals. r
     * must be a RosterPlayer, or the cast throws. A member found in neither list is ignored.
     */
    void updateMember(Rosterable r) {
        if (this.mainPlayers != null && this.mainPlayers.contains(r)) {
            int index = this.mainPlayers.indexOf(r);
            this.mainPlayers.set(index, (RosterPlayer) r);
        }
        if (this.reservePlayers != null && this.reservePlayers.contains(r)) {
            int index = this.reservePlayers.indexOf(r);
            this.reservePlayers.set(index, (RosterPlayer) r);
        }
    }

    /**
     * Removes only the first equal entry in each list, so a duplicate within one list stays.
     */
    void removeMember(Rosterable r) {
        if (this.mainPlayers != null && this.mainPlayers.contains(r)) {
            int index = this.mainPlayers.indexOf(r);
            this.mainPlayers.remove(index);
        }
        if (this.reservePlayers != null && this.reservePlayers.contains(r)) {
            int index = this.reservePlayers.indexOf(r);
            this.reservePlayers.remove(index);
        }
    }

    /**
     * Returns "first last" for the first matching id, searching the main list first, and returns
     * the id itself when nobody matches, so an unknown "p9" gives "p9". Neither list may be null,
     * and every member must have a non-null id.
     */
    String nameOf(String pGuid) {
        for (RosterPlayer rp : this.mainPlayers)
            if (rp.getPlayerId().equals(pGuid))
                return rp.getFirstName() + " " + rp.getLastName();
        for (RosterPlayer rp : this.reservePlayers)
            if (rp.getPlayerId().equals(pGuid))
                return rp.getFirstName() + " " + rp.getLastName();

        return pGuid;
    }

    /**
     * Uses the same search order as nameOf but returns null when nobody matches.
     */
    RosterPlayer findPlayer(String playerId) {
        for (RosterPlayer rp : this.mainPlayers)
            if (rp.getPlayerId().equals(playerId))
                return rp;
        for (RosterPlayer rp : this.reservePlayers)
            if (rp.getPlayerId().equals(playerId))
                return rp;

        return null;
    }

    /**
     * Counts registered members in both lists; a null list counts as zero.
     */
    int countRegistered() {
        int reg = 0;

        if (this.mainPlayers != null) {
            for (RosterPlayer rp : this.mainPlayers) {
                if (rp.isRegistered()) {
                    reg++;
                }
            }
        }
        if (this.reservePlayers != null) {
            for (RosterPlayer rp : this.reservePlayers) {
                if (rp.isRegistered()) {
                    reg++;
                }
            }
        }

        return reg;
    }

    /**
     * Counts eligible members across both lists; a null list counts as zero.
     */
    int countEligible() {
        int elig = 0;

        if (this.mainPlayers != null) {
            for (RosterPlayer rp : this.mainPlayers) {
                if (rp.isEligible()) {
                    elig++;
                }
            }
        }
        if (this.reservePlayers != null) {
            for (RosterPlayer rp : this.reservePlayers) {
                if (rp.isEligible()) {
                    elig++;
                }
            }
        }

        return elig;
    }

    /**
     * Reads only the main list; together with countReserveUnregistered it splits the unregistered
     * total by list.
     */
    int countMainUnregistered() {
        int unreg = 0;

        if (this.mainPlayers != null) {
            for (RosterPlayer rp : this.mainPlayers) {
                if (!rp.isRegistered()) {
                    unreg++;
                }
            }
        }

        return unreg;
    }

    int countReserveUnregistered() {
        int unreg = 0;

        if (this.reservePlayers != null) {
            for (RosterPlayer rp : this.reservePlayers) {
                if (!rp.isRegistered()) {
                    unreg++;
                }
            }
        }

        return unreg;
    }


    /**
     * Main members come first, then reserve members. The result is a new list, so adding to it or
     * removing from it leaves the roster unchanged.
     */
    public List<Rosterable> getAllMembers() {
        List<Rosterable> fullRoster = new ArrayList<>();

        if (this.mainPlayers != null) {
            fullRoster.addAll(this.mainPlayers);
        }
        if (this.reservePlayers != null) {
            fullRoster.addAll(this.reservePlayers);
        }

        return fullRoster;
    }
}
