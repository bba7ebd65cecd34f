/*
 * Fluent builder that collects analytics event fields and copies them into an EventData on build,
 * which EventTracker.trackEventData then turns into attributes. Each setter returns the builder so
 * calls can chain, and any field never set stays null in the result.
 */
package com.calbetor.android_calbetor.domain.analytics;

import com.calbetor.android_calbetor.helper.HashUtils;

import java.util.ArrayList;
import java.util.List;

public class EventBuilder {

    private String eventName;
    private String action;
    private String label;
    private String value;
    private String email;
    private String players;
    private String team;
    private List<String> attributes;

    public EventBuilder setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public EventBuilder setAction(String action) {
        this.action = action;
        return this;
    }

    public EventBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public EventBuilder setValue(String value) {
        this.value = value;
        return this;
    }

    /**
     * The email is stored only as HashUtils.saltedHash of the input, so the raw address never
     * reaches EventData.
     */
    public EventBuilder setEmail(String rawEmail) {
        this.email = HashUtils.saltedHash(rawEmail);
        return this;
    }

    public EventBuilder setPlayers(String players) {
        this.players = players;
        return this;
    }

    public EventBuilder setTeam(String team) {
        this.team = team;
        return this;
    }

    /**
     * The list is kept by reference, so a later addAttribute appends to the caller's own list.
     */
    public EventBuilder setAttributes(List<String> attributes) {
        this.attributes = attributes;
        return this;
    }

    /**
     * Creates the list on first use so attributes can be added without an earlier setAttributes
     * call.
     */
    public EventBuilder addAttribute(String attribute) {

        if (attributes == null) {
            attributes = new ArrayList<>();
        }

        attributes.add(attribute);

        return this;
    }

    public EventData build() {

        EventData data = new EventData();

        data.eventName = eventName;
        data.action = action;
        data.label = label;
        data.value = value;
        data.email = email;
        data.players = players;
        data.team = team;
        // The attributes list is shared rather than copied, so addAttribute calls on this builder
        // after build also change the built EventData.
        data.attributes = attributes;

        return data;
    }

}
