/*
 * Creates LiveFeedActions for Dagger by reading a Context, a LiveEventsFetcher, an AppEventSender,
 * a LiveFeedSetter, an EventRemover and an EventScoreFetcher from their providers and passing them
 * in that order to PresenterFactory.createLiveEvent. The module and the six providers are captured
 * once by the constructor or create, and every get() repeats the lookups and the module call. A
 * null return from the module is rejected with a NullPointerException.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.event.EventRemover;
import com.calbetor.android_calbetor.domain.event.EventScoreFetcher;
import com.calbetor.android_calbetor.domain.event.LiveEventsFetcher;
import com.calbetor.android_calbetor.domain.event.LiveFeedSetter;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.ui.eventdetail.live.feed.LiveFeedActions;

import javax.inject.Provider;

public final class LiveEventFactory implements Factory<LiveFeedActions> {
  /**
   * The module whose createLiveEvent builds the returned LiveFeedActions.
   */
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  /**
   * Argument order in get() must follow createLiveEvent's parameters by declared type.
   */
  private final Provider<LiveEventsFetcher> liveEventInteractorProvider;

  private final Provider<AppEventSender> appEventSenderProvider;

  /**
   * Supplies the LiveFeedSetter, the fourth argument to createLiveEvent.
   */
  private final Provider<LiveFeedSetter> liveFeedSetterProvider;

  private final Provider<EventRemover> eventRemoverProvider;

  /**
   * Supplies the EventScoreFetcher, passed last to createLiveEvent.
   */
  private final Provider<EventScoreFetcher> liveStatsInteractorProvider;

  public LiveEventFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<LiveEventsFetcher> liveEventInteractorProvider,
      Provider<AppEventSender> appEventSenderProvider,
      Provider<LiveFeedSetter> liveFeedSetterProvider,
      Provider<EventRemover> eventRemoverProvider,
      Provider<EventScoreFetcher> liveStatsInteractorProvider) {
    // These asserts run only when assertions are enabled; without them nulls are stored and fail
    // later in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert liveEventInteractorProvider != null;
    this.liveEventInteractorProvider = liveEventInteractorProvider;
    assert appEventSenderProvider != null;
    this.appEventSenderProvider = appEventSenderProvider;
    assert liveFeedSetterProvider != null;
    this.liveFeedSetterProvider = liveFeedSetterProvider;
    assert eventRemoverProvider != null;
    this.eventRemoverProvider = eventRemoverProvider;
    assert liveStatsInteractorProvider != null;
    this.liveStatsInteractorProvider = liveStatsInteractorProvider;
  }

  @Override
  public LiveFeedActions get() {
    // Providers are evaluated left to right, contextProvider first. If createLiveEvent returns
    // null, checkNotNull throws NullPointerException with the message below instead of handing
    // Dagger a null.
    return Preconditions.checkNotNull(
        module.createLiveEvent(
            contextProvider.get(),
            liveEventInteractorProvider.get(),
            appEventSenderProvider.get(),
            liveFeedSetterProvider.get(),
            eventRemoverProvider.get(),
            liveStatsInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper around the constructor, typed as Factory.
   */
  public static Factory<LiveFeedActions> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<LiveEventsFetcher> liveEventInteractorProvider,
      Provider<AppEventSender> appEventSenderProvider,
      Provider<LiveFeedSetter> liveFeedSetterProvider,
      Provider<EventRemover> eventRemoverProvider,
      Provider<EventScoreFetcher> liveStatsInteractorProvider) {
    return new LiveEventFactory(
        module,
        contextProvider,
        liveEventInteractorProvider,
        appEventSenderProvider,
        liveFeedSetterProvider,
        eventRemoverProvider,
        liveStatsInteractorProvider);
  }
}
