/*
 * Declares loading of a feed's media list, delivered through MediaCallback as the list or an error
 * message.
 */
package com.calbetor.android_calbetor.domain.assets;

import com.calbetor.android_calbetor.domain.model.Media;

import java.util.List;

public interface MediaLoader {

    void loadMedia(String feedId, MediaCallback callback);

    interface MediaCallback {
        void onMediaLoaded(List<Media> mediaList);

        void onError(String message);
    }
}
