/*
 * Supplies TeamCalendarsPresenter by resolving a Context and a TeamListInteractor and passing them
 * to PresenterFactory.createTeamCalendars. get() forwards to provide(), so each request resolves
 * both providers and calls the module anew, with nothing cached.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.team.TeamListInteractor;
import com.calbetor.android_calbetor.ui.settings.teamcalendars.TeamCalendarsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamCalendarsFactory
  implements Factory<TeamCalendarsPresenter>
{
  private final PresenterFactory module;
  private final Provider<Context> context;
  private final Provider<TeamListInteractor> teamListInteractor;
  
  @Override
  public TeamCalendarsPresenter get()
  {
    return provide();
  }
  
  public TeamCalendarsFactory(PresenterFactory module, Provider<Context> context, Provider<TeamListInteractor> teamListInteractor)
  {
    // Checked only with assertions enabled. Otherwise a null is stored and triggers a
    // NullPointerException at provide() time.
    assert (module != null);
    this.module = module;
    assert (context != null);
    this.context = context;
    assert (teamListInteractor != null);
    this.teamListInteractor = teamListInteractor;
  }
  
  public TeamCalendarsPresenter provide()
  {
    // context is resolved before teamListInteractor. A null result from createTeamCalendars throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.createTeamCalendars(context.get(), teamListInteractor.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<TeamCalendarsPresenter> create(PresenterFactory module, Provider<Context> context, Provider<TeamListInteractor> teamListInteractor)
  {
    return new TeamCalendarsFactory(module, context, teamListInteractor);
  }
}
