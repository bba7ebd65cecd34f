/*
 * Contract between the feed fragment and its presenter, on top of Presenter<T>: hiding and
 * deleting items, likes, the two warning-preference checks, and native ad clicks.
 */
package com.calbetor.android_calbetor.ui.main.feeds.base;

import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.NativeAd;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

/**
 * Presenter for feed views.
 */

public interface FeedPresenter<T extends FeedView> extends Presenter<T> {
    void removeItem(BaseFeedItem item);

    void deleteItem(BaseFeedItem item);

    void likePost(GenericPost item);

    boolean shouldShowDeleteWarning();

    boolean shouldShowHideWarning();

    void onNativeAdClicked(NativeAd nativeAd);
}
