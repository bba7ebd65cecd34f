/*
 * Supplies a PlayerSettingsPresenter by handing a Context and four further dependencies, each
 * pulled from its Provider at call time, to PresenterFactory.createEditPlayer. get() simply
 * forwards to provide(), and neither method keeps the result, so every call asks the providers and
 * the module again.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.interactor.player.Link;
import com.calbetor.android_calbetor.domain.interactor.player.PhotoUploader;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerMetaDataUpdater;
import com.calbetor.android_calbetor.domain.team.TeamRoleInteractor;
import com.calbetor.android_calbetor.ui.editplayer.PlayerSettingsPresenter;

import javax.inject.Provider;

public final class EditPlayerFactory implements Factory<PlayerSettingsPresenter> {
  /**
   * Module that performs the construction; this factory only gathers its arguments.
   */
  private final PresenterFactory module;

  private final Provider<Context> context;

  private final Provider<PhotoUploader> photoUploader;

  private final Provider<PlayerMetaDataUpdater> playerMetaDataUpdater;

  private final Provider<Link> link;

  private final Provider<TeamRoleInteractor> teamRoleInteractor;

  public EditPlayerFactory(
      PresenterFactory module,
      Provider<Context> context,
      Provider<PhotoUploader> photoUploader,
      Provider<PlayerMetaDataUpdater> playerMetaDataUpdater,
      Provider<Link> link,
      Provider<TeamRoleInteractor> teamRoleInteractor) {
    // Checked only when assertions are enabled, so a null argument may otherwise be stored
    // unnoticed.
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert photoUploader != null;
    this.photoUploader = photoUploader;
    assert playerMetaDataUpdater != null;
    this.playerMetaDataUpdater = playerMetaDataUpdater;
    assert link != null;
    this.link = link;
    assert teamRoleInteractor != null;
    this.teamRoleInteractor = teamRoleInteractor;
  }

  @Override
  public PlayerSettingsPresenter get() {
    return provide();
  }

  public PlayerSettingsPresenter provide() {
    // Providers are queried in argument order, context first and teamRoleInteractor last; a null
    // from the module is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createEditPlayer(context.get(), photoUploader.get(), playerMetaDataUpdater.get(), link.get(), teamRoleInteractor.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut equivalent to calling the constructor with the same six arguments.
   */
  public static Factory<PlayerSettingsPresenter> create(
      PresenterFactory module,
      Provider<Context> context,
      Provider<PhotoUploader> photoUploader,
      Provider<PlayerMetaDataUpdater> playerMetaDataUpdater,
      Provider<Link> link,
      Provider<TeamRoleInteractor> teamRoleInteractor) {
    return new EditPlayerFactory(module, context, photoUploader, playerMetaDataUpdater, link, teamRoleInteractor);
  }
}
