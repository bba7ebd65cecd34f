/*
 * Keeps an icon, a title and a PendingIntent so they can travel in a Parcel and later become a
 * NotificationCompat action.
 */
package com.calbetor.android_calbetor.data.service.uploadservice.lib;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.NotificationCompat;

/**
 * A button on an upload's notification.
 */
public class NotificationAction implements Parcelable {

    private final int icon;
    private final String title;
    private final PendingIntent actionIntent;

    public NotificationAction(int icon, String title, PendingIntent actionIntent) {
        this.icon = icon;
        this.title = title;
        this.actionIntent = actionIntent;
    }

    NotificationCompat.Action toAction() {
        // Builds a new action object on every call.
        return new NotificationCompat.Action.Builder(icon, title, actionIntent).build();
    }

    protected NotificationAction(Parcel in) {
        icon = in.readInt();
        title = in.readString();
        // Read with PendingIntent's class loader, which the Parcel needs to recreate that
        // parcelable.
        actionIntent = in.readParcelable(PendingIntent.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go in the order icon, title, intent, matching the Parcel constructor.
        dest.writeInt(icon);
        dest.writeString(title);
        dest.writeParcelable(actionIntent, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NotificationAction> CREATOR = new Creator<NotificationAction>() {
        @Override
        public NotificationAction createFromParcel(Parcel in) {
            return new NotificationAction(in);
        }

        @Override
        public NotificationAction[] newArray(int size) {
            return new NotificationAction[size];
        }
    };
}
