// Stand-in for the Swrve resource manager (not served for the support libraries): answers each attribute from the values the remote dashboard would serve (a table a test fills with put before the app starts), else with the default the caller declares.
package com.swrve.sdk;

import java.util.HashMap;
import java.util.Map;

public class al {

    private static final Map<String, Object> served = new HashMap<>();

    /** Value the dashboard serves for an attribute of a resource. */
    public static synchronized void put(String resourceId, String attributeId, Object value) {
        served.put(resourceId + "\u0000" + attributeId, value);
    }

    /** Drops every served value. */
    public static synchronized void clear() {
        served.clear();
    }

    private static synchronized Object served(String resourceId, String attributeId, Object defaultValue) {
        Object value = served.get(resourceId + "\u0000" + attributeId);
        return value != null ? value : defaultValue;
    }

    /** String attribute of a resource. */
    public String b(String resourceId, String attributeId, String defaultValue) {
        Object value = served(resourceId, attributeId, defaultValue);
        return value == null ? null : String.valueOf(value);
    }

    /** Boolean attribute of a resource. */
    public boolean b(String resourceId, String attributeId, boolean defaultValue) {
        Object value = served(resourceId, attributeId, defaultValue);
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }

    /** Integer attribute of a resource. */
    public int b(String resourceId, String attributeId, int defaultValue) {
        Object value = served(resourceId, attributeId, defaultValue);
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value));
    }
}
