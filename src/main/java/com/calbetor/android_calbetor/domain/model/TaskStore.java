/*
 * A store task of type "squadlocker_stores" that adds a store id and a store name to the Task
 * fields. It can be built from all fields at once, left empty for setters, or rebuilt from a
 * Parcel, where the two store strings travel right after whatever Task writes. Labels come from
 * string resources and the description is empty.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;

public class TaskStore extends Task implements Parcelable {

    private String storeId;
    private String storeName;

    /**
     * The type argument goes to Task but is then replaced with "squadlocker_stores", so every
     * instance built here reports that type.
     */
    public TaskStore(String taskId, String eventId, String firstName, String lastName, String playerId, boolean related,
                     String teamId, String type, String name, String description, String startTime, String endTime,
                     String storeId, String storeName) {
        super(taskId, eventId, firstName, lastName, playerId, related, teamId, type, name, description, startTime, endTime);
        this.storeId = storeId;
        this.storeName = storeName;
        this.type = "squadlocker_stores";
    }

    public TaskStore() {
        super();
        type = "squadlocker_stores";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getPositiveLabel() {
        return SipApplication.getAppContext().getString(R.string.action_card_store_positive);
    }

    @Override
    public String getNegativeLabel() {
        return SipApplication.getAppContext().getString(R.string.action_card_store_negative);
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Calls Task's no-argument constructor implicitly, then readFromParcel fills both the Task
     * fields and the store fields.
     */
    public TaskStore(Parcel parcel) {
        readFromParcel(parcel);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public TaskStore createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public TaskStore fromParcel(Parcel parcel) {
            return new TaskStore(parcel);
        }

        @Override
        public TaskStore[] newArray(int size) {
            return newTypedArray(size);
        }

        public TaskStore[] newTypedArray(int size) {
            return new TaskStore[size];
        }
    };

    /**
     * Order matters: Task's fields come first, then storeId, then storeName. readFromParcel reads
     * in this same order, and swapping either pair would swap the id and the name on the receiving
     * side.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(storeId);
        parcel.writeString(storeName);
    }

    @Override
    protected void readFromParcel(Parcel parcel) {
        super.readFromParcel(parcel);
        this.storeId = parcel.readString();
        this.storeName = parcel.readString();
    }

}
