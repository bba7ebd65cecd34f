/*
 * Callbacks the event-creation presenter drives on its screen: team display, errors, a loading
 * state around saving, and notice once event data is ready or posted.
 */
package com.calbetor.android_calbetor.ui.eventcreation;

import com.calbetor.android_calbetor.domain.model.MetaEvent;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface EventCreationView extends BaseView {
    void showTeamSelectionRequired();

    void showTeam(Team team);

    void showError(String message);

    void updateTeam(Team team);

    void showLoading();

    void hideLoading();

    void onEventDataSet(MetaEvent metaEvent);

    void onEventPosted(MetaEvent metaEvent);
}
