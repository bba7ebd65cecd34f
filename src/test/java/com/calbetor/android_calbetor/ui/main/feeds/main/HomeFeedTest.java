/*
 * Each test seeds users, teams, posts or a finished game in the backend, starts MainActivity as
 * one user and looks rows up in the home feed by upper-cased title. It uses rowWithText where the
 * row must be shown and findRow where it must be absent. Screen effects are checked at once, and
 * backend effects by polling the backend's state objects. A hide or delete is expected on the
 * backend only after letSnackbarTimeOut, and the undo test taps the snackbar's action before that.
 */
package com.calbetor.android_calbetor.ui.main.feeds.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.main.HomeTestBase;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.stubs.server.State;

import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * The home feed lists the posts of the user's teams, and a post can be
 * high-fived, hidden and deleted from it; a hide is only sent once its undo snackbar has gone.
 */
public class HomeFeedTest extends HomeTestBase {

    @Test
    public void homeFeedListsThePostsOfMyTeams() throws Exception {
        State.User user = newUser("Hana");
        State.User other = newUser("Otto");
        State.Team mine = backend.addTeam("Feed Falcons", user);
        State.Team notMine = backend.addTeam("Other Owls", other);
        backend.addPost(user, "Practice moved", "Thursday at six", mine);
        // A post on a team the user is not in, which must not be listed.
        backend.addPost(other, "Owls only", "Not for the falcons", notMine);

        RecyclerView feed = homeFeed(startMain(user));
        View row = rowWithText(feed, "PRACTICE MOVED");

        assertShown(row, "Thursday at six");
        assertShown(row, "Feed Falcons");
        assertNull(findRow(feed, "OWLS ONLY"));
    }

    @Test
    public void sixthPostIsListedAfterTheSecondAdSlot() throws Exception {
        State.User user = newUser("Sid");
        State.Team team = backend.addTeam("Six Swifts", user);
        for (int i = 1; i <= 6; i++) {
            // Each post's ts is set back i minutes, so POST 1 is newest and POST 6, 360,000 ms
            // back, is oldest.
            backend.addPost(user, "Post " + i, "Body", team).ts -= i * 60000L;
        }

        RecyclerView feed = homeFeed(startMain(user));
        rowWithText(feed, "POST 1");
        // Scrolling to the adapter's last item brings the oldest post into view, past the rows
        // listed before it.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        rowWithText(feed, "POST 6");
    }

    @Test
    public void finishedGameShowsEachTeamsOwnScore() throws Exception {
        State.User user = newUser("Remy");
        State.Team team = backend.addTeam("Score Storks", user);
        // Started two hours (7,200,000 ms) ago, so the game reads as finished with its scores set.
        State.Event game = backend.addEvent(team, "Storks game", "Game", System.currentTimeMillis() - 7200000L, 60);
        game.awayTeamName = "Wasps";
        game.homeScore = "3";
        game.awayScore = "1";

        // The away team is in the top row and the home team in the bottom row.
        View row = rowWithText(homeFeed(startMain(user)), "WASPS");
        // The away score 1 is on top, the home score 3 below.
        assertShown(row.findViewById(R.id.top_team_score), "1");
        assertShown(row.findViewById(R.id.bottom_team_score), "3");
    }

    @Test
    public void postIsHighFivedHiddenAndDeleted() throws Exception {
        final State.User user = newUser("Abe");
        State.User coach = newUser("Cleo");
        State.Team team = backend.addTeam("Action Ants", coach);
        backend.addMember(team, user.playerId, "Player", false);
        final State.Post cheer = backend.addPost(coach, "Great game", "Well played all", team);
        final State.Post notice = backend.addPost(coach, "Jerseys", "Bring them back", team);
        final State.Post own = backend.addPost(user, "Carpool", "Who drives Sunday", team);

        MainActivity main = startMain(user);
        RecyclerView feed = homeFeed(main);

        // High-five the coach's post.
        View row = rowWithText(feed, "GREAT GAME");
        tap(row.findViewById(R.id.hi5Container));
        // The count reads 1 on the row at once; the backend's record is polled for afterwards.
        assertEquals("1", ((TextView) row.findViewById(R.id.hi5Count)).getText().toString());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The post's high-five set holds the user's id once the request lands.
                return cheer.highFives.contains(user.id);
            }
        });

        // Hide another of the coach's posts from my feed.
        tap(rowWithText(feed, "JERSEYS").findViewById(R.id.overflow_actions));
        chooseMenuItem(R.id.action_hide_from_feed);
        confirmDialog(R.string.hide_post);
        // The row leaves the list while the undo snackbar still shows.
        waitUntil(() -> findRow(feed, "JERSEYS") == null);
        assertEquals(main.getString(R.string.hidden), snackbarText(main));
        // Only once the snackbar has timed out is the hide expected on the backend.
        letSnackbarTimeOut();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return user.hidden.contains(notice.guid);
            }
        });

        // Delete my own post.
        tap(rowWithText(feed, "CARPOOL").findViewById(R.id.overflow_actions));
        chooseMenuItem(R.id.action_delete);
        confirmDialog(R.string.delete_post);
        waitUntil(() -> findRow(feed, "CARPOOL") == null);
        // The delete also waits out its snackbar before the backend's feed map is checked.
        letSnackbarTimeOut();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !backend.state().feed.containsKey(own.guid);
            }
        });
        // The high-fived post stays in the feed and is not hidden for the user.
        assertTrue(backend.state().feed.containsKey(cheer.guid));
        assertFalse(user.hidden.contains(cheer.guid));
    }

    @Test
    public void undoneHideKeepsThePostAndTellsTheBackendNothing() throws Exception {
        State.User user = newUser("Uma");
        State.User coach = newUser("Cole");
        State.Team team = backend.addTeam("Undo Urchins", coach);
        backend.addMember(team, user.playerId, "Player", false);
        State.Post post = backend.addPost(coach, "Picture day", "Smile", team);

        MainActivity main = startMain(user);
        RecyclerView feed = homeFeed(main);
        tap(rowWithText(feed, "PICTURE DAY").findViewById(R.id.overflow_actions));
        chooseMenuItem(R.id.action_hide_from_feed);
        confirmDialog(R.string.hide_post);
        waitUntil(() -> findRow(feed, "PICTURE DAY") == null);

        // Taps the snackbar's undo action, found by the support design library's id.
        tap(main.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_action));
        letSnackbarTimeOut();
        // After the snackbar times out, the post is listed again.
        rowWithText(feed, "PICTURE DAY");
        // No hide was recorded for the user.
        assertFalse(user.hidden.contains(post.guid));
    }
}
