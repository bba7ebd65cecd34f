/*
 * Adapts AppModule.provideSessionStore to Dagger's Factory: create wraps the module, and each
 * get() calls it again and throws on null, so no SessionStore is held here.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.interactor.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a SessionStore from AppModule.provideSessionStore, which takes no dependencies.
 */
public final class DomainSearchFactory implements Factory<SessionStore> {
  private final AppModule module;

  public DomainSearchFactory(AppModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public SessionStore get() {
    // Throws NullPointerException if provideSessionStore returns null.
    return Preconditions.checkNotNull(
        module.provideSessionStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<SessionStore> create(AppModule module) {
    return new DomainSearchFactory(module);
  }
}
