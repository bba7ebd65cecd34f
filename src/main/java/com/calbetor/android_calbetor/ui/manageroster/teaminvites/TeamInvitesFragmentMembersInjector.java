/*
 * Dagger members injector for TeamInvitesFragment, built from one provider for the roster
 * presenter and one for the TeamViewedChecker. Both providers are asserted non-null on
 * construction. injectMembers rejects a null fragment, delegates the inherited presenter field to
 * the superclass injector, then sets inviteManager from its own provider.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites;

import com.calbetor.android_calbetor.ui.manageroster.teamroster.TeamRosterFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.manageroster.teamroster.TeamRosterPresenter;
import com.calbetor.android_calbetor.domain.team.TeamViewedChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamInvitesFragmentMembersInjector implements MembersInjector<TeamInvitesFragment> {
  private final Provider<TeamRosterPresenter> rosterPresenterProvider;

  /**
   * Despite its name, this provider supplies the TeamViewedChecker stored in inviteManager.
   */
  private final Provider<TeamViewedChecker> invitePresenterProvider;

  public TeamInvitesFragmentMembersInjector(
      Provider<TeamRosterPresenter> rosterPresenterProvider,
      Provider<TeamViewedChecker> invitePresenterProvider) {
    assert rosterPresenterProvider != null;
    this.rosterPresenterProvider = rosterPresenterProvider;
    assert invitePresenterProvider != null;
    this.invitePresenterProvider = invitePresenterProvider;
  }

  public static MembersInjector<TeamInvitesFragment> create(
      Provider<TeamRosterPresenter> rosterPresenterProvider,
      Provider<TeamViewedChecker> invitePresenterProvider) {
    return new TeamInvitesFragmentMembersInjector(rosterPresenterProvider, invitePresenterProvider);
  }

  @Override
  public void injectMembers(TeamInvitesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before this class's own field.
    TeamRosterFragment_MembersInjector.injectPresenter(instance, rosterPresenterProvider);
    instance.inviteManager = invitePresenterProvider.get();
  }
}
