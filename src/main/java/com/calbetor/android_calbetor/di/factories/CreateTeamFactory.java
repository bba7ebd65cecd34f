package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.team.SetupOptionsGateway;
import com.calbetor.android_calbetor.domain.interactor.LocationPermissionPreferences;
import com.calbetor.android_calbetor.domain.interactor.TimeZoneResolver;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamInputPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a CreateTeamInputPresenter. A fresh module call happens on every get() and nothing is
 * cached.
 */
public final class CreateTeamFactory implements Factory<CreateTeamInputPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  /**
   * eventProvider gives LocationPermissionPreferences, teamProvider gives SetupOptionsGateway and
   * userProvider gives TimeZoneResolver. The types decide where each goes.
   */
  private final Provider<LocationPermissionPreferences> eventProvider;

  private final Provider<SetupOptionsGateway> teamProvider;

  private final Provider<TimeZoneResolver> userProvider;

  public CreateTeamFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<LocationPermissionPreferences> eventProvider,
      Provider<SetupOptionsGateway> teamProvider,
      Provider<TimeZoneResolver> userProvider) {
    // These asserts run only when assertions are enabled. Otherwise nulls surface at get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventProvider != null;
    this.eventProvider = eventProvider;
    assert teamProvider != null;
    this.teamProvider = teamProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  @Override
  public CreateTeamInputPresenter get() {
    return provideCreateTeam();
  }

  public CreateTeamInputPresenter provideCreateTeam() {
    // The argument order must match the module method: Context, LocationPermissionPreferences,
    // SetupOptionsGateway, TimeZoneResolver. A null presenter throws NullPointerException.
    return Preconditions.checkNotNull(
        module.createTeam(
            contextProvider.get(), eventProvider.get(), teamProvider.get(), userProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateTeamInputPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<LocationPermissionPreferences> eventProvider,
      Provider<SetupOptionsGateway> teamProvider,
      Provider<TimeZoneResolver> userProvider) {
    return new CreateTeamFactory(
        module, contextProvider, eventProvider, teamProvider, userProvider);
  }
}
