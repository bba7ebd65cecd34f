/*
 * Callbacks the phone presenter uses to show or hide saving progress, show an error message, or
 * report that the player was saved.
 */
package com.calbetor.android_calbetor.ui.editplayer.createphone;

import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface PhoneSelectionView extends BaseView {
  void showError(String message);
  void showProgress();
  void hideProgress();
  void onPlayerSaved();
}
