/*
 * Contract for the invites-sent screen. It re-sends selected invites for a team, reports the
 * succeeded and failed rows afterwards, and exposes a flow switch.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites.invitessent;

import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

import java.util.List;

public interface TeammatesInvitedPresenter extends Presenter<TeammatesInvitedView> {
    void sendInvites(Team team, List<Rosterable> selectedPlayers);

    List<Rosterable> getSuccessfulInvites();

    List<Rosterable> getFailedInvites();

    boolean isNewFlowEnabled();
}
