// Stand-in for the app's backend, not the real service: uploads, assets, their groups (tags) and albums.
package com.calbetor.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.calbetor.stubs.server.BackendServer.csv;
import static com.calbetor.stubs.server.BackendServer.empty;
import static com.calbetor.stubs.server.BackendServer.o;
import static com.calbetor.stubs.server.BackendServer.ok;
import static com.calbetor.stubs.server.BackendServer.status;
import static com.calbetor.stubs.server.BackendServer.str;

class AssetRoutes {
    static void register(final BackendServer s) {
        final State st = s.state;
        final Views v = s.views;

        // Multipart POST {mw}assets: files under "pic"/"vid"; fields asset_sub_type, team (or
        // team[]), and per file index i: caption.i, game.i, player.i. One file answers one
        // {file_name, asset_id}, several an array of them.
        s.on("POST", "assets", r -> {
            JsonArray refs = new JsonArray();
            int i = 0;
            for (Multipart.Part p : r.parts) {
                if (p.filename == null) continue;
                State.Asset a = newAsset(s, r.user, p.filename, p.contentType, p.data, "vid".equals(p.name));
                a.subType = r.f("asset_sub_type") == null ? "" : r.f("asset_sub_type");
                for (String t : r.fl("team")) tag(a, t, "team");
                for (String g : r.fl("game." + i)) tag(a, s.event(g).sipid(), "game");
                for (String pl : r.fl("player." + i)) tag(a, pl, "player");
                if (r.f("caption." + i) != null) a.caption = r.f("caption." + i);
                refs.add(o("file_name", a.fileName, "asset_id", a.id));
                i++;
            }
            if (refs.size() == 0) return status(400, "no file");
            return refs.size() == 1 ? refs.get(0) : refs;
        });
        // A player's photo: raw bytes (or one multipart file) to {mw}player/{id}/{suffix}.
        s.on("POST", "player/*/*", r -> {
            State.Player p = st.players.get(r.arg(0));
            if (p == null) return status(404, "unknown player");
            Multipart.Part file = null;
            for (Multipart.Part x : r.parts) if (x.filename != null) file = x;
            State.Asset a = file != null
                    ? newAsset(s, r.user, file.filename, file.contentType, file.data, false)
                    : newAsset(s, r.user, r.arg(1), "image/jpeg", r.body, false);
            a.subType = r.arg(1);
            tag(a, p.id, "player");
            p.imageUrl = s.getBaseUrl() + "files/" + a.id;
            if (p.userId != null && p.id.equals(st.users.get(p.userId).playerId)) st.users.get(p.userId).imageUrl = p.imageUrl;
            return o("file_name", a.fileName, "asset_id", a.id);
        });
        s.open("GET", "files/*", r -> {
            State.Asset a = st.assets.get(r.arg(0));
            if (a == null) return status(404, "unknown file");
            return new BackendServer.Resp(200, a.contentType, a.data);
        });

        s.on("GET", "assets/*", r -> v.asset(asset(s, r.arg(0))));
        s.on("PUT", "assets/*", r -> {
            asset(s, r.arg(0)).caption = r.f("caption");
            return ok();
        });
        s.on("DELETE", "assets/*", r -> {
            State.Asset a = asset(s, r.arg(0));
            st.assets.remove(a.id);
            for (State.Post p : st.feed.values()) p.photos.remove(a.id);
            for (State.GamePost g : st.gameFeed.values()) g.photos.remove(a.id);
            return ok();
        });
        // Tags: add or remove the given groups of a kind (groupName) on the asset; "set" makes the
        // asset's groups of that kind exactly the listed ones of that kind.
        s.on("POST", "assets/*/groups/*/*", r -> {
            State.Asset a = asset(s, r.arg(0));
            String kind = r.arg(1), action = r.arg(2);
            if ("set".equalsIgnoreCase(action)) a.groups.removeIf(g -> g[1].equalsIgnoreCase(kind));
            for (JsonElement e : r.list()) {
                String id = str(e.getAsJsonObject(), "group_id");
                String name = str(e.getAsJsonObject(), "group_name");
                if (name == null) name = kind;
                if ("set".equalsIgnoreCase(action)) { if (name.equalsIgnoreCase(kind)) tag(a, id, name); }
                else if ("add".equalsIgnoreCase(action)) tag(a, id, name);
                else if ("remove".equalsIgnoreCase(action) || "delete".equalsIgnoreCase(action)) untag(a, id, name);
                else return status(400, "unknown action " + action);
            }
            return ok();
        });
        s.on("POST", "assetgroups", r -> {
            JsonArray list = r.obj().has("assetgroups") ? r.obj().getAsJsonArray("assetgroups") : new JsonArray();
            for (JsonElement e : list) {
                JsonObject g = e.getAsJsonObject();
                State.Asset a = asset(s, str(g, "asset_id"));
                if (str(g, "caption") != null) a.caption = str(g, "caption");
                if (g.get("groups") instanceof JsonArray) {
                    a.groups.clear();
                    for (JsonElement x : g.getAsJsonArray("groups")) {
                        tag(a, str(x.getAsJsonObject(), "group_id"), str(x.getAsJsonObject(), "group_name"));
                    }
                }
            }
            return ok();
        });
        s.on("GET", "assetgroups", r -> {
            JsonObject map = new JsonObject();
            List<String> ids = new ArrayList<>();
            for (String x : r.query.containsKey("guids") ? r.query.get("guids") : new ArrayList<String>()) ids.addAll(csv(x));
            for (String id : ids) {
                State.Asset a = st.assets.get(id);
                if (a == null) continue;
                JsonArray groups = new JsonArray();
                for (String[] g : a.groups) groups.add(o("group_id", g[0], "group_name", g[1]));
                map.add(a.id, o("caption", a.caption, "groups", groups));
            }
            return o("assetgroups", map);
        });

        // Albums: assets tagged with any of the owners in guids (a team, a game, a player).
        // assetsummary/{kind} counts them by their groups of that kind ("game", "player", ...).
        s.on("GET", "assetsummary/*", r -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (State.Asset a : owned(s, csv(r.q("guids")), null)) {
                for (String[] g : a.groups) {
                    if (!g[1].equalsIgnoreCase(r.arg(0))) continue;
                    JsonObject c = groups.get(g[0]);
                    if (c == null) groups.put(g[0], c = o("count", 0, "imageUrl", s.getBaseUrl() + "files/" + a.id));
                    c.addProperty("count", c.get("count").getAsInt() + 1);
                }
            }
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonObject> e : groups.entrySet()) out.add(e.getKey(), e.getValue());
            return o("groups", out);
        });
        // assetlist/{kind}: kind is what the guids are (any kind for "null"), players narrows to
        // assets tagged with one of those players; newest first, paged by offset and count.
        s.on("GET", "assetlist/*", r -> {
            String kind = "null".equals(r.arg(0)) || empty(r.arg(0)) ? null : r.arg(0);
            List<String> players = csv(r.q("players"));
            JsonArray list = new JsonArray();
            List<State.Asset> found = owned(s, csv(r.q("guids")), kind);
            int offset = r.q("offset") == null ? 0 : Integer.parseInt(r.q("offset"));
            int count = r.q("count") == null ? Integer.MAX_VALUE : Integer.parseInt(r.q("count"));
            int seen = 0;
            for (State.Asset a : found) {
                if (!players.isEmpty() && !tagged(a, players, "player")) continue;
                if (seen++ >= offset && list.size() < count) list.add(v.asset(a));
            }
            return o("assets", list);
        });
        s.on("GET", "assets/player/*/image", r -> {
            int limit = r.q("limit") == null ? Integer.MAX_VALUE : Integer.parseInt(r.q("limit"));
            JsonArray list = new JsonArray();
            for (State.Asset a : owned(s, BackendServer.list(r.arg(0)), "player")) {
                if ("photo".equals(a.type) && list.size() < limit) list.add(v.asset(a));
            }
            return list;
        });
    }

    static State.Asset newAsset(BackendServer s, State.User u, String fileName, String type, byte[] data, boolean video) {
        State.Asset a = new State.Asset();
        a.id = s.state.next("A");
        a.fileName = fileName;
        a.userId = u.id;
        a.data = data;
        a.type = video || (type != null && type.startsWith("video")) ? "video" : "photo";
        a.contentType = type != null ? type : video ? "video/mp4" : "image/jpeg";
        a.created = System.currentTimeMillis();
        s.state.assets.put(a.id, a);
        return a;
    }

    static State.Asset asset(BackendServer s, String id) {
        State.Asset a = id == null ? null : s.state.assets.get(id);
        if (a == null) throw new BackendServer.NotFound("asset " + id);
        return a;
    }

    static void tag(State.Asset a, String id, String kind) {
        if (empty(id)) return;
        for (String[] g : a.groups) if (g[0].equals(id) && g[1].equals(kind)) return;
        a.groups.add(new String[]{id, kind});
    }

    static void untag(State.Asset a, String id, String kind) {
        a.groups.removeIf(g -> g[0].equals(id) && g[1].equals(kind));
    }

    static boolean tagged(State.Asset a, List<String> ids, String kind) {
        for (String[] g : a.groups) if (ids.contains(g[0]) && (kind == null || g[1].equalsIgnoreCase(kind))) return true;
        return false;
    }

    /** Assets tagged with one of the ids (any event id form is read as the event's guid). */
    static List<State.Asset> owned(BackendServer s, List<String> ids, String kind) {
        List<String> keys = new ArrayList<>(ids);
        for (String id : ids) {
            String n = id.substring(id.lastIndexOf('-') + 1);
            if (s.state.events.containsKey(n) && (id.startsWith("SS-") || id.startsWith("EVENT-"))) keys.add("EVENT-" + n);
        }
        List<State.Asset> out = new ArrayList<>();
        for (State.Asset a : s.state.assets.values()) if (tagged(a, keys, kind)) out.add(a);
        out.sort(Comparator.comparingLong((State.Asset a) -> a.created).reversed());
        return out;
    }
}
