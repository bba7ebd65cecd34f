/*
 * Runs a background job queue that stores user posts (an article with media, target teams, album
 * and feed item) in a pending-post cache, uploads their media and then publishes them to each
 * team. onHandleWork picks a flow from the "selected_flow" extra: queue a new article, drain the
 * queue, restart or flush failing posts, or delete a pending post. Draining is a loop:
 * processQueue checks connectivity, processFirstPendingPost takes the first draft, and each
 * finished upload or publish calls processQueue again. The sessionId field carries the current
 * flow name from queueing or draining into the tracking calls. PostArticleBuilder builds the
 * intents; its live-event intents go to PostLiveEventService instead.
 */
package com.calbetor.android_calbetor.data.service;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.JobIntentService;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.cache.PendingPostCache;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.assets.AssetDataSaver;
import com.calbetor.android_calbetor.domain.assets.PostCreator;
import com.calbetor.android_calbetor.domain.event.LiveEventPublisher;
import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;
import com.calbetor.android_calbetor.domain.team.ShareArticle;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;
import com.calbetor.android_calbetor.domain.model.Album;
import com.calbetor.android_calbetor.domain.model.Article;
import com.calbetor.android_calbetor.domain.model.AssetData;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.MetaLiveEventItem;
import com.calbetor.android_calbetor.domain.model.PendingMedia;
import com.calbetor.android_calbetor.domain.model.PendingPost;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Tag;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.LogUtils;
import com.calbetor.android_calbetor.helper.MediaWrapper;
import com.calbetor.android_calbetor.helper.NetworkUtils;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import rx.Observable;

public class PostArticlesService extends JobIntentService {

    public static final String TAG = PostArticlesService.class.getSimpleName();

    /**
     * JobIntentService needs one job id per service class, so every enqueue call uses this value.
     */
    private static final int JOB_ID = 1000;

    /**
     * Bundle key whose value picks the branch in onHandleWork; the other String constants are
     * either flow values or extra keys.
     */
    private static final String SELECTED_FLOW = "selected_flow";

    private static final String BUNDLE_SELECTED_TEAM = "BUNDLE_SELECTED_TEAM";

    private static final String ARTICLE = "article";

    private static final String IMAGE = "image";

    private static final String ALBUM = "album";

    private static final String FLUSH_CACHE = "flush_cache";

    private static final String FLUSH_FAILING_POSTS = "flush_failing_posts";

    private static final String DELETE_PENDING_POST = "delete_pending_post";

    private static final String RESTART_FAILING_POSTS = "restart_failing_posts";

    private static final String GENERIC_POST = "genericPost";

    /**
     * These keys are used only by the deprecated live-event builders, whose intents target
     * PostLiveEventService, so the switch in onHandleWork has no case for them.
     */
    @Deprecated
    private static final String LIVE_EVENT_WITH_ASSETS = "live_event_with_assets";

    @Deprecated
    private static final String LIVE_ENTE_ITEM = "live_ente_item";

    @Deprecated
    private static final String LIVE_EVENT = "live_event";
    @Inject
    PostCreator assetUploader;
    @Inject
    LiveEventPublisher pendingPostStore;
    @Inject
    ShareArticle articlePoster;
    @Inject
    AssetDataSaver assetDataUpdater;
    @Inject
    Gson gson;
    @Inject
    SipIdStore sipIdStore;
    @Inject
    CurrentUserProvider userProvider;
    @Inject
    UgcFlowStore sessionProvider;
    @Inject
    PendingPostCache pendingPostRepository;
    @Inject
    FeedCache feedRepository;
    /**
     * selectedFlow is overwritten by each intent; sessionId is refreshed in queueArticle and
     * processFirstPendingPost before postArticle and reportPostEvents read it.
     */
    private String selectedFlow;
    private String sessionId;

    /**
     * Injection uses the component from SipApplication.getInstance(), so the application object
     * must already exist when the system creates this service.
     */
    public PostArticlesService() {
        DaggerAppComponent.builder()
                .injectAlbumModule(SipApplication.getInstance().getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * Package-private entry point used by PostArticleBuilder; work with the same JOB_ID is handed
     * to this one service.
     */
    static void enqueue(Context context, Intent work) {
        enqueueWork(context, PostArticlesService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // getExtras() is dereferenced directly, so every intent must carry a Bundle; all builders
        // in this class put one.
        selectedFlow = intent.getExtras().getString(SELECTED_FLOW);

        // A missing flow, or any value without a case, such as the live-event flows, does nothing.
        if (selectedFlow != null)
            switch (selectedFlow) {
                case FLUSH_CACHE:
                    Log.d(TAG, "Executing the flow FLUSH_CACHE");
                    processQueue();
                    break;
                case FLUSH_FAILING_POSTS:
                    Log.d(TAG, "Executing the flow FLUSH_FAILING_POSTS");
                    flushFailingPosts();
                    break;
                case RESTART_FAILING_POSTS:
                    Log.d(TAG, "Executing the flow RESTART_FAILING_POSTS");
                    restartFailingPosts();
                    break;
                case ARTICLE:
                    Log.d(TAG, "Executing the flow ARTICLE");
                    queueArticle(intent);
                    break;
                case DELETE_PENDING_POST:
                    Log.d(TAG, "Executing the flow DELETE_PENDINGPOST");
                    deletePendingPost(intent);
                    break;
                default:
                    break;
            }
    }

    private void deletePendingPost(Intent intent) {
        // The pending post id is the part of the feed guid before the first ':'
        String feedGuid = intent.getStringExtra("feedGuid").split(":")[0];

        pendingPostRepository.loadPendingPost(feedGuid).subscribe(new ResultSubscriber<PendingPost>() {
            @Override
            protected void onAnyResult(PendingPost pendingPost) {
                // One StringArray event is posted per team copy of the post, with that copy's
                // guid; for "abc:t1" the cache is queried with "abc".
                for (GenericPost genericPost : pendingPost.toGenericPosts())
                    de.greenrobot.event.EventBus.getDefault().post(new EventMessages.StringArray(genericPost.getGuid()));
            }
        });
    }

    /**
     * Clears every notification of this app, then starts draining the queue.
     */
    private void restartFailingPosts() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();

        pendingPostRepository.countPendingPosts().subscribe(new ResultSubscriber<Integer>() {
            @Override
            protected void onAnyResult(Integer postCount) {
                // Processing starts from this callback directly, without the connectivity check
                // that processQueue makes.
                processFirstPendingPost();
            }
        });
    }

    /**
     * Cancels all notifications, then posts one StringArray event for each guid of each team copy
     * of every post returned by loadSentPosts.
     */
    private void flushFailingPosts() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();

        pendingPostRepository.loadSentPosts().subscribe(new ResultSubscriber<List<PendingPost>>() {
            @Override
            protected void onAnyResult(List<PendingPost> pendingPosts) {
                for (PendingPost pendingPost : pendingPosts)
                    for (GenericPost genericPost : pendingPost.toGenericPosts())
                        de.greenrobot.event.EventBus.getDefault().post(new EventMessages.StringArray(genericPost.getGuid()));
            }
        });
    }

    /**
     * Every step of the drain loop re-enters here, so losing connectivity stops the loop until
     * another intent restarts it.
     */
    final void processQueue() {
        if (NetworkUtils.isConnected(this))
            processFirstPendingPost();
    }

    /**
     * Each pass reloads the draft list and takes only its first entry, either publishing it when
     * its media are ready or starting its uploads.
     */
    private void processFirstPendingPost() {
        pendingPostRepository.loadDraftPosts().subscribe(new ResultSubscriber<List<PendingPost>>() {
            @Override
            protected void onAnyResult(List<PendingPost> pendingPosts) {

                // Refreshed here so postArticle sends the current flow name as the tracking id.
                sessionId = sessionProvider.getFlowName();

                PendingPost pendingPost = pendingPosts.get(0);

                Log.d(TAG, "Getting the first pending post " + pendingPost.toString());

                if (pendingPost.isMediaReady()) {
                    Log.d(TAG, "All medias related to this pending post are submitted");
                    publishPendingPost(pendingPost);
                } else {
                    Log.d(TAG, "Some medias related to this pending post were not submitted yet");

                    // The media state is written before the upload starts; uploads begin only
                    // after that write succeeds, and an error only logs a warning and leaves the
                    // post as it was.
                    pendingPostRepository.updatePendingPost(pendingPost, "uploading").subscribe(new ResultSubscriber<PendingPost>() {
                        @Override
                        protected void onAnyResult(PendingPost pendingPost) {

                            Log.d(TAG, "Medias were marked as \"uploading\"");

                            uploadAssets(pendingPost);

                            Log.d(TAG, "In the meanwhile we are going to continue processing the pending posts");

                            // Called without waiting for the uploads, so the queue keeps moving
                            // while assets upload; uploadAssets calls processQueue again once all
                            // its assets are done.
                            processQueue();
                        }

                        @Override
                        protected void onAnyError(Throwable e) {
                            Log.w(TAG, "Something went wrong while trying to update the media status:" + e.getLocalizedMessage());

                        }
                    });
                }
            }
        });
    }

    /**
     * PostCreator reports each uploaded asset through onCreated, the end of the batch through
     * onSuccess, and each failed asset through onFailure.
     */
    private void uploadAssets(final PendingPost pendingPost) {
        assetUploader.createPost(pendingPost, pendingPost.getTeams(), new PostCreator.PostCreateCallback() {
            // The assets' status writes, started at once; onSuccess reads the queue after all of them.
            private Observable<ModelResult<Object>> written = Observable.empty();

            @Override
            public void onCreated(String localAssetId, String serverAssetId, String thumbnailUrl) {

                Log.d(TAG, String.format("Asset with id %s was uploaded. We are gonna mark it as \"uploaded\"", serverAssetId));

                // replay() caches the write's results and autoConnect(0) starts it at once, so the
                // write runs now and the later subscribe in onSuccess still sees its completion
                // even if it already finished.
                written = written.mergeWith(pendingPostRepository.savePendingPostDetails(localAssetId, serverAssetId, thumbnailUrl, "uploaded").replay().autoConnect(0));
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "All assets were uploaded, we are going to continue processing the queue");

                // onCompleted fires only after every merged status write completes, so the next
                // pass reads media already marked "uploaded"; with no onCreated calls the empty
                // observable completes at once.
                written.subscribe(new ResultSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        processQueue();
                    }
                });

                // Posted right after subscribing, without waiting for the status writes.
                de.greenrobot.event.EventBus.getDefault().post(new EventMessages.MutableText());
            }

            @Override
            public void onFailure(String localAssetId, Exception e) {
                Log.d(TAG, String.format("The pending post with id %s failed, marked as failed. It's going to be re-process next time", pendingPost));
                // The asset is stored with an empty server id and state "failed"; this callback
                // does not call processQueue.
                pendingPostRepository.savePendingPostFields(localAssetId, "", "failed");
            }
        });
    }

    private void publishPendingPost(PendingPost pendingPost) {
        // The caption and tag update is started first but not awaited; postArticle runs straight
        // after it.
        updateAssetData(pendingPost);

        postArticle(new PostCallback(pendingPost.getTeams(), pendingPost) {
            @Override
            protected void replacePendingPost(PendingPost pendingPost, String sipId, Article article, String serverFeedGuid) {
                // Called once for each team reported by onTeamPosted: that team's copy of the post
                // gets the server guid, is made visible, gets the current user and is saved to the
                // feed cache under the current user's sipId.
                GenericPost newFeedItem = pendingPost.getPostForTeam(sipId);

                newFeedItem.setGuid(serverFeedGuid);
                newFeedItem.setHidden(false);
                newFeedItem.setUser(userProvider.getCurrentUser());

                feedRepository.saveFeedItem(userProvider.getSipId(), newFeedItem);

                GenericPost pendingPostItem = pendingPost.getPostForTeam(sipId);
                pendingPostItem.setHidden(true);

                LogUtils.logDebug(String.format("Replacing %s PendingPost by %s Feed item", pendingPostItem.getGuid(), newFeedItem.getGuid()));

                // The event carries the hidden pending item and the new feed item as a pair.
                de.greenrobot.event.EventBus.getDefault().post(new EventMessages.PostPair(pendingPostItem, newFeedItem));
            }

            @Override
            public void onPostFinished(Article article, PendingPost pendingPost) {
                super.onPostFinished(article, pendingPost);
                // The reloaded post is not used; reaching any result is what moves the queue to
                // its next draft.
                pendingPostRepository.loadPendingPost(pendingPost.getTemporaryId()).subscribe(new ResultSubscriber<PendingPost>() {
                    @Override
                    protected void onAnyResult(PendingPost s) {
                        processQueue();
                    }
                });
            }
        });

    }

    /**
     * Sends captions and tags for uploaded media that the article actually references, matched by
     * server asset id against the article's photo guids.
     */
    private void updateAssetData(PendingPost pendingPost) {
        // Articles without photo guids have nothing to update.
        if (pendingPost.toArticle().getPhotoGuids() == null) return;

        List<AssetData> pendings = new ArrayList<>();

        for (PendingMedia media : pendingPost.getMedias()) {
            // A media item is skipped unless it is uploaded and its server id is in the article's
            // photo guids, for example an uploaded asset "s1" with guids ["s1","s2"] is sent,
            // while a failed one is not.
            if (media.isUploaded() && pendingPost.toArticle().getPhotoGuids().contains(media.getServerAssetId())) {
                AssetData assetData = new AssetData();

                Log.d(TAG, String.format("Setting tags and captions for assetId %s", media.getServerAssetId()));
                Log.d(TAG, String.format("Setting caption %s", media.getCaption()));

                assetData.setId(media.getServerAssetId());
                assetData.setName(media.getCaption());

                List<Tag> tags = media.toTagList();
                for (Tag tag : tags) {
                    Log.d(TAG, String.format("Setting tag with id %s and type %s", tag.groupId, tag.groupName));
                }

                assetData.setTags(tags);
                pendings.add(assetData);
            }
        }

        // The saver is called only when at least one asset matched; success needs no action and
        // errors only go to Crashlytics.
        if (!pendings.isEmpty()) {
            assetDataUpdater.saveAssetData(pendings, new AssetDataSaver.AssetDataCallback() {
                @Override
                public void onError(String description) {
                    Crashlytics.logException(new RuntimeException("Something went wrong while updating the asset data: " + description));
                }

                @Override
                public void onSaved(List<AssetData> pendingsSaved) {

                }
            });
        }
    }

    /**
     * Teams come from the callback and the article is rebuilt from its pending post; results are
     * routed back into the PostCallback.
     */
    private void postArticle(final PostCallback callback) {
        // Must be set before postArticle so the request carries the current flow name.
        articlePoster.setTrackingId(sessionId);
        List<Team> teams = callback.getTeams();
        Article article = callback.getArticle();

        Log.d(TAG, String.format("Posting article %s", article.toString()));

        for (Team team : teams) {
            Log.d(TAG, String.format("To team %s", team));
        }

        // onTeamPosted leads to replacePendingPost for that sipId, onSuccess to onPostFinished,
        // and onError to fail with the team's sipId.
        articlePoster.postArticle(teams, article, new ShareArticle.ShareArticleCallback() {
            @Override
            public void onSuccess(Article result, String sipId, String status) {

                callback.onPostFinished(result, callback.getPendingPost());
            }

            @Override
            public void onTeamPosted(Article result, String sipId, String serverFeedGuid) {
                callback.finish(result, sipId, serverFeedGuid);
            }

            @Override
            public void onError(String sipId) {
                // fail forwards the sipId as the status argument of onStatus, which the subclass
                // in publishPendingPost leaves as the base hook that does nothing.
                callback.fail(sipId);
            }
        });
    }

    /**
     * Reads the extras put in by buildArticleIntent, records tracking events, stores the post as
     * pending and then starts draining.
     */
    private void queueArticle(Intent intent) {

        // Set before reportPostEvents so the tracking calls carry the current flow name.
        sessionId = sessionProvider.getFlowName();

        GenericPost genericPost = intent.getExtras().getParcelable(GENERIC_POST);

        ArrayList<Team> teams = intent.getExtras().getParcelableArrayList(BUNDLE_SELECTED_TEAM);

        Article article = intent.getExtras().getParcelable(ARTICLE);

        ArrayList<MediaWrapper> media = intent.getExtras().getParcelableArrayList(IMAGE);

        Album album = intent.getExtras().getParcelable(ALBUM);

        reportPostEvents(media, teams);

        // An article that already has an id keeps it as the temporary id; a null or empty id gets
        // a random UUID string.
        String temporaryId = TextUtils.isEmpty(article.getId()) ?
                UUID.randomUUID().toString() : article.getId();

        // Draining starts only after the pending post is stored; a failed store is logged to
        // Crashlytics and nothing is queued.
        pendingPostRepository.createPendingPost(article, teams, temporaryId, media, album, genericPost)
                .subscribe(new ResultSubscriber<List<PendingPost>>() {
                    @Override
                    protected void onAnyResult(List<PendingPost> pendingPosts) {
                        processQueue();
                    }

                    @Override
                    protected void onAnyError(Throwable e) {
                        Crashlytics.logException(e);
                    }
                });
    }

    /**
     * Sends three counters (post.media, post.caption, post.tagged) with team ids joined by commas;
     * for two media, one captioned and one tagging players p1 and p2, the values are 2, 1 and 2
     * with players "p1,p2".
     */
    private void reportPostEvents(List<MediaWrapper> media, List<Team> teams) {
        int mediaCount = media != null ? media.size() : 0;

        // Stays empty when teams is null or empty; a null media list gives zero counts and an
        // empty player string.
        String teamsIds = "";

        if (teams != null && !teams.isEmpty()) {
            List<String> teamIds = new ArrayList<>();
            for (Team team : teams) {
                teamIds.add(team.getTeamId());
            }
            teamsIds = TextUtils.join(",", teamIds);
        }

        List<String> playerIds = new ArrayList<>();
        int captionCount = 0;
        int taggedCount = 0;

        if (media != null) {
            for (MediaWrapper wrapper : media) {
                captionCount += TextUtils.isEmpty(wrapper.getCaption()) ? 0 : 1;
                // Each tag counts once, so a player tagged in two media is counted twice and
                // appears twice in the player id string.
                for (Map.Entry<String, List<RosterPlayer>> integerListEntry : wrapper.getPlayersByTeam().entrySet()) {
                    List<RosterPlayer> players = integerListEntry.getValue();
                    for (RosterPlayer player : players) {
                        playerIds.add(player.getPlayerId());
                        taggedCount++;
                    }
                }
            }
        }

        String playersIds = TextUtils.join(",", playerIds);

        Log.d(TAG, "Sending AB Reports:");

        // Only post.tagged passes player ids; the other two events pass null.
        SipApplication.getInstance().getDomainManager()
                .trackPlayersTeamsEvent(sessionId, "post.media", String.valueOf(mediaCount), null, teamsIds);

        Log.d(TAG, String.format("Reporting event %s with %d media counts to teams %s", "post.media", mediaCount, teamsIds));

        SipApplication.getInstance().getDomainManager()
                .trackPlayersTeamsEvent(sessionId, "post.caption", String.valueOf(captionCount), null, teamsIds);

        Log.d(TAG, String.format("Reporting event %s with %d caption counts to teams %s", "post.caption", captionCount, teamsIds));

        SipApplication.getInstance().getDomainManager()
                .trackPlayersTeamsEvent(sessionId, "post.tagged", String.valueOf(taggedCount),
                        playersIds, teamsIds);

        Log.d(TAG, String.format("Reporting event %s with %d tagged counts to players %s and teams %s", "post.tagged", taggedCount, playersIds, teamsIds));
    }

    /**
     * Packs everything queueArticle reads, under the same keys, with the ARTICLE flow.
     */
    private static Intent buildArticleIntent(Context context, List<Team> selectedTeams, Article article, List<MediaWrapper> mediaList, GenericPost genericPost, Album album) {
        android.content.Intent intent = new android.content.Intent(context, PostArticlesService.class);
        Bundle b = new Bundle();
        b.putString(SELECTED_FLOW, ARTICLE);
        b.putParcelable(ARTICLE, article);
        // Both lists are cast to ArrayList, so callers must pass ArrayList instances (or null) or
        // this throws ClassCastException.
        b.putParcelableArrayList(IMAGE, (ArrayList<MediaWrapper>) mediaList);
        b.putParcelableArrayList(BUNDLE_SELECTED_TEAM, (ArrayList<Team>) selectedTeams);
        b.putParcelable(GENERIC_POST, genericPost);
        b.putParcelable(ALBUM, album);
        intent.putExtras(b);
        return intent;
    }

    /**
     * The literal "feedGuid" key must match the one deletePendingPost reads.
     */
    private static Intent buildDeletePendingPostIntent(Context context, String feedGuid) {
        android.content.Intent intent = new android.content.Intent(context, PostArticlesService.class);
        Bundle b = new Bundle();
        b.putString(SELECTED_FLOW, DELETE_PENDING_POST);
        b.putString("feedGuid", feedGuid);
        intent.putExtras(b);
        return intent;
    }

    /**
     * The flush and restart intents carry only the flow value and no data.
     */
    public static Intent buildFlushCacheIntent(Context context) {
        android.content.Intent intent = new android.content.Intent(context, PostArticlesService.class);
        Bundle b = new Bundle();
        b.putString(SELECTED_FLOW, FLUSH_CACHE);
        intent.putExtras(b);
        return intent;
    }

    public static Intent buildFlushFailingPostsIntent(Context context) {
        android.content.Intent intent = new android.content.Intent(context, PostArticlesService.class);
        Bundle b = new Bundle();
        b.putString(SELECTED_FLOW, FLUSH_FAILING_POSTS);
        intent.putExtras(b);
        return intent;
    }

    public static Intent buildRestartFailingPostsIntent(Context context) {
        android.content.Intent intent = new android.content.Intent(context, PostArticlesService.class);
        Bundle b = new Bundle();
        b.putString(SELECTED_FLOW, RESTART_FAILING_POSTS);
        intent.putExtras(b);
        return intent;
    }

    /**
     * Targets PostLiveEventService with the media list; sent through startService instead of
     * enqueue.
     */
    @Deprecated
    public static Intent buildLiveEventWithAssetsIntent(Context context, MetaLiveEventItem liveEventItem, ArrayList<MediaWrapper> mediaList) {
        android.content.Intent intent = new android.content.Intent(context, PostLiveEventService.class);
        Bundle b = new Bundle();
        b.putString(SELECTED_FLOW, LIVE_EVENT_WITH_ASSETS);
        b.putParcelable(LIVE_ENTE_ITEM, liveEventItem);
        b.putParcelableArrayList(IMAGE, mediaList);
        intent.putExtras(b);
        return intent;
    }

    @Deprecated
    public static Intent buildLiveEventIntent(Context context, MetaLiveEventItem liveEventItem) {
        android.content.Intent intent = new android.content.Intent(context, PostLiveEventService.class);
        Bundle b = new Bundle();
        b.putString(SELECTED_FLOW, LIVE_EVENT);
        b.putParcelable(LIVE_ENTE_ITEM, liveEventItem);
        intent.putExtras(b);
        return intent;
    }

    /**
     * Collects the post's data through chained setters and turns it into one of this service's
     * intents.
     */
    public static class PostArticleBuilder {
        private final Context context;
        private Article article;
        private List<MediaWrapper> media;
        private Album album;
        private List<Team> teams;
        private GenericPost genericPost;
        private MetaLiveEventItem liveEvent;

        public PostArticleBuilder(Context context) {
            this.context = context;
        }

        public PostArticleBuilder setArticleAndTeams(Article article, List<Team> teams) {
            this.article = article;
            this.teams = teams;
            return this;
        }

        public PostArticleBuilder setMedia(List<MediaWrapper> media) {
            this.media = media;
            return this;
        }

        public PostArticleBuilder setAlbum(Album album) {
            this.album = album;
            return this;
        }

        /**
         * Enqueues only a queue drain; none of the builder's fields are used.
         */
        public void start() {
            enqueue(context, buildFlushCacheIntent(context));
        }

        public PostArticleBuilder setGenericPost(GenericPost genericPost) {
            this.genericPost = genericPost;
            return this;
        }

        /**
         * A set live event takes priority: non-empty media choose the with-assets intent;
         * otherwise the article, teams, media, feed item and album are enqueued as a new article.
         */
        public void send() {

            if (liveEvent != null) {
                if (media != null && !media.isEmpty())
                    context.startService(buildLiveEventWithAssetsIntent(context, liveEvent, (ArrayList<MediaWrapper>) media));
                else
                    context.startService(buildLiveEventIntent(context, liveEvent));
            } else {
                enqueue(context, buildArticleIntent(context, teams, article, media, genericPost, album));
            }
        }

        public PostArticleBuilder setLiveEvent(MetaLiveEventItem metaLiveEventItem) {
            this.liveEvent = metaLiveEventItem;
            return this;
        }

        /**
         * The guid is passed as is; deletePendingPost cuts it at the first ':'.
         */
        public void startDelete(String feedGuid) {
            enqueue(context, buildDeletePendingPostIntent(context, feedGuid));
        }
    }

    /**
     * Inner class, so subclasses can use the service's injected fields; it holds one pending post
     * and its teams for the length of a postArticle call.
     */
    abstract class PostCallback {
        private final List<Team> teams;
        private final PendingPost pendingPost;

        public PostCallback(List<Team> teams, PendingPost pendingPost) {
            this.teams = teams;
            this.pendingPost = pendingPost;
        }

        public List<Team> getTeams() {
            return teams;
        }

        /**
         * Rebuilt from the pending post on each call.
         */
        public Article getArticle() {
            return pendingPost.toArticle();
        }

        /**
         * Forwards the value with the pending post's temporary id to the onStatus hook.
         */
        public void fail(String status) {
            onStatus(status, pendingPost.getTemporaryId());
        }

        public void finish(final Article article, final String sipId, final String serverFeedGuid) {
            replacePendingPost(pendingPost, sipId, article, serverFeedGuid);
        }

        public PendingPost getPendingPost() {
            return pendingPost;
        }

        /**
         * Hook called when ShareArticle reports overall success; the default does nothing.
         */
        public void onPostFinished(Article article, PendingPost pendingPost) {

        }

        protected abstract void replacePendingPost(PendingPost pendingPost, String sipId, Article article, String serverFeedGuid);

        /**
         * Status hook called from fail; the default does nothing.
         */
        protected void onStatus(String status, String temporaryId) {

        }
    }
}
