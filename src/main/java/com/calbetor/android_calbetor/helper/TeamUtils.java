/*
 * Static helpers for showing and filtering teams: cleaning codes, deriving initials, choosing
 * sport icons, resolving and storing team colors, drawing letter logos and building the team
 * switcher list. Colour resolution ties these together. resolveTeamColor parses a hex code and
 * stores it per team under "color." plus the team id through the app data store. When the code is
 * missing or unparsable, it falls back to getSavedTeamColor. createTeamLogo draws initials from
 * getInitials on that resolved color, and buildTeamSwitcherItems uses it for teams without a valid
 * logo URL.
 */
package com.calbetor.android_calbetor.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.DigitalPassesRosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.common.ui.switcher.SwitcherItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TeamUtils {

    /**
     * Null becomes "". Every run of two capital letters followed by a hyphen is removed, wherever
     * it occurs: "US-123" gives "123" and "ABC-9" gives "A9".
     */
    public static String stripCodePrefix(String code) {
        if (code == null) {
            return "";
        }

        Pattern pattern = Pattern.compile("[A-Z][A-Z][-]");
        Matcher matcher = pattern.matcher(code);
        code = matcher.replaceAll("");

        return code;
    }

    /**
     * Returns at most two upper-cased letters: the first letters of the first two words, or of the
     * only word.
     */
    public static String getInitials(String teamName) {

        if (teamName == null) {
            return "";
        }

        if (teamName.isEmpty()) {
            return "";
        }

        // remove any text in parentheses () together with one following space
        teamName = teamName.replaceAll("\\(.*?\\) ?", "");

        // Trace: "Eagles (U12) Blue" becomes "Eagles Blue" and gives "EB". A leading space leaves
        // an empty first word, so " Eagles" gives just "E".
        String[] words = teamName.split(" ");

        // A name of only spaces splits into no words at all, because split drops trailing empty
        // strings.
        if (words.length == 0) {
            return "";
        } else if (words.length == 1) {
            // The catch covers an empty word, e.g. a name that was only "(U12)" and is now "".
            try {
                return words[0].substring(0, 1).toUpperCase();
            } catch (IndexOutOfBoundsException e) {
                return "";
            }
        } else {

            String first = "";
            String second = "";
            try {
                first = words[0].substring(0, 1);
            } catch (IndexOutOfBoundsException e) {
                // Default first is empty
            }
            try {
                second = words[1].substring(0, 1);
            } catch (IndexOutOfBoundsException e) {
                // Default second is empty
            }
            return first.toUpperCase() + second.toUpperCase();
        }
    }

    /**
     * Matching ignores case through US-locale lowercasing, so "Soccer" and "SOCCER" pick the same
     * icon; null and any unlisted type get the generic icon.
     */
    public static int getSportIconRes(String type) {

        int iconDefaultResId;

        if (type == null) {
            iconDefaultResId = R.drawable.generic_default;
        }
        else if (type.toLowerCase(Locale.US).equals("baseball")) {
            iconDefaultResId = R.drawable.baseball_default;
        }
        else if (type.toLowerCase(Locale.US).equals("basketball")) {
            iconDefaultResId = R.drawable.baseball_default;
        }
        else if (type.toLowerCase(Locale.US).equals("cheer")) {
            iconDefaultResId = R.drawable.cheer_default;
        }
        else if (type.toLowerCase(Locale.US).equals("fieldhockey")) {
            iconDefaultResId = R.drawable.fieldhockey_default;
        }
        else if (type.toLowerCase(Locale.US).equals("football")) {
            iconDefaultResId = R.drawable.football_default;
        }
        else if (type.toLowerCase(Locale.US).equals("generic")) {
            iconDefaultResId = R.drawable.generic_default;
        }
        else if (type.toLowerCase(Locale.US).equals("hockey")) {
            iconDefaultResId = R.drawable.hokey_default;
        }
        else if (type.toLowerCase(Locale.US).equals("lacrosse")) {
            iconDefaultResId = R.drawable.lacrosse_default;
        }
        else if (type.toLowerCase(Locale.US).equals("soccer")) {
            iconDefaultResId = R.drawable.soccer_default;
        }
        else if (type.toLowerCase(Locale.US).equals("softball")) {
            iconDefaultResId = R.drawable.softball_default;
        }
        else if (type.toLowerCase(Locale.US).equals("volleyball")) {
            iconDefaultResId = R.drawable.volleyball_default;
        }
        else if (type.toLowerCase(Locale.US).equals("endurance event (e.g. road race)")) {
            iconDefaultResId = R.drawable.endurance_default;
        } else if (type.toLowerCase(Locale.US).equals("swimming")) {
            iconDefaultResId = R.drawable.swim_default;
        } else if (type.toLowerCase(Locale.US).equals("track & field")) {
            iconDefaultResId = R.drawable.track_default;
        }
        else {
            iconDefaultResId = R.drawable.generic_default;
        }

        return iconDefaultResId;
    }

    public static int getTeamColor(Context context, String teamId, String colorCode, boolean savePreferences) {
        return resolveTeamColor(context, teamId, colorCode, savePreferences);
    }

    /**
     * Same as the four-argument form with saving turned on, so a parsed color is also stored for
     * the team.
     */
    public static int getTeamColor(Context context, String teamId, String colorCode) {
        return resolveTeamColor(context, teamId, colorCode, true);
    }

    /**
     * Returns a color int. This is the parsed code if it parses; otherwise the team's saved color
     * when a team id is given, else the default team color resource.
     */
    public static int resolveTeamColor(Context context, String teamId, String colorCode, boolean savePreferences) {
        try {
            if (colorCode == null) {
                if (teamId != null) {
                    return getSavedTeamColor(context, teamId);
                }
                return context.getResources().getColor(R.color.default_team_color);
            }

            if (colorCode.isEmpty()) {
                if (teamId != null) {
                    return getSavedTeamColor(context, teamId);
                }

                return context.getResources().getColor(R.color.default_team_color);
            }

            int color;

            // Codes are accepted with or without "#": "ff0000" is parsed as "#ff0000". The code is
            // stored as given, and only after parseColor succeeds, so an unparsable code never
            // replaces a saved one.
            if (colorCode.startsWith("#")) {
                color = Color.parseColor(colorCode);

                // Preserve this color for future requests
                if (teamId != null && savePreferences) {
                    saveTeamColor(context, teamId, colorCode);
                }
            } else {
                color = Color.parseColor("#" + colorCode);

                // Preserve this color for future requests
                if (teamId != null && savePreferences) {
                    saveTeamColor(context, teamId, colorCode);
                }
            }

            return color;

        } catch (NumberFormatException e) {
            if (teamId != null) {
                return getSavedTeamColor(context, teamId);
            }

            return context.getResources().getColor(R.color.default_team_color);

        } catch (IllegalArgumentException e) {
            if (teamId != null) {
                return getSavedTeamColor(context, teamId);
            }

            return context.getResources().getColor(R.color.default_team_color);
        }
    }

    /**
     * Same parsing as resolveTeamColor but with no team lookup or storage; null, empty and
     * unparsable codes give the light text color.
     */
    public static int getColorOrDefault(Context context, String colorCode) {
        try {
            if (colorCode == null) {
                return context.getResources().getColor(R.color.text_light);
            }

            if (colorCode.isEmpty()) {
                return context.getResources().getColor(R.color.text_light);
            }

            int color;

            if (colorCode.startsWith("#")) {
                color = Color.parseColor(colorCode);
            } else {
                color = Color.parseColor("#" + colorCode);
            }

            return color;

        } catch (NumberFormatException e) {
            return context.getResources().getColor(R.color.text_light);

        } catch (IllegalArgumentException e) {
            return context.getResources().getColor(R.color.text_light);
        }
    }

    /**
     * Reads the code that saveTeamColor stored under the same "color." key.
     */
    public static int getSavedTeamColor(Context context, String id) {

        final String PREFERENCE_KEY = "color." + id;

        String colorCode = SipApplication.getInstance().getDataStore().getString(context, PREFERENCE_KEY);

        // A team with no stored code falls back to this fixed hex code rather than to the color
        // resource.
        if (TextUtils.isEmpty(colorCode)) {
            colorCode = "0062b6"; // default color
        }

        try {
            if (colorCode.isEmpty()) {
                return context.getResources().getColor(R.color.default_team_color);
            }

            int color;

            if (colorCode.startsWith("#")) {
                color = Color.parseColor(colorCode);
            } else {
                color = Color.parseColor("#" + colorCode);
            }

            return color;

        } catch (NumberFormatException e) {
            // A stored code that no longer parses gives the default team color resource.
            return context.getResources().getColor(R.color.default_team_color);

        } catch (IllegalArgumentException e) {
            return context.getResources().getColor(R.color.default_team_color);
        }

    }

    /**
     * Overwrites any earlier value for the team. The code is kept as passed, with or without "#",
     * and is parsed again on each read.
     */
    public static void saveTeamColor(Context context, String teamId, String colorCode) {

        final String PREFERENCE_KEY = "color." + teamId;

        SipApplication.getInstance().getDataStore().putString(context, PREFERENCE_KEY, colorCode);
    }

    /**
     * Builds a new list of the teams that are verified or active, in input order; the input list
     * is not changed.
     */
    public static List<Team> filterVisibleTeams(List<Team> allTeams) {
        List<Team> filteredTeams = new ArrayList<Team>();
        for (Team team : allTeams) {
            if (team.isVerified() || team.isActive()) {
                filteredTeams.add(team);
            }
        }
        return filteredTeams;
    }

    /**
     * Keeps, in input order, the teams for which isTeamAvailable is true.
     */
    public static List<Team> filterEnabledTeams(List<Team> allTeams) {
        List<Team> filteredTeams = new ArrayList<Team>();
        for (Team team : allTeams) {
            if (isTeamAvailable(team)) {
                filteredTeams.add(team);
            }
        }
        return filteredTeams;
    }

    /**
     * Teams with ids "a" and "b" give "a,b"; an empty list gives "".
     */
    public static String joinTeamIds(List<Team> teams) {
        List<String> ids = new ArrayList<>();
        for (Team team : teams) {
            ids.add(team.getTeamId());
        }
        return TextUtils.join(",", ids);
    }

    /**
     * True only for archived teams that are also verified, or whose start time DateUtils does not
     * judge older than two weeks.
     */
    public static boolean isTeamAvailable(Team team) {
        if (!team.isArchived()) {
            return false;
        } else {
            return team.isArchived() && (team.isVerified() || !DateUtils.isOlderThanTwoWeeks(team.getStartTime()));
        }
    }

    public static Drawable createTeamLogo(Context context, String teamId, String teamName, String color) {
        // -1 size is default
        return createTeamLogo(context, teamId, teamName, color, -1);
    }

    public static Drawable createTeamLogo(Context context, String teamId, String teamName, String color, int size) {
        com.a.a.a_2.c_2 config = com.a.a.a_2.a().b()
                .b(4)
                .c(size)
                .a(Typeface.DEFAULT)
                .a();

        // Only the exact lowercase code "ffffff", without "#", takes this branch.
        if ("ffffff".equals(color)) {
            config.a(Color.BLACK);
        }

        com.a.a.a_2.b_2 builder = config.c().e();

        String letters = getInitials(teamName);
        // Uses the saving overload, so drawing a logo also stores the team's color.
        int background = getTeamColor(context, teamId, color);
        return builder.b(letters, background);
    }

    /**
     * The initials and the color resource both come from the avatar data; no team color is looked
     * up or stored here.
     */
    public static Drawable createPlayerAvatar(Context context, DigitalPassesRosterPlayer.PlayerAvatarData avatarData) {
        com.a.a.a_2.b_2 builder = com.a.a.a_2.a().b()
                .b(4)
                .a(Typeface.DEFAULT)
                .a()
                .c()
                .e();

        String letters = avatarData.getInitials();
        int background = ResourcesCompat.getColor(context.getResources(), avatarData.getColorRes(), null);
        return builder.b(letters, background);
    }

    public static ArrayList<SwitcherItem> buildTeamSwitcherItems(
            Context context,
            List<Team> teams,
            TeamSwitcherListener listener
    ) {
        // Letter logos in the switcher are drawn at this pixel size instead of the default.
        int logoLetterSize = context.getResources().getDimensionPixelSize(R.dimen.team_chat_logo_font_size);
        ArrayList<SwitcherItem> items = new ArrayList<>();

        Drawable drawable = ResourcesCompat.getDrawable(
                context.getResources(),
                R.drawable.ic_create_team,
                null
        );
        // Entries come in a fixed order: create team first, then one per team in list order, then
        // team settings last. The boolean argument is true only for team entries.
        items.add(new SwitcherItem(
                "createTeam",
                null,
                drawable,
                context.getString(R.string.create_team_optional_next_btn),
                false,
                new kotlin.jvm.functions.Function0() {

                    @Override
                    public Object invoke() {
                        listener.onCreateTeamClicked();
                        return null;
                    }
                }
        ));

        for (Team team : teams) {
            String logoAvatar = team.getSmallLogoUrl();
            // The letter logo is built for every team, so its color is stored even when the URL is
            // used instead.
            Drawable logoLetter = createTeamLogo(context, team.getTeamId(), team.getName(), team.getPrimaryColor(), logoLetterSize);
            // A valid small logo URL is passed as the image and the drawable slot stays null;
            // otherwise the letter logo is passed and the URL slot is null.
            boolean isImageUrl = URLUtil.isValidUrl(logoAvatar);

            items.add(new SwitcherItem(
                    team.getTeamId(),
                    isImageUrl ? logoAvatar : null,
                    !isImageUrl ? logoLetter : null,
                    team.getName(),
                    true,
                    new kotlin.jvm.functions.Function0() {
                        @Override
                        public Object invoke() {
                            // Each callback forwards to the listener and returns null.
                            listener.onTeamClicked(team);
                            return null;
                        }
                    }
            ));
        }

        drawable = ResourcesCompat.getDrawable(
                context.getResources(),
                R.drawable.ic_team_settings_alt,
                null
        );
        items.add(new SwitcherItem(
                "teamSettings",
                null,
                drawable,
                context.getString(R.string.team_settings_title),
                false,
                new kotlin.jvm.functions.Function0() {

                    @Override
                    public Object invoke() {
                        listener.onTeamSettingsClicked();
                        return null;
                    }
                }
        ));

        return items;
    }

    /**
     * Sorts the list inside the result in place and passes the same result on, for use as an Rx
     * mapping step. compareTo is case-sensitive, so "Zebra" sorts before "alpha".
     */
    public static rx.functions.Func1<ModelResult<List<Team>>, ModelResult<List<Team>>> sortTeamsByName() {
        return new rx.functions.Func1<ModelResult<List<Team>>, ModelResult<List<Team>>>() {
            @Override
            public ModelResult<List<Team>> call(ModelResult<List<Team>> teamsResult) {

                Collections.sort(teamsResult.getModel(), new Comparator<Team>() {
                    @Override
                    public int compare(Team o1, Team o2) {
                        return o1.getName().compareTo(o2.getName());
                    }
                });

                return teamsResult;
            }
        };
    }

    /**
     * True when the team has any one of these five flags.
     */
    public static boolean hasRestrictedFlags(Team team) {
        return team.hasFlag(8)
                || team.hasFlag(512)
                || team.hasFlag(4096)
                || team.hasFlag(2048)
                || team.hasFlag(16384);
    }

    public interface TeamSwitcherListener {
        void onCreateTeamClicked();
        void onTeamClicked(Team team);
        void onTeamSettingsClicked();
    }

}
