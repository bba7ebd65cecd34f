/*
 * Declares the screen operations PlayerCardsPresenter calls: visibility and editability switches,
 * and methods that show the player, history, assets, pending invites, family contacts, and success
 * or error messages for invites and loads.
 */
package com.calbetor.android_calbetor.ui.flipplayercards;

import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.PlayerHistory;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamMemberInvite;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

/**
 * View driven by the player cards presenter
 */
public interface PlayerCardsView extends BaseView {
    /**
     * Takes View visibility constants such as VISIBLE or GONE, like setEditCardVisibility.
     */
    void setChangeProfileVisibility(int visibility);

    void showHistory(PlayerHistory history);

    /**
     * The presenter passes the resent email address as statusText.
     */
    void showInvitationResent(String inviteId, String statusText);

    void showError(String error);

    void showResendError(String inviteId, String error);

    void showPendingInvites(List<TeamMemberInvite> invites);

    void setEditable(boolean editable);

    /**
     * Called with the updated player and team when a matching roster tag event arrives.
     */
    void showPlayer(Rosterable player, Team team);

    void showInviteError(String errorMessage);

    void showFamilyContacts(List<TeamMemberInvite> membersList);

    void setEditCardVisibility(int visibility);

    void showAssets(List<Asset> assets);

    void showInviteSent();
}
