/*
 * Deletes a scheduled event on the server, then removes it from the composite cache, records an
 * analytics event, posts its ids on the default EventBus and tells the caller. The request is
 * subscribed on an io thread and results are observed on the main thread, so both callback methods
 * run on the main thread.
 */
package com.calbetor.android_calbetor.domain.event;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.cache.composite.CompositeEventCache;
import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventDeleterImpl implements EventDeleter {

    private final EventApi remoteStore;
    private final CompositeEventCache localCache;

    public EventDeleterImpl(EventApi remoteStore, CompositeEventCache localCache) {
        this.remoteStore = remoteStore;
        this.localCache = localCache;
    }

    @Override
    public void deleteEvent(final Event event, final String deletedEvent, final DeleteEventCallback callback) {

        // Cache removal, tracking and the bus post happen only in onAnyResult. A failed delete
        // leaves all three untouched.
        remoteStore.deleteEvent(event.getSipId(), deletedEvent, event.getTeamId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<Object>() {
                    @Override
                    protected void onAnyResult(Object result) {
                        // The event's sip id is its key everywhere here: in the request, in the
                        // cache removal, in the analytics label and in the bus message;
                        // deletedEvent is passed through unchanged.
                        localCache.deleteEvent(event.getSipId(), event.getTeamId());
                        SipApplication.getInstance().getDomainManager().trackEvent("ScheduleEvent", "Delete", event.getSipId());
                        // EventBus subscribers receive a StringPair of the sip id and team id, the
                        // same pair used for the cache removal above.
                        EventBus.getDefault().post(new EventMessages.StringPair(event.getSipId(), event.getTeamId()));
                        callback.onEventDeleted();
                    }

                    @Override
                    protected void onAnyError(Throwable throwable) {
                        // The caller always gets the app's fixed default_error string; the
                        // throwable's own message is dropped.
                        callback.onEventDeletionFailed(SipApplication.getAppContext().getString(R.string.default_error));
                    }
                });
    }
}
