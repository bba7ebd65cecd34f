/*
 * Declares the asset calls as RxJava observables. Each emits a ModelResult that wraps the typed
 * payload, or Object when the caller gets only the outcome. Listing, searching and group lookups
 * are scoped by a type and an owners string. A single asset is fetched by id and asset data by a
 * list of ids, while updates and deletes send the whole Asset.
 */
package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.AssetData;
import com.calbetor.android_calbetor.domain.model.EventListItem;
import com.calbetor.android_calbetor.domain.model.Tag;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

public interface AssetApi {
    /**
     * Lists the assets of one type for the owner ids in owners, count entries from offset.
     */
    rx.Observable<ModelResult<List<Asset>>> listAssets(
            String type,
            String owners,
            int offset,
            int count
    );

    rx.Observable<ModelResult<Asset>> getAsset(
            String assetId
    );

    /**
     * Takes a list of ids, so the data for several assets comes back in one list from a single
     * call.
     */
    rx.Observable<ModelResult<List<AssetData>>> getAssetData(
            List<String> ids
    );

    rx.Observable<ModelResult<List<EventListItem>>> listAssetGroups(
            String type,
            String owners
    );

    /**
     * Sends the full Asset as the body, as updateAsset does, not just its id.
     */
    rx.Observable<ModelResult<Object>> deleteAsset(
            Asset body
    );

    /**
     * Same offset and count paging as listAssets, with the list narrowed to players.
     */
    rx.Observable<ModelResult<List<Asset>>> searchAssets(
            String type,
            String owners,
            String players,
            int offset,
            int count
    );

    rx.Observable<ModelResult<Object>> tagAsset(
            String assetId,
            String groupName,
            List<Tag> tags
    );

    rx.Observable<ModelResult<Object>> updateAsset(
            Asset body
    );

    rx.Observable<ModelResult<Object>> uploadAssetData(
            List<AssetData> data
    );
}
