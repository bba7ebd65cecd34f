/*
 * Declares what the bulk-invite fragment asks of its presenter: load a team by id, send a
 * selection of roster entries, and then read back the two result lists it passes on to the next
 * screen.
 */
package com.calbetor.android_calbetor.ui.manageroster.bulkinvites;

import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

import java.util.List;

/**
 * bulkInvites presenter interface
 */
public interface BulkInvitesPresenter extends Presenter<BulkInvitesView> {
    void loadTeam(String teamId);
    void sendInvites(List<Rosterable> rosterables);

    /**
     * Both lists come from the last sendInvites. In the implementation they divide the sent
     * entries by whether their side's request reported an error.
     */
    List<Rosterable> getPendingInvites();
    List<Rosterable> getSentInvites();
}
