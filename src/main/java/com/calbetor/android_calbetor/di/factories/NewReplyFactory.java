/*
 * Keeps a module and two providers, and on each request fetches a context and an EventUpdater, in
 * that order, before calling the module. get() and provideNewReply() behave identically, including
 * the null check on what comes back.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.event.EventUpdater;
import com.calbetor.android_calbetor.ui.eventdetail.live.newreply.ReplyCommentPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ReplyCommentPresenter. The module method it calls, createReplyComment, takes a
 * context and an EventUpdater and returns that presenter type.
 */
public final class NewReplyFactory implements Factory<ReplyCommentPresenter> {
  /**
   * Supplies createReplyComment; this class adds only argument gathering and the null check.
   */
  private final PresenterFactory module;

  private final Provider<Context> context;

  private final Provider<EventUpdater> eventUpdaterProvider;

  /**
   * Non-null arguments are required; the asserts run only with assertions enabled.
   */
  public NewReplyFactory(PresenterFactory module, Provider<Context> context,
      Provider<EventUpdater> eventUpdaterProvider) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert eventUpdaterProvider != null;
    this.eventUpdaterProvider = eventUpdaterProvider;
  }

  @Override
  public ReplyCommentPresenter get() {
    // If createReplyComment returns null, checkNotNull throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.createReplyComment(context.get(), eventUpdaterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor and returns it typed as Factory.
   */
  public static Factory<ReplyCommentPresenter> create(PresenterFactory module,
      Provider<Context> context, Provider<EventUpdater> eventUpdaterProvider) {
    return new NewReplyFactory(module, context, eventUpdaterProvider);
  }

  /**
   * Same call as get(); both providers are consulted again on each invocation.
   */
  public ReplyCommentPresenter provideNewReply() {
    return Preconditions.checkNotNull(
        module.createReplyComment(context.get(), eventUpdaterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
