/*
 * UI contract for the create-opponent screen: onError receives the empty-name message,
 * showEmailError the invalid-email message, and showError failures from adding the opponent.
 */
package com.calbetor.android_calbetor.ui.eventcreation.customopponents;

import com.calbetor.android_calbetor.domain.model.Opponent;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface CreateOpponentView extends BaseView {
    void onSuccess(Opponent opponent);

    void onError(String message);

    void showProgress();

    void showEmailError(String errorMessage);

    void hideProgress();

    void showError(String message);
}
