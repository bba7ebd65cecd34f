package com.calbetor.android_calbetor.ui.mediapicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.MediaFileEntry;
import com.calbetor.android_calbetor.ui.assets.AssetsTestBase;
import com.calbetor.android_calbetor.ui.base.VideoPlaybackActivity;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.teamalbums.albumlist.TeamAlbumListFragment;
import com.calbetor.android_calbetor.ui.simpleposting.SimplePostingActivity;
import com.calbetor.stubs.server.State;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * From the team's photos, "add" opens the picker on the device's media store (a content
 * provider), the user picks two photos of the camera album and goes on to post them; or records a
 * video with the camera app, and the post shows it and plays it full screen.
 */
public class MediaPickerTest extends AssetsTestBase {

    @Test
    public void pickPhotosFromDevice() throws Exception {
        // Registers DeviceMediaStore under MediaStore.AUTHORITY, so the picker's media queries
        // reach the rows inserted below. Two of those photos sit in the "Camera" folder and one
        // sits in "Download".
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        media.insert(MediaStore.Files.getContentUri("external"), DeviceMediaStore.photo("/sdcard/DCIM/Camera/a.jpg", 7, "Camera", 100));
        media.insert(MediaStore.Files.getContentUri("external"), DeviceMediaStore.photo("/sdcard/DCIM/Camera/b.jpg", 7, "Camera", 200));
        media.insert(MediaStore.Files.getContentUri("external"), DeviceMediaStore.photo("/sdcard/Download/c.jpg", 9, "Download", 300));
        MainActivity main = openPicker(newUser("Pia"), "Picker Plovers");
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaPickerActivity.class.getName(), pick.intent.getComponent().getClassName());

        MediaPickerActivity picker = open(MediaPickerActivity.class, pick.intent);
        // The picker opens on the "Camera" folder, so the grid shows only a.jpg and b.jpg, not the
        // Download photo.
        assertEquals("Camera", ((TextView) picker.findViewById(R.id.media_select_folder_name)).getText().toString());
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.list);
        // The grid is filled after the activity starts, so the test waits for rows before counting
        // them.
        waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        // Rows 0 and 1 are the photo and video icons, as the other tests use them, so the photos
        // are the last two rows. With 4 rows, for example, first = 2 and the taps land on rows 2
        // and 3.
        int first = grid.getAdapter().getItemCount() - 2;
        tap(row(grid, first));
        tap(row(grid, first + 1));
        tap(picker.findViewById(R.id.done_button));

        // Delivers the picker's result to MainActivity, which reacts by starting the posting
        // screen.
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent posting = nextStarted(main);
        assertEquals(SimplePostingActivity.class.getName(), posting.getComponent().getClassName());
        List<String> paths = new ArrayList<>();
        for (MediaFileEntry entry : posting.<MediaFileEntry>getParcelableArrayListExtra("image")) {
            paths.add(entry.path);
        }
        assertEquals(2, paths.size());
        // Checks both camera photos without relying on their order in the extra.
        assertEquals(true, paths.contains("/sdcard/DCIM/Camera/a.jpg") && paths.contains("/sdcard/DCIM/Camera/b.jpg"));
    }

    @Test
    public void recordVideoToPostAndPlayFullScreen() throws Exception {
        MainActivity main = openPicker(newUser("Cam"), "Camera Cranes");
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        MediaPickerActivity picker = open(MediaPickerActivity.class, pick.intent);

        // The video icon opens the camera app, which records into the file the intent names.
        tap(row((RecyclerView) picker.findViewById(R.id.list), 1));
        // The tap starts the camera app for a result; the intent names the file to record into.
        ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] clip = "recorded clip".getBytes();
        try (OutputStream out = picker.getContentResolver().openOutputStream(output)) {
            out.write(clip);
        }
        // The camera's OK result carries the output Uri as its data.
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(output));
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The posting screen's media list shows the clip; played, its full-screen control opens
        // the full-screen player on the recorded file (any clip plays on Robolectric's player).
        SimplePostingActivity posting = open(SimplePostingActivity.class, nextStarted(main));
        View player = posting.findViewById(R.id.feed_video_view);
        // Robolectric's player needs media info for any source: here a 5000 ms duration and no
        // preparation delay, so play can proceed.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The play button starts playback; tapping the player then shows the controls that hold
        // the full-screen button.
        tap(player.findViewById(R.id.play_button));
        tap(player.findViewById(R.id.video_player));
        tap(player.findViewById(R.id.full_screen_button));
        Intent fullScreen = nextStarted(posting);
        // The full-screen intent must resolve to an activity declared to the package manager.
        assertNotNull(posting.getPackageManager().resolveActivity(fullScreen, 0));
        VideoView video = (VideoView) open(VideoPlaybackActivity.class, fullScreen).findViewById(R.id.video_view);
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        // The video URI string is a plain file path, and its bytes must equal the recorded clip.
        assertArrayEquals(clip, Files.readAllBytes(Paths.get(shadowOf(video).getVideoURIString())));
    }

    @Test
    public void cameraPhotoThatCannotBeReadIsLeftOutOfThePost() throws Exception {
        MainActivity main = openPicker(newUser("Dot"), "Dud Dunlins");
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        MediaPickerActivity picker = open(MediaPickerActivity.class, pick.intent);

        // The photo icon opens the camera app, which reports success but leaves no picture behind.
        tap(row((RecyclerView) picker.findViewById(R.id.list), 0));
        ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // OK comes back with an empty intent, and nothing was ever written to the output file.
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The unreadable photo is dropped, so the posting intent carries an empty list.
        assertEquals(0, nextStarted(main).getParcelableArrayListExtra("image").size());
    }

    /** A coach of two teams taps "add" on the named team's photos, with the media permissions granted. */
    private static MainActivity openPicker(State.User coach, String teamName) throws Exception {
        // Grants storage and camera permissions up front so no permission prompt interrupts the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The extra "Aardvarks" team makes the coach a member of two teams, so the named team must
        // be picked out rather than being the only one.
        backend.addTeam("Aardvarks", coach);
        backend.addTeam(teamName, coach);
        MainActivity main = startMain(coach);
        TeamAlbumListFragment albums = openPhotosTab(main, teamName, 0, TeamAlbumListFragment.class);
        // The floating add button starts the picker for a result on MainActivity.
        tap(albums.getView().findViewById(R.id.fragment_team_albums_fab));
        return main;
    }
}
