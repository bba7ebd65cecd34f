// Stand-in for the app's backend, not the real service: events, attendance, snacks, scores, live feed.
package com.calbetor.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static com.calbetor.stubs.server.BackendServer.empty;
import static com.calbetor.stubs.server.BackendServer.o;
import static com.calbetor.stubs.server.BackendServer.ok;
import static com.calbetor.stubs.server.BackendServer.status;
import static com.calbetor.stubs.server.BackendServer.str;

class EventRoutes {
    static void register(final BackendServer s) {
        final State st = s.state;
        final Views v = s.views;

        s.on("GET", "events", r -> {
            List<String> teams = new ArrayList<>();
            for (State.Team t : s.teamsOf(r.user)) teams.add(t.id);
            return events(s, r.user, teams);
        });
        s.on("GET", "events/*", r -> events(s, r.user, BackendServer.list(s.team(r.arg(0)).id)));
        s.on("GET", "event/*/*", r -> v.event(s.event(r.arg(0)), r.user));
        s.on("GET", "event/*", r -> v.event(s.event(r.arg(0)), r.user)); // only the event guid known
        s.on("POST", "event", r -> saveEvent(s, r.user, r.obj()));
        s.on("DELETE", "events/*", r -> {
            State.Event e = s.event(r.arg(0));
            st.events.remove(e.n);
            State.Post post = st.feed.remove(e.guid());
            notify(s, e, "CHANGEDEVENT", "Canceled");
            JsonObject item = post != null ? v.feedItem(post, null) : o("guid", e.guid(), "teams", BackendServer.list(e.teamId));
            s.push(e.teamId, o("type", "feeddelete", "data", item));
            return ok();
        });
        s.on("DELETE", "event", r -> {
            State.Event e = s.event(r.f("eventGuid"));
            e.status = "canceled";
            if (!"false".equals(r.f("sendNotification"))) notify(s, e, "CHANGEDEVENT", "Canceled");
            pushEvent(s, e, "");
            return ok();
        });

        // Attendance: status 1 going, 0 not going, 2 undecided.
        s.taskTypes.put("attendance", r -> {
            String id = r.f("eventGuid");
            State.Event e;
            String player;
            if (id != null && id.startsWith("ATT-")) {
                String[] p = id.split("-", 3);
                e = s.event(p[1]);
                player = p[2];
            } else {
                e = s.event(id);
                player = r.f("userGuid");
            }
            State.User asUser = player == null ? null : st.users.get(player);
            if (asUser != null) player = asUser.playerId;
            if (player == null || !st.players.containsKey(player)) return status(404, "unknown player " + player);
            State.Attendance a = new State.Attendance();
            String code = r.f("status");
            a.going = "1".equals(code) ? Boolean.TRUE : "0".equals(code) ? Boolean.FALSE : null;
            a.notes = empty(r.f("notes")) ? null : r.f("notes");
            e.attendance.put(player, a);
            return ok();
        });
        // Snacks: status 1 adds, 2 edits (taskGuid), 0 removes (taskGuid).
        s.taskTypes.put("snack", r -> {
            State.Event e = s.event(r.f("eventGuid"));
            String code = r.f("status"), snackId = r.f("taskGuid");
            State.Snack sn = null;
            for (State.Snack x : e.snacks) if (x.id.equals(snackId)) sn = x;
            if ("0".equals(code)) {
                if (sn == null) return status(404, "unknown snack " + snackId);
                e.snacks.remove(sn);
                s.push(e.teamId, o("type", "snackupdate", "data", o("deleted", v.snack(e, sn))));
                return ok();
            }
            if (sn == null) {
                if ("2".equals(code)) return status(404, "unknown snack " + snackId);
                sn = new State.Snack();
                sn.id = st.next("SNACK-");
                e.snacks.add(sn);
            }
            String player = r.f("userGuid");
            State.User asUser = player == null ? null : st.users.get(player);
            sn.playerId = asUser != null ? asUser.playerId : player;
            sn.name = r.f("value");
            sn.description = r.f("description") == null ? "" : r.f("description");
            s.push(e.teamId, o("type", "snackupdate", "data", o("added", v.snack(e, sn))));
            return o("success", true, "snackId", sn.id);
        });
        s.on("POST", "event/postscores", r -> {
            State.Event e = s.event(r.f("eventGuid"));
            e.homeScore = r.f("homeScore");
            e.awayScore = r.f("awayScore");
            pushEvent(s, e, "Scored");
            return ok();
        });

        // Places and opponents of a team.
        s.on("GET", "events/resources/*", r -> {
            JsonArray list = new JsonArray();
            for (State.Resource x : s.team(r.arg(0)).resources) list.add(resource(x));
            return list;
        });
        s.on("GET", "events/opponents/*", r -> {
            JsonArray list = new JsonArray();
            for (String[] x : s.team(r.arg(0)).opponents) list.add(o("teamId", x[0], "teamName", x[1]));
            return list;
        });
        s.on("POST", "events/opponents/*", r -> {
            State.Team t = s.team(r.arg(0));
            if (empty(r.f("teamName"))) return status(400, "teamName required");
            String[] x = {st.next("OPP-"), r.f("teamName")};
            t.opponents.add(x);
            return o("teamId", x[0], "teamName", x[1]);
        });

        // The live game feed.
        s.on("GET", "gameFeed/*/*", r -> {
            State.Event e = s.event(r.arg(0));
            List<State.GamePost> posts = new ArrayList<>();
            for (State.GamePost g : st.gameFeed.values()) {
                if (g.eventN.equals(e.n) && (g.teamId.equals(r.arg(1)) || r.arg(1).equals(e.teamId))) posts.add(g);
            }
            posts.sort(Comparator.comparingLong((State.GamePost g) -> g.ts).reversed());
            JsonArray list = new JsonArray();
            for (State.GamePost g : posts) list.add(v.gamePost(g, r.user));
            return list;
        });
        s.on("POST", "gamefeed/*/*", r -> gamePost(s, r, null));
        s.on("POST", "gamefeedreply/*/*/*", r -> {
            State.GamePost parent = st.gameFeed.get(r.arg(0));
            if (parent == null) return status(404, "unknown post " + r.arg(0));
            return gamePost(s, r, parent);
        });
        s.on("DELETE", "gamefeed/*", r -> {
            State.GamePost g = st.gameFeed.remove(r.arg(0));
            if (g == null) return status(404, "unknown post " + r.arg(0));
            for (Iterator<State.GamePost> it = st.gameFeed.values().iterator(); it.hasNext(); ) {
                if (g.guid.equals(it.next().parentGuid)) it.remove();
            }
            s.push(g.teamId, o("type", "comment", "action", "deleted", "message", v.gamePost(g, null)));
            return ok();
        });
    }

    static JsonArray events(BackendServer s, State.User u, List<String> teamIds) {
        List<State.Event> list = new ArrayList<>();
        for (State.Event e : s.state.events.values()) if (teamIds.contains(e.teamId)) list.add(e);
        list.sort(Comparator.comparingLong(e -> e.start));
        JsonArray out = new JsonArray();
        for (State.Event e : list) out.add(s.views.event(e, u));
        return out;
    }

    static JsonObject resource(State.Resource x) {
        return o("id", x.id, "name", x.name, "resource_name", x.name,
                "address", o("street", x.street, "city", x.city, "state", x.state, "zip", x.zip, "country", x.country,
                        "latitude", x.lat == null ? null : String.valueOf(x.lat),
                        "longitude", x.lon == null ? null : String.valueOf(x.lon)));
    }

    /** POST event: creates (no eventGuid; repeated by the rule if any) or edits an event. */
    static JsonObject saveEvent(BackendServer s, State.User u, JsonObject b) {
        State st = s.state;
        String guid = str(b, "eventGuid");
        boolean create = empty(guid);
        State.Event e = create ? null : s.event(guid);
        State.Team t = s.team(create ? str(b, "teamGuid") : e.teamId);
        long start = b.has("startTS") ? b.get("startTS").getAsLong() : create ? System.currentTimeMillis() : e.start;
        int minutes = b.has("durationMinutes") ? b.get("durationMinutes").getAsInt() : create ? 60 : (int) ((e.end - e.start) / 60000);
        List<Long> starts = new ArrayList<>();
        starts.add(start);
        if (create && b.get("repeats") instanceof JsonObject) starts = occurrences(start, b.getAsJsonObject("repeats"), t.timeZoneId);
        JsonArray guids = new JsonArray();
        for (long at : starts) {
            State.Event x = create ? s.addEvent(t, str(b, "eventName"), "game", at, minutes) : e;
            x.start = at;
            x.end = at + minutes * 60000L;
            apply(s, t, x, b);
            guids.add(x.guid());
            State.Post post = eventPost(s, x);
            if (create) post.userId = u.id;
            post.ts = System.currentTimeMillis();
            boolean quiet = b.has("sendNotification") && !b.get("sendNotification").isJsonNull() && !b.get("sendNotification").getAsBoolean();
            if (!quiet) {
                notify(s, x, create ? "NEWEVENT" : "CHANGEDEVENT", create ? "New" : "Changed");
            }
            s.push(t.id, o("type", "feedupdate", "data", s.views.feedItem(post, null)));
        }
        return o("success", true, "eventGuid", guids.get(0).getAsString(), "eventGuids", guids);
    }

    private static void apply(BackendServer s, State.Team t, State.Event e, JsonObject b) {
        if (str(b, "eventName") != null) e.name = str(b, "eventName");
        if (str(b, "type") != null) e.type = str(b, "type");
        if (str(b, "description") != null) e.description = str(b, "description");
        if (b.has("isPrivate")) e.isPrivate = b.get("isPrivate").getAsBoolean();
        State.Resource place = null;
        if (b.get("customLocation") instanceof JsonObject) {
            JsonObject c = b.getAsJsonObject("customLocation");
            place = new State.Resource();
            place.id = s.state.next("LOC-");
            place.name = str(c, "name") != null ? str(c, "name") : str(b, "customResourceName");
            place.street = str(c, "street");
            place.city = str(c, "city");
            place.state = str(c, "state");
            place.zip = str(c, "zip");
            place.country = str(c, "country");
            place.lat = c.has("latitude") && !c.get("latitude").isJsonNull() ? c.get("latitude").getAsDouble() : null;
            place.lon = c.has("longitude") && !c.get("longitude").isJsonNull() ? c.get("longitude").getAsDouble() : null;
            t.resources.add(place);
        } else if (!empty(str(b, "resourceId"))) {
            for (State.Resource x : t.resources) if (x.id.equals(str(b, "resourceId"))) place = x;
        }
        if (place != null) {
            e.resourceId = place.id;
            e.location = place.name;
            e.address = place.street == null ? "" : place.street;
            e.city = place.city == null ? "" : place.city;
            e.state = place.state == null ? "" : place.state;
            e.country = place.country == null ? "" : place.country;
            e.lat = place.lat == null ? "" : String.valueOf(place.lat);
            e.lon = place.lon == null ? "" : String.valueOf(place.lon);
        }
        if (b.has("homeTeamGuid") || b.has("awayTeamGuid")) {
            e.homeTeamId = emptyToNull(str(b, "homeTeamGuid"));
            e.homeTeamName = emptyToNull(str(b, "homeTeamName"));
            e.awayTeamId = emptyToNull(str(b, "awayTeamGuid"));
            e.awayTeamName = emptyToNull(str(b, "awayTeamName"));
        }
        if (!empty(str(b, "opponentId"))) {
            e.opponentId = str(b, "opponentId");
            for (String[] x : t.opponents) {
                if (!x[0].equals(e.opponentId)) continue;
                if (t.id.equals(e.awayTeamId)) e.homeTeamName = x[1]; else e.awayTeamName = x[1];
            }
        }
        if (e.homeTeamId == null && e.awayTeamId == null) { e.homeTeamId = t.id; e.homeTeamName = t.name; }
        if (e.homeTeamName == null && s.state.teams.containsKey(e.homeTeamId)) e.homeTeamName = s.state.teams.get(e.homeTeamId).name;
        if (e.awayTeamName == null && e.awayTeamId != null && s.state.teams.containsKey(e.awayTeamId)) e.awayTeamName = s.state.teams.get(e.awayTeamId).name;
    }

    private static String emptyToNull(String x) { return empty(x) ? null : x; }

    /** Start times of a weekly rule: days Monday first, every n weeks, through the end date. */
    static List<Long> occurrences(long start, JsonObject rule, String zone) {
        List<Long> out = new ArrayList<>();
        int every = rule.has("everyweeks") ? rule.get("everyweeks").getAsInt() : 0;
        JsonArray days = rule.get("days") instanceof JsonArray ? rule.getAsJsonArray("days") : null;
        if (every <= 0 || days == null || !rule.has("endDate")) {
            out.add(start);
            return out;
        }
        ZonedDateTime first = Instant.ofEpochMilli(start).atZone(ZoneId.of(zone));
        ZonedDateTime end = Instant.ofEpochMilli(rule.get("endDate").getAsLong()).atZone(ZoneId.of(zone))
                .withHour(23).withMinute(59).withSecond(59);
        ZonedDateTime week = first.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        for (; !week.isAfter(end); week = week.plusWeeks(every)) {
            for (int d = 0; d < 7 && d < days.size(); d++) {
                ZonedDateTime at = week.plusDays(d);
                if (days.get(d).getAsBoolean() && !at.isBefore(first) && !at.isAfter(end)) out.add(at.toInstant().toEpochMilli());
            }
        }
        if (out.isEmpty()) out.add(start);
        return out;
    }

    /** A schedule-update notification for every user of the event's team. */
    static void notify(BackendServer s, State.Event e, String subtype, String what) {
        State.Team t = s.state.teams.get(e.teamId);
        SimpleDateFormat f = new SimpleDateFormat("EEE MMM d, h a", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone(t.timeZoneId));
        for (State.User u : s.audience(e.teamId)) {
            State.Notification n = new State.Notification();
            n.guid = s.state.next("NOTE-");
            n.userId = u.id;
            n.type = "FEEDUPDATE";
            n.subtype = subtype;
            n.message = what + " " + e.type + ": " + e.name + " " + f.format(new Date(e.start));
            n.data = o("eventGuid", e.guid(), "eventSipid", e.sipid(), "teamGuid", e.teamId).toString();
            n.ts = System.currentTimeMillis();
            s.state.notifications.add(n);
        }
    }

    /** Moves the event's feed item to the top (with a subtype such as "Scored") and pushes it. */
    static void pushEvent(BackendServer s, State.Event e, String subtype) {
        State.Post post = eventPost(s, e);
        post.subtype = subtype;
        post.ts = System.currentTimeMillis();
        s.push(e.teamId, o("type", "feedupdate", "data", s.views.feedItem(post, null)));
    }

    /** The event's item on the team feed, made again if it was deleted. */
    static State.Post eventPost(BackendServer s, State.Event e) {
        State.Post post = s.state.feed.get(e.guid());
        if (post == null) {
            post = new State.Post();
            post.guid = e.guid();
            post.type = "event";
            post.eventN = e.n;
            post.teams.add(e.teamId);
            s.state.feed.put(post.guid, post);
        }
        return post;
    }

    /** POST gamefeed (new or, with gameFeedGuid, edited) and gamefeedreply. */
    private static Object gamePost(BackendServer s, BackendServer.Req r, State.GamePost parent) {
        int base = parent == null ? 0 : 1;
        State.Event e = s.event(r.arg(base));
        String teamId = s.team(r.arg(base + 1)).id;
        State.GamePost g = empty(r.f("gameFeedGuid")) ? null : s.state.gameFeed.get(r.f("gameFeedGuid"));
        boolean created = g == null;
        if (created) {
            g = new State.GamePost();
            g.guid = s.state.next("GF-");
            g.eventN = e.n;
            g.teamId = teamId;
            g.userId = r.user.id;
            g.ts = System.currentTimeMillis();
            if (parent != null) {
                g.parentGuid = parent.guid;
                g.rootGuid = empty(parent.rootGuid) ? parent.guid : parent.rootGuid;
            }
            s.state.gameFeed.put(g.guid, g);
        } else if (!g.userId.equals(r.user.id)) {
            return status(400, "not the author");
        }
        if (r.f("text") != null) g.text = r.f("text");
        g.icons.clear();
        g.icons.addAll(r.fl("icons"));
        g.photos.clear();
        g.photos.addAll(r.fl("photo"));
        g.photoUrl = r.f("photoUrl") == null ? "" : r.f("photoUrl");
        JsonObject view = s.views.gamePost(g, r.user);
        s.push(teamId, o("type", "comment", "action", created ? "added" : "updated", "message", s.views.gamePost(g, null)));
        return view;
    }
}
