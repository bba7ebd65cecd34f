/*
 * Creates a ProfilePresenter by handing PresenterFactory.createUserProfile a context, a
 * UserInteractor, a PostCreator, a ContentActionInteractor and a LogoutInteractor. The five
 * providers are stored at construction and resolved only when get() or provideUserProfile() runs,
 * so the factory itself creates none of these objects. Both methods share the call and throw
 * NullPointerException if the module returns null.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.assets.PostCreator;
import com.calbetor.android_calbetor.domain.interactor.ContentActionInteractor;
import com.calbetor.android_calbetor.domain.interactor.LogoutInteractor;
import com.calbetor.android_calbetor.domain.interactor.UserInteractor;
import com.calbetor.android_calbetor.ui.settings.userprofile.ProfilePresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProfileFactory implements Factory<ProfilePresenter> {
  private final PresenterFactory module;

  private final Provider<Context> context;

  private final Provider<UserInteractor> userProvider;

  private final Provider<PostCreator> postCreatorProvider;

  private final Provider<ContentActionInteractor> contentActionProvider;

  private final Provider<LogoutInteractor> logoutProvider;

  /**
   * Every argument must be non-null; the asserts enforce that only when assertions are enabled,
   * otherwise a null fails later inside get().
   */
  public UserProfileFactory(PresenterFactory module, Provider<Context> context,
      Provider<UserInteractor> userProvider, Provider<PostCreator> postCreatorProvider,
      Provider<ContentActionInteractor> contentActionProvider,
      Provider<LogoutInteractor> logoutProvider) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert postCreatorProvider != null;
    this.postCreatorProvider = postCreatorProvider;
    assert contentActionProvider != null;
    this.contentActionProvider = contentActionProvider;
    assert logoutProvider != null;
    this.logoutProvider = logoutProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Resolution order is context, user, post creator, content action, logout; if
    // postCreatorProvider.get() throws, the content action and logout providers are never called.
    return Preconditions.checkNotNull(
        module.createUserProfile(context.get(), userProvider.get(), postCreatorProvider.get(), contentActionProvider.get(), logoutProvider.get()
            ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Passes the parameters to the constructor in the same order; distinct type arguments mean a
   * swapped pair fails to compile.
   */
  public static Factory<ProfilePresenter> create(PresenterFactory module,
      Provider<Context> context, Provider<UserInteractor> userProvider,
      Provider<PostCreator> postCreatorProvider,
      Provider<ContentActionInteractor> contentActionProvider,
      Provider<LogoutInteractor> logoutProvider) {
    return new UserProfileFactory(module, context, userProvider, postCreatorProvider, contentActionProvider, logoutProvider);
  }

  /**
   * Identical to get(), resolving all five providers on every call.
   */
  public ProfilePresenter provideUserProfile() {
    return Preconditions.checkNotNull(
        module.createUserProfile(context.get(), userProvider.get(), postCreatorProvider.get(), contentActionProvider.get(), logoutProvider.get()
            ),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
