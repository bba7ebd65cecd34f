/*
 * Contract the custom-location fragment relies on. resolvePlace turns a picked Place into a
 * Location, saveNameAndDetails validates and stores the typed text, and getLocation returns the
 * result.
 */
package com.calbetor.android_calbetor.ui.eventcreation.createlocation;

import com.google.android.libraries.places.api.model.Place;
import com.calbetor.android_calbetor.domain.model.Location;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface CustomLocationCreationPresenter extends Presenter<CustomLocationCreationView> {
    void resolvePlace(Place place);
    Location getLocation();
    boolean saveNameAndDetails(String name, String details);
}
