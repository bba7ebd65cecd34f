// Stand-in for the Swrve resource manager (not served for the support libraries): no remote resources, so every attribute answers with the default the caller declares.
package com.swrve.sdk;

public class al {

    /** String attribute of a resource. */
    public String b(String resourceId, String attributeId, String defaultValue) {
        return defaultValue;
    }

    /** Boolean attribute of a resource. */
    public boolean b(String resourceId, String attributeId, boolean defaultValue) {
        return defaultValue;
    }

    /** Integer attribute of a resource. */
    public int b(String resourceId, String attributeId, int defaultValue) {
        return defaultValue;
    }
}
