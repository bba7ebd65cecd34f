/*
 * Holds the app's remote feature-flag settings and names each flag in two ways: as a namespace and
 * attribute-key pair, and as the dot-joined string of the two, for example whats_new.enabled.bool.
 * Each annotated instance field records its namespace, key and fallback value for the flag
 * library. Int flags use keys ending in .int, and most boolean flags use keys ending in .bool. The
 * joined FEATURE_ strings are compile-time constants, so other code can use them wherever Java
 * requires a constant expression.
 */
package com.calbetor.android_calbetor;

import com.calbetor.common.swrve.featureFlag.BooleanFeatureFlag;
import com.calbetor.common.swrve.featureFlag.IntFeatureFlag;

/**
 * The flag fields are package-private and non-final and have no initializers. Until something
 * assigns them they hold Java's false or 0, whatever defaultValue their annotation declares.
 */
public class FeatureFlags {

    /**
     * Namespace and attribute are kept as separate constants because the annotations below take
     * them apart, and annotation attributes accept only compile-time constants such as these.
     */
    public static final String RESOURCE_NAME_WHATS_NEW = "whats_new";
    public static final String ATTR_NAME_WHATS_NEW_ENABLED = "enabled.bool";
    /**
     * The attribute name enabled.bool recurs in many namespaces, so only the namespace prefix
     * tells these joined keys apart.
     */
    public static final String FEATURE_WHATS_NEW_SCREEN_ENABLED = RESOURCE_NAME_WHATS_NEW + "." +
            ATTR_NAME_WHATS_NEW_ENABLED;
    /**
     * The annotation pairs the same two constants that build FEATURE_WHATS_NEW_SCREEN_ENABLED, so
     * this field and that string name one flag. Renaming either constant changes both together.
     */
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_WHATS_NEW, key = ATTR_NAME_WHATS_NEW_ENABLED, defaultValue = true)
    boolean WHATS_NEW_ACTIVATED;

    // Red Zone related flags
    public static final String RESOURCE_NAME_RED_ZONE = "red_zone";
    public static final String ATTR_NAME_RED_ZONE_ENABLED = "enabled.bool";
    /**
     * Joins to red_zone.enabled.bool: the same attribute as What's New under a different
     * namespace.
     */
    public static final String FEATURE_SHOW_RED_ZONE = RESOURCE_NAME_RED_ZONE + "." +
            ATTR_NAME_RED_ZONE_ENABLED;
    /**
     * Declared fallback is true; the field itself still starts as false.
     */
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_RED_ZONE, key = ATTR_NAME_RED_ZONE_ENABLED, defaultValue = true)
    boolean SHOW_RED_ZONE;

    // Photo Compression related flags
    public static final String RESOURCE_NAME_PHOTO_PROPERTIES = "photo_properties";
    public static final String ATTR_NAME_PHOTO_COMPRESSOR_ENABLED = "compressor.bool";
    public static final String FEATURE_PHOTO_COMPRESSOR = RESOURCE_NAME_PHOTO_PROPERTIES + "." +
            ATTR_NAME_PHOTO_COMPRESSOR_ENABLED; //photo_properties.compressor.bool
    /**
     * Boolean flag on photo_properties.compressor.bool with fallback true.
     */
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_PHOTO_PROPERTIES, key = ATTR_NAME_PHOTO_COMPRESSOR_ENABLED, defaultValue = true)
    boolean PHOTO_COMPRESSOR;

    // Digital Pass related flags
    public static final String RESOURCE_NAME_DIGITAL_PASS = "digital_pass";
    public static final String ATTR_NAME_DIGITAL_PASS_ENABLED = "enabled.bool";
    /**
     * Joins to digital_pass.enabled.bool.
     */
    public static final String FEATURE_DIGITAL_PASS_ENABLED = RESOURCE_NAME_DIGITAL_PASS + "."
            + ATTR_NAME_DIGITAL_PASS_ENABLED;
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_DIGITAL_PASS, key = ATTR_NAME_DIGITAL_PASS_ENABLED, defaultValue = true)
    boolean DIGITAL_PASS_ACTIVATED;

    // Team Created Popup related flags
    public static final String RESOURCE_TEAM_CREATED_POPUP = "team_created_popup_flags";
    /**
     * Uses show.bool instead of the usual enabled.bool, giving team_created_popup_flags.show.bool.
     */
    public static final String ATTR_NAME_TEAM_CREATED_POPUP_SHOW = "show.bool";
    public static final String FEATURE_SHOW_TEAM_CREATED_POPUP = RESOURCE_TEAM_CREATED_POPUP + "." +
            ATTR_NAME_TEAM_CREATED_POPUP_SHOW;
    @BooleanFeatureFlag(namespace = RESOURCE_TEAM_CREATED_POPUP, key = ATTR_NAME_TEAM_CREATED_POPUP_SHOW, defaultValue = true)
    boolean SHOW_TEAM_CREATED_POPUP;

    // News popup related flags
    public static final String RESOURCE_NAME_NEWS_POPUPS = "news";
    public static final String ATTR_NAME_NEWS_POPUPS_ENABLED = "enabled.bool";
    /**
     * Joins to news.enabled.bool. The news namespace also carries the invite-family and
     * rate-dialog attributes below.
     */
    public static final String FEATURE_NEWS_POPUPS_ENABLED = RESOURCE_NAME_NEWS_POPUPS + "." +
            ATTR_NAME_NEWS_POPUPS_ENABLED;
    /**
     * Unlike the other two flags in the news namespace, this one falls back to false.
     */
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_NEWS_POPUPS, key = ATTR_NAME_NEWS_POPUPS_ENABLED, defaultValue = false)
    boolean NEWS_POPUPS_ACTIVATED;

    // News Invite Family popup related flags
    public static final String ATTR_NAME_NEWS_INVITE_FAMILY_ENABLED = "enabled_invite_family_news.bool";
    /**
     * Shares the news namespace but uses its own attribute, giving
     * news.enabled_invite_family_news.bool, so it is read independently of NEWS_POPUPS_ACTIVATED.
     */
    public static final String FEATURE_NEWS_INVITE_FAMILY_ENABLED = RESOURCE_NAME_NEWS_POPUPS + "." +
            ATTR_NAME_NEWS_INVITE_FAMILY_ENABLED;
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_NEWS_POPUPS, key = ATTR_NAME_NEWS_INVITE_FAMILY_ENABLED, defaultValue = true)
    boolean NEWS_INVITE_FAMILY_ACTIVATED;

    // News "Rate App" popup related flags
    public static final String ATTR_NAME_NEWS_RATE_DIALOG_ENABLED = "enabled_ratetheapp_news.bool";
    /**
     * Joins to news.enabled_ratetheapp_news.bool, the third key in the news namespace.
     */
    public static final String FEATURE_NEWS_RATE_DIALOG_ENABLED = RESOURCE_NAME_NEWS_POPUPS + "." +
            ATTR_NAME_NEWS_RATE_DIALOG_ENABLED;
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_NEWS_POPUPS, key = ATTR_NAME_NEWS_RATE_DIALOG_ENABLED, defaultValue = true)
    boolean NEWS_RATE_DIALOG_ACTIVATED;

    // Attendance Popup On News related flags
    public static final String FEATURE_ATTENDANCE_NEWS_POPUPS = "news.enabled.bool";

    // Family accounts related flags
    public static final String RESOURCE_NAME_FAMILY_ACCOUNTS = "family_accounts_flag";
    public static final String ATTR_NAME_FAMILY_ACCOUNTS_ENABLED = "enabled.bool";
    /**
     * Joins to family_accounts_flag.enabled.bool.
     */
    public static final String FEATURE_FAMILY_ACCOUNTS_ENABLED = RESOURCE_NAME_FAMILY_ACCOUNTS + "."
            + ATTR_NAME_FAMILY_ACCOUNTS_ENABLED;
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_FAMILY_ACCOUNTS, key = ATTR_NAME_FAMILY_ACCOUNTS_ENABLED, defaultValue = true)
    boolean FAMILY_ACCOUNTS_ACTIVATED;

    // Events Updates related flags
    public static final String RESOURCE_NAME_EVENT_UPDATES = "event_updates";
    public static final String ATTR_NAME_EVENT_UPDATES_ENABLED = "enabled.bool";
    public static final String FEATURE_EVENT_UPDATES_ENABLED = RESOURCE_NAME_EVENT_UPDATES + "."
            + ATTR_NAME_EVENT_UPDATES_ENABLED;
    /**
     * Falls back to false, unlike most flags in this class.
     */
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_EVENT_UPDATES, key = ATTR_NAME_EVENT_UPDATES_ENABLED, defaultValue = false)
    boolean EVENT_UPDATES_ENABLED;

    // Events related flags
    public static final String RESOURCE_NAME_EVENTS = "events";
    /**
     * Five attributes share the events namespace. Each joined constant below pairs with the field
     * whose annotation uses the same attribute.
     */
    public static final String ATTR_NAME_EVENT_DELETE_EVENTS_ENABLED = "deleteEnabled.bool";
    public static final String ATTR_NAME_EVENT_RECURRENT_EVENTS_ENABLED = "recurrent.bool";
    public static final String ATTR_NAME_EVENT_NEW_LOCATIONS_ENABLED = "locations.bool";
    public static final String ATTR_NAME_EVENT_CUSTOM_OPPONENTS_ENABLED = "opponents.bool";
    /**
     * This ST attribute is its own key, separate from opponents.bool, so the two opponent flags
     * can differ.
     */
    public static final String ATTR_NAME_EVENT_CUSTOM_OPPONENTS_ENABLED_ST = "enable_opponents_only_st.bool";
    public static final String FEATURE_DELETE_EVENTS_ENABLED = RESOURCE_NAME_EVENTS + "."
            + ATTR_NAME_EVENT_DELETE_EVENTS_ENABLED;
    public static final String FEATURE_RECURRENT_EVENTS_ENABLED = RESOURCE_NAME_EVENTS + "."
            + ATTR_NAME_EVENT_RECURRENT_EVENTS_ENABLED;
    public static final String FEATURE_NEW_LOCATIONS_ENABLED = RESOURCE_NAME_EVENTS + "."
            + ATTR_NAME_EVENT_NEW_LOCATIONS_ENABLED;
    public static final String FEATURE_CUSTOM_OPPONENTS_ENABLED = RESOURCE_NAME_EVENTS + "."
            + ATTR_NAME_EVENT_CUSTOM_OPPONENTS_ENABLED;
    /**
     * Joins to events.enable_opponents_only_st.bool.
     */
    public static final String FEATURE_CUSTOM_OPPONENTS_ENABLED_ST = RESOURCE_NAME_EVENTS + "."
            + ATTR_NAME_EVENT_CUSTOM_OPPONENTS_ENABLED_ST;
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_EVENTS, key = ATTR_NAME_EVENT_DELETE_EVENTS_ENABLED, defaultValue = true)
    boolean DELETE_EVENTS_ENABLED;
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_EVENTS, key = ATTR_NAME_EVENT_RECURRENT_EVENTS_ENABLED, defaultValue = true)
    boolean RECURRENT_EVENTS_ENABLED;
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_EVENTS, key = ATTR_NAME_EVENT_NEW_LOCATIONS_ENABLED, defaultValue = true)
    boolean NEW_LOCATIONS_ENABLED;
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_EVENTS, key = ATTR_NAME_EVENT_CUSTOM_OPPONENTS_ENABLED, defaultValue = true)
    boolean CUSTOM_OPPONENTS_ENABLED;
    /**
     * Falls back to false, while CUSTOM_OPPONENTS_ENABLED falls back to true.
     */
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_EVENTS, key = ATTR_NAME_EVENT_CUSTOM_OPPONENTS_ENABLED_ST, defaultValue = false)
    boolean CUSTOM_OPPONENTS_ENABLED_ST;
    // App Rate related flags
    public static final String RESOURCE_NAME_RATE_APP = "rate_app";
    public static final String ATTR_NAME_RATE_APP_ON_APP_INIT = "showAppRateOnAppInit.bool";
    public static final String ATTR_NAME_RATE_APP_FIRST_ARTICLE = "showAppRateOnFirstArticle.bool";
    public static final String ATTR_NAME_RATE_APP_FIRST_MESSAGE = "showAppRateOnFirstMessage.bool";
    public static final String ATTR_NAME_RATE_APP_FIRST_HIGH_FIVE = "showAppRateOnFirstHighFive.bool";
    /**
     * The .int suffix marks the two rate_app keys read through IntFeatureFlag; the four .bool
     * attributes above go with BooleanFeatureFlag.
     */
    public static final String ATTR_NAME_RATE_APP_ON_X_APP_INIT = "showAppRateOnXAppInits.int";
    public static final String ATTR_NAME_RATE_APP_ON_X_DAYS = "showAppRateOnXDays.int";
    public static final String FEATURE_SHOW_APP_RATE_ON_APP_INIT = RESOURCE_NAME_RATE_APP + "." +
            ATTR_NAME_RATE_APP_ON_APP_INIT;
    public static final String FEATURE_SHOW_APP_RATE_ON_FIRST_ARTICLE = RESOURCE_NAME_RATE_APP + "." +
            ATTR_NAME_RATE_APP_FIRST_ARTICLE;
    public static final String FEATURE_SHOW_APP_RATE_ON_FIRST_HIGH_FIVE = RESOURCE_NAME_RATE_APP + "." +
            ATTR_NAME_RATE_APP_FIRST_HIGH_FIVE;
    public static final String FEATURE_SHOW_APP_RATE_ON_FIRST_MESSAGE = RESOURCE_NAME_RATE_APP + "." +
            ATTR_NAME_RATE_APP_FIRST_MESSAGE;
    /**
     * Joins to rate_app.showAppRateOnXAppInits.int.
     */
    public static final String FEATURE_SHOW_APPRATE_ON_X_APP_INITS = RESOURCE_NAME_RATE_APP + "." +
            ATTR_NAME_RATE_APP_ON_X_APP_INIT;
    public static final String FEATURE_SHOW_APP_RATE_ON_X_DAYS = RESOURCE_NAME_RATE_APP + "." +
            ATTR_NAME_RATE_APP_ON_X_DAYS;

    /**
     * The four rate_app boolean flags all fall back to true.
     */
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_RATE_APP, key = ATTR_NAME_RATE_APP_ON_APP_INIT, defaultValue = true)
    boolean APP_RATER_ON_APP_INIT;

    @BooleanFeatureFlag(namespace = RESOURCE_NAME_RATE_APP, key = ATTR_NAME_RATE_APP_FIRST_ARTICLE, defaultValue = true)
    boolean APP_RATER_ON_FIRST_ARTICLE;

    @BooleanFeatureFlag(namespace = RESOURCE_NAME_RATE_APP, key = ATTR_NAME_RATE_APP_FIRST_MESSAGE, defaultValue = true)
    boolean APP_RATE_ON_FIRST_MESSAGE;

    @BooleanFeatureFlag(namespace = RESOURCE_NAME_RATE_APP, key = ATTR_NAME_RATE_APP_FIRST_HIGH_FIVE, defaultValue = true)
    boolean APP_RATE_ON_FIRST_HIGH_FIVE;

    /**
     * Integer flag with fallback 5; the field's Java initial value is 0 until something assigns
     * it.
     */
    @IntFeatureFlag(namespace = RESOURCE_NAME_RATE_APP, key = ATTR_NAME_RATE_APP_ON_X_APP_INIT, defaultValue = 5)
    int APP_RATER_ON_X_APP_INITS;

    /**
     * Reads rate_app.showAppRateOnXDays.int, also with fallback 5.
     */
    @IntFeatureFlag(namespace = RESOURCE_NAME_RATE_APP, key = ATTR_NAME_RATE_APP_ON_X_DAYS, defaultValue = 5)
    int APP_RATER_ON_X_DAYS;

    // Ad unit related flags
    public static final String RESOURCE_NAME_AD_UNIT = "ad_unit";
    public static final String ATTR_NAME_AD_UNIT_ENABLED = "enabled.bool";
    /**
     * Joins to ad_unit.enabled.bool. Its annotated field is declared after the attendance-notes
     * constants, and that order has no effect on any value.
     */
    public static final String FEATURE_AD_UNIT_ENABLED = RESOURCE_NAME_AD_UNIT + "." +
            ATTR_NAME_AD_UNIT_ENABLED;

    // Video library and capture related flags
    public static final String FEATURE_VIDEO_CAPTURE = "video_capture";
    public static final String FEATURE_VIDEO_LIBRARY = "video_library";

    //Attendance notes related flags
    public static final String RESOURCE_NAME_ATTENDANCE_NOTES = "attendance_notes";
    public static final String ATTR_NAME_ATTENDANCE_NOTES_ENABLED = "enabled.bool";
    /**
     * Joins to attendance_notes.enabled.bool.
     */
    public static final String FEATURE_ATTENDANCE_NOTES_ENABLED = RESOURCE_NAME_ATTENDANCE_NOTES +
            "." + ATTR_NAME_ATTENDANCE_NOTES_ENABLED;

    /**
     * Field for the ad_unit constants declared further up; fallback true.
     */
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_AD_UNIT, key = ATTR_NAME_AD_UNIT_ENABLED, defaultValue = true)
    boolean AD_UNIT_ENABLED;

    /**
     * Falls back to false.
     */
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_ATTENDANCE_NOTES, key = ATTR_NAME_ATTENDANCE_NOTES_ENABLED, defaultValue = false)
    boolean ATTENDANCE_NOTES_ENABLED;

    // Intro Tour related flags
    public static final String RESOURCE_NAME_INTRO_TOUR = "intro_tour";
    public static final String ATTR_NAME_INTRO_TOUR_ENABLED = "enabled.bool";
    public static final String ATTR_NAME_INTRO_TOUR_BEFORE_LOGIN_ENABLED = "beforeLogin.bool";
    public static final String ATTR_NAME_INTRO_TOUR_FIRST_LOGIN_ENABLED = "firstLogin.bool";
    public static final String ATTR_NAME_INTRO_TOUR_CREATE_TEAM_ENABLED = "createTeam.bool";
    /**
     * Page count for the intro tour, an .int key read through IntFeatureFlag.
     */
    public static final String ATTR_NAME_INTRO_TOUR_PAGES_COUNT = "screens.int";
    /**
     * Joins to intro_tour.enabled.bool. The before-login, first-login and create-team keys below
     * follow the same pattern.
     */
    public static final String FEATURE_INTRO_TOUR_ENABLED = RESOURCE_NAME_INTRO_TOUR + "." +
            ATTR_NAME_INTRO_TOUR_ENABLED;
    public static final String FEATURE_INTRO_TOUR_BEFORE_LOGIN = RESOURCE_NAME_INTRO_TOUR + "." +
            ATTR_NAME_INTRO_TOUR_BEFORE_LOGIN_ENABLED;
    public static final String FEATURE_INTRO_TOUR_FIRST_LOGIN = RESOURCE_NAME_INTRO_TOUR + "." +
            ATTR_NAME_INTRO_TOUR_FIRST_LOGIN_ENABLED;
    public static final String FEATURE_INTRO_TOUR_CREATE_TEAM = RESOURCE_NAME_INTRO_TOUR + "." +
            ATTR_NAME_INTRO_TOUR_CREATE_TEAM_ENABLED;
    public static final String FEATURE_INTRO_TOUR_PAGES_COUNT = RESOURCE_NAME_INTRO_TOUR + "." +
            ATTR_NAME_INTRO_TOUR_PAGES_COUNT;
    /**
     * All four intro_tour boolean flags fall back to false.
     */
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_INTRO_TOUR, key = ATTR_NAME_INTRO_TOUR_ENABLED, defaultValue = false)
    boolean SHOW_INTRO_TOUR;
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_INTRO_TOUR, key = ATTR_NAME_INTRO_TOUR_BEFORE_LOGIN_ENABLED, defaultValue = false)
    boolean INTRO_TOUR_BEFORE_LOGIN;
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_INTRO_TOUR, key = ATTR_NAME_INTRO_TOUR_FIRST_LOGIN_ENABLED, defaultValue = false)
    boolean INTRO_TOUR_FIRST_LOGIN;
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_INTRO_TOUR, key = ATTR_NAME_INTRO_TOUR_CREATE_TEAM_ENABLED, defaultValue = false)
    boolean INTRO_TOUR_CREATE_TEAM;
    /**
     * Reads intro_tour.screens.int with fallback 4.
     */
    @IntFeatureFlag(namespace = RESOURCE_NAME_INTRO_TOUR, key = ATTR_NAME_INTRO_TOUR_PAGES_COUNT, defaultValue = 4)
    int INTRO_TOUR_PAGES_COUNT;

    //Family invites FTUE related flags
    public static final String RESOURCE_NAME_FTUE_FAMILY_INVITES_SHOW = "ftue_family_invites_show";
    public static final String ATTR_NAME_FTURE_FAMILY_INVITES_ENABLED = "enabled.bool";
    /**
     * Joins to ftue_family_invites_show.enabled.bool.
     */
    public static final String FEATURE_FAMILY_INVITES_FTUE = RESOURCE_NAME_FTUE_FAMILY_INVITES_SHOW +
            "." + ATTR_NAME_FTURE_FAMILY_INVITES_ENABLED;
    /**
     * Falls back to true.
     */
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_FTUE_FAMILY_INVITES_SHOW, key = ATTR_NAME_FTURE_FAMILY_INVITES_ENABLED, defaultValue = true)
    boolean FTURE_FAMILY_INVITES_ENABLED;

    //Player settings related flags
    public static final String RESOURCE_NAME_PLAYER_SETTINGS_FLAGS = "player_settings_flags";
    public static final String ATTR_NAME_PLAYER_SETTINGS_ENABLED = "enabled.bool";
    /**
     * Joins to player_settings_flags.enabled.bool.
     */
    public static final String FEATURE_PLAYER_SETTINGS_ENABLED = RESOURCE_NAME_PLAYER_SETTINGS_FLAGS +
            "." + ATTR_NAME_PLAYER_SETTINGS_ENABLED;
    /**
     * Falls back to false.
     */
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_PLAYER_SETTINGS_FLAGS, key = ATTR_NAME_PLAYER_SETTINGS_ENABLED, defaultValue = false)
    boolean PLAYER_SETTINGS_ENABLED;

    // Standalone teams related flags
    public static final String RESOURCE_NAME_SA_TEAMS_FLAGS = "standalone_teams_flags";
    public static final String ATTR_NAME_SA_TEAMS_ENABLED = "enabled.bool";
    public static final String ATTR_NAME_SA_TEAMS_CREATE_TEAMS_PRIORITY = "priorityCreateTeam.bool";
    public static final String ATTR_NAME_SA_SHOW_CREATE_TEAM_OPTIONAL = "show_create_team_optional.bool";
    /**
     * The three standalone_teams_flags keys follow, for example
     * standalone_teams_flags.priorityCreateTeam.bool.
     */
    public static final String FEATURE_SA_TEAMS_ENABLED = RESOURCE_NAME_SA_TEAMS_FLAGS + "."
            + ATTR_NAME_SA_TEAMS_ENABLED;
    public static final String FEATURE_SA_TEAMS_CREATE_TEAMS_PRIORITY = RESOURCE_NAME_SA_TEAMS_FLAGS + "."
            + ATTR_NAME_SA_TEAMS_CREATE_TEAMS_PRIORITY;
    public static final String FEATURE_SA_SHOW_CREATE_TEAM_OPTIONAL = RESOURCE_NAME_SA_TEAMS_FLAGS + "."
            + ATTR_NAME_SA_SHOW_CREATE_TEAM_OPTIONAL;
    /**
     * All three standalone-team flags fall back to false.
     */
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_SA_TEAMS_FLAGS, key = ATTR_NAME_SA_TEAMS_ENABLED, defaultValue = false)
    boolean SA_TEAMS_ENABLED;
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_SA_TEAMS_FLAGS, key = ATTR_NAME_SA_TEAMS_CREATE_TEAMS_PRIORITY, defaultValue = false)
    boolean SA_TEAMS_TEAMS_PRIORITY;
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_SA_TEAMS_FLAGS, key = ATTR_NAME_SA_SHOW_CREATE_TEAM_OPTIONAL, defaultValue = false)
    boolean SA_TEAMS_SHOW_CREATE_TEAM_OPTIONAL;

    //Virals phase 2 related flags
    public static final String ATTR_NAME_VIRALS_PHASE_2_ENABLED = "value.bool";

    //Team store cards and banner related flags
    public static final String RESOURCE_NAME_TEAM_STORE = "team_store";
    public static final String ATTR_NAME_TEAM_STORE_CARD_ENABLED = "cardsEnabled.bool";
    public static final String ATTR_NAME_TEAM_STORE_BANNER_ENABLED = "bannerEnabled.bool";
    /**
     * Joins to team_store.cardsEnabled.bool; the banner constant below gives
     * team_store.bannerEnabled.bool.
     */
    public static final String FEATURE_STORE_CARDS_ENABLED = RESOURCE_NAME_TEAM_STORE + "."
            + ATTR_NAME_TEAM_STORE_CARD_ENABLED;
    public static final String FEATURE_STORE_BANNER_ENABLED = RESOURCE_NAME_TEAM_STORE + "."
            + ATTR_NAME_TEAM_STORE_BANNER_ENABLED;

    /**
     * Both team_store flags fall back to true.
     */
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_TEAM_STORE, key = ATTR_NAME_TEAM_STORE_CARD_ENABLED, defaultValue = true)
    boolean STORE_CARDS_ENABLED;
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_TEAM_STORE, key = ATTR_NAME_TEAM_STORE_BANNER_ENABLED, defaultValue = true)
    boolean STORE_BANNER_ENABLED;

    // Onboarding - Invite screen flag
    public static final String RESOURCE_NAME_VIRALS_SHOW_ON_BOARDING = "onboarding_invite_user_screen";
    public static final String ATTR_NAME_VIRALS_SKIP_ON_BOARDING = "skipScreen.bool";
    /**
     * Joins to onboarding_invite_user_screen.skipScreen.bool.
     */
    public static final String FEATURE_ON_BOARDING_SKIP_INVITE_SCREEN = RESOURCE_NAME_VIRALS_SHOW_ON_BOARDING +
            "." + ATTR_NAME_VIRALS_SKIP_ON_BOARDING;
    /**
     * Falls back to false.
     */
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_VIRALS_SHOW_ON_BOARDING, key = ATTR_NAME_VIRALS_SKIP_ON_BOARDING, defaultValue = false)
    boolean SKIP_INVITE;

    //Players filter related flags
    public static final String RESOURCE_NAME_PLAYERS_FILTER = "players_filter";
    public static final String ATTR_NAME_PLAYER_FILTER_ENABLED = "playerFilter.bool";
    /**
     * Joins to players_filter.playerFilter.bool.
     */
    public static final String FEATURE_PLAYERS_FILTER_ENABLED = RESOURCE_NAME_PLAYERS_FILTER + "." +
            ATTR_NAME_PLAYER_FILTER_ENABLED;
    /**
     * Falls back to true.
     */
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_PLAYERS_FILTER, key = ATTR_NAME_PLAYER_FILTER_ENABLED, defaultValue = true)
    boolean PLAYERS_FILTER;

    // Invites v3 related flags
    public static final String RESOURCE_NAME_INVITES_V3 = "invites_v3";
    public static final String ATTR_NAME_V3_NEW_DESIGN_ENABLED = "newDesignEnabled.bool";
    public static final String ATTR_NAME_V3_ADDCONTACTS_DESIGN_ENABLED = "addFromContactsNewDesignEnabled.bool";
    public static final String ATTR_NAME_V3_NEW_FLOW_ENABLED = "newFlowEnabled.bool";
    /**
     * The three invites_v3 keys follow, for example invites_v3.newDesignEnabled.bool.
     */
    public static final String FEATURE_V3_NEW_DESIGN_ENABLED = RESOURCE_NAME_INVITES_V3 + "."
            + ATTR_NAME_V3_NEW_DESIGN_ENABLED;
    public static final String FEATURE_V3_ADDCONTACTS_DESIGN_ENABLED = RESOURCE_NAME_INVITES_V3 + "."
            + ATTR_NAME_V3_ADDCONTACTS_DESIGN_ENABLED;
    public static final String FEATURE_V3_NEW_FLOW_ENABLED = RESOURCE_NAME_INVITES_V3 + "."
            + ATTR_NAME_V3_NEW_FLOW_ENABLED;
    /**
     * The two design flags fall back to false, while V3_NEW_FLOW_ENABLED falls back to true.
     */
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_INVITES_V3, key = ATTR_NAME_V3_NEW_DESIGN_ENABLED, defaultValue = false)
    boolean V3_NEW_DESIGN_ENABLED;
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_INVITES_V3, key = ATTR_NAME_V3_ADDCONTACTS_DESIGN_ENABLED, defaultValue = false)
    boolean V3_ADDCONTACTS_DESIGN_ENABLED;
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_INVITES_V3, key = ATTR_NAME_V3_NEW_FLOW_ENABLED, defaultValue = true)
    boolean V3_NEW_FLOW_ENABLED;

    // Favorites on onboarding get help button related flags
    public static final String RESOURCE_NAME_ON_BOARDING_FAVORITES = "onboarding_set_favorites_screen";
    public static final String ATTR_NAME_FAVORITES_SHOW_HELP = "showGetHelp.bool";
    /**
     * Joins to onboarding_set_favorites_screen.showGetHelp.bool.
     */
    public static final String FEATURE_SHOW_HELP_ON_FAVORITES = RESOURCE_NAME_ON_BOARDING_FAVORITES + "." +
            ATTR_NAME_FAVORITES_SHOW_HELP;
    /**
     * Falls back to true.
     */
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_ON_BOARDING_FAVORITES, key = ATTR_NAME_FAVORITES_SHOW_HELP, defaultValue = true)
    boolean SHOW_FAVORITES_GET_HELP;

    // Tasks side menu related flags
    public static final String RESOURCE_NAME_TASKS = "tasks";
    /**
     * Unlike the other boolean keys, this attribute ends in .enabled rather than .bool, so the
     * joined key is tasks.useSideMenu.enabled.
     */
    public static final String ATTR_NAME_SIDE_ACTIONS_TO_TAKE = "useSideMenu.enabled";
    public static final String FEATUE_USE_SIDE_ACTIONS = RESOURCE_NAME_TASKS +
            "." + ATTR_NAME_SIDE_ACTIONS_TO_TAKE;
    /**
     * Falls back to true.
     */
    @BooleanFeatureFlag(namespace = RESOURCE_NAME_TASKS, key = ATTR_NAME_SIDE_ACTIONS_TO_TAKE, defaultValue = true)
    boolean USE_SIDE_ACTIONS_TO_TAKE;

    /**
     * Public no-arg constructor that leaves every flag field at false or 0. Nothing in this class
     * reads the annotations or fills the fields.
     */
    public FeatureFlags() {
    }
}
