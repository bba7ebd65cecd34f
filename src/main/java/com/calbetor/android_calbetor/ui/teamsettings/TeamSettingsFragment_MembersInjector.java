/*
 * Injects a TeamSettingsFragment in two steps. It first passes the FeatureGate provider to
 * AttachImageFragmentInjector for the base class's fields, then fills the fragment's own presenter
 * field from its provider. The create factory and the constructor take the same two providers.
 */
package com.calbetor.android_calbetor.ui.teamsettings;

import dagger.MembersInjector;

import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragmentInjector;
import com.calbetor.android_calbetor.ui.base.fragment.FeatureGate;

import javax.inject.Provider;

public final class TeamSettingsFragment_MembersInjector implements MembersInjector<TeamSettingsFragment> {
  private final Provider<FeatureGate> baseMembersInjector;
  private final Provider<TeamSettingsPresenter> presenterProvider;

  public TeamSettingsFragment_MembersInjector(Provider<FeatureGate> baseMembersInjector,
      Provider<TeamSettingsPresenter> presenterProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise null providers are
    // accepted here.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamSettingsFragment> create(
    Provider<FeatureGate> baseMembersInjector, Provider<TeamSettingsPresenter> presenterProvider) {
    return new TeamSettingsFragment_MembersInjector(baseMembersInjector, presenterProvider);
  }

  @Override
  public void injectMembers(TeamSettingsFragment instance) {
    if (instance == null) {
      // A null fragment is rejected up front, before either provider is used.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is injected first, then this class's own field.
    AttachImageFragmentInjector.injectPresenter(instance, baseMembersInjector);
    instance.presenter = presenterProvider.get();
  }
}
