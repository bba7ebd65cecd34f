/*
 * Holds the shared state and wiring for team album presenters: the team guid and Team, the
 * attached view, and its EventBus subscription. attachView registers with the default EventBus and
 * detachView unregisters, so feed events reach onDataChanged only while a view is attached, and
 * subclasses override onDataChanged to reload. loadAlbums asks the TeamInteractor for the team,
 * which comes back through onTeam or onTeamError. onSaveInstanceState writes the two values that
 * attachViewWithState reads back.
 */
package com.calbetor.android_calbetor.ui.main.teamalbums;

import android.content.Context;
import android.os.Bundle;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import de.greenrobot.event.EventBus;

public class BaseTeamAlbumPresenter<T extends TeamAlbumView> extends BasePresenter implements TeamInteractor.TeamCallback, TeamAlbumPresenter<T> {

    private T view;
    private final TeamInteractor albumUseCase;
    private final AppEventSender permissionChecker;

    /**
     * Only set from a bundle in attachViewWithState; until then loadAlbums and hasAddPermission
     * pass null along.
     */
    private String teamGuid;
    private Team team;

    @Override
    public void onTeam(Team team) {
        this.team = team;
    }

    @Override
    public void onTeamError(String error) {
        if (isViewAttached(view)) {
            view.showError(getString(R.string.default_error));
        }
    }

    /**
     * EventBus calls this on the main thread for each posted FeedItemHolder, but only while this
     * presenter is registered.
     */
    public void onEventMainThread(EventMessages.FeedItemHolder feedItemHolder) {
        if (isViewAttached(view)) {
            onDataChanged();
        }
    }

    protected void onDataChanged() {
        // subclasses override to reload their data
    }

    public BaseTeamAlbumPresenter(Context context, TeamInteractor albumUseCase, AppEventSender permissionChecker) {
        super(context);
        this.albumUseCase = albumUseCase;
        this.permissionChecker = permissionChecker;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The keys must match those read in attachViewWithState, and Team must be Parcelable for
        // putParcelable.
        if (outState != null) {
            outState.putString("teamGuid", teamGuid);
            outState.putParcelable("team", team);
        }
    }

    @Override
    public void detachView() {
        view = null;
        // The isRegistered checks let attach and detach run more than once, since EventBus rejects
        // a second register of the same subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void attachView(T view) {
        this.view = view;

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void attachViewWithState(T view, Bundle savedInstanceState) {
        attachView(view);

        // savedInstanceState must be non-null here. A missing key keeps the current value, so a
        // bundle with only teamGuid keeps any team already loaded.
        if (savedInstanceState.containsKey("teamGuid")) {
            this.teamGuid = savedInstanceState.getString("teamGuid");
        }

        if (savedInstanceState.containsKey("team")) {
            this.team = savedInstanceState.getParcelable("team");
        }
    }


    @Override
    public void loadAlbums() {
        albumUseCase.loadTeam(this, teamGuid);
    }

    @Override
    public String getTeamGuid() {
        return teamGuid;
    }

    @Override
    public boolean hasAddPermission() {
        // Passes the team guid and the fixed value 64 to the sender; the list fragment uses the
        // answer to decide whether to show its add button.
        return permissionChecker.canSend(teamGuid, 64);
    }

    @Override
    public Team getTeam() {
        return team;
    }
}
