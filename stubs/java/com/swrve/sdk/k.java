// Stand-in for the Swrve resources listener (not served for the support libraries): told when resources are available.
package com.swrve.sdk;

public interface k {
    void a();
}
