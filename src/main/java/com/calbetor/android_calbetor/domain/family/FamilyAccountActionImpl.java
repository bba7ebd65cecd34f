package com.calbetor.android_calbetor.domain.family;

import com.calbetor.android_calbetor.data.service2.FaAccountApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class FamilyAccountActionImpl extends FamilyUseCase implements FamilyAccountAction {


    public FamilyAccountActionImpl(FaAccountApi repository) {
        super(repository);
    }

    /**
     * Both callbacks echo code back, so a caller running several links can tell which one
     * finished.
     */
    @Override
    public void perform(final String code, final String familyCode, final ActionCallback callback) {
        repository.resendInvite(code, familyCode).subscribe(new ResultSubscriber<Object>() {
            @Override
            protected void onAnyResult(Object arg) {
                callback.onSuccess(code, familyCode);
            }

            @Override
            protected void onAnyError(Throwable e) {
                callback.onError(code, e.getLocalizedMessage());
            }

        });
    }


}
