/*
 * Presenter contract for creating an opponent for a team from the entered team name and contact
 * details.
 */
package com.calbetor.android_calbetor.ui.eventcreation.customopponents;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface CreateOpponentPresenter extends Presenter<CreateOpponentView> {
    void createOpponent(String teamGuid, String teamName, String contactName, String contactEmail, String contactPhone);
}
