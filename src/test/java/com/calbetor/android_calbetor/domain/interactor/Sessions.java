/*
 * Runs LoginUseCaseImpl with the app component's user API and new credential and session stores.
 * It then advances the main looper until the callback reports, and fails the test on an error or
 * after 30 seconds without an answer.
 */
package com.calbetor.android_calbetor.domain.interactor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calbetor.android_calbetor.SipApplication;

/** Signs a user in the way the password sign-in does: LoginUseCase against the backend stand-in. */
public final class Sessions {

    private Sessions() {
    }

    public static void signIn(String email, String password) throws Exception {
        // Stays null while the login is pending, then holds "ok" or "error: " followed by the
        // message; the array lets the anonymous callback write to it.
        final String[] outcome = new String[1];
        new LoginUseCaseImpl(SipApplication.getInstance().getAppComponent().userApi(),
                new CredentialStoreImpl(), new SessionStoreImpl())
                .login(email, password, new LoginUseCase.LoginCallback() {
                    @Override
                    public void onSuccess() {
                        outcome[0] = "ok";
                    }

                    @Override
                    public void onError(String message) {
                        outcome[0] = "error: " + message;
                    }
                });
        long end = System.currentTimeMillis() + 30000;
        // Each pass runs whatever is queued on the main looper and then sleeps 10 ms so background
        // threads can progress; the callback's result is seen only by this polling.
        while (outcome[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A timeout leaves the outcome null, so it also fails, with the message ending in "null".
        if (!"ok".equals(outcome[0])) {
            fail("sign-in of " + email + ": " + outcome[0]);
        }
    }
}
