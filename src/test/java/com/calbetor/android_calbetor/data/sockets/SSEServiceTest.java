/*
 * Signs a coach in, starts SSEService under Robolectric, and checks that a post a teammate makes
 * through the backend's HTTP API reaches the coach's feed cache. The test first seeds two users
 * and a shared team in BackendServer. It then waits, by reading the server's private stream count
 * through reflection, until the service holds a stream open. Only after that does it post over a
 * plain HttpURLConnection and poll FeedCache until the new post's guid shows up. The post is made
 * only once the server reports an open stream, so the update has a connection to travel on.
 */
package com.calbetor.android_calbetor.data.sockets;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProviderImpl;
import com.calbetor.android_calbetor.domain.interactor.Sessions;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.testing.AppTestBase;
import com.calbetor.stubs.server.BackendServer;
import com.calbetor.stubs.server.State;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The live stream (GET sse/session/{session}) that SSEService reads brings a teammate's
 * new post as a feed update, which lands in the signed-in user's feed cache.
 */
public class SSEServiceTest extends AppTestBase {

    @Test
    public void teammatesPostArrivesThroughTheStreamIntoTheFeedCache() throws Exception {
        // The coach owns the team and the teammate joins it as a player, so both are on the same
        // team and the teammate's post belongs to the coach's team.
        State.User coach = backend.addUser("casey.coach@example.com", "secret-1", "Casey", "Coach");
        State.User teammate = backend.addUser("terry.mate@example.com", "secret-2", "Terry", "Mate");
        State.Team team = backend.addTeam("Harbor Hawks", coach);
        backend.addMember(team, teammate.playerId, "Player", false);
        // Signing in as the coach stores the session that the service and CurrentUserProviderImpl
        // read below.
        Sessions.signIn("casey.coach@example.com", "secret-1");

        // BaseActivity.onResume starts the service; the system then creates it and runs the command.
        Robolectric.buildService(SSEService.class, new Intent(RuntimeEnvironment.getApplication(), SSEService.class))
                .create().startCommand(0, 1);
        // startCommand returns before any connection exists, so the test polls the server side
        // until it counts at least one open stream.
        waitUntil(() -> openStreams() > 0);

        // backend.login gives the teammate's token, so the post is authored by the other user;
        // post returns the guid the server assigned.
        String guid = post(backend.login(teammate), team.id, "Car wash Saturday");

        final FeedCache feedCache = SipApplication.getInstance().getAppComponent().feedCache();
        // The id comes from the stored session, so the feed read below is keyed by whoever signed
        // in.
        final String sipId = new CurrentUserProviderImpl().getSipId();
        waitUntil(() -> guids(feedCache, sipId).contains(guid));
        // Confirms that the feed that was searched belongs to the coach and not the teammate.
        assertEquals(coach.id, sipId);
    }

    /**
     * Reads the feed once and returns its guids in cache order. An error is swallowed and yields
     * an empty or partial list, so the caller's waitUntil simply polls again.
     */
    private static List<String> guids(FeedCache feedCache, String sipId) throws Exception {
        final List<String> guids = new ArrayList<>();
        // A one-element array lets the lambda set the flag, since a captured local must be
        // effectively final; doOnTerminate sets it on both completion and error.
        final boolean[] done = new boolean[1];
        feedCache.loadFeed(sipId).doOnTerminate(() -> done[0] = true).subscribe(result -> {
            for (BaseFeedItem item : result.getModel()) {
                guids.add(item.getGuid());
            }
        }, error -> { });
        // waitUntil advances the main looper, so results the cache delivers there are received
        // before the list is returned.
        waitUntil(() -> done[0]);
        return guids;
    }

    /** The teammate posts from another device: POST v2/article. */
    private static String post(String token, String teamId, String headline) throws Exception {
        // Builds the request URL by appending the path straight onto the server's base URL.
        HttpURLConnection http = (HttpURLConnection) new URL(backend.getBaseUrl() + "v2/article").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty(BackendServer.TOKEN_HEADER, token);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Both values are form-encoded; for example "Car wash Saturday" is sent as
        // "Car+wash+Saturday".
        String form = "teamGuid=" + URLEncoder.encode(teamId, "UTF-8") + "&header=" + URLEncoder.encode(headline, "UTF-8");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and reads the status, so any status other than 200
        // fails the test before the guid is looked up.
        assertEquals(200, http.getResponseCode());
        // The server's state is searched for the first post whose headline matches, so headlines
        // must be unique within a test; if none matches, an AssertionError is thrown.
        for (State.Post p : backend.state().feed.values()) {
            if (headline.equals(p.headline)) {
                return p.guid;
            }
        }
        throw new AssertionError("no post " + headline);
    }

    /** Streams the stand-in holds open (it offers the count to tests in its own package). */
    private static int openStreams() throws Exception {
        // Reads the private "sse" field of BackendServer and calls its non-public openStreams
        // method by reflection. Renaming either of them makes this throw and fails the wait.
        Field sse = BackendServer.class.getDeclaredField("sse");
        sse.setAccessible(true);
        Object streams = sse.get(backend);
        Method count = streams.getClass().getDeclaredMethod("openStreams");
        count.setAccessible(true);
        return (Integer) count.invoke(streams);
    }
}
