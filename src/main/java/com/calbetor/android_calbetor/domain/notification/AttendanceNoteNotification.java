/*
 * Builds notification content for attendance-note pushes. The value under the bundle's "data." key
 * is kept whole for the id. It is also split on colons, and its third part becomes the attendance
 * id used in the tag. Tapping opens MainActivity through a built back stack when that id was
 * parsed, and the base splash intent otherwise.
 */
package com.calbetor.android_calbetor.domain.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.ui.main.MainActivity;

public class AttendanceNoteNotification extends BaseNotification {

    String dataValue;
    String attendanceId;
    String message;

    public AttendanceNoteNotification () {
    }

    public AttendanceNoteNotification (Bundle extras) {
        this.extras = extras;
        // getId hashes dataValue directly, so a bundle whose data lookup gives null makes getId
        // throw NullPointerException.
        this.dataValue = BaseNotification.getDataValue(extras);
        this.attendanceId = extractAttendanceId();
        this.message = extras.getString("message");
    }

    @Override
    public int getId() {
        return dataValue.hashCode();
    }

    @Override
    public String getTag() {
        // A null attendanceId yields the tag "attendance_note_null".
        return "attendance_note_" + this.attendanceId;
    }

    @Override
    public String getGroupName() {
        return SipApplication.getAppContext().getString(R.string.notification_group_attendance_notes);
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public boolean matches (String type) {
        return "data.ATTENDANCE_NOTE".equals(type);
    }

    @Override
    public PendingIntent createPendingIntent(Context context) {
        // attendanceId is null when the data value is missing or has fewer than three
        // colon-separated parts.
        if (this.attendanceId == null) {
            // do default action
            return super.createPendingIntent(context);
        }
        else {
            // 1. Create the TaskStackBuilder for associating an artificial back stack
            TaskStackBuilder builder = TaskStackBuilder.create(context);
            // 2. Add the parent stack from the Intent to the TaskStackBuilder
            builder.addNextIntentWithParentStack(new Intent(context, MainActivity.class));
            // 3. Gets a PendingIntent containing the entire back stack
            return builder.getPendingIntent(this.getId(), PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    private String extractAttendanceId() {
        String input = BaseNotification.getDataValue(extras);
        if (input != null) {
            // "A:B:C:D" gives four parts and returns "C"; "A:B" gives two and falls through to
            // null.
            String _param[] = input.split(":");
            if (_param != null && _param.length > 2) {
                return _param[2];
            }
        }

        return null;
    }

}
