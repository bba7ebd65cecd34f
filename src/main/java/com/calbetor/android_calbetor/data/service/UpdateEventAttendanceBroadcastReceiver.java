/*
 * Handles the going and not-going buttons of an event attendance notification. onReceive copies
 * the ids from the intent into fields and builds a TaskAttendance. Depending on the action, it
 * records an analytics event and asks AttendanceUseCase to set the status, passing itself as the
 * callback. The callbacks then reuse those fields: success cancels the notification by its group
 * tag and id, and failure replaces it with an error notification that opens the event detail
 * screen.
 */
package com.calbetor.android_calbetor.data.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.interactor.AttendanceUseCase;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.ui.eventdetail.EventDetailActivity;
import com.calbetor.android_calbetor.ui.main.MainActivity;

import javax.inject.Inject;

/**
 * Broadcast receiver to update attendance upon notification options' clicked
 */

public class UpdateEventAttendanceBroadcastReceiver extends BroadcastReceiver
		implements AttendanceUseCase.AttendanceCallback {


	/**
	 * This field is filled by the constructor only when the application instance exists; otherwise
	 * it stays null.
	 */
	@Inject
	AttendanceUseCase attendanceManager;

	/**
	 * These fields carry the request from onReceive to the attendance callbacks, so a callback
	 * always works with the last intent this instance received.
	 */
	private int notificationId;
	private String teamId ;
	private String playerId;
	private String eventId;
	private String groupId;

	public UpdateEventAttendanceBroadcastReceiver() {
		if (SipApplication.getInstance() != null) {
			DaggerAppComponent.builder().appComponent(SipApplication.getInstance().getAppComponent()).build().injectUpdateEventAttendanceBroadcastReceiver(this);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing notification id becomes -1.
		notificationId = intent.getIntExtra("key_notification_id", -1);
		teamId = intent.getStringExtra("key_team_id");
		playerId = intent.getStringExtra("key_player_id");
		eventId = intent.getStringExtra("key_event_id");
		groupId = intent.getStringExtra("key_group_id");
		TaskAttendance attendance = new TaskAttendance();
		attendance.setTeamId(teamId);
		attendance.setPlayerId(playerId);
		attendance.setEventId(eventId);
		// The note is always sent empty for attendance set from a notification.
		attendance.setNote("");

		// Each action string maps to one status; an intent with any other action sets the fields
		// and does nothing else. The tracking label appends the player id, so player p7 gives
		// Attendance.p7.
		if ("update_attendance_action_notgoing".equals(intent.getAction())) {
			SipApplication.getInstance().getDomainManager()
					.trackEventWithValue("Push Notification.Schedule",
					"Decline", "Attendance." + playerId, 0, null);
			attendanceManager.updateAttendance(attendance, TaskAttendance.AttendanceStatus.NOT_ATTENDING, this);
		}

		if ("update_attendance_action_going".equals(intent.getAction())) {
			SipApplication.getInstance().getDomainManager()
					.trackEventWithValue("Push Notification.Schedule",
					"Confirm", "Attendance." + playerId, 0, null);
			attendanceManager.updateAttendance(attendance, TaskAttendance.AttendanceStatus.ATTENDING, this);
		}
	}

	/**
	 * On success, the originating notification is dismissed by its tag groupId and its id.
	 */
	@Override
	public void onAttendanceUpdated(Task event) {
		NotificationManager notificationManager = (NotificationManager) SipApplication.getAppContext()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(groupId, notificationId);
	}

	@Override
	public void onAttendanceFailed(Task event, String error) {
		//create error notification
		Context context = SipApplication.getAppContext();

		//intents:
		Intent taskDetailIntent = new Intent(context, EventDetailActivity.class);
		taskDetailIntent.putExtra("extra_event_id", eventId);

		TaskStackBuilder taskBuilder = TaskStackBuilder.create(context);
		// The back stack places MainActivity under EventDetailActivity, so leaving the detail
		// screen lands on the main screen.
		Intent parentIntent = new Intent(context, MainActivity.class);

		taskBuilder.addNextIntentWithParentStack(parentIntent);
		taskBuilder.addNextIntent(taskDetailIntent);

		// The notification id doubles as the request code, so FLAG_UPDATE_CURRENT refreshes the
		// extras of an existing matching pending intent instead of creating another one.
		PendingIntent pendingIntent = taskBuilder.getPendingIntent(notificationId,
				PendingIntent.FLAG_UPDATE_CURRENT);



		NotificationManager notificationManager = (NotificationManager) SipApplication.getInstance()
				.getSystemService(Context.NOTIFICATION_SERVICE);

		String channelId = context.getString(R.string.error_notification_channel_id);
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);

		notificationBuilder.setContentTitle(context.getString(R.string.default_error_attendance_notification_title));
		notificationBuilder.setGroup(groupId);
		notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
		notificationBuilder.setContentText(context.getString(R.string.default_error_attendance_notification_body));
		notificationBuilder.setContentIntent(pendingIntent);
		notificationBuilder.setAutoCancel(true);

		// Notification channels exist only from Android O. Creating a channel with an id that
		// already exists does not add a second channel.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel notificationChannel = new NotificationChannel(channelId,
					context.getString(R.string.app_name),
					NotificationManager.IMPORTANCE_HIGH);

			notificationManager.createNotificationChannel(notificationChannel);

		}

		Notification errorNotification = notificationBuilder.build();
		// Posting with the same tag and id as the original notification replaces it rather than
		// adding a new entry.
		notificationManager.notify(groupId, notificationId, errorNotification);


	}
}
