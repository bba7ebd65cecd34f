/*
 * Seeds a team post that one of two team members high-fived, taps the post's high-five counter on
 * the home feed and follows the started intent to the list screen. The list must hold exactly the
 * one member who high-fived and not the member who only belongs to the team. That shows it lists
 * who high-fived rather than the team roster.
 */
package com.calbetor.android_calbetor.ui.hifive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.main.HomeTestBase;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.stubs.server.State;

import org.junit.Test;

/**
 * The high-five counter of a post opens the list of the people who high-fived it.
 */
public class HiFiveListTest extends HomeTestBase {

    @Test
    public void counterOpensWhoHighFived() throws Exception {
        State.User user = newUser("Fay");
        State.User fan = newUser("Finn");
        State.User quiet = newUser("Quinn");
        State.Team team = backend.addTeam("High Hawks", user);
        backend.addMember(team, fan.playerId, "Player", false);
        backend.addMember(team, quiet.playerId, "Player", false);
        State.Post post = backend.addPost(user, "Season opener", "We won", team);
        // highFives takes user ids; only the first member is added, and the second stays as the
        // one who must not appear.
        post.highFives.add(fan.id);

        MainActivity main = startMain(user);
        tap(rowWithText(homeFeed(main), "SEASON OPENER").findViewById(R.id.view_hi5_container));

        Intent opened = nextStarted(main);
        assertEquals(HiFiveListActivity.class.getName(), opened.getComponent().getClassName());
        HiFiveListActivity list = open(HiFiveListActivity.class, opened);
        HiFiveListFragment fragment = waitForFragment(list.getSupportFragmentManager(), HiFiveListFragment.class);
        RecyclerView people = (RecyclerView) fragment.getView().findViewById(R.id.list);

        // rowWithText waits for the row, so the item count below is read only after the adapter
        // has loaded its entries.
        rowWithText(people, "FINN TESTER");
        assertEquals(1, people.getAdapter().getItemCount());
        assertNull(findRow(people, "QUINN TESTER"));
    }
}
