/*
 * Declares tagging an asset with a list of tags, reporting either the asset with its tags or an
 * error message through TagCallback.
 */
package com.calbetor.android_calbetor.domain.assets;

import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.Tag;

import java.util.List;

public interface AssetTagger {

    void tagAsset(Asset asset, List<Tag> tags, TagCallback callback);

    interface TagCallback {
        void onTagged(Asset asset, List<Tag> tags);

        void onAssetChangeError(String message);
    }
}
