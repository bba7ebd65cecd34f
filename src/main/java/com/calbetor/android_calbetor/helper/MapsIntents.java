/*
 * Builds ACTION_VIEW intents that open Google Maps directions to an event or an address. Event
 * coordinates are preferred when valid; if no installed activity can handle the directions URL, a
 * search URL built from the address is returned instead.
 */
package com.calbetor.android_calbetor.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calbetor.android_calbetor.domain.model.Event;

public class MapsIntents {

    public static Intent createMapsIntentForEvent(Context context, Event event) {

        // Only spaces become '+'; every other character of the address is inserted into the URL
        // unchanged.
        final String addressEscaped = event.getFullAddress().replaceAll( " ", "+" );
        // daddr sets the destination: latitude,longitude when hasValidCoordinates is true,
        // otherwise the address text.
        Uri googleMapsAppIntentUri = event.hasValidCoordinates()
                ? Uri.parse( "http://maps.google.com/maps?daddr=" + event.getLatitude() + "," + event.getLongitude() )
                : Uri.parse( "http://maps.google.com/maps?daddr=" + addressEscaped );
        Intent mapIntent = new Intent( Intent.ACTION_VIEW, googleMapsAppIntentUri );
        // resolveActivity returns null when nothing can handle the intent; the fallback always
        // uses the address, even when coordinates were valid, and is returned without being
        // checked itself.
        if ( mapIntent.resolveActivity( context.getPackageManager() ) == null ) {
            Uri googleMapsBrowserUri = Uri.parse("http://maps.google.com/maps?q=" + addressEscaped);
            mapIntent = new Intent(Intent.ACTION_VIEW, googleMapsBrowserUri );
        }
        return mapIntent;
    }

    public static Intent createMapsIntentForAddress(Context context, String address) {
        // Same space-to-plus replacement as for events.
        final String addressEscaped = address.replaceAll( " ", "+" );
        Uri googleMapsAppIntentUri =  Uri.parse( "http://maps.google.com/maps?daddr=" + addressEscaped );
        Intent mapIntent = new Intent( Intent.ACTION_VIEW, googleMapsAppIntentUri );
        if ( mapIntent.resolveActivity( context.getPackageManager() ) == null ) {
            Uri googleMapsbrowserAppIntentUri = Uri.parse("http://maps.google.com/maps?q=" + addressEscaped);
            mapIntent = new Intent(Intent.ACTION_VIEW, googleMapsbrowserAppIntentUri );
        }
        return mapIntent;
    }
}
