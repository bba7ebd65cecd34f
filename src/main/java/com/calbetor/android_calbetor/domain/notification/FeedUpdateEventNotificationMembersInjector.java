/*
 * Fills the six @Inject fields of FeedUpdateEventNotification from providers. It holds one
 * provider per field, and create is a static factory equal to the constructor. injectMembers calls
 * get() on each provider once per instance and writes the result straight into the field. That
 * works because the fields are package-private and this class sits in the same package.
 */
package com.calbetor.android_calbetor.domain.notification;

import com.calbetor.android_calbetor.data.cache.PlayerCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.data.service2.PlayerApi;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.interactor.TasksInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedUpdateEventNotificationMembersInjector implements MembersInjector<FeedUpdateEventNotification> {
  /**
   * Each provider backs the FeedUpdateEventNotification field whose name precedes the "Provider"
   * suffix.
   */
  private final Provider<TasksInteractor> eventUseCaseProvider;
  private final Provider<TeamApi> teamRepositoryProvider;
  private final Provider<PlayerApi> playerRepositoryProvider;
  private final Provider<CompositeTeamCache> eventRepositoryProvider;
  private final Provider<PlayerCache> rosterRepositoryProvider;
  private final Provider<EventApi> attendanceRepositoryProvider;

  /**
   * The asserts run only when JVM assertions are enabled. Otherwise a null provider is accepted
   * here and fails later in injectMembers with NullPointerException.
   */
  public FeedUpdateEventNotificationMembersInjector(Provider<TasksInteractor> eventUseCaseProvider, Provider<TeamApi> teamRepositoryProvider, Provider<PlayerApi> playerRepositoryProvider, Provider<CompositeTeamCache> eventRepositoryProvider, Provider<PlayerCache> rosterRepositoryProvider, Provider<EventApi> attendanceRepositoryProvider) {  
    assert eventUseCaseProvider != null;
    this.eventUseCaseProvider = eventUseCaseProvider;
    assert teamRepositoryProvider != null;
    this.teamRepositoryProvider = teamRepositoryProvider;
    assert playerRepositoryProvider != null;
    this.playerRepositoryProvider = playerRepositoryProvider;
    assert eventRepositoryProvider != null;
    this.eventRepositoryProvider = eventRepositoryProvider;
    assert rosterRepositoryProvider != null;
    this.rosterRepositoryProvider = rosterRepositoryProvider;
    assert attendanceRepositoryProvider != null;
    this.attendanceRepositoryProvider = attendanceRepositoryProvider;
  }

  public static MembersInjector<FeedUpdateEventNotification> create(Provider<TasksInteractor> eventUseCaseProvider, Provider<TeamApi> teamRepositoryProvider, Provider<PlayerApi> playerRepositoryProvider, Provider<CompositeTeamCache> eventRepositoryProvider, Provider<PlayerCache> rosterRepositoryProvider, Provider<EventApi> attendanceRepositoryProvider) {  
      return new FeedUpdateEventNotificationMembersInjector(eventUseCaseProvider, teamRepositoryProvider, playerRepositoryProvider, eventRepositoryProvider, rosterRepositoryProvider, attendanceRepositoryProvider);
  }

  @Override
  public void injectMembers(FeedUpdateEventNotification instance) {
    // A null instance is rejected explicitly, with a message, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a shared or a new object depends on each provider's binding, not on
    // this class.
    instance.eventUseCase = eventUseCaseProvider.get();
    instance.teamRepository = teamRepositoryProvider.get();
    instance.playerRepository = playerRepositoryProvider.get();
    instance.eventRepository = eventRepositoryProvider.get();
    instance.rosterRepository = rosterRepositoryProvider.get();
    instance.attendanceRepository = attendanceRepositoryProvider.get();
  }

}
