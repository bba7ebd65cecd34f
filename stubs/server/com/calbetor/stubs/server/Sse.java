// Stand-in for the app's backend, not the real service: the server-sent event stream of a session.
package com.calbetor.stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * GET sse/session/{session}: the session is the auth token (or the user's sipid). Each event is one "data:" line holding
 * {"type":"heartbeat"} or {"type":"update","data":{"data":"<socket message as JSON text>"}}, the
 * nesting SSEService and SocketMessageDispatcher read. A heartbeat goes out on connect and every
 * {@link #heartbeatMillis}.
 */
class Sse {
    public long heartbeatMillis = 10000;
    private final BackendServer server;
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    private volatile boolean running;

    private static class Client {
        String userId;
        final LinkedBlockingQueue<String> queue = new LinkedBlockingQueue<>();
    }

    /** Marks the streaming handler, which runs outside the state lock. */
    interface Stream extends BackendServer.Handler { }

    Sse(BackendServer server) {
        this.server = server;
        server.open("GET", "sse/session/*", (Stream) this::stream);
    }

    void start() { running = true; }

    void stop() {
        running = false;
        for (Client c : clients) c.queue.offer("");
    }

    /** Queues a socket message for every open stream of the user. */
    void push(String userId, JsonObject message) {
        JsonObject inner = new JsonObject();
        inner.addProperty("data", message.toString());
        JsonObject outer = new JsonObject();
        outer.addProperty("type", "update");
        outer.add("data", inner);
        for (Client c : clients) if (c.userId.equals(userId)) c.queue.offer(outer.toString());
    }

    /** Streams opened so far that are still open (tests may wait for one). */
    int openStreams() { return clients.size(); }

    private Object stream(BackendServer.Req r) throws IOException {
        String userId;
        synchronized (server) {
            userId = server.state.sessions.get(r.arg(0));
            if (userId == null && server.state.users.containsKey(r.arg(0))) userId = r.arg(0);
        }
        if (userId == null) return BackendServer.status(403, "unknown session");
        HttpExchange ex = r.ex;
        ex.getResponseHeaders().set("Content-Type", "text/event-stream");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        Client c = new Client();
        c.userId = userId;
        clients.add(c);
        OutputStream os = ex.getResponseBody();
        String heartbeat = "{\"type\":\"heartbeat\"}";
        try {
            String next = heartbeat;
            while (running) {
                if (next == null) next = heartbeat;
                if (!next.isEmpty()) {
                    os.write(("data: " + next + "\n\n").getBytes(StandardCharsets.UTF_8));
                    os.flush();
                }
                next = c.queue.poll(heartbeatMillis, TimeUnit.MILLISECONDS);
            }
        } catch (IOException | InterruptedException ignored) {
            // the client went away or the server stops
        } finally {
            clients.remove(c);
            try { os.close(); } catch (IOException ignored) { }
            ex.close();
        }
        return BackendServer.STREAMED;
    }
}
