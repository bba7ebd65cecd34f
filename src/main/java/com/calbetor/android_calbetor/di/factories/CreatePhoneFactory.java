/*
 * Builds a PhoneEditor through PresenterFactory.createPhoneEditor, fetching the Context and
 * PlayerMetaDataUpdater from their providers on each request and refusing a null result.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerMetaDataUpdater;
import com.calbetor.android_calbetor.ui.editplayer.createphone.PhoneEditor;

import javax.inject.Provider;

public final class CreatePhoneFactory implements Factory<PhoneEditor> {
  private final PresenterFactory module;

  private final Provider<Context> context;

  private final Provider<PlayerMetaDataUpdater> playerMetaDataUpdater;

  public CreatePhoneFactory(
      PresenterFactory module,
      Provider<Context> context,
      Provider<PlayerMetaDataUpdater> playerMetaDataUpdater) {
    // These checks are active only with assertions enabled; a null Provider otherwise slips
    // through until provide() dereferences it.
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert playerMetaDataUpdater != null;
    this.playerMetaDataUpdater = playerMetaDataUpdater;
  }

  @Override
  public PhoneEditor get() {
    return provide();
  }

  public PhoneEditor provide() {
    // Arguments are evaluated left to right, so the Context is fetched first; if either provider
    // throws, the module method is never reached.
    return Preconditions.checkNotNull(
        module.createPhoneEditor(context.get(), playerMetaDataUpdater.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the concrete factory typed only as Factory<PhoneEditor>.
   */
  public static Factory<PhoneEditor> create(
      PresenterFactory module,
      Provider<Context> context,
      Provider<PlayerMetaDataUpdater> playerMetaDataUpdater) {
    return new CreatePhoneFactory(module, context, playerMetaDataUpdater);
  }
}
