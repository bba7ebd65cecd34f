/*
 * Supplies a SelectOpponentPresenter from PresenterFactory.createCustomOpponentsPicker, given a
 * context and an OpponentInteractor. The two providers are kept as fields and asked for values
 * only when a presenter is requested, and both get() and provideCustomOpponents() guard the module
 * result against null.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.team.OpponentInteractor;
import com.calbetor.android_calbetor.ui.eventcreation.customopponents.SelectOpponentPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomOpponentsFactory2 implements Factory<SelectOpponentPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> context;

  private final Provider<OpponentInteractor> opponentProvider;

  /**
   * Callers must pass non-null values; the asserts verify that only when assertions are switched
   * on.
   */
  public CustomOpponentsFactory2(PresenterFactory module, Provider<Context> context,
      Provider<OpponentInteractor> opponentProvider) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert opponentProvider != null;
    this.opponentProvider = opponentProvider;
  }

  @Override
  public SelectOpponentPresenter get() {
    // The context is obtained before the OpponentInteractor, and the module's return value goes
    // through checkNotNull, which throws NullPointerException with the text below on null.
    return Preconditions.checkNotNull(
        module.createCustomOpponentsPicker(context.get(), opponentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectOpponentPresenter> create(PresenterFactory module,
      Provider<Context> context, Provider<OpponentInteractor> opponentProvider) {
    return new CustomOpponentsFactory2(module, context, opponentProvider);
  }

  /**
   * Identical to get(); every call asks both providers again.
   */
  public SelectOpponentPresenter provideCustomOpponents() {
    return Preconditions.checkNotNull(
        module.createCustomOpponentsPicker(context.get(), opponentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
