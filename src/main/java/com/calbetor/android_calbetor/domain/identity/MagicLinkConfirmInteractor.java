/*
 * Contract for confirming a magic link token; success returns the token taken from the server
 * response.
 */
package com.calbetor.android_calbetor.domain.identity;

public interface MagicLinkConfirmInteractor {
    void confirmMagicLink(String token, MagicLinkConfirmCallback callback);

    interface MagicLinkConfirmCallback{
        void onSuccess(String token);

        void onMagicLinkConfirmError(String message);
    }
}
