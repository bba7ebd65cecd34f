/*
 * Drives a flippable player card. It holds the current player, team, history and an ownTeam flag,
 * starts lookups and loads through the injected loaders, and pushes their results into an attached
 * PlayerCardsView. attachView reads the family accounts feature flag and registers on the default
 * EventBus, and detachView clears the view and unregisters. Every path that touches the view first
 * checks that it is attached. loadPlayerDetails needs player and team set first, through
 * updatePlayer and setTeam, through setPlayerHistory, or through onCreate restoring them from a
 * Bundle. Roster events on the bus update the card, or mark the player removed, when their team
 * and player ids match.
 */
package com.calbetor.android_calbetor.ui.flipplayercards;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.interactor.player.AssetLoader;
import com.calbetor.android_calbetor.domain.interactor.player.PhotoUploader;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerHistoryLoader;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerLookup;
import com.calbetor.android_calbetor.domain.interactor.player.TeamMembershipChanger;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.family.FamilyAccountAction;
import com.calbetor.android_calbetor.domain.family.FamilyAdminCheck;
import com.calbetor.android_calbetor.domain.family.FamilyGroupsLoader;
import com.calbetor.android_calbetor.domain.family.FamilyMembersLoader;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.Contact;
import com.calbetor.android_calbetor.domain.model.PlayerHistory;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamMemberInvite;
import com.calbetor.android_calbetor.domain.team.RosterAdder;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Presenter for player card view
 */
public class PlayerCardsPresenter extends BasePresenter implements
        FamilyGroupsLoader.GroupsCallback,
        FamilyMembersLoader.MembersCallback,
        FamilyAccountAction.ActionCallback,
        PlayerHistoryLoader.PlayerHistoryCallback, AssetLoader.AssetCallback, TeamMembershipChanger.MembershipCallback, RosterAdder.RosterAddCallback, FlippeablePlayerCardPresenter {

    /**
     * Null while detached. attachView sets it and detachView clears it, so every view call is
     * guarded by isViewAttached.
     */
    private PlayerCardsView view;

    /**
     * Set only by setPlayerHistory, and saved to and restored from the Bundle.
     */
    private PlayerHistory playerHistory;

    private FamilyAdminCheck familyAdminCheck;
    private FamilyAccountAction inviteResender;
    private FamilyMembersLoader familyMembersLoader;
    private FamilyGroupsLoader invitesLoader;
    private PlayerHistoryLoader historyLoader;
    private AssetLoader assetLoader;
    private PlayerLookup playerLookup;
    private PhotoUploader photoUploader;
    /**
     * Set by updatePlayer, by setPlayerHistory and by a matching RosterTag event. It is
     * dereferenced without null checks, so it must be set before loadPlayerDetails, uploadPhoto,
     * reloadInvites, isInviteVisible or any roster event.
     */
    private Rosterable player;
    private RosterAdder rosterAdder;
    private TeamMembershipChanger membershipChanger;
    /**
     * setPlayerHistory replaces this with a Team built from the history's name, id and colour.
     */
    private Team team;
    /**
     * Starts true and gates every load and every result shown; onCreate and setOwnTeam
     * overwrite it.
     */
    private boolean ownTeam = true;
    /**
     * Re-read from the feature flags on each attachView. Until then it is false, so an earlier
     * loadPlayerDetails skips contacts, invites and the editable state.
     */
    private boolean familyAccountsEnabled = false;
    /**
     * Set to true by a matching RosterEntry event and never set back to false here.
     */
    private boolean playerRemoved = false;
    /**
     * Used only for the canSend check in loadPlayerDetails.
     */
    private AppEventSender permissionChecker;

    public PlayerCardsPresenter(Context context, PlayerHistoryLoader playerHistoryLoader, AssetLoader assetLoader, PhotoUploader photoUploader, RosterAdder rosterAdder, FamilyGroupsLoader invitesLoader, PlayerLookup playerLookup, FamilyAdminCheck familyAdminCheck, FamilyAccountAction inviteResender, FamilyMembersLoader familyMembersLoader, AppEventSender permissionChecker, TeamMembershipChanger membershipChanger) {
        super(context);
        this.historyLoader = playerHistoryLoader;
        this.assetLoader = assetLoader;
        this.photoUploader = photoUploader;
        this.rosterAdder = rosterAdder;
        this.invitesLoader = invitesLoader;
        this.playerLookup = playerLookup;
        this.familyAdminCheck = familyAdminCheck;
        this.inviteResender = inviteResender;
        this.familyMembersLoader = familyMembersLoader;
        this.permissionChecker = permissionChecker;
        this.membershipChanger = membershipChanger;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Bundle is read without a null check. The history is applied first because it
        // rebuilds both team and player, so saved "player" and "team" entries then overwrite those
        // rebuilt values.
        PlayerHistory savedHistory = savedInstanceState.getParcelable("BUNDLE_PLAYER_HISTORY");
        if(savedHistory != null) {
            setPlayerHistory(savedHistory);
        }
        Rosterable player = savedInstanceState.getParcelable("player");
        if(player != null)
            updatePlayer(player);
        Team team = savedInstanceState.getParcelable("team");
        if(team != null)
            setTeam(team);
        // Defaults to false when the key is absent, which turns off every load and result gated on
        // ownTeam.
        setOwnTeam(savedInstanceState.getBoolean("isOwnTeam", false));
    }

    @Override
    public void onSaveInstanceState (Bundle outState) {
        // Only non-null values are written, matching the null checks in onCreate.
        if(getPlayerHistory() != null)
                outState.putParcelable("BUNDLE_PLAYER_HISTORY", getPlayerHistory());
        if(getPlayer() != null)
            outState.putParcelable("player", getPlayer());
        if(getTeam() != null)
            outState.putParcelable("team", getTeam());
        // Saves ownTeam under the key that onCreate reads back.
        outState.putBoolean("isOwnTeam", isOwnTeam());
    }

    @Override
    public void invitePlayer(Rosterable player) {
        // Local players have their invite resent by id. Other players are added to the roster as a
        // one-element list. Both paths need team to be set.
        if(player.isLocal())
            membershipChanger.resendInvite(this, player.getId(), team.getTeamId());
        else {
            List<Rosterable> players = new ArrayList<Rosterable>();
            players.add(player);
            rosterAdder.addToRoster(team.getTeamId(), players, this);
        }
    }

    @Override
    public void resendInvite(String inviteId, String email) {
        // The outcome comes back through onSuccess or onError.
        inviteResender.resendInvite(inviteId, email, this);
    }

    @Override
    public void loadPlayerDetails() {
        if(isViewAttached(view)) {
            //hide both actions until the player lookup answers
            view.setChangeProfileVisibility(View.GONE);
            view.setEditCardVisibility(View.GONE);
        }
        // Computed once and captured by the lookup callback, so the visibilities combine the
        // lookup answer with the permission as it stood when the load began.
        boolean canSend = permissionChecker.canSend(team.getTeamId(), 512);
        playerLookup.checkPlayerExists(player.getId(), new PlayerLookup.LookupCallback() {
            @Override
            public void onResult(boolean hasPlayer) {
                if(!isViewAttached(view))
                    return;
                // Checks run in order. A team id of "-1" or a local player always hides
                // change-profile, and otherwise it shows if the lookup found the player or canSend
                // holds. Example: a remote player with hasPlayer false and canSend true gets
                // VISIBLE.
                if(team.getTeamId().equals("-1"))
                    view.setChangeProfileVisibility(View.GONE);
                else if (player.isLocal())
                    view.setChangeProfileVisibility(View.GONE);
                else if(hasPlayer || canSend)
                    view.setChangeProfileVisibility(View.VISIBLE);
                else
                    view.setChangeProfileVisibility(View.GONE);
                // The edit card shows for local players only when canSend holds, and for others
                // only when they have contact info.
                if(player.isLocal())
                    view.setEditCardVisibility(canSend ? View.VISIBLE : View.GONE);
                else
                    view.setEditCardVisibility(player.hasContactInfo() ? View.VISIBLE : View.GONE);
            }
        });
        // These loads start at once rather than after the lookup answers. History always loads for
        // the own team, the family-account loads need the flag, and assets are requested with a
        // limit of 3.
        if(ownTeam) {
            loadHistory();
            if(familyAccountsEnabled) {
                loadContactInfo(player);
                refreshInvites(player);
                updateEditableState(player);
            }
            loadAssets(player, 3);
        }
    }

    /**
     * Editable only for a non-local player on the own team who is cached in playerLookup while the
     * user is a family admin.
     */
    private void updateEditableState(Rosterable player) {
        if(!isViewAttached(view))
            return;
        //make sure the player is not local
        if(player.isLocal() || !ownTeam)
            view.setEditable(false);
        else {
            //make sure they are cached
            boolean cached = playerLookup.hasCachedPlayer(player.getId());
            view.setEditable(cached && familyAdminCheck.isFamilyAdmin());
        }
    }

    @Override
    public Rosterable getPlayer() {
        return player;
    }

    @Override
    public Team getTeam() {
        return team;
    }

    @Override
    public boolean isFamilyAccountsEnabled() {
        return familyAccountsEnabled;
    }

    @Override
    public PlayerHistory getPlayerHistory() {
        return playerHistory;
    }

    @Override
    public void updatePlayer(Rosterable player) {
        this.player = player;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    @Override
    public boolean isPlayerRemoved() {
        return playerRemoved;
    }

    /**
     * EventBus delivers this on the main thread. On a match it replaces the team's copy and the
     * held player, then redraws the card. uploadPhoto posts this event as well.
     */
    public void onEventMainThread(EventMessages.RosterTag event) {
        if(event.teamId.equals(team.getTeamId()) && event.player.getId().equals(player.getId()) && isViewAttached(view)) {
            team.updateRosterable(event.player);
            player = event.player;
            view.showPlayer(event.player, team);
        }
    }

    /**
     * Only records the removal for isPlayerRemoved. Events arrive only between attachView and
     * detachView, while the presenter is registered.
     */
    public void onEventMainThread(EventMessages.RosterEntry event) {
        if(event.teamId.equals(team.getTeamId()) && event.player.getId().equals(player.getId()))
            playerRemoved = true;
    }

    /**
     * Local players get a history built from a single contact made of the player's city, email and
     * phone, shown at once. Remote players are fetched by team and player id, and the result
     * arrives in onHistoryLoaded or onHistoryLoadError.
     */
    private void loadHistory() {
        if(player.isLocal()) {
            PlayerHistory local = new PlayerHistory();
            List<Contact> contacts = new ArrayList<Contact>();
            Contact info = new Contact();
            info.setCity(player.getCity());
            info.setEmail(player.getEmail());
            info.setPhone(player.getPhone());
            contacts.add(info);
            local.setContacts(contacts);
            // Links a local roster player to the history id of the history just built.
            if(player.isRosterPlayer())
                ((RosterPlayer)player).setHistory(local.getHistoryId());
            if(isViewAttached(view) && ownTeam)
                view.showHistory(local);
        } else
            historyLoader.loadHistory(team.getTeamId(), player.getId(), this);
    }

    /**
     * Members load by player id, and results arrive in onMembers or onMembersError.
     */
    private void loadContactInfo(Rosterable player) {
        if(!player.isLocal() && ownTeam) {
            familyMembersLoader.loadMembers(player.getId(), this);
        }
    }

    @Override
    public void reloadInvites() {
        refreshInvites(player);
    }

    /**
     * Discards any earlier team and player. The player always becomes a RosterPlayer filled from
     * the history's fields, including its history id.
     */
    public void setPlayerHistory(PlayerHistory playerHistory) {
        this.playerHistory = playerHistory;
        team = new Team();
        team.setName(playerHistory.getTeamName());
        team.setTeamId(playerHistory.getTeamId());
        team.setPrimaryColor(playerHistory.getTeamColor());
        RosterPlayer player = new RosterPlayer();
        player.setName(playerHistory.getName());
        player.setId(playerHistory.getId());
        player.setEmail(playerHistory.getEmail());
        player.setPhone(playerHistory.getPhone());
        player.setCity(playerHistory.getCity());
        player.setPhotoUrl(playerHistory.getPhotoUrl());
        player.setNumber(playerHistory.getNumber());
        player.setHistory(playerHistory.getHistoryId());
        this.player = player;
    }

    /**
     * Skipped for local players and other teams. Invites load only when the player is already
     * cached.
     */
    public void refreshInvites(Rosterable player) {
        if(player.isLocal() || !ownTeam)
            return;
        if(playerLookup.hasCachedPlayer(player.getId()))
            invitesLoader.loadInvites(this);
    }

    /**
     * Uses the same local and own-team guards as loadContactInfo. Results arrive in onLoaded or
     * onLoadError.
     */
    private void loadAssets(Rosterable player, int limit) {
        if(!player.isLocal() && ownTeam) {
            assetLoader.loadAssets(player.getId(), limit, this);
        }
    }

    @Override
    public void uploadPhoto(String photoPath) {
        // Each call gets a fresh random transaction id. Only roster players are uploaded; for any
        // other player nothing happens.
        String transId = UUID.randomUUID().toString();
        if(player.isRosterPlayer()) {
            RosterPlayer rosterable = (RosterPlayer) player;
            photoUploader.uploadPhoto(rosterable, team.getTeamId(), photoPath, transId);
            // The local path is set and the event posted right after the upload starts, without
            // waiting for its result, so the card redraws with the local image through the
            // RosterTag handler.
            rosterable.setPhotoUrl(photoPath);
            EventBus.getDefault().post(new EventMessages.RosterTag(rosterable, team.getTeamId()));
        }
    }


    @Override
    public void detachView() {
        view = null;
        // Pairs with the register call in attachView. EventBus rejects a second registration of
        // the same subscriber, so attach and detach must alternate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void attachView (PlayerCardsView view) {
        this.view = view;
        familyAccountsEnabled = SipApplication.getInstance().getFeatureFlags().getBoolean("family_accounts_flag.enabled.bool");
        EventBus.getDefault().register(this);
    }

    @Override
    public void onHistoryLoaded(List<PlayerHistory> histories) {
        // An empty list is ignored and only the first history is used. The roster player's history
        // id is updated only while a view is attached.
        if(isViewAttached(view) && histories.size() > 0) {
            PlayerHistory history = histories.get(0);
            if(player.isRosterPlayer())
                ((RosterPlayer)player).setHistory(history.getHistoryId());
            if(ownTeam)
                view.showHistory(history);
        }
    }

    @Override
    public void onRosterAdded() {
        if(isViewAttached(view))
            view.showInviteSent();
    }

    @Override
    public void onRosterAddError(String errorMessage) {
        if(isViewAttached(view))
            view.showInviteError(errorMessage);
    }

    @Override
    public void onInviteResent() {
        if(isViewAttached(view))
            view.showInviteSent();
    }

    @Override
    public void onInviteResendError(String errorMessage) {
        if(isViewAttached(view))
            view.showInviteError(errorMessage);
    }

    @Override
    public void onLoaded(List<Asset> assets) {
        // Assets, invites and members are shown only for the own team. Their failures all go to
        // showError.
        if (isViewAttached(view) && ownTeam)
            view.showAssets(assets);
    }

    @Override
    public void onLoadError(String errorMessage) {
        if(isViewAttached(view))
            view.showError(errorMessage);
    }

    @Override
    public void onHistoryLoadError(String errorMessage) {
        if(isViewAttached(view))
            view.showError(errorMessage);
    }

    @Override
    public void onInvites(List<TeamMemberInvite> invites) {
        if (isViewAttached(view) && ownTeam) {
            view.showPendingInvites(invites);
        }
    }

    @Override
    public void onInvitesError(String errorMessage) {
        if(isViewAttached(view))
            view.showError(errorMessage);
    }

    @Override
    public void onMembers(List<TeamMemberInvite> invites) {
        if (isViewAttached(view) && ownTeam) {
            view.showFamilyContacts(invites);
        }
    }

    @Override
    public void onMembersError(String errorMessage) {
        if(isViewAttached(view)) {
            view.showError(errorMessage);
        }
    }

    @Override
    public void onSuccess(String inviteId, String email) {
        // Callback for resendInvite; the email arrives in the view's statusText parameter.
        if(isViewAttached(view))
            view.showInvitationResent(inviteId, email);
    }

    @Override
    public void onError(String inviteId, String error) {
        if (isViewAttached(view)) {
            view.showResendError(inviteId, error);
        }
    }

    /**
     * The ownTeam flag drives loading and saved state.
     */
    @Override
    public void setOwnTeam(boolean ownTeam) {
        this.ownTeam = ownTeam;
    }

    @Override
    public boolean isOwnTeam() {
        return ownTeam;
    }

    @Override
    public boolean isInviteVisible() {
        // True only for a player that is not a roster player, on the own team.
        return !player.isRosterPlayer() && ownTeam;
    }
}
