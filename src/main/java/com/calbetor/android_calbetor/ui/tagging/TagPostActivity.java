/*
 * Screen for tagging players and events, with two ViewPager tabs: a player picker and an event
 * picker. Teams, team guids, media, asset and earlier selections are read from the intent extras,
 * and saved instance state overrides them. One filter EditText serves both tabs; the text is
 * remembered per tab and routed by the current page. On done, the pickers' selections go into the
 * result intent, EventBus messages are posted for added and removed associations, and the activity
 * exits with its slide animation.
 */
package com.calbetor.android_calbetor.ui.tagging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.MediaWrapper;
import com.calbetor.android_calbetor.helper.TaggedPlayers;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.tagging.eventpicker.EventPickerFragment;
import com.calbetor.android_calbetor.ui.tagging.playerpicker.TeamPlayersPickerFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TagPostActivity extends AuthenticatedActivity implements
ViewPager.OnPageChangeListener{

    public static final String TAG = "TagPostActivity";

    /**
     * Inner adapter that creates the two picker pages and writes them into playerPicker and
     * eventPicker.
     */
    TagPagerAdapter pagerAdapter;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.pager)
    ViewPager mViewPager;

    @BindView(R.id.tabs)
    TabLayout mTabLayout;

    @BindView(R.id.tag_filter)
    EditText mTagFilter;

    @BindView(R.id.tag_filter_clear_button)
    ImageView mTagClearButton;

    /**
     * Set both when the adapter builds a page and when it reattaches a restored fragment.
     * onRefresh and postTaggingEvents call into both pickers, so both pages must exist before done
     * is clicked.
     */
    private TeamPlayersPickerFragment playerPicker;
    private EventPickerFragment eventPicker;
    /**
     * Map from a string key to roster players. It travels through bundles wrapped in TaggedPlayers
     * and is used only when media is null.
     */
    private HashMap<String, List<RosterPlayer>> taggedPlayers;
    private List<Event> taggedEvents;
    private List<Team> teams;
    private List<String> teamGuids;
    private Asset asset;

    /**
     * When non-null, selections are written into this wrapper and returned under "media";
     * taggedPlayers and taggedEvents are then left alone.
     */
    private MediaWrapper media;

    /**
     * One-shot switch: onPageSelected clears it so its own setText does not re-run filtering, and
     * onFilterTextChanged sets it back after one callback.
     */
    private boolean shouldApplyTextWatcherChange = true;

    /**
     * 0 means the player tab and 1 the event tab. It decides which filter applyFilter updates.
     */
    private int currentPage = 0;

    /**
     * Filter text kept per tab, so switching tabs can restore what was typed there. For example,
     * typing "jo" on players and then moving to events shows eventFilter, not "jo".
     */
    private String playerFilter = "";
    private String eventFilter = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_post);
        ButterKnife.bind(this);

        // Intent values are read first so that, after recreation, the saved-state block below can
        // replace them.
        readIntentExtras();

        if (savedInstanceState != null) {

            teams = savedInstanceState.getParcelableArrayList("teams");
            teamGuids = savedInstanceState.getStringArrayList("teamGuid");
            media = savedInstanceState.getParcelable("media");
            asset = savedInstanceState.getParcelable("image");

            // taggedPlayers is saved only when non-null, so without this key the value from the
            // intent is kept.
            if (savedInstanceState.containsKey("taggedPlayers")) {
                TaggedPlayers players = savedInstanceState.getParcelable("taggedPlayers");
                if (players != null) {
                    taggedPlayers = players.players;
                }
            }
            taggedEvents = savedInstanceState.getParcelableArrayList("taggedEvents");
        }

        FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new TagPagerAdapter(fm);

        // There are only two pages, so a limit of 1 keeps both picker fragments created whichever
        // tab is showing.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);

        mTabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.accent));
        mTabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.accent),
                ContextCompat.getColor(this, R.color.accent));

        // Tab titles come from the adapter's getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Keys match those written by the newIntent factories. A missing key leaves its field null,
     * and taggedPlayers changes only when the wrapper is present.
     */
    private void readIntentExtras() {
        Bundle args = getIntent().getExtras();
        if (args != null) {
            teams = args.getParcelableArrayList("teams");
            teamGuids = args.getStringArrayList("teamGuid");
            media = args.getParcelable("media");
            asset = args.getParcelable("image");
            TaggedPlayers players = args.getParcelable("taggedPlayers");
            if (players != null) {
                taggedPlayers = players.players;
            }
            taggedEvents = args.getParcelableArrayList("taggedEvents");
        }
    }

    /**
     * The casts require each list to be an ArrayList or null; lists read back from bundles are
     * ArrayLists.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("teams", (ArrayList<Team>) teams);
        outState.putStringArrayList("teamGuid", (ArrayList<String>) teamGuids);

        outState.putParcelable("media", media);
        outState.putParcelable("image", asset);

        if (taggedPlayers != null) {
            outState.putParcelable("taggedPlayers", new TaggedPlayers(taggedPlayers));
        }
        outState.putParcelableArrayList("taggedEvents", (ArrayList<? extends Parcelable>) taggedEvents);

    }

    /**
     * No result is set here, so the caller receives Android's default RESULT_CANCELED.
     */
    @OnClick(R.id.cancel_button)
    void onCancelClicked() {
        finish();
    }

    /**
     * onRefresh must run first so the result is set before onBackPressed finishes the activity.
     * postTaggingEvents needs the pickers still intact.
     */
    @OnClick(R.id.done_button)
    void onDondeClicked() {
        onRefresh();
        postTaggingEvents();
        onBackPressed();
    }

    /**
     * applyFilter with an empty string restores the search icon, hides the clear button and resets
     * the current tab's filter.
     */
    @OnClick(R.id.tag_filter_clear_button)
    void onClearFilterClicked() {
        mTagFilter.setText("");
        mTagFilter.clearComposingText();
        mTagFilter.clearFocus();
        applyFilter("");
    }

    /**
     * Sets the fade-in and hide-to-bottom transition, then lets default back handling finish. Done
     * reuses this path.
     */
    @Override
    public void onBackPressed() {
        overridePendingTransition(android.R.anim.fade_in, R.anim.hide_to_bottom);
        super.onBackPressed();
    }

    /**
     * Builds the result intent from the pickers' current selections. With media, the selections go
     * into the wrapper, which is returned. Without it, they are copied into the fields and
     * returned as separate "taggedPlayers" and "taggedEvents" extras. The raw HashMap cast
     * requires the picker to return a HashMap.
     */
    public void onRefresh() {
        Intent data = new Intent();
        if (media != null) {
            media.setPlayersByTeam(playerPicker.getTaggedPlayers());
            media.setEvents(eventPicker.getSelectedEvents());
            data.putExtra("media", media);
        }
        else {
            taggedPlayers = (HashMap) playerPicker.getTaggedPlayers();
            taggedEvents = eventPicker.getSelectedEvents();
            data.putExtra("taggedPlayers", new TaggedPlayers(taggedPlayers));
            data.putParcelableArrayListExtra("taggedEvents",
                    (ArrayList<? extends Parcelable>) taggedEvents);
        }
        setResult(RESULT_OK, data);
    }

    /**
     * Flattens the picker's removed and added players, across all map keys, into guid lists. Two
     * flags decide which messages are posted. Example: one player removed and nothing else changed
     * posts only AssetLists, carrying one removed guid and the deselected-id list (empty here).
     * asset is null unless the "image" extra or saved key was supplied.
     */
    private void postTaggingEvents() {
        List<String> rplayersRemoved = new ArrayList<>();
        List<String> rplayersAdded = new ArrayList<>();

        boolean assetPlayersAssociated = false;
        boolean assetPlayersUnassociated = false;

        for (String key : playerPicker.getRemovedPlayers().keySet()) {
            // A key whose list is empty does not raise the flag. The |= operator keeps it true
            // once any list had players.
            assetPlayersUnassociated |= !playerPicker.getRemovedPlayers().get(key).isEmpty();
            for (RosterPlayer rp : playerPicker.getRemovedPlayers().get(key)) {
                rplayersRemoved.add(rp.getGuid());
            }
        }

        for (String key : playerPicker.getAddedPlayers().keySet()) {
            assetPlayersAssociated |= !playerPicker.getAddedPlayers().get(key).isEmpty();
            for (RosterPlayer rp : playerPicker.getAddedPlayers().get(key)) {
                rplayersAdded.add(rp.getGuid());
            }
        }

        // Event selections feed the same flags, so selecting only an event still posts
        // AssetStringLists.
        assetPlayersAssociated |= !eventPicker.getSelectedIds().isEmpty();
        assetPlayersUnassociated |= !eventPicker.getDeselectedIds().isEmpty();

        if (assetPlayersAssociated) {
            EventBus.getDefault().post(new EventMessages.AssetStringLists(asset, eventPicker.getSelectedIds(),
                    rplayersAdded));
        }
        if (assetPlayersUnassociated) {
            EventBus.getDefault().post(new EventMessages.AssetLists(asset, eventPicker.getDeselectedIds(),
                    rplayersRemoved));
        }

    }

    /**
     * Supplies guids and media but no teams, so the player page gets guids only and the event page
     * builds its team map from them.
     */
    public static Intent newIntentWithTeamGuids(Context context, MediaWrapper mediaWrapper,
            List<String> mediaGuids) {
        Intent intent = new Intent(context, TagPostActivity.class);

        Bundle argument = new Bundle();
        argument.putStringArrayList("teamGuid", (ArrayList<String>) mediaGuids);
        argument.putParcelable("media", mediaWrapper);
        intent.putExtras(argument);

        return intent;
    }

    public static Intent newIntentWithTeams(Context context, MediaWrapper media,
            ArrayList<Team> teams) {
        Intent intent = new Intent(context, TagPostActivity.class);

        Bundle args = new Bundle();

        args.putParcelableArrayList("teams", teams);
        args.putParcelable("media", media);

        intent.putExtras(args);

        return intent;
    }

    /**
     * Supplies no media, so onRefresh returns the separate taggedPlayers and taggedEvents extras.
     */
    public static Intent newIntentWithTagged(Context context, ArrayList<Team> teams,
            HashMap<String, List<RosterPlayer>> taggedPlayers, List<Event> events) {
        Intent intent = new Intent(context, TagPostActivity.class);

        Bundle args = new Bundle();

        args.putParcelableArrayList("teams", teams);
        args.putParcelable("taggedPlayers", new TaggedPlayers(taggedPlayers));
        args.putParcelableArrayList("taggedEvents", (ArrayList<? extends Parcelable>) events);

        intent.putExtras(args);

        return intent;
    }

    public static Intent newIntentForTeam(Context context, final String teamGuid,
            HashMap<String, List<RosterPlayer>> taggedPlayers, List<Event> events) {
        Intent intent = new Intent(context, TagPostActivity.class);

        Bundle args = new Bundle();

        // This double-brace initializer is an anonymous ArrayList subclass, which
        // putStringArrayList accepts. Inside a static method it holds no activity reference.
        args.putStringArrayList("teamGuid", new ArrayList<String>() {
            {
                add(teamGuid);
            }
        });
        args.putParcelable("taggedPlayers", new TaggedPlayers(taggedPlayers));
        args.putParcelableArrayList("taggedEvents", (ArrayList<? extends Parcelable>) events);

        intent.putExtras(args);

        return intent;
    }

    /**
     * The only factory that sets "image", which supplies the asset carried by the messages
     * postTaggingEvents posts.
     */
    public static Intent newIntentForAsset(Context context, Asset asset, final String teamGuid,
            final Team team, HashMap<String, List<RosterPlayer>> taggedPlayers, List<Event> events) {
        Intent intent = new Intent(context, TagPostActivity.class);

        Bundle args = new Bundle();

        args.putStringArrayList("teamGuid", new ArrayList<String>() {
            {
                add(teamGuid);
            }
        });
        args.putParcelableArrayList("teams", new ArrayList<Team>() {
            {
                add(team);
            }
        });
        args.putParcelable("image", asset);
        args.putParcelable("taggedPlayers", new TaggedPlayers(taggedPlayers));
        args.putParcelableArrayList("taggedEvents", (ArrayList<? extends Parcelable>) events);

        intent.putExtras(args);

        return intent;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Points the shared filter field at the newly selected tab, with that tab's hint and
     * remembered text.
     */
    @Override
    public void onPageSelected(int position) {

        currentPage = position;

        // the filter text restored below must not trigger filtering again
        shouldApplyTextWatcherChange = false;

        switch (position) {
            case 0:
                mTagFilter.setHint(R.string.filter_tag_placegolder_players);
                mTagFilter.setText(playerFilter);
                break;
            case 1:
                mTagFilter.setHint(R.string.filter_tag_placegolder_events);
                mTagFilter.setText(eventFilter);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The flag is reset after every callback, so only the single change straight after a tab
     * switch is skipped.
     */
    @OnTextChanged(value = R.id.tag_filter, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onFilterTextChanged(Editable editable) {
        if (shouldApplyTextWatcherChange) {
            applyFilter(editable.toString());
        }
        shouldApplyTextWatcherChange = true;
    }

    /**
     * An empty filter shows the search icon at the right edge and hides the clear button; any
     * other text swaps them. The text is then sent to the tab in currentPage.
     */
    private void applyFilter(final String filter) {
        if (filter.isEmpty()) {
            mTagFilter.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.ic_search), null);
            mTagClearButton.setVisibility(View.GONE);
        } else {
            mTagClearButton.setVisibility(View.VISIBLE);
            mTagFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        switch (currentPage) {
            case 0:
                setPlayerFilter(filter);
                break;
            case 1:
                setEventFilter(filter);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the text for later restoration, then hands it to eventPicker.removeEvent if the event
     * page exists yet.
     */
    private void setEventFilter(String filter) {
        eventFilter = filter;
        if (eventPicker != null) {
            eventPicker.removeEvent(filter);
        }
    }

    /**
     * Stores the text for later restoration, then asks the player picker to filter if that page
     * exists yet.
     */
    private void setPlayerFilter(String filter) {
        playerFilter = filter;
        if (playerPicker != null) {
            playerPicker.filterPlayers(filter);
        }
    }

    /**
     * Non-static, so it can set the activity's picker fields. FragmentStatePagerAdapter may
     * restore fragments without calling getItem, and instantiateItem covers that case.
     */
    public class TagPagerAdapter extends FragmentStatePagerAdapter {

        public TagPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Builds and configures a fresh picker for position 0 or 1. Any other position returns
         * null, but getCount stops at 2.
         */
        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    initPlayerPage();
                    fragment = playerPicker;
                    break;
                case 1:
                    initEventPage();
                    fragment = eventPicker;
                    break;
                default:
                    break;
            }
            return fragment;
        }

        /**
         * Shares the lazy teamGuids setup with initPlayerPage, and whichever runs first fills it.
         * Example: teams with ids "a" and "b" give the map {"a": true, "b": true}. With neither
         * teams nor guids, the map is empty.
         */
        public void initEventPage() {
            eventPicker = EventPickerFragment.newInstance();
            if (teamGuids == null) {
                teamGuids = new ArrayList<String>();
                if (teams != null) {
                    for (Team team : teams) {
                        teamGuids.add(team.getTeamId());
                    }
                }
            }

            Map<String, Boolean> selectedTeams = new HashMap<String, Boolean>();
            for (String teamId : teamGuids) {
                selectedTeams.put(teamId, true);
            }

            eventPicker.setSelectedTeams(selectedTeams);

            // Earlier selections come from the media wrapper when one exists, otherwise from
            // taggedEvents.
            if (media != null) {
                eventPicker.setSelectedEvents(media.getEvents());
            }
            else {
                eventPicker.setSelectedEvents(taggedEvents);
            }
        }

        /**
         * Hands the teams and guids to a new player picker, then preloads the earlier tags from
         * media or from taggedPlayers.
         */
        public void initPlayerPage() {
            playerPicker = TeamPlayersPickerFragment.newInstance();
            if (teams != null) {
                playerPicker.addTeams(teams);
            }

            if (teamGuids == null) {
                teamGuids = new ArrayList<String>();
                if (teams != null) {
                    for (Team team : teams) {
                        teamGuids.add(team.getTeamId());
                    }
                }
            }

            playerPicker.setTeamGuids(teamGuids);

            if (media != null) {
                playerPicker.setTaggedPlayers(media.getPlayersByTeam(), false);
            }
            else {
                playerPicker.setTaggedPlayers(taggedPlayers, false);
            }
        }

        /**
         * Titles are upper-cased with the device's default locale.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            Locale l = Locale.getDefault();
            switch (position) {
                case 0:
                    return getString(R.string.teammates).toUpperCase(l);
                case 1:
                    return getString(R.string.team_events).toUpperCase(l);
                default:
                    return null;
            }
        }

        /**
         * After recreation, super returns fragments restored by the FragmentManager without
         * calling getItem. Updating the fields here keeps playerPicker and eventPicker pointing at
         * the fragments on screen.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragment instanceof TeamPlayersPickerFragment) {
                playerPicker = (TeamPlayersPickerFragment) fragment;
            }
            if (fragment instanceof EventPickerFragment) {
                eventPicker = (EventPickerFragment) fragment;
            }
            return fragment;
        }

        /**
         * Must stay in step with the cases in getItem and getPageTitle.
         */
        @Override
        public int getCount() {
            return 2;
        }
    }
}
