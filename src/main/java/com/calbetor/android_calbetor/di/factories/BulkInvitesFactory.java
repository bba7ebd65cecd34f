/*
 * Builds a BulkInvitesPresenter for the dependency graph by handing a context, a TeamInteractor, a
 * RosterAdder and a RosterRemover to PresenterFactory.createBulkInvites. The four providers are
 * captured at construction and queried only when a presenter is requested, so nothing is resolved
 * up front. get() and provideBulkInvites() run the same call and the same null check on its
 * result.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.team.RosterAdder;
import com.calbetor.android_calbetor.domain.team.RosterRemover;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.ui.manageroster.bulkinvites.BulkInvitesPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BulkInvitesFactory implements Factory<BulkInvitesPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> context;

  private final Provider<TeamInteractor> teamProvider;

  private final Provider<RosterAdder> rosterAdderProvider;

  private final Provider<RosterRemover> rosterRemoverProvider;

  /**
   * Every argument must be non-null; the asserts check this only when the JVM runs with assertions
   * enabled, otherwise a null is stored and fails later when get() calls through it.
   */
  public BulkInvitesFactory(PresenterFactory module, Provider<Context> context,
      Provider<TeamInteractor> teamProvider, Provider<RosterAdder> rosterAdderProvider,
      Provider<RosterRemover> rosterRemoverProvider) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert teamProvider != null;
    this.teamProvider = teamProvider;
    assert rosterAdderProvider != null;
    this.rosterAdderProvider = rosterAdderProvider;
    assert rosterRemoverProvider != null;
    this.rosterRemoverProvider = rosterRemoverProvider;
  }

  @Override
  public BulkInvitesPresenter get() {
    // Java evaluates the provider calls left to right, so context is fetched first and a provider
    // that throws stops the later ones from running; a null from the module becomes a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.createBulkInvites(context.get(), teamProvider.get(), rosterAdderProvider.get(), rosterRemoverProvider.get()
            ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor and hands the object back typed as the Factory interface.
   */
  public static Factory<BulkInvitesPresenter> create(PresenterFactory module,
      Provider<Context> context, Provider<TeamInteractor> teamProvider,
      Provider<RosterAdder> rosterAdderProvider,
      Provider<RosterRemover> rosterRemoverProvider) {
    return new BulkInvitesFactory(module, context, teamProvider, rosterAdderProvider, rosterRemoverProvider);
  }

  /**
   * Same call path as get(), so each call resolves all four providers again.
   */
  public BulkInvitesPresenter provideBulkInvites() {
    return Preconditions.checkNotNull(
        module.createBulkInvites(context.get(), teamProvider.get(), rosterAdderProvider.get(), rosterRemoverProvider.get()
            ),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
