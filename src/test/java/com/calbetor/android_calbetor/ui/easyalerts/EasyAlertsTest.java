/*
 * Easy alerts are seeded into, and read back from, the stub backend's shared teamMessages list,
 * always under a lock on backend. openTeamMessages goes from a team's chat page to
 * TeamMessageActivity, and openNewAlert goes from there to the send screen. The tests check the
 * inbox and sent tabs, sending to recipients picked on the tagging screen, and refusal without
 * recipients. findList finds the tagging screen's list by walking its view tree.
 */
package com.calbetor.android_calbetor.ui.easyalerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.easyalerts.detail.EmailDetailActivity;
import com.calbetor.android_calbetor.ui.easyalerts.inbox.EmailInboxFragment;
import com.calbetor.android_calbetor.ui.easyalerts.neweasyalert.SendEasyAlertActivity;
import com.calbetor.android_calbetor.ui.easyalerts.neweasyalert.SendEasyAlertFragment;
import com.calbetor.android_calbetor.ui.easyalerts.sent.EmailSentFragment;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsFragment;
import com.calbetor.android_calbetor.ui.settings.SignedInTestBase;
import com.calbetor.android_calbetor.ui.tagging.EmailTagPlayersActivity;
import com.calbetor.android_calbetor.ui.teamchat.TeamChatTest;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;
import com.calbetor.stubs.server.State;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** Easy alerts of a team: the inbox and sent lists, and sending one. */
public class EasyAlertsTest extends SignedInTestBase {

    @Test
    public void inboxAndSentListsShowTheTeamsAlerts() throws Exception {
        State.User coach = newUser("Ivy");
        State.Team team = backend.addTeam("Inbox Ibis", coach);
        State.User parent = newUser("Pat");
        backend.addMember(team, parent.playerId, "Player", false);
        // The first alert goes from the parent to the coach and belongs in the inbox. The second
        // goes from the coach to the parent and belongs in sent.
        alert(team, parent, "Snacks", "Bring oranges", coach.playerId);
        alert(team, coach, "Field change", "We play on field 3", parent.playerId);

        TeamMessageActivity messages = openTeamMessages(startMain(coach), team.name);

        EmailInboxFragment inbox = waitForFragment(messages.getSupportFragmentManager(), EmailInboxFragment.class);
        final RecyclerView received = (RecyclerView) inbox.getView().findViewById(R.id.list);
        // Rows arrive after the list loads, so the laid-out texts are polled.
        waitUntil(() -> texts(laidOut(received)).contains("Snacks"));
        assertShown(received, "Bring oranges");
        assertShown(received, "Pat Tester");

        // An alert opens in full.
        tapRowWithText(received, "Snacks");
        Intent detail = nextStarted(messages);
        assertEquals(EmailDetailActivity.class.getName(), detail.getComponent().getClassName());
        EmailDetailActivity email = open(EmailDetailActivity.class, detail);
        assertShown(email.findViewById(R.id.subject), "Snacks");
        assertShown(email.findViewById(R.id.body), "Bring oranges");
        assertShown(email.findViewById(R.id.from), "Pat Tester");

        ((ViewPager) messages.findViewById(R.id.pager)).setCurrentItem(1);
        // Idling the main looper after switching pages lets the pager attach the sent fragment
        // before it is looked up.
        ShadowLooper.idleMainLooper();
        EmailSentFragment sentTab = waitForFragment(messages.getSupportFragmentManager(), EmailSentFragment.class);
        final RecyclerView sent = (RecyclerView) sentTab.getView().findViewById(R.id.list);
        waitUntil(() -> texts(laidOut(sent)).contains("Field change"));
        // The received alert must not appear among the sent ones.
        assertTrue(!texts(sent).contains("Snacks"));
    }

    @Test
    public void sendsAnAlertToThePickedRecipients() throws Exception {
        State.User coach = newUser("Sol");
        State.Team team = backend.addTeam("Alert Antelopes", coach);
        State.User parent = newUser("Pat");
        backend.addMember(team, parent.playerId, "Player", false);
        State.User other = newUser("Kim");
        backend.addMember(team, other.playerId, "Player", false);

        SendEasyAlertActivity send = openNewAlert(openTeamMessages(startMain(coach), team.name));
        SendEasyAlertFragment form = waitForFragment(send.getSupportFragmentManager(), SendEasyAlertFragment.class);

        // Recipients are picked on the tagging screen, which hands its picks back.
        tap(form.getView().findViewById(R.id.fragment_send_email_recipients));
        Intent pick = nextStarted(send);
        assertEquals(EmailTagPlayersActivity.class.getName(), pick.getComponent().getClassName());
        EmailTagPlayersActivity picker = open(EmailTagPlayersActivity.class, pick);
        // The picker's list is taken as the first RecyclerView in its view tree.
        final RecyclerView players = findList(picker.getWindow().getDecorView());
        waitUntil(() -> texts(laidOut(players)).contains("Pat Tester"));
        tapRowWithText(players, "Pat Tester");
        tap(picker.findViewById(R.id.done_button));
        // The picker's result Intent is passed back to the send screen by hand with RESULT_OK. The
        // looper is then idled so the recipients field shows the pick.
        shadowOf(send).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("Pat Tester",
                ((SelectionTextView) form.getView().findViewById(R.id.fragment_send_email_recipients)).getValue());

        type(send, R.id.fragment_send_email_subject, "Rain delay");
        type(send, R.id.fragment_send_email_message, "Kickoff moves to 11");
        shadowOf(send).clickMenuItem(R.id.action_send);

        // The send completes asynchronously, so the backend is polled until one alert for the team
        // exists.
        waitUntil(() -> alerts(team).size() == 1);
        State.TeamMessage alert = alerts(team).get(0);
        assertEquals("Rain delay", alert.subject);
        assertEquals("Kickoff moves to 11", alert.body);
        assertEquals(coach.id, alert.userId);
        // Only Pat was picked, so Kim, though a team member, is not a recipient.
        assertEquals(1, alert.recipients.size());
        assertEquals(parent.playerId, alert.recipients.get(0));
        assertTrue(alert.email);
        // The send screen closes after a successful send.
        waitUntil(send::isFinishing);
    }

    @Test
    public void anAlertWithNoRecipientIsRefused() throws Exception {
        State.User coach = newUser("Ned");
        State.Team team = backend.addTeam("Nobody Newts", coach);
        SendEasyAlertActivity send = openNewAlert(openTeamMessages(startMain(coach), team.name));
        SendEasyAlertFragment form = waitForFragment(send.getSupportFragmentManager(), SendEasyAlertFragment.class);

        type(send, R.id.fragment_send_email_subject, "Hello");
        type(send, R.id.fragment_send_email_message, "Anyone there?");
        shadowOf(send).clickMenuItem(R.id.action_send);
        // Idling lets the refusal put its error on the recipients field.
        ShadowLooper.idleMainLooper();

        SelectionTextView recipients = (SelectionTextView) form.getView().findViewById(R.id.fragment_send_email_recipients);
        assertEquals(send.getString(R.string.error_empty_recipient), String.valueOf(recipients.getError()));
        // The short sleep and a second idle give any request started in the background time to
        // reach the backend before the test checks that none arrived.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertTrue(alerts(team).isEmpty());
    }

    /** From the team's chat page, the team-messages button of its bar. */
    static TeamMessageActivity openTeamMessages(MainActivity main, String teamName) throws Exception {
        // openChat shows the team's chat page, which holds the team-messages button.
        TeamChatTest.openChat(main, teamName);
        TeamsFragment teams = waitForFragment(main.getSupportFragmentManager(), TeamsFragment.class);
        View button = viewWithText(teams.getView(), main.getString(R.string.team_messages));
        // The walk goes up from the label to the first ancestor with a click listener, since the
        // tap must land on the view that handles it.
        while (!button.hasOnClickListeners()) {
            button = (View) button.getParent();
        }
        tap(button);
        Intent next = nextStarted(main);
        assertEquals(TeamMessageActivity.class.getName(), next.getComponent().getClassName());
        return open(TeamMessageActivity.class, next);
    }

    static SendEasyAlertActivity openNewAlert(TeamMessageActivity messages) throws Exception {
        // An adapter on the pager shows the screen has set up its pages before the menu item is
        // clicked.
        waitUntil(() -> ((ViewPager) messages.findViewById(R.id.pager)).getAdapter() != null);
        shadowOf(messages).clickMenuItem(R.id.action_new_email);
        Intent next = nextStarted(messages);
        assertEquals(SendEasyAlertActivity.class.getName(), next.getComponent().getClassName());
        return open(SendEasyAlertActivity.class, next);
    }

    static void alert(State.Team team, State.User from, String subject, String body, String toPlayer) {
        State.TeamMessage m = new State.TeamMessage();
        // The nanoTime suffix gives each seeded alert its own guid.
        m.guid = "EA-seed-" + System.nanoTime();
        m.teamId = team.id;
        m.userId = from.id;
        m.subject = subject;
        m.body = body;
        m.email = true;
        // The timestamp is 3600000 ms, one hour, in the past.
        m.ts = System.currentTimeMillis() - 3600000;
        m.recipients.add(toPlayer);
        // Seeding and reading of teamMessages both lock backend, so they do not interleave with
        // other code holding the same lock.
        synchronized (backend) {
            backend.state().teamMessages.add(m);
        }
    }

    static List<State.TeamMessage> alerts(State.Team team) {
        List<State.TeamMessage> out = new ArrayList<>();
        synchronized (backend) {
            for (State.TeamMessage m : backend.state().teamMessages) {
                // Only the given team's alerts are kept, in list order.
                if (m.teamId.equals(team.id)) {
                    out.add(m);
                }
            }
        }
        return out;
    }

    /**
     * The search is depth-first in child order and returns the first RecyclerView. It returns null
     * when the tree holds none.
     */
    static RecyclerView findList(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
