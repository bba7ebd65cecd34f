/*
 * Robolectric tests for the posting screen. They cover choosing teams, text and a gallery photo;
 * uploading through background services until the feed shows the post; leaving the screen right
 * after saving; a media-list deletion that must survive activity recreation; and the camera's
 * output file. WorkRecordingJobScheduler is installed as a shadow that records work the app
 * enqueues. runBackgroundWorkUntil then plays the system's part: it runs that work in
 * PostArticlesService and starts any UploadService the app requests, looping until a condition on
 * the backend stub holds. Tests that depend on background work reset the recorder first, so the
 * work they take is their own.
 */
package com.calbetor.android_calbetor.ui.simpleposting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.data.service.PostArticlesService;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.UploadService;
import com.calbetor.android_calbetor.domain.model.MediaFileEntry;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.MediaWrapper;
import com.calbetor.android_calbetor.ui.adapter.FavoriteTeamAdapter;
import com.calbetor.android_calbetor.ui.main.HomeTestBase;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.tabWrappers.tabs.HomeTabFragment;
import com.calbetor.android_calbetor.ui.mediapicker.MediaPickerActivity;
import com.calbetor.android_calbetor.ui.teamselection.SelectTeamsActivity;
import com.calbetor.stubs.server.State;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * A text with a photo, posted from the home feed to two teams, is uploaded and shows in
 * the feed.
 */
@Config(shadows = WorkRecordingJobScheduler.class)
public class SimplePostingTest extends HomeTestBase {

    @Test
    public void textAndPhotoPostedToTwoTeamsShowInTheFeed() throws Exception {
        State.User user = newUser("Paula");
        final State.Team pumas = backend.addTeam("Post Pumas", user);
        final State.Team pandas = backend.addTeam("Post Pandas", user);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WorkRecordingJobScheduler.reset();

        MainActivity main = startMain(user);
        HomeTabFragment home = waitForFragment(main.getSupportFragmentManager(), HomeTabFragment.class);
        tap(home.getView().findViewById(R.id.fragment_base_feed_post_btn));
        Intent opened = nextStarted(main);
        assertEquals(SimplePostingActivity.class.getName(), opened.getComponent().getClassName());
        final SimplePostingActivity posting = open(SimplePostingActivity.class, opened);
        waitForFragment(posting.getSupportFragmentManager(), SimplePostingFragment.class);

        // Both teams, picked in the team selector.
        final TextView teamNames = (TextView) posting.findViewById(R.id.team_names);
        // The team label shows the loading text until the user's teams arrive; selecting before
        // that would act on an empty list.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !posting.getString(R.string.loading_your_teams).equals(teamNames.getText().toString());
            }
        });
        tap(posting.findViewById(R.id.pick_teams_button));
        ShadowActivity.IntentForResult pick = shadowOf(posting).getNextStartedActivityForResult();
        assertEquals(SelectTeamsActivity.class.getName(), pick.intent.getComponent().getClassName());
        SelectTeamsActivity select = open(SelectTeamsActivity.class, pick.intent);
        RecyclerView teamList = (RecyclerView) select.findViewById(R.id.list);
        FavoriteTeamAdapter teamChoices = (FavoriteTeamAdapter) teamList.getAdapter();
        // Rows show names upper-cased. Only unselected rows are tapped, so a team already chosen
        // stays chosen, and each name must end up selected.
        for (String name : new String[] {"Post Pumas", "Post Pandas"}) {
            View row = rowWithText(teamList, name.toUpperCase());
            if (!isSelected(teamChoices, name)) {
                tap(row.findViewById(R.id.touchable));
            }
            assertTrue(name, isSelected(teamChoices, name));
        }
        // Back finishes the selector with its result, which is then passed to the posting screen
        // by hand.
        select.onBackPressed();
        shadowOf(posting).receiveResult(pick.intent, shadowOf(select).getResultCode(),
                shadowOf(select).getResultIntent());
        // With two teams, the label names one and adds " and 1 more".
        assertTrue(teamNames.getText().toString(), teamNames.getText().toString().endsWith(" and 1 more"));

        // The text.
        type(posting, R.id.headline, "Car wash Saturday");
        type(posting, R.id.body, "Bring buckets and towels");

        // A photo from the gallery.
        tap(posting.findViewById(R.id.photo_button));
        ShadowActivity.IntentForResult gallery = shadowOf(posting).getNextStartedActivityForResult();
        assertNotNull("the gallery opens", gallery);
        ArrayList<MediaFileEntry> picked = new ArrayList<>();
        // The gallery result is built directly, as the list under the "images" extra, instead of
        // going through the picker.
        picked.add(new MediaFileEntry(photoFile().getAbsolutePath(), false));
        shadowOf(posting).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("images", picked));

        tapProgressButton(posting, R.id.save_button);
        // The post reaches both teams' feeds, as one post or one per team.
        runBackgroundWorkUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return postedTo("Car wash Saturday").containsAll(Arrays.asList(pumas.id, pandas.id));
            }
        });
        // Every post with the headline must carry the body and exactly one photo.
        for (State.Post post : backend.state().feed.values()) {
            if ("Car wash Saturday".equals(post.headline)) {
                assertEquals("Bring buckets and towels", post.body);
                assertEquals(1, post.photos.size());
            }
        }

        // The feed row is looked up by the upper-cased headline.
        RecyclerView feed = (RecyclerView) home.getView().findViewById(R.id.base_feed_fragment_recyclerview);
        rowWithText(feed, "CAR WASH SATURDAY");
    }

    @Test
    public void leavingRightAfterPostingStillPostsWithoutACrash() throws Exception {
        State.User user = newUser("Lena");
        final State.Team lynxes = backend.addTeam("Leave Lynxes", user);
        WorkRecordingJobScheduler.reset();
        ActivityController<SimplePostingActivity> screen = openPosting(user);
        SimplePostingActivity posting = screen.get();
        final TextView teamNames = (TextView) posting.findViewById(R.id.team_names);
        // A single-team user's label ends with that team's name once the teams have loaded.
        waitUntil(() -> teamNames.getText().toString().endsWith(" Leave Lynxes"));
        type(posting, R.id.headline, "Bus leaves at eight");
        tapProgressButton(posting, R.id.save_button);

        // The user turns down the rating prompt the post brings, then goes back at once, before
        // the screen closes itself a second later.
        Dialog rating = ((DialogFragment) posting.getSupportFragmentManager()
                .findFragmentByTag("BegForReviewsDialog")).getDialog();
        // The first tap declines; the second answers the follow-up question negatively, closing
        // the prompt.
        tap(rating.findViewById(R.id.reviews_negative_button));
        tap(rating.findViewById(R.id.reviews_negative_answer_negative_button));
        posting.onBackPressed();
        // The screen is destroyed before the delayed close it schedules after posting.
        screen.pause().stop().destroy();
        // Advancing the main looper by one second lets that delayed close run against the
        // destroyed screen; a crash here fails the test.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The post must still reach the team after the screen is gone.
        runBackgroundWorkUntil(() -> postedTo("Bus leaves at eight").contains(lynxes.id));
    }

    @Test
    public void photoDeletedFromTheMediaListStaysDeletedAfterTheDeviceTurns() throws Exception {
        State.User user = newUser("Rita");
        backend.addTeam("Turn Terns", user);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SimplePostingActivity posting = openPosting(user).get();
        File photo = photoFile();
        // A copy under another name gives the list two distinct files, so the remaining entry can
        // be told apart by path.
        File second = new File(photo.getParent(), "car-wash-2.jpg");
        Files.copy(photo.toPath(), second.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ArrayList<MediaFileEntry> picked = new ArrayList<>(Arrays.asList(
                new MediaFileEntry(photo.getAbsolutePath(), false), new MediaFileEntry(second.getAbsolutePath(), false)));
        tap(posting.findViewById(R.id.photo_button));
        shadowOf(posting).receiveResult(shadowOf(posting).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("images", picked));

        // The two photos open in the media list, where the user deletes one, then turns the device.
        tap(posting.findViewById(R.id.image_container));
        ActivityController<EditMediaListActivity> screen = Robolectric.buildActivity(EditMediaListActivity.class,
                shadowOf(posting).getNextStartedActivityForResult().intent).setup();
        RecyclerView list = (RecyclerView) screen.get().findViewById(R.id.fragment_edit_media_list_recycler_view);
        // laidOut gives the list its children; child 0 is the first photo, which is the one
        // deleted.
        tap(laidOut(list).getChildAt(0).findViewById(R.id.delete_photo));
        // Recreating the activity stands in for a device rotation.
        screen.recreate();
        screen.get().onBackPressed();
        ArrayList<MediaWrapper> left = shadowOf(screen.get()).getResultIntent().getParcelableArrayListExtra("BUNDLE_RESULT_MEDIA_LIST");
        assertEquals(1, left.size());
        // Only the second photo remains, so the deletion survived recreation.
        assertEquals(second.getAbsolutePath(), left.get(0).getUrl());
    }

    @Test
    public void cameraAfterAPickerPhotoShootsIntoANewPicture() throws Exception {
        State.User user = newUser("Cora");
        backend.addTeam("Camera Coots", user);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SimplePostingActivity posting = openPosting(user).get();

        // A photo taken with the picker's photo icon, then the posting screen's own camera.
        tap(posting.findViewById(R.id.photo_button));
        ShadowActivity.IntentForResult pick = shadowOf(posting).getNextStartedActivityForResult();
        MediaPickerActivity picker = open(MediaPickerActivity.class, pick.intent);
        // Child 0 of the picker grid is the photo icon, which starts the camera.
        tap(laidOut((RecyclerView) picker.findViewById(R.id.list)).getChildAt(0));
        Intent pickerCamera = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The camera reports OK with an empty intent, as it does for a photo saved into the
        // requested file.
        shadowOf(picker).receiveResult(pickerCamera, Activity.RESULT_OK, new Intent());
        shadowOf(posting).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        tap(posting.findViewById(R.id.camera_button));

        Intent camera = shadowOf(posting).getNextStartedActivityForResult().intent;
        // The posting screen's camera must name a new output file, not reuse the one the picker's
        // camera used.
        assertNotEquals(pickerCamera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    /** Signs the user in and opens the posting screen from the home feed's post button. */
    private static ActivityController<SimplePostingActivity> openPosting(State.User user) throws Exception {
        // Returns the controller instead of the activity so callers can pause, stop and destroy
        // the screen.
        MainActivity main = startMain(user);
        HomeTabFragment home = waitForFragment(main.getSupportFragmentManager(), HomeTabFragment.class);
        tap(home.getView().findViewById(R.id.fragment_base_feed_post_btn));
        ActivityController<SimplePostingActivity> screen =
                Robolectric.buildActivity(SimplePostingActivity.class, nextStarted(main)).setup();
        waitForFragment(screen.get().getSupportFragmentManager(), SimplePostingFragment.class);
        return screen;
    }

    /** The teams whose feeds hold a post with the headline. */
    private static Set<String> postedTo(String headline) {
        // Joins the team ids of every post with the headline; an empty set means nothing has been
        // posted yet.
        Set<String> teams = new HashSet<>();
        for (State.Post p : backend.state().feed.values()) {
            if (headline.equals(p.headline)) {
                teams.addAll(p.teams);
            }
        }
        return teams;
    }

    /** A small photo on the device, as the gallery hands it over. */
    private static File photoFile() throws Exception {
        // The name is fixed, so each call overwrites the same file in the cache directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "car-wash.jpg");
        // A 64x48 solid-colour bitmap is saved as a JPEG at quality 90, giving a small, decodable
        // photo.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Plays the system's part for the app's background work until the condition holds: delivers
     * the work enqueued for the posting service and starts the services the app asked for.
     */
    private void runBackgroundWorkUntil(final Callable<Boolean> done) throws Exception {
        // Background work has 30 seconds of wall-clock time to satisfy the condition before the
        // test fails.
        long end = System.currentTimeMillis() + 30000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("background work did not finish");
            }
            // Each recorded work item runs to completion before the started services are handled.
            for (Intent work : WorkRecordingJobScheduler.takeWork()) {
                runPostingWork(work);
            }
            Intent started;
            // Drains every service start the app requested; only UploadService types are created
            // and started.
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                Class<?> type = Class.forName(started.getComponent().getClassName());
                if (UploadService.class.isAssignableFrom(type)) {
                    // A fresh service instance is created and started with flags 0 and start id 1.
                    Robolectric.buildService(type.asSubclass(UploadService.class), started).create()
                            .startCommand(0, 1);
                }
            }
            // Runs main-looper callbacks posted by the work, then sleeps briefly so worker threads
            // can make progress before the condition is checked again.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Runs one work item in the posting service, on a worker thread as the system would. */
    private void runPostingWork(final Intent work) throws Exception {
        // Each work item gets its own newly created service instance.
        final PostArticlesService service = Robolectric.buildService(PostArticlesService.class).create().get();
        // Reflection reaches onHandleWork whatever its access level; setAccessible allows the
        // call.
        final Method handle = PostArticlesService.class.getDeclaredMethod("onHandleWork", Intent.class);
        handle.setAccessible(true);
        // A one-element array carries the worker's failure out of the anonymous Runnable, whose
        // captured locals must be effectively final.
        final Throwable[] failure = new Throwable[1];
        final Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Method.invoke wraps an exception thrown by the method in
                    // InvocationTargetException; catching Throwable records either kind.
                    handle.invoke(service, work);
                } catch (Throwable t) {
                    failure[0] = t;
                }
            }
        });
        worker.start();
        // Blocks the test thread until the worker thread ends.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !worker.isAlive();
            }
        });
        if (failure[0] != null) {
            // Rethrows the worker's failure on the test thread so JUnit reports it, with the cause
            // attached.
            throw new AssertionError("posting service failed", failure[0]);
        }
    }

    /**
     * Scans the adapter's selected teams for an exact name match; the row text is upper-cased, but
     * these names are not.
     */
    private static boolean isSelected(FavoriteTeamAdapter choices, String name) {
        for (Team team : choices.getSelectedTeams()) {
            if (name.equals(team.getName())) {
                return true;
            }
        }
        return false;
    }
}
