/*
 * Turns API asset models into domain objects. The static Mapper fields wrap the list and
 * single-item conversions for use in RxHelper chains, and all paths end in toAsset.
 * accountGroupConverter instead turns a group map into list items, one per group. Null lists
 * become empty lists, so callers never get a null list back.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.model.ApiAsset;
import com.calbetor.android_calbetor.data.api.model.ApiAssetList;
import com.calbetor.android_calbetor.data.api.model.ApiAssetSize;
import com.calbetor.android_calbetor.data.api.model.ApiGroupMap;
import com.calbetor.android_calbetor.data.api.model.GroupInfo;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.AssetSize;
import com.calbetor.android_calbetor.domain.model.EventListItem;
import com.calbetor.android_calbetor.domain.model.Tag;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AssetMapper {

    public static RxHelper.Mapper<ApiAsset, Asset> assetConverter = new RxHelper.Mapper<ApiAsset, Asset>() {
        @Override
        public Asset map(ApiAsset apiAsset) {
            return toAsset(apiAsset);
        }
    };

    public static RxHelper.Mapper<ApiAssetList, List<Asset>> assetListConverter = new RxHelper.Mapper<ApiAssetList, List<Asset>>() {
        @Override
        public List<Asset> map(ApiAssetList apiAssetList) {
            // A null assets field in the list gives an empty list, but the list object itself must
            // not be null.
            return toAssets(apiAssetList.assets);
        }
    };

    public static RxHelper.Mapper<List<ApiAsset>, List<Asset>> assetResponseListConverter = new RxHelper.Mapper<List<ApiAsset>, List<Asset>>() {
        @Override
        public List<Asset> map(List<ApiAsset> apiAssets) {
            return toAssets(apiAssets);
        }
    };

    /**
     * One item per group, in the order the server sent them: the group key is the title, the
     * asset count its sort order and the group's image its image. The event is left for the caller.
     */
    public static RxHelper.Mapper<ApiGroupMap, List<EventListItem>> accountGroupConverter = new RxHelper.Mapper<ApiGroupMap, List<EventListItem>>() {
        @Override
        public List<EventListItem> map(ApiGroupMap apiGroupMap) {
            // A null groups map gives an empty list, not null.
            List<EventListItem> items = new ArrayList<>();
            if (apiGroupMap.groups != null) {
                for (Map.Entry<String, ApiGroupMap.ApiGroupCount> group : apiGroupMap.groups.entrySet()) {
                    EventListItem item = new EventListItem();
                    item.setTitle(group.getKey());
                    // A group with a null count entry still produces an item, carrying only its
                    // title.
                    if (group.getValue() != null) {
                        item.setSortOrder(group.getValue().count);
                        item.setImageUrl(group.getValue().imageUrl);
                    }
                    items.add(item);
                }
            }
            return items;
        }
    };

    /**
     * A null list gives an empty list.
     */
    public static List<Asset> toAssets(List<ApiAsset> apiAssets) {
        // Each element goes through toAsset, so a null element inside the list throws there.
        List<Asset> assets = new ArrayList<>();
        if (apiAssets != null) {
            for (ApiAsset apiAsset : apiAssets) {
                assets.add(toAsset(apiAsset));
            }
        }
        return assets;
    }

    /**
     * Arguments follow the Asset constructor in the same order DbAssetDTO stores them. The owner
     * id, upload time and team id are not in the API asset and stay null.
     */
    public static Asset toAsset(ApiAsset apiAsset) {
        // The sizes and tags passed to Asset are always new lists, empty when the API leaves them
        // out. apiAsset itself must not be null.
        List<AssetSize> sizes = new ArrayList<>();
        if (apiAsset.sizes != null) {
            for (ApiAssetSize size : apiAsset.sizes) {
                sizes.add(new AssetSize(size.name, size.url, size.width, size.height, size.type, size.thumbUrl));
            }
        }
        List<Tag> tags = new ArrayList<>();
        if (apiAsset.groups != null) {
            for (GroupInfo groupInfo : apiAsset.groups) {
                // Each tag pairs the group name with its id, in the order the API listed them.
                tags.add(new Tag(groupInfo.groupName, groupInfo.groupId));
            }
        }
        return new Asset(apiAsset.assetId, apiAsset.assetType, apiAsset.assetSubType, apiAsset.fileName,
                apiAsset.caption, apiAsset.description, null, apiAsset.ownerCid, apiAsset.creationTs, null,
                sizes, tags, null);
    }
}
