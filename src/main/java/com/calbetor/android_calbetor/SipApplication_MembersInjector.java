/*
 * Dagger member injector for SipApplication: it keeps the cache provider it was built with and, on
 * each injectMembers call, stores one value from it in the cache field.
 */
package com.calbetor.android_calbetor;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Sets the application's HTTP cache field from the provider when injectMembers is called.
 */
public final class SipApplication_MembersInjector implements MembersInjector<SipApplication> {
  private final Provider<Cache> cacheProvider;

  public SipApplication_MembersInjector(Provider<Cache> cacheProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<SipApplication> create(Provider<Cache> cacheProvider) {
    return new SipApplication_MembersInjector(cacheProvider);
  }

  @Override
  public void injectMembers(SipApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so how it is bound decides whether repeated injections
    // share one Cache.
    instance.cache = cacheProvider.get();
  }
}
