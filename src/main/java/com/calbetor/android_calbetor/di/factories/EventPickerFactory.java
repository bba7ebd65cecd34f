/*
 * Produces an EventPickerPresenter by passing a Context, an EventsLoader and an EventFilter to
 * PresenterFactory.createEventPicker; the three providers are read anew on every get(), and a null
 * from the module is rejected.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.event.EventFilter;
import com.calbetor.android_calbetor.domain.event.EventsLoader;
import com.calbetor.android_calbetor.ui.tagging.eventpicker.EventPickerPresenter;

import javax.inject.Provider;

public final class EventPickerFactory implements Factory<EventPickerPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> context;

  private final Provider<EventsLoader> eventsLoader;

  private final Provider<EventFilter> eventFilter;

  public EventPickerFactory(
      PresenterFactory module,
      Provider<Context> context,
      Provider<EventsLoader> eventsLoader,
      Provider<EventFilter> eventFilter) {
    // Assertions guard these arguments only when enabled at runtime.
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert eventsLoader != null;
    this.eventsLoader = eventsLoader;
    assert eventFilter != null;
    this.eventFilter = eventFilter;
  }

  @Override
  public EventPickerPresenter get() {
    return provide();
  }

  public EventPickerPresenter provide() {
    // Evaluation runs context, eventsLoader, eventFilter in that order; an exception from any
    // provider aborts before the module is called.
    return Preconditions.checkNotNull(
        module.createEventPicker(context.get(), eventsLoader.get(), eventFilter.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call; the instances share only the module and providers passed
   * in.
   */
  public static Factory<EventPickerPresenter> create(
      PresenterFactory module,
      Provider<Context> context,
      Provider<EventsLoader> eventsLoader,
      Provider<EventFilter> eventFilter) {
    return new EventPickerFactory(module, context, eventsLoader, eventFilter);
  }
}
