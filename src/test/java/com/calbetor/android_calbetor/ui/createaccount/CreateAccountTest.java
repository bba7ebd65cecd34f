/*
 * A brand-new address is taken from the sign-in screen through the create-team welcome screen to
 * the account form. Each step starts the next screen from the Intent the previous one launched.
 * The first test fills the form and checks the pending account and the mailed token in the stub
 * backend. It then resends the link and waits for a different token. The second test checks that
 * empty names and a ten-year-old's birth date stop the form without creating an account.
 */
package com.calbetor.android_calbetor.ui.createaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.onboarding.createnewteam.CreateTeamConfirmActivity;
import com.calbetor.android_calbetor.ui.signin.SignInActivity;
import com.calbetor.android_calbetor.ui.signin.SignInTestBase;
import com.calbetor.stubs.server.State;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * A new address goes from sign-in through the create-team welcome to the account form,
 * which creates the pending account (POST standalone/user) and leaves for "check your e-mail".
 */
public class CreateAccountTest extends SignInTestBase {

    /**
     * The order is fixed: sign-in starts, the flag is set, the address is submitted, then both
     * welcome buttons are tapped. Only then does the account form start.
     */
    private CreateAccountActivity openAccountForm(String email) throws Exception {
        SignInActivity signIn = startAtSignIn();
        setFlags(true, "standalone_teams_flags.enabled.bool");
        submitEmail(signIn, email);
        CreateTeamConfirmActivity confirm = open(CreateTeamConfirmActivity.class, nextStarted(signIn));
        tapProgressButton(confirm, R.id.create_team_confirm_button_a);
        tapProgressButton(confirm, R.id.create_team_confirm_button_b);
        Intent next = nextStarted(confirm);
        assertEquals(CreateAccountActivity.class.getName(), next.getComponent().getClassName());
        return open(CreateAccountActivity.class, next);
    }

    /**
     * The picker dialog appears only after the date field is tapped. Months are zero-based as in
     * DatePickerDialog.updateDate, so the 4 passed by the first test is May.
     */
    private static void pickBirthDate(CreateAccountActivity form, int year, int month, int day) throws Exception {
        tap(form.findViewById(R.id.create_account_date_of_birth));
        DatePickerDialog picker = waitForDialog(DatePickerDialog.class);
        picker.updateDate(year, month, day);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void newAddressCreatesAPendingAccountAndMailsItsLink() throws Exception {
        CreateAccountActivity form = openAccountForm("gus.new@example.com");
        assertEquals("gus.new@example.com",
                ((TextView) form.findViewById(R.id.create_account_email)).getText().toString());
        type(form, R.id.create_account_first_name, "Gus");
        type(form, R.id.create_account_last_name, "New");
        pickBirthDate(form, 1990, 4, 12);
        tapProgressButton(form, R.id.create_account_progress_btn);

        Intent next = nextStarted(form);
        assertEquals(CheckForEmailActivity.class.getName(), next.getComponent().getClassName());
        // The account is read straight from the stub backend and stays pending until its link is
        // used.
        State.User user = backend.userByEmail("gus.new@example.com");
        assertNotNull(user);
        assertTrue(user.pending);
        assertEquals("Gus", user.firstName);
        // A createaccount token must already have been mailed by the time the form has moved on.
        assertNotNull(backend.lastMailedToken("gus.new@example.com", "createaccount"));

        CheckForEmailActivity check = open(CheckForEmailActivity.class, next);
        // The first token is kept so the resend can be recognised by a different token.
        final String firstLink = backend.lastMailedToken("gus.new@example.com", "createaccount");
        tap(check.findViewById(R.id.re_send_confirmation_button));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String again = backend.lastMailedToken("gus.new@example.com", "createaccount");
                // The poll passes only when a token exists and differs from the first one, proving
                // a new mail went out.
                return again != null && !again.equals(firstLink);
            }
        });
    }

    @Test
    public void formRefusesMissingFieldsAndTheUnderaged() throws Exception {
        CreateAccountActivity form = openAccountForm("hal.young@example.com");
        // Submitting the empty form puts the two name errors on their fields.
        tapProgressButton(form, R.id.create_account_progress_btn);
        assertEquals(form.getString(R.string.create_account_empty_name),
                String.valueOf(((MaterialEditText) form.findViewById(R.id.create_account_first_name)).getError()));
        assertEquals(form.getString(R.string.create_account_empty_lastname),
                String.valueOf(((MaterialEditText) form.findViewById(R.id.create_account_last_name)).getError()));

        type(form, R.id.create_account_first_name, "Hal");
        type(form, R.id.create_account_last_name, "Young");
        // January 1 of the year ten years back makes the user about ten, which the form refuses.
        pickBirthDate(form, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 10, 0, 1);
        tapProgressButton(form, R.id.create_account_progress_btn);

        // No started activity means the form stayed open, and the backend has no account for the
        // address.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertNull(backend.userByEmail("hal.young@example.com"));
    }
}
