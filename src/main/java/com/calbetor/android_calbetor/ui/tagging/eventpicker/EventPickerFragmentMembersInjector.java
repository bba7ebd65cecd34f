/*
 * Fills EventPickerFragment's presenter field from a provider, with one provider lookup per
 * injectMembers call. create is a static factory for the same constructor. The assert on the
 * provider fires only when Java assertions are enabled, while a null fragment always raises
 * NullPointerException.
 */
package com.calbetor.android_calbetor.ui.tagging.eventpicker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventPickerFragmentMembersInjector implements MembersInjector<EventPickerFragment> {
  private final Provider<EventPickerPresenter> presenterProvider;

  public EventPickerFragmentMembersInjector(Provider<EventPickerPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventPickerFragment> create(Provider<EventPickerPresenter> presenterProvider) {
    return new EventPickerFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EventPickerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
