/*
 * Three flows through TeamSettingsActivity, each opened from a team's page and started once the
 * form has loaded. Saving a new name and gallery logo updates the stub server's team and starts
 * UpdateTeamAssetsService with the team and a local image file. Deleting a second team needs two
 * confirm dialogs, then the team is gone from the server and the user's favorites. A user's only
 * team gets a single "can't delete" dialog and stays on the server. Started activities and
 * services land in app-wide queues, so the tests skip entries until they reach the one they want.
 */
package com.calbetor.android_calbetor.ui.teamsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.data.service.UpdateTeamAssetsService;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.favoriteteams.FavoriteTeamFragment;
import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsTestBase;
import com.calbetor.stubs.server.State;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The team page's settings button opens the team settings (a standalone team); saved
 * changes reach the server (POST standalone/team/{guid}), a new logo goes to the upload service
 * (UpdateTeamAssetsService), and a deleted team is gone from the server
 * (DELETE standalone/team/{guid}), after two confirmations; the user's only team cannot be
 * deleted.
 */
public class TeamSettingsTest extends TeamsTestBase {

    @Test
    public void changedSettingsAndLogoAreSaved() throws Exception {
        State.User coach = newUser("Drew");
        State.Team team = backend.addTeam("Pine Panthers", coach);
        // Seeded directly on the server team, so the later assert shows saving kept a field the
        // form did not touch.
        team.zip = "30301";
        // Granted so the logo picker goes straight to its choices without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        TeamSettingsActivity settings = openSettings(startMain(coach), "Pine Panthers");
        View form = settingsForm(settings);
        type(settings, R.id.create_team_name, "Pine Pumas");

        // A new logo from the gallery.
        tap(form.findViewById(R.id.profile_image_button));
        // Picks the gallery option of the logo chooser, which starts an ACTION_GET_CONTENT
        // activity for a result.
        choose("Choose from gallery");
        ShadowActivity.IntentForResult gallery;
        do {    // the queue is the whole app's: pass over what other screens started meanwhile
            gallery = shadowOf(settings).getNextStartedActivityForResult();
            assertNotNull("the gallery opens", gallery);
        } while (!Intent.ACTION_GET_CONTENT.equals(gallery.intent.getAction()));
        // Replies as the gallery would, with RESULT_OK and the URI of a real PNG file made by
        // logoFile().
        shadowOf(settings).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(logoFile())));

        tapProgressButton(settings, R.id.team_settings_save_changes_btn);
        // Polls the server's team object, since saving happens asynchronously; the screen finishes
        // only after the save.
        waitUntil(() -> "Pine Pumas".equals(team.name));
        waitUntil(settings::isFinishing);
        // The test sets neither time zone nor sport, so these asserts pin the values the saved
        // form sends.
        assertEquals("America/New_York", team.timeZoneId);
        assertEquals("Soccer", team.sport);
        assertEquals("30301", team.zip);

        // The saved team's logo goes up in the background.
        Intent upload;
        // Same pattern as the gallery loop: other services started meanwhile are skipped until
        // UpdateTeamAssetsService turns up.
        do {
            upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull("no logo upload started", upload);
        } while (!UpdateTeamAssetsService.class.getName().equals(upload.getComponent().getClassName()));
        assertEquals(team.id, ((Team) upload.getParcelableExtra("team")).getTeamId());
        // The "image" extra is a file path, and that file must still exist when the service would
        // read it.
        assertTrue(new File(upload.getStringExtra("image")).exists());
    }

    @Test
    public void teamIsDeletedAfterTwoConfirmations() throws Exception {
        State.User coach = newUser("Quinn");
        // The user keeps another team, so deleting this one is allowed, unlike in
        // onlyTeamCannotBeDeleted.
        backend.addTeam("Oak Otters", coach);
        State.Team doomed = backend.addTeam("Elm Eagles", coach);

        TeamSettingsActivity settings = openSettings(startMain(coach), "Elm Eagles");
        tap(settingsForm(settings).findViewById(R.id.team_settings_delete_btn));
        confirm(settings.getString(R.string.create_team_popup_delete_title));
        // The second, differently titled dialog must also be confirmed before anything is sent.
        confirm(settings.getString(R.string.create_team_popup_delete_title_confirmation));

        waitUntil(() -> !backend.state().teams.containsKey(doomed.id));
        waitUntil(settings::isFinishing);
        // Deleting also drops the team from the user's favorites on the server.
        assertFalse(coach.favorites.contains(doomed.id));
    }

    @Test
    public void onlyTeamCannotBeDeleted() throws Exception {
        State.User coach = newUser("Remy");
        State.Team only = backend.addTeam("Solo Sharks", coach);

        TeamSettingsActivity settings = openSettings(startMain(coach), "Solo Sharks");
        View form = settingsForm(settings);
        TeamSettingsFragment fragment = (TeamSettingsFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(TeamSettingsFragment.TAG);
        // Waits for the presenter to report the block, so the tap meets the blocked state rather
        // than the normal confirmation.
        waitUntil(() -> fragment.presenter.isDeleteBlocked());
        tap(form.findViewById(R.id.team_settings_delete_btn));
        MaterialDialog dialog = dialogTitled(settings.getString(R.string.create_team_popup_delete_title));
        // Same title as a normal delete, but with the can't-delete body text.
        assertEquals(settings.getString(R.string.create_team_popup_cant_delete_body), dialog.getContentView().getText().toString());
        assertNotNull(dialog.getActionButton(DialogAction.POSITIVE));
        // The cancel button is hidden, leaving the positive button as the only way out.
        assertFalse(dialog.getActionButton(DialogAction.NEGATIVE).getVisibility() == View.VISIBLE);
        assertTrue(backend.state().teams.containsKey(only.id));
    }

    /** A small picture on the device, as the gallery hands it over. */
    private static File logoFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        // A 64 by 64 bitmap filled with one colour and written out as PNG, enough to stand for a
        // picked image.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Team page of the named team, then the settings button on its home tab's header. */
    private static TeamSettingsActivity openSettings(MainActivity main, String teamName) throws Exception {
        FavoriteTeamFragment page = openTeamPage(main, teamName);
        // The header's settings button appears only after the page has loaded, so it is awaited
        // before the tap.
        waitUntil(() -> page.getView().findViewById(R.id.team_settings_button) != null);
        tap(page.getView().findViewById(R.id.team_settings_button));
        return open(TeamSettingsActivity.class, waitForScreen(TeamSettingsActivity.class));
    }

    /** The settings form, once the team and the setup options are in. */
    private static View settingsForm(TeamSettingsActivity settings) throws Exception {
        TeamSettingsFragment fragment = waitForFragment(settings.getSupportFragmentManager(), TeamSettingsFragment.class);
        // Waits for the time zone and the sport labels, the setup options the form needs before it
        // can be edited or saved.
        waitUntil(() -> fragment.nameValidator.getTimeZone() != null && fragment.nameValidator.sportLabels != null);
        return fragment.getView();
    }

    /** Waits for the dialog with the title and taps its positive button. */
    private static void confirm(String title) throws Exception {
        // dialogTitled waits for the dialog, so this can be called right after the tap that opens
        // it.
        tap(dialogTitled(title).getActionButton(DialogAction.POSITIVE));
    }
}
