/*
 * Re-sends or adds the invites chosen on the invites-sent screen and reports the outcome.
 * sendInvites splits the selection into a resend list and an add list, then starts RosterRemover
 * and RosterAdder for whichever list is non-empty. onSuccess and onError report the resend side,
 * and onRosterAdded and onRosterAddError report the add side. Each callback marks its side
 * finished, and failed on error, then calls notifyIfDone, which refreshes the view once both sides
 * are finished. The two getters read the lists, so they need sendInvites to have run first.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites.invitessent;

import android.content.Context;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.interactor.OnBoardingPreferences;
import com.calbetor.android_calbetor.domain.team.RosterAdder;
import com.calbetor.android_calbetor.domain.team.RosterRemover;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class TeammatesInvitedPresenterImpl extends BasePresenter implements RosterAdder.RosterAddCallback, RosterRemover.RosterResendCallback, TeammatesInvitedPresenter {
    private final OnBoardingPreferences onBoardingPreferences;
    private final RosterRemover rosterRemover;
    private final RosterAdder rosterAdder;
    private ArrayList<Rosterable> rosterablesToResend;
    private ArrayList<Rosterable> rosterablesToAdd;
    /**
     * Each operation has a finished and a failed flag, and sendInvites resets all four before
     * starting any request.
     */
    private boolean resendFailed;
    private boolean resendFinished;
    private boolean addFailed;
    private boolean addFinished;
    private TeammatesInvitedView view;

    public TeammatesInvitedPresenterImpl(Context context, OnBoardingPreferences onBoardingPreferences, RosterAdder rosterAdder, RosterRemover rosterRemover) {
        super(context);
        this.onBoardingPreferences = onBoardingPreferences;
        this.rosterAdder = rosterAdder;
        this.rosterRemover = rosterRemover;
    }

    @Override
    public void onSuccess() {
        resendFinished = true;
        notifyIfDone();
    }

    @Override
    public void onError(String errorMessage) {
        resendFinished = true;
        resendFailed = true;
        notifyIfDone();
    }

    @Override
    public void onRosterAdded() {
        addFinished = true;
        notifyIfDone();
    }

    @Override
    public void onRosterAddError(String errorMessage) {
        addFinished = true;
        addFailed = true;
        notifyIfDone();
    }

    /**
     * A whole list moves as one unit: one error marks every row in it as failed. For example, a
     * resend of [A] that succeeds and an add of [C] that fails give successful [A] and failed [C].
     */
    @Override
    public List<Rosterable> getSuccessfulInvites() {
        List<Rosterable> successfulInvites = new ArrayList<>();
        if (!resendFailed) {
            successfulInvites.addAll(rosterablesToResend);
        }
        if (!addFailed) {
            successfulInvites.addAll(rosterablesToAdd);
        }
        return successfulInvites;
    }

    @Override
    public List<Rosterable> getFailedInvites() {
        List<Rosterable> failedInvites = new ArrayList<>();
        if (resendFailed) {
            failedInvites.addAll(rosterablesToResend);
        }
        if (addFailed) {
            failedInvites.addAll(rosterablesToAdd);
        }
        return failedInvites;
    }

    @Override
    public void sendInvites(Team team, List<Rosterable> selectedRosterables) {
        // An empty selection with a view attached is rejected with a message. With no view, it
        // falls through and starts nothing.
        if (selectedRosterables.isEmpty() && isViewAttached(view)) {
            view.deselectAllInvites();
            view.showMessage(SipApplication.getAppContext().getString(R.string.error_select_at_least_one_invite));
            return;
        }

        // All rows are shown as selected while the requests run. notifyIfDone clears the selection
        // afterwards.
        if (isViewAttached(view)) {
            view.selectAllInvites();
        }

        rosterablesToAdd = new ArrayList<>();
        rosterablesToResend = new ArrayList<>();
        // On-roster rows go to resending. Rows with neither a roster spot nor a pending invite go to
        // adding. Pending-invite rows are sent nowhere. Example: A on roster, B pending, C neither
        // gives resend [A] and add [C].
        for (Rosterable rosterable : selectedRosterables) {
            if (rosterable.isOnRoster())
                rosterablesToResend.add(rosterable);

            if (!rosterable.hasPendingInvite() && !rosterable.isOnRoster())
                rosterablesToAdd.add(rosterable);
        }
        // An empty list counts as already finished, so notifyIfDone waits only for the requests
        // actually started. If both lists are empty, for example when every selected row has a
        // pending invite, nothing starts and notifyIfDone is never called.
        addFinished = rosterablesToAdd.isEmpty();
        resendFinished = rosterablesToResend.isEmpty();
        addFailed = false;
        resendFailed = false;
        if (!rosterablesToAdd.isEmpty()) {
            rosterAdder.addToRoster(team.getTeamId(), rosterablesToAdd, this);
        }
        if (!rosterablesToResend.isEmpty()) {
            rosterRemover.resendRosterInvites(team.getTeamId(), rosterablesToResend, this);
        }
    }

    private void notifyIfDone() {
        // Acts only after both sides are done, whichever callback arrives last.
        if (addFinished && resendFinished) {
            if (isViewAttached(view)) {
                view.deselectAllInvites();
                view.refreshInvites();
            }
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(TeammatesInvitedView view) {
        this.view = view;
        SipApplication.getInstance().getFeatureFlags().bindViews(context, this, null);
    }

    @Override
    public boolean isNewFlowEnabled() {
        // The new flow is enabled exactly when the onboarding preference is set.
        return onBoardingPreferences.isOnBoarding();
    }
}
