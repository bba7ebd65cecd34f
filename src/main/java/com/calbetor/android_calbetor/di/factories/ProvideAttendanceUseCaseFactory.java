/*
 * Assembles an AttendanceUseCase from a TaskCache, a TaskStore2 and an EventApi. On each get() the
 * three providers are queried in that order and their values go to
 * AppModule.provideAttendanceUseCase. A null result becomes a NullPointerException. The factory
 * holds no mutable state: its four references are final and set by the constructor or by create.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.TaskCache;
import com.calbetor.android_calbetor.data.cache.TaskStore2;
import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.domain.interactor.AttendanceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for AttendanceUseCase, built by AppModule.provideAttendanceUseCase from TaskCache,
 * TaskStore2 and EventApi. Each get() calls provideAttendanceUseCase again.
 */
public final class ProvideAttendanceUseCaseFactory implements Factory<AttendanceUseCase> {
  private final AppModule module;

  private final Provider<TaskCache> taskCacheProvider;

  private final Provider<TaskStore2> taskStoreProvider;

  private final Provider<EventApi> eventApiProvider;

  public ProvideAttendanceUseCaseFactory(
      AppModule module,
      Provider<TaskCache> taskCacheProvider,
      Provider<TaskStore2> taskStoreProvider,
      Provider<EventApi> eventApiProvider) {
    // Each assert guards one argument, but only when assertions are enabled; otherwise a null
    // provider is kept and the error appears on the first get().
    assert module != null;
    this.module = module;
    assert taskCacheProvider != null;
    this.taskCacheProvider = taskCacheProvider;
    assert taskStoreProvider != null;
    this.taskStoreProvider = taskStoreProvider;
    assert eventApiProvider != null;
    this.eventApiProvider = eventApiProvider;
  }

  @Override
  public AttendanceUseCase get() {
    return Preconditions.checkNotNull(
        module.provideAttendanceUseCase(
            taskCacheProvider.get(),
            taskStoreProvider.get(),
            eventApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards the arguments in the order the constructor expects. The two task providers have
   * different types, so swapping them would not compile.
   */
  public static Factory<AttendanceUseCase> create(
      AppModule module,
      Provider<TaskCache> taskCacheProvider,
      Provider<TaskStore2> taskStoreProvider,
      Provider<EventApi> eventApiProvider) {
    return new ProvideAttendanceUseCaseFactory(
        module,
        taskCacheProvider,
        taskStoreProvider,
        eventApiProvider);
  }
}
