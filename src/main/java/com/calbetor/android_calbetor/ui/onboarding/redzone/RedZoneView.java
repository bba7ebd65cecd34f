/*
 * Screen operations RedZonePresenterImpl drives: choosing the text mode, the filtered team list,
 * create button visibility, and the two create-team routes.
 */
package com.calbetor.android_calbetor.ui.onboarding.redzone;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

public interface RedZoneView extends BaseView {
    void showTeams(List<Team> teams);
    void showSignedOut();
    void setCreateButtonVisibility(int visibility);
    void showSignedIn();
    void openCreateTeamConfirm();
    void openCreateTeam();
}
