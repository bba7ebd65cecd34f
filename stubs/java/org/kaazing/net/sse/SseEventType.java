// Stand-in for the Kaazing SSE client (not served on Maven Central): kind of event the reader returns.
package org.kaazing.net.sse;

public enum SseEventType {
    /** The stream has ended. */
    EOS,
    /** An event was dispatched without any data lines. */
    EMPTY,
    /** An event with data; SseEventReader.getData() holds it. */
    DATA
}
