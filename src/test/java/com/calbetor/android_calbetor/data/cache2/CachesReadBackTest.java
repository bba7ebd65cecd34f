/*
 * Seeds the stub backend, signs a user in, pulls data through the application component's APIs
 * with load, and hands it to the caches as the app's loaders do. Because the writes finish off the
 * test thread, each step polls with waitUntil until the database reads answer. The first test
 * reads back teams, events with their tasks, and feed items. The second checks that two authors
 * with the same name keep their own ids, and the third deletes one post's only comment.
 */
package com.calbetor.android_calbetor.data.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.ApplicationComponent;
import com.calbetor.android_calbetor.domain.interactor.Sessions;
import com.calbetor.android_calbetor.domain.interactor.SipIdStoreImpl;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.ConversationMessage;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.testing.AppTestBase;
import com.calbetor.stubs.server.State;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import rx.Observable;

/**
 * What the app loads after sign-in (its teams, schedule and feed) is written through the app's caches
 * as its loaders do, and the database gives it back: the offline copy a restart shows.
 */
public class CachesReadBackTest extends AppTestBase {

    @Test
    public void teamsEventsAndFeedItemsWrittenThroughTheCachesAreReadBackFromTheDatabase() throws Exception {
        State.User coach = newUser("Cora");
        State.User player = newUser("Pete");
        State.Team hawks = backend.addTeam("Harbor Hawks", coach);
        backend.addMember(hawks, player.playerId, "Player", false);
        // Starts one day (86,400,000 ms) after now, so the event lies ahead of the test run.
        backend.addEvent(hawks, "Season Opener", "game", System.currentTimeMillis() + 86400000L, 90);
        backend.addPost(coach, "Car wash", "Bring buckets", hawks);
        Sessions.signIn(player.email, PASSWORD);
        ApplicationComponent app = SipApplication.getInstance().getAppComponent();
        // The signed-in user's id; each save and query below is keyed by it.
        String me = new SipIdStoreImpl().getSipId();

        List<Team> teams = load(app.teamApi().listStandaloneTeams());
        List<Event> events = load(app.eventApi().listEvents());
        List<BaseFeedItem> feed = load(app.feedApi().listCreatedFeed());
        // The caches are cast to their concrete classes to reach the synchronous reads the checks
        // poll on.
        final DbTeamCache teamDb = (DbTeamCache) app.teamCache();
        final ScheduleCache eventDb = (ScheduleCache) app.eventCache();
        final FeedCache feedDb = (FeedCache) app.feedCache();
        // a feed write empties the stored events too (FeedCache.clearCache), so it goes first
        app.feedCache().saveFeed(me, feed, true);                    // UserFeedInteractorImpl
        // The save completes off the test thread, so the stored count is polled until it equals
        // the count loaded.
        waitUntil(() -> feedDb.queryFeeds(me).size() == feed.size());
        app.compositeTeamCache().saveActiveTeams(teams);             // GetUserActiveTeamsInteractor, at sign-in
        waitUntil(() -> !teamDb.getFavoriteTeamsSync().isEmpty());
        app.compositeEventCache().saveEvents(me, events);            // EventsLoaderImpl
        waitUntil(() -> !eventDb.getSchedules(me).isEmpty());

        assertEquals("Harbor Hawks", teamDb.getFavoriteTeamsSync().get(0).getName());
        assertEquals(hawks.id, teamDb.loadTeam(hawks.id).getTeamId());
        Event opener = eventDb.getSchedules(me).get(0);
        assertEquals("Season Opener", opener.getName());
        assertEquals(events.get(0).getStartDateString(), opener.getStartDateString());
        assertEquals(1, opener.getTasks().size());                  // the player's RSVP stays with the event
        assertEquals(events.get(0).getTasks().get(0).getTaskId(), opener.getTasks().get(0).getTaskId());
        // guids joins base type and guid, so the stored items must match the loaded ones in order
        // and in type, not only by guid.
        assertEquals(guids(feed), guids(feedDb.queryFeeds(me)));
    }

    @Test
    public void postsOfTwoUsersWithTheSameNameKeepTheirOwnAuthorWhenReadBack() throws Exception {
        State.User first = newUser("Cora");
        State.User second = newUser("Cora");                        // also "Cora Tester"
        State.Team hawks = backend.addTeam("Harbor Hawks", first);
        State.Post one = backend.addPost(first, "Car wash", "Bring buckets", hawks);
        State.Post two = backend.addPost(second, "Bake sale", "Bring cakes", hawks);
        FeedCache feedDb = cacheFeedPageOf(first);
        String me = new SipIdStoreImpl().getSipId();

        Map<String, String> authors = new HashMap<>();
        for (BaseFeedItem item : feedDb.queryFeeds(me)) {
            // A missing author is kept as null, so the assertions below fail instead of this line
            // throwing.
            authors.put(item.getGuid(), item.getUser() == null ? null : item.getUser().getSipid());
        }
        // Each item's user sipid must equal its own author's backend id, even though both authors
        // share a name.
        assertEquals(first.id, authors.get(one.guid));
        assertEquals(second.id, authors.get(two.guid));
    }

    @Test
    public void aPostWhoseOnlyCommentIsDeletedKeepsNoOtherPostsComment() throws Exception {
        State.User coach = newUser("Cora");
        State.Team hawks = backend.addTeam("Harbor Hawks", coach);
        State.Post wash = backend.addPost(coach, "Car wash", "Bring buckets", hawks);
        State.Post sale = backend.addPost(coach, "Bake sale", "Bring cakes", hawks);
        // Puts one comment in each post's conversation, keyed by the prefix plus the post guid, so
        // the two stored items each carry a different message.
        say("conversation:GENERICFEED:" + wash.guid, coach, "Buckets are in the shed");
        say("conversation:GENERICFEED:" + sale.guid, coach, "Cakes by noon");
        FeedCache feedDb = cacheFeedPageOf(coach);
        String me = new SipIdStoreImpl().getSipId();

        BaseFeedItem stored = item(feedDb.queryFeeds(me), wash.guid);
        // The stored item carries its latest comment, whose conversation and message guids address
        // the delete.
        ConversationMessage comment = stored.getMessage();
        feedDb.deleteFeedValue(comment.getConversationGuid(), comment.getMessageGuid()); // ConversationDeleterImpl
        // The sort order is read as the post's comment count, and the delete must lower it by one:
        // with the single comment posted above, 1 becomes 0.
        int comments = stored.getSortOrder();
        waitUntil(() -> item(feedDb.queryFeeds(me), wash.guid).getSortOrder() == comments - 1);
        // With its only comment gone the post shows no message, rather than the other post's
        // comment.
        assertNull(item(feedDb.queryFeeds(me), wash.guid).getMessage());
    }

    /** Signs the user in and stores their first feed page, as UserFeedInteractorImpl does. */
    private FeedCache cacheFeedPageOf(State.User user) throws Exception {
        Sessions.signIn(user.email, PASSWORD);
        ApplicationComponent app = SipApplication.getInstance().getAppComponent();
        String me = new SipIdStoreImpl().getSipId();
        List<BaseFeedItem> feed = load(app.feedApi().listFeedPage(0, 20));
        final FeedCache feedDb = (FeedCache) app.feedCache();
        feedDb.saveFeed(me, feed, true);
        waitUntil(() -> feedDb.queryFeeds(me).size() == feed.size());
        return feedDb;
    }

    /**
     * Linear search by guid; a missing item fails the test with an AssertionError rather than
     * returning null.
     */
    private static BaseFeedItem item(List<BaseFeedItem> items, String guid) {
        for (BaseFeedItem item : items) {
            if (guid.equals(item.getGuid())) {
                return item;
            }
        }
        throw new AssertionError("no item " + guid);
    }

    /**
     * Subscribes and waits for the first model emitted; an error becomes an AssertionError, and
     * any later emissions are added to the list but not returned.
     */
    private static <T> T load(Observable<ModelResult<T>> call) throws Exception {
        final List<T> loaded = new ArrayList<>();
        call.subscribe(r -> loaded.add(r.getModel()), e -> { throw new AssertionError(e); });
        waitUntil(() -> !loaded.isEmpty());
        return loaded.get(0);
    }

    /**
     * Builds one "type guid" string per item in list order, so two lists compare by type, id and
     * position.
     */
    private static List<String> guids(List<BaseFeedItem> items) {
        List<String> guids = new ArrayList<>();
        for (BaseFeedItem item : items) {
            guids.add(item.getBaseType() + " " + item.getGuid());
        }
        return guids;
    }
}
