package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.event.EventDataFetcher;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.interactor.AttendanceUseCase;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerLookup;
import com.calbetor.android_calbetor.domain.team.SmartTeamInteractor;
import com.calbetor.android_calbetor.ui.attendancenotes.FullAttendanceView;

import javax.inject.Provider;

/**
 * Dagger factory for FullAttendanceView. It is built by PresenterFactory.createAttendanceNotes
 * from a Context and five domain objects.
 */
public final class AttendanceNotesFactory2 implements Factory<FullAttendanceView> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  /**
   * Go by the declared type, not the field name. Each provider must line up with the
   * createAttendanceNotes parameter at the same position.
   */
  private final Provider<PlayerLookup> eventRepositoryProvider;

  private final Provider<AppEventSender> userSessionProvider;

  private final Provider<SmartTeamInteractor> assetRepositoryProvider;

  private final Provider<AttendanceUseCase> settingsStoreProvider;

  private final Provider<EventDataFetcher> eventInteractorProvider;

  public AttendanceNotesFactory2(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<PlayerLookup> eventRepositoryProvider,
      Provider<AppEventSender> userSessionProvider,
      Provider<SmartTeamInteractor> assetRepositoryProvider,
      Provider<AttendanceUseCase> settingsStoreProvider,
      Provider<EventDataFetcher> eventInteractorProvider) {
    // These asserts are skipped unless assertions are enabled, so a null provider may get through
    // and only fail inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventRepositoryProvider != null;
    this.eventRepositoryProvider = eventRepositoryProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert assetRepositoryProvider != null;
    this.assetRepositoryProvider = assetRepositoryProvider;
    assert settingsStoreProvider != null;
    this.settingsStoreProvider = settingsStoreProvider;
    assert eventInteractorProvider != null;
    this.eventInteractorProvider = eventInteractorProvider;
  }

  @Override
  public FullAttendanceView get() {
    // Every call asks all six providers again, left to right, then calls the module method. If one
    // provider throws, the later ones are never asked and no view is built. A null from the module
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.createAttendanceNotes(
            contextProvider.get(),
            eventRepositoryProvider.get(),
            userSessionProvider.get(),
            assetRepositoryProvider.get(),
            settingsStoreProvider.get(),
            eventInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as the constructor. Callers see only the Factory interface, so the concrete class
   * can change without touching them.
   */
  public static Factory<FullAttendanceView> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<PlayerLookup> eventRepositoryProvider,
      Provider<AppEventSender> userSessionProvider,
      Provider<SmartTeamInteractor> assetRepositoryProvider,
      Provider<AttendanceUseCase> settingsStoreProvider,
      Provider<EventDataFetcher> eventInteractorProvider) {
    return new AttendanceNotesFactory2(
        module,
        contextProvider,
        eventRepositoryProvider,
        userSessionProvider,
        assetRepositoryProvider,
        settingsStoreProvider,
        eventInteractorProvider);
  }
}
