/*
 * Filters events by team inside an RxJava Observable and delivers the filtered list to
 * FilterCallback on the Android main thread. With no subscribeOn, the loop runs on the calling
 * thread during subscribe; only delivery is moved.
 */
package com.calbetor.android_calbetor.domain.event;

import com.calbetor.android_calbetor.domain.model.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class EventFilterImpl implements EventFilter {

    @Override
    public void filterEvents(final List<Event> unfilteredEvents, final Map<String, Boolean> allowedTeams, final FilterCallback callback) {

        Observable.create(new Observable.OnSubscribe<List<Event>>() {
                    @Override
                    public void call(Subscriber<? super List<Event>> subscriber) {
                        List<Event> newEvents = new ArrayList<>();
                        for (Event oldEvent : unfilteredEvents) {
                            // Only key presence counts, not the Boolean value, so a team mapped to
                            // false still passes. Example: events A(t1), B(t2), C(t1) with allowed
                            // {t1=false} give [A, C], in input order.
                            if (allowedTeams.containsKey(oldEvent.getTeamId())) {
                                newEvents.add(oldEvent);
                            }
                        }
                        subscriber.onNext(newEvents);
                        subscriber.onCompleted();
                    }
                }
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Event>>() {

                    @Override
                    public void onCompleted() {

                    }

                    // Failures in the loop, such as a null input list, end here and are dropped,
                    // so the callback is not called at all.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Event> filteredEvent) {
                        callback.onEventsFiltered(filteredEvent);
                    }
                });
    }

}
