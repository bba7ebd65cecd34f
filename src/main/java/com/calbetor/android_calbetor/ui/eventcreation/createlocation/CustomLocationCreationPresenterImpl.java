/*
 * Builds the Location for the custom-location screen and holds it between calls. resolvePlace
 * reverse-geocodes the picked place's coordinates and fills a new Location, replacing any earlier
 * one. saveNameAndDetails then writes the typed name and details onto it, or onto a new Location
 * if no place was picked. The view is held from attachView until detachView, and each callback to
 * it first checks that it is attached.
 */
package com.calbetor.android_calbetor.ui.eventcreation.createlocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import com.google.android.libraries.places.api.model.Place;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Location;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.io.IOException;
import java.util.List;

public class CustomLocationCreationPresenterImpl extends BasePresenter implements CustomLocationCreationPresenter {

    private CustomLocationCreationView view;
    private Location location;

    public CustomLocationCreationPresenterImpl(Context context) {
        super(context);
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(CustomLocationCreationView view) {
        this.view = view;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public void resolvePlace(Place place) {
        // A new Location is made on every pick, so fields from an earlier pick never carry over,
        // even when geocoding fails.
        location = new Location();

        Geocoder gcd = new Geocoder(context);
        try {
            // Asks for at most one result. An empty list makes get(0) throw, which lands in the
            // generic catch below.
            List<Address> addresses = gcd.getFromLocation(place.getLatLng().latitude, place.getLatLng().longitude, 1);
            Address address = addresses.get(0);

            String streetNumber = address.getAddressLine(0);
            String citySublocality = address.getLocality();
            String state = address.getCountryName();
            String district = address.getPostalCode();
            String city = address.getAdminArea();
            double lat = address.getLatitude();
            double lon = address.getLongitude();

            location.setTitle(place.getName());
            location.setDetails("");
            location.setStreet(citySublocality);
            location.setCity(city);
            location.setState(state);
            location.setDistrict(district);
            location.setLatitude(lat);
            location.setLongitude(lon);
            location.setNumber(streetNumber);
            location.setId(null);

            String name = place.getName();
            // Place names that are only degree/minute/second coordinates are not used as the name
            if(name != null && !name.matches("[0-9]{1,3}[:|\u00b0][0-9]{1,2}[:|'](?:\\b[0-9]+(?:\\.[0-9]*)?|\\.[0-9]+\\b)\"?[N|S|E|W]\\s[0-9]{1,3}[:|\u00b0][0-9]{1,2}[:|'](?:\\b[0-9]+(?:\\.[0-9]*)?|\\.[0-9]+\\b)\"?[N|S|E|W]")) {
                location.setName(place.getName());
            }

            // The view is updated only when attached; the location is kept either way, so
            // getLocation still returns it.
            if (isViewAttached(view)) {
                view.showLocation(location);
            }
        } catch (IOException e) {
            location.setTitle(place.getAddress());
            location.setNumber(place.getAddress());
            location.setName(place.getName());
            location.setId(null);

            if (isViewAttached(view)) view.showLocation(location);
        } catch (Exception e) {
            if (isViewAttached(view)) view.showError(getString(R.string.default_error));
        }
    }

    @Override
    public boolean saveNameAndDetails(String name, String details) {
        // A null or empty name shows an error on the name field and returns false, leaving the
        // location untouched.
        if (TextUtils.isEmpty(name)) {
            if (isViewAttached(view)) view.showNameError(getString(R.string.fragment_custom_loc_empty_error));
            return false;
        }

        if (location == null) location = new Location();

        location.setName(name);
        location.setDetails(details);

        // The title is the two strings joined with no separator; for example, name "Gym" and
        // details "Court 2" give "GymCourt 2".
        location.setTitle(name + details);

        // On true, location is non-null, since it is created above when missing.
        return true;
    }
}
