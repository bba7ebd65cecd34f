/*
 * Handles new-event and changed-event feed pushes and posts its own notifications instead of
 * handing a builder back. The constructor injects repositories through a Dagger component, then
 * parses the event id from the data value and the team id from the event key. applyTo loads the
 * team and the player list, cache first and then the APIs, and keeps the players on the team's
 * roster. It posts one notification per player with decline and confirm buttons, or a single
 * summary notification when no player matches or loading fails. Those buttons send broadcasts to
 * UpdateEventAttendanceBroadcastReceiver carrying the event, team, player and notification ids.
 */
package com.calbetor.android_calbetor.domain.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.cache.PlayerCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service.UpdateEventAttendanceBroadcastReceiver;
import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.data.service2.PlayerApi;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.interactor.TasksInteractor;
import com.calbetor.android_calbetor.domain.model.Player;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;
import com.calbetor.android_calbetor.ui.eventdetail.EventDetailActivity;
import com.calbetor.android_calbetor.ui.main.MainActivity;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class FeedUpdateEventNotification extends BaseNotification {

    @Inject
    TasksInteractor eventUseCase;

    @Inject
    TeamApi teamRepository;

    @Inject
    PlayerApi playerRepository;

    /**
     * Team cache that loadTeam consults first; teamRepository is its fallback.
     */
    @Inject
    CompositeTeamCache eventRepository;

    /**
     * Player cache that loadPlayers consults first; playerRepository is its fallback.
     */
    @Inject
    PlayerCache rosterRepository;

    @Inject
    EventApi attendanceRepository;

    private String teamId;
    private String eventId;
    private String message;
    private String groupKey;

    /**
     * Even the no-argument form injects, so each instance builds its own component.
     */
    public FeedUpdateEventNotification() {
        injectDependencies();
    }

    public void injectDependencies() {

        DaggerAppComponent.builder()
                .appComponent(SipApplication.getInstance().getAppComponent())
                .build().inject(this);
    }

    public FeedUpdateEventNotification(Bundle extras) {

        injectDependencies();

        // extras must be set before the extract methods, which all read it. groupKey comes last
        // because it joins teamId and eventId.
        this.extras = extras;
        this.eventId = extractEventId();
        this.teamId = extractTeamId();

        this.message = extractMessage();
        groupKey = "feedupdate_" + this.teamId + this.eventId;
    }

    protected String extractTeamId() {
        String newEvent = "";
        String changedEvent = "";

        // CHANGEDEVENT wins when present; otherwise the NEWEVENT value is used. With neither key,
        // the empty string fails the pattern and "" is returned.
        if (extras.containsKey("data.FEEDUPDATE_NEWEVENT"))
            newEvent =  extras.getString("data.FEEDUPDATE_NEWEVENT");

        if (extras.containsKey("data.FEEDUPDATE_CHANGEDEVENT"))
            changedEvent =  extras.getString("data.FEEDUPDATE_CHANGEDEVENT");
        else
            changedEvent = newEvent;

        // Greedy matching picks the last hyphen that still has a colon after it.
        // "EVENT:SS-A-B:E-42" gives group "B" and returns "SS-B".
        Matcher m = Pattern.compile("^EVENT\\:SS\\-.+-(.+)\\:.+").matcher(changedEvent);

        if (m.find())
            return "SS-" + m.group(1);
        else
            return "";
    }

    @Override
    public int getId() {
        // Parses the second hyphen-separated part of eventId, so "E-42" gives 42. A null id, an id
        // without a hyphen or a non-numeric part throws.
        return Integer.valueOf(eventId.split("-")[1]);
    }

    /**
     * Adds the player's number to the event's: event "E-42" and player "P-7" give 49. That id is
     * used for both the player's notification and its button intents.
     */
    public int getNotificationIdFor(String playerId) {
        return getId() + Integer.valueOf(playerId.split("-")[1]);
    }

    @Override
    public String getGroupName() {
        return SipApplication.getAppContext().getString(R.string.notification_group_feedupdate_event);
    }

    @Override
    public String getTag() {
        return groupKey;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean applyTo(final NotificationCompat.Builder builder) {

        // Returns false at once. The load runs asynchronously, and notifications appear only when
        // the subscriber below receives a result or an error.
        rx.Observable<ModelResult<List<Player>>> observable = loadRosterPlayers();

        // Loading runs on the io scheduler and results arrive on the main thread, where the
        // notifications are built and posted.
        observable = observable.subscribeOn(Schedulers.io());
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<List<Player>>() {

                    @Override
                    protected void onAnyResult(List<Player> players) {

                        // se a lista não está vazia, mostra uma notificação por player
                        if(!players.isEmpty()) {
                            for (Player player : players) {
                                // All players share one builder. Each call resets the text, style
                                // and actions before build(), so each notification carries only
                                // its own player's content.
                                showPlayerNotification(builder, player);
                            }
                        } else {
                            showSummaryNotification(builder);
                        }
                    }
                    @Override
                    protected void onAnyError(Throwable error) {
                         // Any load failure still yields one notification, the summary.
                         showSummaryNotification(builder);
                    }
                });

        // As notificações são exibidas pelo subscriber acima
        return false;
    }

    private rx.Observable<ModelResult<List<Player>>> loadRosterPlayers() {
        return buildRosterObservable();
    }

    /**
     * zip pairs each team result with a player-list result. For each roster entry, main players
     * before reserves, every player with an equal id is added, so the output follows roster order.
     * A null team or roster throws inside this function, and Rx delivers that to the subscriber's
     * error path.
     */
    public rx.Observable<ModelResult<List<Player>>> buildRosterObservable() {
        rx.Observable<ModelResult<Team>> teamObservable = loadTeam();
        rx.Observable<ModelResult<List<Player>>> playersObservable = loadPlayers();

        return rx.Observable.zip(teamObservable, playersObservable, new Func2<ModelResult<Team>, ModelResult<List<Player>>, ModelResult<List<Player>>>() {

            @Override
            public ModelResult<List<Player>> call(ModelResult<Team> teamModel, ModelResult<List<Player>> playerModel) {
                List<Player> allPlayers = new ArrayList<>();
                List<RosterPlayer> rosters = new ArrayList<>();
                Team team = teamModel.getModel();

                if (team.getRoster().getMainPlayers() != null)
                    rosters.addAll(team.getRoster().getMainPlayers());
                if (team.getRoster().getReservePlayers() != null)
                    rosters.addAll(team.getRoster().getReservePlayers());

                for (RosterPlayer roster : rosters) {
                    for (Player player : playerModel.getModel()) {
                        if (player.getPlayerId().equals(roster.getPlayerId()))
                            allPlayers.add(player);
                    }
                }

                // The status is set to HTTP_OK whatever the two inputs carried.
                return new ModelResult<>(allPlayers, HttpURLConnection.HTTP_OK);
            }
        });

    }

    public rx.Observable<ModelResult<Team>> loadTeam() {
        // Passes true to the team cache and falls back to TeamApi only when the cache completes
        // without emitting.
        return eventRepository.loadTeam(this.teamId, true).switchIfEmpty(teamRepository.getTeam(this.teamId));
    }

    public rx.Observable<ModelResult<List<Player>>> loadPlayers() {
        // Same pattern for players: the API is asked only if the cache emits nothing.
        return rosterRepository.loadPlayers().switchIfEmpty(playerRepository.getPlayers());
    }

    private void showSummaryNotification(NotificationCompat.Builder builder){

        // seta prioridade máxima se 16 <= api <= 25
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            builder.setPriority(Notification.PRIORITY_MAX);
        }
        // set mensagem final
        builder.setContentText(message);

        // remover as ações
        if(builder.mActions!=null && builder.mActions.size()>0) {
            // Drops the buttons a previous player notification left on the shared builder, so the
            // summary has none.
            builder.mActions.clear();
        }

        Notification summaryNotification = builder.build();

        NotificationManager notificationManager = (NotificationManager) SipApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Posted under the event's tag and the event id. Player notifications add the player
        // number, so they get ids of their own within that tag.
        notificationManager.notify(getTag(), getId(), summaryNotification);
    }

    private void showPlayerNotification(NotificationCompat.Builder builder, Player player){

        // seta prioridade máxima se 16 <= api <= 25
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            builder.setPriority(Notification.PRIORITY_MAX);
        }
        // The template receives the player's first name, and the result is appended after the push
        // message with a space.
        String messageTemplate = SipApplication.getAppContext().getString(R.string.notification_update_atendance_attend_format);

        // seta texto final
        final String text  = getMessage() + " " + String.format(messageTemplate, player.getFirstName());

        // BigTextStyle shows the full text when the notification is expanded; setContentText gives
        // the collapsed line.
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
        builder.setContentText(text);


        // remover as acoes
        if(builder.mActions!=null && builder.mActions.size()>0) {
            builder.mActions.clear();
        }

        // acoes de presença
        builder.addAction(0, SipApplication.getAppContext().getString(R.string.attendance_push_note_decline), createNotGoingIntent(player.getPlayerId()));
        // Decline is added before confirm, so the buttons appear in that order.
        builder.addAction(0, SipApplication.getAppContext().getString(R.string.attendance_push_note_confirm), createGoingIntent(player.getPlayerId()));

        Notification notification = builder.build();

        NotificationManager notificationManager = (NotificationManager) SipApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses the same tag as the summary but a per-player id, so each player's notification
        // stands alone and replaces only an earlier one for that player.
        notificationManager.notify(getTag(), getNotificationIdFor(player.getPlayerId()), notification);
    }

    private PendingIntent createGoingIntent(String playeId) {
        return createAttendanceIntent("update_attendance_action_going", playeId);
    }

    private PendingIntent createNotGoingIntent(String playerId) {
        return createAttendanceIntent("update_attendance_action_notgoing", playerId);
    }

    /**
     * The request code matches for both actions of a player, but the action strings differ, so the
     * two PendingIntents stay distinct. The data URI carries the event and player, so intents for
     * other events or players never match. With flags 0, a matching PendingIntent that already
     * exists keeps its old extras.
     */
    private PendingIntent createAttendanceIntent(String action, String playerId) {
        Intent notGoingIntent = new Intent(SipApplication.getAppContext(), UpdateEventAttendanceBroadcastReceiver.class);
        notGoingIntent.setAction(action);
        notGoingIntent.setData(Uri.fromParts("attendance", eventId + "/" + playerId, null));
        // The receiver gets the exact id and tag this player's notification was posted under, plus
        // the team, event and player ids.
        notGoingIntent.putExtra("key_notification_id", getNotificationIdFor(playerId));
        notGoingIntent.putExtra("key_team_id", teamId);
        notGoingIntent.putExtra("key_event_id", eventId);
        notGoingIntent.putExtra("key_player_id", playerId);
        notGoingIntent.putExtra("key_group_id", getTag());

        return PendingIntent.getBroadcast(SipApplication.getAppContext(), getNotificationIdFor(playerId), notGoingIntent, 0);
    }



    @Override
    public PendingIntent getContentIntent(Context context) {
        // eventId is null when the data value has fewer than three colon-separated parts; the base
        // splash intent is used then.
        if (this.eventId == null) {
            // do default action
            return super.createPendingIntent(context);
        }
        else {
            // Opens EventDetailActivity for the event above MainActivity. The request code is
            // getId, so the event id needs a numeric second hyphen-separated part here.
            Intent intent = createIntent(context, EventDetailActivity.class);
            intent.putExtra("extra_event_id", this.eventId);

            // 1. Create the TaskStackBuilder for associating an artificial back stack
            TaskStackBuilder builder = TaskStackBuilder.create(context);
            // 2. Add the parent stack from the Intent to the TaskStackBuilder
            builder.addNextIntentWithParentStack(new Intent(context, MainActivity.class));
            // Add next intent to the Builder
            builder.addNextIntent(intent);
            // 3. Gets a PendingIntent containing the entire back stack
            return builder.getPendingIntent(this.getId(), PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    @Override
    public boolean matches(String type) {
        // One class serves both push types, and extractTeamId likewise reads either key.
        return ("data.FEEDUPDATE_NEWEVENT".equals(type))
                || ("data.FEEDUPDATE_CHANGEDEVENT".equals(type));
    }

    private String extractEventId() {
        String input = BaseNotification.getDataValue(extras);
        if (input != null) {
            String _param[] = input.split(":");
            if (_param != null && _param.length > 2) {
                // "EVENT:SS-A-B:E-42" splits into three parts and gives the event id "E-42", whose
                // numeric part 42 feeds getId.
                return _param[2];
            }
        }

        return null;
    }

    private String extractMessage() {
        return extras.getString("message");
    }


}
