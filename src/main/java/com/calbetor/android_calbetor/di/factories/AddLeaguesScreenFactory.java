package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.tasks.LeagueListInteractor;
import com.calbetor.android_calbetor.domain.tasks.TaskStartInteractor;
import com.calbetor.android_calbetor.domain.tasks.TaskSubmitInteractor;
import com.calbetor.android_calbetor.domain.tasks.TaskVerifyInteractor;
import com.calbetor.android_calbetor.domain.interactor.EmailStore;
import com.calbetor.android_calbetor.ui.settings.addleagues.AddLeaguesPresenter;

import javax.inject.Provider;

/**
 * Supplies AddLeaguesPresenter. The module and six providers are fixed at construction and the
 * fields are final, so the same sources serve every get().
 */
public final class AddLeaguesScreenFactory implements Factory<AddLeaguesPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<TaskSubmitInteractor> leaguesUseCaseProvider;

  private final Provider<TaskStartInteractor> leagueStoreProvider;

  private final Provider<TaskVerifyInteractor> leagueSearchUseCaseProvider;

  private final Provider<LeagueListInteractor> leagueFollowUseCaseProvider;

  private final Provider<EmailStore> leagueConfigUseCaseProvider;

  public AddLeaguesScreenFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<TaskSubmitInteractor> leaguesUseCaseProvider,
      Provider<TaskStartInteractor> leagueStoreProvider,
      Provider<TaskVerifyInteractor> leagueSearchUseCaseProvider,
      Provider<LeagueListInteractor> leagueFollowUseCaseProvider,
      Provider<EmailStore> leagueConfigUseCaseProvider) {
    // Each assert guards only when assertions are enabled. Otherwise a null slips through and
    // shows up as a NullPointerException inside provideAddLeaguesScreen.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert leaguesUseCaseProvider != null;
    this.leaguesUseCaseProvider = leaguesUseCaseProvider;
    assert leagueStoreProvider != null;
    this.leagueStoreProvider = leagueStoreProvider;
    assert leagueSearchUseCaseProvider != null;
    this.leagueSearchUseCaseProvider = leagueSearchUseCaseProvider;
    assert leagueFollowUseCaseProvider != null;
    this.leagueFollowUseCaseProvider = leagueFollowUseCaseProvider;
    assert leagueConfigUseCaseProvider != null;
    this.leagueConfigUseCaseProvider = leagueConfigUseCaseProvider;
  }

  @Override
  public AddLeaguesPresenter get() {
    return provideAddLeaguesScreen();
  }

  public AddLeaguesPresenter provideAddLeaguesScreen() {
    // Argument order follows createAddLeagues: context, TaskSubmitInteractor, TaskStartInteractor,
    // TaskVerifyInteractor, LeagueListInteractor, EmailStore. Every lookup runs on each call, so
    // whether an instance is new or shared depends on that provider.
    return Preconditions.checkNotNull(
        module.createAddLeagues(
            contextProvider.get(),
            leaguesUseCaseProvider.get(),
            leagueStoreProvider.get(),
            leagueSearchUseCaseProvider.get(),
            leagueFollowUseCaseProvider.get(),
            leagueConfigUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddLeaguesPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<TaskSubmitInteractor> leaguesUseCaseProvider,
      Provider<TaskStartInteractor> leagueStoreProvider,
      Provider<TaskVerifyInteractor> leagueSearchUseCaseProvider,
      Provider<LeagueListInteractor> leagueFollowUseCaseProvider,
      Provider<EmailStore> leagueConfigUseCaseProvider) {
    return new AddLeaguesScreenFactory(
        module,
        contextProvider,
        leaguesUseCaseProvider,
        leagueStoreProvider,
        leagueSearchUseCaseProvider,
        leagueFollowUseCaseProvider,
        leagueConfigUseCaseProvider);
  }
}
