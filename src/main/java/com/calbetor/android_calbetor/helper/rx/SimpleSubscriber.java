/*
 * A base for subscribers that care about only some events: all three Subscriber callbacks are
 * no-ops, so a subclass overriding only onNext completes and fails silently.
 */
package com.calbetor.android_calbetor.helper.rx;

import rx.Subscriber;

/**
 * Subscriber with empty callbacks, so callers override only the events they handle. Errors not
 * handled by an override are dropped.
 */
public class SimpleSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
