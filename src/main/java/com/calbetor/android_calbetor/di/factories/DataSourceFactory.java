/*
 * Builds the DigitalPassesCache binding by passing a Context and a SipDatabaseHelper, each taken
 * from its Provider on every request, into DataStoreModule.provideAccountStore. The constructor
 * and the static create() only store the module and the two providers. The work happens in
 * provide(), which get() delegates to, so every lookup calls the module method anew with freshly
 * resolved arguments.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.data.cache.DigitalPassesCache;
import com.calbetor.android_calbetor.data.cache2.SipDatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceFactory
  implements Factory<DigitalPassesCache>
{
  private final DataStoreModule module;
  private final Provider<Context> context;
  private final Provider<SipDatabaseHelper> teamRemoteSource;
  
  public DataSourceFactory(DataStoreModule paramDataStoreModule, Provider<Context> paramProvider, Provider<SipDatabaseHelper> paramProvider1)
  {
    // The assert checks only take effect with assertions enabled. Otherwise a null provider or
    // module is kept and surfaces later as a NullPointerException inside provide().
    assert (paramDataStoreModule != null);
    module = paramDataStoreModule;
    assert (paramProvider != null);
    context = paramProvider;
    assert (paramProvider1 != null);
    teamRemoteSource = paramProvider1;
  }
  
  @Override
  public DigitalPassesCache get()
  {
    return provide();
  }
  
  public DigitalPassesCache provide()
  {
    // If provideAccountStore returns null, checkNotNull throws NullPointerException with this
    // message, so callers of get() never receive null from this factory.
    return Preconditions.checkNotNull(module.provideAccountStore(context.get(), teamRemoteSource.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<DigitalPassesCache> create(DataStoreModule paramDataStoreModule, Provider<Context> paramProvider, Provider<SipDatabaseHelper> paramProvider1)
  {
    return new DataSourceFactory(paramDataStoreModule, paramProvider, paramProvider1);
  }
}
