/*
 * Holds the module and two providers from construction on, and resolves the context and the
 * MagicLinkRequestInteractor afresh each time a presenter is asked for. get() and
 * provideMagicLinks() share one call path, and both turn a null from the module into a
 * NullPointerException.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.identity.MagicLinkRequestInteractor;
import com.calbetor.android_calbetor.ui.signin.magiclinks.SignInMagicLinkPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a SignInMagicLinkPresenter. It calls createMagicLink with a context and a
 * MagicLinkRequestInteractor, and that method returns this presenter type.
 */
public final class MagicLinksFactory implements Factory<SignInMagicLinkPresenter> {
  /**
   * The object whose createMagicLink builds the presenter; this class only gathers its arguments.
   */
  private final PresenterFactory module;

  private final Provider<Context> context;

  private final Provider<MagicLinkRequestInteractor> magicLinkRequestProvider;

  /**
   * Non-null arguments are expected; the asserts enforce that only when assertions are enabled.
   */
  public MagicLinksFactory(PresenterFactory module, Provider<Context> context,
      Provider<MagicLinkRequestInteractor> magicLinkRequestProvider) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert magicLinkRequestProvider != null;
    this.magicLinkRequestProvider = magicLinkRequestProvider;
  }

  @Override
  public SignInMagicLinkPresenter get() {
    // Context is resolved first, then the request interactor; if either provider throws,
    // createMagicLink is never reached.
    return Preconditions.checkNotNull(
        module.createMagicLink(context.get(), magicLinkRequestProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor, exposing the result as a plain Factory.
   */
  public static Factory<SignInMagicLinkPresenter> create(PresenterFactory module,
      Provider<Context> context,
      Provider<MagicLinkRequestInteractor> magicLinkRequestProvider) {
    return new MagicLinksFactory(module, context, magicLinkRequestProvider);
  }

  /**
   * Runs the same call and null check as get().
   */
  public SignInMagicLinkPresenter provideMagicLinks() {
    return Preconditions.checkNotNull(
        module.createMagicLink(context.get(), magicLinkRequestProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
