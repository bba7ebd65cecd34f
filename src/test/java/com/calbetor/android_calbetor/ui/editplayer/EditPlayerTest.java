/*
 * Each test starts from rosterWithPat: one team, its coach, and one player wearing number 7, with
 * the main activity started as the coach. openPlayerSettings flips the player's card, taps its
 * edit button and opens the settings activity from the intent main started. Tests act through the
 * settings screens and read the result back from the backend records pat and patSpot, or from the
 * card's text. Saves that need a role go through choosePlayerRole first, and the phone test
 * carries the created phone back into the selection screen by hand.
 */
package com.calbetor.android_calbetor.ui.editplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.editplayer.createphone.PhoneCreationActivity;
import com.calbetor.android_calbetor.ui.editplayer.createphone.PhonesSelectionActivity;
import com.calbetor.android_calbetor.ui.flipplayercards.FlippeablePlayerCardFragment;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.manageroster.RosterTestBase;
import com.calbetor.stubs.server.State;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the back of a player card an admin edits the player, adds a phone or removes the
 * player from the roster; a player left without a first name is refused.
 */
public class EditPlayerTest extends RosterTestBase {

    /**
     * Backend records the tests read back: the player and its membership on the team, which holds
     * the jersey number.
     */
    private State.Player pat;
    private State.Member patSpot;
    private MainActivity main;

    @Before
    public void rosterWithPat() throws Exception {
        State.User coach = newUser("Carla");
        State.Team team = backend.addTeam("Hawks", coach);
        pat = backend.addPlayer("Pat", "Runner", "pat.edit@example.com");
        patSpot = backend.addMember(team, pat.id, "Player", false);
        // Starting number, which the first edit test changes to 12.
        patSpot.number = "7";
        main = startMain(coach);
    }

    private PlayerSettingsActivity openPlayerSettings() throws Exception {
        return openPlayerSettings(openPlayerCard(main, "Hawks", "Runner"));
    }

    private PlayerSettingsActivity openPlayerSettings(FlippeablePlayerCardFragment card) throws Exception {
        // The edit button is on the card's back, so the card is flipped first.
        tap(card.getView().findViewById(R.id.fragment_card_flip_front_flipbtn));
        tap(card.getView().findViewById(R.id.edit_player_card));
        // The settings screen is built from the next intent main started.
        return open(PlayerSettingsActivity.class, nextStarted(main));
    }

    /** The app saves only once the team's roles have come, as its role picker shows. */
    private void choosePlayerRole(PlayerSettingsActivity settings) throws Exception {
        // The field is tapped again on each poll until the picker lists Player, since the team's
        // roles may still be loading.
        waitUntil(() -> {
            tap(settings.findViewById(R.id.player_settings_role));
            return dialogOffering("Player") != null;
        });
        choose("Player");
    }

    @Test
    public void editedPlayerIsSaved() throws Exception {
        PlayerSettingsActivity settings = openPlayerSettings();
        choosePlayerRole(settings);
        type(settings, R.id.player_settings_first_name, "Patrick");
        type(settings, R.id.player_settings_jersey, "12");
        tap(settings.findViewById(R.id.player_settings_gender));
        // Female is stored on the backend as F.
        choose(settings.getString(R.string.sa_team_gender_picker_female));
        tapProgressButton(settings, R.id.player_settings_save_changes_btn);

        // The fields are read back only once the settings screen is finishing.
        waitUntil(settings::isFinishing);
        assertEquals("Patrick", pat.firstName);
        // The last name was not typed and must be unchanged.
        assertEquals("Runner", pat.lastName);
        assertEquals("12", patSpot.number);
        assertEquals("F", pat.gender);
    }

    @Test
    public void editedNicknameIsSavedAndShownOnTheCard() throws Exception {
        FlippeablePlayerCardFragment card = openPlayerCard(main, "Hawks", "Runner");
        PlayerSettingsActivity settings = openPlayerSettings(card);
        choosePlayerRole(settings);
        type(settings, R.id.player_settings_nickname, "Speedy");
        tapProgressButton(settings, R.id.player_settings_save_changes_btn);

        waitUntil(settings::isFinishing);
        assertEquals("Speedy", pat.nickname);
        // The card, still open behind the settings, now shows a.k.a. plus the nickname.
        assertEquals("a.k.a. Speedy", ((TextView) card.getView().findViewById(R.id.player_information_aka)).getText().toString());
    }

    @Test
    public void pickedBirthdayIsShownOnTheCard() throws Exception {
        FlippeablePlayerCardFragment card = openPlayerCard(main, "Hawks", "Runner");
        PlayerSettingsActivity settings = openPlayerSettings(card);
        choosePlayerRole(settings);
        tap(settings.findViewById(R.id.player_settings_birthday));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 5 is June and the card shows Born 06/02/2011.
        picker.updateDate(2011, 5, 2);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        tapProgressButton(settings, R.id.player_settings_save_changes_btn);

        waitUntil(settings::isFinishing);
        assertEquals("Born 06/02/2011", ((TextView) card.getView().findViewById(R.id.player_information_dob)).getText().toString());
    }

    @Test
    public void emptyFirstNameIsRefused() throws Exception {
        // No role is picked here; the refusal comes without it.
        PlayerSettingsActivity settings = openPlayerSettings();
        // A lone space counts as empty, so the name check looks past whitespace.
        type(settings, R.id.player_settings_first_name, " ");
        tapProgressButton(settings, R.id.player_settings_save_changes_btn);

        EditText first = (EditText) settings.findViewById(R.id.player_settings_first_name);
        assertEquals(settings.getString(R.string.player_settings_empty_first_name), String.valueOf(first.getError()));
        // The screen stays open and the backend keeps the old first name.
        assertFalse(settings.isFinishing());
        assertEquals("Pat", pat.firstName);
    }

    @Test
    public void removedPlayerLeavesTheRoster() throws Exception {
        PlayerSettingsActivity settings = openPlayerSettings();
        tapProgressButton(settings, R.id.player_settings_delete_player);
        // The delete asks first, in a dialog titled with the delete string; its positive button
        // confirms.
        tap(dialogTitled(settings.getString(R.string.player_settings_delete_player))
                .getActionButton(DialogAction.POSITIVE));

        waitUntil(settings::isFinishing);
        // The player's membership is gone from the backend's member list.
        assertFalse(backend.state().members.contains(patSpot));
    }

    @Test
    public void addedPhoneIsSaved() throws Exception {
        PlayerSettingsActivity settings = openPlayerSettings();
        tap(settings.findViewById(R.id.player_settings_phones));
        PhonesSelectionActivity phones = open(PhonesSelectionActivity.class, nextStarted(settings));
        RecyclerView list = (RecyclerView) waitForView(phones, R.id.fragment_phone_selection_recyclerview);
        tap(laidOut(list).findViewById(R.id.list_item_phone_header_add_phone_btn));

        Intent create = nextStarted(phones);
        PhoneCreationActivity phone = open(PhoneCreationActivity.class, create);
        EditText number = (EditText) phone.findViewById(R.id.fragment_phone_creation_phone);
        // The digits are typed one by one; the backend stores the number as 555-010-0123.
        for (char digit : "5550100123".toCharArray()) {
            number.append(String.valueOf(digit));
        }
        tap(phone.findViewById(R.id.fragment_phone_creation_phone_picker));
        choose(phone.getString(R.string.phone_picker_mobile));
        tapProgressButton(phone, R.id.phone_creation_save_changes_btn);
        // The creation screen's result code and intent are passed to the selection screen by hand,
        // as the system would do on its finish.
        shadowOf(phones).receiveResult(create, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        // Waits until the new phone's row, matched by 555, is listed.
        waitForRow(list, "555");
        tapProgressButton(phones, R.id.player_settings_save_changes_btn);

        waitUntil(phones::isFinishing);
        // Each backend phone entry is an array whose second element is the number.
        assertEquals("555-010-0123", pat.phones.get(0)[1]);
    }
}
