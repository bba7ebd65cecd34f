/*
 * Builds a CreateOpponentPresenter from a Context and an OpponentAdder by calling
 * PresenterFactory.createCustomOpponents; both dependencies are fetched anew from their providers
 * on each get(), and no instance is kept between calls.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.team.OpponentAdder;
import com.calbetor.android_calbetor.ui.eventcreation.customopponents.CreateOpponentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomOpponentsFactory implements Factory<CreateOpponentPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<OpponentAdder> opponentAdderProvider;

  public CustomOpponentsFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<OpponentAdder> opponentAdderProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert opponentAdderProvider != null;
    this.opponentAdderProvider = opponentAdderProvider;
  }

  @Override
  public CreateOpponentPresenter get() {
    return provideCustomOpponents();
  }

  public CreateOpponentPresenter provideCustomOpponents() {
    // If createCustomOpponents returns null, checkNotNull throws NullPointerException with this
    // message; if either provider throws, the module is never called, because arguments are
    // evaluated first.
    return Preconditions.checkNotNull(
        module.createCustomOpponents(contextProvider.get(), opponentAdderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, returning the same factory typed as Factory.
   */
  public static Factory<CreateOpponentPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<OpponentAdder> opponentAdderProvider) {
    return new CustomOpponentsFactory(module, contextProvider, opponentAdderProvider);
  }
}
