/*
 * A task of type "family_invite" that carries no fields beyond those of Task, supplies its own
 * button labels and has an empty description. CREATOR rebuilds it from a Parcel by calling the
 * Parcel constructor, which hands the Parcel to readFromParcel.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;

public class TaskInviteFamilyMembers extends Task implements Parcelable {

    public TaskInviteFamilyMembers() {
        super();
        type = "family_invite";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getPositiveLabel() {
        return SipApplication.getAppContext().getString(R.string.action_card_invite_family_members_positive);
    }

    @Override
    public String getNegativeLabel() {
        // Reuses the store card's negative label resource rather than one of its own.
        return SipApplication.getAppContext().getString(R.string.action_card_store_negative);
    }



    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Sets no type itself, unlike the no-argument constructor; the instance holds only what
     * readFromParcel restores.
     */
    public TaskInviteFamilyMembers(Parcel parcel) {
        readFromParcel(parcel);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public TaskInviteFamilyMembers createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public TaskInviteFamilyMembers fromParcel(Parcel parcel) {
            return new TaskInviteFamilyMembers(parcel);
        }

        @Override
        public TaskInviteFamilyMembers[] newArray(int size) {
            return newTypedArray(size);
        }

        public TaskInviteFamilyMembers[] newTypedArray(int size) {
            return new TaskInviteFamilyMembers[size];
        }
    };

    /**
     * Writes nothing after the Task fields, so readFromParcel must likewise read nothing extra.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
    }

    @Override
    protected void readFromParcel(Parcel parcel) {
        super.readFromParcel(parcel);
    }
}
