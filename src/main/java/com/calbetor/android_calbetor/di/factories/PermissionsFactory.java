/*
 * Builds a UserPermissionsPresenter by passing a Context, a TeamListInteractor and an
 * AppEventSender, each fetched from its Provider at call time, to
 * PresenterFactory.createPermissions, and rejects a null result. get() and provide() behave
 * identically.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.team.TeamListInteractor;
import com.calbetor.android_calbetor.ui.settings.permissions.UserPermissionsPresenter;

import javax.inject.Provider;

public final class PermissionsFactory implements Factory<UserPermissionsPresenter> {
  /**
   * Module holding the createPermissions method; never replaced after construction.
   */
  private final PresenterFactory module;

  private final Provider<Context> context;

  private final Provider<TeamListInteractor> teamListInteractor;

  private final Provider<AppEventSender> appEventSender;

  public PermissionsFactory(
      PresenterFactory module,
      Provider<Context> context,
      Provider<TeamListInteractor> teamListInteractor,
      Provider<AppEventSender> appEventSender) {
    // Null checks here depend on assertions being enabled at runtime.
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert teamListInteractor != null;
    this.teamListInteractor = teamListInteractor;
    assert appEventSender != null;
    this.appEventSender = appEventSender;
  }

  @Override
  public UserPermissionsPresenter get() {
    return provide();
  }

  public UserPermissionsPresenter provide() {
    // Order of evaluation is context, teamListInteractor, appEventSender; a throwing provider
    // stops the remaining calls and the module call.
    return Preconditions.checkNotNull(
        module.createPermissions(context.get(), teamListInteractor.get(), appEventSender.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but returns the interface type so callers see only
   * Factory<UserPermissionsPresenter>.
   */
  public static Factory<UserPermissionsPresenter> create(
      PresenterFactory module,
      Provider<Context> context,
      Provider<TeamListInteractor> teamListInteractor,
      Provider<AppEventSender> appEventSender) {
    return new PermissionsFactory(module, context, teamListInteractor, appEventSender);
  }
}
