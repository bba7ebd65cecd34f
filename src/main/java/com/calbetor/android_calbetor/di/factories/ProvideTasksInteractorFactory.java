/*
 * Creates a TasksInteractor on each request from four dependencies, a UserApi, an AppEventSender,
 * a TaskStore2 and a CurrentUserProvider, each pulled from its own provider at call time and
 * passed to the module in that order. The factory itself holds no built object, so whether callers
 * share one TasksInteractor is up to the module or to whatever wraps this factory.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.TaskStore2;
import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.interactor.TasksInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for TasksInteractor, built by AppModule.provideTasksInteractor from UserApi,
 * AppEventSender, TaskStore2 and CurrentUserProvider. Each get() calls provideTasksInteractor
 * again.
 */
public final class ProvideTasksInteractorFactory implements Factory<TasksInteractor> {
  private final AppModule module;

  private final Provider<UserApi> userApiProvider;

  private final Provider<AppEventSender> appEventSenderProvider;

  private final Provider<TaskStore2> taskStoreProvider;

  private final Provider<CurrentUserProvider> currentUserProviderProvider;

  /**
   * Keeps the providers without calling them, so the dependencies are only built once get() runs.
   */
  public ProvideTasksInteractorFactory(
      AppModule module,
      Provider<UserApi> userApiProvider,
      Provider<AppEventSender> appEventSenderProvider,
      Provider<TaskStore2> taskStoreProvider,
      Provider<CurrentUserProvider> currentUserProviderProvider) {
    // These checks run only with assertions enabled; when disabled, a null here leads to a
    // NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert appEventSenderProvider != null;
    this.appEventSenderProvider = appEventSenderProvider;
    assert taskStoreProvider != null;
    this.taskStoreProvider = taskStoreProvider;
    assert currentUserProviderProvider != null;
    this.currentUserProviderProvider = currentUserProviderProvider;
  }

  @Override
  public TasksInteractor get() {
    // Providers are queried left to right, UserApi first; if one throws, the later ones and the
    // module method are skipped. A null result is turned into a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTasksInteractor(
            userApiProvider.get(),
            appEventSenderProvider.get(),
            taskStoreProvider.get(),
            currentUserProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TasksInteractor> create(
      AppModule module,
      Provider<UserApi> userApiProvider,
      Provider<AppEventSender> appEventSenderProvider,
      Provider<TaskStore2> taskStoreProvider,
      Provider<CurrentUserProvider> currentUserProviderProvider) {
    return new ProvideTasksInteractorFactory(
        module,
        userApiProvider,
        appEventSenderProvider,
        taskStoreProvider,
        currentUserProviderProvider);
  }
}
