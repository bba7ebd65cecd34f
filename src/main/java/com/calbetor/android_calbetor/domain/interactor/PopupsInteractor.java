/*
 * Contract for loading the popups to show, delivering the list or an error message through a
 * callback.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.domain.model.SipPopupNew;

import java.util.List;

public interface PopupsInteractor {

  void fetchPopups(PopupsCallback callback);

  interface PopupsCallback {
    void onPopupsLoaded(List<SipPopupNew> popups);
    void onPopupsError(String message);
  }

}
