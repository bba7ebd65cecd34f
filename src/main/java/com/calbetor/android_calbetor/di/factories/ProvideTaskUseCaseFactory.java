/*
 * Dagger factory that creates a TaskUseCase by fetching a UserApi and a TaskStore2 from their
 * providers and passing both to the module's provideTaskUseCase. Nothing is stored besides the
 * module and the providers, so each get() repeats the whole call.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.data.cache.TaskStore2;
import com.calbetor.android_calbetor.domain.interactor.TaskUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTaskUseCaseFactory implements Factory<TaskUseCase> {
  private final AppModule module;

  private final Provider<UserApi> userApiProvider;

  private final Provider<TaskStore2> taskStoreProvider;

  public ProvideTaskUseCaseFactory(
      AppModule module, Provider<UserApi> userApiProvider, Provider<TaskStore2> taskStoreProvider) {
    // These null checks are asserts only, so a null slips through when assertions are disabled and
    // fails later in get().
    assert module != null;
    this.module = module;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert taskStoreProvider != null;
    this.taskStoreProvider = taskStoreProvider;
  }

  @Override
  public TaskUseCase get() {
    // A null return from the module is turned into a NullPointerException rather than passed on.
    return Preconditions.checkNotNull(
        module.provideTaskUseCase(userApiProvider.get(), taskStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskUseCase> create(
      AppModule module, Provider<UserApi> userApiProvider, Provider<TaskStore2> taskStoreProvider) {
    return new ProvideTaskUseCaseFactory(module, userApiProvider, taskStoreProvider);
  }
}
