/*
 * Declares the asset endpoints as a Retrofit interface: asset groups, per-type summaries, paged
 * asset lists, group membership changes, caption updates and deletion. Retrofit builds the
 * implementation at runtime. Each method returns an RxJava Observable that sends its request only
 * when subscribed. Each result arrives wrapped in a Response, so callers read the status code
 * themselves instead of getting onError for non-2xx replies.
 */
package com.calbetor.android_calbetor.data.api.service;

import com.calbetor.android_calbetor.data.api.model.ApiAsset;
import com.calbetor.android_calbetor.data.api.model.ApiAssetList;
import com.calbetor.android_calbetor.data.api.model.ApiGroupMap;
import com.calbetor.android_calbetor.data.api.model.ApiItemList;
import com.calbetor.android_calbetor.data.api.model.GroupInfo;
import com.calbetor.android_calbetor.data.api.postObject.AssetGroupsRequest;
import com.calbetor.android_calbetor.data.api.postObject.Caption;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface AssetService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL, unlike the relative asset paths further down.
     */
    @POST("/assetgroups")
    Observable<Response<ResponseBody>> createAssetGroup(@Body AssetGroupsRequest groupInfo);

    /**
     * Each list element becomes its own guids parameter, so GUIDs a and b produce
     * ?guids=a&guids=b, and an empty list adds none.
     */
    @GET("/assetgroups")
    Observable<Response<ApiItemList>> getAssetGroups(@Query("guids") List<String> assetguidList);

    /**
     * Here owners is one string rather than a list, so joining several GUIDs is left to the
     * caller.
     */
    @GET("assetsummary/{type}")
    Observable<Response<ApiGroupMap>> getAssetSummary(@Path("type") String type,
                                                      @Query("guids") String owners);

    @GET("assets/{assetGuid}")
    Observable<Response<ApiAsset>> getAsubAsset(@Path("assetGuid") String assetGuid);

    /**
     * offset and count are primitives and are always sent, even as 0, while a null owners or
     * players leaves that parameter out.
     */
    @GET("assetlist/{type}")
    Observable<Response<ApiAssetList>> getAssetList(@Path("type") String type,
                                                    @Query("guids") String owners,
                                                    @Query("players") String players,
                                                    @Query("offset") int offset,
                                                    @Query("count") int count);

    @POST("assets/{assetGuid}/groups/{groupName}/{action}")
    Observable<Response<ResponseBody>> updateAssetGroupMembership(@Path("assetGuid") String assetGuid,
                                                                  @Path("groupName") String groupName,
                                                                  @Path("action") String action,
                                                                  @Body List<GroupInfo> groupInfoList);

    @PUT("assets/{assetGuid}")
    Observable<Response<ResponseBody>> updateAsset(@Path("assetGuid") String assetGuid,
                                                   @Body Caption caption);

    @HTTP(method = "DELETE", path = "assets/{assetGuid}", hasBody = true)
    Observable<Response<ResponseBody>> deleteAsset(@Path("assetGuid") String assetGuid);
}
