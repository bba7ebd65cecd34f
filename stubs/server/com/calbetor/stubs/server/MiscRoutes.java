// Stand-in for the app's backend, not the real service: players and family, device registration,
// and Google's geocode / distance-matrix routes answered from the places it holds.
package com.calbetor.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

import static com.calbetor.stubs.server.BackendServer.empty;
import static com.calbetor.stubs.server.BackendServer.o;
import static com.calbetor.stubs.server.BackendServer.ok;
import static com.calbetor.stubs.server.BackendServer.status;
import static com.calbetor.stubs.server.BackendServer.str;

class MiscRoutes {
    static void register(final BackendServer s) {
        final State st = s.state;
        final Views v = s.views;

        // The persons the user acts for.
        BackendServer.Handler players = r -> {
            JsonArray list = new JsonArray();
            for (String id : s.playersOf(r.user)) {
                State.Player p = st.players.get(id);
                boolean onRoster = false;
                for (State.Member m : st.members) onRoster |= m.playerId.equals(id);
                String lastPhoto = null;
                for (State.Asset a : AssetRoutes.owned(s, BackendServer.list(id), "player")) { lastPhoto = a.userId; break; }
                list.add(o("id", p.id, "firstname", p.firstName, "lastname", p.lastName, "image_url", p.imageUrl,
                        "Type", id.equals(r.user.playerId) ? "self" : "family", "HasPlayerCard", onRoster,
                        "isFavorite", true, "PersonIdOfMostRecentPhoto", lastPhoto));
            }
            return list;
        };
        s.on("GET", "players", players);
        s.on("GET", "favorites/userplayers", players);
        // A person's history: one entry per roster spot, with the accounts that manage the person.
        s.on("GET", "player/*", r -> {
            State.Player p = st.players.get(r.arg(0));
            if (p == null) return status(404, "unknown player");
            JsonArray contacts = new JsonArray();
            for (State.User u : managers(s, p)) {
                State.Player up = st.players.get(u.playerId);
                JsonArray phones = new JsonArray();
                for (String[] ph : up.phones) phones.add(o("isPrimary", phones.size() == 0, "isSmsEnabled", true, "type", ph[0], "value", ph[1]));
                contacts.add(o("id", u.id, "firstname", u.firstName, "lastname", u.lastName, "gender", up.gender,
                        "email", u.email, "phone", up.phones.isEmpty() ? "" : up.phones.get(0)[1], "city", up.city,
                        "state", up.state, "phone_numbers", phones));
            }
            JsonArray history = new JsonArray();
            for (State.Member m : st.members) {
                if (!m.playerId.equals(p.id)) continue;
                State.Team t = st.teams.get(m.teamId);
                history.add(o("firstname", p.firstName, "lastname", p.lastName, "image_url", p.imageUrl,
                        "id", m.id, "role", m.role, "number", m.number, "gender", p.gender,
                        "teamname", t.name, "teamcolor", t.color1, "teamid", t.id, "personid", p.id,
                        "person_id", p.id, "contacts", contacts));
            }
            return o("history", history);
        });

        // Family: members the user can invite to an account of their own, and the invites sent.
        s.on("GET", "family/members", r -> {
            JsonArray people = new JsonArray();
            for (String id : r.user.family) {
                State.Player p = st.players.get(id);
                if (p.userId != null || !p.adult) continue;
                boolean invited = false;
                for (State.FamilyInvite i : st.familyInvites) invited |= i.playerId.equals(id) && "pending".equals(i.status);
                if (!invited) people.add(v.personRecord(p, "calbetor"));
            }
            JsonArray list = new JsonArray();
            list.add(o("source", "calbetor", "people", people, "leagueId", "", "accountId", r.user.id));
            return list;
        });
        s.on("POST", "family/invite", r -> {
            for (JsonElement e : r.list()) {
                JsonObject rec = e.getAsJsonObject().getAsJsonObject("recipient");
                String email = str(rec, "email");
                if (empty(email)) return status(400, "email required");
                State.FamilyInvite i = new State.FamilyInvite();
                i.token = UUID.randomUUID().toString();
                i.userId = r.user.id;
                i.playerId = str(rec, "personId");
                if (i.playerId == null || !st.players.containsKey(i.playerId)) {
                    State.Player p = s.addFamilyMember(r.user, str(rec, "firstName"), str(rec, "lastName"), email, true);
                    i.playerId = p.id;
                }
                st.players.get(i.playerId).email = email;
                i.email = email;
                st.familyInvites.add(i);
                AccountRoutes.mail(s, email, "familyinvite", i.token);
            }
            return ok();
        });
        s.on("GET", "family/invite", r -> {
            JsonArray list = new JsonArray();
            for (State.FamilyInvite i : st.familyInvites) {
                if (!i.userId.equals(r.user.id)) continue;
                State.Player p = st.players.get(i.playerId);
                list.add(o("recipient", o("firstName", p.firstName, "lastName", p.lastName, "email", i.email,
                        "personId", p.id, "accountSource", "calbetor"), "status", i.status, "inviteIdKey", i.token, "token", i.token));
            }
            return list;
        });
        s.on("POST", "family/invite/*/resend", r -> {
            for (State.FamilyInvite i : st.familyInvites) {
                if (!i.token.equals(r.arg(0)) || !i.userId.equals(r.user.id)) continue;
                if (r.f("email") != null) i.email = r.f("email");
                AccountRoutes.mail(s, i.email, "familyinvite", i.token);
                return ok();
            }
            return status(404, "unknown invite");
        });
        s.on("GET", "family/accounts/*", r -> {
            State.Player p = st.players.get(r.arg(0));
            if (p == null) return status(404, "unknown player");
            JsonArray people = new JsonArray();
            for (State.User u : managers(s, p)) people.add(v.personRecord(st.players.get(u.playerId), "calbetor"));
            JsonArray list = new JsonArray();
            list.add(o("source", "calbetor", "people", people, "leagueId", "", "accountId", r.user.id));
            return list;
        });

        // Push registration: the middleware's and the echo host's.
        s.on("POST", "devices/register", r -> {
            st.devices.add(o("user", r.user.id, "route", "register", "body", r.json).toString());
            return ok();
        });
        s.on("POST", "devices/unregister", r -> {
            st.devices.removeIf(d -> d.contains("\"user\":\"" + r.user.id + "\"") && d.contains(String.valueOf(r.f("token"))));
            return ok();
        });
        s.open("POST", "devices", r -> {
            if (empty(r.f("token"))) return status(400, "token required");
            st.devices.add(o("route", "echo", "body", r.json).toString());
            return ok();
        });

        // Google Maps JSON routes (paths as MapsService calls them).
        s.open("GET", "maps/api/geocode/json", r -> {
            State.Place p = place(s, r.q("address"));
            JsonArray results = new JsonArray();
            if (p != null) {
                results.add(o("formatted_address", p.address,
                        "geometry", o("location", o("lat", p.lat, "lng", p.lng))));
            }
            return o("results", results, "status", p == null ? "ZERO_RESULTS" : "OK");
        });
        // The reply holds only rows and status, without the origin_addresses and
        // destination_addresses lists that Google's distance matrix returns. An origin or
        // destination that is neither "lat,lng" nor a held place gets an element with status
        // NOT_FOUND.
        s.open("GET", "maps/api/distancematrix/json", r -> {
            JsonArray rows = new JsonArray();
            for (String origin : r.q("origins") == null ? new String[0] : r.q("origins").split("\\|")) {
                double[] from = point(s, origin);
                JsonArray elements = new JsonArray();
                for (String dest : r.q("destinations") == null ? new String[0] : r.q("destinations").split("\\|")) {
                    double[] to = point(s, dest);
                    if (from == null || to == null) {
                        elements.add(o("status", "NOT_FOUND"));
                        continue;
                    }
                    double km = km(from, to);
                    // Time here is the straight great-circle distance at a fixed 50 km/h, so 25 km
                    // gives 1800 s, shown as "30 mins". Google's distance matrix measures along
                    // real roads, so its distances and times differ from these.
                    long secs = Math.round(km / 50.0 * 3600);   // 50 km/h by road
                    long mins = Math.max(1, Math.round(secs / 60.0));
                    String text = mins >= 60 ? (mins / 60) + " hour" + (mins / 60 > 1 ? "s " : " ") + (mins % 60) + " mins" : mins + " mins";
                    elements.add(o("status", "OK", "duration", o("text", text, "value", secs),
                            "distance", o("text", String.format(java.util.Locale.US, "%.1f km", km), "value", Math.round(km * 1000))));
                }
                rows.add(o("elements", elements));
            }
            return o("rows", rows, "status", "OK");
        });
    }

    /** Accounts that hold the person as their own or as family. */
    static List<State.User> managers(BackendServer s, State.Player p) {
        List<State.User> out = new java.util.ArrayList<>();
        for (State.User u : s.state.users.values()) if (s.playersOf(u).contains(p.id)) out.add(u);
        return out;
    }

    static State.Place place(BackendServer s, String address) {
        if (address == null) return null;
        String a = address.trim().toLowerCase();
        for (State.Place p : s.state.places) if (p.address.toLowerCase().equals(a)) return p;
        for (State.Place p : s.state.places) {
            String q = p.address.toLowerCase();
            if (!a.isEmpty() && (q.contains(a) || a.contains(q))) return p;
        }
        return null;
    }

    /** "lat,lng" or an address of a held place. */
    static double[] point(BackendServer s, String text) {
        String[] ll = text.split(",");
        if (ll.length == 2) {
            try {
                return new double[]{Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim())};
            } catch (NumberFormatException ignored) {
                // an address with a comma
            }
        }
        State.Place p = place(s, text);
        return p == null ? null : new double[]{p.lat, p.lng};
    }

    static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
