/*
 * Lists the calls the presenter makes on its screen: list-load progress, showing the roster
 * together with its team, send progress, completion of sending, and errors.
 */
package com.calbetor.android_calbetor.ui.manageroster.bulkinvites;

import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

/**
 * bulkInvites view
 */
public interface BulkInvitesView extends BaseView {
    void showProgressBar();
    void hideProgressBar();

    void showInvites(List<Rosterable> rosterables, Team team);
    void showSendProgress();
    /**
     * Called once both sides of a send have reported, or straight away when nothing needed
     * sending.
     */
    void onInvitesSent(Team team);
    void showError(String error);
}
