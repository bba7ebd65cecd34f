/*
 * Supplies a StringHolder by calling the module's no-argument provideStringHolder on every get()
 * and throwing if it returns null.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.interactor.StringHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for StringHolder, built by AppModule.provideStringHolder, which takes no dependencies.
 * Each get() calls it again.
 */
public final class ProvideStringHolderFactory implements Factory<StringHolder> {
  private final AppModule module;

  public ProvideStringHolderFactory(AppModule module) {
    // Only enforced when assertions are enabled; otherwise a null module fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public StringHolder get() {
    return Preconditions.checkNotNull(
        module.provideStringHolder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<StringHolder> create(AppModule module) {
    return new ProvideStringHolderFactory(module);
  }
}
