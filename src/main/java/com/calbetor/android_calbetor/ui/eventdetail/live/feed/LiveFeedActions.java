/*
 * Declares the operations a live feed screen asks of its presenter: loading replies from an offset
 * and start date, checking a permission, rating a post, posting a reply with files, and deleting
 * or editing a feed item.
 */
package com.calbetor.android_calbetor.ui.eventdetail.live.feed;

import com.calbetor.android_calbetor.domain.model.LiveEventItem;
import com.calbetor.android_calbetor.domain.model.MediaFileEntry;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

import java.util.List;

public interface LiveFeedActions extends Presenter<LiveFeedView> {
    void loadReplies(String offsetId, String startDate);

    boolean hasPermission(String eventId, int requestId);

    void rateEvent(String eventId, String postId, int hi5Id, int requestId);

    void submitReply(String eventId, String postId, String message, List<MediaFileEntry> files);

    void deleteEvent(String postId);

    void editEvent(LiveEventItem item);
}
