// Stand-in for the app's backend, not the real service: sign-in, account, preferences, tasks.
package com.calbetor.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import static com.calbetor.stubs.server.BackendServer.empty;
import static com.calbetor.stubs.server.BackendServer.o;
import static com.calbetor.stubs.server.BackendServer.ok;
import static com.calbetor.stubs.server.BackendServer.status;

class AccountRoutes {
    static void register(final BackendServer s) {
        final State st = s.state;
        final Views v = s.views;

        // Login: a wrong password or an unknown e-mail answers 200 without a token and with the
        // "internal" reason LoginUseCaseImpl tells apart.
        s.open("POST", "authentication/customers/login", r -> {
            State.User u = s.userByEmail(r.f("email"));
            if (u == null) return o("success", false, "internal", "BADEMAIL");
            if (u.pending || u.password == null || !u.password.equals(r.f("password"))) {
                return o("success", false, "internal", "BADPASSWORD");
            }
            return o("success", true, "message", o("token", s.login(u), "sipid", u.id));
        });
        s.open("GET", "authentication/hassubaccount/*", r -> {
            State.User u = s.userByEmail(r.arg(0));
            return o("exists", u != null && !u.pending);
        });
        s.open("GET", "standalone/openinvites/email/*", r -> {
            JsonArray list = new JsonArray();
            for (State.Member m : openInvites(s, r.arg(0))) {
                list.add(o("timestamp", System.currentTimeMillis(), "team", st.teams.get(m.teamId).name, "token", m.inviteToken));
            }
            return o("openinvites", list);
        });
        s.open("POST", "standalone/openinvite/resend/email/*", r -> {
            List<State.Member> open = openInvites(s, r.arg(0));
            for (State.Member m : open) mail(s, r.arg(0), "teaminvite", m.inviteToken);
            return open.isEmpty() ? status(404, "no open invites") : ok();
        });

        // Account creation: POST standalone/user makes a pending account and mails a token; the
        // deep link createaccount/{token} then sets the password through POST token/{token}.
        s.open("POST", "standalone/user", r -> {
            String email = r.f("email");
            if (empty(email)) return status(400, "email required");
            State.User u = s.userByEmail(email);
            if (u != null && !u.pending) return status(409, "account exists");
            if (u == null) {
                u = s.addUser(email.trim(), null, r.f("firstName"), r.f("lastName"));
                u.pending = true;
                u.verified = false;
            }
            String token = UUID.randomUUID().toString();
            st.tokens.put(token, u.email);
            mail(s, u.email, "createaccount", token);
            return o("token", o("email", u.email));
        });
        s.open("POST", "token/*", r -> {
            String email = st.tokens.get(r.arg(0));
            State.User u = s.userByEmail(email);
            if (u == null) return status(404, "unknown token");
            if (empty(r.f("password"))) return status(400, "password required");
            st.tokens.remove(r.arg(0));
            u.password = r.f("password");
            u.pending = false;
            u.verified = true;
            claimInvites(s, u);
            return o("email", u.email, "token", s.login(u));
        });
        s.open("GET", "sendverifyemail/*", r -> {
            State.User u = s.userByEmail(r.arg(0));
            if (u == null) return status(404, "unknown email");
            String token = UUID.randomUUID().toString();
            st.tokens.put(token, u.email);
            mail(s, u.email, "verifyemail", token);
            return ok();
        });

        // Password reset by mail.
        s.open("GET", "authentication/forgotpassword/*", r -> {
            State.User u = s.userByEmail(r.arg(0));
            if (u == null) return status(404, "unknown email");
            String token = UUID.randomUUID().toString();
            st.tokens.put(token, u.email);
            mail(s, u.email, "passwordreset", token);
            return ok();
        });
        s.open("POST", "authentication/forgotpasswordchange", r -> {
            State.User u = s.userByEmail(st.tokens.get(r.f("token")));
            if (u == null) return status(404, "unknown token");
            String pw = r.f("password");
            if (empty(pw) || !pw.equals(r.f("confirmpassword"))) return status(400, "passwords differ");
            st.tokens.remove(r.f("token"));
            u.password = pw;
            u.pending = false;
            return ok();
        });

        // Magic link: mail a guid, exchange it for an identity token, log in with that.
        s.open("GET", "authentication/magiclink", r -> {
            State.User u = s.userByEmail(r.q("email"));
            if (u == null) return o("success", false);
            String guid = UUID.randomUUID().toString();
            st.tokens.put(guid, u.email);
            mail(s, u.email, "magiclink", guid);
            return o("success", true);
        });
        s.open("GET", "authentication/confirmmagiclink/*", r -> {
            String email = st.tokens.remove(r.arg(0));
            if (email == null) return o("token", null, "error", "invalid or used link");
            String identity = UUID.randomUUID().toString();
            st.identityTokens.put(identity, email);
            return o("token", identity, "error", null);
        });
        s.open("GET", "authentication/customers/login/identitytoken", r -> {
            State.User u = s.userByEmail(st.identityTokens.get(r.q("token")));
            if (u == null) return o("success", false, "message", o("token", null, "sipid", null, "result", "INVALIDTOKEN"));
            u.pending = false;
            claimInvites(s, u);
            return o("success", true, "message", o("token", s.login(u), "sipid", u.id, "result", "OK"));
        });
        s.on("GET", "authentication/customers/refreshaccounts", r -> ok());

        // The signed-in user.
        s.on("GET", "authentication/username", r -> v.summary(r.user));
        s.on("GET", "standalone", r -> o("createTeam", r.user.canCreateTeams));
        s.on("GET", "featureflags", r -> o("video_capture", r.user.videoCapture, "video_library", r.user.videoLibrary));
        s.on("PUT", "user/clearimage", r -> {
            r.user.imageUrl = "";
            st.players.get(r.user.playerId).imageUrl = "";
            return ok();
        });
        s.on("PUT", "user/preferences/*", r -> {
            try {
                r.user.preferenceMask = Integer.parseInt(r.arg(0));
            } catch (NumberFormatException e) {
                return status(400, "preferences must be a number");
            }
            return ok();
        });
        s.on("GET", "news", r -> {
            JsonArray list = new JsonArray();
            for (State.News n : st.news) {
                list.add(o("id", n.id, "title", n.title, "headline", n.headline, "description", n.description,
                        "image_url", n.imageUrl, "cta_text", n.ctaText, "cta_deep_link", n.ctaDeepLink,
                        "android_version", "", "active_ts", n.activeTs));
            }
            return list;
        });

        // Schedule-update notifications.
        s.on("GET", "notifications", r -> {
            List<String> types = BackendServer.csv(r.q("type")), subtypes = BackendServer.csv(r.q("subtype"));
            String status = r.q("status");
            List<State.Notification> mine = new ArrayList<>();
            for (int i = st.notifications.size() - 1; i >= 0; i--) {
                State.Notification n = st.notifications.get(i);
                if (!n.userId.equals(r.user.id)) continue;
                if (!types.isEmpty() && !types.contains(n.type)) continue;
                if (!subtypes.isEmpty() && !subtypes.contains(n.subtype)) continue;
                if (!empty(status) && !status.equals(n.status)) continue;
                mine.add(n);
            }
            int start = r.q("start") == null ? 0 : Integer.parseInt(r.q("start"));
            int count = r.q("count") == null ? mine.size() : Integer.parseInt(r.q("count"));
            JsonArray list = new JsonArray();
            for (int i = start; i < mine.size() && i < start + count; i++) {
                State.Notification n = mine.get(i);
                list.add(o("guid", n.guid, "type", n.type, "subtype", n.subtype, "message", n.message,
                        "data", n.data, "status", n.status, "creationTimestamp", n.ts));
            }
            return o("notifications", list);
        });
        s.on("PUT", "notification/read/*", r -> {
            for (State.Notification n : st.notifications) {
                if (n.guid.equals(r.arg(0)) && n.userId.equals(r.user.id)) { n.status = "R"; return ok(); }
            }
            return status(404, "unknown notification");
        });

        // Followed teams and leagues.
        s.on("POST", "favorites", r -> {
            r.user.favorites.clear();
            for (JsonElement e : r.obj().has("teams") ? r.obj().getAsJsonArray("teams") : new JsonArray()) {
                if (st.teams.containsKey(e.getAsString())) r.user.favorites.add(e.getAsString());
            }
            return ok();
        });
        s.on("GET", "authentication/leagues", r -> {
            String email = empty(r.q("email")) ? r.user.email : r.q("email");
            JsonArray teams = new JsonArray();
            for (State.League l : st.leagues) {
                boolean known = false;
                for (String e : l.emails) known |= e.equalsIgnoreCase(email);
                if (!known) continue;
                for (String id : l.teamIds) {
                    State.Team t = st.teams.get(id);
                    teams.add(o("id", t.id, "name", t.name, "shortName", t.name, "is_linked", r.user.favorites.contains(t.id)));
                }
            }
            return o("results", o("results", teams));
        });
        s.on("GET", "authentication/confirm-email", r -> {
            String token = UUID.randomUUID().toString();
            st.tokens.put(token, r.user.email);
            mail(s, r.user.email, "confirmemail", token);
            return ok();
        });
        s.on("GET", "authentication/email-is-confirmed", r -> o("exists", r.user.verified));
        s.on("POST", "authentication/leagues/defer/set", r -> ok());
        s.on("POST", "authentication/leagues/defer/clear", r -> ok());

        // Home task cards; POST task/{type} dispatches by type, else dismisses the task given.
        s.on("GET", "tasks", r -> tasks(s, r.user));
        s.on("POST", "task/*", r -> {
            BackendServer.Handler h = s.taskTypes.get(r.arg(0));
            if (h != null) return h.handle(r);
            String id = r.f("taskGuid") != null ? r.f("taskGuid") : r.f("teamGuid");
            if ("dismiss".equals(r.f("action")) || "false".equals(r.f("show"))) {
                r.user.dismissedTasks.add(r.arg(0));
                if (id != null) r.user.dismissedTasks.add(id);
                return ok();
            }
            return status(404, "unknown task type " + r.arg(0));
        });
        s.on("POST", "teams/*/decline-invite", r -> {
            State.Team t = s.team(r.arg(0));
            List<String> mine = s.playersOf(r.user);
            for (Iterator<State.Member> it = st.members.iterator(); it.hasNext(); ) {
                State.Member m = it.next();
                if (m.teamId.equals(t.id) && mine.contains(m.playerId)) it.remove();
            }
            r.user.favorites.remove(t.id);
            return ok();
        });
    }

    static void mail(BackendServer s, String to, String kind, String token) {
        s.state.outbox.add(new State.Mail(to, kind, token));
    }

    /** Roster entries waiting for an account with that e-mail. */
    static List<State.Member> openInvites(BackendServer s, String email) {
        List<State.Member> out = new ArrayList<>();
        for (State.Member m : s.state.members) {
            State.Player p = s.state.players.get(m.playerId);
            if (m.inviteToken != null && p.userId == null && p.email != null && p.email.equalsIgnoreCase(email)) out.add(m);
        }
        return out;
    }

    /** Moves roster entries invited under the user's e-mail onto the user's own person. */
    static void claimInvites(BackendServer s, State.User u) {
        for (State.Member m : openInvites(s, u.email)) {
            String old = m.playerId;
            m.playerId = u.playerId;
            u.favorites.add(m.teamId);
            boolean used = false;
            for (State.Member o : s.state.members) used |= o.playerId.equals(old);
            if (!used) s.state.players.remove(old);
        }
    }

    static JsonArray tasks(BackendServer s, State.User u) {
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis();
        List<String> mine = s.playersOf(u);
        for (State.Event e : s.state.events.values()) {
            State.Team t = s.state.teams.get(e.teamId);
            if (e.end < now || !"active".equals(e.status) || !e.trackAttendance) continue;
            for (State.Member m : s.membersOf(t)) {
                if (m.volunteer || !mine.contains(m.playerId)) continue;
                JsonObject task = s.views.attendanceTask(e, m.playerId, u);
                if (!u.dismissedTasks.contains(task.get("task_id").getAsString())) list.add(task);
            }
        }
        for (State.Team t : s.teamsOf(u)) {
            if ((s.privileges(u, t) & 512) == 0 || u.dismissedTasks.contains(t.id)) continue;
            int total = 0, pending = 0;
            for (State.Member m : s.membersOf(t)) {
                total++;
                if (m.inviteToken != null && s.state.players.get(m.playerId).userId == null) pending++;
            }
            if (pending > 0) {
                list.add(o("task_id", t.id, "type", "team_invites", "taskType", "team_invites",
                        "teamGuid", t.id, "team_id", t.id, "name", t.name, "rosterTotal", total,
                        "rosterInviteTotal", total - pending));
            }
        }
        for (State.League l : s.state.leagues) {
            boolean known = false, linked = true;
            for (String e : l.emails) known |= e.equalsIgnoreCase(u.email);
            for (String id : l.teamIds) linked &= u.favorites.contains(id);
            String id = "linkedleagues-" + l.id;
            if (known && !linked && !u.dismissedTasks.contains(id)) {
                list.add(o("task_id", id, "type", "linkedleagues", "taskType", "linkedleagues", "name", l.name));
            }
        }
        for (State.Task t : s.state.tasks) {
            if (!t.userId.equals(u.id) || u.dismissedTasks.contains(t.id)) continue;
            list.add(o("task_id", t.id, "type", t.type, "taskType", t.type, "title", t.title, "name", t.title,
                    "confirm_button_text", t.confirmText, "dismiss_button_text", t.dismissText,
                    "confirm_button_cta", t.cta, "team_id", t.teamId));
        }
        return list;
    }
}
