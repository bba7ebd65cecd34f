/*
 * Actions the add-leagues screen asks of its presenter: load the list, skip, submit leagues for an
 * email, and stop polling.
 */
package com.calbetor.android_calbetor.ui.settings.addleagues;

import com.calbetor.android_calbetor.domain.model.League;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

import java.util.List;

public interface AddLeaguesPresenter extends Presenter<AddLeaguesView> {
    void loadLeagues();

    void skipLeagues();

    void submitLeagues(String email, List<League> leaguesToSubmit);

    void cancelRetries();
}
