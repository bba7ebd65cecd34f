/*
 * Caches feed items, generic posts with their media, events, ads and conversation messages in
 * ORMLite tables through DbBaseCache's database helper. Public write methods wrap their work in an
 * OnSubscribe and pass it to execute, so it runs on a background scheduler, returns nothing and
 * reports failures only through handleException. The load methods return the Observable from
 * buildObservable and do nothing until subscribed. saveFeedItem(BaseFeedItem, String) is the core
 * writer behind every feed save, fanning one feed DTO out to child tables chosen by its base type.
 * insertComment and deleteComment keep comment counts and last messages on feed rows in step with
 * the message table.
 */
package com.calbetor.android_calbetor.data.cache2;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.calbetor.android_calbetor.data.db.DbAdPostDTO;
import com.calbetor.android_calbetor.data.db.DbAssetDTO;
import com.calbetor.android_calbetor.data.db.DbAssetSizeDTO;
import com.calbetor.android_calbetor.data.db.DbEventDTO;
import com.calbetor.android_calbetor.data.db.DbFeedDTO;
import com.calbetor.android_calbetor.data.db.DbGenericPostDTO;
import com.calbetor.android_calbetor.data.db.DbMediaDTO;
import com.calbetor.android_calbetor.data.db.DbMessageDTO;
import com.calbetor.android_calbetor.data.db.DbNativeAdDTO;
import com.calbetor.android_calbetor.data.db.DbRosterPlayerDTO;
import com.calbetor.android_calbetor.data.db.DbSimpleTeamDTO;
import com.calbetor.android_calbetor.data.db.DbTagDTO;
import com.calbetor.android_calbetor.data.db.DbUserDTO;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.ConversationMessage;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;

public class FeedCache extends DbBaseCache implements com.calbetor.android_calbetor.data.cache.FeedCache {


    public FeedCache(Context context, SipDatabaseHelper dbHelper) {
        super(context, dbHelper);
    }

    /**
     * Saves in list order under one player guid; the first SQLException stops the loop and leaves
     * earlier items written.
     */
    public void saveFeeds(List<BaseFeedItem> feeds, String playerGuid) throws SQLException {
        for (BaseFeedItem baseFeedItem : feeds) {
            saveFeedItem(baseFeedItem, playerGuid);
        }
    }

    @Override
    public void saveFeedItem(final String feedGuid, final BaseFeedItem pBaseFeedItem) {
        Log.i(TAG, "DBFeedCache#saveFeed method executed");
        Log.i(TAG, "DBFeedCache#saveFeed the feed will be associated with: " + feedGuid);
        Observable.OnSubscribe<Object> function = new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {

                try {
                    // callBatchTasks groups the child and feed writes made by saveFeedItem into
                    // one batch on the feed DAO.
                    getDbHelper().getFeedDao().callBatchTasks(new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            long startTime = DateUtils.getNow().getTime();
                            // Arguments are in the other overload's order: feedGuid is stored as
                            // the row's player guid, the column queryFeeds filters on.
                            saveFeedItem(pBaseFeedItem, feedGuid);
                            Log.i(TAG, "DBFeedCache#saveFeed inserted feeds: " + pBaseFeedItem.toString());
                            long diffTime = DateUtils.getNow().getTime() - startTime;
                            Log.i(TAG, "DBFeedCache#saveFeed time: " + diffTime);
                            return null;
                        }
                    });
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        };
        execute(function);
    }


    @Override
    public void saveFeed(final String feedGuid, final List<BaseFeedItem> pFeedItems, final boolean pReplaceAll) {
        Log.i(TAG, "DBFeedCache#setFeeds method executed");
        Log.i(TAG, "DBFeedCache#setFeeds the feeds will be associated with: " + feedGuid);
        Observable.OnSubscribe<Object> function = new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {

                try {
                    // Works on a copy of the list, so reversing it leaves the caller's list
                    // untouched.
                    final List<BaseFeedItem> feedItems = new ArrayList<>();
                    feedItems.addAll(pFeedItems);
                    // pReplaceAll only decides the order, because replaceFeeds below clears the
                    // tables in both cases. For [A, B, C], true saves C, B, A and false saves A,
                    // B, C; queryFeeds later reads rows by auto_incremental descending.
                    if (pReplaceAll) {
                        Collections.reverse(feedItems);
                    }

                    getDbHelper().getFeedDao().callBatchTasks(new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            long startTime = DateUtils.getNow().getTime();
                            replaceFeeds(feedItems, feedGuid);
                            Log.i(TAG, "DBFeedCache#setFeeds inserted feeds: " + feedItems.size());
                            long diffTime = DateUtils.getNow().getTime() - startTime;
                            Log.i(TAG, "DBFeedCache#setFeeds time: " + diffTime);
                            return null;
                        }
                    });
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        };
        execute(function);
    }

    /**
     * Clearing first empties every table clearCache touches for all players, not just playerGuid,
     * before the new items are saved.
     */
    public void replaceFeeds(List<BaseFeedItem> feeds, String playerGuid) throws SQLException {
        clearCache();
        saveFeeds(feeds, playerGuid);
    }

    /**
     * Builds the feed DTO from the model and writes, in this order, the type-specific child row,
     * then the team, creating user and last message, and finally the feed row itself.
     */
    public void saveFeedItem(BaseFeedItem pBaseFeedItem, String playerGuid) throws SQLException {
        DbFeedDTO feed = new DbFeedDTO();
        feed.loadFromModelClass(pBaseFeedItem);
        feed.setPlayerGuid(playerGuid);

        String baseType = feed.getBaseType();
        // Switching on a String throws NullPointerException when the base type is null. Any type
        // other than the four cases writes no child row but still saves the feed row.
        switch (baseType) {
            case "generic":
                saveGenericPost(feed);
                break;
            case "event":
                saveEvent(playerGuid, feed);
                break;
            case "advertisement_native":
                DbNativeAdDTO nativeAdDTO = feed.getNativeAd();
                getDbHelper().getNativeAdDao().createOrUpdate(nativeAdDTO);
                break;
            case "advertisement":
                DbAdPostDTO DbAdPostDTO = feed.getAdPost();
                getDbHelper().getAdPostDao().createOrUpdate(DbAdPostDTO);
                break;
        }

//        prevent to insert NULL data into the db
        if (feed.getTeam() != null) {
            getDbHelper().getSimpleTeamDao().createOrUpdate(feed.getTeam());
        }
        if (feed.getCreatedByUser() != null) {
            getDbHelper().getUserDao().createOrUpdate(feed.getCreatedByUser());
        }
        if (feed.getLastMessage() != null) {
            getDbHelper().getMessageDao().createOrUpdate(feed.getLastMessage());
        }

        // The lookup matches the id column against the item's guid. Copying the stored
        // auto_incremental onto the new DTO keeps the value queryFeeds sorts on when the same guid
        // is saved again.
        DbFeedDTO feedDTO = getDbHelper().getFeedDao().queryBuilder().where().eq("id", feed.getGuid()).queryForFirst();
        if (feedDTO != null) {
            feed.setAutoIncremental(feedDTO.getAutoIncremental());
        }

        getDbHelper().getFeedDao().createOrUpdate(feed);
    }

    /**
     * Stamps the event with the player guid before writing it, so the event is tied to the player
     * the feed was saved for.
     */
    protected void saveEvent(String playerId, DbFeedDTO feed) throws SQLException {
        DbEventDTO event = feed.getEvent();
        event.setAssociatedPlayerId(playerId);
        getDbHelper().getEventDao().createOrUpdate(event);
    }

    protected void saveGenericPost(DbFeedDTO feed) throws SQLException {
        DbGenericPostDTO genericPostDTO = feed.getGenericPost();

        // With a media list, every stored media row for this post is deleted first and the list is
        // written anew, so media dropped from the post disappear. A null list leaves stored media
        // as they are.
        if (genericPostDTO.getMedia() != null) {
            DeleteBuilder<DbMediaDTO, Integer> delBuilder = getDbHelper().getMediaDao().deleteBuilder();
            delBuilder.where().eq("generic_post_id", feed.getGuid());
            delBuilder.delete();

            // The index restarts at 0 for each post, so three media get buildId(0), buildId(1) and
            // buildId(2).
            int i = 0;
            for (DbMediaDTO media : genericPostDTO.getMedia()) {
                media.setGenericPost(genericPostDTO);

                media.buildId(i++); // the mediadto will be deleted for each feeddto
                getDbHelper().getMediaDao().createOrUpdate(media);

                // Each asset is written before its sizes and tags; null size or tag lists are
                // skipped.
                if (media.getAsset() != null) {
                    getDbHelper().getAssetDao().createOrUpdate(media.getAsset());

                    if (media.getAsset().getSizes() != null) {
                        for (DbAssetSizeDTO assetSizeDTO : media.getAsset().getSizes()) {
                            getDbHelper().getAssetSizeDao().createOrUpdate(assetSizeDTO);
                        }
                    }
                    if (media.getAsset().getmTags() != null) {
                        for (DbTagDTO tag : media.getAsset().getmTags()) {
                            getDbHelper().getTagDao().createOrUpdate(tag);
                        }
                    }
                }

            }
        }
        // The generic post row is written last, whether or not it had media.
        getDbHelper().getGenericPostDao().createOrUpdate(genericPostDTO);
    }


    /**
     * Reads are deferred: the query runs on subscription, and buildObservable's status switch can
     * replace it with an empty or failing stream.
     */
    @Override
    public Observable<ModelResult<List<BaseFeedItem>>> loadFeed(final String playerGuid) {
        Observable.OnSubscribe<List<BaseFeedItem>> function = new Observable.OnSubscribe<List<BaseFeedItem>>() {
            @Override
            public void call(Subscriber<? super List<BaseFeedItem>> subscriber) {
                try {
                    List<BaseFeedItem> result = queryFeeds(playerGuid);
                    // A null or empty result emits no item, so subscribers see only completion.
                    if(result!=null && !result.isEmpty()) {
                        subscriber.onNext(result);
                    }
                } catch (SQLException e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        };
        return buildObservable(function);
    }

    public List<BaseFeedItem> queryFeeds(String playerGuid) throws SQLException {
        long start = DateUtils.getNow().getTime();


        QueryBuilder<DbFeedDTO, Integer> query = getDbHelper().getFeedDao().queryBuilder();
        // Newest auto_incremental first; hidden rows and rows of other players are left out.
        query.orderBy("auto_incremental", false);
        query.where().eq("is_hidden", false).and().eq("player_id", playerGuid);
        final List<DbFeedDTO> dbFeeds = query.query();
        List<BaseFeedItem> feeds = new ArrayList<>();

        for (DbFeedDTO dbFeed : dbFeeds) {
            BaseFeedItem modelClass = dbFeed.buildModelClass();
            // DTOs whose buildModelClass returns null are dropped, so the logged count of database
            // rows can exceed the size of the returned list.
            if (modelClass != null) {
                feeds.add(modelClass);
            }
        }

        Log.d(TAG, "DBFeedCache#getFeed time: " + (DateUtils.getNow().getTime() - start));
        Log.d(TAG, "DBFeedCache#getFeed returned: " + dbFeeds.size() + " items");

        return feeds;
    }

    /**
     * Deletes every row, with no where clause, from the feed, generic post, media, message, roster
     * player, simple team, user and event tables. Native ads, ad posts, assets, asset sizes and
     * tags are left in place.
     */
    public void clearCache() throws SQLException {
        long startTime = DateUtils.getNow().getTime();

        DeleteBuilder<DbFeedDTO, Integer> delBuilder = getDbHelper().getFeedDao().deleteBuilder();
        delBuilder.delete();
        DeleteBuilder<DbGenericPostDTO, Integer> delBuilder2 = getDbHelper().getGenericPostDao().deleteBuilder();
        delBuilder2.delete();
        DeleteBuilder<DbMediaDTO, Integer> delBuilder3 = getDbHelper().getMediaDao().deleteBuilder();
        delBuilder3.delete();
        DeleteBuilder<DbMessageDTO, Integer> delBuilder4 = getDbHelper().getMessageDao().deleteBuilder();
        delBuilder4.delete();
        DeleteBuilder<DbRosterPlayerDTO, Integer> delBuilder5 = getDbHelper().getRosterPlayerDao().deleteBuilder();
        delBuilder5.delete();
        DeleteBuilder<DbSimpleTeamDTO, Integer> delBuilder6 = getDbHelper().getSimpleTeamDao().deleteBuilder();
        delBuilder6.delete();
        DeleteBuilder<DbUserDTO, Integer> delBuilder7 = getDbHelper().getUserDao().deleteBuilder();
        delBuilder7.delete();
        DeleteBuilder<DbEventDTO, Integer> delBuilder8 = getDbHelper().getEventDao().deleteBuilder();
        delBuilder8.delete();

        long endTime = DateUtils.getNow().getTime();

        Log.d(TAG, "DBFeedCache#clearCache time: " + (endTime - startTime));

    }

    /**
     * Hides rather than deletes: the row stays and queryFeeds skips it through its is_hidden
     * filter.
     */
    @Override
    public void deleteFeed(final String feedGuid) {
        Log.i(TAG, "DBFeedCache#setFeedAsHidden method executed");
        Observable.OnSubscribe<Object> function = new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {

                try {
                    long startTime = DateUtils.getNow().getTime();
                    hideFeed(feedGuid);
                    long endTime = DateUtils.getNow().getTime();

                    Log.i(TAG, "DBFeedCache#setFeedAsHidden time: " + (endTime - startTime));
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        };
        execute(function);
    }

    /**
     * Only the first row whose id equals feedGuid is marked hidden; when none matches, the miss is
     * only logged.
     */
    public void hideFeed(String feedGuid) throws SQLException {
        QueryBuilder<DbFeedDTO, Integer> queryBuilder = getDbHelper().getFeedDao().queryBuilder();
        queryBuilder.where().eq("id", feedGuid);
        DbFeedDTO feedDTO = queryBuilder.queryForFirst();

        if (feedDTO != null) {
            feedDTO.setHidden(true);
            getDbHelper().getFeedDao().createOrUpdate(feedDTO);
            Log.i(TAG, "DBFeedCache#setFeedAsHidden updated: " + feedDTO.toString());
        } else {
            Log.i(TAG, "DBFeedCache#setFeedAsHidden didn't fount row that matches with guid " + feedGuid);

        }
    }

    /**
     * Runs updateFeedHigh5 in the background, so only the two high-five columns of the matching
     * feed row change.
     */
    @Override
    public void savePost(final GenericPost pPost) {
        Observable.OnSubscribe<Object> function = new Observable.OnSubscribe<Object>() {
            @Override
            public void call(final Subscriber<? super Object> subscriber) {

                try {
                    final GenericPost copy = pPost;

                    updateFeedHigh5(copy);
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        };
        execute(function);
    }

    /**
     * Stores one comment through insertComment, which also updates the owning feed's comment count
     * and last message.
     */
    @Override
    public void saveMessage(final ConversationMessage pMessage) {
        Observable.OnSubscribe<Object> function = new Observable.OnSubscribe<Object>() {
            @Override
            public void call(final Subscriber<? super Object> subscriber) {

                try {
                    insertComment(pMessage);
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        };
        execute(function);
    }

    /**
     * Emits the post owning the first media row that uses the asset, or completes with no item
     * when none is found.
     */
    @Override
    public Observable<ModelResult<GenericPost>> loadPostForAsset(final Asset pAsset) {
        Observable.OnSubscribe<GenericPost> function = new Observable.OnSubscribe<GenericPost>() {
            @Override
            public void call(Subscriber<? super GenericPost> subscriber) {

                try {
                    GenericPost post = queryPostByAsset(pAsset);
                    if (post != null) {
                        subscriber.onNext(post);
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        };
        return buildObservable(function);
    }

    private GenericPost queryPostByAsset(Asset pAsset) throws SQLException {
        //select the post that has a media item with the asset
        QueryBuilder<DbMediaDTO, Integer> queryBuilder = getDbHelper().getMediaDao().queryBuilder();
        queryBuilder.where().eq("mAsset_id", pAsset.getGuid());
        DbMediaDTO mediaDao = queryBuilder.queryForFirst();
        // Returns null, and so no emission, when no media row references the asset or that media
        // row has no generic post.
        if ( mediaDao!=null) {
            final DbGenericPostDTO genericPost = mediaDao.getGenericPost();
            if ( genericPost!=null){
                return genericPost.buildModelClass();
            }
        }
        return null;
    }

    @Override
    public void saveMessages(final List<ConversationMessage> pMessages) {
        Observable.OnSubscribe<Object> function = new Observable.OnSubscribe<Object>() {
            @Override
            public void call(final Subscriber<? super Object> subscriber) {

                try {
                    insertMessages(pMessages);
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        };
        execute(function);
    }

    /**
     * Writes each message with createOrUpdate only; unlike insertComment, it leaves feed comment
     * counts and last messages unchanged.
     */
    private void insertMessages(List<ConversationMessage> pMessages) throws SQLException {
        for (ConversationMessage model : pMessages) {
            DbMessageDTO dbMessageDTO = new DbMessageDTO();
            dbMessageDTO.loadFromModelClass(model);
            getDbHelper().getMessageDao().createOrUpdate(dbMessageDTO);
        }
    }



    /**
     * Removes one comment through deleteComment and updates the feed that owns the conversation.
     */
    @Override
    public void deleteFeedValue(final String pConversationGuid, final String pMessageGuid) {
        Observable.OnSubscribe<Object> function = new Observable.OnSubscribe<Object>() {
            @Override
            public void call(final Subscriber<? super Object> subscriber) {

                try {
                    deleteComment(pConversationGuid, pMessageGuid);
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        };
        execute(function);
    }

    private void deleteComment(String pConversationGuid, String pMessageGuid) throws SQLException {
        // The feed id is the conversation guid with the prefix removed, so
        // conversation:GENERICFEED:abc gives abc; String.replace removes every occurrence. When no
        // feed row matches, the message is not deleted either.
        String feedGuid = pConversationGuid.replace("conversation:GENERICFEED:", "");
        QueryBuilder<DbFeedDTO, Integer> feedQueryBuilder = getDbHelper().getFeedDao().queryBuilder();
        feedQueryBuilder.where().eq("id", feedGuid);

        DbFeedDTO feed = feedQueryBuilder.queryForFirst();

        if (feed != null) {
            // The lower count is only set on the object here and is saved with the new last
            // message by the update at the end.
            feed.setCommentCount(feed.getCommentCount() - 1);

            DeleteBuilder<DbMessageDTO, Integer> builder = getDbHelper().getMessageDao().deleteBuilder();
            builder.where().eq("mMessageGuid", pMessageGuid);
            builder.delete();

            // The newest message by mDate left in this conversation becomes lastMessage. It is
            // null when the conversation has none stored.
            QueryBuilder<DbMessageDTO, Integer> queryBuilder = getDbHelper().getMessageDao().queryBuilder();
            // The message search uses the full conversation guid with its prefix, unlike the feed
            // lookup above; SelectArg passes it as a bound argument.
            queryBuilder.where().eq("mConversationGuid", new SelectArg(pConversationGuid));
            queryBuilder.orderBy("mDate", false);
            final DbMessageDTO lastMessage = queryBuilder.queryForFirst();

            feed.setLastMessage(lastMessage);

            getDbHelper().getFeedDao().update(feed);
        }
    }


    private void insertComment(ConversationMessage pMessage) throws SQLException {
        // Same prefix stripping as deleteComment; when no feed row matches, the message is dropped
        // without being stored.
        String feedGuid = pMessage.getConversationGuid().replace("conversation:GENERICFEED:", "");
        QueryBuilder<DbFeedDTO, Integer> feedQueryBuilder = getDbHelper().getFeedDao().queryBuilder();
        feedQueryBuilder.where().eq("id", feedGuid);

        DbFeedDTO feed = feedQueryBuilder.queryForFirst();


        if (feed != null) {
            // The count, the stored message and lastMessage change together and are written by
            // update, which changes the existing feed row read above.
            feed.setCommentCount(feed.getCommentCount() + 1);

            DbMessageDTO messageDto = new DbMessageDTO();
            messageDto.loadFromModelClass(pMessage);
            getDbHelper().getMessageDao().createOrUpdate(messageDto);

            feed.setLastMessage(messageDto);

            getDbHelper().getFeedDao().update(feed);
        }
    }

    /**
     * Runs updateAssetCaption in the background; a guid matching no asset changes nothing and
     * raises no error.
     */
    @Override
    public void saveFeedValue(final String pAssetGuid, final String pCaption) {
        Observable.OnSubscribe<Object> function = new Observable.OnSubscribe<Object>() {
            @Override
            public void call(final Subscriber<? super Object> subscriber) {

                try {
                    updateAssetCaption(pAssetGuid, pCaption);
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        };
        execute(function);
    }

    /**
     * Emits the team's feed items when there is at least one and otherwise completes with no item.
     */
    @Override
    public Observable<ModelResult<List<BaseFeedItem>>> loadFeedItems(final String pTeamGuid) {
        Observable.OnSubscribe<List<BaseFeedItem>> function = new Observable.OnSubscribe<List<BaseFeedItem>>() {
            @Override
            public void call(Subscriber<? super List<BaseFeedItem>> subscriber) {

                try {
                    List<BaseFeedItem> feedItems = queryFeedsByTeam(pTeamGuid);
                    if (!feedItems.isEmpty()) {
                        subscriber.onNext(feedItems);
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        };
        return buildObservable(function);
    }

    private void updateAssetCaption(String pAssetGuid, String pCaption) throws SQLException {
        UpdateBuilder<DbAssetDTO, Integer> updateBuilder = getDbHelper().getAssetDao().updateBuilder();
        updateBuilder.where().eq("guid", pAssetGuid);
        // Only the mCaption column is set, on every asset row whose guid matches.
        updateBuilder.updateColumnValue("mCaption", pCaption);
        updateBuilder.update();
    }

    private List<BaseFeedItem> queryFeedsByTeam(String pTeamGuid) throws SQLException {
        // Unlike queryFeeds, hidden rows are included and no order is set, so items come back in
        // whatever order the database returns.
        List<DbFeedDTO> feedsByTeam = getDbHelper().getFeedDao().queryBuilder().where()
                .eq("mTeamGuid", pTeamGuid)
                .query();

        List<BaseFeedItem> feedItems = new ArrayList<>();

        for (DbFeedDTO feed : feedsByTeam) {
            BaseFeedItem model = feed.buildModelClass();
            if (model != null) {
                feedItems.add(model);
            }
        }

        return feedItems;
    }

    /**
     * Feed rows are matched by id equal to the post's guid. Only the two high-five columns are
     * written, and a result of 0 rows is just logged.
     */
    public void updateFeedHigh5(final GenericPost pPost) throws SQLException {
        Log.d(TAG, "DBFeedCache#updateFeedHigh5Sql method executed");
        Log.d(TAG, String.format("DBFeedCache#updateFeedHigh5Sql ismHigh5Me = %s getmHigh5Count = %s",
                                    String.valueOf(pPost.isHigh5Me()), String.valueOf(pPost.getHigh5Count())));

        UpdateBuilder<DbFeedDTO, Integer> builder = getDbHelper().getFeedDao().updateBuilder();

        builder.where().eq("id", pPost.getGuid());
        builder.updateColumnValue("mHigh5Me", pPost.isHigh5Me());
        builder.updateColumnValue("mHigh5Count", pPost.getHigh5Count());

        int result = builder.update();

        Log.d(TAG, "DBFeedCache#updateFeedHigh5Sql updated rows:" + result);

    }

    /**
     * Removes only the feed row itself in the background; its generic post, media, event and
     * messages are not removed here.
     */
    @Override
    public void clearFeed(final String pFeedGuid) {
        Observable.OnSubscribe<Object> function = new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                Log.d(TAG, "DBFeedCache#deleteFeedById method executed");
                try {

                    long startTime = DateUtils.getNow().getTime();
                    int numRowsDeleted = deleteFeedRows(pFeedGuid);
                    Log.d(TAG, String.format("DBFeedCache#deleteFeedById deleted %d rows!", numRowsDeleted));

                    long endTime = DateUtils.getNow().getTime();
                    Log.d(TAG, "DBFeedCache#deleteFeedById time: " + (endTime - startTime));

                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        };
        execute(function);
    }

    /**
     * Returns the number of deleted rows, 0 when no row has this id.
     */
    public int deleteFeedRows(String feedGuid) throws SQLException {
        DeleteBuilder<DbFeedDTO, Integer> deleteBuilder = getDbHelper().getFeedDao().deleteBuilder();
        deleteBuilder.where().eq("id", feedGuid);
        return deleteBuilder.delete();
    }

}
