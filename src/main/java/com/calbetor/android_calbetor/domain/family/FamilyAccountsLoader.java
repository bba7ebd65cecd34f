/*
 * Loads the invitable family accounts asynchronously and reports them, or an error, through
 * AccountsCallback; cancel stops a pending load.
 */
package com.calbetor.android_calbetor.domain.family;

import com.calbetor.android_calbetor.domain.model.FaAccount;

import java.util.List;

public interface FamilyAccountsLoader {

    void loadAccounts(AccountsCallback callback);

    void cancel();

    public interface AccountsCallback {
        void onAccounts(List<FaAccount> accounts);

        void onError(String error);
    }
}
