/*
 * Value object carried with an upload request and read by UploadTask when it builds or cancels
 * notifications; a request with no config shows no notification at all. The setters return this so
 * calls can be chained, and the whole object is parcelled into the start intent.
 */
package com.calbetor.android_calbetor.data.service.uploadservice.lib;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * How an upload shows itself in the notification area: the buttons on its notification and
 * whether a tap on one of them dismisses it.
 */
public class UploadNotificationConfig implements Parcelable {

    /**
     * Never null: the setter replaces null with an empty list, and the parcel constructor fills
     * this already initialized list.
     */
    private ArrayList<NotificationAction> notificationActions = new ArrayList<>();
    private boolean clearOnAction;

    public UploadNotificationConfig() {
    }

    public List<NotificationAction> getNotificationActions() {
        // Returns the live list, so changes the caller makes to it affect this config.
        return notificationActions;
    }

    public UploadNotificationConfig setNotificationActions(List<NotificationAction> actions) {
        // Copies the given list so later changes to the caller's list do not reach this config.
        notificationActions = actions == null ? new ArrayList<NotificationAction>() : new ArrayList<>(actions);
        return this;
    }

    public UploadNotificationConfig addNotificationAction(NotificationAction action) {
        notificationActions.add(action);
        return this;
    }

    public boolean isClearOnAction() {
        return clearOnAction;
    }

    public UploadNotificationConfig setClearOnAction(boolean clearOnAction) {
        this.clearOnAction = clearOnAction;
        return this;
    }

    /**
     * readTypedList needs the field to be initialized already, which the field initializer
     * guarantees. The reads must follow writeToParcel's order.
     */
    protected UploadNotificationConfig(Parcel in) {
        in.readTypedList(notificationActions, NotificationAction.CREATOR);
        clearOnAction = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(notificationActions);
        // The boolean is stored as one byte, 1 for true and 0 for false, and read back as true for
        // any nonzero value.
        dest.writeByte((byte) (clearOnAction ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UploadNotificationConfig> CREATOR = new Creator<UploadNotificationConfig>() {
        @Override
        public UploadNotificationConfig createFromParcel(Parcel in) {
            return new UploadNotificationConfig(in);
        }

        @Override
        public UploadNotificationConfig[] newArray(int size) {
            return new UploadNotificationConfig[size];
        }
    };
}
