/*
 * Builds MainPresenter instances for Dagger by gathering fifteen dependencies and passing them to
 * PresenterFactory.createMainScreen. The constructor, or the static create that forwards to it,
 * stores sixteen references: the module and one Provider per dependency. get() delegates to
 * provideMainScreen, which reads every provider once per call, so one presenter costs fifteen
 * provider lookups and one module call. Nothing is kept between calls, so repeated get() calls do
 * all of that again.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.data.cache.PopupCache;
import com.calbetor.android_calbetor.domain.cache.CacheManager;
import com.calbetor.android_calbetor.domain.interactor.FcmRegistrationStore;
import com.calbetor.android_calbetor.domain.interactor.FcmTokenInteractor;
import com.calbetor.android_calbetor.domain.interactor.PermissionsInteractor;
import com.calbetor.android_calbetor.domain.interactor.PopupsInteractor;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;
import com.calbetor.android_calbetor.domain.family.FamilyAccountsLoader;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerListSource;
import com.calbetor.android_calbetor.domain.interactor.settings.RatingPrompt;
import com.calbetor.android_calbetor.domain.interactor.settings.VideoSettings;
import com.calbetor.android_calbetor.domain.team.GetAllTeams;
import com.calbetor.android_calbetor.domain.interactor.whatsnew.WhatsNewGate;
import com.calbetor.android_calbetor.ui.main.MainPresenter;
import com.calbetor.common.swrve.storage.FlagWriter;

import javax.inject.Provider;

public final class MainScreenFactory implements Factory<MainPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<PermissionsInteractor> permissionsInteractorProvider;

  /**
   * Named as a settings store but typed VideoSettings. It is passed third to createMainScreen.
   */
  private final Provider<VideoSettings> settingsStoreProvider;

  private final Provider<FlagWriter> flagWriterProvider;

  private final Provider<GetAllTeams> getAllTeamsProvider;

  private final Provider<PlayerListSource> playerListSourceProvider;

  /**
   * Typed FamilyAccountsLoader despite its name. FamilyInvitesScreenFactory stores a provider of
   * the same type under the same field name.
   */
  private final Provider<FamilyAccountsLoader> familyInvitesUseCaseProvider;

  private final Provider<PopupsInteractor> popupsInteractorProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  /**
   * Named as a local cache store but typed PopupCache, which is imported from the data.cache
   * package.
   */
  private final Provider<PopupCache> localCacheStoreProvider;

  private final Provider<FcmTokenInteractor> fcmTokenInteractorProvider;

  private final Provider<SipIdStore> sipIdStoreProvider;

  private final Provider<FcmRegistrationStore> fcmRegistrationStoreProvider;

  private final Provider<RatingPrompt> ratingPromptProvider;

  private final Provider<WhatsNewGate> whatsNewGateProvider;

  public MainScreenFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<PermissionsInteractor> permissionsInteractorProvider,
      Provider<VideoSettings> settingsStoreProvider,
      Provider<FlagWriter> flagWriterProvider,
      Provider<GetAllTeams> getAllTeamsProvider,
      Provider<PlayerListSource> playerListSourceProvider,
      Provider<FamilyAccountsLoader> familyInvitesUseCaseProvider,
      Provider<PopupsInteractor> popupsInteractorProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<PopupCache> localCacheStoreProvider,
      Provider<FcmTokenInteractor> fcmTokenInteractorProvider,
      Provider<SipIdStore> sipIdStoreProvider,
      Provider<FcmRegistrationStore> fcmRegistrationStoreProvider,
      Provider<RatingPrompt> ratingPromptProvider,
      Provider<WhatsNewGate> whatsNewGateProvider) {
    // Assertions run only when enabled. With them off, a null provider is kept and surfaces as a
    // NullPointerException during provideMainScreen.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert permissionsInteractorProvider != null;
    this.permissionsInteractorProvider = permissionsInteractorProvider;
    assert settingsStoreProvider != null;
    this.settingsStoreProvider = settingsStoreProvider;
    assert flagWriterProvider != null;
    this.flagWriterProvider = flagWriterProvider;
    assert getAllTeamsProvider != null;
    this.getAllTeamsProvider = getAllTeamsProvider;
    assert playerListSourceProvider != null;
    this.playerListSourceProvider = playerListSourceProvider;
    assert familyInvitesUseCaseProvider != null;
    this.familyInvitesUseCaseProvider = familyInvitesUseCaseProvider;
    assert popupsInteractorProvider != null;
    this.popupsInteractorProvider = popupsInteractorProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
    assert localCacheStoreProvider != null;
    this.localCacheStoreProvider = localCacheStoreProvider;
    assert fcmTokenInteractorProvider != null;
    this.fcmTokenInteractorProvider = fcmTokenInteractorProvider;
    assert sipIdStoreProvider != null;
    this.sipIdStoreProvider = sipIdStoreProvider;
    assert fcmRegistrationStoreProvider != null;
    this.fcmRegistrationStoreProvider = fcmRegistrationStoreProvider;
    assert ratingPromptProvider != null;
    this.ratingPromptProvider = ratingPromptProvider;
    assert whatsNewGateProvider != null;
    this.whatsNewGateProvider = whatsNewGateProvider;
  }

  /**
   * Dagger calls this through the Provider interface. It adds nothing beyond provideMainScreen, so
   * both return results by the same path.
   */
  @Override
  public MainPresenter get() {
    return provideMainScreen();
  }

  /**
   * Passes the result and the null-return message to Preconditions.checkNotNull; the value it
   * returns is what callers receive.
   */
  public MainPresenter provideMainScreen() {
    // Arguments are evaluated left to right, so contextProvider runs first and
    // whatsNewGateProvider last. A provider that throws prevents every later lookup and the
    // createMainScreen call. The fifteen values are matched to createMainScreen by position, so
    // adding or reordering a dependency means changing the field, the constructor, create and this
    // list together.
    return Preconditions.checkNotNull(
        module.createMainScreen(
            contextProvider.get(),
            permissionsInteractorProvider.get(),
            settingsStoreProvider.get(),
            flagWriterProvider.get(),
            getAllTeamsProvider.get(),
            playerListSourceProvider.get(),
            familyInvitesUseCaseProvider.get(),
            popupsInteractorProvider.get(),
            cacheManagerProvider.get(),
            localCacheStoreProvider.get(),
            fcmTokenInteractorProvider.get(),
            sipIdStoreProvider.get(),
            fcmRegistrationStoreProvider.get(),
            ratingPromptProvider.get(),
            whatsNewGateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards its sixteen arguments unchanged to the constructor and returns the result as
   * Factory<MainPresenter>.
   */
  public static Factory<MainPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<PermissionsInteractor> permissionsInteractorProvider,
      Provider<VideoSettings> settingsStoreProvider,
      Provider<FlagWriter> flagWriterProvider,
      Provider<GetAllTeams> getAllTeamsProvider,
      Provider<PlayerListSource> playerListSourceProvider,
      Provider<FamilyAccountsLoader> familyInvitesUseCaseProvider,
      Provider<PopupsInteractor> popupsInteractorProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<PopupCache> localCacheStoreProvider,
      Provider<FcmTokenInteractor> fcmTokenInteractorProvider,
      Provider<SipIdStore> sipIdStoreProvider,
      Provider<FcmRegistrationStore> fcmRegistrationStoreProvider,
      Provider<RatingPrompt> ratingPromptProvider,
      Provider<WhatsNewGate> whatsNewGateProvider) {
    return new MainScreenFactory(
        module,
        contextProvider,
        permissionsInteractorProvider,
        settingsStoreProvider,
        flagWriterProvider,
        getAllTeamsProvider,
        playerListSourceProvider,
        familyInvitesUseCaseProvider,
        popupsInteractorProvider,
        cacheManagerProvider,
        localCacheStoreProvider,
        fcmTokenInteractorProvider,
        sipIdStoreProvider,
        fcmRegistrationStoreProvider,
        ratingPromptProvider,
        whatsNewGateProvider);
  }
}
