/*
 * Groups the calls the presenter makes on the edit screen. There is a save progress pair and
 * separate resend and delete loaders, delivery of the fetched roles, a general error and three
 * field errors. Each finished action (update, delete, resend) gets its own callback.
 */
package com.calbetor.android_calbetor.ui.editopeninvite;

import com.calbetor.android_calbetor.domain.model.OpenInvite;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

/**
 * Screen driven by EditOpenInvitePresenterImpl. Each field error method receives a localized
 * message for one input.
 */
public interface EditOpenInviteView extends BaseView {

    void showProgress();

    void hideProgress();

    void showDeleteProgress();

    void showResendProgress();

    void showRoles(List<TeamRole> roles);

    void showError(String error);

    void showFirstNameError(String error);

    void showLastNameError(String error);

    void showEmailError(String error);

    void onInviteUpdated(OpenInvite invite);

    void onInviteDeleted();

    void onInviteResent();
}
