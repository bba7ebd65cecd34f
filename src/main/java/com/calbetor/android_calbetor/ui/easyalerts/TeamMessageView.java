package com.calbetor.android_calbetor.ui.easyalerts;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

/**
 * Called by the presenter with the outcome of loadTeam.
 */
public interface TeamMessageView extends BaseView {

    /**
     * Show team
     *
     * @param team
     */
    void showTeam(Team team);



    /**
     * Show error
     *
     * @param error error
     */
    void showError(String error);
}
