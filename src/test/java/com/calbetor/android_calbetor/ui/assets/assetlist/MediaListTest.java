/*
 * Tests a feed post's media list and deleting from its full-screen pager against the stub backend.
 * openPostMedia starts the app, finds the post's row on the team feed by its title, taps the
 * picture and opens the started MediaListActivity. The tests then open a tile full screen, delete
 * through the menu, and check that the backend's asset map and the post's photo id list shrink.
 * The deletion reaches the backend only after the undo bar ends, so the checks are on the backend.
 */
package com.calbetor.android_calbetor.ui.assets.assetlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.assets.AssetsTestBase;
import com.calbetor.android_calbetor.ui.assets.assetdetail.FullScreenAssetActivity;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.favoriteteams.FavoriteTeamFragment;
import com.calbetor.android_calbetor.ui.main.tabWrappers.fragments.TeamFeedTabFragment;
import com.calbetor.stubs.server.State;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The media of one post, opened from its picture on the team's feed (MediaListActivity),
 * and one of them deleted from its full-screen view (DELETE assets/{guid}).
 */
public class MediaListTest extends AssetsTestBase {

    @Test
    public void mediaOfPostAndDeleteOne() throws Exception {
        State.User coach = newUser("Mae");
        backend.addTeam("Aardvarks", coach);
        State.Team team = backend.addTeam("Media Magpies", coach);
        State.Asset first = backend.addPhoto(coach, "First", team, null);
        State.Asset second = backend.addPhoto(coach, "Second", team, null);
        State.Post post = backend.addPost(coach, "Two shots", "From the match", team);
        // The post lists its asset ids in order: first, then second.
        post.photos.add(first.id);
        post.photos.add(second.id);
        // The title is searched in capitals, as it is matched against the row's shown text.
        MediaListActivity media = openPostMedia(coach, team, "TWO SHOTS");
        RecyclerView list = (RecyclerView) media.findViewById(R.id.fragment_media_list_recyclerview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // Open the second picture full screen, delete it, let the undo bar go.
        tap(row(list, 1).findViewById(R.id.image));
        FullScreenAssetActivity viewer = open(FullScreenAssetActivity.class, nextStarted(media));
        ViewPager pages = (ViewPager) viewer.findViewById(R.id.media_pager);
        // The pager must hold both of the post's media before the delete.
        waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        shadowOf(viewer).clickMenuItem(R.id.action_delete_photo);
        // The undo bar's text is compared with the image_deleted_album string.
        waitUntil(() -> viewer.getString(R.string.image_deleted_album).equals(snackbarText(viewer)));
        waitUntil(() -> {
            // Each poll moves the main looper a second on, so the undo bar's timeout passes and
            // the deletion is sent.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return !backend.state().assets.containsKey(second.id);
        });
        waitUntil(() -> post.photos.size() == 1);
        // Only the first id is left in the post.
        assertEquals(first.id, post.photos.get(0));
    }

    @Test
    public void twoDeletesInARowDeleteTheTwoPicturesShown() throws Exception {
        State.User coach = newUser("Dot");
        backend.addTeam("Aardvarks", coach);
        State.Team team = backend.addTeam("Media Mynas", coach);
        State.Asset first = backend.addPhoto(coach, "First", team, null);
        State.Asset second = backend.addPhoto(coach, "Second", team, null);
        State.Asset third = backend.addPhoto(coach, "Third", team, null);
        State.Post post = backend.addPost(coach, "Three shots", "From the match", team);
        post.photos.add(first.id);
        post.photos.add(second.id);
        post.photos.add(third.id);
        MediaListActivity media = openPostMedia(coach, team, "THREE SHOTS");
        RecyclerView list = (RecyclerView) media.findViewById(R.id.fragment_media_list_recyclerview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        // Delete the first picture, then the one shown next while the first undo bar still shows.
        tap(row(list, 0).findViewById(R.id.image));
        FullScreenAssetActivity viewer = open(FullScreenAssetActivity.class, nextStarted(media));
        ViewPager pages = (ViewPager) viewer.findViewById(R.id.media_pager);
        waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        shadowOf(viewer).clickMenuItem(R.id.action_delete_photo);
        // The pager drops to 2 pages before the second delete, so that delete hits the picture now
        // shown, the second one.
        waitUntil(() -> pages.getAdapter().getCount() == 2);
        shadowOf(viewer).clickMenuItem(R.id.action_delete_photo);
        // The second bar replaces the first, which sends the first picture's deletion; the second
        // bar's own deletion follows when it times out.
        waitUntil(() -> !backend.state().assets.containsKey(first.id));
        waitUntil(() -> post.photos.size() == 1);
        // After both deletions only the third picture is left in the post.
        assertEquals(third.id, post.photos.get(0));
    }

    /** Starts the app as the user and opens the media of the post shown as title on the team's feed. */
    private MediaListActivity openPostMedia(State.User user, State.Team team, String title) throws Exception {
        MainActivity main = startMain(user);
        FavoriteTeamFragment page = openTeamPage(main, team.name);
        TeamFeedTabFragment home = waitForFragment(page.getChildFragmentManager(), TeamFeedTabFragment.class);
        RecyclerView feed = (RecyclerView) home.getView().findViewById(R.id.base_feed_fragment_recyclerview);
        // laidOut runs on every poll so new feed rows get attached. rowShowing only sees attached
        // rows.
        waitUntil(() -> rowShowing(laidOut(feed), title) != null);
        // This lookup uses the layout from the last poll and finds the same row.
        tap(rowShowing(feed, title).findViewById(R.id.image_container));
        return open(MediaListActivity.class, nextStarted(main));
    }

    /**
     * Only the currently attached child views are scanned, not all adapter items. The first child
     * whose texts contain the string is returned, or null if none does.
     */
    private static View rowShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
