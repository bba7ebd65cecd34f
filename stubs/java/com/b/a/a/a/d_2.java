// Stand-in for the link-preview library the code names com.b.a.a.a (not on Maven Central): what was read from a page.
package com.b.a.a.a;

import java.util.ArrayList;
import java.util.List;

public class d_2 {

    String finalUrl = "";
    String title = "";
    String description = "";
    final List<String> images = new ArrayList<>();

    /** The URL the page was finally read from, empty when it could not be read. */
    public String b() {
        return finalUrl;
    }

    /** The page title. */
    public String c() {
        return title;
    }

    /** The page description. */
    public String d() {
        return description;
    }

    /** Image URLs of the page, best first. */
    public List<String> f() {
        return images;
    }
}
