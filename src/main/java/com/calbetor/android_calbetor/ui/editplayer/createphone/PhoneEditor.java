/*
 * Declares the presenter contract for editing a roster player's phone list. A PhoneSelectionView
 * is attached through Presenter, the team and player are set, phones are added or removed by
 * position, and savePlayer is asked to persist the edit.
 */
package com.calbetor.android_calbetor.ui.editplayer.createphone;

import com.calbetor.android_calbetor.domain.model.Phone;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface PhoneEditor extends Presenter<PhoneSelectionView> {
  void savePlayer();
  void removePhone(int position);
  void addPhone(Phone phone);
  void setTeam(Team mTeam);
  void setPlayer(RosterPlayer player);
  RosterPlayer getPlayer();
  Team getTeam();
}
