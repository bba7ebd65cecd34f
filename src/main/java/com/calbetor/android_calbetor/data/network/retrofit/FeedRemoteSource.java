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

/**
 * Remote feed source backed by UserFeedService.
 */
public class FeedRemoteSource implements FeedApi {

    private UserFeedService feedApi;

    public FeedRemoteSource(Retrofit retrofit, Context context) {
        this.feedApi = retrofit.create(UserFeedService.class);
    }

    @Override
    public Observable<ModelResult<List<BaseFeedItem>>> listFeedPage(int pageNumber, int pageSize) {
        // pageNumber and pageSize are forwarded unchanged. Empty pages come back through
        // feedItemListConverter.
        return feedApi
                .getUserFeed(pageNumber, pageSize)
                .compose(RxHelper.flatMapModel(RxHelper.dataToFeedMapper))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<List<BaseFeedItem>>> getFeedItems(String guid) {
        return feedApi
                .getUserFeedByGuid(guid)
                .compose(RxHelper.flatMapModel(RxHelper.dataToFeedMapper))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<Object>> setFeedItemRead(String guid, String athletTeam, boolean liked) {
        // Sends the action string "high5", with athletTeam before guid and liked as the boolean
        // value.
        return feedApi
                .postFeedTaskValue("high5",athletTeam,guid,liked)
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<Object>> deleteFeedItem(String guid) {

        return feedApi
                .removeFromFeed(guid)
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<List<BaseFeedItem>>> listFeed() {

        return feedApi
            .getCreatedFeed()
            .compose(RxHelper.flatMapModel(RxHelper.dataToFeedMapper))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Response<List<ApiPersonSummary>>> getFeedAttachments(String guid, String filter) {

        // Returns the raw Retrofit Response with no ModelResult conversion, so callers must check
        // the status and body themselves.
        return feedApi
            .getHighFiveUsers(guid, filter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

    }
}
