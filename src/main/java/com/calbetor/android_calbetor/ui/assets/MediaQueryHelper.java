/*
 * Reads device media from the MediaStore files table, opens the full-screen asset viewer, and
 * turns server Media records into MediaWrapper objects. queryPhotoAlbums returns one MediaFolder
 * per bucket, and queryMediaFiles lists one bucket's entries newest first; both log query errors
 * and return what they read before the error. The openMedia entry points each pass one source
 * (post, live event or asset list) to a shared method that chooses a team id and starts the
 * viewer. The converters classify each Media as a photo or a video, and the roster variant also
 * attaches tagged players, games and a caption.
 */
package com.calbetor.android_calbetor.ui.assets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.CursorLoader;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.AssetData;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.LiveEventItem;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.domain.model.MediaFileEntry;
import com.calbetor.android_calbetor.domain.model.MediaFolder;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Tag;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.MediaWrapper;
import com.calbetor.android_calbetor.helper.TeamBundle;
import com.calbetor.android_calbetor.ui.assets.assetdetail.FullScreenAssetActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaQueryHelper {

    private static final String LOG_TAG = MediaQueryHelper.class.getCanonicalName();

    /**
     * Each grouped row carries the bucket's item count in column 0, plus the id and path of one
     * row in that bucket, which becomes the cover. Results are sorted by bucket name, and a null
     * cursor gives an empty list.
     */
    public static List<MediaFolder> queryPhotoAlbums(Context context, boolean showVideos){
        List<MediaFolder> albums = new ArrayList<>();
        final Uri uri = MediaStore.Files.getContentUri("external");
        final String[] projection = {
                "COUNT (" + MediaStore.Images.Media._ID + ")",
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        };
        final String bucketOrderBy = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " ASC";

        String mimeTypeClause = showVideos ? MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " +
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO :
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        // Closes the provider's WHERE parenthesis so that rows are grouped per bucket
        String selection = mimeTypeClause + " ) GROUP BY (" + MediaStore.Images.Media.BUCKET_ID;
        Cursor cur = context.getContentResolver().query(uri, projection, selection, null, bucketOrderBy);
        if (cur != null) {
            try {
                while (cur.moveToNext()){
                    int count = cur.getInt(0);
                    int bucketId = cur.getInt(cur.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                    String bucketName = cur.getString(cur.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    // A bucket named "0" is shown under the localized phone label instead.
                    if ("0".equals(bucketName)){
                        bucketName = context.getString(R.string.phone);
                    }

                    long coverId = cur.getLong(cur.getColumnIndex(MediaStore.Images.Media._ID));
                    String path = cur.getString(cur.getColumnIndex(MediaStore.Images.Media.DATA));

                    Log.d(LOG_TAG, String.format("queryPhotoAlbums count: %d ID: %d name: %s coverid: %d path: %s", count, bucketId, bucketName, coverId, path));
                    MediaFileEntry cover = new MediaFileEntry(path, true);
                    MediaFolder album = new MediaFolder(bucketId, bucketName);
                    // The item count becomes the folder's sortIndex, so a bucket with 12 photos
                    // gets sortIndex 12.
                    album.sortIndex = count;
                    album.cover = cover;
                    albums.add(album);
                }
            }catch(Exception exception){
                Log.e("queryAlbums", exception.getMessage());
            }finally{
                cur.close();
            }
        }
        return albums;
    }

    /**
     * A null cursor gives an empty list. Each row becomes one entry through
     * MediaFileEntry.fromCursor, and a failure midway returns the rows read before it.
     */
    public static List<MediaFileEntry> queryMediaFiles(Context context, boolean showVideos, int albumId) {
        List<MediaFileEntry> items = new ArrayList<>();
        Cursor cursor = queryMediaCursor(context, showVideos, albumId);
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    items.add(MediaFileEntry.fromCursor(cursor));
                }
            }
        } catch(Exception exception) {
            Log.e("queryMedia", exception.getMessage());
        } finally {
            if (cursor != null) cursor.close();
        }

        return items;
    }

    /**
     * Calling loadInBackground directly runs the query on the calling thread and returns an open
     * cursor, which the caller must close.
     */
    private static Cursor queryMediaCursor(Context context, boolean showVideos, int albumId) {
        final String[] projection = {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.TITLE
        };

        final String order = MediaStore.Images.Media.DATE_ADDED + " DESC";


        // The parentheses around the image-or-video test are needed because AND binds tighter than
        // OR in SQL. Without them, videos from every bucket would match along with the album's
        // images.
        String mimeTypeClause = showVideos ?
                "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " +
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO +")" :
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        String selection = mimeTypeClause + " AND bucket_id=" + albumId;

        final Uri uri = MediaStore.Files.getContentUri("external");
        CursorLoader loader = new CursorLoader(context, uri, projection, selection, null, order);
        return loader.loadInBackground();
    }

    public static void openMediaFromPost(FragmentActivity activity, Team selectedTeam, int position, View view, GenericPost post) {
        openMedia(activity, selectedTeam, position, view, post, null, null, null);
    }

    public static void openMediaFromAssets(Activity activity, Team selectedTeam, int position, View view, List<Asset> assets) {
        openMedia(activity, selectedTeam, position, view, null, null, assets, null);
    }


    public static void openMediaFromLiveEvent(FragmentActivity activity, Team selectedTeam, int position, View view, LiveEventItem liveEvent) {
        openMedia(activity, selectedTeam, position, view, null, liveEvent, null, null);
    }

    /**
     * Works in three steps: choose a team id, build the viewer intent, then start the viewer with
     * or without a transition.
     */
    private static void openMedia(Activity activity, Team selectedTeam, int position, View view, GenericPost post,
                                  LiveEventItem liveEvent, List<Asset> assets, String transactionName ) {
        String teamId = null ;
        Intent startIntent = null;

        // For a post, the post's own team is used first, then the selected team, otherwise null.
        // Without a post, the selected team is used before the live event's group id. With only an
        // asset list and no team, the id stays null.
        if (post != null) {
            teamId = post.getTeam() != null ? post.getTeam().getId() :
                    selectedTeam != null ? selectedTeam.getTeamId() : teamId;
        }
        else if (selectedTeam != null) {
            teamId = selectedTeam.getTeamId();
        }
        else if (liveEvent != null){
            teamId = liveEvent.getGroupId();
        }

        // The intent follows the same order of sources: post first, then live event, then assets.
        if (post != null) {
            startIntent = FullScreenAssetActivity.createIntent(activity, position, selectedTeam, teamId, post);
        } else if (liveEvent != null) {
            startIntent = FullScreenAssetActivity.createIntent(activity, position, selectedTeam , teamId, liveEvent);
        } else if (assets != null) {
            startIntent = FullScreenAssetActivity.createIntent(activity, position, selectedTeam, teamId, assets);
        }

        // A visible view is animated into the viewer under the transition name "photo_" plus the
        // position, for example photo_2 for the third item. A missing or hidden view gets a plain
        // start.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            String transitionViewId = "photo_" + position;

            Log.i(LOG_TAG, "openMedia transition view id: " + transitionViewId);
            ActivityCompat.startActivity(activity, startIntent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, transitionViewId).toBundle());
        } else {
            activity.startActivity(startIntent);
        }
    }

    /**
     * Photos wrap their URL. Videos use the m3u8 URL as the path, the mp4 URL as the title and the
     * first thumbnail URL as the extra. Without an asset, the plain URL fills both path and extra
     * and the title is empty.
     */
    public static List<MediaWrapper> toMediaWrappers(List<Media> media) {
        List<MediaWrapper> result = new ArrayList<>();
        for (Media m : media){
            MediaWrapper mw;
            // Only the exact type "photo" counts as a photo; every other type, including null,
            // takes the video path.
            if ("photo".equals(m.getmMediaType())) {
                mw = new MediaWrapper(new MediaFileEntry(m.getmUrl()));
            } else {
                String videoUrl;
                String mainTitle;
                if (m.getmAsset() != null) {
                    videoUrl = m.getmAsset().getUrlByFormat("m3u8");
                    mainTitle = m.getmAsset().getUrlByFormat("mp4");
                } else {
                    videoUrl = m.getmUrl();
                    mainTitle = "";
                }
                MediaFileEntry videoAsset = new MediaFileEntry(videoUrl, true);
                videoAsset.title = mainTitle;
                if (m.getmAsset() != null) {
                    videoAsset.extra = m.getmAsset().getFirstThumbUrl();
                } else {
                    videoAsset.extra = m.getmUrl();
                }
                mw = new MediaWrapper(videoAsset);
            }
            result.add(mw);
        }
        return result;
    }

    /**
     * Repeats the conversion done by toMediaWrappers. Then, when a media item's asset guid matches
     * an AssetData id in the bundle, it adds the players and games from that data's tags and uses
     * the data's name as the caption.
     */
    public static List<MediaWrapper> toMediaWrappersWithRosters(TeamBundle data, List<Media> media) {
        List<MediaWrapper> result = new ArrayList<>();
        Map<String, AssetData> assetDataMap = new HashMap<>();
        // Keyed by id; if two AssetData entries share an id, the later one wins.
        for (AssetData assetData : data.assets) {
            assetDataMap.put(assetData.getId(), assetData);
        }
        for (Media m : media){
            MediaWrapper mw;
            if ("photo".equals(m.getmMediaType())) {
                mw = new MediaWrapper(new MediaFileEntry(m.getmUrl()));
            } else {
                String videoUrl;
                String mainTitle;
                if (m.getmAsset() != null) {
                    videoUrl = m.getmAsset().getUrlByFormat("m3u8");
                    mainTitle = m.getmAsset().getUrlByFormat("mp4");
                } else {
                    videoUrl = m.getmUrl();
                    mainTitle = "";
                }
                MediaFileEntry videoAsset = new MediaFileEntry(videoUrl, true);
                videoAsset.title = mainTitle;
                if (m.getmAsset() != null) {
                    videoAsset.extra = m.getmAsset().getFirstThumbUrl();
                } else {
                    videoAsset.extra = m.getmUrl();
                }
                mw = new MediaWrapper(videoAsset);
            }
            // Media without an asset, or whose asset has no matching AssetData, keep only the
            // basic photo or video fields.
            if (m.getmAsset() != null) {
                AssetData assetData = assetDataMap.get(m.getmAsset().getGuid());
                if (assetData != null) {
                    List<Tag> playerTags = new ArrayList<>();
                    List<Tag> eventTags = new ArrayList<>();
                    for (Tag tag : assetData.getTags()) {
                        // groupName must be non-null, since a switch on a null String throws
                        // NullPointerException. Tags of other types are ignored.
                        switch (tag.groupName) {
                            case "player":
                                playerTags.add(tag);
                                break;
                            case "game":
                                eventTags.add(tag);
                                break;
                        }
                    }
                    // Every player found is filed under the bundle team's id, so the map has at
                    // most one key. Tags p1 and p2 that both resolve give {teamId: [p1, p2]}, and
                    // tags with no roster match are dropped.
                    Map<String, List<RosterPlayer>> playersMap = new HashMap<>();
                    for (Tag tag : playerTags) {
                        RosterPlayer player = data.team.findRosterPlayer(tag.groupId);
                        if (player != null) {
                            if (playersMap.containsKey(data.team.getTeamId())) {
                                List<RosterPlayer> players = playersMap.get(data.team.getTeamId());
                                players.add(player);
                                playersMap.put(data.team.getTeamId(), players);
                            } else {
                                List<RosterPlayer> players = new ArrayList<>();
                                players.add(player);
                                playersMap.put(data.team.getTeamId(), players);
                            }
                        }
                    }
                    mw.setPlayersByTeam(playersMap);

                    List<Event> games = new ArrayList<>();
                    // Each game tag takes the first event whose getSipId value equals the tag's
                    // groupId. Tags with no matching event add nothing.
                    for (Tag tag : eventTags) {
                        for (Event event : data.events) {
                            if (event.getSipId().equals(tag.groupId)) {
                                games.add(event);
                                break;
                            }
                        }
                    }

                    mw.setEvents(games);
                    mw.setCaption(assetData.getName());
                }
            }
            result.add(mw);
        }
        return result;
    }

    /**
     * Loads the URL into the view with Glide and shows the lightgrey_bg drawable if the load
     * fails.
     */
    public static void loadImage(Context context, String url, ImageView imageView){
        Glide.with(context).load(url)
                .apply(new RequestOptions().error(R.drawable.lightgrey_bg))
                .into(imageView);
    }

}
