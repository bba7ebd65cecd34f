/*
 * Reads and deletes media rows in the local ORMLite database and exposes each operation as an
 * Observable made by the inherited buildObservable. loadMediaList finds a cached feed row by its
 * post id and returns the media list of a generic post. loadAssetMedia deletes the media rows tied
 * to an asset's guid and emits how many were removed. Each subscriber callback runs its private
 * helper, passes any exception to onError, and then completes.
 */
package com.calbetor.android_calbetor.data.cache2;

import android.content.Context;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.calbetor.android_calbetor.data.cache.MediaCache;
import com.calbetor.android_calbetor.data.db.DbFeedDTO;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class MediaRepositoryImpl extends DbBaseCache implements MediaCache {

    public MediaRepositoryImpl(Context context, SipDatabaseHelper databaseHelper){
        super(context, databaseHelper);
    }

    @Override
    public Observable<ModelResult<List<Media>>> loadMediaList(final String postId) {
        return buildObservable(new Observable.OnSubscribe<List<Media>>() {
            @Override
            public void call(Subscriber<? super List<Media>> subscriber) {
                try {
                    // Emits one list, which is empty when the stored feed item is not of the
                    // generic type.
                    subscriber.onNext(queryMediaByPost(postId));
                } catch (Exception ex){
                    subscriber.onError(ex);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public Observable<ModelResult<Object>> loadAssetMedia(final Asset asset) {
        return buildObservable(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    // Emits the row count returned by the delete, so 0 means no media row
                    // referenced this asset.
                    subscriber.onNext(removeMediaRowsByAsset(asset));
                } catch (Exception ex){
                    subscriber.onError(ex);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    private List<Media> queryMediaByPost(String postId) throws Exception {
        // queryForFirst yields null when no feed row has this post id, and the exception that
        // follows reaches the subscriber through onError.
        DbFeedDTO feedItem = getDatabaseHelper().getFeedDao().queryBuilder().where().eq("mGenericPost_id", postId).queryForFirst();
        BaseFeedItem baseFeedItem = feedItem.buildModelClass();
        // Only generic posts carry a media list, so any other base type gives an empty list
        // instead of a cast.
        if (baseFeedItem.getBaseType().equals("generic")) {
            return ((GenericPost)baseFeedItem).getMediaList();

        } else return new ArrayList<>();

    }

    private int removeMediaRowsByAsset(Asset asset) throws SQLException {
        DeleteBuilder deleteBuilder = getDatabaseHelper().getMediaDao().deleteBuilder();
        // Matches on the asset's guid, so every media row pointing at that asset is removed in one
        // statement.
        deleteBuilder.where().eq("mAsset_id", asset.getGuid());
        return deleteBuilder.delete();
    }
}
