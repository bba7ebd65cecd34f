// Stand-in for the app's backend, not the real service: the in-memory state it works on.
package com.calbetor.stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Everything the stand-in holds, as plain public fields, so tests can read it directly. */
public class State {
    public final Map<String, User> users = new LinkedHashMap<>();          // by id
    public final Map<String, String> sessions = new LinkedHashMap<>();     // auth token -> user id
    public final Map<String, Player> players = new LinkedHashMap<>();      // by id
    public final Map<String, Team> teams = new LinkedHashMap<>();          // by id
    public final List<Member> members = new ArrayList<>();                 // roster entries
    public final Map<String, Event> events = new LinkedHashMap<>();        // by number ("12")
    public final Map<String, Post> feed = new LinkedHashMap<>();           // feed items by guid
    public final Map<String, List<Message>> conversations = new LinkedHashMap<>(); // "conversation:GENERICFEED:{guid}" / "conversation:team:{id}"
    public final Map<String, GamePost> gameFeed = new LinkedHashMap<>();   // live posts by guid
    public final Map<String, Asset> assets = new LinkedHashMap<>();        // by id
    public final List<TeamMessage> teamMessages = new ArrayList<>();       // easy alerts
    public final List<Notification> notifications = new ArrayList<>();
    public final List<Task> tasks = new ArrayList<>();                     // generic tasks
    public final List<FamilyInvite> familyInvites = new ArrayList<>();
    public final List<League> leagues = new ArrayList<>();
    public final List<News> news = new ArrayList<>();
    public final List<Place> places = new ArrayList<>();
    public final List<Mail> outbox = new ArrayList<>();                    // mails "sent" (tokens)
    public final Map<String, String> tokens = new LinkedHashMap<>();      // mailed token -> email
    public final Map<String, String> identityTokens = new LinkedHashMap<>(); // identity token -> email
    public final List<String> devices = new ArrayList<>();                 // registrations, as JSON text
    private int seq = 0;

    public synchronized String next(String prefix) {
        return prefix + (++seq);
    }

    public static class User {
        public String id, email, password, firstName, lastName, imageUrl = "";
        public String playerId;                                  // the user's own person
        public final List<String> family = new ArrayList<>();    // player ids of family members
        public final Set<String> favorites = new LinkedHashSet<>(); // followed team ids
        public final Set<String> hidden = new LinkedHashSet<>();    // feed guids removed from my feed
        public final Set<String> dismissedTasks = new LinkedHashSet<>();
        public int preferenceMask;
        public boolean verified = true, canCreateTeams = true, videoCapture = true, videoLibrary = true;
        public boolean pending;                                  // signed up, no password set yet
    }

    public static class Player {
        public String id, userId, firstName, lastName, email, gender = "", dob, imageUrl = "";
        public String nickname, street, city, state, zip;
        public boolean adult = true;
        public final List<String[]> phones = new ArrayList<>();  // {type, value, share}
    }

    public static class Team {
        public String id, name, sport = "Soccer", teamType = "Youth", league = "", city = "", country = "US", zip = "";
        public String timeZoneId = "America/New_York", color1 = "#0033AA", color2 = "#FFFFFF", logoUrl = "";
        public String photoAssetId, season = "", division = "", gender = "Coed", ngb = "", createdBy;
        public String storeStatus = "", storeUrl = "";          // the team store ("OPEN" and its page)
        public Integer organizationId, divisionId;
        public boolean standalone = true, hasDigitalPass, active = true;
        public final List<Resource> resources = new ArrayList<>();
        public final List<String[]> opponents = new ArrayList<>(); // {id, name}
    }

    public static class Member {
        public String id, teamId, playerId, role = "Player", roleId = "1", number = "";
        public int privileges;
        public boolean volunteer, invited, shareEmail = true, eligible = true;
        public String inviteToken, expiration = "";
    }

    public static class Resource {
        public String id, name, street = "", city = "", state = "", zip = "", country = "";
        public Double lat, lon;
    }

    public static class Event {
        public String n, teamId, name, type = "game", description = "", location = "", resourceId = "";
        public String address = "", city = "", state = "", country = "", lat = "", lon = "";
        public String homeTeamId, awayTeamId, homeTeamName, awayTeamName, opponentId;
        public String status = "active", homeScore, awayScore;
        public long start, end;
        public boolean isPrivate, trackAttendance = true;
        public final Map<String, Attendance> attendance = new LinkedHashMap<>(); // player id ->
        public final List<Snack> snacks = new ArrayList<>();
        public String guid() { return "EVENT-" + n; }
        public String sipid() { return "SS-" + n; }
    }

    public static class Attendance {
        public Boolean going;   // null undecided
        public String notes;
    }

    public static class Snack {
        public String id, playerId, name, description;
    }

    public static class Post {
        public String guid, type = "generic", subtype = "", userId, headline = "", subheadline = "", body = "";
        public String url = "", photoUrl = "", eventN, gameGuid = "";
        public long ts;
        public final List<String> teams = new ArrayList<>();
        public final List<String> photos = new ArrayList<>();
        public final Set<String> highFives = new LinkedHashSet<>(); // user ids
    }

    public static class Message {
        public String guid, conversation, userId, text;
        public long ts;
    }

    public static class GamePost {
        public String guid, eventN, teamId, rootGuid = "", parentGuid = "", userId, text = "", photoUrl = "";
        public long ts;
        public final List<String> photos = new ArrayList<>();
        public final List<String> icons = new ArrayList<>();
        public final Set<String> highFives = new LinkedHashSet<>();
    }

    public static class Asset {
        public String id, type = "photo", subType = "", fileName, caption = "", description = "", userId;
        public String contentType = "image/jpeg";
        public long created;
        public byte[] data = new byte[0];
        public final List<String[]> groups = new ArrayList<>(); // {group_id, group_name}
    }

    public static class TeamMessage {
        public String guid, teamId, userId, subject, body;
        public boolean sms, email;
        public long ts;
        public final List<String> recipients = new ArrayList<>(); // player ids
    }

    public static class Notification {
        public String guid, userId, type, subtype, message, data, status = "U";
        public long ts;
    }

    public static class Task {
        public String id, userId, type = "generic", title, confirmText = "OK", dismissText = "Dismiss", cta = "";
        public String teamId;
    }

    public static class FamilyInvite {
        public String token, userId, playerId, email, status = "pending";
    }

    public static class League {
        public String id, name;
        public final List<String> emails = new ArrayList<>();   // registrants it knows
        public final List<String> teamIds = new ArrayList<>();
    }

    public static class News {
        public String id, title, headline, description, imageUrl = "", ctaText = "", ctaDeepLink = "";
        public long activeTs;
    }

    public static class Place {
        public String address;
        public double lat, lng;
    }

    public static class Mail {
        public String to, kind, token;
        public Mail(String to, String kind, String token) { this.to = to; this.kind = kind; this.token = token; }
    }
}
