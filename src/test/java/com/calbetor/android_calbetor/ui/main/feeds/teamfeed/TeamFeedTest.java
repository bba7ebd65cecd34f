package com.calbetor.android_calbetor.ui.main.feeds.teamfeed;

import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.main.HomeTestBase;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.tabWrappers.fragments.TeamFeedTabFragment;
import com.calbetor.android_calbetor.ui.main.tabWrappers.tabs.TeamsTabFragment;
import com.calbetor.common.ui.switcher.SwitcherAdapter;
import com.calbetor.common.ui.switcher.SwitcherItem;
import com.calbetor.stubs.server.State;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * Job B5: a team picked in the Teams tab opens its home, whose feed lists that team's posts only.
 */
public class TeamFeedTest extends HomeTestBase {

    @Test
    public void teamFeedListsThatTeamsPosts() throws Exception {
        State.User user = newUser("Tess");
        State.Team team = backend.addTeam("Solo Sharks", user);
        State.User other = newUser("Sam");
        State.Team second = backend.addTeam("Second Seals", other);
        backend.addMember(second, user.playerId, "Player", false);
        backend.addPost(user, "Shark tank drills", "Bring goggles", team);
        backend.addPost(other, "Seal snack list", "Oranges", second);

        MainActivity main = startMain(user);
        openTab(main, 2);
        TeamsTabFragment teams = waitForFragment(main.getSupportFragmentManager(), TeamsTabFragment.class);
        tapSwitcherItem(teams, "Solo Sharks");
        TeamFeedTabFragment teamHome = waitForNestedFragment(main, TeamFeedTabFragment.class);
        RecyclerView feed = (RecyclerView) teamHome.getView().findViewById(R.id.base_feed_fragment_recyclerview);

        rowWithText(feed, "SHARK TANK DRILLS");
        assertNull(findRow(feed, "SEAL SNACK LIST"));
    }

    /** Taps the team in the switcher of the Teams tab; the carousel settles on it and opens it. */
    private static void tapSwitcherItem(TeamsTabFragment teams, final String title) throws Exception {
        final RecyclerView switcher = (RecyclerView) teams.getView().findViewById(R.id.switcherList);
        final int[] position = {-1};
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<SwitcherItem> items = ((SwitcherAdapter) switcher.getAdapter()).getItems();
                for (int i = 0; i < items.size(); i++) {
                    if (title.equals(items.get(i).getTitle())) {
                        position[0] = i;
                    }
                }
                return position[0] >= 0 && switcher.findViewHolderForAdapterPosition(position[0]) != null;
            }
        });
        tap(switcher.findViewHolderForAdapterPosition(position[0]).itemView);
    }
}
