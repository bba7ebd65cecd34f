/*
 * An invitation to join a roster with a role and the team's age group; its eligibility depends on
 * both. setRole applies the age-group rule but setAgeGroup does not, so the age group must be set
 * before the role for the rule to take effect. isValidForInvite recomputes eligibility from the
 * role and the age group together.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbetor.android_calbetor.helper.TeamMemberUtils;

public class RosterInvite extends RosterItem implements Parcelable {
    private TeamRole role;
    private Team.AgeGroup ageGroup;

    public RosterInvite() {
    }

    public TeamRole getRole() {
        return role;
    }

    @Override
    public String getRoleCode() {
        // role must be set, or this throws NullPointerException.
        return role.getRoleCode();
    }

    public void setRole(TeamRole role) {
        this.role = role;
        applyAgeGroupRules();
    }

    @Override
    public boolean isInviteable() {
        return true;
    }

    @Override
    public String toString() {
        return "RosterInvite{" +
                "mName='" + getName() + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setAgeGroup(Team.AgeGroup ageGroup) {
        this.ageGroup = ageGroup;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.role, flags);
        // The age group is stored as its enum position, or -1 for null, and is read back through
        // values().
        dest.writeInt(this.ageGroup == null ? -1 : this.ageGroup.ordinal());
    }

    protected RosterInvite(Parcel in) {
        super(in);
        this.role = in.readParcelable(TeamRole.class.getClassLoader());
        int tmpAgeGroup = in.readInt();
        this.ageGroup = tmpAgeGroup == -1 ? null : Team.AgeGroup.values()[tmpAgeGroup];
    }

    public static final Parcelable.Creator<RosterInvite> CREATOR = new Parcelable.Creator<RosterInvite>() {
        @Override
        public RosterInvite createFromParcel(Parcel source) {
            return new RosterInvite(source);
        }

        @Override
        public RosterInvite[] newArray(int size) {
            return new RosterInvite[size];
        }
    };

    /**
     * Overwrites whatever eligibility setRole chose with the result of
     * TeamMemberUtils.isRoleAllowed, then returns it.
     */
    public boolean isValidForInvite() {
        setEligible(TeamMemberUtils.isRoleAllowed(this.role, this.ageGroup));

        return isEligible();
    }

    /**
     * YOUTH makes only non-player roles eligible and ADULT makes every role eligible. A null age
     * group, or any other one, leaves eligibility as it was.
     */
    private void applyAgeGroupRules() {
        if (this.ageGroup == null) {
            return;
        }

        switch (this.ageGroup) {
            case YOUTH:
                setEligible(TeamMemberUtils.isNonPlayerRole(this.role));
                break;
            case ADULT:
                setEligible(true);
                break;
        }
    }
}
