/*
 * Declares removing an asset on its own or from a post or live event; each call ends in onSuccess
 * carrying the removed asset, or in onMediaEditError with a message.
 */
package com.calbetor.android_calbetor.domain.assets;

import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.LiveEventItem;

public interface MediaEditor {

    interface MediaEditCallback {
        void onSuccess(Asset asset);

        void onMediaEditError(String error);
    }

    void removeAsset(Asset asset, MediaEditCallback callback);

    void removeAssetFromPost(GenericPost post, Asset asset, MediaEditCallback callback);

    void removeAssetFromEvent(LiveEventItem post, Asset asset, MediaEditCallback callback);
}
