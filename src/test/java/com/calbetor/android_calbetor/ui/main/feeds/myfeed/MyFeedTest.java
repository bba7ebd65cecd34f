/*
 * Tests the personal feed reached from the More tab. Two posts, one by the user and one by the
 * coach, are placed on a shared team. The test opens the More tab, taps its entry, asserts which
 * activity the started intent targets and builds that activity from it. It then waits for the
 * fragment's list and checks that only the user's own post appears.
 */
package com.calbetor.android_calbetor.ui.main.feeds.myfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.main.HomeTestBase;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.tabWrappers.tabs.MoreTabFragment;
import com.calbetor.android_calbetor.ui.settings.myfeed.MyFeedActivity;
import com.calbetor.stubs.server.State;

import org.junit.Test;

/**
 * "my feed" in the More tab lists the posts the user wrote, and only those.
 */
public class MyFeedTest extends HomeTestBase {

    @Test
    public void myFeedListsOnlyMyPosts() throws Exception {
        State.User user = newUser("Mia");
        State.User coach = newUser("Carl");
        State.Team team = backend.addTeam("Mine Moles", coach);
        // The user is on the coach's team, so the coach's post would show in a team feed; this
        // feed must still leave it out.
        backend.addMember(team, user.playerId, "Player", false);
        backend.addPost(user, "My first post", "Hello team", team);
        backend.addPost(coach, "Coach notes", "Stretch first", team);

        MainActivity main = startMain(user);
        // Tab index 3 is the one that hosts the More fragment awaited on the next line.
        openTab(main, 3);
        MoreTabFragment more = waitForFragment(main.getSupportFragmentManager(), MoreTabFragment.class);
        tap(more.getView().findViewById(R.id.my_feed));

        // nextStarted returns the intent the tap fired; open then creates the activity from it so
        // its fragment can be inspected.
        Intent opened = nextStarted(main);
        assertEquals(MyFeedActivity.class.getName(), opened.getComponent().getClassName());
        MyFeedActivity myFeed = open(MyFeedActivity.class, opened);
        MyFeedFragment2 fragment = waitForFragment(myFeed.getSupportFragmentManager(), MyFeedFragment2.class);
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.base_feed_fragment_recyclerview);

        rowWithText(list, "MY FIRST POST");
        // The coach's post must have no laid-out row, which shows the list is filtered by author
        // and not by team.
        assertNull(findRow(list, "COACH NOTES"));
    }
}
