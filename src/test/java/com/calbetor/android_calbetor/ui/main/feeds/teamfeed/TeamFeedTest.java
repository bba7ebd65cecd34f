/*
 * Tests the feed on a team's home page reached from the Teams tab. The user owns one team and is a
 * member of a second, and each team has one post. The test opens the first team's page, waits for
 * its feed fragment and checks that only that team's post is listed. Rows are matched by exact
 * equality with the title in capitals.
 */
package com.calbetor.android_calbetor.ui.main.feeds.teamfeed;

import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.favoriteteams.FavoriteTeamFragment;
import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsTestBase;
import com.calbetor.android_calbetor.ui.main.tabWrappers.fragments.TeamFeedTabFragment;
import com.calbetor.stubs.server.State;

import org.junit.Test;

/**
 * A team picked in the Teams tab opens its home, whose feed lists that team's posts only.
 */
public class TeamFeedTest extends TeamsTestBase {

    @Test
    public void teamFeedListsThatTeamsPosts() throws Exception {
        State.User user = newUser("Tess");
        State.Team team = backend.addTeam("Solo Sharks", user);
        State.User other = newUser("Sam");
        State.Team second = backend.addTeam("Second Seals", other);
        // Because the user belongs to both teams, the second team's post would appear in a feed
        // that merged teams, so its absence below shows the feed is limited to one team.
        backend.addMember(second, user.playerId, "Player", false);
        backend.addPost(user, "Shark tank drills", "Bring goggles", team);
        backend.addPost(other, "Seal snack list", "Oranges", second);

        MainActivity main = startMain(user);
        FavoriteTeamFragment page = openTeamPage(main, "Solo Sharks");
        TeamFeedTabFragment teamHome = waitForFragment(page.getChildFragmentManager(), TeamFeedTabFragment.class);
        RecyclerView feed = (RecyclerView) teamHome.getView().findViewById(R.id.base_feed_fragment_recyclerview);

        // String::equals makes an exact match, unlike the contains checks used in the roster
        // helpers.
        waitForRow(feed, "SHARK TANK DRILLS"::equals);
        assertNull(findRow(feed, "SEAL SNACK LIST"::equals));
    }
}
