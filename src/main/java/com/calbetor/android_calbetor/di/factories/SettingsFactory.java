/*
 * Creates a SettingsPresenter by feeding PresenterFactory.createSettings six values: a context, a
 * PermissionsInteractor, a FamilyAdminCheck, a DpPermissionChecker, a TeamsChangeChecker and a
 * GetAllTeams. Each dependency is held as a provider from construction and resolved only when
 * get() or provideSettings() runs, so building the factory creates none of them. Both methods
 * share one call path and throw NullPointerException if the module returns null.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.family.FamilyAdminCheck;
import com.calbetor.android_calbetor.domain.interactor.PermissionsInteractor;
import com.calbetor.android_calbetor.domain.interactor.TeamsChangeChecker;
import com.calbetor.android_calbetor.domain.interactor.player.DpPermissionChecker;
import com.calbetor.android_calbetor.domain.team.GetAllTeams;
import com.calbetor.android_calbetor.ui.settings.SettingsPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory<SettingsPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> context;

  private final Provider<PermissionsInteractor> permissionsProvider;

  private final Provider<FamilyAdminCheck> familyAdminProvider;

  private final Provider<DpPermissionChecker> dpPermissionProvider;

  private final Provider<TeamsChangeChecker> teamsChangeProvider;

  private final Provider<GetAllTeams> allTeamsProvider;

  /**
   * All seven arguments must be non-null; the asserts enforce that only when assertions are
   * enabled, otherwise a null provider is kept and fails when get() calls it.
   */
  public SettingsFactory(PresenterFactory module, Provider<Context> context,
      Provider<PermissionsInteractor> permissionsProvider,
      Provider<FamilyAdminCheck> familyAdminProvider,
      Provider<DpPermissionChecker> dpPermissionProvider,
      Provider<TeamsChangeChecker> teamsChangeProvider,
      Provider<GetAllTeams> allTeamsProvider) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert permissionsProvider != null;
    this.permissionsProvider = permissionsProvider;
    assert familyAdminProvider != null;
    this.familyAdminProvider = familyAdminProvider;
    assert dpPermissionProvider != null;
    this.dpPermissionProvider = dpPermissionProvider;
    assert teamsChangeProvider != null;
    this.teamsChangeProvider = teamsChangeProvider;
    assert allTeamsProvider != null;
    this.allTeamsProvider = allTeamsProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Six provider calls run in argument order: context, permissions, family admin, Dp permission,
    // teams change, all teams; if familyAdminProvider.get() throws, the last three are never
    // invoked and no presenter is produced.
    return Preconditions.checkNotNull(
        module.createSettings(context.get(), permissionsProvider.get(), familyAdminProvider.get(), dpPermissionProvider.get(), teamsChangeProvider.get(), allTeamsProvider.get()
            ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards the seven parameters to the constructor in unchanged order; every Provider has a
   * distinct type argument, so swapping two would not compile.
   */
  public static Factory<SettingsPresenter> create(PresenterFactory module,
      Provider<Context> context, Provider<PermissionsInteractor> permissionsProvider,
      Provider<FamilyAdminCheck> familyAdminProvider,
      Provider<DpPermissionChecker> dpPermissionProvider,
      Provider<TeamsChangeChecker> teamsChangeProvider,
      Provider<GetAllTeams> allTeamsProvider) {
    return new SettingsFactory(module, context, permissionsProvider, familyAdminProvider, dpPermissionProvider, teamsChangeProvider, allTeamsProvider);
  }

  /**
   * Same as get(); each call resolves all six providers again.
   */
  public SettingsPresenter provideSettings() {
    return Preconditions.checkNotNull(
        module.createSettings(context.get(), permissionsProvider.get(), familyAdminProvider.get(), dpPermissionProvider.get(), teamsChangeProvider.get(), allTeamsProvider.get()
            ),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
