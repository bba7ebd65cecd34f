/*
 * Hands out a WhatsNewGate by calling the stored AppModule. No providers are involved, so the
 * module alone decides what each call returns.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.interactor.whatsnew.WhatsNewGate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for WhatsNewGate, built by AppModule.provideWhatsNewGate, which takes no dependencies.
 * Each get() calls it again.
 */
public final class ProvideWhatsNewGateFactory implements Factory<WhatsNewGate> {
  private final AppModule module;

  public ProvideWhatsNewGateFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WhatsNewGate get() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideWhatsNewGate(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WhatsNewGate> create(AppModule module) {
    return new ProvideWhatsNewGateFactory(module);
  }
}
