/*
 * Supplies TeamStandingsPresenter by resolving a Context and a GetTeamInfo from their providers
 * and passing both to PresenterFactory.createStandings. get() delegates to provide(), so each
 * request resolves both providers and calls the module again, with nothing cached.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.team.GetTeamInfo;
import com.calbetor.android_calbetor.ui.standings.TeamStandingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StandingsFactory
  implements Factory<TeamStandingsPresenter>
{
  private final PresenterFactory module;
  private final Provider<Context> context;
  private final Provider<GetTeamInfo> getTeamInfo;
  
  @Override
  public TeamStandingsPresenter get()
  {
    return provide();
  }
  
  public StandingsFactory(PresenterFactory module, Provider<Context> context, Provider<GetTeamInfo> getTeamInfo)
  {
    // Active only with assertions enabled. A null argument otherwise fails later as a
    // NullPointerException inside provide().
    assert (module != null);
    this.module = module;
    assert (context != null);
    this.context = context;
    assert (getTeamInfo != null);
    this.getTeamInfo = getTeamInfo;
  }
  
  public TeamStandingsPresenter provide()
  {
    // context is resolved before getTeamInfo. A null from createStandings becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.createStandings(context.get(), getTeamInfo.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<TeamStandingsPresenter> create(PresenterFactory module, Provider<Context> context, Provider<GetTeamInfo> getTeamInfo)
  {
    return new StandingsFactory(module, context, getTeamInfo);
  }
}
