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

/**
 * Largest factory here, with fourteen providers besides the module and context. Nothing is
 * resolved at construction, and every get() pulls all fifteen provider values, so its cost is the
 * sum of theirs.
 */
public final class MainScreenFactory implements Factory<MainPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<PermissionsInteractor> rosterUseCaseProvider;

  private final Provider<VideoSettings> settingsStoreProvider;

  private final Provider<FlagWriter> swrveClientProvider;

  private final Provider<GetAllTeams> contestUseCaseProvider;

  private final Provider<PlayerListSource> newsStoreProvider;

  /**
   * FamilyInvitesScreenFactory is also fed the FamilyAccountsLoader type; each factory holds its
   * own provider for it.
   */
  private final Provider<FamilyAccountsLoader> familyInvitesUseCaseProvider;

  private final Provider<PopupsInteractor> alertsUseCaseProvider;

  private final Provider<CacheManager> analyticsTrackerProvider;

  private final Provider<PopupCache> localCacheStoreProvider;

  private final Provider<FcmTokenInteractor> chatUseCaseProvider;

  private final Provider<SipIdStore> walletUseCaseProvider;

  private final Provider<FcmRegistrationStore> mediaUseCaseProvider;

  private final Provider<RatingPrompt> preferencesStoreProvider;

  private final Provider<WhatsNewGate> authServiceProvider;

  public MainScreenFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<PermissionsInteractor> rosterUseCaseProvider,
      Provider<VideoSettings> settingsStoreProvider,
      Provider<FlagWriter> swrveClientProvider,
      Provider<GetAllTeams> contestUseCaseProvider,
      Provider<PlayerListSource> newsStoreProvider,
      Provider<FamilyAccountsLoader> familyInvitesUseCaseProvider,
      Provider<PopupsInteractor> alertsUseCaseProvider,
      Provider<CacheManager> analyticsTrackerProvider,
      Provider<PopupCache> localCacheStoreProvider,
      Provider<FcmTokenInteractor> chatUseCaseProvider,
      Provider<SipIdStore> walletUseCaseProvider,
      Provider<FcmRegistrationStore> mediaUseCaseProvider,
      Provider<RatingPrompt> preferencesStoreProvider,
      Provider<WhatsNewGate> authServiceProvider) {
    // Assertions run only when enabled. A null provider here is stored silently and throws at
    // get() when its value is requested.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert rosterUseCaseProvider != null;
    this.rosterUseCaseProvider = rosterUseCaseProvider;
    assert settingsStoreProvider != null;
    this.settingsStoreProvider = settingsStoreProvider;
    assert swrveClientProvider != null;
    this.swrveClientProvider = swrveClientProvider;
    assert contestUseCaseProvider != null;
    this.contestUseCaseProvider = contestUseCaseProvider;
    assert newsStoreProvider != null;
    this.newsStoreProvider = newsStoreProvider;
    assert familyInvitesUseCaseProvider != null;
    this.familyInvitesUseCaseProvider = familyInvitesUseCaseProvider;
    assert alertsUseCaseProvider != null;
    this.alertsUseCaseProvider = alertsUseCaseProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert localCacheStoreProvider != null;
    this.localCacheStoreProvider = localCacheStoreProvider;
    assert chatUseCaseProvider != null;
    this.chatUseCaseProvider = chatUseCaseProvider;
    assert walletUseCaseProvider != null;
    this.walletUseCaseProvider = walletUseCaseProvider;
    assert mediaUseCaseProvider != null;
    this.mediaUseCaseProvider = mediaUseCaseProvider;
    assert preferencesStoreProvider != null;
    this.preferencesStoreProvider = preferencesStoreProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
  }

  /**
   * Delegates so that get() and provideMainScreen() always produce the presenter through the same
   * createMainScreen call.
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
    // Arguments are evaluated left to right: context first, WhatsNewGate last. If any provider
    // throws, those after it are not asked and createMainScreen is not called.
    return Preconditions.checkNotNull(
        module.createMainScreen(
            contextProvider.get(),
            rosterUseCaseProvider.get(),
            settingsStoreProvider.get(),
            swrveClientProvider.get(),
            contestUseCaseProvider.get(),
            newsStoreProvider.get(),
            familyInvitesUseCaseProvider.get(),
            alertsUseCaseProvider.get(),
            analyticsTrackerProvider.get(),
            localCacheStoreProvider.get(),
            chatUseCaseProvider.get(),
            walletUseCaseProvider.get(),
            mediaUseCaseProvider.get(),
            preferencesStoreProvider.get(),
            authServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor. Adding a dependency means changing the constructor, the
   * fields, this method and the createMainScreen call together, at the same position.
   */
  public static Factory<MainPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<PermissionsInteractor> rosterUseCaseProvider,
      Provider<VideoSettings> settingsStoreProvider,
      Provider<FlagWriter> swrveClientProvider,
      Provider<GetAllTeams> contestUseCaseProvider,
      Provider<PlayerListSource> newsStoreProvider,
      Provider<FamilyAccountsLoader> familyInvitesUseCaseProvider,
      Provider<PopupsInteractor> alertsUseCaseProvider,
      Provider<CacheManager> analyticsTrackerProvider,
      Provider<PopupCache> localCacheStoreProvider,
      Provider<FcmTokenInteractor> chatUseCaseProvider,
      Provider<SipIdStore> walletUseCaseProvider,
      Provider<FcmRegistrationStore> mediaUseCaseProvider,
      Provider<RatingPrompt> preferencesStoreProvider,
      Provider<WhatsNewGate> authServiceProvider) {
    return new MainScreenFactory(
        module,
        contextProvider,
        rosterUseCaseProvider,
        settingsStoreProvider,
        swrveClientProvider,
        contestUseCaseProvider,
        newsStoreProvider,
        familyInvitesUseCaseProvider,
        alertsUseCaseProvider,
        analyticsTrackerProvider,
        localCacheStoreProvider,
        chatUseCaseProvider,
        walletUseCaseProvider,
        mediaUseCaseProvider,
        preferencesStoreProvider,
        authServiceProvider);
  }
}
