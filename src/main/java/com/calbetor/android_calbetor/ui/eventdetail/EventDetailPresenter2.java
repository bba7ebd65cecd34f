/*
 * Presenter for the event detail screen: it forwards load, cancel and delete requests to the
 * fetcher, settings updater and deleter, passing itself as the callback, and turns their results
 * into view calls. Permission checks go through AppEventSender.canSend with a team id and numeric
 * codes, and the delete switch is read from the application's feature flags. The only shared state
 * is the attached view, set by attachView and cleared by detachView; every callback and the team
 * lookup check isViewAttached before calling the view, so a result that arrives after detach is
 * dropped.
 */
package com.calbetor.android_calbetor.ui.eventdetail;

import android.content.Context;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.event.EventDataFetcher;
import com.calbetor.android_calbetor.domain.event.EventDeleter;
import com.calbetor.android_calbetor.domain.event.EventSettingsUpdater;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.team.GetAllTeams;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.List;

public class EventDetailPresenter2 extends BasePresenter implements EventSettingsUpdater
        .SettingsCallback, EventDeleter.DeleteEventCallback, EventDataFetcher.FetchEventCallback
        , EventDetailPresenter {

    private final EventDataFetcher eventDataFetcher;
    private final EventDeleter eventDeleter;
    private final EventSettingsUpdater eventSettingsUpdater;
    private final AppEventSender permissions;
    private final GetAllTeams teamRepository;

    private EventDetailView view;

    public EventDetailPresenter2(Context context, EventDataFetcher eventDataFetcher,
                                 EventSettingsUpdater eventSettingsUpdater, AppEventSender
                                         permissions, GetAllTeams teamRepository, EventDeleter
                                         eventDeleter) {
        super(context);
        this.eventDataFetcher = eventDataFetcher;
        this.eventDeleter = eventDeleter;
        this.eventSettingsUpdater = eventSettingsUpdater;
        this.permissions = permissions;
        this.teamRepository = teamRepository;
    }

    @Override
    public void onEventDeleted() {
        if (isViewAttached(view)) {
            view.closeScreen();
        }
    }


    @Override
    public void onEventDeletionFailed(String message) {
        if (isViewAttached(view)) {
            view.showDeleteError(message);
        }
    }


    @Override
    public void cancelEvent(Event event, String reason, boolean canceled) {
        // Only the event's sip id and team id go to the updater; success closes the screen through
        // onSettingsUpdated and failure reaches onSettingsUpdateFailed.
        eventSettingsUpdater.cancelEvent(event.getSipId(), event.getTeamId(), reason,
                canceled, this);
    }


    @Override
    public boolean isEventOwner(String teamId) {
        // True if the user holds any one of these four codes for the team; the checks stop at the
        // first match.
        return permissions.canSend(teamId, 8)
                || permissions.canSend(teamId, 2048)
                || permissions.canSend(teamId, 8192)
                || permissions.canSend(teamId, 16384);
    }


    @Override
    public boolean canEditEvent(String teamId, String eventType) {
        // Holding either of these codes allows editing whatever the event type is, so the switch
        // below is never reached.
        if (permissions.canSend(teamId, 8)
                || permissions.canSend(teamId, 512)) {
            return true;
        }
        // Cases fall through, so the accepted codes add up: "Game" and "Practice" each accept
        // 8192, 2048 or 16384, while "Other" accepts only 16384. Any other type returns false, and
        // a null eventType throws NullPointerException here once neither general code matched.
        switch (eventType) {
            case "Game":
                if (permissions.canSend(teamId, 8192)) {
                    return true;
                }
                // falls through
            case "Practice":
                if (permissions.canSend(teamId, 8192)
                        || permissions.canSend(teamId, 2048)) {
                    return true;
                }
                // falls through
            case "Other":
                if (permissions.canSend(teamId, 16384)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }



    @Override
    public boolean canManageEvent(String teamId) {
        return permissions.canSend(teamId, 512);
    }


    @Override
    public void deleteEvent(Event event, String reason, boolean removeFromApp) {
        // The reason is sent only when removeFromApp is true; otherwise an empty string goes in
        // its place.
        eventDeleter.deleteEvent(event, removeFromApp ? reason : "", this);
    }


    @Override
    public boolean canDeleteEvent() {
        // Deletion is offered only when the flag "events.deleteEnabled.bool" is set in the
        // application-wide feature flags.
        return SipApplication.getInstance().getFeatureFlags().getBoolean(
                "events.deleteEnabled.bool");
    }

    @Override
    public void selectTeam(Team team) {
        // Membership is worked out by loading every team and scanning it for a matching team id;
        // the result is known only in the callback.
        teamRepository.execute(new GetAllTeams.GetAllTeamsCallback() {
            @Override
            public void onTeamsLoaded(List<Team> teams) {
                boolean inTeam = false;
                for (Team t : teams) {
                    // Teams are matched by team id, not by object identity, and the scan stops at
                    // the first match.
                    if (t.getTeamId().equals(team.getTeamId())) {
                        inTeam = true;
                        break;
                    }
                }
                if (isViewAttached(view)) {
                    view.setUserInTeam(inTeam);
                }
            }

            @Override
            public void onError(String message) {
                if (isViewAttached(view)) {
                    // The loader's message is dropped and a generic default error string is shown
                    // through the delete error slot.
                    view.showDeleteError(getString(R.string.default_error));
                }
            }
        });
    }




    @Override
    public void loadEvent(String teamId, String eventId) {
        eventDataFetcher.fetchEventData(teamId, eventId, this);
    }


    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(EventDetailView view) {
        this.view = view;
    }

    @Override
    public void onEventDataFetched(Event event) {
        if (isViewAttached(view)) {
            view.showEvent(event);
        }
    }

    @Override
    public void onEventFetchFailed(String errorMessage) {
        if (isViewAttached(view)) {
            view.showError(errorMessage);
        }
    }

    @Override
    public void onSettingsUpdated(String message) {
        // The success message is ignored; a settings update simply closes the screen, the same as
        // a delete.
        if (isViewAttached(view)) {
            view.closeScreen();
        }
    }

    @Override
    public void onSettingsUpdateFailed(String errorMessage) {
        if (isViewAttached(view)) {
            view.showDeleteError(errorMessage);
        }
    }
}
