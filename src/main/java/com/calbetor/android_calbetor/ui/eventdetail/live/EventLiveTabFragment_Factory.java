/*
 * Fills EventLiveTabFragment's injected fields from three providers. The base-class member is
 * injected through AttachImageFragmentInjector first, then liveFeedPresenter and eventTracker each
 * take one get() from their providers. The static create method builds the injector, and the
 * constructor's null checks run only when Java assertions are enabled.
 */
package com.calbetor.android_calbetor.ui.eventdetail.live;

import dagger.MembersInjector;
import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;
import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragmentInjector;
import com.calbetor.android_calbetor.ui.base.fragment.FeatureGate;
import com.calbetor.android_calbetor.ui.eventdetail.live.feed.LiveFeedActions;

import javax.inject.Provider;

public final class EventLiveTabFragment_Factory implements MembersInjector<EventLiveTabFragment> {
  private final Provider<FeatureGate> baseComponentProvider;

  private final Provider<LiveFeedActions> presenterProvider;

  private final Provider<UgcFlowStore> trackerProvider;

  public EventLiveTabFragment_Factory(
      Provider<FeatureGate> baseComponentProvider,
      Provider<LiveFeedActions> presenterProvider,
      Provider<UgcFlowStore> trackerProvider) {
    assert baseComponentProvider != null;
    this.baseComponentProvider = baseComponentProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(EventLiveTabFragment instance) {
    // A null instance fails at once with a message instead of failing inside a provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the subclass fields are set.
    AttachImageFragmentInjector.injectPresenter(instance, baseComponentProvider);
    instance.liveFeedPresenter = presenterProvider.get();
    instance.eventTracker = trackerProvider.get();
  }

  public static MembersInjector<EventLiveTabFragment> create(
      Provider<FeatureGate> baseComponentProvider,
      Provider<LiveFeedActions> presenterProvider,
      Provider<UgcFlowStore> trackerProvider) {
    return new EventLiveTabFragment_Factory(baseComponentProvider, presenterProvider, trackerProvider);
  }
}
