/*
 * Presenter for the player edit screen. It holds the chosen roster player and team, plus the
 * editable role, gender, birthday and photo path. saveProfile validates the form and sends an
 * update through the metadata updater, and deletePlayer removes the player through the link
 * interactor. Results arrive later through the callback methods it implements, and each callback
 * returns early unless isViewAttached accepts the current view. setPlayer and setTeam must run
 * before fetchRoles, saveProfile, deletePlayer, isRoleEditable or getRoleName, because those read
 * player or team without null checks. A successful update or deletion is posted on the default
 * EventBus.
 */
package com.calbetor.android_calbetor.ui.editplayer;

import android.content.Context;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.api.postObject.metaData.UpdatePlayerMetaData;
import com.calbetor.android_calbetor.domain.analytics.EventBuilder;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.interactor.player.Link;
import com.calbetor.android_calbetor.domain.interactor.player.PhotoUploader;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerMetaDataUpdater;
import com.calbetor.android_calbetor.domain.team.TeamRoleInteractor;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.TeamMemberUtils;
import com.calbetor.android_calbetor.helper.UniqueArrayList;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class EditPlayerPresenterImpl extends BasePresenter implements
                                                           Link.LinkCallback,
                                                           PlayerMetaDataUpdater.PlayerMetaDataCallback,
                                                           TeamRoleInteractor.TeamRoleCallback,
                                                           PlayerSettingsPresenter {


    private final PhotoUploader photoUploader;
    private final PlayerMetaDataUpdater metaDataUpdater;
    private final Link link;
    private final TeamRoleInteractor roleInteractor;

    /**
     * Set by attachView and cleared by detachView; every view call is guarded so a late callback
     * after detach does nothing.
     */
    private EditPlayerView attachView;
    private RosterPlayer player;
    /**
     * Filled only by onTeamRoles. saveProfile refuses to save while this is still null or empty.
     */
    private List<TeamRole> roles;
    private Team team;

    /**
     * Seeded from the player's position and gender in setPlayer, then overwritten by setRole and
     * setGender as the user edits.
     */
    private String role, gender;
    private String profileImagePath;
    /**
     * Birthday in epoch milliseconds; zero or less means unknown, and getBirthday then returns
     * null.
     */
    private long birthday;


    public EditPlayerPresenterImpl(final Context context,
                                   final PhotoUploader photoUploader,
                                   final PlayerMetaDataUpdater metaDataUpdater,
                                   final Link link,
                                   final TeamRoleInteractor roleInteractor) {
        super (context);
        this.photoUploader = photoUploader;
        this.metaDataUpdater = metaDataUpdater;
        this.link = link;
        this.roleInteractor = roleInteractor;
    }


    @Override
    public void detachView() {
        this.attachView = null;
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void attachView(final EditPlayerView view) {
        this.attachView = view;
    }


    @Override
    public void setProfileImagePath(String profileImagePath) {
        this.profileImagePath = profileImagePath;
    }


    @Override
    public void fetchRoles() {
        // The roles reach onTeamRoles, which stores them for saveProfile's check; team must
        // already be set.
        roleInteractor.fetchTeamRoles(team.getTeamId(), this, true);
    }


    public boolean isPlayerValid() {
        // False for a null player, so deletePlayer and the delete button treat "no player yet"
        // like an invalid one.
        return player != null && player.isValid();
    }


    @Override
    public void setPlayer(RosterPlayer player) {
        this.player = player;
        //set initial values
        try {
             // A parse exception is logged and leaves birthday at its previous value; a null date
             // resets it to 0.
             Date date = DateUtils.parseIsoDate(player.getBirthDate());
            birthday = date != null ? date.getTime() : 0;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        role = player.getPosition();
        gender = player.getGender();

        // The fields above are stored even with no view; only the delete button update needs one,
        // so calling this before attachView skips setDeleteEnabled.
        if (!isViewAttached(attachView)) {
            return;
        }
        this.attachView.setDeleteEnabled(isPlayerValid());
    }


    @Override
    public RosterPlayer getPlayer() {
        return player;
    }


    @Override
    public void setTeam(final Team team) {
        this.team = team;
    }


    @Override
    public Team getTeam() {
        return team;
    }


    @Override
    public void deletePlayer() {
        // Returns silently with no error shown when the view is gone or the player is invalid.
        if (!isViewAttached(attachView) || !isPlayerValid()) {
            return;
        }
        trackDeletion();
        attachView.showDeleteProgress();
        // The outcome comes back through onSuccess or onRosterPlayerDeleteError.
        link.deleteRosterPlayer(this, player.getPlayerId(), team.getTeamId());
    }


    /**
     * Sends an analytics event with the player's first name, last name, position and email as
     * attributes, tagged with the player and team ids.
     */
    private void trackDeletion() {
        final List<String> attributes = new UniqueArrayList<>();
        attributes.add(player.getFirstName());
        attributes.add(player.getLastName());
        attributes.add(player.getPosition());
        attributes.add(player.getEmail());
        SipApplication.getInstance().getDomainManager()
                .trackEventData(new EventBuilder()
                .setEventName("Standalone")
                .setAction("delete.RosterPlayer")
                .setLabel("EditRoster")
                .setPlayers(player.getPlayerId())
                .setTeam(team.getTeamId())
                .setAttributes(attributes)
                .build());
    }


    @Override
    public void saveProfile(String firstName, String lastName, String nickName, String jerseyNumber, String state, String city, String street, String zipCode, boolean shareEmail) {
        if (!isViewAttached(attachView)) {
            return;
        }

        // Each check below runs even after an earlier one fails, so the user sees every field
        // error in one pass.
        boolean isSuccess = true;

        if (roles == null || roles.isEmpty()) {
            attachView.showError(getString(R.string.error_fetching_roles));
            isSuccess = false;
        }

        // Names are trimmed before the empty check, so "  " is rejected; the address fields below
        // are not trimmed.
        if (firstName == null || TextUtils.isEmpty(firstName.trim())) {
            attachView.showFirstNameError(getString(R.string.player_settings_empty_first_name));
            isSuccess = false;
        }
        if (lastName == null || TextUtils.isEmpty(lastName.trim())) {
            attachView.showLastNameError(getString(R.string.player_settings_empty_last_name));
            isSuccess = false;
        }

        // The address is all or nothing: if any of the four is filled, all four are required.
        // Example: only city "Austin" filled gives state, street and zip errors, while four empty
        // fields pass.
        if (!TextUtils.isEmpty(state) || !TextUtils.isEmpty(city) || !TextUtils.isEmpty(street) || !TextUtils.isEmpty(zipCode)) {
            if (TextUtils.isEmpty(state)) {
                attachView.showStateError(getString(R.string.player_settings_empty_state));
                isSuccess = false;
            }
            if (TextUtils.isEmpty(city)) {
                attachView.showCityError(getString(R.string.player_settings_empty_city));
                isSuccess = false;
            }
            if (TextUtils.isEmpty(street)) {
                attachView.showStreetError(getString(R.string.player_settings_empty_street));
                isSuccess = false;
            }
            if (TextUtils.isEmpty(zipCode)) {
                attachView.showZipError(getString(R.string.player_settings_empty_zip));
                isSuccess = false;
            }
        }

        if (!isSuccess) {
            return;
        }

        attachView.showProgress();
        // The payload mixes stored state (role, gender, birthday, the player's email and ids) with
        // the form arguments.
        final UpdatePlayerMetaData playerMetaData = new UpdatePlayerMetaData(team.getTeamId(), player.getUserId());
        playerMetaData.setEmail(player.getEmail());
        playerMetaData.setPosition(role);
        playerMetaData.setJerseyNumber(jerseyNumber);
        playerMetaData.setEditedGender(gender);
        playerMetaData.setNickName(nickName);
        playerMetaData.setBirthday(birthday);
        playerMetaData.setCity(city);
        playerMetaData.setState(state);
        playerMetaData.setZipCode(zipCode);
        playerMetaData.setAddress(street);
        playerMetaData.setActive(player.isActive());
        playerMetaData.setFirstName(firstName);
        playerMetaData.setLastName(lastName);
        // Gender goes in twice: the raw edited value above and the code that TeamMemberUtils
        // derives from it here.
        playerMetaData.setGender(TeamMemberUtils.toGenderCode(gender));
        // This later call wins, so the shareEmail argument decides the active flag.
        playerMetaData.setActive(shareEmail);
        trackEdit(playerMetaData);
        // The outcome comes back through onUpdated or onUpdateError.
        metaDataUpdater.updateMetaData(team, player, playerMetaData, this);
    }


    /**
     * Each attribute prefers the value being saved and falls back to the player's current one when
     * it is null. After saveProfile's checks only position can fall back, when role is null.
     */
    private void trackEdit(UpdatePlayerMetaData playerMetaData) {
        final List<String> attributes = new UniqueArrayList<>();
        attributes.add(playerMetaData.getFirstName() != null
                    ? playerMetaData.getFirstName() : player.getFirstName());
        attributes.add(playerMetaData.getLastName() != null
                    ? playerMetaData.getLastName() : player.getLastName());
        attributes.add(playerMetaData.getPosition() != null
                    ? playerMetaData.getPosition() : player.getPosition());
        attributes.add(player.getEmail());
        SipApplication.getInstance().getDomainManager()
                .trackEventData(new EventBuilder()
                .setEventName("Standalone")
                .setAction("edit.RosterPlayer")
                .setLabel("EditRoster")
                .setPlayers(player.getPlayerId())
                .setTeam(team.getTeamId())
                .setAttributes(attributes)
                .build());
    }


    @Override
    public void setGender(String gender) {
        this.gender = gender;
    }


    @Override
    public void setRole(String role) {
        this.role = role;
    }


    @Override
    public void saveBirthday(long date) {
       this.birthday = date;
    }


    @Override
    public String getRoleName() {
        // A null or empty role falls back to the player's stored position.
        if (!TextUtils.isEmpty(role)) {
            return role;
        }
        return player.getPosition();
    }


    @Override
    public Date getBirthday() {
        return birthday > 0 ? new Date(birthday) : null;
    }


    @Override
    public boolean isRoleEditable() {
        // Returns false only when the position, lowercased, equals the sa_role_player string and
        // the team's age group is YOUTH. Example: a youth team player with position "Player" whose
        // lowercase form matches that string cannot change role; the same player on another age
        // group can.
        return player.getPosition() == null ||
               !player.getPosition().toLowerCase().equals(context.getString(R.string.sa_role_player))
               || team.getAgeGroup() != Team.AgeGroup.YOUTH;
    }


    // Team Role Interactor callback
    @Override
    public void onTeamRoles(List<TeamRole> roles) {
        if (!isViewAttached(attachView)) {
            return;
        }
        // Stored before the view shows them, so saveProfile's roles check passes from now on.
        this.roles = roles;
        attachView.showRoles(roles);
    }


    @Override
    public void onError(String message) {
        if (!isViewAttached(attachView)) {
            return;
        }
        attachView.showError(getString(R.string.default_error));
    }



    // Metadata updater callback
    @Override
    public void onUpdated(RosterPlayer player) {
        if (!isViewAttached(attachView)) {
            return;
        }
        // With a chosen photo, the upload starts under a random UUID filename and is not awaited;
        // the local path is set as the profile image right away.
        if (!TextUtils.isEmpty(profileImagePath)) {
            String filename = UUID.randomUUID().toString();
            photoUploader.uploadPhoto(this.player, team.getTeamId(), profileImagePath, filename);
            this.player.setProfileImage(profileImagePath);
        }
        // The event carries the presenter's own player, while the view receives the player
        // returned by the updater.
        EventBus.getDefault().post(new EventMessages.RosterTag(this.player, team.getTeamId()));
        attachView.onPlayerUpdated(player);
    }


    @Override
    public void onUpdateError(String message) {
        if (!isViewAttached(attachView)) {
            return;
        }
        attachView.showError(getString(R.string.default_error));
    }





    // Link API callback
    @Override
    public void onSuccess() {
        if (!isViewAttached(attachView)) {
            return;
        }
        // Tells other subscribers the player left this team before the view closes the screen.
        EventBus.getDefault().post(new EventMessages.RosterEntry(player, team.getTeamId()));
        attachView.onPlayerDeleted();
    }


    @Override
    public void onRosterPlayerDeleteError(String message) {
        if (!isViewAttached(attachView)) {
            return;
        }
        attachView.showError(getString(R.string.default_error));
    }

}
