/*
 * Feed calls that fetch one feed's items by guid, page through the feed by start and page size,
 * and list the created items. Others set or clear a high five, remove an item, and list who gave a
 * high five.
 */
package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.data.api.model.ApiPersonSummary;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

import retrofit2.Response;

public interface FeedApi {
    rx.Observable<ModelResult<List<BaseFeedItem>>> getFeedItems(
            String feedGuid
    );

    /**
     * The boolean carries the wanted state, so the caller decides whether to add or remove the
     * high five on the item named by guid and type.
     */
    rx.Observable<ModelResult<Object>> setHighFive(
            String guid,
            String type,
            boolean highFive
    );

    rx.Observable<ModelResult<List<BaseFeedItem>>> listFeedPage(
            int start,
            int pageSize
    );

    rx.Observable<ModelResult<Object>> removeFromFeed(
            String guid
    );

    rx.Observable<ModelResult<List<BaseFeedItem>>> listCreatedFeed();

    /**
     * Unlike the other calls, this one returns a raw Retrofit Response rather than a ModelResult,
     * so the caller must check the HTTP status and body itself.
     */
    rx.Observable<Response<List<ApiPersonSummary>>> getHighFiveUsers(
            String contentType,
            String guid
    );
}
