/*
 * Works the favorite-teams list, reached as the last switcher item of the teams tab, for a parent
 * with their own teams. Rows are tapped to unfollow and follow, and leaving the list through
 * another switcher item is what saves the choice. The test then polls the backend user's favorites
 * set until it matches. With a single team, the unfollow is refused with a snackbar and the saved
 * favorites stay unchanged.
 */
package com.calbetor.android_calbetor.ui.main.changefavorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.listitem.ListItemFavoriteTeam;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsFragment;
import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsTestBase;
import com.calbetor.stubs.server.State;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

/**
 * The last switcher item lists all of the user's teams; unfollowing and following a team is
 * saved when the list is left (POST favorites) and the switcher follows suit; the last followed team
 * cannot be unfollowed.
 */
public class ChangeFavoriteTeamsTest extends TeamsTestBase {

    @Test
    public void followAndUnfollowTeams() throws Exception {
        State.User parent = newUser("Pat");
        // Two teams, so one can be unfollowed while the other stays followed.
        State.Team bears = backend.addTeam("Bay Bears", parent);
        State.Team cubs = backend.addTeam("Creek Cubs", parent);

        MainActivity main = startMain(parent);
        TeamsFragment teams = openTeamsTab(main);

        // Unfollow one team, then leave the list for a team page: the choice is saved.
        tap(favoriteRow(teams, "BAY BEARS").findViewById(R.id.touchable));
        // Unfollowing takes the team out of the switcher at once, before anything is saved.
        assertEquals(false, switcherTitles(teams).contains("Bay Bears"));
        // Leaving the list through the other team's item triggers the save; the backend's
        // favorites are polled until they hold only that team's id.
        tapSwitcherItem(teams, "Creek Cubs");
        waitUntil(() -> parent.favorites.equals(new HashSet<>(Arrays.asList(cubs.id))));

        // Follow it again.
        ListItemFavoriteTeam unfollowed = favoriteRow(teams, "BAY BEARS");
        // The unfollowed row reads as not selected; tapping it puts the team back into the
        // switcher, and leaving again saves both ids.
        assertEquals(false, unfollowed.isItemSelected());
        tap(unfollowed.findViewById(R.id.touchable));
        assertTrue(switcherTitles(teams).contains("Bay Bears"));
        tapSwitcherItem(teams, "Creek Cubs");
        waitUntil(() -> parent.favorites.equals(new HashSet<>(Arrays.asList(bears.id, cubs.id))));
    }

    @Test
    public void lastFollowedTeamStaysFollowed() throws Exception {
        State.User parent = newUser("Lou");
        State.Team only = backend.addTeam("Dune Dingos", parent);

        MainActivity main = startMain(parent);
        TeamsFragment teams = openTeamsTab(main);
        tap(favoriteRow(teams, "DUNE DINGOS").findViewById(R.id.touchable));
        // Unfollowing the only followed team is refused with the "select at least one" snackbar.
        waitUntil(() -> main.getString(R.string.favorite_select_at_least_one).equals(snackbarText(main)));
        // Leaving through the team's own item opens its team page, and afterwards the backend
        // still holds exactly that one id, so the refused unfollow was never saved.
        tapSwitcherItem(teams, "Dune Dingos");
        waitForFragment(teams.getChildFragmentManager(), com.calbetor.android_calbetor.ui.main.favoriteteams.FavoriteTeamFragment.class);
        assertEquals(new HashSet<>(Arrays.asList(only.id)), parent.favorites);
    }

    /** Opens the last switcher item, the list of all the user's teams, and finds the team's row. */
    private static ListItemFavoriteTeam favoriteRow(TeamsFragment teams, String name) throws Exception {
        // The item titled team_settings_title is the switcher entry that opens the list of all the
        // user's teams.
        tapSwitcherItem(teams, teams.getString(R.string.team_settings_title));
        ChangeFavoriteTeamsFragment favorites =
                waitForFragment(teams.getChildFragmentManager(), ChangeFavoriteTeamsFragment.class);
        RecyclerView list = (RecyclerView) favorites.getView().findViewById(R.id.fragment_change_favorite_teams_recyclerview);
        // laidOut is called on each poll before the rows are searched, and the wait ends once a
        // row with the exact name is among the list's children.
        waitUntil(() -> {
            laidOut(list);
            return row(list, name) != null;
        });
        return row(list, name);
    }

    /** The team row whose name reads the given text, or null while it is not laid out. */
    private static ListItemFavoriteTeam row(RecyclerView list, String name) {
        // Only attached children are searched, so a row outside the laid-out area is not found.
        // Names match exactly, and callers pass them upper-cased as the rows show them.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof ListItemFavoriteTeam
                    && name.equals(((ListItemFavoriteTeam) child).getTeamNameTextView().getText().toString())) {
                return (ListItemFavoriteTeam) child;
            }
        }
        return null;
    }
}
