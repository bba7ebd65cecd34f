/*
 * Dagger members injector that sets SSEService's sessionManager field, calling the provider's get
 * on each injectMembers call.
 */
package com.calbetor.android_calbetor.data.sockets;

import com.calbetor.android_calbetor.domain.interactor.StringHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SseServiceMembersInjector implements MembersInjector<SSEService> {
  private final Provider<StringHolder> sessionManagerProvider;

  public SseServiceMembersInjector(Provider<StringHolder> sessionManagerProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails at injection time.
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<SSEService> create(Provider<StringHolder> sessionManagerProvider) {
    return new SseServiceMembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(SSEService instance) {
    // A null instance is rejected with a NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionManager = sessionManagerProvider.get();
  }
}
