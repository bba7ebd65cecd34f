/*
 * Decides where onboarding goes each time the slideshow reports its current page: the red zone
 * flow, the team-creation flow, the favorites, family or invites slide, or the home screen.
 * Decisions combine stored preferences, remote feature flags and, for page 1, an asynchronous
 * fetch of teams with rosters. Page 1 stores its findings in fields that page 2 reads, so if page
 * 1 was never handled, page 2 sees the defaults and goes home. attachView must come before
 * onPageSelected, and every path, including the async callbacks, returns early when no view is
 * attached.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro;

import android.content.Context;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.interactor.settings.FamilyInvitesFtueStore;
import com.calbetor.android_calbetor.domain.interactor.NeedsTeamCreationPreferences;
import com.calbetor.android_calbetor.domain.interactor.RedZonePreferences;
import com.calbetor.android_calbetor.domain.team.GetTeamsWithRoster;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.List;

public class IntroPresenterImpl extends BasePresenter implements IntroPresenter {

    /**
     * Read on page 1 and then used by the async callbacks to choose between the family slide and
     * home.
     */
    private boolean familyAccountsNeeded;
    /**
     * Sticky flag: set to true when any unregistered player or staff member is found, and reset to
     * false only by a null or empty team list or an error; page 2 reuses it.
     */
    private boolean invitesNeeded;
    /**
     * Set by the activity from its launch extra; while true, the invites slide is never shown.
     */
    private boolean hasTeams;
    private IntroView view;

    private final GetTeamsWithRoster getTeamsWithRoster;
    private final FamilyInvitesFtueStore familyInvitesFtueStore;
    private final NeedsTeamCreationPreferences needsTeamCreationPreferences;
    private final RedZonePreferences redZonePreferences;

    /**
     * First team from the page 1 fetch, passed to the invites slide; it stays null until a fetch
     * succeeds with at least one team.
     */
    private Team selectedTeam;

    public IntroPresenterImpl(Context context, GetTeamsWithRoster getTeamsWithRoster,
                              FamilyInvitesFtueStore familyInvitesFtueStore,
                              RedZonePreferences redZonePreferences,
                              NeedsTeamCreationPreferences needsTeamCreationPreferences) {
        super(context);
        this.getTeamsWithRoster = getTeamsWithRoster;
        this.familyInvitesFtueStore = familyInvitesFtueStore;
        this.needsTeamCreationPreferences = needsTeamCreationPreferences;
        this.redZonePreferences = redZonePreferences;
    }

    @Override
    public void setHasTeams(boolean hasTeams) {
        this.hasTeams = hasTeams;
    }

    @Override
    public void onPageSelected(int position) {
        // Also guards the async paths below, since the activity may detach before a slide reports
        // ready.
        if (!isViewAttached(view)) return;

        switch (position) {
            case 0: {
                // Page 0 is the loading slide. The red zone check wins, and the team-creation
                // route needs both the remote flag and the stored preference.
                SipApplication.getInstance().getDomainManager().trackTutorial("Intro3View");
                if (redZonePreferences.isRedZoneUser()) {
                    view.openRedZone();
                } else if (SipApplication.getInstance().getFeatureFlags().getBoolean(
                        "standalone_teams_flags.enabled.bool") && needsTeamCreationPreferences.isNeedsToCreateTeam()) {
                    view.openNoTeams();
                } else {
                    view.showFavoritesSlide();
                }
                break;
            }
            case 1: {
                // Read again on every page 1 event, so the callbacks use the current stored value.
                familyAccountsNeeded = familyInvitesFtueStore.isShowFamilyInvitesFtue();

                // When the invite screen is skipped, no teams are fetched, and invitesNeeded and
                // selectedTeam keep whatever they held before.
                if(SipApplication.getInstance().getFeatureFlags().getBoolean("onboarding_invite_user_screen.skipScreen.bool")) {
                    if(familyAccountsNeeded)
                        view.showFamilySlide();
                    else
                        view.openHome();
                } else {
                    // The callback can arrive after the view has detached, so each branch repeats
                    // the attachment check.
                    getTeamsWithRoster.execute(1, new GetTeamsWithRoster.GetTeamsWithRosterCallback() {

                        @Override
                        public void onSuccess(List<Team> teams) {
                            if (!isViewAttached(view)) return;

                            if (teams == null) {
                                invitesNeeded = false;
                                view.openHome();
                                return;
                            }

                            // An empty list, like null, goes straight home even when
                            // familyAccountsNeeded is true.
                            if (teams.size() < 1)  {
                                invitesNeeded = false;
                                view.openHome();
                                return;
                            }

                            // Only the first team's roster is inspected.
                            selectedTeam = teams.get(0);

                            // Any player without an account means invites are needed
                            if ( selectedTeam.getRoster().getPlayers() != null)
                                for (RosterPlayer player : selectedTeam.getRoster().getPlayers()) {
                                    if (!player.isRegistered()) {
                                        invitesNeeded = true;
                                        break;
                                    }
                                }

                            // Staff are scanned separately, so either group alone can set the
                            // flag. Example: all players registered but one staff member not gives
                            // invitesNeeded = true.
                            if (selectedTeam.getRoster().getStaff() != null)
                                for (RosterPlayer player : selectedTeam.getRoster().getStaff()) {
                                    if (!player.isRegistered()) {
                                        invitesNeeded = true;
                                        break;
                                    }
                                }

                            // The family slide takes precedence; invites can still follow from
                            // page 2 if they are needed.
                            if (familyAccountsNeeded)
                                view.showFamilySlide();
                            else {
                                view.hideFamilyContent();

                                // Example: invitesNeeded true and hasTeams false shows invites;
                                // with hasTeams true it goes home no matter what the roster holds.
                                if (invitesNeeded && !hasTeams)
                                    view.showInvitesSlide(selectedTeam);
                                else view.openHome();
                            }

                        }

                        @Override
                        public void onError(String error) {
                            if (!isViewAttached(view)) return;

                            // A failed fetch drops invites but still honours the family-accounts
                            // setting.
                            invitesNeeded = false;
                            if (familyAccountsNeeded)
                                view.showFamilySlide();
                            else
                                view.openHome();
                        }
                    });
                }
                break;
            }
            case 2: {
                // Page 2 is the family slide; the same skip flag decides, using the values stored
                // on page 1.
                if(SipApplication.getInstance().getFeatureFlags().getBoolean("onboarding_invite_user_screen.skipScreen.bool")) {
                    view.openHome();
                } else {
                    if (invitesNeeded && !hasTeams)
                        view.showInvitesSlide(selectedTeam);
                    else view.openHome();
                }
                break;
            }
            case 3: {
                // Page 3 is the invites slide and always ends onboarding; any other position does
                // nothing.
                view.openHome();
                break;
            }
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(IntroView view) {
        this.view = view;
    }
}
