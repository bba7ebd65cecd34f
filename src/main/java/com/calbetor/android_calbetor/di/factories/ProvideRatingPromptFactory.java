/*
 * Supplies a RatingPrompt by calling the module's no-argument provideRatingPrompt on every get()
 * and rejecting null.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.interactor.settings.RatingPrompt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for RatingPrompt, built by AppModule.provideRatingPrompt, which takes no dependencies.
 * Each get() calls it again.
 */
public final class ProvideRatingPromptFactory implements Factory<RatingPrompt> {
  private final AppModule module;

  public ProvideRatingPromptFactory(AppModule module) {
    // Only enforced when assertions are enabled; otherwise a null module fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RatingPrompt get() {
    return Preconditions.checkNotNull(
        module.provideRatingPrompt(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, typed as the Factory interface.
   */
  public static Factory<RatingPrompt> create(AppModule module) {
    return new ProvideRatingPromptFactory(module);
  }
}
