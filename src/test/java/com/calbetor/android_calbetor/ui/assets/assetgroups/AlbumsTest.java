/*
 * Tests three album screens. Each test seeds photos, some tied to a game, a player or an event and
 * some not, reaches the album through the UI or a deep link, and counts the album's rows so that
 * unrelated photos would break the count. The album pages sit deep in fragment trees. find walks
 * an activity's fragments depth-first, waitForNested waits until it returns a fragment with a
 * view, and grid reads that fragment's list.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.calbetor.android_calbetor.DeepLinkActivity;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.assets.AssetsTestBase;
import com.calbetor.android_calbetor.ui.assets.assetgroups.event.EventAssetsFragment;
import com.calbetor.android_calbetor.ui.assets.assetgroups.gameassets.GameAlbumsFragment;
import com.calbetor.android_calbetor.ui.assets.assetgroups.gameassets.GameAssetsActivity;
import com.calbetor.android_calbetor.ui.eventdetail.EventDetailActivity;
import com.calbetor.android_calbetor.ui.assets.assetgroups.playerassets.PlayerAlbumsActivity;
import com.calbetor.android_calbetor.ui.eventdetail.album.EventAlbumsFragment;
import com.calbetor.android_calbetor.ui.flipplayercards.FlippeablePlayerCardFragment;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.favoriteteams.FavoriteTeamFragment;
import com.calbetor.android_calbetor.ui.main.tabWrappers.fragments.TeamRosterTabFragment;
import com.calbetor.android_calbetor.ui.main.teamalbums.albumlist.TeamAlbumListFragment;
import com.calbetor.stubs.server.State;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A game's album opened from the team's albums by game (GET assetlist/game),
 * a player's album from the player's card (GET assetlist/player), the photos tab of an event.
 */
public class AlbumsTest extends AssetsTestBase {

    @Test
    public void gameAlbum() throws Exception {
        State.User coach = newUser("Gus");
        backend.addTeam("Aardvarks", coach);
        State.Team team = backend.addTeam("Game Geese", coach);
        // The game is set one day in the past (86400000 ms).
        State.Event game = backend.addEvent(team, "Derby", "game", System.currentTimeMillis() - 86400000L, 90);
        backend.addPhoto(coach, "Derby start", team, game);
        backend.addPhoto(coach, "Derby end", team, game);
        // This photo has no event, so the game album must show 2 photos, not 3.
        backend.addPhoto(coach, "Another day", team, null);

        // Filter 0 gives the list of albums by game.
        TeamAlbumListFragment albums = openPhotosTab(startMain(coach), team.name, 0, TeamAlbumListFragment.class);
        RecyclerView list = (RecyclerView) albums.getView().findViewById(R.id.fragment_team_albums_recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // There is only one game, so its album is row 0.
        tap(row(list, 0).findViewById(R.id.item_event_album_container));
        GameAssetsActivity album = open(GameAssetsActivity.class, nextStarted(albums.getActivity()));

        RecyclerView photos = grid(album, GameAlbumsFragment.class);
        waitUntil(() -> photos.getAdapter().getItemCount() >= 2);
        // The wait allows at least 2, while the assertion demands exactly 2, so the unrelated
        // photo showing up would fail here.
        assertEquals(2, photos.getAdapter().getItemCount());
    }

    @Test
    public void playerAlbum() throws Exception {
        State.User coach = newUser("Paz");
        backend.addTeam("Aardvarks", coach);
        State.Team team = backend.addTeam("Player Pipits", coach);
        State.Player pat = backend.addPlayer("Pat", "Striker", "pat@example.com");
        backend.addMember(team, pat.id, "Player", false);
        // Only this photo carries Pat's player group. The team bus photo does not, so it must not
        // appear in Pat's album.
        backend.addPhoto(coach, "Pat scores", team, null).groups.add(new String[]{pat.id, "player"});
        backend.addPhoto(coach, "Team bus", team, null);
        MainActivity main = startMain(coach);

        // The roster tab, the player's card, its back, "view all" photos.
        FavoriteTeamFragment page = openTeamPage(main, team.name);
        ViewPager pager = (ViewPager) page.getView().findViewById(R.id.fragment_favorite_teams_viewpager);
        // This repeats the private teamPager wait, since that helper is not visible here.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 5);
        // Page 3 holds the roster tab.
        pager.setCurrentItem(3);
        TeamRosterTabFragment roster = waitForFragment(page.getChildFragmentManager(), TeamRosterTabFragment.class);
        RecyclerView members = (RecyclerView) roster.getView().findViewById(R.id.list);
        waitUntil(() -> members.getAdapter() != null && members.getAdapter().getItemCount() > 1);
        // The row is found by the text "Striker".
        tapRowWithText(members, "Striker");
        // The card is looked up in the main activity's manager, not the team page's.
        FlippeablePlayerCardFragment card = waitForFragment(main.getSupportFragmentManager(), FlippeablePlayerCardFragment.class);
        tap(card.getView().findViewById(R.id.fragment_card_flip_front_flipbtn));
        // The view_all button is waited for because it may not be there at the moment of the flip.
        waitUntil(() -> card.getView().findViewById(R.id.view_all) != null);
        tap(card.getView().findViewById(R.id.view_all));
        PlayerAlbumsActivity album = open(PlayerAlbumsActivity.class, nextStarted(main));

        AlbumFilterDateFragment byDate = waitForNested(album, AlbumFilterDateFragment.class);
        RecyclerView photos = (RecyclerView) byDate.getView().findViewById(R.id.list);
        // One day: its header, then Pat's photo.
        waitUntil(() -> photos.getAdapter().getItemCount() >= 2);
        // Two rows means the day's header plus Pat's photo, and no row for the team bus.
        assertEquals(2, photos.getAdapter().getItemCount());
    }

    @Test
    public void eventAlbumTab() throws Exception {
        State.User coach = newUser("Eve");
        State.Team team = backend.addTeam("Tab Terns", coach);
        State.Event game = backend.addEvent(team, "Semi", "Game", System.currentTimeMillis() + 86400000L, 90);
        backend.addPhoto(coach, "Semi warm-up", team, game);
        backend.addPhoto(coach, "Elsewhere", team, null);
        startMain(coach);

        // The deep link carries the game's guid. DeepLinkActivity starts the event detail screen,
        // whose intent nextStarted picks up.
        Activity router = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("calbetor://game/info/" + game.guid()))).setup().get();
        EventDetailActivity detail = open(EventDetailActivity.class, nextStarted(router));
        ViewPager tabs = (ViewPager) detail.findViewById(R.id.pager);
        // The pager must reach four tabs before index 3, the last one, is selected.
        waitUntil(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 4);
        tabs.setCurrentItem(3);

        // The event's album fragment is waited for first, and its nested assets page is looked up
        // after it.
        waitForFragment(detail.getSupportFragmentManager(), EventAlbumsFragment.class);
        RecyclerView photos = grid(detail, EventAssetsFragment.class);
        waitUntil(() -> photos.getAdapter().getItemCount() >= 1);
        // Exactly one tile: the warm-up photo is tied to the game and the other is not.
        assertEquals(1, photos.getAdapter().getItemCount());
    }

    static <F extends android.support.v4.app.Fragment> F waitForNested(FragmentActivity activity, Class<F> type)
            throws Exception {
        // The one-element array lets the lambda store what it found, because the lambda can only
        // capture an effectively final local.
        final Object[] page = new Object[1];
        // The wait holds only when the fragment is found and also has a view, so callers can read
        // getView() right away.
        waitUntil(() -> (page[0] = find(activity.getSupportFragmentManager().getFragments(), type)) != null
                && ((android.support.v4.app.Fragment) page[0]).getView() != null);
        return type.cast(page[0]);
    }

    /** The photo grid of the album page of the type, nested in the activity's fragments. */
    static RecyclerView grid(FragmentActivity activity, Class<? extends AbsAssetsFragment> type) throws Exception {
        return (RecyclerView) waitForNested(activity, type).getView().findViewById(R.id.list);
    }

    private static android.support.v4.app.Fragment find(java.util.List<android.support.v4.app.Fragment> fragments,
            Class<?> type) {
        // The search is depth-first: a fragment's children are searched before its next sibling,
        // and the first match found is returned.
        for (android.support.v4.app.Fragment f : fragments) {
            // Entries in a manager's fragment list can be null, so they are skipped.
            if (f == null) {
                continue;
            }
            if (type.isInstance(f)) {
                return f;
            }
            android.support.v4.app.Fragment nested = find(f.getChildFragmentManager().getFragments(), type);
            if (nested != null) {
                return nested;
            }
        }
        return null;
    }
}
