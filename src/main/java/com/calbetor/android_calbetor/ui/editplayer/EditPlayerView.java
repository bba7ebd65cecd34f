/*
 * Screen contract that EditPlayerPresenterImpl drives: progress indicators, the role list,
 * per-field errors for the name and address inputs, a general error message, and the updated and
 * deleted outcomes.
 */
package com.calbetor.android_calbetor.ui.editplayer;

import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

public interface EditPlayerView extends BaseView {

    void setDeleteEnabled(boolean isEnabled);

    void showProgress();

    void showRoles(final List<TeamRole> roles);

    void showError(String error);

    void onPlayerUpdated(RosterPlayer player);

    void showDeleteProgress();

    void onPlayerDeleted();

    void showFirstNameError(String error);

    void showLastNameError(String error);

    void showStateError(String error);

    void showCityError(String error);

    void showStreetError(String error);

    void showZipError(String error);
}
