/*
 * Loads the invitable family accounts and, as a side effect, records the admin flag: true when the
 * list request succeeds, false when it fails. The latest Subscription is kept so that cancel can
 * unsubscribe it.
 */
package com.calbetor.android_calbetor.domain.family;

import com.calbetor.android_calbetor.data.service2.FaAccountApi;
import com.calbetor.android_calbetor.domain.model.FaAccount;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

import rx.Subscription;

public class FamilyAccountsLoaderImpl extends FamilyUseCase implements FamilyAccountsLoader {

    /**
     * Holds only the most recent load. A second loadAccounts call overwrites it without
     * unsubscribing the first, so cancel then stops only the newer one.
     */
    private Subscription subscription;
    private AdminFlagSetter adminFlagSetter;

    public FamilyAccountsLoaderImpl(FaAccountApi repository, AdminFlagSetter adminFlagSetter) {
        super(repository);
        this.adminFlagSetter = adminFlagSetter;
    }

    @Override
    public void loadAccounts(final AccountsCallback callback) {
        subscription = repository.listInvitableFaAccounts()
                .subscribe(new ResultSubscriber<List<FaAccount>>() {
                    @Override
                    protected void onAnyResult(List<FaAccount> arg) {
                        adminFlagSetter.setAdminFlag(true);
                        // callback may be null; the admin flag is still written in that case.
                        if(callback != null) {
                            callback.onAccounts(arg);
                        }
                    }

                    @Override
                    protected void onAnyError(Throwable e) {
                        // When account list request fails, flag user as non admin
                        adminFlagSetter.setAdminFlag(false);
                        if(callback != null) {
                            callback.onError(e.getLocalizedMessage());
                        }
                    }
                });
    }

    @Override
    public void cancel() {
        if(subscription != null){
            subscription.unsubscribe();
            // Clearing the field makes a repeated cancel a no-op.
            subscription = null;
        }
    }
}
