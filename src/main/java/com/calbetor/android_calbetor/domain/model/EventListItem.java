/*
 * Wraps an Event for list display with a title, sort order and image URL, and orders items by the
 * event's parsed start date, latest first, with undated items last. getDisplayTitle turns the
 * event type into a localized heading, and getThumbnailUrl derives a larger image URL from the
 * stored one.
 */
package com.calbetor.android_calbetor.domain.model;

import android.content.Context;

import com.calbetor.android_calbetor.R;

import java.util.Date;

public class EventListItem implements Comparable {
    private String title;
    private int sortOrder;
    private String imageUrl;

    private Event event;


    /**
     * Casts the argument, so comparing with anything other than an EventListItem throws
     * ClassCastException; sorting then follows the same date rule as compareByDate.
     */
    @Override
    public int compareTo(Object o) {
        return compareByDate((EventListItem) o);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    /**
     * Swaps every "small" in the URL for "medium", e.g. ".../small/a.jpg" becomes
     * ".../medium/a.jpg"; a null or empty URL gives null.
     */
    public String getThumbnailUrl() {
        return imageUrl != null && !imageUrl.isEmpty() ? imageUrl.replace("small", "medium") : null;
    }

    /**
     * Returns 0 when neither item has an event with a parsed start date. A dated item sorts before
     * one whose event or parsed start date is missing.
     */
    public int compareByDate(EventListItem other) {
        int result = 0;
        Date myDate = event != null ? event.getParsedStartDate() : null;
        Date otherDate = other != null && other.getEvent() != null ? other.getEvent().getParsedStartDate() : null;
        if (myDate != null) {
            if (otherDate == null)
                return -1;
            // Negating gives newest first: if this date is later, Date.compareTo is positive and
            // the result negative, so this item sorts ahead.
            result = -1 * myDate.compareTo(otherDate);
        } else if (otherDate != null) {
            result = 1;
        }
        return result;
    }

    /**
     * Needs a non-null event whose type is non-null, since switching on a null string throws; any
     * type other than the three cases returns null.
     */
    public String getDisplayTitle(Context context) {
        String result = null;

        switch(event.getEventType()) {
            case "Practice":
                result = context.getString(R.string.team_event_practice, event.getHomeTeamName());
                break;
            case "Game":
                result = context.getString(R.string.team_event_vs, event.getHomeTeamName(), event.getAwayTeamName());
                break;
            case "Other":
                result = event.getName();
                if (result == null || result.isEmpty()) {
                    result = context.getString(R.string.team_event_other);
                }
                break;
        }

        return result;
    }

}
