/*
 * Presents one roster player's phone list and saves it through PlayerMetaDataUpdater. Team and
 * player must be set before attachView, which builds the UpdatePlayerMetaData from their ids.
 * addPhone and removePhone edit the player's own phone list and copy it into that metadata.
 * savePlayer hands team, player and metadata to the updater, with this presenter as the callback.
 * The callbacks report progress, success or error to the view only while one is attached.
 */
package com.calbetor.android_calbetor.ui.editplayer.createphone;

import android.content.Context;

import com.calbetor.android_calbetor.data.api.postObject.metaData.UpdatePlayerMetaData;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.Phone;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerMetaDataUpdater;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class PhoneEditorPresenter extends BasePresenter implements PlayerMetaDataUpdater.PlayerMetaDataCallback, PhoneEditor {

  private PlayerMetaDataUpdater updateUseCase;
  private PhoneSelectionView view;
  private Team team;
  private UpdatePlayerMetaData metaData;
  private RosterPlayer player;

  public PhoneEditorPresenter(Context context, PlayerMetaDataUpdater updateUseCase) {
    super(context);
    this.updateUseCase = updateUseCase;
  }

  @Override
  public void savePlayer() {
    if(isViewAttached(view)){
      view.showProgress();
      // Nothing is sent when no view is attached, so a save requested after detachView is dropped
      // rather than queued.
      updateUseCase.updateMetaData(team, player, metaData, this);
    }
  }

  @Override
  public void onUpdated(RosterPlayer player) {
    // The RosterTag carries the stored player, not the callback argument. It is posted even when
    // no view is attached, so EventBus subscribers still hear of the save.
    EventBus.getDefault().post(new EventMessages.RosterTag(this.player, team.getTeamId()));
    if(isViewAttached(view)){
      view.hideProgress();
      view.onPlayerSaved();
    }
  }

  @Override
  public void onUpdateError(String error) {
    if(isViewAttached(view)){
      view.hideProgress();
      view.showError(error);
    }
  }

  @Override
  public void detachView() {
    view = null;
  }

  @Override
  public void attachView(PhoneSelectionView view) {
    this.view = view;
    // setTeam and setPlayer must be called first, since a null team or player throws here.
    // addPhone and removePhone also depend on this metadata existing.
    metaData = new UpdatePlayerMetaData(team.getTeamId(), player.getPlayerId());
  }

  @Override
  public void setPlayer(RosterPlayer player) {
    this.player = player;
  }

  @Override
  public RosterPlayer getPlayer() {
    return player;
  }

  @Override
  public void setTeam(Team team) {
    this.team = team;
  }

  @Override
  public Team getTeam() {
    return team;
  }

  @Override
  public void addPhone(Phone phone) {
    // The list is created lazily so the first phone can be added to a player that has none.
    if(player.getPhones() == null){
      player.setPhones(new ArrayList<>());
    }
    player.getPhones().add(phone);
    metaData.setPhones(player.getPhones());
  }

  @Override
  public void removePhone(int position) {
    // Position must be a valid index into an existing list, or remove throws. For example,
    // removePhone(0) on a list of two phones leaves one.
    player.getPhones().remove(position);
    metaData.setPhones(player.getPhones());
  }
}
