/*
 * Creates the OnBoardingLoadingPresenter by gathering a Context and thirteen further collaborators
 * and passing them to PresenterFactory.createIntroLoading. Only the module and the fourteen
 * providers are kept as state; provide() reads every provider on each call, so any reuse of the
 * dependencies or of the presenter has to come from the providers or the module. get() forwards to
 * provide(), and a null from the module is rejected with a NullPointerException.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.family.FamilyAccountsLoader;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;
import com.calbetor.android_calbetor.domain.interactor.FcmTokenInteractor;
import com.calbetor.android_calbetor.domain.interactor.NeedsTeamCreationPreferences;
import com.calbetor.android_calbetor.domain.interactor.PermissionsInteractor;
import com.calbetor.android_calbetor.domain.interactor.RedZonePreferences;
import com.calbetor.android_calbetor.domain.interactor.UserInteractor;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerListSource;
import com.calbetor.android_calbetor.domain.interactor.settings.FamilyInvitesFtueStore;
import com.calbetor.android_calbetor.domain.interactor.settings.VideoSettings;
import com.calbetor.android_calbetor.domain.team.GetAllTeams;
import com.calbetor.android_calbetor.domain.team.GetTeamsWithRoster;
import com.calbetor.android_calbetor.domain.team.GetUserActiveTeams;
import com.calbetor.android_calbetor.ui.onboarding.intro.loading.OnBoardingLoadingPresenter;

import javax.inject.Provider;

public final class LoadingFactory implements Factory<OnBoardingLoadingPresenter> {
  /**
   * Module that turns the fourteen resolved dependencies into the presenter.
   */
  private final PresenterFactory module;

  /**
   * Context provider, fetched again on each request rather than captured once.
   */
  private final Provider<Context> context;

  private final Provider<PermissionsInteractor> permissionsInteractor;

  private final Provider<UserInteractor> userInteractor;

  private final Provider<PlayerListSource> playerListSource;

  private final Provider<GetAllTeams> getAllTeams;

  private final Provider<GetTeamsWithRoster> getTeamsWithRoster;

  private final Provider<GetUserActiveTeams> getUserActiveTeams;

  private final Provider<FamilyAccountsLoader> familyAccountsLoader;

  private final Provider<FcmTokenInteractor> fcmTokenInteractor;

  private final Provider<VideoSettings> videoSettings;

  /**
   * Field name accountIdStore differs from its type SipIdStore; the constructor and create use the
   * same name, so keep the three in step when renaming.
   */
  private final Provider<SipIdStore> accountIdStore;

  private final Provider<FamilyInvitesFtueStore> familyInvitesFtueStore;

  private final Provider<NeedsTeamCreationPreferences> needsTeamCreationPreferences;

  private final Provider<RedZonePreferences> redZonePreferences;

  /**
   * All fourteen Provider parameters have distinct type arguments, so a mis-ordered call to this
   * constructor is a compile error, not a runtime miswiring.
   */
  public LoadingFactory(
      PresenterFactory module,
      Provider<Context> context,
      Provider<PermissionsInteractor> permissionsInteractor,
      Provider<UserInteractor> userInteractor,
      Provider<PlayerListSource> playerListSource,
      Provider<GetAllTeams> getAllTeams,
      Provider<GetTeamsWithRoster> getTeamsWithRoster,
      Provider<GetUserActiveTeams> getUserActiveTeams,
      Provider<FamilyAccountsLoader> familyAccountsLoader,
      Provider<FcmTokenInteractor> fcmTokenInteractor,
      Provider<VideoSettings> videoSettings,
      Provider<SipIdStore> accountIdStore,
      Provider<FamilyInvitesFtueStore> familyInvitesFtueStore,
      Provider<NeedsTeamCreationPreferences> needsTeamCreationPreferences,
      Provider<RedZonePreferences> redZonePreferences) {
    // These asserts only run when assertions are enabled; without them a null Provider is stored
    // and throws only when provide() calls get() on it.
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert permissionsInteractor != null;
    this.permissionsInteractor = permissionsInteractor;
    assert userInteractor != null;
    this.userInteractor = userInteractor;
    assert playerListSource != null;
    this.playerListSource = playerListSource;
    assert getAllTeams != null;
    this.getAllTeams = getAllTeams;
    assert getTeamsWithRoster != null;
    this.getTeamsWithRoster = getTeamsWithRoster;
    assert getUserActiveTeams != null;
    this.getUserActiveTeams = getUserActiveTeams;
    assert familyAccountsLoader != null;
    this.familyAccountsLoader = familyAccountsLoader;
    assert fcmTokenInteractor != null;
    this.fcmTokenInteractor = fcmTokenInteractor;
    assert videoSettings != null;
    this.videoSettings = videoSettings;
    assert accountIdStore != null;
    this.accountIdStore = accountIdStore;
    assert familyInvitesFtueStore != null;
    this.familyInvitesFtueStore = familyInvitesFtueStore;
    assert needsTeamCreationPreferences != null;
    this.needsTeamCreationPreferences = needsTeamCreationPreferences;
    assert redZonePreferences != null;
    // After this assignment every field is set; the factory has no further initialisation step.
    this.redZonePreferences = redZonePreferences;
  }

  /**
   * Factory entry point; delegates without adding caching.
   */
  @Override
  public OnBoardingLoadingPresenter get() {
    return provide();
  }

  public OnBoardingLoadingPresenter provide() {
    // The fourteen get() calls are evaluated left to right, context first and redZonePreferences
    // last; if videoSettings.get(), the tenth, throws, nine providers have already run, four are
    // skipped and the module is never called. Because every request repeats all fourteen calls,
    // costly providers make each get() correspondingly costly.
    return Preconditions.checkNotNull(
        module.createIntroLoading(context.get(), permissionsInteractor.get(), userInteractor.get(), playerListSource.get(), getAllTeams.get(), getTeamsWithRoster.get(), getUserActiveTeams.get(), familyAccountsLoader.get(), fcmTokenInteractor.get(), videoSettings.get(), accountIdStore.get(), familyInvitesFtueStore.get(), needsTeamCreationPreferences.get(), redZonePreferences.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator with the constructor's fifteen parameters in the same order; each call yields
   * an independent factory holding only the references passed in.
   */
  public static Factory<OnBoardingLoadingPresenter> create(
      PresenterFactory module,
      Provider<Context> context,
      Provider<PermissionsInteractor> permissionsInteractor,
      Provider<UserInteractor> userInteractor,
      Provider<PlayerListSource> playerListSource,
      Provider<GetAllTeams> getAllTeams,
      Provider<GetTeamsWithRoster> getTeamsWithRoster,
      Provider<GetUserActiveTeams> getUserActiveTeams,
      Provider<FamilyAccountsLoader> familyAccountsLoader,
      Provider<FcmTokenInteractor> fcmTokenInteractor,
      Provider<VideoSettings> videoSettings,
      Provider<SipIdStore> accountIdStore,
      Provider<FamilyInvitesFtueStore> familyInvitesFtueStore,
      Provider<NeedsTeamCreationPreferences> needsTeamCreationPreferences,
      Provider<RedZonePreferences> redZonePreferences) {
    return new LoadingFactory(module, context, permissionsInteractor, userInteractor, playerListSource, getAllTeams, getTeamsWithRoster, getUserActiveTeams, familyAccountsLoader, fcmTokenInteractor, videoSettings, accountIdStore, familyInvitesFtueStore, needsTeamCreationPreferences, redZonePreferences);
  }
}
