/*
 * Drives DeepLinkActivity under Robolectric in two ways: building it directly with an ACTION_VIEW
 * intent and reading the next activity it starts, or resolving a link through the package manager
 * as the system would, then launching the target and waiting for its screen. The table test walks
 * every entry of LINKS and checks the component, the named extra, the deep-link flag and URI, and
 * that the dispatcher finishes. The failure test listens for the local broadcast on
 * DeepLinkHandler's action. The end-to-end tests seed the stub backend with users, teams, posts or
 * tasks, start MainActivity, then poll with waitUntil and waitForFragment until the linked content
 * is laid out.
 */
package com.calbetor.android_calbetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.airbnb.deeplinkdispatch.DeepLinkHandler;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.testing.AppTestBase;
import com.calbetor.android_calbetor.ui.createpassword.CreatePasswordActivity;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamActivity;
import com.calbetor.android_calbetor.ui.eventdetail.EventDetailActivity;
import com.calbetor.android_calbetor.ui.familyinvites.InviteFamilyActivity;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.favoriteteams.FavoriteTeamFragment;
import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsFragment;
import com.calbetor.android_calbetor.ui.main.feeds.feeddetail.ExpandedFeedActivity2;
import com.calbetor.android_calbetor.ui.main.feeds.feeddetail.FeedDetailFragment2;
import com.calbetor.android_calbetor.ui.manageroster.bulkinvites.DeepLinkBulkInvitesActivity;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesActivity;
import com.calbetor.android_calbetor.ui.resetpassword.ResetPasswordActivity;
import com.calbetor.android_calbetor.ui.signin.SignInActivity;
import com.calbetor.android_calbetor.ui.simpleposting.SimplePostingActivity;
import com.calbetor.android_calbetor.ui.teamchat.ConversationFragment;
import com.calbetor.android_calbetor.ui.webview.WebViewActivity;
import com.calbetor.stubs.server.State;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Every calbetor:// link DeepLinkActivity receives opens the screen that handles it, with
 * the link's parts as the extras that screen reads; a link nothing handles opens nothing. A team-tab
 * link, a post's link and a task card's link, resolved through the manifest, reach what they name.
 */
public class DeepLinkActivityTest extends AppTestBase {

    /** {link, screen, extra the screen reads (or null), its value}. */
    private static final Object[][] LINKS = {
            {"calbetor://createaccount/tok-1", CreatePasswordActivity.class, "token", "tok-1"},
            {"calbetor://passwordreset/tok-2", ResetPasswordActivity.class, "token", "tok-2"},
            {"calbetor://expressregister/magic-3", SignInActivity.class, "magicguid", "magic-3"},
            {"calbetor://game/info/EVENT-4", EventDetailActivity.class, "gameguid", "EVENT-4"},
            {"calbetor://game/live/EVENT-5", EventDetailActivity.class, "gameguid", "EVENT-5"},
            {"calbetor://feed/item/ART-6", ExpandedFeedActivity2.class, "feedguid", "ART-6"},
            {"calbetor://post", SimplePostingActivity.class, null, null},
            {"calbetor://createteam", CreateTeamActivity.class, null, null},
            {"calbetor://url/https%3A%2F%2Fexample.com%2Fa", WebViewActivity.class, "escapedurl", "https%3A%2F%2Fexample.com%2Fa"},
            {"calbetor://addteammates/SS-7", AddTeammatesActivity.class, "teamGuid", "SS-7"},
            {"calbetor://invite/team/SS-8", DeepLinkBulkInvitesActivity.class, "teamGuid", "SS-8"},
            {"calbetor://invite/family", InviteFamilyActivity.class, null, null},
            {"calbetor://schedule", MainActivity.class, null, null},
            {"calbetor://ratetheapp", MainActivity.class, null, null},
            {"calbetor://messages/team/SS-9", MainActivity.class, "teamguid", "SS-9"},
            {"calbetor://team/home/SS-9", MainActivity.class, "teamguid", "SS-9"},
            {"calbetor://team/roster/SS-9", MainActivity.class, "teamguid", "SS-9"},
            {"calbetor://team/schedule/SS-9", MainActivity.class, "teamguid", "SS-9"},
            {"calbetor://team/standings/SS-9", MainActivity.class, "teamguid", "SS-9"},
            {"calbetor://team/photos/SS-9", MainActivity.class, "teamguid", "SS-9"},
    };

    @Test
    public void eachLinkOpensItsScreen() throws Exception {
        // Each link gets a fresh dispatcher, so one entry's started intent cannot leak into the
        // next.
        for (Object[] link : LINKS) {
            String uri = (String) link[0];
            Activity dispatcher = open(uri);
            // getNextStartedActivity takes the intent off the shadow's queue; only the first
            // activity started is checked.
            Intent opened = shadowOf(dispatcher).getNextStartedActivity();
            assertTrue(uri + " opened nothing", opened != null);
            // Class names are compared because the intent names its component as a string.
            assertEquals(uri, ((Class<?>) link[1]).getName(), opened.getComponent().getClassName());
            if (link[2] != null) {
                assertEquals(uri, link[3], opened.getStringExtra((String) link[2]));
            }
            // The screens that route further (MainActivity's tabs) read the flag and the link.
            assertTrue(uri, opened.getBooleanExtra("is_deep_link_flag", false));
            assertEquals(uri, opened.getStringExtra("deep_link_uri"));
            // The dispatcher must finish itself after starting the screen.
            assertTrue(uri, dispatcher.isFinishing());
        }
    }

    @Test
    public void unknownLinkOpensNothingAndReportsTheFailure() throws Exception {
        final List<Intent> outcomes = new ArrayList<>();
        // Registered before the link is opened, so a broadcast sent while the dispatcher starts is
        // collected.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                outcomes.add(intent);
            }
        }, new IntentFilter(DeepLinkHandler.ACTION));

        Activity dispatcher = open("calbetor://nowhere/at-all");

        assertNull(shadowOf(dispatcher).getNextStartedActivity());
        assertTrue(dispatcher.isFinishing());
        // Exactly one broadcast, so a failure that is reported twice also fails the test.
        assertEquals(1, outcomes.size());
        // Defaults to true, so a broadcast without the extra fails the check.
        assertFalse(outcomes.get(0).getBooleanExtra(DeepLinkHandler.EXTRA_SUCCESSFUL, true));
        assertEquals("calbetor://nowhere/at-all", outcomes.get(0).getStringExtra(DeepLinkHandler.EXTRA_URI));
    }

    @Test
    public void teamTabLinkOpensTheTeamOnThatTab() throws Exception {
        State.User coach = newUser("Lena");
        // With another team added first, the check below passes only if the linked team, not the
        // first one, is shown.
        backend.addTeam("Other Otters", coach);
        State.Team team = backend.addTeam("Linked Lynxes", coach);
        // Seeds a message in the team's conversation, whose id is "conversation:team:" followed by
        // the team id, for the chat tab to show.
        say("conversation:team:" + team.id, coach, "Bus leaves at 8");
        startMain(coach);

        // follow routes the link through the manifest's handler, and MainActivity is opened with
        // the intent that handler started.
        MainActivity main = open(MainActivity.class, follow("calbetor://messages/team/" + team.id));
        TeamsFragment teams = waitForFragment(main.getSupportFragmentManager(), TeamsFragment.class);
        FavoriteTeamFragment[] page = new FavoriteTeamFragment[1];
        // The page is looked up again on every poll, until the one found carries the linked team
        // in its "team" argument.
        waitUntil(() -> {
            page[0] = waitForFragment(teams.getChildFragmentManager(), FavoriteTeamFragment.class);
            Team shown = page[0].getArguments().getParcelable("team");
            return shown != null && team.name.equals(shown.getName());
        });
        // the link's tab, the team chat, is the one shown, with the team's messages
        ViewPager tabs = (ViewPager) page[0].getView().findViewById(R.id.fragment_favorite_teams_viewpager);
        // Index 2 is taken as the team chat tab that the messages link names.
        waitUntil(() -> tabs.getCurrentItem() == 2);
        ConversationFragment chat = waitForFragment(page[0].getChildFragmentManager(), ConversationFragment.class);
        // Polls the chat list's laid-out text until the seeded message appears.
        waitUntil(() -> texts(laidOut(chat.getView().findViewById(R.id.list))).contains("Bus leaves at 8"));
    }

    @Test
    public void feedItemLinkShowsThePost() throws Exception {
        State.User user = newUser("Fern");
        State.Team team = backend.addTeam("Feed Finches", user);
        State.Post post = backend.addPost(user, "Field trip", "Meet at the gate", team);
        startMain(user);

        ExpandedFeedActivity2 detail = open(ExpandedFeedActivity2.class, follow("calbetor://feed/item/" + post.guid));
        FeedDetailFragment2 shown = waitForFragment(detail.getSupportFragmentManager(), FeedDetailFragment2.class);
        RecyclerView list = (RecyclerView) shown.getView().findViewById(R.id.base_feed_fragment_recyclerview);
        // The row is found by its title in capitals as the list shows it, and the post's body must
        // appear in that row.
        assertShown(waitForRow(list, "FIELD TRIP"::equals), "Meet at the gate");
    }

    @Test
    public void taskCardOpensItsLink() throws Exception {
        State.User user = newUser("Tess");
        // The task's cta holds the link path; the card's button is expected to start a link that
        // resolves to CreateTeamActivity.
        backend.addTask(user, "Start your team").cta = "createteam";
        MainActivity main = startMain(user);

        RecyclerView cards = (RecyclerView) main.findViewById(R.id.fragment_tasks_base_action_cards_recyclerview);
        tap(waitForRow(cards, "Start your team"::equals).findViewById(R.id.positive_button));
        // The first intent started after the tap is the link itself, not yet the screen.
        Intent link = nextStarted(main);
        // resolve launches what the manifest names for that link, and its next started activity
        // must be CreateTeamActivity.
        assertEquals(CreateTeamActivity.class.getName(), nextStarted(resolve(link)).getComponent().getClassName());
    }

    /** The screen the app's link opens: the system hands it to the activity the manifest names. */
    private static Intent follow(String uri) throws Exception {
        // Two hops: the activity the manifest picks for the link, then the intent that activity
        // starts.
        return nextStarted(resolve(new Intent(Intent.ACTION_VIEW, Uri.parse(uri))));
    }

    private static Activity resolve(Intent view) throws Exception {
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        // Fails with the link's data when no manifest entry matches it.
        assertNotNull("no activity takes " + view.getData(), handler);
        // A copy of the view intent with an explicit class, so the action and data reach the
        // handler unchanged.
        return launch(new Intent(view).setClassName(handler.activityInfo.packageName, handler.activityInfo.name));
    }

    private static Activity open(String uri) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setup runs the activity through create, start and resume, during which the link is
        // handled, so the started intent can be read as soon as this returns.
        return Robolectric.buildActivity(DeepLinkActivity.class, view).setup().get();
    }
}
