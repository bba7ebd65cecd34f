/*
 * Defines what the player settings fragment calls on its presenter: holding the player and team
 * being edited, taking single-field edits, saving the profile, deleting the player and loading
 * roles. Results go back to the attached EditPlayerView.
 */
package com.calbetor.android_calbetor.ui.editplayer;

import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

import java.util.Date;

/**
 * Presenter for editing a player in the player settings screen.
 */

public interface PlayerSettingsPresenter extends Presenter<EditPlayerView> {
    void setTeam(Team team);

    void saveProfile(String firstName, String lastName, String nickName, String jerseyNumber,
                     String state, String city, String address, String zipcode,
                     boolean isShareEmail);

    void setPlayer(RosterPlayer player);

    RosterPlayer getPlayer();

    void setGender(String gender);

    Team getTeam();

    void setRole(String roleName);

    String getRoleName();

    /**
     * Takes epoch milliseconds; the fragment passes Calendar.getTime().getTime() from the date
     * picker.
     */
    void saveBirthday(long time);

    Date getBirthday();

    void deletePlayer();

    boolean isRoleEditable();

    void fetchRoles();

    void setProfileImagePath(String imagePath);
}
