/*
 * Builds AddLeaguesPresenter instances for Dagger by passing six injected dependencies to
 * PresenterFactory.createAddLeagues. The constructor, or the static create method, stores the
 * module and one Provider per dependency. get() delegates to provideAddLeaguesScreen, which reads
 * each provider on every call and rejects a null result. Nothing is cached, so each request runs
 * the module method again.
 */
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

public final class AddLeaguesScreenFactory implements Factory<AddLeaguesPresenter> {
  /**
   * The module whose createAddLeagues method builds the presenter; this factory only collects that
   * method's arguments.
   */
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<TaskSubmitInteractor> taskSubmitInteractorProvider;

  private final Provider<TaskStartInteractor> taskStartInteractorProvider;

  private final Provider<TaskVerifyInteractor> taskVerifyInteractorProvider;

  /**
   * Despite its name, this provider yields LeagueListInteractor, which is passed as the fifth
   * argument of createAddLeagues.
   */
  private final Provider<LeagueListInteractor> leagueFollowUseCaseProvider;

  private final Provider<EmailStore> emailStoreProvider;

  public AddLeaguesScreenFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<TaskSubmitInteractor> taskSubmitInteractorProvider,
      Provider<TaskStartInteractor> taskStartInteractorProvider,
      Provider<TaskVerifyInteractor> taskVerifyInteractorProvider,
      Provider<LeagueListInteractor> leagueFollowUseCaseProvider,
      Provider<EmailStore> emailStoreProvider) {
    // These assert statements run only when assertions are enabled. With them off, a null is
    // stored without complaint and throws a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert taskSubmitInteractorProvider != null;
    this.taskSubmitInteractorProvider = taskSubmitInteractorProvider;
    assert taskStartInteractorProvider != null;
    this.taskStartInteractorProvider = taskStartInteractorProvider;
    assert taskVerifyInteractorProvider != null;
    this.taskVerifyInteractorProvider = taskVerifyInteractorProvider;
    assert leagueFollowUseCaseProvider != null;
    this.leagueFollowUseCaseProvider = leagueFollowUseCaseProvider;
    assert emailStoreProvider != null;
    this.emailStoreProvider = emailStoreProvider;
  }

  /**
   * Dagger calls this through the Provider interface. Delegating means get() and
   * provideAddLeaguesScreen return results by the same path.
   */
  @Override
  public AddLeaguesPresenter get() {
    return provideAddLeaguesScreen();
  }

  public AddLeaguesPresenter provideAddLeaguesScreen() {
    // Java evaluates arguments left to right, so the providers run in the listed order. If one
    // throws, the later ones and createAddLeagues are never called. A null presenter makes
    // checkNotNull throw with the message below.
    return Preconditions.checkNotNull(
        module.createAddLeagues(
            contextProvider.get(),
            taskSubmitInteractorProvider.get(),
            taskStartInteractorProvider.get(),
            taskVerifyInteractorProvider.get(),
            leagueFollowUseCaseProvider.get(),
            emailStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, returning the instance typed as
   * Factory<AddLeaguesPresenter>.
   */
  public static Factory<AddLeaguesPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<TaskSubmitInteractor> taskSubmitInteractorProvider,
      Provider<TaskStartInteractor> taskStartInteractorProvider,
      Provider<TaskVerifyInteractor> taskVerifyInteractorProvider,
      Provider<LeagueListInteractor> leagueFollowUseCaseProvider,
      Provider<EmailStore> emailStoreProvider) {
    return new AddLeaguesScreenFactory(
        module,
        contextProvider,
        taskSubmitInteractorProvider,
        taskStartInteractorProvider,
        taskVerifyInteractorProvider,
        leagueFollowUseCaseProvider,
        emailStoreProvider);
  }
}
