/*
 * Callbacks the presenter uses to drive the live feed screen: deliver fetched items, toggle a
 * loading indicator, and show errors or messages.
 */
package com.calbetor.android_calbetor.ui.eventdetail.live.feed;

import com.calbetor.android_calbetor.domain.model.LiveEventItem;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

public interface LiveFeedView extends BaseView {

    void dispatchMedia(List<LiveEventItem> media);

    void showLoading();

    void hideLoading();

    void showError(String toString);

    void showMessage(String message);
}
