/*
 * A team-invite task of type "team_invites" that tracks how many invites were sent and how many
 * were accepted, on top of the Task fields. The counts are independent ints with plain setters and
 * no checks between them. Parcelling appends the two counts after Task's data, and the Parcel
 * constructor reads them back in that order.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;

public class TaskTeamInvite extends Task implements Parcelable {

    /**
     * Both counts start at 0; the Parcel constructor runs these initializers before readFromParcel
     * overwrites them.
     */
    private int invitesSent = 0;
    private int invitesAccepted = 0;


    public TaskTeamInvite() {
        super();
        type = "team_invites";
    }

    public TaskTeamInvite(Parcel parcel) {
        readFromParcel(parcel);
    }

    /**
     * The type parameter is passed to Task and then overwritten with "team_invites".
     */
    public TaskTeamInvite(String taskId, String eventId, String firstName, String lastName, String playerId, boolean related,
                          String teamId, String type, String name, String description, String startTime, String endTime,
                          int invitesSent, int invitesAccepted) {
        super(taskId, eventId, firstName, lastName, playerId, related, teamId, type, name, description, startTime, endTime);
        this.invitesSent = invitesSent;
        this.invitesAccepted = invitesAccepted;
        this.type = "team_invites";

    }

    public int getInvitesSent() {
        return invitesSent;
    }

    public void setInvitesSent(int invitesSent) {
        this.invitesSent = invitesSent;
    }

    public int getInvitesAccepted() {
        return invitesAccepted;
    }

    public void setInvitesAccepted(int invitesAccepted) {
        this.invitesAccepted = invitesAccepted;
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getPositiveLabel() {
        return SipApplication.getAppContext().getString(R.string.invite_positive);
    }

    @Override
    public String getNegativeLabel() {
        return SipApplication.getAppContext().getString(R.string.invite_negative);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public TaskTeamInvite createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public TaskTeamInvite fromParcel(Parcel parcel) {
            return new TaskTeamInvite(parcel);
        }

        @Override
        public TaskTeamInvite[] newArray(int size) {
            return newTypedArray(size);
        }

        public TaskTeamInvite[] newTypedArray(int size) {
            return new TaskTeamInvite[size];
        }
    };

    /**
     * Writes invitesSent before invitesAccepted. readFromParcel must read the two ints in this
     * order, or the counts come back swapped: 5 sent and 2 accepted would read as 2 sent and 5
     * accepted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.invitesSent);
        parcel.writeInt(this.invitesAccepted);

    }

    @Override
    protected void readFromParcel(Parcel parcel) {
        super.readFromParcel(parcel);
        this.invitesSent = parcel.readInt();
        this.invitesAccepted = parcel.readInt();
    }

}
