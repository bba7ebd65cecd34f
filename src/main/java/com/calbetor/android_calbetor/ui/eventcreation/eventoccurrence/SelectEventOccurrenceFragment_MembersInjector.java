/*
 * Fills the presenter field of a SelectEventOccurrenceFragment from the Provider, calling get()
 * once per injectMembers call.
 */
package com.calbetor.android_calbetor.ui.eventcreation.eventoccurrence;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectEventOccurrenceFragment_MembersInjector
    implements MembersInjector<SelectEventOccurrenceFragment> {
  private final Provider<SelectEventOccurrencePresenter> presenterProvider;

  public SelectEventOccurrenceFragment_MembersInjector(
      Provider<SelectEventOccurrencePresenter> presenterProvider) {
    // Evaluated only when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectEventOccurrenceFragment> newInstance(
      Provider<SelectEventOccurrencePresenter> presenterProvider) {
    return new SelectEventOccurrenceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectEventOccurrenceFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
