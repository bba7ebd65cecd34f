/*
 * Produces PostingPresenter by passing a Context plus GetAllTeams, EventsLoader,
 * AssetDataConverter, SmartTeamInteractor, AssetDataSaver and RosterPlayerLoader to
 * PresenterFactory.createSimplePosting. The constructor or create() only stores the module and the
 * seven providers. get() calls provide(), which resolves every provider on each call and asks the
 * module for a presenter. No instance is cached here, so repeated get() calls reach the module
 * each time.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.assets.AssetDataConverter;
import com.calbetor.android_calbetor.domain.assets.AssetDataSaver;
import com.calbetor.android_calbetor.domain.event.EventsLoader;
import com.calbetor.android_calbetor.domain.interactor.player.RosterPlayerLoader;
import com.calbetor.android_calbetor.domain.team.GetAllTeams;
import com.calbetor.android_calbetor.domain.team.SmartTeamInteractor;
import com.calbetor.android_calbetor.ui.simpleposting.PostingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SimplePostingFactory
  implements Factory<PostingPresenter>
{
  /**
   * Module that constructs the presenter. This factory only collects the arguments and enforces a
   * non-null result.
   */
  private final PresenterFactory module;
  private final Provider<Context> context;
  private final Provider<GetAllTeams> teamUseCase;
  private final Provider<EventsLoader> eventsLoader;
  private final Provider<AssetDataConverter> assetDataConverter;
  private final Provider<SmartTeamInteractor> smartTeamInteractor;
  private final Provider<AssetDataSaver> assetDataSaver;
  private final Provider<RosterPlayerLoader> rosterPlayerLoader;
  
  @Override
  public PostingPresenter get()
  {
    return provide();
  }
  
  /**
   * Each dependency is held as a Provider, so its value is obtained at provide() time and can
   * differ between calls if the provider returns new objects.
   */
  public SimplePostingFactory(PresenterFactory module, Provider<Context> context, Provider<GetAllTeams> teamUseCase, Provider<EventsLoader> eventsLoader, Provider<AssetDataConverter> assetDataConverter, Provider<SmartTeamInteractor> smartTeamInteractor, Provider<AssetDataSaver> assetDataSaver, Provider<RosterPlayerLoader> rosterPlayerLoader)
  {
    // These asserts only run with assertions enabled. With them off, a null argument is accepted
    // here and fails as a NullPointerException when provide() calls get() on it.
    assert (module != null);
    this.module = module;
    assert (context != null);
    this.context = context;
    assert (teamUseCase != null);
    this.teamUseCase = teamUseCase;
    assert (eventsLoader != null);
    this.eventsLoader = eventsLoader;
    assert (assetDataConverter != null);
    this.assetDataConverter = assetDataConverter;
    assert (smartTeamInteractor != null);
    this.smartTeamInteractor = smartTeamInteractor;
    assert (assetDataSaver != null);
    this.assetDataSaver = assetDataSaver;
    assert (rosterPlayerLoader != null);
    this.rosterPlayerLoader = rosterPlayerLoader;
  }
  
  public PostingPresenter provide()
  {
    // The seven Provider.get() calls happen left to right, context first and rosterPlayerLoader
    // last. An exception from any of them aborts the call before createSimplePosting runs. A null
    // presenter triggers NullPointerException with this message.
    return Preconditions.checkNotNull(module.createSimplePosting(context.get(), teamUseCase.get(), eventsLoader.get(), assetDataConverter.get(), smartTeamInteractor.get(), assetDataSaver.get(), rosterPlayerLoader.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Static shortcut that forwards all eight arguments unchanged to the constructor.
   */
  public static Factory<PostingPresenter> create(PresenterFactory module, Provider<Context> context, Provider<GetAllTeams> teamUseCase, Provider<EventsLoader> eventsLoader, Provider<AssetDataConverter> assetDataConverter, Provider<SmartTeamInteractor> smartTeamInteractor, Provider<AssetDataSaver> assetDataSaver, Provider<RosterPlayerLoader> rosterPlayerLoader)
  {
    return new SimplePostingFactory(module, context, teamUseCase, eventsLoader, assetDataConverter, smartTeamInteractor, assetDataSaver, rosterPlayerLoader);
  }
}
