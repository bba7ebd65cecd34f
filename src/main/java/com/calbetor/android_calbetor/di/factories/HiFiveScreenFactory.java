/*
 * Builds HiFiveListPresenter instances for Dagger by passing a Context and a UserListInteractor,
 * each read from its Provider on every call, to PresenterFactory.createHiFive. get() delegates to
 * provideHiFiveScreen, and create is a static form of the constructor.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.feed.UserListInteractor;
import com.calbetor.android_calbetor.ui.hifive.HiFiveListPresenter;

import javax.inject.Provider;

public final class HiFiveScreenFactory implements Factory<HiFiveListPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<UserListInteractor> userListInteractorProvider;

  public HiFiveScreenFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<UserListInteractor> userListInteractorProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userListInteractorProvider != null;
    this.userListInteractorProvider = userListInteractorProvider;
  }

  @Override
  public HiFiveListPresenter get() {
    return provideHiFiveScreen();
  }

  public HiFiveListPresenter provideHiFiveScreen() {
    // A null from createHiFive is turned into a NullPointerException carrying this message rather
    // than returned.
    return Preconditions.checkNotNull(
        module.createHiFive(contextProvider.get(), userListInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HiFiveListPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<UserListInteractor> userListInteractorProvider) {
    return new HiFiveScreenFactory(module, contextProvider, userListInteractorProvider);
  }
}
