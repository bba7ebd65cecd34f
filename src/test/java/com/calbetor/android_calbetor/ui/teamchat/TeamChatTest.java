/*
 * Robolectric tests drive a team's chat screen against a local backend server and check both the
 * rendered list and the server's stored conversation. Each test builds users and a team on the
 * server, opens the signed-in main screen, and reaches the chat through the team page's pager at
 * index 2. The first test reads, sends and deletes; the second rejects a blank message; the third
 * posts over HTTP while the live stream is open and checks the message is listed once. The helpers
 * find the chat fragment, tap pop-up menu items, read the server's conversation and count open
 * streams.
 */
package com.calbetor.android_calbetor.ui.teamchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.data.sockets.SSEService;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.favoriteteams.FavoriteTeamFragment;
import com.calbetor.android_calbetor.ui.settings.SignedInTestBase;
import com.calbetor.stubs.server.BackendServer;
import com.calbetor.stubs.server.State;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The team chat page of a team: reading, sending and deleting messages. */
public class TeamChatTest extends SignedInTestBase {

    /**
     * The parent's message is seeded before the coach signs in, so it can only reach the list
     * through the chat's own load.
     */
    @Test
    public void readsSendsAndDeletesTeamMessages() throws Exception {
        State.User coach = newUser("Cleo");
        State.Team team = backend.addTeam("Chat Cheetahs", coach);
        State.User parent = newUser("Pat");
        backend.addMember(team, parent.playerId, "Player", false);
        say("conversation:team:" + team.id, parent, "Practice moved to 6pm");

        ConversationFragment chat = openChat(startMain(coach), team.name);
        RecyclerView list = (RecyclerView) chat.getView().findViewById(R.id.list);
        waitUntil(() -> texts(laidOut(list)).contains("Practice moved to 6pm"));

        type(chat.getActivity(), R.id.message, "See you there");
        tap(chat.getView().findViewById(R.id.send));
        waitUntil(() -> texts(laidOut(list)).contains("See you there"));
        // Index 1 is the coach's message, because the seeded parent message sits at index 0.
        State.Message sent = conversation(team).get(1);
        assertEquals("See you there", sent.text);
        assertEquals(coach.id, sent.userId);

        // Own messages open a menu with delete, which asks before deleting.
        tapRowWithText(list, "See you there");
        tapMenuItem(chat.getString(R.string.delete));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getActionButton(DialogAction.POSITIVE));
        // Waiting on the server's count rather than the list means the delete has reached the
        // backend, leaving only the seeded message.
        waitUntil(() -> conversation(team).size() == 1);
        assertFalse(texts(laidOut(list)).contains("See you there"));
        assertTrue(texts(list).contains("Practice moved to 6pm"));
    }

    @Test
    public void aBlankMessageIsNotSent() throws Exception {
        State.User coach = newUser("Bea");
        State.Team team = backend.addTeam("Blank Bears", coach);
        ConversationFragment chat = openChat(startMain(coach), team.name);

        type(chat.getActivity(), R.id.message, "   ");
        tap(chat.getView().findViewById(R.id.send));

        // A message of three spaces counts as empty: the snackbar shows the empty-message error
        // and nothing is stored, so the conversation helper finds no entry.
        assertEquals(chat.getString(R.string.error_message_is_empty), snackbarText(chat.getActivity()));
        assertTrue(conversation(team).isEmpty());
    }

    @Test
    public void aMessageThatCameBeforeTheChatWasOpenedShowsOnce() throws Exception {
        State.User coach = newUser("Cole");
        State.Team team = backend.addTeam("Chat Cougars", coach);
        State.User parent = newUser("Pia");
        backend.addMember(team, parent.playerId, "Player", false);
        say("conversation:team:" + team.id, parent, "Practice moved to 6pm");
        MainActivity main = startMain(coach);
        // the system runs the live stream the app starts
        Robolectric.buildService(SSEService.class, new Intent(main, SSEService.class)).create().startCommand(0, 1);
        FavoriteTeamFragment page = openTeamPage(main, team.name);
        ConversationFragment chat = waitForFragment(page.getChildFragmentManager(), ConversationFragment.class);
        RecyclerView list = (RecyclerView) chat.getView().findViewById(R.id.list);
        // The post below must arrive while a stream is open, so the server can push the message
        // live instead of it only showing up on a later load.
        waitUntil(() -> streamOpen());

        // the parent writes from their phone before the coach opens the chat
        HttpURLConnection http = (HttpURLConnection) new URL(backend.getBaseUrl() + "conversation/conversation:team:" + team.id).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty(BackendServer.TOKEN_HEADER, backend.login(parent));
        // The body is form-encoded, so "On+my+way" arrives as the text "On my way".
        http.getOutputStream().write("text=On+my+way".getBytes("UTF-8"));
        assertEquals(200, http.getResponseCode());
        // listed, and the page load that the list's layout then asks for has answered
        SwipeRefreshLayout loading = (SwipeRefreshLayout) chat.getView().findViewById(R.id.ptr_layout);
        // Both conditions are needed: items alone could show before the page load finishes, and
        // that load could then add the same message a second time.
        waitUntil(() -> laidOut(list).getAdapter().getItemCount() > 0 && !loading.isRefreshing());

        ((ViewPager) page.getView().findViewById(R.id.fragment_favorite_teams_viewpager)).setCurrentItem(2);
        waitUntil(() -> texts(laidOut(list)).contains("Practice moved to 6pm"));
        // Exactly one copy shows that the pushed message and the loaded page were merged, not
        // listed twice.
        assertEquals(1, Collections.frequency(texts(laidOut(list)), "On my way"));
    }

    /** Whether the stand-in holds the live stream open (it offers the count to its own package). */
    private static boolean streamOpen() throws Exception {
        // The count is read by reflection: the server's private sse field is fetched, then its
        // openStreams method is invoked on that object and unboxed as an Integer.
        Field sse = BackendServer.class.getDeclaredField("sse");
        sse.setAccessible(true);
        Method count = sse.getType().getDeclaredMethod("openStreams");
        count.setAccessible(true);
        return (Integer) count.invoke(sse.get(backend)) > 0;
    }

    /** Opens the team's page in My Teams and swipes to its chat. */
    public static ConversationFragment openChat(MainActivity main, String teamName) throws Exception {
        FavoriteTeamFragment page = openTeamPage(main, teamName);
        final ViewPager pager = (ViewPager) page.getView().findViewById(R.id.fragment_favorite_teams_viewpager);
        // More than two pages are needed for index 2 to exist; with a count of 3 the chat is the
        // last page.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 2);
        pager.setCurrentItem(2);
        // Idling the main looper lets the page change and its fragment transaction run before the
        // fragment is looked up.
        ShadowLooper.idleMainLooper();
        return waitForFragment(page.getChildFragmentManager(), ConversationFragment.class);
    }

    /** Taps the item of the pop-up menu now shown. */
    static void tapMenuItem(String title) {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = findListView(window.getContentView());
        // Items are matched by title text; if no title matches, the loop ends and an
        // AssertionError names the missing item.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(((MenuItem) items.getAdapter().getItem(i)).getTitle()))) {
                // The row view comes from the adapter, so the click goes through the list's
                // listener the same way a real tap would.
                items.performItemClick(items.getAdapter().getView(i, null, items), i, items.getItemIdAtPosition(i));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    static List<State.Message> conversation(State.Team team) {
        // The lock on backend keeps the read consistent with server writes; the returned list is a
        // copy, and a missing conversation gives a new empty list instead of null.
        synchronized (backend) {
            List<State.Message> conv = backend.state().conversations.get("conversation:team:" + team.id);
            return conv == null ? new ArrayList<State.Message>() : new ArrayList<>(conv);
        }
    }

}
