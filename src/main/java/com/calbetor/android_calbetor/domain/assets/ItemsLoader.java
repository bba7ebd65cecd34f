/*
 * Declares loading and refreshing EventListItem results for a query string; each call reports
 * through ItemsCallback with the items and a loadMore flag, or with an error.
 */
package com.calbetor.android_calbetor.domain.assets;

import com.calbetor.android_calbetor.domain.model.EventListItem;

import java.util.List;

public interface ItemsLoader {

    interface ItemsCallback {
        void onItems(List<EventListItem> items, boolean loadMore);

        void onError(String error);
    }

    void loadItems(String query, ItemsCallback callback);

    void refreshItems(String query, ItemsCallback callback);
}
