/*
 * Calls DigitalPassesPresenterImpl makes on the screen: onRefresh before a search. On success it
 * calls showTitle, then showEmptyState or showContent, an optional showLastUpdated, then
 * showRoster and showPasses; on failure it calls showError. onRosterLoaded delivers the saved sort
 * value.
 */
package com.calbetor.android_calbetor.ui.digitalpasses;

import com.calbetor.android_calbetor.domain.model.DigitalPasses;
import com.calbetor.android_calbetor.domain.model.DigitalPassesRosterPlayer;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

public interface DigitalPassesView extends BaseView {
  void onRefresh();

  void showContent();

  void showLastUpdated(long timestamp);

  void showEmptyState();

  void showRoster(DigitalPasses digitalPasses, List<DigitalPassesRosterPlayer> roster);

  void showPasses(DigitalPasses digitalPasses);

  void showTitle(String guid);

  void onRosterLoaded(int sortValue);

  void showError(String message);
}
