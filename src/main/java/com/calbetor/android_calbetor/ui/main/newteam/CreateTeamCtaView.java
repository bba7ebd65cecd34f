/*
 * Screen operations the create-team presenter drives: a loading dialog and the two possible
 * destinations.
 */
package com.calbetor.android_calbetor.ui.main.newteam;

import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface CreateTeamCtaView extends BaseView {
    void showLoading();

    void hideLoading();

    void openCreateTeam();

    void openRedZone();
}
