package com.calbetor.android_calbetor.ui.mediapicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.MediaFileEntry;
import com.calbetor.android_calbetor.ui.assets.AssetsTestBase;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.teamalbums.albumlist.TeamAlbumListFragment;
import com.calbetor.android_calbetor.ui.simpleposting.SimplePostingActivity;
import com.calbetor.stubs.server.State;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Job F9: from the team's photos, "add" opens the picker on the device's media store (a content
 * provider), the user picks two photos of the camera album and goes on to post them.
 */
public class MediaPickerTest extends AssetsTestBase {

    @Test
    public void pickPhotosFromDevice() throws Exception {
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        media.insert(MediaStore.Files.getContentUri("external"), DeviceMediaStore.photo("/sdcard/DCIM/Camera/a.jpg", 7, "Camera", 100));
        media.insert(MediaStore.Files.getContentUri("external"), DeviceMediaStore.photo("/sdcard/DCIM/Camera/b.jpg", 7, "Camera", 200));
        media.insert(MediaStore.Files.getContentUri("external"), DeviceMediaStore.photo("/sdcard/Download/c.jpg", 9, "Download", 300));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        State.User coach = newUser("Pia");
        backend.addTeam("Aardvarks", coach);
        State.Team team = backend.addTeam("Picker Plovers", coach);
        MainActivity main = startMain(coach);
        TeamAlbumListFragment albums = openPhotosTab(main, team.name, 0, TeamAlbumListFragment.class);
        tap(albums.getView().findViewById(R.id.fragment_team_albums_fab));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaPickerActivity.class.getName(), pick.intent.getComponent().getClassName());

        MediaPickerActivity picker = open(MediaPickerActivity.class, pick.intent);
        assertEquals("Camera", ((TextView) picker.findViewById(R.id.media_select_folder_name)).getText().toString());
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.list);
        waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        int first = grid.getAdapter().getItemCount() - 2;
        tap(row(grid, first));
        tap(row(grid, first + 1));
        tap(picker.findViewById(R.id.done_button));

        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent posting = nextStarted(main);
        assertEquals(SimplePostingActivity.class.getName(), posting.getComponent().getClassName());
        List<String> paths = new ArrayList<>();
        for (MediaFileEntry entry : posting.<MediaFileEntry>getParcelableArrayListExtra("image")) {
            paths.add(entry.path);
        }
        assertEquals(2, paths.size());
        assertEquals(true, paths.contains("/sdcard/DCIM/Camera/a.jpg") && paths.contains("/sdcard/DCIM/Camera/b.jpg"));
    }
}
