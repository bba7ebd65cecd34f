/*
 * UI contract for the opponent picker: a progress indicator toggled around each fetch, then either
 * the opponent list or an error message.
 */
package com.calbetor.android_calbetor.ui.eventcreation.customopponents;

import com.calbetor.android_calbetor.domain.model.Opponent;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

public interface SelectOpponentView extends BaseView {

    void showProgress();

    void showOpponents(List<Opponent> opponents);

    void showError(String error);

    void hideProgress();

}
