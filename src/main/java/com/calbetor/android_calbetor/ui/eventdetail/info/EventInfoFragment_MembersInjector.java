/*
 * Fills an EventInfoFragment's injectable fields from four Dagger providers. `create` wraps the
 * providers in an injector, and each `injectMembers` call then asks every provider for a value and
 * writes it straight into the fragment's fields, so those fields cannot be private.
 */
package com.calbetor.android_calbetor.ui.eventdetail.info;

import com.calbetor.android_calbetor.domain.interactor.LocationPermissionPreferences;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerLookup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventInfoFragment_MembersInjector implements MembersInjector<EventInfoFragment> {
  private final Provider<EventInfoPresenter> presenterProvider;

  private final Provider<SnacksPresenter> snacksPresenterProvider;

  private final Provider<PlayerLookup> repositoryProvider;

  private final Provider<LocationPermissionPreferences> useCaseProvider;

  /**
   * The parameters run presenter, snacks presenter, location permission preferences, then player
   * lookup, and `create` passes them on in that order, so callers must follow it rather than the
   * order of the field declarations.
   */
  public EventInfoFragment_MembersInjector(
      Provider<EventInfoPresenter> presenterProvider,
      Provider<SnacksPresenter> snacksPresenterProvider,
      Provider<LocationPermissionPreferences> useCaseProvider,
      Provider<PlayerLookup> repositoryProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and only fails at `get()` inside `injectMembers`.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert snacksPresenterProvider != null;
    this.snacksPresenterProvider = snacksPresenterProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<EventInfoFragment> create(
      Provider<EventInfoPresenter> presenterProvider,
      Provider<SnacksPresenter> snacksPresenterProvider,
      Provider<LocationPermissionPreferences> useCaseProvider,
      Provider<PlayerLookup> repositoryProvider) {
    return new EventInfoFragment_MembersInjector(
        presenterProvider, snacksPresenterProvider, useCaseProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(EventInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection calls `get()` again, so whether the fragment shares an instance with other
    // objects depends on how each provider is scoped.
    instance.presenter = presenterProvider.get();
    instance.tripPresenter = snacksPresenterProvider.get();
    // The LocationPermissionPreferences value goes into `taskRepository` and the PlayerLookup
    // value into `attendanceRules`; assignments follow the provider types, not the field names.
    instance.taskRepository = useCaseProvider.get();
    instance.attendanceRules = repositoryProvider.get();
  }
}
