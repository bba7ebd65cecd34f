/*
 * Produces a FeatureGate by calling PresenterFactory.createBaseScreen with a Context, an
 * AppEventSender and a PostCreator. Each get() call reads all three values fresh from their
 * providers. A null from the module fails checkNotNull with a NullPointerException, and create is
 * a plain shorthand for the constructor.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import javax.inject.Provider;

import com.calbetor.android_calbetor.domain.assets.PostCreator;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.ui.base.fragment.FeatureGate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseViewFactory implements Factory<FeatureGate> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<AppEventSender> appEventSenderProvider;

  private final Provider<PostCreator> postCreatorProvider;

  public BaseViewFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<AppEventSender> appEventSenderProvider,
      Provider<PostCreator> postCreatorProvider) {
    // The null checks run only with assertions enabled. Without them, a null provider passes
    // through here and fails at its first use in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appEventSenderProvider != null;
    this.appEventSenderProvider = appEventSenderProvider;
    assert postCreatorProvider != null;
    this.postCreatorProvider = postCreatorProvider;
  }

  @Override
  public FeatureGate get() {
    // The dependencies are resolved at call time rather than at construction. This lets the
    // factory be built before those bindings can produce values.
    return Preconditions.checkNotNull(
        module.createBaseScreen(contextProvider.get(), appEventSenderProvider.get(), postCreatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeatureGate> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<AppEventSender> appEventSenderProvider,
      Provider<PostCreator> postCreatorProvider) {
    return new BaseViewFactory(module, contextProvider, appEventSenderProvider, postCreatorProvider);
  }
}
