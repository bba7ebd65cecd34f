/*
 * A pending account is made straight in the stub backend, and its create link is opened as a deep
 * link. The tests then type a password on CreatePasswordActivity and read the backend's own user
 * object to see the effect. A long enough password clears pending, stores the password, opens a
 * session and moves on to the short create-team form. A three-character one leaves everything
 * unchanged.
 */
package com.calbetor.android_calbetor.ui.createpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.createteam.mandatoryfields.CreateTeamOnlyMandatoryFieldsActivity;
import com.calbetor.android_calbetor.ui.signin.SignInTestBase;
import com.calbetor.stubs.server.State;

import org.junit.Test;

/**
 * The account link calbetor://createaccount/{token} sets the new account's password
 * (POST token/{token}), signs the user in and goes on to create the team.
 */
public class CreatePasswordTest extends SignInTestBase {

    /** An account made from the sign-up form, whose password is not set yet. */
    private static State.User pendingAccount(String firstName) {
        // newUser gives a complete user. Clearing the password and setting pending makes it look
        // like an account made from the sign-up form.
        State.User user = newUser(firstName);
        user.password = null;
        user.pending = true;
        // The token key is "create-" plus the user id, mapped to the e-mail; the deep links below
        // carry the same key.
        backend.state().tokens.put("create-" + user.id, user.email);
        return user;
    }

    @Test
    public void passwordFromTheLinkActivatesTheAccount() throws Exception {
        State.User user = pendingAccount("Ida");
        // openDeepLink resolves the link to the Intent the app would start, whose target is
        // checked before it is opened.
        Intent opened = openDeepLink("calbetor://createaccount/create-" + user.id);
        assertEquals(CreatePasswordActivity.class.getName(), opened.getComponent().getClassName());

        CreatePasswordActivity create = open(CreatePasswordActivity.class, opened);
        type(create, R.id.create_password_password, "first-secret");
        tap(create.findViewById(R.id.create_password_create_btn));

        assertEquals(CreateTeamOnlyMandatoryFieldsActivity.class.getName(),
                nextStarted(create).getComponent().getClassName());
        // The user object is the backend's own, so the POST's effects show on it directly.
        assertFalse(user.pending);
        assertEquals("first-secret", user.password);
        // A session holding the user's id shows the user was signed in.
        assertTrue(backend.state().sessions.containsValue(user.id));
    }

    @Test
    public void shortPasswordIsRefused() throws Exception {
        State.User user = pendingAccount("Jo");
        CreatePasswordActivity create = open(CreatePasswordActivity.class,
                openDeepLink("calbetor://createaccount/create-" + user.id));
        // Three characters is below the minimum length, so the error shows on the layout, nothing
        // starts and the account stays pending.
        type(create, R.id.create_password_password, "abc");
        tap(create.findViewById(R.id.create_password_create_btn));

        TextInputLayout layout = (TextInputLayout) create.findViewById(R.id.create_password_password_layout);
        assertEquals(create.getString(R.string.create_account_min_lenght_password), String.valueOf(layout.getError()));
        assertNull(shadowOf(create).getNextStartedActivity());
        assertTrue(user.pending);
    }
}
