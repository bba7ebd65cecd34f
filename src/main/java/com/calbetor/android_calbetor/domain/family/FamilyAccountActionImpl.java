/*
 * Resends one family-account invite through the FaAccountApi inherited from FamilyUseCase and maps
 * the Rx outcome onto ActionCallback.
 */
package com.calbetor.android_calbetor.domain.family;

import com.calbetor.android_calbetor.data.service2.FaAccountApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class FamilyAccountActionImpl extends FamilyUseCase implements FamilyAccountAction {


    public FamilyAccountActionImpl(FaAccountApi repository) {
        super(repository);
    }

    /**
     * Both callbacks echo inviteId back, so a caller running several resends can tell which one
     * finished.
     */
    @Override
    public void resendInvite(final String inviteId, final String email, final ActionCallback callback) {
        repository.resendInvite(inviteId, email).subscribe(new ResultSubscriber<Object>() {
            @Override
            protected void onAnyResult(Object arg) {
                // Any result counts as success; its content is ignored and the original email is
                // echoed back.
                callback.onSuccess(inviteId, email);
            }

            @Override
            protected void onAnyError(Throwable e) {
                // The error text can be null when the Throwable has no message.
                callback.onError(inviteId, e.getLocalizedMessage());
            }

        });
    }


}
