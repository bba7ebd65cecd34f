/*
 * Yields a SelectEventOccurrencePresenter by calling PresenterFactory.createEventOccurrence with
 * only a context, resolved on each request, and rejects a null result.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.ui.eventcreation.eventoccurrence.SelectEventOccurrencePresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventOccurrenceFactory implements Factory<SelectEventOccurrencePresenter> {
  private final PresenterFactory module;

  private final Provider<Context> context;

  /**
   * Both arguments must be non-null; the asserts run only under enabled assertions.
   */
  public EventOccurrenceFactory(PresenterFactory module, Provider<Context> context) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
  }

  @Override
  public SelectEventOccurrencePresenter get() {
    // The single dependency is the context, fetched anew on each call; a null from the module
    // raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createEventOccurrence(context.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectEventOccurrencePresenter> create(PresenterFactory module,
      Provider<Context> context) {
    return new EventOccurrenceFactory(module, context);
  }

  /**
   * Same behaviour as get() under a typed name.
   */
  public SelectEventOccurrencePresenter provideEventOccurrence() {
    return Preconditions.checkNotNull(
        module.createEventOccurrence(context.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
