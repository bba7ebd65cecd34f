/*
 * Tests the post detail screen opened from the home feed. A post and one seeded comment are placed
 * in the stub backend. The test taps the post in the feed, checks which screen the resulting
 * intent targets and builds that screen from it. It then waits for the detail list to show both
 * the post and its comment, sends a new comment, and checks both the backend's conversation and
 * the list.
 */
package com.calbetor.android_calbetor.ui.main.feeds.feeddetail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.main.HomeTestBase;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.stubs.server.State;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * A post opens from the feed with its comments, and a comment written there reaches the
 * backend and shows under the post.
 */
public class FeedDetailTest extends HomeTestBase {

    @Test
    public void openedPostTakesAComment() throws Exception {
        State.User user = newUser("Dina");
        State.Team team = backend.addTeam("Detail Dolphins", user);
        State.Post post = backend.addPost(user, "Team photo day", "Wear the blue kit", team);
        // The conversation key is built from the post's guid; the test seeds the comment and later
        // reads the backend's messages under this same key.
        final String conversation = "conversation:GENERICFEED:" + post.guid;
        // Seeds one message, so the conversation holds exactly one entry until the new comment
        // arrives; the wait below relies on that count.
        say(conversation, user, "Bring water");

        MainActivity main = startMain(user);
        tap(rowWithText(homeFeed(main), "TEAM PHOTO DAY").findViewById(R.id.content));

        // The tap only records the started intent; the test asserts its target class and then
        // builds the detail activity from that same intent.
        Intent opened = nextStarted(main);
        assertEquals(ExpandedFeedActivity2.class.getName(), opened.getComponent().getClassName());
        ExpandedFeedActivity2 detail = open(ExpandedFeedActivity2.class, opened);
        FeedDetailFragment2 fragment = waitForFragment(detail.getSupportFragmentManager(), FeedDetailFragment2.class);
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.base_feed_fragment_recyclerview);
        rowWithText(list, "TEAM PHOTO DAY");
        // its comments come with it; written before they load, a comment would be cleared by them
        rowWithText(list, "Bring water");

        type(detail, R.id.fragment_base_feed_detail_message, "See you there");
        tap(detail.findViewById(R.id.fragment_base_feed_detail_send));

        // Sending is asynchronous, so the test polls the backend until the conversation grows from
        // one message to two.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<State.Message> messages = backend.state().conversations.get(conversation);
                return messages.size() == 2;
            }
        });
        // Index 1 is the new comment, because the seeded message is at index 0.
        assertEquals("See you there", backend.state().conversations.get(conversation).get(1).text);
        // The new row must also show the writer's display name, which here is the user's first
        // name followed by "Tester".
        assertShown(rowWithText(list, "See you there"), "Dina Tester");
    }
}
