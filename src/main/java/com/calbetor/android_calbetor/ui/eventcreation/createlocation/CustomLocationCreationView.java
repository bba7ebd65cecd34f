/*
 * Callbacks the presenter uses to show results: an error on the name field, a general error
 * message, and a resolved location.
 */
package com.calbetor.android_calbetor.ui.eventcreation.createlocation;

import com.calbetor.android_calbetor.domain.model.Location;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface CustomLocationCreationView extends BaseView {
    void showNameError(String errorMessage);

    void showError(String errorMessage);

    void showLocation(Location location);
}
