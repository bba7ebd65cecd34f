/*
 * View contract the presenter drives: loading indicator, standings table, and error handling.
 */
package com.calbetor.android_calbetor.ui.standings;

import com.calbetor.android_calbetor.domain.model.ImportResult;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface TeamStandingsView extends BaseView {
    void showStandings(ImportResult result);
    void showError(String errorMessage);
    void showLoading();
    void hideLoading();
}
