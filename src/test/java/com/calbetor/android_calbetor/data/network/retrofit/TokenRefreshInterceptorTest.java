/*
 * Drives the token refresh against the stub backend, whose sessions map ties each token to a user
 * id. Clearing that map expires every session, so the next listMyTeams call gets a 403. The first
 * test expects one new login, the stored token replaced and the call answered. The second test
 * changes the password so the login fails. It then expects the 403 to reach the caller, one
 * SyncMarker to be posted, and no login on the next 403.
 */
package com.calbetor.android_calbetor.data.network.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.interactor.AuthTokenStoreImpl;
import com.calbetor.android_calbetor.domain.interactor.Sessions;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.rx.HttpErrorException;
import com.calbetor.android_calbetor.testing.AppTestBase;
import com.calbetor.stubs.server.State;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import de.greenrobot.event.EventBus;

import org.junit.Test;

/**
 * The session token the login answers is stored and sent as Authentication-Token; a 403 (expired
 * session) makes TokenRefreshInterceptor log in again with the stored credentials and replay the
 * call once.
 */
public class TokenRefreshInterceptorTest extends AppTestBase {

    @Test
    public void expiredSessionIsRenewedByOneReloginAndTheCallIsReplayed() throws Exception {
        State.User user = newUser("Rita");
        backend.addTeam("Relay Rockets", user);
        Sessions.signIn(user.email, PASSWORD);
        String token = new AuthTokenStoreImpl().getValue();
        // The stored token is the key the backend keeps the user's session under, which shows the
        // login answer was stored.
        assertEquals(user.id, backend.state().sessions.get(token));
        TeamApi teams = SipApplication.getInstance().getAppComponent().teamApi();
        assertEquals("Relay Rockets", ((Team) only(call(teams))).getName());

        backend.state().sessions.clear();
        assertEquals("Relay Rockets", ((Team) only(call(teams))).getName());
        // Exactly one session exists afterwards, so the replayed call followed a single login.
        assertEquals(1, backend.state().sessions.size());
        String renewed = backend.state().sessions.keySet().iterator().next();
        assertEquals(renewed, new AuthTokenStoreImpl().getValue());
    }

    @Test
    public void failedReloginEndsTheCallWith403AndIsNotTriedAgain() throws Exception {
        State.User user = newUser("Otto");
        Sessions.signIn(user.email, PASSWORD);
        // Changing the password on the backend's copy of the user makes the stored credentials
        // fail the relogin.
        user.password = "changed elsewhere";
        backend.state().sessions.clear();
        SyncMarkers markers = new SyncMarkers();
        // Registered before the call so that the marker posted on the failed relogin is counted.
        // It is unregistered in finally so it stays out of other tests.
        EventBus.getDefault().register(markers);
        try {
            TeamApi teams = SipApplication.getInstance().getAppComponent().teamApi();
            assertEquals(403, ((HttpErrorException) call(teams)).getResponse().code());
            assertEquals("the user is asked to sign in again", 1, markers.count.get());

            // a later 403 is answered without another login
            assertEquals(403, ((HttpErrorException) call(teams)).getResponse().code());
            assertEquals(1, markers.count.get());
            // The sessions map is still empty, so no login succeeded on either call.
            assertTrue(backend.state().sessions.isEmpty());
        } finally {
            EventBus.getDefault().unregister(markers);
        }
    }

    /** The user's teams (GET teams of the user): the list, or the error the call ended with. */
    private static Object call(TeamApi teams) throws Exception {
        final List<Object> outcome = new ArrayList<>();
        // Both the model and the error go into one list, so the caller casts the result to List or
        // to HttpErrorException, depending on which outcome it expects.
        teams.listMyTeams().subscribe(r -> outcome.add(r.getModel()), outcome::add);
        waitUntil(() -> !outcome.isEmpty());
        return outcome.get(0);
    }

    private static Object only(Object list) {
        // The list's text is the failure message when it does not hold exactly one entry.
        assertEquals(list.toString(), 1, ((List<?>) list).size());
        return ((List<?>) list).get(0);
    }

    /**
     * EventBus subscriber that counts SyncMarker events in onEvent. The AtomicInteger takes
     * increments from whichever thread posts the event.
     */
    public static class SyncMarkers {
        final AtomicInteger count = new AtomicInteger();

        public void onEvent(EventMessages.SyncMarker marker) {
            count.incrementAndGet();
        }
    }
}
