// Stand-in for the app's backend, not the real service: feeds, posts, high-fives, conversations
// (comments and team chat) and easy alerts.
package com.calbetor.stubs.server;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.calbetor.stubs.server.BackendServer.empty;
import static com.calbetor.stubs.server.BackendServer.o;
import static com.calbetor.stubs.server.BackendServer.ok;
import static com.calbetor.stubs.server.BackendServer.status;

class FeedRoutes {
    static void register(final BackendServer s) {
        final State st = s.state;
        final Views v = s.views;

        // GET userfeed?start&count (newest first) or ?feedguid=... (that one item).
        s.on("GET", "userfeed", r -> {
            JsonArray list = new JsonArray();
            if (r.q("feedguid") != null) {
                State.Post p = st.feed.get(r.q("feedguid"));
                if (p != null) list.add(v.feedItem(p, r.user));
                return list;
            }
            List<String> teams = s.feedTeamsOf(r.user);
            List<State.Post> mine = new ArrayList<>();
            for (State.Post p : st.feed.values()) {
                if (r.user.hidden.contains(p.guid)) continue;
                for (String t : p.teams) if (teams.contains(t)) { mine.add(p); break; }
            }
            mine.sort(Comparator.comparingLong((State.Post p) -> p.ts).reversed());
            int start = r.q("start") == null ? 0 : Integer.parseInt(r.q("start"));
            int count = r.q("count") == null ? mine.size() : Integer.parseInt(r.q("count"));
            for (int i = start; i < mine.size() && i < start + count; i++) list.add(v.feedItem(mine.get(i), r.user));
            return list;
        });
        s.on("GET", "userfeed/created", r -> {
            List<State.Post> mine = new ArrayList<>();
            for (State.Post p : st.feed.values()) if (r.user.id.equals(p.userId) && "generic".equals(p.type)) mine.add(p);
            mine.sort(Comparator.comparingLong((State.Post p) -> p.ts).reversed());
            JsonArray list = new JsonArray();
            for (State.Post p : mine) list.add(v.feedItem(p, r.user));
            return list;
        });
        s.on("DELETE", "removefrommyfeed/*", r -> {
            if (!st.feed.containsKey(r.arg(0))) return status(404, "unknown item");
            r.user.hidden.add(r.arg(0));
            return ok();
        });

        // High-fives, on feed items and on live-feed posts: type, guid, value (true to give).
        s.taskTypes.put("high5", r -> {
            String guid = r.f("guid");
            boolean give = Boolean.parseBoolean(r.f("value"));
            State.Post p = st.feed.get(guid);
            State.GamePost g = st.gameFeed.get(guid);
            if (p == null && g == null) return status(404, "unknown item " + guid);
            java.util.Set<String> h5 = p != null ? p.highFives : g.highFives;
            if (give) h5.add(r.user.id); else h5.remove(r.user.id);
            if (p != null) {
                for (String t : p.teams) s.push(t, o("type", "feedupdate", "data", v.feedItem(p, null)));
            } else {
                s.push(g.teamId, o("type", "comment", "action", "updated", "message", v.gamePost(g, null)));
            }
            return ok();
        });
        s.on("GET", "gethighfiveusers/*/*", r -> {
            State.Post p = st.feed.get(r.arg(1));
            State.GamePost g = st.gameFeed.get(r.arg(1));
            if (p == null && g == null) return status(404, "unknown item");
            JsonArray list = new JsonArray();
            for (String id : p != null ? p.highFives : g.highFives) list.add(v.summary(st.users.get(id)));
            return list;
        });

        // Posting: the form of POST v2/article; an articleGuid of an existing post edits it.
        s.on("POST", "v2/article", r -> {
            String guid = r.f("articleGuid");
            State.Post p = empty(guid) ? null : st.feed.get(guid);
            if (p == null) {
                if (empty(r.f("teamGuid"))) return status(400, "teamGuid required");
                p = new State.Post();
                p.guid = empty(guid) ? st.next("ART-") : guid;
                p.userId = r.user.id;
                p.ts = System.currentTimeMillis();
                for (String t : BackendServer.csv(r.f("teamGuid"))) p.teams.add(s.team(t).id);
                st.feed.put(p.guid, p);
            } else if (!r.user.id.equals(p.userId)) {
                return status(400, "not the author");
            }
            if (r.f("header") != null) p.headline = r.f("header");
            if (r.f("subheader") != null) p.subheadline = r.f("subheader");
            if (r.f("body") != null) p.body = r.f("body");
            if (r.f("url") != null) p.url = r.f("url");
            if (r.f("photoUrl") != null) p.photoUrl = r.f("photoUrl");
            if (r.f("gameGuid") != null) p.gameGuid = r.f("gameGuid");
            p.photos.clear();
            p.photos.addAll(r.fl("photo"));
            for (String t : p.teams) s.push(t, o("type", "feedupdate", "data", v.feedItem(p, null)));
            return o("success", true, "articleGuid", p.guid);
        });
        s.on("DELETE", "article/*", r -> {
            State.Post p = st.feed.remove(r.arg(0));
            if (p == null) return status(404, "unknown article");
            st.conversations.remove(FEED + p.guid);
            for (String t : p.teams) s.push(t, o("type", "feeddelete", "data", v.feedItem(p, null)));
            return ok();
        });

        // Conversations: a feed item's comments or a team's chat.
        s.on("GET", "conversation/*", r -> {
            List<State.Message> conv = conversation(s, r.arg(0));
            int offset = r.q("offset") == null ? 0 : Integer.parseInt(r.q("offset"));
            int count = r.q("count") == null ? conv.size() : Integer.parseInt(r.q("count"));
            JsonArray list = new JsonArray();
            for (int i = offset; i < conv.size() && i < offset + count; i++) list.add(v.message(conv.get(i), r.user));
            return list;
        });
        s.on("POST", "conversation/*", r -> {
            List<State.Message> conv = conversation(s, r.arg(0));
            if (empty(r.f("text"))) return status(400, "text required");
            State.Message m = new State.Message();
            m.guid = st.next("MSG-");
            m.conversation = r.arg(0);
            m.userId = r.user.id;
            m.text = r.f("text");
            m.ts = System.currentTimeMillis();
            conv.add(m);
            pushConversation(s, r.arg(0), o("type", "conversation", "action", "added", "message", v.message(m, null)));
            return v.message(m, r.user);
        });
        s.on("DELETE", "conversation/*/*", r -> {
            List<State.Message> conv = conversation(s, r.arg(0));
            for (State.Message m : conv) {
                if (!m.guid.equals(r.arg(1))) continue;
                conv.remove(m);
                pushConversation(s, r.arg(0), o("type", "conversation", "action", "deleted", "message", v.message(m, null)));
                return ok();
            }
            return status(404, "unknown message");
        });

        // Easy alerts: POST task/message, and the sent / received lists of a team.
        s.taskTypes.put("message", r -> {
            State.Team t = s.team(r.f("teamGuid"));
            State.TeamMessage m = new State.TeamMessage();
            m.guid = st.next("EA-");
            m.teamId = t.id;
            m.userId = r.user.id;
            m.subject = r.f("subject");
            m.body = r.f("message");
            m.sms = Boolean.parseBoolean(r.f("sendSms"));
            m.email = Boolean.parseBoolean(r.f("sendEmail"));
            m.ts = System.currentTimeMillis();
            m.recipients.addAll(r.fl("recipients"));
            if (m.recipients.isEmpty()) for (State.Member x : s.membersOf(t)) m.recipients.add(x.playerId);
            st.teamMessages.add(m);
            return o("success", true, "messageGuid", m.guid);
        });
        s.on("GET", "sentmessages/*", r -> teamMessages(s, r.user, s.team(r.arg(0)), true));
        s.on("GET", "receivedmessages/*", r -> teamMessages(s, r.user, s.team(r.arg(0)), false));
    }

    static final String FEED = "conversation:GENERICFEED:", TEAM = "conversation:team:";

    /** A conversation by its guid: "conversation:GENERICFEED:{feed guid}" or "conversation:team:{team id}". */
    static List<State.Message> conversation(BackendServer s, String guid) {
        boolean known = guid.startsWith(FEED) ? s.state.feed.containsKey(guid.substring(FEED.length()))
                : guid.startsWith(TEAM) && s.state.teams.containsKey(guid.substring(TEAM.length()));
        if (!known) throw new BackendServer.NotFound("conversation " + guid);
        List<State.Message> conv = s.state.conversations.get(guid);
        if (conv == null) s.state.conversations.put(guid, conv = new ArrayList<>());
        return conv;
    }

    private static void pushConversation(BackendServer s, String guid, com.google.gson.JsonObject msg) {
        if (guid.startsWith(TEAM)) {
            s.push(guid.substring(TEAM.length()), msg);
            return;
        }
        State.Post p = s.state.feed.get(guid.substring(FEED.length()));
        for (String t : p.teams) {
            s.push(t, msg);
            s.push(t, o("type", "feedupdate", "data", s.views.feedItem(p, null)));
        }
    }

    private static JsonArray teamMessages(BackendServer s, State.User u, State.Team t, boolean sent) {
        List<String> mine = s.playersOf(u);
        JsonArray list = new JsonArray();
        for (int i = s.state.teamMessages.size() - 1; i >= 0; i--) {
            State.TeamMessage m = s.state.teamMessages.get(i);
            if (!m.teamId.equals(t.id)) continue;
            boolean to = false;
            for (String p : m.recipients) to |= mine.contains(p) || p.equals(u.id);
            if (sent ? !m.userId.equals(u.id) : !to) continue;
            State.User from = s.state.users.get(m.userId);
            list.add(o("message_guid", m.guid, "team_guid", m.teamId, "subject_txt", m.subject, "body_txt", m.body,
                    "sent_ts", m.ts, "sender_first_nm", from.firstName, "sender_last_nm", from.lastName,
                    "recipients", new ArrayList<>(m.recipients)));
        }
        return list;
    }
}
