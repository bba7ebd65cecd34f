/*
 * Builds a CalendarSyncPresenter through PresenterFactory.createCalendarSync, passing only a
 * Context read from contextProvider on each get() call. A null result fails checkNotNull with a
 * NullPointerException.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import javax.inject.Provider;

import com.calbetor.android_calbetor.ui.settings.teamcalendars.calendarsync.CalendarSyncPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarSyncFactory implements Factory<CalendarSyncPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  public CalendarSyncFactory(PresenterFactory module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CalendarSyncPresenter get() {
    // The Context is fetched when get() runs, so the presenter receives whatever Context the graph
    // binds at that moment, not one captured when the factory was made.
    return Preconditions.checkNotNull(
        module.createCalendarSync(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CalendarSyncPresenter> create(
      PresenterFactory module, Provider<Context> contextProvider) {
    return new CalendarSyncFactory(module, contextProvider);
  }
}
