package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import a.a.b_2;
import a.a.d_2;
import com.calbetor.android_calbetor.data.cache.database.DatabaseHelper;

import javax.inject.Provider;

/**
 * Supplies a DatabaseHelper from DataStoreModule.provideDatabaseHelper. Nothing is cached here, so
 * each get() calls the module with a freshly fetched Context.
 */
public final class ContextDataFactory implements b_2<DatabaseHelper> {
  private final DataStoreModule module;

  private final Provider<Context> context;

  public ContextDataFactory(DataStoreModule module, Provider<Context> context) {
    // Checked only with assertions enabled; otherwise a null slips through until provide().
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
  }

  @Override
  public DatabaseHelper get() {
    return provide();
  }

  public DatabaseHelper provide() {
    return d_2.a(
        module.provideDatabaseHelper(context.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<DatabaseHelper> create(DataStoreModule module, Provider<Context> context) {
    return new ContextDataFactory(module, context);
  }
}
