package com.calbetor.android_calbetor.ui.main.feeds.base;

import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

/**
 * Defines the View that a Presenter will reference.  This is how the Presenter & View will
 * communicate.
 * Inherits from BaseView
 */

public interface FeedView extends BaseView {
    void showProgress();

    void showSnackbar(String messageToShow);

    void hideProgress();

    /**
     * Page 0 replaces the current items. Higher pages are appended.
     */
    void showItems(List<BaseFeedItem> items, int page);

    /**
     * An unknown id is handed to the adapter as is.
     */
    void removeItemById(String id);

    void updateEvent(Event event);

    void scrollToTop();

    void replacePost(GenericPost oldPost, GenericPost newPost);

    void onPostUpdated(GenericPost item);
}
