package com.calbetor.android_calbetor.data.network.retrofit;

import android.content.Context;

import com.calbetor.android_calbetor.data.api.model.ApiPersonSummary;
import com.calbetor.android_calbetor.data.api.service.UserFeedService;
import com.calbetor.android_calbetor.data.service2.FeedApi;
import com.calbetor.android_calbetor.domain.mapper.FeedItemMapper;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

import rx.d_2;
import rx.a.b.a_2;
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
    public d_2<ModelResult<List<BaseFeedItem>>> listFeedPage(int pageNumber, int pageSize) {
        // pageNumber and pageSize are forwarded unchanged. Empty pages come back through
        // feedItemListConverter.
        return feedApi
                .getUserFeed(pageNumber, pageSize)
                .a(RxHelper.flatMapModel(FeedItemMapper.feedItemListConverter))
                .b(Schedulers.io())
                .a(a_2.a());
    }

    @Override
    public d_2<ModelResult<List<BaseFeedItem>>> getFeedItems(String guid) {
        return feedApi
                .getUserFeedByGuid(guid)
                .a(RxHelper.flatMapModel(FeedItemMapper.feedItemListConverter))
                .b(Schedulers.io())
                .a(a_2.a());
    }

    @Override
    public d_2<ModelResult<Object>> setFeedItemRead(String guid, String athletTeam, boolean liked) {
        // Sends the action string "high5", with athletTeam before guid and liked as the boolean
        // value.
        return feedApi
                .postFeedTaskValue("high5",athletTeam,guid,liked)
                .a(RxHelper.toModelResult())
                .b(Schedulers.io())
                .a(a_2.a());
    }

    @Override
    public d_2<ModelResult<Object>> deleteFeedItem(String guid) {

        return feedApi
                .removeFromFeed(guid)
                .a(RxHelper.toModelResult())
                .b(Schedulers.io())
                .a(a_2.a());
    }

    @Override
    public d_2<ModelResult<List<BaseFeedItem>>> listFeed() {

        return feedApi
            .getCreatedFeed()
            .a(RxHelper.flatMapModel(FeedItemMapper.feedItemListConverter))
            .a(a_2.a())
            .b(Schedulers.io());
    }

    @Override
    public d_2<Response<List<ApiPersonSummary>>> getFeedAttachments(String guid, String filter) {

        // Returns the raw Retrofit Response with no ModelResult conversion, so callers must check
        // the status and body themselves.
        return feedApi
            .getHighFiveUsers(guid, filter)
            .b(Schedulers.io())
            .a(a_2.a());

    }
}
