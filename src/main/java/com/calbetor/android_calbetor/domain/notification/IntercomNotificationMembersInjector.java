/*
 * Dagger members injector that sets the package-private intercomRepository field of an
 * IntercomNotification, asking the provider for a value on every injectMembers call.
 */
package com.calbetor.android_calbetor.domain.notification;

import com.calbetor.android_calbetor.domain.interactor.SessionValidator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntercomNotificationMembersInjector implements MembersInjector<IntercomNotification> {
  private final Provider<SessionValidator> intercomRepositoryProvider;
  
  public IntercomNotificationMembersInjector(Provider<SessionValidator> intercomRepositoryProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider is stored and fails at
    // the first get().
    assert intercomRepositoryProvider != null;
    this.intercomRepositoryProvider = intercomRepositoryProvider;
  }

  public static MembersInjector<IntercomNotification> create(Provider<SessionValidator> intercomRepositoryProvider) {  
      return new IntercomNotificationMembersInjector(intercomRepositoryProvider); 
  }

  @Override
  public void injectMembers(IntercomNotification instance) {  
    if (instance == null) {    
      // A null target throws before the provider is queried.
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    instance.intercomRepository = intercomRepositoryProvider.get();
  }
}
