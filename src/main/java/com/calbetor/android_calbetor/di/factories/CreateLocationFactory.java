/*
 * Supplies a CustomLocationCreationPresenter on each get() by passing the current Context from its
 * provider to PresenterFactory.createLocationPicker, with no caching between calls.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.ui.eventcreation.createlocation.CustomLocationCreationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateLocationFactory implements Factory<CustomLocationCreationPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  public CreateLocationFactory(PresenterFactory module, Provider<Context> contextProvider) {
    // Null checks here are JVM assertions and are skipped when assertions are disabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomLocationCreationPresenter get() {
    return provideCreateLocation();
  }

  public CustomLocationCreationPresenter provideCreateLocation() {
    // A null from createLocationPicker is turned into a NullPointerException carrying this
    // message, so callers never receive null from this factory.
    return Preconditions.checkNotNull(
        module.createLocationPicker(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomLocationCreationPresenter> create(
      PresenterFactory module, Provider<Context> contextProvider) {
    return new CreateLocationFactory(module, contextProvider);
  }
}
