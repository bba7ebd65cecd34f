// Stand-in for the Swrve SDK configuration (not served for the support libraries): the API site the SDK talks to.
package com.swrve.sdk.a;

public class a_2 {

    private String apiSite;

    public void a(String apiSite) {
        this.apiSite = apiSite;
    }

    public String a() {
        return apiSite;
    }
}
