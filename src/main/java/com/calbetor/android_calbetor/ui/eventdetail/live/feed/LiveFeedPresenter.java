/*
 * Links the live feed screen to several use-case objects and a session object, and implements
 * their callbacks to update the view. The view is stored by attachView and cleared by detachView,
 * and each callback that updates the screen first checks it with isViewAttached, so results that
 * arrive after detach are dropped. Loading replies shows a spinner that the fetch success or
 * failure callback hides again. Replies are posted through PostArticlesService, and a fetched
 * Event is sent out on the default greenrobot EventBus instead of to the view.
 */
package com.calbetor.android_calbetor.ui.eventdetail.live.feed;

import android.content.Context;
import android.text.TextUtils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.data.service.PostArticlesService;
import com.calbetor.android_calbetor.domain.event.EventRemover;
import com.calbetor.android_calbetor.domain.event.EventScoreFetcher;
import com.calbetor.android_calbetor.domain.event.LiveEventsFetcher;
import com.calbetor.android_calbetor.domain.event.LiveFeedSetter;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.LiveEventItem;
import com.calbetor.android_calbetor.domain.model.MediaFileEntry;
import com.calbetor.android_calbetor.domain.model.MetaLiveEventItem;
import com.calbetor.android_calbetor.helper.MediaWrapper;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.List;

public class LiveFeedPresenter extends BasePresenter implements EventRemover.RemoveEventCallback,
                                                                LiveEventsFetcher.FetchLiveEventsCallback,
                                                                LiveFeedSetter.FeedCallback,
                                                                EventScoreFetcher.ScoreCallback,
                                                                LiveFeedActions {

    /**
     * Null whenever no view is attached; it is only set through attachView.
     */
    private LiveFeedView view;
    private LiveEventsFetcher replyUseCase;
    private LiveFeedSetter editUseCase;
    private EventRemover eventActionUseCase;
    private EventScoreFetcher loadUseCase;
    private final AppEventSender session;

    public LiveFeedPresenter(Context context,
                             AppEventSender session,
                             LiveEventsFetcher liveEventUseCase,
                             LiveFeedSetter setLiveUseCase,
                             EventRemover eventRemover,
                             EventScoreFetcher loader) {
        super(context);
        this.session = session;
        this.replyUseCase = liveEventUseCase;
        this.editUseCase = setLiveUseCase;
        this.eventActionUseCase = eventRemover;
        this.loadUseCase = loader;
    }


    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(LiveFeedView view) {
        this.view = view;
    }

    /**
     * The loading state is shown only if a view is attached, but the fetch starts in either case,
     * with this presenter as its callback.
     */
    @Override
    public void loadReplies(String offsetId, String date) {
        if (isViewAttached(view)) {
            view.showLoading();
        }
        replyUseCase.fetchLiveEvents(offsetId, date, this);
    }

    /**
     * The permission code is passed to the session object's canSend unchanged.
     */
    @Override
    public boolean hasPermission(String eventId, int permission) {
        return session.canSend(eventId, permission);
    }

    /**
     * Starts the fetch with this presenter as the callback; its result comes back through onEvent
     * or an error callback.
     */
    @Override
    public void rateEvent(String eventId, String postId, int hi5Id, int requestId) {
        loadUseCase.fetchEvent(eventId, postId, hi5Id, requestId, this);
    }

    @Override
    public void submitReply(String eventId, String postId, String message, List<MediaFileEntry> files) {
        // message must be non-null because it is trimmed here. The error appears only when the
        // trimmed text is empty and a view is attached; in every other case the reply is built and
        // sent.
        if (TextUtils.isEmpty(message.trim()) && isViewAttached(view)) {
            view.showError(context.getString(R.string.error_empty_reply));
        } else {
            // Combines the event id, post id and text into a MetaLiveEventItem and wraps the files
            // through MediaWrapper before sending.
            new PostArticlesService.PostArticleBuilder(context)
                    .setLiveEvent(new MetaLiveEventItem(eventId, postId, message))
                    .setMedia(MediaWrapper.wrapFiles(files))
                    .send();
        }
    }

    @Override
    public void deleteEvent(String postId) {
        eventActionUseCase.deleteGameFeedItem(postId, this);
    }

    @Override
    public void editEvent(LiveEventItem item) {
        editUseCase.setLiveFeed(item, this);
    }

    /**
     * Ends the spinner started by loadReplies and passes the fetched items to the view.
     */
    @Override
    public void onLiveEventsFetched(List<LiveEventItem> grouped) {
        if (isViewAttached(view)) {
            view.hideLoading();
            view.dispatchMedia(grouped);
        }
    }

    @Override
    public void onLiveEventsFetchFailed(String error) {
        if (isViewAttached(view)) {
            view.hideLoading();
            view.showMessage(error);
        }
    }

    @Override
    public void onGameFeedItemDeleted(String itemId) {

    }

    @Override
    public void onError(String error, LiveEventItem eventId) {
        if (isViewAttached(view)) {
            view.showMessage(error);
        }
    }

    @Override
    public void onGameFeedItemDeleteFailed(String error) {
        if (isViewAttached(view)) {
            view.showMessage(error);
        }
    }


    /**
     * Publishes a FeedItemRef carrying the event on the default EventBus, so subscribers outside
     * this screen get it even when no view is attached.
     */
    @Override
    public void onEvent(Event event) {
        de.greenrobot.event.EventBus.getDefault().post(new EventMessages.FeedItemRef(event));
    }

    @Override
    public void onError(String error) {
        if (isViewAttached(view)) {
            view.showMessage(error);
        }
    }
}
