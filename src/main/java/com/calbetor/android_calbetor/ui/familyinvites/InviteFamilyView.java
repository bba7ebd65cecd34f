/*
 * Declares what the presenter can drive on the invite screen: account delivery, general and
 * per-person errors, person updates, an in-use notice, the sent result, and two separate
 * indicators, loading for the account list and progress for sending.
 */
package com.calbetor.android_calbetor.ui.familyinvites;

import com.calbetor.android_calbetor.domain.model.FaAccount;
import com.calbetor.android_calbetor.domain.model.FaPerson;
import com.calbetor.android_calbetor.domain.model.FaRecipient;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

public interface InviteFamilyView extends BaseView {

    void onAccounts(List<FaAccount> accounts);

    void onError(String errorMessage);

    void updatePerson(FaPerson person, String sipid);

    void showEmailInUse(FaPerson person, String accountId);

    void onSent(List<FaRecipient> recipients);

    void showErrorForPerson(String message, FaPerson person);

    void showLoading();

    void hideLoading();

    void showProgress();

    void hideProgress();
}
