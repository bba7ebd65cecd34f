/*
 * Presenter contract for searching locations by filter text on behalf of an attached
 * CreateLocationView.
 */
package com.calbetor.android_calbetor.ui.eventcreation.createlocation;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface CreateLocationPresenter extends Presenter<CreateLocationView> {
    void searchLocations(String filter);
}
