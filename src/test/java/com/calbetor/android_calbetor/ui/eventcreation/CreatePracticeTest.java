/*
 * Creates a practice that repeats weekly on Tuesdays and Thursdays and checks the events the
 * backend makes from it. The test sets the type to practice and the start to tomorrow. It then
 * opens the repeat screen, picks a weekly repeat, ticks two days and sets an end date. The repeat
 * screen's result goes back to the form, whose summary must describe the rule. After saving, every
 * event of the team must be a practice on one of the two days, in the team's time zone.
 */
package com.calbetor.android_calbetor.ui.eventcreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.eventcreation.eventoccurrence.SelectEventOccurrenceActivity;
import com.calbetor.android_calbetor.ui.eventcreation.eventoccurrence.SelectEventOccurrenceFragment;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;
import com.calbetor.stubs.server.State;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/**
 * The coach creates a practice that repeats every week on Tuesdays and Thursdays up to
 * an end date; the backend then holds one practice on each of those days.
 */
public class CreatePracticeTest extends EventCreationScreens {

    @Test
    public void coachCreatesWeeklyPractice() throws Exception {
        State.User coach = newUser("Rita");
        final State.Team team = backend.addTeam("Zebras", coach);
        // A second team gives the coach more than one team, so the form opens for the named team.
        backend.addTeam("Yaks", coach);

        final EventCreationActivity form = openCreation(coach, "Zebras");
        tapField(form, R.id.event_creation_eventtype_selecttextview);
        // Entry 1 of the event type dialog is the practice type, which the next line checks.
        chooseInDialog(form, "event_type", 1);
        waitForText(form, "Practice");
        // The first practice starts one day ahead.
        pickStart(form, 1);

        tapField(form, R.id.event_creation_evenrepeat_selecttextview);
        SelectEventOccurrenceActivity repeat = openForResult(form, SelectEventOccurrenceActivity.class);
        waitForNested(repeat, SelectEventOccurrenceFragment.class);
        tapField(repeat, R.id.event_occurrence_selectiontextview);
        MaterialDialog every = lastMaterialDialog();
        // Entry 1 of the frequency list gives the weekly repeat, shown later as Every week.
        every.setSelectedIndex(1);
        tap(every.getActionButton(DialogAction.POSITIVE));
        tap(repeat.findViewById(R.id.event_occurrence_tuesday));
        tap(repeat.findViewById(R.id.event_occurrence_thursday));
        assertTrue(((CheckBox) repeat.findViewById(R.id.event_occurrence_tuesday)).isChecked());
        tapField(repeat, R.id.event_occurrence_end_date);
        DatePickerDialog end = latestDialog(DatePickerDialog.class);
        Calendar last = Calendar.getInstance();
        // Twenty days ahead, from a start one day ahead, spans nearly three weeks and holds at
        // least two Tuesdays and two Thursdays, which the final count of four needs.
        last.add(Calendar.DAY_OF_YEAR, 20);
        end.updateDate(last.get(Calendar.YEAR), last.get(Calendar.MONTH), last.get(Calendar.DAY_OF_MONTH));
        end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the picker's callback so the end date is set before the screen is left.
        ShadowLooper.idleMainLooper();
        // Leaves the repeat screen as the user does; its result is then handed to the form.
        repeat.onBackPressed();
        returnResult(form, repeat);
        String shown = ((SelectionTextView) form.findViewById(R.id.event_creation_evenrepeat_selecttextview)).getValue();
        assertTrue(shown, shown.startsWith("Every week on Tue and Thu until"));

        final int before = backend.state().events.size();
        tapProgressButton(form, R.id.save_button);
        // A repeating practice must add more than one event, so the wait needs the count to pass
        // before plus one.
        waitUntil(() -> form.isFinishing() && backend.state().events.size() > before + 1);
        List<DayOfWeek> days = new ArrayList<>();
        for (State.Event e : backend.state().events.values()) {
            if (!team.id.equals(e.teamId)) continue;
            assertEquals("Practice", e.type);
            // The weekday is worked out in the team's time zone, since the same instant can fall
            // on different days in other zones.
            days.add(Instant.ofEpochMilli(e.start).atZone(ZoneId.of(team.timeZoneId)).getDayOfWeek());
        }
        assertTrue(days.size() >= 4);
        for (DayOfWeek d : days) {
            assertTrue(d + " in " + days, d == DayOfWeek.TUESDAY || d == DayOfWeek.THURSDAY);
        }
    }
}
