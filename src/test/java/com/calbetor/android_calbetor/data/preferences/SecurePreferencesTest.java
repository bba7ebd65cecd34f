/*
 * Signs in, then reads the session token, email and password back through a new SecurePreferences.
 * It also checks that the raw credentials.xml preferences hold neither the email nor the password
 * as plain text. Credentials are looked up by session token, and a token that was never stored
 * gives an empty string.
 */
package com.calbetor.android_calbetor.data.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.calbetor.android_calbetor.domain.interactor.AuthTokenStoreImpl;
import com.calbetor.android_calbetor.domain.interactor.Sessions;
import com.calbetor.android_calbetor.testing.AppTestBase;
import com.calbetor.stubs.server.State;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The sign-in's session and the credentials the re-login needs are kept on the device, the
 * credentials encrypted, and a new store (as after a restart) reads them back.
 */
public class SecurePreferencesTest extends AppTestBase {

    @Test
    public void sessionAndEncryptedCredentialsAreReadBackByANewStore() throws Exception {
        State.User user = newUser("Sid");
        Sessions.signIn(user.email, PASSWORD);
        String token = new AuthTokenStoreImpl().getValue();

        Context context = RuntimeEnvironment.getApplication();
        // Built anew, as after a restart, so the values read below must come from what the sign-in
        // stored.
        SecurePreferences afterRestart = new SecurePreferences();
        assertEquals(token, afterRestart.getString(context, "authToken"));
        assertEquals(user.email, afterRestart.getSessionValue(context, token, "email"));
        assertEquals(PASSWORD, afterRestart.getSessionValue(context, token, "password"));
        assertEquals("", afterRestart.getSessionValue(context, "another session", "password"));

        // Dumps every stored entry as text. Neither the password nor the email may appear in it.
        String stored = context.getSharedPreferences("credentials.xml", Context.MODE_PRIVATE).getAll().toString();
        assertFalse(stored, stored.contains(PASSWORD) || stored.contains(user.email));
    }
}
