/*
 * Puts one photo into a fake device media store, then starts a post from the team's album through
 * the media picker. It tags a teammate and a game in TagPostActivity and checks that the post
 * shows both as labels. Robolectric does not pass activity results between activities, so each
 * step that starts a screen for a result takes the started intent and relays the picker's result
 * code and intent back by hand. Lists load asynchronously, so every tap on a row follows a wait
 * until that row is laid out.
 */
package com.calbetor.android_calbetor.ui.tagging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.calbetor.android_calbetor.R;
import com.dpizarro.autolabel.library.AutoLabelUI;
import com.calbetor.android_calbetor.ui.assets.AssetsTestBase;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.teamalbums.albumlist.TeamAlbumListFragment;
import com.calbetor.android_calbetor.ui.mediapicker.DeviceMediaStore;
import com.calbetor.android_calbetor.ui.mediapicker.MediaPickerActivity;
import com.calbetor.android_calbetor.ui.simpleposting.SimplePostingActivity;
import com.calbetor.android_calbetor.ui.tagging.eventpicker.EventPickerFragment;
import com.calbetor.android_calbetor.ui.tagging.playerpicker.TeamPlayersPickerFragment;
import com.calbetor.stubs.server.State;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * On a new post of a photo from the team's album, the user tags a game and a teammate in
 * the tagging screen (its events and teammates pickers); the post shows them as labels.
 */
public class TagPostTest extends AssetsTestBase {

    @Test
    public void tagEventAndPlayersOnPost() throws Exception {
        // Writes a four-byte file, so the media store row points at a file that exists.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "snap.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // Registers DeviceMediaStore as the provider for the MediaStore authority, so the insert
        // below and the picker's queries reach it.
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"),
                DeviceMediaStore.photo(photo.getPath(), 7, "Camera", 100));
        // Granted up front, so the picker and the camera paths don't stop at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        State.User coach = newUser("Tao");
        // The coach is on two teams; every screen below is opened by team.name, not by position.
        backend.addTeam("Aardvarks", coach);
        State.Team team = backend.addTeam("Tag Tanagers", coach);
        State.Player wing = backend.addPlayer("Wyn", "Winger", "wyn@example.com");
        backend.addMember(team, wing.id, "Player", false);
        // The game starts one day from now, which is what the event picker lists as "Final".
        backend.addEvent(team, "Final", "Game", System.currentTimeMillis() + 86400000L, 90);
        MainActivity main = startMain(coach);

        // New post from the team's album: "add", one photo of the camera album.
        TeamAlbumListFragment albums = openPhotosTab(main, team.name, 0, TeamAlbumListFragment.class);
        tap(albums.getView().findViewById(R.id.fragment_team_albums_fab));
        // Taken from main's queue of started-for-result intents; the same intent is needed when
        // the result is relayed below.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        MediaPickerActivity picker = open(MediaPickerActivity.class, pick.intent);
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.list);
        // The grid fills from the content provider after it opens, so the test waits for rows
        // before tapping the last one.
        waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        tap(row(grid, grid.getAdapter().getItemCount() - 1));
        tap(picker.findViewById(R.id.done_button));
        // Relays the picker's result into main as if the picker had returned, which makes main
        // start the posting screen.
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        SimplePostingActivity posting = open(SimplePostingActivity.class, nextStarted(main));

        // Tag: the teammate on the first page, the game on the second.
        tap(posting.findViewById(R.id.tag_post));
        // The tagging screen is started for a result, and that result is relayed back to the
        // posting screen after Done.
        ShadowActivity.IntentForResult tag = shadowOf(posting).getNextStartedActivityForResult();
        TagPostActivity tagging = open(TagPostActivity.class, tag.intent);
        TeamPlayersPickerFragment players = waitForFragment(tagging.getSupportFragmentManager(), TeamPlayersPickerFragment.class);
        RecyclerView playerList = (RecyclerView) players.getView().findViewById(R.id.list);
        // The row is matched by the player's first and last names joined, so it is tapped only
        // once the server's roster has been laid out.
        waitUntil(() -> texts(laidOut(playerList)).contains("Wyn Winger"));
        tapRowWithText(playerList, "Wyn Winger");
        ((ViewPager) tagging.findViewById(R.id.pager)).setCurrentItem(1);
        // Switching the pager to item 1 creates the event picker, which is then awaited.
        EventPickerFragment events = waitForFragment(tagging.getSupportFragmentManager(), EventPickerFragment.class);
        RecyclerView eventList = (RecyclerView) events.getView().findViewById(R.id.list);
        // Waits until at least one event row with its checkbox is laid out; the next tap hits the
        // first row's container, which is the only event.
        waitUntil(() -> laidOut(eventList).findViewById(R.id.selected_checkbox) != null);
        tap(eventList.findViewById(R.id.container));
        tap(tagging.findViewById(R.id.done_button));
        // Done must finish the tagging screen before its result is relayed.
        assertTrue(tagging.isFinishing());

        // Hands the tagging result to the posting screen, which turns it into labels.
        shadowOf(posting).receiveResult(tag.intent, shadowOf(tagging).getResultCode(), shadowOf(tagging).getResultIntent());
        java.util.List<String> labels = texts(posting.findViewById(R.id.tags));
        assertTrue(labels.toString(), labels.contains("Wyn Winger") && labels.contains("Final"));
        // Exactly two labels, so the player and the event each appear once and nothing else was
        // added.
        assertEquals(labels.toString(), 2, ((AutoLabelUI) posting.findViewById(R.id.tags)).getLabels().size());
    }
}
