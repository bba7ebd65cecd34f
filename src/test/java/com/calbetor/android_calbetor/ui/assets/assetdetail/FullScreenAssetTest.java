/*
 * Tests the full-screen view of one asset against the stub backend. Each test seeds State with a
 * coach, a second team and a photo grouped with the coach's player. openFullScreen then opens that
 * photo from the team's gallery. Menu items are clicked through Robolectric shadows, and results
 * are checked on the State objects that the backend changes as requests arrive, which is why the
 * tests wait instead of asserting at once. nextForResult captures the picker launch for the tag
 * flow, and hasGroup reads the asset's groups under the backend's lock.
 */
package com.calbetor.android_calbetor.ui.assets.assetdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.VideoView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.assets.AssetsTestBase;
import com.calbetor.android_calbetor.ui.tagging.TagPostActivity;
import com.calbetor.android_calbetor.ui.tagging.playerpicker.TeamPlayersPickerFragment;
import com.calbetor.stubs.server.State;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

/**
 * A photo opened full screen from the team's gallery; its caption edited (PUT
 * assets/{guid}) and a teammate tagged (POST assets/{guid}/groups/player/add); shared.
 */
public class FullScreenAssetTest extends AssetsTestBase {

    @Test
    public void editCaptionAndTagPlayers() throws Exception {
        State.User coach = newUser("Cora");
        backend.addTeam("Aardvarks", coach);
        State.Team team = backend.addTeam("Caption Cranes", coach);
        State.Player keeper = backend.addPlayer("Kim", "Keeper", "kim@example.com");
        backend.addMember(team, keeper.id, "Player", false);
        // 86400000 ms is 24 hours, so the event falls a day ahead.
        backend.addEvent(team, "Practice", "practice", System.currentTimeMillis() + 86400000L, 60);
        State.Asset photo = backend.addPhoto(coach, "Before", team, null);
        // The gallery lists photos of the user's own players, so without this group the grid would
        // have no tile to tap.
        photo.groups.add(new String[]{coach.playerId, "player"});

        FullScreenAssetActivity viewer = openFullScreen(coach, team);

        // Edit caption, type, save.
        shadowOf(viewer).clickMenuItem(R.id.action_edit_caption);
        // The edit dialog is shown only after the queued work runs, and getLatestDialog is read
        // after that.
        ShadowLooper.idleMainLooper();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.album_name)).setText("Champions!");
        tap(dialog.getActionButton(DialogAction.POSITIVE));
        // The check is on the backend's copy, so it passes only once the save request has changed
        // it.
        waitUntil(() -> "Champions!".equals(photo.caption));

        // Tag: the picker opens on the team's players; the user ticks the keeper and is done.
        final Intent[] pick = new Intent[1];
        // The menu click is retried on every poll until a TagPostActivity start for a result is
        // recorded. Starts of other activities are dropped along the way.
        waitUntil(() -> {
            shadowOf(viewer).clickMenuItem(R.id.action_tag);
            pick[0] = nextForResult(viewer, TagPostActivity.class);
            return pick[0] != null;
        });
        // Robolectric only records activities started for a result, so the test builds the picker
        // itself from the captured intent.
        TagPostActivity tagging = open(TagPostActivity.class, pick[0]);
        TeamPlayersPickerFragment picker = waitForFragment(tagging.getSupportFragmentManager(), TeamPlayersPickerFragment.class);
        RecyclerView players = (RecyclerView) picker.getView().findViewById(R.id.list);
        waitUntil(() -> texts(laidOut(players)).contains("Kim Keeper"));
        tapRowWithText(players, "Kim Keeper");
        tap(tagging.findViewById(R.id.done_button));
        assertTrue(tagging.isFinishing());
        // Passing the same request intent lets the shadow match its request code, so the viewer
        // gets the picker's result as if the picker had returned it.
        shadowOf(viewer).receiveResult(pick[0], shadowOf(tagging).getResultCode(), shadowOf(tagging).getResultIntent());
        // The wait passes only when the backend holds the pair [keeper.id, "player"] on the photo.
        waitUntil(() -> hasGroup(photo, keeper.id, "player"));
    }

    @Test
    public void captionRules() throws Exception {
        State.User coach = newUser("Rex");
        backend.addTeam("Aardvarks", coach);
        State.Team team = backend.addTeam("Rule Rails", coach);
        // The photo starts with an empty caption, so the final check shows that nothing was saved.
        State.Asset photo = backend.addPhoto(coach, "", team, null);
        photo.groups.add(new String[]{coach.playerId, "player"});

        FullScreenAssetActivity viewer = openFullScreen(coach, team);
        shadowOf(viewer).clickMenuItem(R.id.action_edit_caption);
        ShadowLooper.idleMainLooper();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        EditText field = (EditText) dialog.findViewById(R.id.album_name);

        // A photo without a caption cannot be given an empty one; a caption holds 80 characters.
        field.setText("");
        tap(dialog.getActionButton(DialogAction.POSITIVE));
        assertEquals(viewer.getString(R.string.error_empty_caption), String.valueOf(field.getError()));
        // new char[81] holds 81 NUL characters, and replace turns them into 81 'x's, one more than
        // the 80 allowed.
        field.setText(new String(new char[81]).replace('\0', 'x'));
        tap(dialog.getActionButton(DialogAction.POSITIVE));
        assertEquals(viewer.getString(R.string.error_invalid_caption), String.valueOf(field.getError()));
        // Both rejections leave the dialog open, and the backend caption is still "".
        assertTrue(dialog.isShowing());
        assertEquals("", photo.caption);
    }

    @Test
    public void playVideo() throws Exception {
        State.User coach = newUser("Vic");
        backend.addTeam("Aardvarks", coach);
        State.Team team = backend.addTeam("Video Vireos", coach);
        State.Asset clip = backend.addPhoto(coach, "Penalty", team, null);
        // Changing the seeded photo's type, content type and file name makes the viewer show it as
        // a video.
        clip.type = "video";
        clip.contentType = "video/mp4";
        clip.fileName = "penalty.mp4";
        clip.groups.add(new String[]{coach.playerId, "player"});

        FullScreenAssetActivity viewer = openFullScreen(coach, team);

        // The video plays in place of the picture (the platform's player is Robolectric's stand-in).
        VideoView video = (VideoView) viewer.findViewById(R.id.video_view);
        waitUntil(() -> shadowOf(video).getCurrentVideoState() == ShadowVideoView.START);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.image).getVisibility());
        // The URI is the backend base URL followed by "files/" and the asset id, for example base
        // + "files/" + clip.id.
        assertEquals(backend.getBaseUrl() + "files/" + clip.id, shadowOf(video).getVideoURIString());
    }

    @Test
    public void sharePhoto() throws Exception {
        State.User coach = newUser("Sal");
        backend.addTeam("Aardvarks", coach);
        State.Team team = backend.addTeam("Share Shrikes", coach);
        State.Asset photo = backend.addPhoto(coach, "Goal", team, null);
        photo.groups.add(new String[]{coach.playerId, "player"});
        // A blank 64×48 PNG is a 4:3 image, and the check at the end relies on that.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
        photo.data = png.toByteArray();
        // The permission is granted up front so sharing does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        FullScreenAssetActivity viewer = openFullScreen(coach, team);
        ImageView image = (ImageView) viewer.findViewById(R.id.image);
        // The share step reads the loaded picture, so it waits for a bitmap drawable.
        waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);

        // The share sheet gets the 4:3 photo as a content URI of the app's file provider.
        shadowOf(viewer).clickMenuItem(R.id.action_share_photo);
        // The chooser wraps the real send intent under EXTRA_INTENT, and that intent carries the
        // image URI as EXTRA_STREAM.
        Intent chooser = nextStarted(viewer);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.calbetor.android_calbetor.provider", shared.getScheme() + "://" + shared.getAuthority());
        // Decoding through the content resolver shows that the provider serves a readable image,
        // not just a URI.
        Bitmap sent = BitmapFactory.decodeStream(viewer.getContentResolver().openInputStream(shared));
        // Cross-multiplying avoids integer division: for 64×48, 64·3 = 192 = 48·4. Any scaling
        // that keeps the ratio also passes.
        assertEquals(sent.getWidth() * 3, sent.getHeight() * 4);
    }

    /** The next activity of the type the given one started for a result, skipping others. */
    private static Intent nextForResult(Activity from, Class<?> type) {
        // Idling first records any start that is still queued.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult next;
        // Each call pops one recorded start, so non-matching ones are used up. When none match,
        // null is returned and the caller retries.
        while ((next = shadowOf(from).getNextStartedActivityForResult()) != null) {
            // An implicit intent has no component, so that case is skipped.
            if (next.intent.getComponent() != null && type.getName().equals(next.intent.getComponent().getClassName())) {
                return next.intent;
            }
        }
        return null;
    }

    private static boolean hasGroup(State.Asset asset, String id, String kind) {
        // the backend changes the groups while it answers the app
        synchronized (backend) {
            for (String[] g : asset.groups) {
                // The entry is compared as an ordered list, so {id, kind} matches and {kind, id}
                // does not.
                if (Arrays.asList(g).equals(Arrays.asList(id, kind))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The coach's photo, opened full screen from the team's "all photos" gallery. */
    private static FullScreenAssetActivity openFullScreen(State.User coach, State.Team team) throws Exception {
        // The gallery holds one photo, so the coach's photo is row 0.
        RecyclerView grid = openGallery(startMain(coach), team.name, 1);
        tap(row(grid, 0).findViewById(R.id.list_item_photo_container));
        // The grid's context is the MainActivity that started the viewer, and its next started
        // intent builds the viewer.
        return open(FullScreenAssetActivity.class, nextStarted((Activity) grid.getContext()));
    }
}
