/*
 * Posts the recipient list through the inherited FaAccountApi in one request and turns its Rx
 * outcome into InvitationCallback calls.
 */
package com.calbetor.android_calbetor.domain.family;

import com.calbetor.android_calbetor.data.service2.FaAccountApi;
import com.calbetor.android_calbetor.domain.model.FaRecipient;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

public class InvitationSenderImpl extends FamilyUseCase implements InvitationSender {

    public InvitationSenderImpl(FaAccountApi repository) {
        super(repository);
    }

    @Override
    public void sendInvitations(final List<FaRecipient> recipients, final InvitationCallback callback) {
        repository.sendInvites(recipients)
                .subscribe(new ResultSubscriber<Object>() {
            @Override
            protected void onAnyResult(Object arg) {
                // Success returns the caller's own list object, not anything parsed from the
                // response, which is ignored.
                callback.onSent(recipients);
            }

            @Override
            protected void onAnyError(Throwable e) {
                // A failure gives no per-recipient detail, only the Throwable's localized message.
                callback.onInvitationError(e.getLocalizedMessage());
            }
        });
    }


}
