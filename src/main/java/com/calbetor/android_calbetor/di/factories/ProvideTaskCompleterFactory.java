/*
 * Dagger factory that yields a TaskCompleter by handing a TeamApi and a TaskStore2 from their
 * providers to the module. The module method it calls is provideTeamTasksInteractor, so renaming
 * that method or changing its return type affects this binding.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.data.cache.TaskStore2;
import com.calbetor.android_calbetor.domain.team.TaskCompleter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTaskCompleterFactory implements Factory<TaskCompleter> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  private final Provider<TaskStore2> taskStoreProvider;

  public ProvideTaskCompleterFactory(
      AppModule module, Provider<TeamApi> teamApiProvider, Provider<TaskStore2> taskStoreProvider) {
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
    assert taskStoreProvider != null;
    this.taskStoreProvider = taskStoreProvider;
  }

  @Override
  public TaskCompleter get() {
    // TeamApi is resolved before the store, and a null result from the module is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTeamTasksInteractor(teamApiProvider.get(), taskStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskCompleter> create(
      AppModule module, Provider<TeamApi> teamApiProvider, Provider<TaskStore2> taskStoreProvider) {
    return new ProvideTaskCompleterFactory(module, teamApiProvider, taskStoreProvider);
  }
}
