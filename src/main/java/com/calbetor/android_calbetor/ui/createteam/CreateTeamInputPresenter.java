/*
 * Contract the first-page fragment uses to drive its presenter. The presenter is attached with
 * both the view and the host activity, loads the form's initial data, and keeps the team-level
 * list so the fragment can read it back.
 */
package com.calbetor.android_calbetor.ui.createteam;

import android.app.Activity;

import com.calbetor.android_calbetor.domain.model.TeamLevelOrganization;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

import java.util.List;

public interface CreateTeamInputPresenter extends Presenter<CreateTeamView> {

    void attachView(CreateTeamView view, Activity activity);

    void loadInitialData();

    void setTeamLevels(List<TeamLevelOrganization> teamlevelorg);

    List<TeamLevelOrganization> getTeamLevels();
}
