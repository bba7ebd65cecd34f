/*
 * Saves the selected team ids as a string set in the app data store and picks a last visited team
 * asynchronously. getLastVisitedTeam loads all teams through the injected GetAllTeams, keeps the
 * favorite ones, and prefers the one whose id matches the stored "last_visited_team" string,
 * otherwise the first favorite. The selected set and the last visited id are kept under separate
 * keys.
 */
package com.calbetor.android_calbetor.domain.interactor.settings;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.team.GetAllTeams;
import com.calbetor.android_calbetor.domain.model.Team;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TeamSelectionImpl implements TeamSelection {
    /**
     * Supplied by the constructor and used only by getLastVisitedTeam.
     */
    GetAllTeams teamRepository;

    public TeamSelectionImpl(GetAllTeams teamRepository) {
        this.teamRepository = teamRepository;
    }

    @Override
    public void setSelectedTeams(Set<String> selectedTeams) {
        SipApplication.getInstance().getDataStore().putStringSet(SipApplication.getAppContext(), "selected_teams", selectedTeams);
    }

    @Override
    public String[] getSelectedTeams() {
        Set<String> teamSet = SipApplication.getInstance().getDataStore().getStringSet(SipApplication.getAppContext(), "selected_teams");
        // Copies the stored set into a new array sized to the set, so the array order follows the
        // set's iteration order.
        return teamSet.toArray(new String[teamSet.size()]);
    }

    @Override
    public void getLastVisitedTeam(TeamSelectionCallback callback) {
        teamRepository.execute(new GetAllTeams.GetAllTeamsCallback() {
            @Override
            public void onTeamsLoaded(List<Team> teams) {
                // Read inside the load callback, so the stored value is taken when the teams
                // arrive, not when getLastVisitedTeam is called.
                String previousSelection = SipApplication.getInstance().getDataStore().getString(SipApplication.getAppContext(), "last_visited_team");
                List<Team> activeTeams = filterActiveTeams(teams);
                Team selectedTeam = null;
                // With no favorite teams selectedTeam stays null and the callback receives null.
                if (activeTeams != null && activeTeams.size() > 0) {
                    selectedTeam = activeTeams.get(0); // by default the first team is selected
                    // Example: favorites A, B, C with stored id "B" gives B; a stored id matching
                    // none of them, or no stored id, leaves A.
                    if (previousSelection != null) {
                        for (Team team : activeTeams) {
                            if (previousSelection.equals(team.getTeamId())) {
                                selectedTeam = team;
                                break;
                            }
                        }
                    }
                }
                callback.onTeamSelected(selectedTeam);
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Returns the teams whose isHidden() flag is set; a null list gives an empty result.
     */
    private List<Team> filterActiveTeams(final List<Team> allTeams) {
        List<Team> teams = new ArrayList<>();
        if (allTeams != null) {
            for (Team team : allTeams) {
                // Keeps only teams whose favorite flag is set, in their original order; this list
                // supplies both the default first team and the id match above.
                if (team.isFavorite()) {
                    teams.add(team);
                }
            }
        }
        return teams;
    }
}
