/*
 * Screen operations the location presenter drives: a loader shown and hidden around each search,
 * followed by either the found locations or an error message.
 */
package com.calbetor.android_calbetor.ui.eventcreation.createlocation;

import com.calbetor.android_calbetor.domain.model.Location;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

public interface CreateLocationView extends BaseView {
    void showLoading();
    void hideLoading();
    void showError(String message);
    void showLocations(List<Location> locations);
}
