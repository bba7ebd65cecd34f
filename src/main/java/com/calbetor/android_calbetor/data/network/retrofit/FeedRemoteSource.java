/*
 * Adapts FeedApi onto UserFeedService. Feed reads go through RxHelper.dataToFeedMapper and return
 * Lists of BaseFeedItem. Writes return ModelResult<Object>. getHighFiveUsers alone returns the raw
 * Retrofit Response, with no ModelResult step. Every call subscribes on the IO scheduler and
 * delivers on the main thread.
 */
package com.calbetor.android_calbetor.data.network.retrofit;

import android.content.Context;

import com.calbetor.android_calbetor.data.api.model.ApiPersonSummary;
import com.calbetor.android_calbetor.data.api.service.UserFeedService;
import com.calbetor.android_calbetor.data.service2.FeedApi;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedRemoteSource implements FeedApi {

    /**
     * Proxy created once from the Retrofit instance passed in.
     */
    private UserFeedService feedApi;

    public FeedRemoteSource(Retrofit retrofit, Context context) {
        this.feedApi = retrofit.create(UserFeedService.class);
    }

    @Override
    public Observable<ModelResult<List<BaseFeedItem>>> listFeedPage(int start, int pageSize) {
        // start and pageSize are forwarded unchanged. Empty pages come back through
        // feedItemListConverter.
        return feedApi
                .getUserFeed(start, pageSize)
                .compose(RxHelper.flatMapModel(RxHelper.dataToFeedMapper))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches by a single feed guid, but still returns a list, because it uses the same mapper as
     * the paged read.
     */
    @Override
    public Observable<ModelResult<List<BaseFeedItem>>> getFeedItems(String feedGuid) {
        return feedApi
                .getUserFeedByGuid(feedGuid)
                .compose(RxHelper.flatMapModel(RxHelper.dataToFeedMapper))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<Object>> setHighFive(String guid, String type, boolean highFive) {
        // Sends the action string "high5", with type before guid and highFive as the boolean
        // value.
        return feedApi
                .postFeedTaskValue("high5",type,guid,highFive)
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * guid is forwarded unchecked. The reply body is ignored.
     */
    @Override
    public Observable<ModelResult<Object>> removeFromFeed(String guid) {

        return feedApi
                .removeFromFeed(guid)
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * observeOn comes before subscribeOn here. That order does not change where the work runs:
     * subscribeOn still puts the request on IO and observeOn still delivers on the main thread.
     */
    @Override
    public Observable<ModelResult<List<BaseFeedItem>>> listCreatedFeed() {

        return feedApi
            .getCreatedFeed()
            .compose(RxHelper.flatMapModel(RxHelper.dataToFeedMapper))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io());
    }

    /**
     * With no RxHelper step, callers must check the Response status and body themselves.
     */
    @Override
    public Observable<Response<List<ApiPersonSummary>>> getHighFiveUsers(String contentType, String guid) {

        return feedApi
            .getHighFiveUsers(contentType, guid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

    }
}
