package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.data.api.model.ApiPersonSummary;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

import retrofit2.Response;

public interface FeedApi {
    rx.Observable<ModelResult<List<BaseFeedItem>>> getFeedItems(
            String since
    );

    rx.Observable<ModelResult<Object>> setFeedItemRead(
            String teamId,
            String itemId,
            boolean isRead
    );

    /**
     * Takes the owning team as an int, unlike the String team ids used elsewhere.
     */
    rx.Observable<ModelResult<List<BaseFeedItem>>> listFeedPage(
            int idEntityOwnerTeam,
            int pageSize
    );

    rx.Observable<ModelResult<Object>> deleteFeedItem(
            String body
    );

    rx.Observable<ModelResult<List<BaseFeedItem>>> listFeed();

    /**
     * Returns Retrofit's Response rather than ModelResult, so the caller sees the HTTP status and
     * must check it.
     */
    rx.Observable<Response<List<ApiPersonSummary>>> getFeedAttachments(
            String teamId,
            String feedId
    );
}
