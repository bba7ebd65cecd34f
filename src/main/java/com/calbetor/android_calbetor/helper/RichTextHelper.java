/*
 * Text utilities for posts and search. They remove paragraph tags and split a delimited string
 * into unique, length-limited chunks. They build "with players at events" HTML summaries and match
 * people or events against a search string. They also detect HTML markup and find URLs and wrap
 * them in anchor tags. Every method is static, and the only shared state is the precompiled
 * htmlTagPattern; the URL pattern is compiled on each call.
 */
package com.calbetor.android_calbetor.helper;

import android.text.TextUtils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.DigitalPassesRosterPlayer;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Rosterable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextHelper {

    /**
     * Matches an opening tag with optional attributes followed later by any closing tag, a
     * self-closing tag, or a named entity such as "&amp;". DOTALL lets ".*" run across newlines.
     */
    public static final Pattern htmlTagPattern = Pattern.compile(
            "(\\<\\w+((\\s+\\w+(\\s*\\=\\s*(?:\".*?\"|'.*?'|[^'\"\\>\\s]+))?)+\\s*|\\s*)\\>.*" +
                    "\\</\\w+\\>)" +
                    "|(\\<\\w+((\\s+\\w+(\\s*\\=\\s*(?:\".*?\"|'.*?'|[^'\"\\>\\s]+))?)+\\s*|\\s*)/" +
                    "\\>)" +
                    "|(&[a-zA-Z][a-zA-Z0-9]+;)",
            Pattern.DOTALL);


    /**
     * Only these three exact forms are removed; a paragraph tag with other attributes stays in the
     * text. toParse must not be null.
     */
    public static String stripParagraphTags(String toParse) {
        toParse = toParse.replace("<p dir=\"ltr\">", "");
        toParse = toParse.replace("<p>", "");
        toParse = toParse.replace("</p>", "");
        return toParse;
    }

    /**
     * Returns chunks of unique tokens, each token followed by ";". Example: code "aa,bb,aa,cc",
     * what ",", amount 6 gives ["aa;bb;", "cc;"]. Null or empty code returns an empty list.
     */
    public static List<String> groupTokens(String code, String what, int amount) {
        List<String> list = new ArrayList<>();

        if (code == null || code.isEmpty()) return list;

        String tmp;
        String collect;

        // split treats what as a regular expression; the LinkedHashSet drops repeated tokens and
        // keeps the order in which each first appeared.
        LinkedHashSet<String> linkedHashSet =
                new LinkedHashSet<>(Arrays.asList(code.split(what)));

        // The set's toString looks like "[aa, bb, cc]". Removing the brackets and turning ", "
        // back into the delimiter gives the unique tokens joined again, ready to be split into a
        // list.
        tmp = linkedHashSet.toString().replaceAll("(^\\[|\\]$)", "").replace(", ", what);

        List<String> linkedList = new ArrayList<>(Arrays.asList(tmp.split(what)));
        while (!linkedList.isEmpty()) {
            collect = "";
            while (!linkedList.isEmpty()) {

                // A token joins the chunk while the chunk's length plus the token's length stays
                // below amount. An empty chunk always takes the next token, so each pass removes
                // at least one token, the loops end, and a token longer than amount gets a chunk
                // to itself.
                if (collect.isEmpty() || collect.length() + linkedList.get(0).length() < amount) {
                    collect += linkedList.get(0) + ";";
                    linkedList.remove(0);
                } else break;
            }

            if (!collect.isEmpty()) list.add(collect);
        }

        return list;
    }

    public static String buildPlayerAndEventSummary(List<MediaWrapper> features, int limit) {
        String summaryString = "";
        String bold = "<b>";
        int iterations = 0;
        // Keyed by player id and event sip id, so an entry repeated across several media appears
        // once, with the first name or title seen. Every wrapper must return non-null events and
        // players-by-team.
        Map<String, String> players = new HashMap<>();
        Map<String, String> events = new HashMap<>();
        for (MediaWrapper f : features) {
            List<Event> feedItemEvents = f.getEvents();
            for (Event e : feedItemEvents) {
                if (!events.containsKey(e.getSipId())) {
                    events.put(e.getSipId(), e.getEventTitle());
                }
            }
            Map<String, List<RosterPlayer>> taggedPlayers = f.getPlayersByTeam();
            for
                    (Map.Entry<String, List<RosterPlayer>> entry : taggedPlayers.entrySet()) {
                for (RosterPlayer p : entry.getValue()) {
                    if (!players.containsKey(p.getId())) {
                        players.put(p.getId(), p.getFullName());
                    }
                }
            }
        }

        /* Checking players summary */
        if (!players.isEmpty()) {
            summaryString = SipApplication.getAppContext().getString(R.string.with) + " " + bold;
            int p = 0;
            // HashMap iteration order decides which names are listed and in what order, not the
            // order of the media.
            for (Map.Entry<String, String> entry : players.entrySet()) {
                if (p != 0) {
                    summaryString = summaryString + ", ";
                }
                summaryString = summaryString + entry.getValue();
                p++;
                // A limit of -1 lists every name. Otherwise the loop stops after limit names, and
                // the "more" text below counts the rest: three players with limit 2 list two
                // names, then and_x_more with 1.
                if (p >= limit && limit != -1) break;
            }
            summaryString = summaryString + "</b> ";
            if (players.size() > limit && limit != -1) {
                // replace swaps every lowercase "x" in the resource text for the count, so that
                // letter should appear in the text only as the placeholder.
                summaryString = summaryString + SipApplication.getAppContext()
                        .getString(R.string.and_x_more).replace("x", String.valueOf(players.size() - limit)) + " ";
            }
        }

        /* Checking events summary */
        if (!events.isEmpty()) {
            summaryString = summaryString + SipApplication.getAppContext().getString(R.string.at) + " " + bold;
            for (Map.Entry<String, String> entry : events.entrySet()) {
                if (iterations != 0) {
                    summaryString = summaryString + ", ";
                }
                summaryString = summaryString + entry.getValue();
                iterations++;
                if (iterations >= limit && limit != -1) break;
            }
            summaryString = summaryString + "</b> ";
            if (events.size() > limit && limit != -1) {
                summaryString = summaryString + SipApplication.getAppContext()
                        .getString(R.string.and_x_more_events).replace("x", String.valueOf(events.size() - limit));
            }
        }
        return summaryString;
    }

    /**
     * Produces the same HTML format as buildPlayerAndEventSummary, but it keeps the caller's list
     * order and does not remove duplicates. Both lists must be non-null.
     */
    public static String buildEventAndPlayerSummary(List<Event> relatedEvents, List<RosterPlayer> relatedPlayers, int limit) {
        String summaryString = "";
        String bold = "<b>";
        int iterations = 0;


        /* Checking players summary */
        if (!relatedPlayers.isEmpty()) {
            summaryString = SipApplication.getAppContext().getString(R.string.with) + " " + bold;
            int p = 0;
            for (RosterPlayer player : relatedPlayers) {
                if (p != 0) {
                    summaryString = summaryString + ", ";
                }
                summaryString = summaryString + player.getFullName();
                p++;
                if (p >= limit && limit != -1) break;
            }
            summaryString = summaryString + "</b> ";
            if (relatedPlayers.size() > limit && limit != -1) {
                summaryString = summaryString + SipApplication.getAppContext()
                        .getString(R.string.and_x_more).replace("x", String.valueOf(relatedPlayers.size() - limit)) + " ";
            }
        }

        /* Checking events summary */
        if (!relatedEvents.isEmpty()) {
            summaryString += SipApplication.getAppContext().getString(R.string.at) + " " + bold;
            for (Event e : relatedEvents) {
                if (iterations != 0) {
                    summaryString = summaryString + ", ";
                }
                summaryString = summaryString + e.getEventTitle();
                iterations++;
                if (iterations >= limit && limit != -1) break;
            }
            summaryString = summaryString + "</b> ";
            if (relatedEvents.size() > limit && limit != -1) {
                summaryString = summaryString + SipApplication.getAppContext()
                        .getString(R.string.and_x_more_events).replace("x", String.valueOf(relatedEvents.size() - limit));
            }
        }
        return summaryString;
    }

    /**
     * First and last names are joined with no space. Matching ignores case and the search is
     * trimmed at its ends. So "nsm" matches John Smith, but "john smith" with an inner space does
     * not. search must be non-null.
     */
    public static boolean matchesRosterable(Rosterable rosterable, String search) {
        String rosterableName = "";
        rosterableName += rosterable.getFirstName() != null ? rosterable.getFirstName() : "";
        rosterableName += rosterable.getLastName() != null ? rosterable.getLastName() : "";
        return rosterableName.toLowerCase().contains(search.toLowerCase().trim());
    }

    /**
     * The email is appended to the joined name, so a search can match part of the address as well
     * as part of the name.
     */
    public static boolean matchesDigitalPlayer(DigitalPassesRosterPlayer player, String search) {
        String playerName = "";
        playerName += player.getFirstName() != null ? player.getFirstName() : "";
        playerName += player.getLastName() != null ? player.getLastName() : "";
        playerName += player.getEmail() != null ? player.getEmail() : "";

        return playerName.toLowerCase().contains(search.toLowerCase().trim());
    }

    /**
     * Matches away team, event name, home team or formatted start date. Each of these must be
     * non-null.
     */
    public static boolean matchesEvent(Event event, String search) {
        if (event.getAwayTeamName().toLowerCase().contains(search.toLowerCase().trim())) {
            return true;
        }
        if (event.getName().toLowerCase().contains(search.toLowerCase().trim())) {
            return true;
        }
        if (event.getHomeTeamName().toLowerCase().contains(search.toLowerCase().trim())) {
            return true;
        }
        return event.getFormattedStartDate().toLowerCase().contains(search.toLowerCase().trim());
    }

    /**
     * Returns the first URL found, trimmed, or "" when there is none, including for null or empty
     * input.
     */
    public static String firstUrl(String toSearch) {
        List<String> urls = extractUrls(toSearch);
        try {
            return urls.get(0).trim();
        } catch (IndexOutOfBoundsException e) {
            return "";
        }
    }

    public static List<String> extractUrls(String input) {
        // Null or empty input returns a new empty list before the pattern is built.
        if (TextUtils.isEmpty(input)) return new ArrayList<>();

        List<String> result = new ArrayList<>();

        Pattern pattern = Pattern.compile(
                "((ht|f)tp(s?):\\/\\/|www\\.)" +
                        "(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*" +
                        "[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
                Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);

        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            // Matches are collected in order of appearance, and repeats are kept.
            result.add(input.substring(matcher.start(0), matcher.end(0)));
        }

        return result;
    }

    /**
     * A match anywhere in the line counts; a null line returns false.
     */
    public static boolean hasHtmlMarkup(String line) {
        if (line != null) {
            Matcher matcher = htmlTagPattern.matcher(line);
            return matcher.find();
        }
        return false;
    }

    public static String linkifyUrls(String input) {
        List<String> urls = extractUrls(input);
        // Each distinct URL is processed once, because replace already rewrites every occurrence
        // of it; a null input returns null unchanged.
        for (String url : new LinkedHashSet<>(urls)) {
            input = input.replace(url, String.format("<a " +
                    "href=\"%s\">%s</a>", (!url.startsWith("http://") && !url.startsWith("https://")) ? "http://" + url : url, url));
        }
        return input;
    }
}
