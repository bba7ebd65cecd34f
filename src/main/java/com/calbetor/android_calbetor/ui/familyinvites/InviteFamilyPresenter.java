/*
 * Declares what the invite screen asks of its presenter: loading family accounts, sending a batch
 * of invitations, and checking one person's address before they are updated.
 */
package com.calbetor.android_calbetor.ui.familyinvites;

import com.calbetor.android_calbetor.domain.model.FaPerson;
import com.calbetor.android_calbetor.domain.model.FaRecipient;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

import java.util.List;

public interface InviteFamilyPresenter extends Presenter<InviteFamilyView> {

    void loadAccounts();

    void sendInvites(List<FaRecipient> recipients);

    void sendInvite(FaPerson person, String sipId);
}
