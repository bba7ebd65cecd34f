package com.calbetor.android_calbetor.ui.flipplayercards;

import com.calbetor.android_calbetor.domain.model.PlayerHistory;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

/**
 * Card presenter. It is typed on PlayerCardsView, and its methods drive invite state, the own-team
 * flag, invite resends and photo uploads for the card.
 */
public interface FlippeablePlayerCardPresenter extends Presenter<PlayerCardsView> {

    boolean isFamilyAccountsEnabled();

    Rosterable getPlayer();

    Team getTeam();

    boolean isOwnTeam();

    boolean isInviteVisible();

    PlayerHistory getPlayerHistory();

    boolean isPlayerRemoved();

    void updatePlayer(Rosterable player);

    void reloadInvites();

    void loadPlayerDetails();

    void setOwnTeam(boolean ownTeam);

    void resendInvite(String inviteId, String email);

    void uploadPhoto(String photoPath);

    void invitePlayer(Rosterable player);
}
