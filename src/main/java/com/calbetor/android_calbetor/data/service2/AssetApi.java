package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.AssetData;
import com.calbetor.android_calbetor.domain.model.EventListItem;
import com.calbetor.android_calbetor.domain.model.Tag;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

/**
 * Asset endpoints. Calls typed ModelResult<Object> give the caller the outcome but no typed
 * payload.
 */
public interface AssetApi {
    /**
     * Lists a team's assets under parentId, one page of size entries at a time.
     */
    rx.Observable<ModelResult<List<Asset>>> listAssets(
            String teamId,
            String parentId,
            int page,
            int size
    );

    rx.Observable<ModelResult<Asset>> getAsset(
            String assetId
    );

    /**
     * Fetches data for several assets by id in one call.
     */
    rx.Observable<ModelResult<List<AssetData>>> getAssetData(
            List<String> ids
    );

    rx.Observable<ModelResult<List<EventListItem>>> listAssetGroups(
            String teamId,
            String screenId
    );

    rx.Observable<ModelResult<Object>> deleteAsset(
            Asset body
    );

    /**
     * Same page and size paging as listAssets, with the query narrowed to eventId.
     */
    rx.Observable<ModelResult<List<Asset>>> searchAssets(
            String teamId,
            String eventId,
            String query,
            int page,
            int size
    );

    rx.Observable<ModelResult<Object>> tagAsset(
            String assetId,
            String teamId,
            List<Tag> tags
    );

    rx.Observable<ModelResult<Object>> updateAsset(
            Asset body
    );

    rx.Observable<ModelResult<Object>> uploadAssetData(
            List<AssetData> data
    );
}
