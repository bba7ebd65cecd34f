// Stand-in for the link-preview library the code names com.b.a.a.a (not on Maven Central): told before a page is fetched and with what was read from it.
package com.b.a.a.a;

public interface a_2 {

    /** The fetch is about to start. */
    void a();

    /**
     * What was read from the page; isNull is true when nothing could be read, and then the
     * content's final URL is empty.
     */
    void a(d_2 content, boolean isNull);
}
