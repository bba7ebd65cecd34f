/*
 * Produces a CreateLocationPresenter by passing a context and a LocationInteractor to
 * PresenterFactory.createLocationEditor. The providers are captured in the constructor and
 * resolved on each call to get() or provideCreateLocation(), both of which reject a null result.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.team.LocationInteractor;
import com.calbetor.android_calbetor.ui.eventcreation.createlocation.CreateLocationPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateLocationFactory2 implements Factory<CreateLocationPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> context;

  private final Provider<LocationInteractor> locationProvider;

  /**
   * Non-null providers are required; the assert lines fire only with assertions enabled.
   */
  public CreateLocationFactory2(PresenterFactory module, Provider<Context> context,
      Provider<LocationInteractor> locationProvider) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
  }

  @Override
  public CreateLocationPresenter get() {
    // context.get() runs before locationProvider.get(); if the module returns null, Dagger's
    // checkNotNull throws a NullPointerException with the message below rather than passing null
    // into the graph.
    return Preconditions.checkNotNull(
        module.createLocationEditor(context.get(), locationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateLocationPresenter> create(PresenterFactory module,
      Provider<Context> context, Provider<LocationInteractor> locationProvider) {
    return new CreateLocationFactory2(module, context, locationProvider);
  }

  /**
   * Repeats get() exactly, re-resolving both providers on each call.
   */
  public CreateLocationPresenter provideCreateLocation() {
    return Preconditions.checkNotNull(
        module.createLocationEditor(context.get(), locationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
