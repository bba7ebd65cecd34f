/*
 * Steps shared by the event creation tests, built on the schedule helpers. One method opens the
 * form from the schedule tab's add button and waits for its fragment. Others tap form rows, then
 * handle the date picker, the time picker the form opens after it, and list dialogs shown by the
 * form's dialog fragments. Each step idles the main looper or waits, so the dialog it needs exists
 * before it is used. The dialog finders search Robolectric's record of shown dialogs, newest
 * first.
 */
package com.calbetor.android_calbetor.ui.eventcreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.schedule.EventScreens;
import com.calbetor.android_calbetor.ui.main.favoriteteams.FavoriteTeamFragment;
import com.calbetor.android_calbetor.ui.schedule.teamschedule.TeamScheduleFragment;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;
import com.calbetor.stubs.server.State;

import java.util.Calendar;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Steps of the event creation screens: the schedule's add button, the pickers the form opens and
 * the screens it starts for a result.
 */
public abstract class EventCreationScreens extends EventScreens {

    /**
     * From the team's page, its schedule tab's add button opens the form for that team, as a coach
     * adds an event to a team.
     */
    protected static EventCreationActivity openCreation(State.User coach, String teamName) throws Exception {
        final MainActivity main = startMain(coach);
        FavoriteTeamFragment page = openTeamPage(main, teamName);
        ((TabLayout) page.getView().findViewById(R.id.fragment_favorite_teams_tablayout)).getTabAt(1).select();
        final TeamScheduleFragment schedule = waitForNested(main, TeamScheduleFragment.class);
        // The add button shows only once the schedule is ready, so it is tapped only after it
        // becomes visible.
        waitUntil(() -> schedule.getView().findViewById(R.id.add_event).getVisibility() == View.VISIBLE);
        tap(schedule.getView().findViewById(R.id.add_event));
        Intent form = nextStarted(main);
        // Checks that the button started the event form before opening it from that intent.
        assertEquals(EventCreationActivity.class.getName(), form.getComponent().getClassName());
        EventCreationActivity activity = open(EventCreationActivity.class, form);
        // The form's fragment must be in place before callers look for its fields.
        waitForNested(activity, EventCreationFragment.class);
        return activity;
    }

    protected static EventCreationFragment form(EventCreationActivity activity) {
        // The form fragment is found by the tag "event"; this returns null if it is not yet
        // attached.
        return (EventCreationFragment) activity.getSupportFragmentManager().findFragmentByTag("event");
    }

    /** Taps a row of the form (a SelectionTextView) as the user does. */
    protected static void tapField(Activity activity, int id) {
        SelectionTextView field = (SelectionTextView) activity.findViewById(id);
        assertNotNull(field);
        field.performClick();
        // Idling runs the click's posted work, so any dialog or screen it opens exists once this
        // returns.
        ShadowLooper.idleMainLooper();
    }

    /** Picks the start: the date picker, then the time picker the form opens once it closes. */
    protected static void pickStart(EventCreationActivity activity, int daysAhead) throws Exception {
        tapField(activity, R.id.event_creation_starttime_selecttextview);
        // Found by type, because the main screen behind the form may have shown a later dialog of
        // its own.
        DatePickerDialog date = latestDialog(DatePickerDialog.class);
        assertNotNull("no date picker", date);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, daysAhead);
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the date callback, which makes the form open its time picker.
        ShadowLooper.idleMainLooper();
        final EventCreationFragment form = form(activity);
        // A one-slot array lets the lambda hand the found fragment back to this method.
        final DialogFragment[] time = new DialogFragment[1];
        waitUntil(() -> {
            time[0] = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("EventCreationRadialTimePicker");
            // Both the fragment and its dialog must exist before the done button can be found.
            return time[0] != null && time[0].getDialog() != null;
        });
        tap(time[0].getDialog().findViewById(R.id.done_button));
    }

    /** Picks an entry of the list dialog a dialog fragment of the form shows. */
    protected static void chooseInDialog(EventCreationActivity activity, String tag, int index) {
        // The dialog is looked up by tag in the form fragment's child fragments, so only dialogs
        // the form itself shows are found.
        MaterialDialog dialog = dialog(form(activity).getChildFragmentManager(), tag);
        dialog.setSelectedIndex(index);
        tap(dialog.getActionButton(DialogAction.POSITIVE));
    }

    /**
     * The dialog of the type shown last: the main screen behind the form may show its own (the
     * rating prompt comes after a delay).
     */
    protected static <T extends Dialog> T latestDialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks back from the newest dialog, so the most recent one of that type wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) {
                return type.cast(shown.get(i));
            }
        }
        // Null when no dialog of that type was shown; pickStart asserts against this.
        return null;
    }

    /** The material dialog shown last (not through a fragment). */
    protected static MaterialDialog lastMaterialDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        // The cast throws if the latest dialog is of another kind.
        return (MaterialDialog) dialog;
    }
}
