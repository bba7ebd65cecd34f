package com.calbetor.android_calbetor.ui.flipplayercards;

import com.calbetor.android_calbetor.domain.model.PlayerHistory;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

/**
 * Card presenter. It is typed on PlayerCardsView, and its methods drive invite state, the close
 * button, invite resends and errors for the card.
 */
public interface FlippeablePlayerCardPresenter extends Presenter<PlayerCardsView> {

    boolean isInviteEnabled();

    Rosterable getPlayer();

    Team getTeam();

    boolean isPlayerInvited();

    boolean isInviteSent();

    PlayerHistory getPlayerHistory();

    boolean isInviteButtonEnabled();

    void updatePlayer(Rosterable player);

    void showInviteButton();

    void showInviteSent();

    void setCloseButtonVisible(boolean visible);

    void resendInvite(String inviteId, String email);

    void showError(String errorForSendingInvite);

    void showInvitePlayer(Rosterable player);
}
