/*
 * Screen-to-presenter contract for loading the sort preference, searching passes by guid, choosing
 * one of three sorts and picking the sort labels.
 */
package com.calbetor.android_calbetor.ui.digitalpasses;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface DigitalPassesPresenter extends Presenter<DigitalPassesView> {
  void loadRoster();

  void searchPlayers(String guid);

  void applySortFirstOption();

  void applySortSecondOption();

  void applySortThirdOption();

  int getSortOptionsResId();

}
