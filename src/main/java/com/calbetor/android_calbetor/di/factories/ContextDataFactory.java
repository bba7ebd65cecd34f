/*
 * Adapts DataStoreModule's database-helper method to the Factory interface; get() forwards to
 * provide(), which calls the module and rejects a null result.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.data.cache2.SipDatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SipDatabaseHelper from DataStoreModule.provideDatabaseHelper. Nothing is cached here, so
 * each get() calls the module with a freshly fetched Context.
 */
public final class ContextDataFactory implements Factory<SipDatabaseHelper> {
  private final DataStoreModule module;

  private final Provider<Context> context;

  public ContextDataFactory(DataStoreModule module, Provider<Context> context) {
    // Asserts run only when the JVM enables assertions; otherwise a null argument is stored and
    // fails on the first provide().
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
  }

  @Override
  public SipDatabaseHelper get() {
    return provide();
  }

  public SipDatabaseHelper provide() {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideDatabaseHelper(context.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SipDatabaseHelper> create(DataStoreModule module, Provider<Context> context) {
    return new ContextDataFactory(module, context);
  }
}
