/*
 * Builds a FlippeablePlayerCardPresenter by passing a Context and eleven further collaborators to
 * PresenterFactory.createFlipPlayerCards. The factory stores the module plus one Provider per
 * argument, and provide() resolves all twelve providers on every call before invoking the module.
 * get() delegates to provide(), and a null result from the module is converted into a
 * NullPointerException, so callers never receive null from this factory.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.family.FamilyAccountAction;
import com.calbetor.android_calbetor.domain.family.FamilyAdminCheck;
import com.calbetor.android_calbetor.domain.family.FamilyGroupsLoader;
import com.calbetor.android_calbetor.domain.family.FamilyMembersLoader;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.interactor.player.AssetLoader;
import com.calbetor.android_calbetor.domain.interactor.player.PhotoUploader;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerHistoryLoader;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerLookup;
import com.calbetor.android_calbetor.domain.interactor.player.TeamMembershipChanger;
import com.calbetor.android_calbetor.domain.team.RosterAdder;
import com.calbetor.android_calbetor.ui.flipplayercards.FlippeablePlayerCardPresenter;

import javax.inject.Provider;

public final class FlipPlayerCardsFactory implements Factory<FlippeablePlayerCardPresenter> {
  /**
   * Module whose createFlipPlayerCards method receives the resolved arguments.
   */
  private final PresenterFactory module;

  /**
   * Provider fields are read on each provide(), not at construction, so a provider may hand back a
   * different object per call.
   */
  private final Provider<Context> context;

  private final Provider<PlayerHistoryLoader> playerHistoryLoader;

  private final Provider<AssetLoader> assetLoader;

  private final Provider<PhotoUploader> photoUploader;

  private final Provider<RosterAdder> rosterAdder;

  private final Provider<FamilyGroupsLoader> familyGroupsLoader;

  private final Provider<PlayerLookup> playerLookup;

  private final Provider<FamilyAdminCheck> familyAdminCheck;

  private final Provider<FamilyAccountAction> familyAccountAction;

  private final Provider<FamilyMembersLoader> familyMembersLoader;

  private final Provider<AppEventSender> appEventSender;

  private final Provider<TeamMembershipChanger> teamMembershipChanger;

  /**
   * Every Provider parameter has a distinct type argument, so passing two providers in swapped
   * positions fails to compile rather than wiring the wrong dependency.
   */
  public FlipPlayerCardsFactory(
      PresenterFactory module,
      Provider<Context> context,
      Provider<PlayerHistoryLoader> playerHistoryLoader,
      Provider<AssetLoader> assetLoader,
      Provider<PhotoUploader> photoUploader,
      Provider<RosterAdder> rosterAdder,
      Provider<FamilyGroupsLoader> familyGroupsLoader,
      Provider<PlayerLookup> playerLookup,
      Provider<FamilyAdminCheck> familyAdminCheck,
      Provider<FamilyAccountAction> familyAccountAction,
      Provider<FamilyMembersLoader> familyMembersLoader,
      Provider<AppEventSender> appEventSender,
      Provider<TeamMembershipChanger> teamMembershipChanger) {
    // The asserts only execute when assertions are enabled; in normal runs a null argument is
    // accepted here and surfaces later at provide().
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert playerHistoryLoader != null;
    this.playerHistoryLoader = playerHistoryLoader;
    assert assetLoader != null;
    this.assetLoader = assetLoader;
    assert photoUploader != null;
    this.photoUploader = photoUploader;
    assert rosterAdder != null;
    this.rosterAdder = rosterAdder;
    assert familyGroupsLoader != null;
    this.familyGroupsLoader = familyGroupsLoader;
    assert playerLookup != null;
    this.playerLookup = playerLookup;
    assert familyAdminCheck != null;
    this.familyAdminCheck = familyAdminCheck;
    assert familyAccountAction != null;
    this.familyAccountAction = familyAccountAction;
    assert familyMembersLoader != null;
    this.familyMembersLoader = familyMembersLoader;
    assert appEventSender != null;
    this.appEventSender = appEventSender;
    assert teamMembershipChanger != null;
    this.teamMembershipChanger = teamMembershipChanger;
  }

  /**
   * Satisfies the Factory interface by delegating; it adds no caching of its own.
   */
  @Override
  public FlippeablePlayerCardPresenter get() {
    return provide();
  }

  public FlippeablePlayerCardPresenter provide() {
    // Arguments are evaluated left to right: if familyAdminCheck.get(), the eighth, throws, the
    // seven providers before it have already run, the four after it are never called, and the
    // module is not invoked.
    return Preconditions.checkNotNull(
        module.createFlipPlayerCards(context.get(), playerHistoryLoader.get(), assetLoader.get(), photoUploader.get(), rosterAdder.get(), familyGroupsLoader.get(), playerLookup.get(), familyAdminCheck.get(), familyAccountAction.get(), familyMembersLoader.get(), appEventSender.get(), teamMembershipChanger.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a fresh factory per call; factories built from the same arguments share the module and
   * providers passed in but hold no other state.
   */
  public static Factory<FlippeablePlayerCardPresenter> create(
      PresenterFactory module,
      Provider<Context> context,
      Provider<PlayerHistoryLoader> playerHistoryLoader,
      Provider<AssetLoader> assetLoader,
      Provider<PhotoUploader> photoUploader,
      Provider<RosterAdder> rosterAdder,
      Provider<FamilyGroupsLoader> familyGroupsLoader,
      Provider<PlayerLookup> playerLookup,
      Provider<FamilyAdminCheck> familyAdminCheck,
      Provider<FamilyAccountAction> familyAccountAction,
      Provider<FamilyMembersLoader> familyMembersLoader,
      Provider<AppEventSender> appEventSender,
      Provider<TeamMembershipChanger> teamMembershipChanger) {
    return new FlipPlayerCardsFactory(module, context, playerHistoryLoader, assetLoader, photoUploader, rosterAdder, familyGroupsLoader, playerLookup, familyAdminCheck, familyAccountAction, familyMembersLoader, appEventSender, teamMembershipChanger);
  }
}
