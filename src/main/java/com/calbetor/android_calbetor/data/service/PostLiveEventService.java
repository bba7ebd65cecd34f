/*
 * Posts a live-event comment in the background, with or without attached media. It also shows a
 * local preview of the comment before the server answers. onHandleIntent picks a flow from the
 * "selected_flow" extra, and the flow's entry method copies fields from the MetaLiveEventItem
 * extra into instance fields. It then posts the preview through EventBus and either calls
 * LiveEventPublisher directly or hands the media to PostCreator. In the media case, create or
 * update waits for onCompleted, which parses the upload response into asset ids. The fields and
 * the preview map are shared between the entry methods and these later callbacks, so the preview
 * must be sent before any request whose callback reads commentPreviewKey.
 */
package com.calbetor.android_calbetor.data.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.api.model.ApiFileRef;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.team.ShareArticle;
import com.calbetor.android_calbetor.domain.event.LiveEventPublisher;
import com.calbetor.android_calbetor.domain.assets.PostCreator;
import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;
import com.calbetor.android_calbetor.domain.model.Article;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.AssetSize;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.LiveEventItem;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.domain.model.MetaLiveEventItem;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.User;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.MediaWrapper;
import com.calbetor.android_calbetor.helper.UploadCallbackAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Acts as the callback target for three collaborators: the live-event publisher, the article
 * sharer and the upload tracker, which receives this service through setCallback.
 */
public class PostLiveEventService extends IntentService implements LiveEventPublisher.LiveEventCallback, ShareArticle.ShareArticleCallback, UploadCallbackAdapter.UploadCallback{
    public static final String TAG = "PostLiveEventService";
    /**
     * Holds the media from the "image" extra in the assets flow and is null in the plain flow.
     * Whether it is empty decides between uploading media and sending the request at once, and
     * whether the preview gets a media list.
     */
    private List<MediaWrapper> mediaWrappers;
    @Deprecated
    private Article article;
    @Deprecated
    private List<Team> teams;
    /**
     * Still in use: a fresh random UUID is assigned per intent, given to the upload tracker, and
     * forms the first half of the preview key for new comments.
     */
    @Deprecated
    private String uploadId;

    private String eventId;
    /**
     * Filled from the MetaLiveEventItem extra: feedGuid from its category, sourceId from its
     * description and parentGuid from its title. Every create or update request sends these three.
     */
    private String feedGuid;
    private String parentGuid;
    /**
     * Key under which the current preview is stored in commentPreviews and looked up again in
     * onLiveEventCreated. It is reassigned by every buildLiveEventItem call.
     */
    private String commentPreviewKey;
    private String sourceId;
    /**
     * Flow of the last handled intent; the upload callbacks and buildMediaList switch on it, so
     * they only act for "live_event_with_assets".
     */
    private String selectedFlow;
    private MetaLiveEventItem metaLiveEventItem;
    /**
     * Created once per service instance; it is registered before an upload starts and unregistered
     * in both onError and onCompleted.
     */
    private final UploadCallbackAdapter uploadTracker = new UploadCallbackAdapter();

    @Inject
    LiveEventPublisher commentRepository;

    @Inject
    UgcFlowStore liveEventRepository;

    @Inject
    PostCreator postMediaSender;

    @Inject
    SipIdStore userSession;

    @Inject
    CurrentUserProvider userProvider;

    @Inject
    Gson gson;

    @Inject
    ShareArticle commentEditor;

    @Deprecated
    private HashMap<String, GenericPost> previewPosts = new HashMap<>();
    private LiveEventItem postedComment;
    /**
     * Previews keyed by commentPreviewKey; each entry is added in sendCommentPreview and read back
     * when the server confirms creation.
     */
    private HashMap<String, LiveEventItem> commentPreviews = new HashMap<>();

    /**
     * Injection runs in the constructor, so the application instance and its app component must
     * already exist when the system creates this service.
     */
    public PostLiveEventService() {
        super("PostLiveEventService");
        DaggerAppComponent.builder()
                .appComponent(SipApplication.getInstance().getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService delivers intents one at a time on its worker thread. A missing
        // "selected_flow" extra makes the string switch throw NullPointerException, and an unknown
        // value does nothing.
        selectedFlow = intent.getExtras().getString("selected_flow");

        switch (selectedFlow)
        {
            case "live_event":
                postLiveEventFromIntent(intent);
                break;

            case "live_event_with_assets":

                // The tracker is registered before the upload starts so the upload's completion
                // reaches onCompleted. The A/B report runs straight after the upload is started,
                // not after it finishes.
                mediaWrappers = intent.getExtras().getParcelableArrayList("image");
                uploadTracker.register(this.getApplicationContext());
                uploadFromIntent(intent);
                Log.d(TAG, "Sending AB Reports");
                sendAbReports();
                break;
            default:
                break;
        }
    }

    /**
     * Entry point of the assets flow: copies the item's fields, generates the upload id and posts
     * the preview. It then uploads media when there is any; otherwise it updates the existing
     * event or creates a new one.
     */
    private void uploadFromIntent(Intent intent) {
        Log.d(TAG, "Getting values from intent bundle");
        metaLiveEventItem = intent.getExtras().getParcelable("live_ente_item");
        feedGuid = metaLiveEventItem.getCategory();
        sourceId = metaLiveEventItem.getDescription();
        parentGuid = metaLiveEventItem.getTitle();
        uploadId = UUID.randomUUID().toString();
        Log.d(TAG, "Current upload id: " + uploadId);
        uploadTracker.setUploadId(uploadId);
        uploadTracker.setCallback(this);

        // Must follow the field assignments above, because building the preview reads them and
        // sets commentPreviewKey.
        sendCommentPreview();

        // With media, the team list holds only sourceId and the create or update request is
        // deferred to onCompleted. Without media, the request goes out now: an update when the
        // item has an event id, else a create with an empty id and no asset list.
        if (mediaWrappers != null && !mediaWrappers.isEmpty()) {
            List<String> teamsString = new ArrayList<>();
            teamsString.add(sourceId);
            postMediaSender.uploadPost("post", teamsString, feedGuid, null, null, this.mediaWrappers, uploadId);

        } else if (hasSingleAsset()) {
            Log.d(TAG, "Uploaded single asset, now we will send the Update Request");
            commentRepository.updateLiveEvent(metaLiveEventItem.getEventId(), feedGuid, sourceId, parentGuid, metaLiveEventItem.getTags(), this);
        } else {
            commentRepository.createLiveEvent("", feedGuid, sourceId, parentGuid, null, this);
        }
    }

    /**
     * Same sequence as uploadFromIntent, used for the plain text flow; it does not register the
     * upload tracker.
     */
    private void postLiveEventFromIntent(Intent intent) {
        Log.d(TAG, "Getting values from intent bundle");
        // Clearing the media list means the preview carries no media and the upload branch below
        // is skipped, leaving only update or create.
        mediaWrappers = null;
        metaLiveEventItem = intent.getExtras().getParcelable("live_ente_item");
        feedGuid = metaLiveEventItem.getCategory();
        sourceId = metaLiveEventItem.getDescription();
        parentGuid = metaLiveEventItem.getTitle();
        uploadId = UUID.randomUUID().toString();
        Log.d(TAG, "Current upload id: " + uploadId);
        uploadTracker.setUploadId(uploadId);
        uploadTracker.setCallback(this);

        sendCommentPreview();

        if (mediaWrappers != null && !mediaWrappers.isEmpty()) {
            List<String> teamsString = new ArrayList<>();
            teamsString.add(sourceId);
            postMediaSender.uploadPost("post", teamsString, feedGuid, null, null, this.mediaWrappers, uploadId);

        } else if (hasSingleAsset()) {
            Log.d(TAG, "Uploaded single asset, now we will send the Update Request");
            commentRepository.updateLiveEvent(metaLiveEventItem.getEventId(), feedGuid, sourceId, parentGuid, metaLiveEventItem.getTags(), this);
        } else {
            commentRepository.createLiveEvent("", feedGuid, sourceId, parentGuid, null, this);
        }
    }

    /**
     * True when the incoming item already carries an event id. Callers then take the update path
     * and reuse that id as the preview key and request id.
     */
    private boolean hasSingleAsset() {
        return metaLiveEventItem != null && metaLiveEventItem.getEventId() != null;
    }

    /**
     * Builds the preview, stores it under the key that building it assigns, and broadcasts it so
     * subscribers can show the comment before the server replies.
     */
    private void sendCommentPreview() {
        Log.d(TAG, "Sending comment preview");
        LiveEventItem liveEventItem = buildLiveEventItem();
        commentPreviews.put(commentPreviewKey, liveEventItem);
        Log.d(TAG, String.format("game feed guid: %s root guid: %s", liveEventItem.getSubtitle(), liveEventItem.getEventId()));
        EventBus.getDefault().post(new EventMessages.LiveEventValue(liveEventItem));
    }

    /**
     * Assigns commentPreviewKey as a side effect. Subtitle holds the preview key, while status,
     * start time and end time hold the user id, full name and avatar URL. The event id stays
     * empty. Category takes the first media URL; a text comment gets an empty media list.
     */
    private LiveEventItem buildLiveEventItem() {
        commentPreviewKey = buildCommentKey();
        LiveEventItem liveEventItem = new LiveEventItem();
        liveEventItem.setCode(feedGuid);
        liveEventItem.setGroupId(sourceId);
        liveEventItem.setSubtitle(commentPreviewKey);
        liveEventItem.setEventId("");
        liveEventItem.setDescription(parentGuid);
        User user = userProvider.getCurrentUser();
        liveEventItem.setStatus(user.getUserId());
        liveEventItem.setStartTime(user.getFullName());
        liveEventItem.setEndTime(user.getAvatarUrl());
        liveEventItem.setMedia(new ArrayList<Media>());
        if (mediaWrappers != null && !mediaWrappers.isEmpty()) {
            liveEventItem.setCategory(mediaWrappers.get(0).getUrl());
            liveEventItem.setMedia(buildMediaList(userSession.getSipId(), sourceId, mediaWrappers));
        }
        liveEventItem.setName("");
        liveEventItem.setVisible(true);
        liveEventItem.setExpanded(true);
        liveEventItem.setLive(true);
        return liveEventItem;
    }

    /**
     * Existing events use their own id. A new comment gets uploadId + ":" + sourceId, e.g. upload
     * id "u1" and source "42" give "u1:42", so two posts to the same source still get distinct
     * keys.
     */
    private String buildCommentKey() {
        return hasSingleAsset() ? metaLiveEventItem.getEventId() : uploadId + ":" + sourceId;
    }

    private boolean isNewArticle() {
        return article.getId() == null;
    }

    /**
     * Reports three counts through the domain manager: number of media, number of captioned media
     * and number of tagged players. For example, two media where one has a caption and tags three
     * players give "2", "1" and "3", with the three player ids joined by commas. Teams come from
     * the teams list when it is non-empty, else from sourceId alone.
     */
    private void sendAbReports() {
        // Article publishing
        int articleType = mediaWrappers != null ? mediaWrappers.size() : 0;
        String articleTeams;
        if(teams != null && !teams.isEmpty()){
            List<String> teamIdArray = new ArrayList<>();
            for (Team team : teams) {
                teamIdArray.add(team.getTeamId());
            }
            articleTeams = TextUtils.join(",", teamIdArray);
        }else{
            articleTeams = sourceId;
        }
        // Media
        int captions = 0;
        int playersTagged = 0;
        List<String> playersTaggedIds = new ArrayList<>();
        // Unlike the size check above, this loop reads mediaWrappers directly, so it must be
        // non-null when this method runs; only the assets flow calls it.
        for (MediaWrapper mediaWrapper : mediaWrappers) {
            // Captions
            if (!TextUtils.isEmpty(mediaWrapper.getCaption())) {
                captions++;
            }
            // Players
            for (Map.Entry<String, List<RosterPlayer>> team : mediaWrapper.getPlayersByTeam().entrySet()) {
                for (RosterPlayer player : team.getValue()) {
                    playersTaggedIds.add(player.getPlayerId());
                    playersTagged++;
                }
            }
        }

        String playersIds = TextUtils.join(",", playersTaggedIds);

        SipApplication.getInstance().getDomainManager()
                .trackPlayersTeamsEvent(eventId, "post.media", String.valueOf(articleType), null, articleTeams);

        SipApplication.getInstance().getDomainManager()
                .trackPlayersTeamsEvent(eventId, "post.caption", String.valueOf(captions), null, articleTeams);

        SipApplication.getInstance().getDomainManager()
                .trackPlayersTeamsEvent(eventId, "post.tagged", String.valueOf(playersTagged), playersIds, articleTeams);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int percentage) {

    }

    /**
     * An upload failure only unregisters the tracker, so no create or update request is sent and
     * the preview stays as posted.
     */
    @Override
    public void onError(Exception error) {
        uploadTracker.unregister(this.getApplicationContext());
    }

    /**
     * Unregistering first stops further upload callbacks for this service. The response body is
     * decoded with the platform default charset.
     */
    @Override
    public void onCompleted(int statusCode, byte[] responseBody) {
        uploadTracker.unregister(this.getApplicationContext());
        Log.d(TAG, "Medias upload completed");
        String bodyString = new String(responseBody);
        try {
            // The response shape chooses the path: a JSON object means one uploaded asset, a JSON
            // array means several. Any other value is ignored, and parse failures are logged and
            // sent to the error reporter.
            Object json = new JSONTokener(bodyString).nextValue();
            if (json instanceof JSONObject) {
                onAssetUploaded(bodyString);
            } else if (json instanceof JSONArray) {
                onAssetCollectionUploaded(bodyString);
            }
        } catch (Exception ex) {
            SipApplication.getErrorReporter().logException(ex);
            Log.e(TAG, "onCompleted", ex);
        }
    }

    /**
     * Maps the array response to ApiFileRef entries; only the assets flow goes on to send a
     * request.
     */
    private void onAssetCollectionUploaded(String bodyString) {
        Log.d(TAG, "onCompletedUploadAssetCollection");
        ApiFileRef[] apiArr = gson.fromJson(bodyString, ApiFileRef[].class);
        switch (selectedFlow) {
            case "live_event_with_assets":
                sendAssetCollectionRequest(apiArr);
                break;
            default:
                break;
        }
    }

    /**
     * Collects the assetId of each uploaded file; a null array leaves the list empty. For an
     * existing event the item's tags are appended after the new ids, e.g. new ["a1","a2"] plus
     * tags ["t1"] send ["a1","a2","t1"] with the event id. Otherwise a create is sent with an
     * empty id.
     */
    private void sendAssetCollectionRequest(ApiFileRef[] apiArr) {
        // creamos la collection
        List<String> imageIds = new ArrayList<>();
        String currentEventId = hasSingleAsset() ? metaLiveEventItem.getEventId() : "";
        // por cada asset subido ponelo en la lista
        if (apiArr != null) {
            for (ApiFileRef fIleRef : apiArr) {
                imageIds.add(fIleRef.assetId);
            }
        }
        if (hasSingleAsset()) {
            imageIds.addAll(this.metaLiveEventItem.getTags());
            Log.d(TAG, "Uploaded single asset, now we will send the Update Request");
            commentRepository.updateLiveEvent(currentEventId, feedGuid, sourceId, parentGuid, imageIds, this);
        } else {
            Log.d(TAG, "Uploaded single asset, now we will send the Post Request");
            commentRepository.createLiveEvent(currentEventId, feedGuid, sourceId, parentGuid, imageIds, this);
        }
    }

    /**
     * A fresh list is passed in, so each response starts from an empty id list before the single
     * asset id is added.
     */
    private void onAssetUploaded(String bodyString) {
        Log.d(TAG, "onCompletedUploadAsset");
        ApiFileRef apiFileRef = gson.fromJson(bodyString, ApiFileRef.class);
        ArrayList<String> imageIds = new ArrayList<>();
        switch (selectedFlow) {
            case "live_event_with_assets":
                sendAssetRequest(apiFileRef, imageIds);
                break;
            default:
                break;
        }
    }

    /**
     * Same rule as the collection case, but with at most one new asset id ahead of the existing
     * tags.
     */
    private void sendAssetRequest(ApiFileRef apiFileRef, List<String> imageIds) {
        // en esta collection vamos a meter la única asset del liveEvent que estamos a punto de mandar
        if (apiFileRef != null) {
            imageIds.add(apiFileRef.assetId);
        }
        String currentEventId = hasSingleAsset() ? metaLiveEventItem.getEventId() : "";
        if (hasSingleAsset()) {
            imageIds.addAll(this.metaLiveEventItem.getTags());
            Log.d(TAG, "Uploaded single asset, now we will send the Update Request");
            commentRepository.updateLiveEvent(currentEventId, feedGuid, sourceId, parentGuid, imageIds, this);
        } else {
            Log.d(TAG, "Uploaded single asset, now we will send the Post Request");
            commentRepository.createLiveEvent(currentEventId, feedGuid, sourceId, parentGuid, imageIds, this);
        }
    }

    @Override
    public void onError(String message) {

    }

    /**
     * Media are only built for the assets flow; any other flow gets an empty list.
     */
    private List<Media> buildMediaList(String authorId, String teamId, List<MediaWrapper> mediaWrappers) {
        ArrayList<Media> mediaList = new ArrayList<>();
        switch (selectedFlow) {
            case "live_event_with_assets":
                addMediaWrappers(authorId, teamId, mediaWrappers, mediaList);
                break;
        }
        return mediaList;
    }

    /**
     * New media come first, each wrapped with a freshly built asset. For an existing event, the
     * item's current media follow with a rebuilt asset that keeps the old guid and has a single
     * "medium" size at the media URL, so the preview shows old and new media together.
     */
    private void addMediaWrappers(String authorId, String teamId, List<MediaWrapper> mediaWrappers, ArrayList<Media> mediaList) {
        for (MediaWrapper mediaWrapper : mediaWrappers) {

            // Creamos nuestro objeto modelo Media
            boolean isVideo = mediaWrapper.isVideo();
            String mediaUrl = mediaWrapper.getUrl();
            Media media = createMedia(isVideo ? "video" : "photo", mediaUrl);


            // al asset se le indica si éste es un video, de lo contrario PHOTO
            Asset asset = buildAsset(authorId, teamId, mediaWrapper);
            // al media le asignamos este asset creado justo arriba
            media.setmAsset(asset);
            media.setmUrl(mediaUrl);
            asset.setMimeType(isVideo ? "video" : "photo");
            // agregamos este objeto construido a la colección de Media
            mediaList.add(media);
        }
        // Each existing Media object is changed in place and then added, so the item's own media
        // list also ends up with the rebuilt assets.
        if (hasSingleAsset() && this.metaLiveEventItem.getMedia() != null) {
            for (int i = 0; i < this.metaLiveEventItem.getMedia().size(); i++) {
                Media mediaA = this.metaLiveEventItem.getMedia().get(i);
                // creamos un nuevo asset
                Asset assetA = new Asset();
                // Any stored media type other than "video", including null, is treated as a photo.
                assetA.setMimeType("video".equals(mediaA.getmMediaType()) ? "video" : "photo");

                if(mediaA.getmAsset() != null) {
                    assetA.setGuid(mediaA.getmAsset().getGuid());
                }

                assetA.setCopyright(teamId);

                AssetSize assetSizeA = new AssetSize();
                assetSizeA.setUrl(mediaA.getmUrl());
                assetSizeA.setName("medium");

                assetA.setSizes(Arrays.asList(assetSizeA));
                mediaA.setmAsset(assetA);
                mediaList.add(mediaA);
            }
        }
    }

    private Asset buildAsset(String authorId, String teamId, MediaWrapper mediaWrapper) {
        Asset asset = new Asset();
        // asignamos la descripción que vendría siendo el caption del post
        asset.setAltText(mediaWrapper.getCaption());
        // agregamos los IDs de los players y del GAME taggeados
        asset.addTags(MediaWrapper.getPlayerTags(mediaWrapper));
        asset.addTags(MediaWrapper.getGameTags(mediaWrapper));
        // la fecha en que fue creado/modificado el objeto Asset
        asset.setDateString(String.valueOf(DateUtils.getNow().getTime()));
        // indicamos el tipo de media, en este caso VIDEO o PHOTO
        asset.setMimeType(mediaTypeOf(mediaWrapper));
        asset.setFileName(mediaWrapper.getFileName());
        // id del team
        asset.setCopyright(teamId);
        // el autor de la multimedia
        asset.setHeight(authorId);
        // tamaños de multimedia
        asset.setSizes(buildAssetSizes(mediaWrapper));
        return asset;
    }

    /**
     * Always returns exactly one size of type "original". For a video the same URL is also used as
     * the thumbnail URL.
     */
    private List<AssetSize> buildAssetSizes(MediaWrapper mediaWrapper) {
        List<AssetSize> sizes = new ArrayList<>();
        // Creamos un nuevo objeto tipo AssetSize
        AssetSize assetSize = new AssetSize();
        assetSize.setType("original");
        if (mediaWrapper.isVideo()) {
            assetSize.setUrl(mediaWrapper.getUrl());
            assetSize.setThumbUrl(mediaWrapper.getUrl());
        } else {
            assetSize.setUrl(mediaWrapper.getUrl());
        }
        // agregamos a la lista
        sizes.add(assetSize);
        return sizes;
    }

    private Media createMedia(String mediaType, String mediaUrl) {
        return new Media(mediaType, mediaUrl);
    }

    private String mediaTypeOf(MediaWrapper mediaWrapper) {
        return !mediaWrapper.isVideo() ? "photo" : "video";
    }

    /**
     * Uses the preview map and the article field; isNewArticle reads the field, not the article
     * parameter. A new article's preview is found under uploadId + ":" + uniqueId, given the
     * returned post id and posted twice as a PostPair. An edited one is found under postId and
     * posted as a FeedItemHolder.
     */
    @Override
    public void onTeamPosted(Article article, String uniqueId, String postId) {
        Log.d(TAG, "Post Request completed now the article has the Id:" + postId);

        if (isNewArticle()) {
            Log.d(TAG, "Is a new Article");
            Log.d(TAG, "Searching the GenericPost in the mPreviewPostMap with the Id: " + this.uploadId + ":" + uniqueId);
            GenericPost postPreview = previewPosts.get(this.uploadId + ":" + uniqueId);
            postPreview.setGuid(postId);
            postPreview.setHidden(false);
            EventBus.getDefault().post(new EventMessages.PostPair(postPreview, postPreview));
        } else {
            Log.d(TAG, "Is a edited Article");
            Log.d(TAG, "Searching the GenericPost in the mPreviewPostMap with the Id: " + postId);
            GenericPost postPreview = previewPosts.get(postId);
            postPreview.setHidden(false);
            EventBus.getDefault().post(new EventMessages.FeedItemHolder(postPreview));
        }
    }

    @Override
    public void onSuccess(Article article, String uniqueId, String postId) {

    }

    @Override
    public void onLiveEventCreated(LiveEventItem liveEventReturned) {
        Log.d(TAG, "Executing onCommentPosted");

        // Obtenemos el preview del comment
        LiveEventItem commentPreview = commentPreviews.get(commentPreviewKey);
        // The server's item replaces the preview, but it takes the preview's locally built media
        // list. Posting both as a pair lets subscribers swap the preview for the confirmed
        // comment.
        this.postedComment = liveEventReturned;
        this.postedComment.setMedia(commentPreview.getMedia());
        Log.d(TAG, "Sending broadcast to delete the comment preview");
        // Emitimos un eventbus para quitar el preview

        EventBus.getDefault().post(new EventMessages.LiveEventPair(commentPreview, this.postedComment));
    }

    /**
     * Failures are only logged; the preview already broadcast is neither removed nor marked.
     */
    @Override
    public void onLiveEventCreateFailed(String message) {
        Log.w(TAG, "onErrorPostingComment: " + message);
    }

    @Override
    public void onLiveEventUpdateFailed(String message) {
        Log.w(TAG, "onErrorEditingComment: " + message);

    }

    @Override
    public void onLiveEventUpdated() {
        Log.d(TAG, "Executing onCommentEdited");
    }

}
