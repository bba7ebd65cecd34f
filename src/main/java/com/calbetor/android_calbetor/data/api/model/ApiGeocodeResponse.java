/*
 * Follows the nesting results, geometry, location, then lat and lng, so a caller reads
 * results.get(0).geometry.location.lat for the first result.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiGeocodeResponse {

    /**
     * Inner, non-static classes: creating one with new in Java needs an enclosing
     * ApiGeocodeResponse instance.
     */
    public class ApiLatLng {
        @Expose
        @SerializedName("lat")
        public double lat;
        @Expose
        @SerializedName("lng")
        public double lng;
    }

    public class ApiGeometry {

        @Expose
        @SerializedName("location")
        public ApiLatLng location;

    }

    public class ApiGeocodeResult {

        @Expose
        @SerializedName("geometry")
        public ApiGeometry geometry;
    }

    @Expose
    @SerializedName("results")
    public List<ApiGeocodeResult> results;
}
