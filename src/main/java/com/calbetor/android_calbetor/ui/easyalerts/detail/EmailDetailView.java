/*
 * Contract for the email detail screen: loading state, error text and delivery of the team used to
 * turn recipient ids into names.
 */
package com.calbetor.android_calbetor.ui.easyalerts.detail;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface EmailDetailView extends BaseView {

    void showLoading();

    void showError(String error);

    void showTeam(Team team);

    void hideLoading();
}
