/*
 * Contract for exchanging an identity token id for a session token and a sip id.
 */
package com.calbetor.android_calbetor.domain.identity;

public interface IdentityTokenInteractor {
    void requestToken(String tokenId, IdentityTokenCallback callback);

    interface IdentityTokenCallback{
        void onSuccess(String token, String sipId);

        void onError(String message);
    }
}
