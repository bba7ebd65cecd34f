/*
 * Test steps that reach a team's photo screens in Robolectric, built on the TeamsTestBase helpers
 * openTeamPage, waitUntil, tap, laidOut and waitForFragment. openPhotosTab gets the team page's
 * pager through teamPager, moves it to page 5, idles the main looper, taps a filter if one is
 * asked for, and returns the tab's nested fragment. openGallery is openPhotosTab with filter 2 and
 * a wait for enough tiles. row waits for a list position to be bound. Each step returns only once
 * its waitUntil condition has held.
 */
package com.calbetor.android_calbetor.ui.assets;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.favoriteteams.FavoriteTeamFragment;
import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsTestBase;
import com.calbetor.android_calbetor.ui.main.teamalbums.flat.FlatAlbumFragment;

import org.robolectric.shadows.ShadowLooper;

/**
 * Steps of the album, media and tagging jobs: the team page's photos tab and its album filter,
 * and laying out a list so its rows can be read and tapped.
 */
public abstract class AssetsTestBase extends TeamsTestBase {

    /** Opens the team's photos tab and picks the album filter (0 by game, 1 by date, 2 all). */
    protected static <T extends Fragment> T openPhotosTab(MainActivity main, String teamName, int filter,
            Class<T> type) throws Exception {
        FavoriteTeamFragment page = openTeamPage(main, teamName);
        ViewPager pager = teamPager(page);
        // Index 5 exists because teamPager has already waited for a page count above five.
        pager.setCurrentItem(5);
        // Idling lets the page switch and the tab's views attach before the filter view is looked
        // up.
        ShadowLooper.idleMainLooper();
        // Filter 0 is left as shown, so nothing is tapped. Otherwise the child at that index is
        // tapped: filter 2 taps the third child.
        if (filter != 0) {
            // The photos tab shows the album filter in the team's action bar; the user taps one.
            ViewGroup filters = (ViewGroup) page.getView().findViewById(R.id.album_filter_view);
            tap(filters.getChildAt(filter));
        }
        // The tab's fragment is nested under the team page, so the wait is on the page's child
        // manager.
        return waitForFragment(page.getChildFragmentManager(), type);
    }

    /** The "all photos" gallery of the team: the photos of the user's own players on its roster. */
    protected static RecyclerView openGallery(MainActivity main, String teamName, int photos) throws Exception {
        FlatAlbumFragment flat = openPhotosTab(main, teamName, 2, FlatAlbumFragment.class);
        RecyclerView grid = (RecyclerView) flat.getView().findViewById(R.id.fragment_team_albums_recyclerview);
        // This waits for at least the given count, not an exact one. Callers that need an exact
        // count assert it themselves.
        waitUntil(() -> grid.getAdapter().getItemCount() >= photos);
        return grid;
    }

    private static ViewPager teamPager(FavoriteTeamFragment page) throws Exception {
        ViewPager pager = (ViewPager) page.getView().findViewById(R.id.fragment_favorite_teams_viewpager);
        // The adapter starts out null, so it is checked before its count is read.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 5);
        return pager;
    }

    /** The row at the position once the list has laid it out. */
    protected static View row(RecyclerView list, int position) throws Exception {
        // laidOut runs on every poll, so rows bound since the last check are seen. The holder
        // stays null until the position is bound.
        waitUntil(() -> laidOut(list).findViewHolderForAdapterPosition(position) != null);
        // The lookup is repeated after the wait, and it is not null because the wait just found
        // it.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
