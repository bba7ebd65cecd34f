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

/**
 * Builds a PostingPresenter through createSimplePosting from a Context plus six domain
 * dependencies. It has the same shape as the other presenter factories in this package.
 */
public final class SimplePostingFactory
  implements Factory<PostingPresenter>
{
  private final PresenterFactory module;
  private final Provider<Context> context;
  private final Provider<GetAllTeams> teamUseCase;
  private final Provider<EventsLoader> postingUseCase;
  private final Provider<AssetDataConverter> mediaUseCase;
  private final Provider<SmartTeamInteractor> uploadUseCase;
  private final Provider<AssetDataSaver> permissionUseCase;
  private final Provider<RosterPlayerLoader> resourceUseCase;
  
  @Override
  public PostingPresenter get()
  {
    return provide();
  }
  
  /**
   * The parameter order matches the argument order of createSimplePosting. The asserts are
   * enforced only with assertions enabled. Otherwise a null provider is kept and fails later
   * inside provide().
   */
  public SimplePostingFactory(PresenterFactory paramPresenterFactory, Provider<Context> paramProvider, Provider<GetAllTeams> paramProvider1, Provider<EventsLoader> paramProvider2, Provider<AssetDataConverter> paramProvider3, Provider<SmartTeamInteractor> paramProvider4, Provider<AssetDataSaver> paramProvider5, Provider<RosterPlayerLoader> paramProvider6)
  {
    assert (paramPresenterFactory != null);
    module = paramPresenterFactory;
    assert (paramProvider != null);
    context = paramProvider;
    assert (paramProvider1 != null);
    teamUseCase = paramProvider1;
    assert (paramProvider2 != null);
    postingUseCase = paramProvider2;
    assert (paramProvider3 != null);
    mediaUseCase = paramProvider3;
    assert (paramProvider4 != null);
    uploadUseCase = paramProvider4;
    assert (paramProvider5 != null);
    permissionUseCase = paramProvider5;
    assert (paramProvider6 != null);
    resourceUseCase = paramProvider6;
  }
  
  /**
   * The providers are resolved left to right on every call and never held here. Repeated calls
   * yield whatever each provider's scope yields. A null from the module is rejected with
   * NullPointerException.
   */
  public PostingPresenter provide()
  {
    return Preconditions.checkNotNull(module.createSimplePosting(context.get(), teamUseCase.get(), postingUseCase.get(), mediaUseCase.get(), uploadUseCase.get(), permissionUseCase.get(), resourceUseCase.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Static creator that forwards its arguments unchanged to the constructor.
   */
  public static Factory<PostingPresenter> create(PresenterFactory paramPresenterFactory, Provider<Context> paramProvider, Provider<GetAllTeams> paramProvider1, Provider<EventsLoader> paramProvider2, Provider<AssetDataConverter> paramProvider3, Provider<SmartTeamInteractor> paramProvider4, Provider<AssetDataSaver> paramProvider5, Provider<RosterPlayerLoader> paramProvider6)
  {
    return new SimplePostingFactory(paramPresenterFactory, paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5, paramProvider6);
  }
}
