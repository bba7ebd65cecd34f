/*
 * Drives the event creation form to check its save checks on a coach with two teams: the form is
 * opened for one team and the "Other" event type is chosen. Saving with no start shows the
 * start-date snackbar, and saving again with a start but no name shows the title snackbar. The
 * form must stay open and the backend's event count must not change.
 */
package com.calbetor.android_calbetor.ui.eventcreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.calbetor.android_calbetor.R;
import com.calbetor.stubs.server.State;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/**
 * The rules the event form checks before it sends anything: an event of type "Other" needs a
 * name, and any event needs a start.
 */
public class EventFormRulesTest extends EventCreationScreens {

    @Test
    public void otherEventWithoutNameOrStartIsRefused() throws Exception {
        State.User coach = newUser("Nell");
        backend.addTeam("Vipers", coach);
        backend.addTeam("Adders", coach);
        // Counted before the form opens, so the last assertion proves neither refused save added
        // an event.
        final int before = backend.state().events.size();

        final EventCreationActivity form = openCreation(coach, "Vipers");
        tapField(form, R.id.event_creation_eventtype_selecttextview);
        // The third choice of the "event_type" dialog; the next line waits until the form shows
        // "Other".
        chooseInDialog(form, "event_type", 2);
        waitForText(form, "Other");

        // No start and no name are set yet, so the start-date message is expected first: the start
        // is checked before the title.
        tapProgressButton(form, R.id.save_button);
        waitUntil(() -> form.getString(R.string.error_event_set_start_date).equals(snackbarText(form)));

        pickStart(form, 2);
        // the user lets the first message run out before saving again
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Waiting for the snackbar to be gone makes sure the text read after the next save comes
        // from that save's own snackbar.
        waitUntil(() -> snackbarText(form) == null);
        tapProgressButton(form, R.id.save_button);
        waitUntil(() -> form.getString(R.string.error_enter_a_title).equals(snackbarText(form)));
        // A refused save leaves the form open rather than finishing it.
        assertFalse(form.isFinishing());
        assertEquals(before, backend.state().events.size());
    }
}
