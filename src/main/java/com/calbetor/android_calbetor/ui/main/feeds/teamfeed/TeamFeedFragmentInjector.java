/*
 * Dagger members injector for TeamFeedFragment. It first runs the base injection from
 * AttachImageFragmentInjector with the FeatureGate provider, then sets the presenter field from
 * its own provider.
 */
package com.calbetor.android_calbetor.ui.main.feeds.teamfeed;

import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragmentInjector;
import com.calbetor.android_calbetor.ui.base.fragment.FeatureGate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamFeedFragmentInjector implements MembersInjector<TeamFeedFragment> {
  private final Provider<FeatureGate> baseInjector;
  private final Provider<TeamFeedPresenter> presenterProvider;

  public TeamFeedFragmentInjector(
      Provider<FeatureGate> baseInjector,
      Provider<TeamFeedPresenter> presenterProvider) {
    // These checks run only when assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamFeedFragment> create(
      Provider<FeatureGate> baseInjector,
      Provider<TeamFeedPresenter> presenterProvider) {
    return new TeamFeedFragmentInjector(baseInjector, presenterProvider);
  }

  @Override
  public void injectMembers(TeamFeedFragment instance) {
    // A null fragment is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AttachImageFragmentInjector.injectPresenter(instance, baseInjector);
    instance.presenter = presenterProvider.get();
  }
}
