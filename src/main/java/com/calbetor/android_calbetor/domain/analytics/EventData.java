/*
 * A plain mutable holder with public fields and no logic. Every field starts as null until a
 * caller sets it, and that includes the attributes list.
 */
package com.calbetor.android_calbetor.domain.analytics;

import java.util.List;

/**
 * One analytics event as EventBuilder.build() assembles it and EventTracker.trackEventData sends
 * it.
 */
public class EventData {
    public String eventName;
    public String action;
    public String label;
    public String value;
    public String email;
    public String players;
    public String team;
    public List<String> attributes;
}
