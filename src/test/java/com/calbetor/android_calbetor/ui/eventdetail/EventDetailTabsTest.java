package com.calbetor.android_calbetor.ui.eventdetail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.eventdetail.album.EventAlbumsFragment;
import com.calbetor.android_calbetor.ui.eventdetail.info.EventInfoFragment;
import com.calbetor.android_calbetor.ui.eventdetail.live.EventLiveTabFragment;
import com.calbetor.android_calbetor.ui.eventdetail.roster.EventRosterTabFragment;
import com.calbetor.android_calbetor.ui.listitem.AttendanceItemView;
import com.calbetor.android_calbetor.ui.schedule.EventScreens;
import com.calbetor.stubs.server.State;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * A game link opens the event's detail screen, which loads the event from the backend and
 * shows its info tab; the live tab shows the game's feed and the roster tab the team's people. A
 * parent answers for their child on the info tab, and the backend holds the answer.
 */
public class EventDetailTabsTest extends EventScreens {

    @Test
    public void gameLinkShowsInfoLiveAndRosterTabs() throws Exception {
        State.User coach = newUser("Cora");
        State.Team team = backend.addTeam("Lions", coach);
        // A game two days ahead with no away team name, so its title below reads "TBD @ LIONS".
        State.Event game = backend.addEvent(team, "Cup game", "Game",
                System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2), 90);
        // The post is put straight into the backend's feed map under its guid; eventN ties it to
        // this game's live tab.
        State.GamePost post = new State.GamePost();
        post.guid = "GF-tabs";
        post.eventN = game.n;
        post.teamId = team.id;
        post.userId = coach.id;
        post.text = "Kick-off moved to the north field";
        post.ts = System.currentTimeMillis();
        backend.state().gameFeed.put(post.guid, post);
        startMain(coach);

        // openLink returns the Intent the app resolved the link to, and the next line checks that
        // it targets the detail screen.
        Intent detail = openLink("calbetor://game/info/" + game.guid());
        assertEquals(EventDetailActivity.class.getName(), detail.getComponent().getClassName());
        EventDetailActivity activity = open(EventDetailActivity.class, detail);

        waitForNested(activity, EventInfoFragment.class);
        waitForText(activity, "TBD @ LIONS");
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        // Four tabs: index 1 is live and index 2 is roster; the albums page at index 3 is checked
        // in the next test.
        assertEquals(4, tabs.getTabCount());
        assertEquals(activity.getString(R.string.section_live), String.valueOf(tabs.getTabAt(1).getText()));
        assertEquals(activity.getString(R.string.section_roster), String.valueOf(tabs.getTabAt(2).getText()));

        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        waitForNested(activity, EventLiveTabFragment.class);
        waitForText(activity, "Kick-off moved to the north field");

        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
        waitForNested(activity, EventRosterTabFragment.class);
        // The roster shows the team's name and its coach, the only member added.
        waitForText(activity, "Lions");
        waitForText(activity, "Cora");
    }

    @Test
    public void gameKeepsItsPhotosTabUnderAPracticeScreen() throws Exception {
        State.User coach = newUser("Gus");
        State.Team team = backend.addTeam("Otters", coach);
        State.Event game = backend.addEvent(team, "Otters game", "Game",
                System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2), 90);
        State.Event practice = backend.addEvent(team, "Otters practice", "Practice",
                System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3), 60);
        startMain(coach);
        EventDetailActivity gameScreen = open(EventDetailActivity.class, openLink("calbetor://game/info/" + game.guid()));
        waitForNested(gameScreen, EventInfoFragment.class);
        // The practice detail screen is a second EventDetailActivity, opened after the game's.
        EventDetailActivity practiceScreen = open(EventDetailActivity.class, openLink("calbetor://game/info/" + practice.guid()));
        waitForNested(practiceScreen, EventInfoFragment.class);

        // back on the game, its fourth tab is still there
        ((ViewPager) gameScreen.findViewById(R.id.pager)).setCurrentItem(3);
        waitForNested(gameScreen, EventAlbumsFragment.class);
        assertEquals(3, ((ViewPager) gameScreen.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void parentAnswersForChildOnInfoTab() throws Exception {
        State.User coach = newUser("Ray");
        State.User parent = newUser("Una");
        State.Team team = backend.addTeam("Pumas", coach);
        // The child is a family member of the parent, added to the team as a player, so the parent
        // answers on the child's behalf.
        final State.Player child = backend.addFamilyMember(parent, "Tia", "Tester", null, false);
        backend.addMember(team, child.id, "Player", false);
        final State.Event game = backend.addEvent(team, "Pumas game", "Game",
                System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2), 60);
        startMain(parent);
        EventDetailActivity activity = open(EventDetailActivity.class, openLink("calbetor://game/info/" + game.guid()));
        final View screen = waitForNested(activity, EventInfoFragment.class).getView();

        // One-element array so the lambda, which can only capture effectively final locals, can
        // hand the found row back.
        final View[] row = new View[1];
        waitUntil(() -> (row[0] = firstOf(screen, AttendanceItemView.class)) != null);
        assertShown(row[0], "Tia Tester");
        tap(row[0].findViewById(R.id.container));
        tapPopupItem(activity.getString(R.string.menu_attending));
        // Attendance is keyed by the child's id; Boolean.TRUE.equals also keeps the poll false
        // while going is still null.
        waitUntil(() -> game.attendance.get(child.id) != null && Boolean.TRUE.equals(game.attendance.get(child.id).going));
    }
}
