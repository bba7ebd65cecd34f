/*
 * Maps event resources from the API into Location objects. toLocations keeps input order and
 * passes each element to toLocation. toLocation copies the identity fields and, when an address
 * exists, the address parts and the parsed coordinates.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.model.EventResource;
import com.calbetor.android_calbetor.domain.model.Location;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;

public class LocationMapper {

    public static RxHelper.Mapper<List<EventResource>, List<Location>> converter =
            new RxHelper.Mapper<List<EventResource>, List<Location>>() {
                @Override
                public List<Location> map(List<EventResource> apiEventResources) {
                    return toLocations(apiEventResources);
                }
            };

    /**
     * The list must be non-null; an empty list gives an empty result.
     */
    public static List<Location> toLocations(List<EventResource> eventResources) {
        List<Location> locations = new ArrayList<>();
        for (EventResource eventResource : eventResources) {
            locations.add(toLocation(eventResource));
        }
        return locations;
    }

    public static Location toLocation(EventResource eventResource) {
        Location location = new Location();
        location.setId(eventResource.id);
        location.setName(eventResource.resourceName);
        // resourceName becomes the location's name, and name becomes its title.
        location.setTitle(eventResource.name);
        // Without an address, no address field or coordinate is set here; the -1.0 fallback below
        // applies only when an address is present.
        if (eventResource.address != null) {
            location.setNumber(eventResource.address.zip);
            location.setStreet(eventResource.address.street);
            location.setCity(eventResource.address.city);
            location.setDistrict(eventResource.address.country);
            location.setState(eventResource.address.state);
            // A null or non-numeric value takes the -1.0 fallback.
            try {
                // For example, "40.5" parses to 40.5, while "" or "n/a" throws
                // NumberFormatException and gives -1.0.
                location.setLatitude(Double.parseDouble(eventResource.address.latitude));
            } catch (NumberFormatException | NullPointerException e) {
                location.setLatitude(-1.0d);
            }
            try {
                // Longitude is parsed separately, so a bad latitude does not affect it.
                location.setLongitude(Double.parseDouble(eventResource.address.longitude));
            } catch (NumberFormatException | NullPointerException e) {
                location.setLongitude(-1.0d);
            }
        }
        return location;
    }

}
