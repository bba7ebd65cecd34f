/*
 * Loads a team, then sends invites for a chosen part of its roster. Entries are split into
 * registered ones, whose invites are resent, and unregistered ones, which are added to the roster.
 * The two requests run independently, and each callback marks its side as loaded and, on error, as
 * failed. publishIfComplete fires once both sides are loaded, notifying the view and posting a
 * RosterSection event on the default EventBus. The team must come from onTeam, or from onCreate on
 * restore, before sendInvites reads its id.
 */
package com.calbetor.android_calbetor.ui.manageroster.bulkinvites;

import android.content.Context;
import android.os.Bundle;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.team.RosterAdder;
import com.calbetor.android_calbetor.domain.team.RosterRemover;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * bulkInvites presenter
 */
public class BulkInvitesPresenterImpl extends BasePresenter
    implements TeamInteractor.TeamCallback, RosterAdder.RosterAddCallback, RosterRemover.RosterResendCallback, BulkInvitesPresenter {

    private final TeamInteractor teamUseCase;
    private final RosterAdder unregisteredUseCase;
    private final RosterRemover registeredUseCase;

    /**
     * Set by attachView and nulled by detachView; every call on it is guarded by isViewAttached.
     */
    private BulkInvitesView view;

    private Team team;
    /**
     * Per side, "loaded" means the request answered or there was nothing to send, and "failed"
     * means its error callback ran; all four are reset on each sendInvites.
     */
    private boolean unregisteredLoaded;
    private boolean registeredLoaded;
    private boolean unregisteredFailed;
    private boolean registeredFailed;

    /**
     * Rebuilt by each sendInvites and null before the first one, so the two getters must not be
     * called before a send.
     */
    private ArrayList<Rosterable> unregisteredInvites;
    private ArrayList<Rosterable> registeredInvites;

    public BulkInvitesPresenterImpl(Context context, TeamInteractor teamUseCase,
        RosterAdder unregisteredUseCase, RosterRemover registeredUseCase) {
        super(context);
        this.teamUseCase = teamUseCase;
        this.unregisteredUseCase = unregisteredUseCase;
        this.registeredUseCase = registeredUseCase;
    }

    @Override
    public void loadTeam(String teamGuid) {
        // load team
        teamUseCase.setFavoriteTeam(this, teamGuid);
        // The answer arrives later through onTeam or onTeamError, which hide this progress bar
        // again.
        if (isViewAttached(view)) {
            view.showProgressBar();
        }
    }

    /**
     * Collects the sides whose request did not fail. For example, if the resend of 2 registered
     * entries succeeds and the add of 3 unregistered entries fails, this returns the 2 and
     * getSentInvites returns the 3.
     */
    @Override
    public List<Rosterable> getPendingInvites() {
        List<Rosterable> invites = new ArrayList<>();
        if (!registeredFailed) {
            invites.addAll(registeredInvites);
        }
        if (!unregisteredFailed) {
            invites.addAll(unregisteredInvites);
        }
        return invites;
    }

    /**
     * The complement of getPendingInvites: only the sides whose error callback ran.
     */
    @Override
    public List<Rosterable> getSentInvites() {
        List<Rosterable> invites = new ArrayList<>();
        if (registeredFailed) {
            invites.addAll(registeredInvites);
        }
        if (unregisteredFailed) {
            invites.addAll(unregisteredInvites);
        }
        return invites;
    }

    @Override
    public void sendInvites(List<Rosterable> rosterables) {
        if (isViewAttached(view)) {
            view.showSendProgress();
        }

        unregisteredInvites = new ArrayList<>();
        registeredInvites = new ArrayList<>();

        // split up unregistered and registered
        for (Rosterable rosterable : rosterables) {
            // Registered entries are resent regardless of the exclusion flag, while excluded
            // unregistered entries are dropped. For example, with one registered, two unregistered
            // and one excluded unregistered entry, the lists get 1 and 2 entries, and the excluded
            // one appears in no result list.
            if (rosterable.isRegistered()) {
                registeredInvites.add(rosterable);
            } else if (!rosterable.isExcludedFromInvites()) {
                unregisteredInvites.add(rosterable);
            }
        }

        // An empty side counts as finished at once. If both sides are empty, no request is made
        // and completion is published here.
        unregisteredLoaded = unregisteredInvites.isEmpty();
        registeredLoaded = registeredInvites.isEmpty();
        // Reset so errors from an earlier send do not leak into this one's results.
        unregisteredFailed = false;
        registeredFailed = false;
        publishIfComplete();

        // send invites if we have some
        if (!unregisteredInvites.isEmpty()) {
            // This presenter is the callback for both requests; team must already be set, since
            // its id is read here.
            unregisteredUseCase.addToRoster(team.getTeamId(), unregisteredInvites, this);
        }
        if (!registeredInvites.isEmpty()) {
            registeredUseCase.resendRosterInvites(team.getTeamId(), registeredInvites, this);
        }
    }

    /**
     * Publishes when the second side reports, or at once when both lists were empty. If each
     * request answers exactly once, that means once per sendInvites.
     */
    private void publishIfComplete() {
        if (registeredLoaded && unregisteredLoaded) {
            // The view reads the split lists through getPendingInvites/getSentInvites; the merge
            // below goes into a copy, so they stay split.
            if (isViewAttached(view)) {
                view.onInvitesSent(team);
            }

            // The event carries every sent entry, unregistered first and then registered, whether
            // or not its request failed.
            List<Rosterable> rosterables = new ArrayList<>(unregisteredInvites);
            rosterables.addAll(registeredInvites);

            EventBus.getDefault()
                .post(new EventMessages.RosterSection(team.getTeamId(), rosterables));
        }
    }

    /* BasePresenter */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the team that onSaveInstanceState stored under "team"; the bundle must be
        // non-null, which the fragment ensures before calling.
        team = savedInstanceState.getParcelable("team");
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("team", team);
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(BulkInvitesView view) {
        this.view = view;
        SipApplication.getInstance().getFeatureFlags().bindViews(this.context, this, null);
    }

    @Override
    public void onTeam(Team team) {
        // Stored so sendInvites can read the team id later; the view receives the team's full
        // roster.
        this.team = team;
        List<Rosterable> rosterables = this.team.getAllRosterables();
        if (isViewAttached(view)) {
            view.hideProgressBar();
            view.showInvites(rosterables, this.team);
        }
    }

    @Override
    public void onTeamError(String message) {
        if (isViewAttached(view)) {
            view.hideProgressBar();
            // The message passed in is not shown; the view gets the default error string instead.
            view.showError(getString(R.string.default_error));
        }
    }

    @Override
    public void onRosterAddError(String error) {
        // The add-to-roster callbacks mark the unregistered side. onError and onSuccess below mark
        // the registered, resend side.
        unregisteredLoaded = true;
        unregisteredFailed = true;
        publishIfComplete();
    }

    @Override
    public void onRosterAdded() {
        unregisteredLoaded = true;
        publishIfComplete();
    }

    @Override
    public void onError(String error) {
        registeredLoaded = true;
        registeredFailed = true;
        publishIfComplete();
    }

    @Override
    public void onSuccess() {
        registeredLoaded = true;
        publishIfComplete();
    }
}
