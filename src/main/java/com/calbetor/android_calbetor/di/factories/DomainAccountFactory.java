/*
 * Adapts AppModule.provideAdminFlagSetter to Dagger's Factory contract: create wraps a module, and
 * each get() calls the module afresh and rejects a null result.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.family.AdminFlagSetter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an AdminFlagSetter from AppModule.provideAdminFlagSetter, which takes no dependencies.
 */
public final class DomainAccountFactory implements Factory<AdminFlagSetter> {
  private final AppModule module;

  public DomainAccountFactory(AppModule module) {
    // Java assert runs only when assertions are enabled, so a null module otherwise slips through
    // and fails later in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public AdminFlagSetter get() {
    // Throws NullPointerException if provideAdminFlagSetter returns null.
    return Preconditions.checkNotNull(
        module.provideAdminFlagSetter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdminFlagSetter> create(AppModule module) {
    return new DomainAccountFactory(module);
  }
}
