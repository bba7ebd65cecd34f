/*
 * Tests the three views of a team's photos tab, each opened through openPhotosTab with a view
 * index: 0 is by game, 1 is by date and 2 is all photos. In every test a team named "Aardvarks" is
 * added first, so the team under test is never the only one and must be picked by name. By game,
 * two photos of one finished game make a single album with a count of 2. Tapping that album must
 * start the game album screen. All photos lists only the photos tagged with the user's own player,
 * and by date shows a day header followed by every photo the team has.
 */
package com.calbetor.android_calbetor.ui.main.teamalbums;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.assets.AssetsTestBase;
import com.calbetor.android_calbetor.ui.assets.assetgroups.gameassets.GameAssetsActivity;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.teamalbums.albumlist.TeamAlbumListFragment;
import com.calbetor.android_calbetor.ui.main.teamalbums.teamalbumsbydate.DateAlbumFragment;
import com.calbetor.stubs.server.State;

import org.junit.Test;

/**
 * The team page's photos tab, by game (GET events, GET assetsummary/game), all
 * photos (GET assetlist/player for the user's players on the roster) and by date (GET
 * assetlist/team).
 */
public class TeamAlbumsTest extends AssetsTestBase {

    @Test
    public void teamPhotosByGame() throws Exception {
        State.User coach = newUser("Gale");
        backend.addTeam("Aardvarks", coach);
        State.Team team = backend.addTeam("Photo Falcons", coach);
        // The game is set one day before now, so it is a past game that photos can belong to.
        State.Event game = backend.addEvent(team, "Cup final", "game", System.currentTimeMillis() - 86400000L, 90);
        backend.addPhoto(coach, "Kick-off", team, game);
        backend.addPhoto(coach, "Goal", team, game);

        TeamAlbumListFragment albums = openPhotosTab(startMain(coach), team.name, 0, TeamAlbumListFragment.class);
        RecyclerView list = (RecyclerView) albums.getView().findViewById(R.id.fragment_team_albums_recyclerview);
        // The test first waits until the list has loaded at least one album, then asserts that
        // there is exactly one, so a second album would fail the test and not be missed.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        // The count shows 2, one for each of the two photos added to the game.
        assertEquals("2", ((TextView) row.findViewById(R.id.item_event_album_count)).getText().toString());

        // Tapping the album opens the game's album.
        tap(row.findViewById(R.id.item_event_album_container));
        // Robolectric's shadow records the intent the tap started, and the test reads it without
        // launching the screen.
        Intent next = shadowOf(albums.getActivity()).getNextStartedActivity();
        assertEquals(GameAssetsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void allTeamPhotosFlatAndByDate() throws Exception {
        State.User coach = newUser("Flint");
        backend.addTeam("Aardvarks", coach);
        State.Team team = backend.addTeam("Flat Finches", coach);
        // All three photos have no game. The last two also get a group of the coach's player id
        // with the kind "player", which is what places them in the all-photos view.
        backend.addPhoto(coach, "Warm-up", team, null);
        backend.addPhoto(coach, "Huddle", team, null).groups.add(new String[]{coach.playerId, "player"});
        backend.addPhoto(coach, "Trophy", team, null).groups.add(new String[]{coach.playerId, "player"});
        MainActivity main = startMain(coach);

        // All photos: the two of the coach's own player.
        RecyclerView grid = openGallery(main, team.name, 2);
        // Only the two tagged photos are listed, so the untagged warm-up photo is left out here.
        assertEquals(2, grid.getAdapter().getItemCount());

        DateAlbumFragment byDate = openPhotosTab(main, team.name, 1, DateAlbumFragment.class);
        RecyclerView sections = (RecyclerView) byDate.getView().findViewById(R.id.fragment_team_albums_recyclerview);
        // The test waits for at least four items and then asserts exactly four: one date header
        // and the three photos, tagged or not.
        waitUntil(() -> sections.getAdapter().getItemCount() >= 4);
        // One day: its header, then the team's three photos.
        assertEquals(4, sections.getAdapter().getItemCount());
        // The first item is a plain TextView, the header for the day.
        assertEquals(true, row(sections, 0) instanceof TextView);
    }
}
