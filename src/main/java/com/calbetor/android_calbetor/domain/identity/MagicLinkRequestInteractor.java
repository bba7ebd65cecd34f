/*
 * Contract for requesting a magic link; the implementation treats the string argument as an email.
 */
package com.calbetor.android_calbetor.domain.identity;

public interface MagicLinkRequestInteractor {
    void requestMagicLink(String token, MagicLinkRequestCallback callback);

    interface MagicLinkRequestCallback{
        void onMagicLinkRequested();

        void onMagicLinkRequestError(String message);
    }
}
