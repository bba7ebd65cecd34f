// Stand-in for the Kaazing SSE client (not served on Maven Central): parses the text/event-stream lines of one connection.
package org.kaazing.net.sse;

import java.io.IOException;

import okio.BufferedSource;

public class SseEventReader {

    private final BufferedSource source;
    private String data;
    private SseEventType type;

    SseEventReader(BufferedSource source) {
        this.source = source;
    }

    /**
     * Blocks until the next event is dispatched (a blank line ends it) and returns its type;
     * EOS once the stream has ended.
     */
    public SseEventType next() throws IOException {
        if (type == SseEventType.EOS) {
            return type;
        }
        StringBuilder dataBuffer = null;
        boolean named = false;

        while (true) {
            String line = source.readUtf8Line();

            if (line == null) {
                // End of stream: an event left without its closing blank line is dropped, as the
                // event-stream format asks.
                data = null;
                type = SseEventType.EOS;
                return type;
            }

            if (line.isEmpty()) {
                if (dataBuffer == null && !named) {
                    // Blank line with nothing buffered: no event to dispatch.
                    continue;
                }
                if (dataBuffer == null) {
                    data = null;
                    type = SseEventType.EMPTY;
                } else {
                    data = dataBuffer.toString();
                    type = SseEventType.DATA;
                }
                return type;
            }

            if (line.startsWith(":")) {
                // Comment line, often sent to keep the connection alive.
                continue;
            }

            String field;
            String value;
            int colon = line.indexOf(':');
            if (colon < 0) {
                field = line;
                value = "";
            } else {
                field = line.substring(0, colon);
                value = line.substring(colon + 1);
                if (value.startsWith(" ")) {
                    value = value.substring(1);
                }
            }

            if ("data".equals(field)) {
                if (dataBuffer == null) {
                    dataBuffer = new StringBuilder(value);
                } else {
                    dataBuffer.append('\n').append(value);
                }
            } else if ("event".equals(field)) {
                named = true;
            }
            // "id", "retry" and unknown fields are not used by the callers.
        }
    }

    /** The data of the last DATA event, or null. */
    public CharSequence getData() {
        return data;
    }

}
