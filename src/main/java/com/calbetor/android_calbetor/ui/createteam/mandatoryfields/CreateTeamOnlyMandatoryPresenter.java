/*
 * Extends the shared input presenter contract with an attach that takes two views and a call that
 * takes all six required form values at once.
 */
package com.calbetor.android_calbetor.ui.createteam.mandatoryfields;

import com.calbetor.android_calbetor.ui.createteam.CreateTeamInputPresenter;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamView;
import com.calbetor.android_calbetor.ui.createteam.optionalfields.OptionalFieldsView;

public interface CreateTeamOnlyMandatoryPresenter extends CreateTeamInputPresenter {

    void attachView(CreateTeamView view, OptionalFieldsView optionalView);

    void setFormFields(String teamName, String sport, String timeZone, String city, String state, String zipCode);

}
