/*
 * Converts an ApiItemList into AssetData models, one per NamedGroup in order, each carrying tags
 * built from its "player" and "game" group entries. assetsTransform wraps toAssets so RxHelper
 * pipelines can apply it.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.model.NamedGroup;
import com.calbetor.android_calbetor.data.api.model.ApiItemList;
import com.calbetor.android_calbetor.data.api.model.GroupInfo;
import com.calbetor.android_calbetor.domain.model.AssetData;
import com.calbetor.android_calbetor.domain.model.Tag;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;

public class AssetDataMapper {

    public static RxHelper.Mapper<ApiItemList, List<AssetData>> assetsTransform = new RxHelper.Mapper<ApiItemList, List<AssetData>>() {
        @Override
        public List<AssetData> map(ApiItemList data) {
            return toAssets(data);
        }
    };

    public static List<AssetData> toAssets(ApiItemList apiItems) {
        List<AssetData> items = new ArrayList<>();
        for (NamedGroup assetGroups : apiItems.items)
            items.add(toAsset(assetGroups));
        return items;
    }

    public static AssetData toAsset(NamedGroup assetGroups) {
        AssetData media = new AssetData();
        // The group's label becomes the id and its code becomes the name.
        media.setId(assetGroups.label);
        media.setName(assetGroups.code);
        List<Tag> tags = new ArrayList<>();
        // Null items still give an empty, non-null tag list.
        if (assetGroups.items != null) {
            for (GroupInfo groupInfo : assetGroups.items) {
                if (groupInfo.groupName != null) {
                    // Only "player" and "game" produce tags; entries player, team, game give two
                    // tags. The null check above is needed because a switch on a null String
                    // throws NullPointerException.
                    switch (groupInfo.groupName) {
                        case "player":
                        case "game":
                            tags.add(new Tag(groupInfo.groupName, groupInfo.groupId));
                            break;
                    }
                }
            }
        }
        media.setTags(tags);
        return media;
    }
}
