/*
 * Supplies a DigitalPassTeamSelectView, built by PresenterFactory.createDigitalPassList from a
 * Context and a TeamsInteractor that are fetched from their providers on each get(); the factory
 * holds only the module and the two providers.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.team.TeamsInteractor;
import com.calbetor.android_calbetor.ui.digitalpasses.DigitalPassTeamSelectView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DigitalPassesFactory implements Factory<DigitalPassTeamSelectView> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  /**
   * Provides the TeamsInteractor given to createDigitalPassList as its second argument.
   */
  private final Provider<TeamsInteractor> passesProvider;

  public DigitalPassesFactory(PresenterFactory module, Provider<Context> contextProvider, Provider<TeamsInteractor> passesProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert passesProvider != null;
    this.passesProvider = passesProvider;
  }

  @Override
  public DigitalPassTeamSelectView get() {
    return provideDigitalPasses();
  }

  public DigitalPassTeamSelectView provideDigitalPasses() {
    // checkNotNull turns a null from createDigitalPassList into a NullPointerException, so get()
    // returns a usable object or throws.
    return Preconditions.checkNotNull(
        module.createDigitalPassList(contextProvider.get(), passesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DigitalPassTeamSelectView> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<TeamsInteractor> passesProvider) {
    return new DigitalPassesFactory(module, contextProvider, passesProvider);
  }
}
