/*
 * Shows one team's digital passes in two tabs, eligible and ineligible, with a header, a search
 * filter and a sort dialog. onCreate reads teamGuid and an optional playerGuid, attaches to the
 * injected presenter and asks it for the players. The presenter answers through the
 * DigitalPassesView callbacks: showPasses fills the header, and showRoster builds the two-page
 * ViewPager. Search, sort and player highlighting are passed on to whichever page fragments exist.
 * With a playerGuid the header stays hidden and the lists scroll to that player.
 */
package com.calbetor.android_calbetor.ui.digitalpasses;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.DigitalPasses;
import com.calbetor.android_calbetor.domain.model.DigitalPassesRosterPlayer;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.ui.base.activity.BaseActivity;
import com.calbetor.android_calbetor.ui.widget.TeamLogoView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DigitalPassesActivity extends BaseActivity implements ViewPager.OnPageChangeListener, DigitalPassesView {
    @Inject
    DigitalPassesPresenter presenter;

    @BindView(R.id.activity_dp_toolbar)
    Toolbar mToolBar;
    @BindView(R.id.activity_dp_subtitle)
    TextView mLeagueTextView;
    @BindView(R.id.activity_dp_organization)
    TextView mOrganizationTextView;
    @BindView(R.id.activity_dp_division)
    TextView mDivisionTextView;
    @BindView(R.id.activity_dp_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.activity_dp_loader)
    ProgressWheel mLoader;
    @BindView(R.id.activity_dp_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.activity_dp_search_filter)
    EditText mSearchFilter;
    @BindView(R.id.activity_dp_players_info)
    TextView mHeaderPlayerInfoTextView;
    @BindView(R.id.activity_dp_search_clear_button)
    ImageView mSearchClearButton;
    @BindView(R.id.activity_dp_title)
    TextView mHeaderTitleTextView;
    @BindView(R.id.activity_dp_header_container)
    View mHeaderContainer;
    @BindView(R.id.activity_dp_search_container)
    View mSearchContainer;
    @BindView(R.id.activity_dp_imageview_teamlogo)
    TeamLogoView mTeamLogoImageView;
    @BindView(R.id.activity_dp_container)
    View mContainer;
    @BindView(R.id.activity_dp_division_icon)
    View mDivisionIcon;
    @BindView(R.id.activity_dp_division_male)
    View mDivisionMaleIcon;
    @BindView(R.id.activity_dp_division_female)
    View mDivisionFemaleIcon;

    /**
     * onPageSelected sets this to false so the next afterTextChanged callback skips filtering
     * once. onFilterTextChanged sets it back to true on every call.
     */
    private boolean filterTextEnabled = true;
    private int currentPage = 0;
    private String filterText = "";
    /**
     * Index of the checked item in the sort dialog: 0 is last name ascending, 1 is last name
     * descending, 2 is jersey number.
     */
    private int sortOrder = 0;
    private String teamGuid;
    /**
     * Non-null when the screen was opened for one player. The header then stays hidden, and
     * showPasses scrolls to that player instead of clearing the filter.
     */
    private String playerGuid;
    private CharSequence eligibleTitle;
    private CharSequence ineligibleTitle;

    private FragmentStatePagerAdapter pagerAdapter;
    /**
     * Fragment for page 0. It stays null until the first roster arrives, and PassesPagerAdapter
     * may swap in the instance the FragmentManager returns, which is why the sort, filter and
     * highlight helpers check it for null.
     */
    private DigitalPassesFragment eligibleFragment;
    private DigitalPassesFragment ineligibleFragment;
    private Snackbar snackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SipApplication.getInstance().createComponent().inject(this);
        setContentView(R.layout.activity_digital_passes);
        ButterKnife.bind(this);
        // Either extra may be missing; a null playerGuid means the whole team is shown.
        if (getIntent().getExtras() != null) {
            teamGuid = getIntent().getExtras().getString("teamGuid");
            playerGuid = getIntent().getExtras().getString("playerGuid");
        }

        // The view is attached before searchPlayers, so the presenter has a view to deliver
        // results to.
        presenter.attachView(this);
        setupToolbar();
        setupTabs();
        // Only the fields read so far are used here: teamGuid comes from the intent, since
        // onRestoreInstanceState runs later.
        presenter.searchPlayers(teamGuid);

        mTeamLogoImageView.setInitialTextSize(getResources().getDimensionPixelSize(R.dimen.text_logo_large_size));
        mTeamLogoImageView.showSquareLogo();

        if (playerGuid != null) {
            mHeaderContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the one right after onCreate.
        presenter.loadRoster();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved under the same keys as the intent extras, so onRestoreInstanceState reads them
        // back the same way.
        outState.putString("teamGuid", teamGuid);
        outState.putString("playerGuid", playerGuid);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            teamGuid = savedInstanceState.getString("teamGuid");
            playerGuid = savedInstanceState.getString("playerGuid");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Splits rosterPlayers by isEligible, keeping their order, and builds one fragment per group
     * plus a fresh pager adapter. It then either jumps to the given player or clears the filter.
     * Example: 12 players of whom 9 are eligible give titles formatted with 9 and 3.
     */
    private void showPasses(DigitalPasses digitalPass, ArrayList<DigitalPassesRosterPlayer> rosterPlayers) {
        ArrayList<DigitalPassesRosterPlayer> eligibleRoster = new ArrayList<>();
        ArrayList<DigitalPassesRosterPlayer> ineligibleRoster = new ArrayList<>();
        for (DigitalPassesRosterPlayer player : rosterPlayers) {
            if (player.isEligible()) {
                eligibleRoster.add(player);
            } else {
                ineligibleRoster.add(player);
            }
        }
        // These titles are what getPageTitle returns for pages 0 and 1.
        eligibleTitle = String.format(getString(R.string.player_passes_elegible_title), eligibleRoster.size());
        ineligibleTitle = String.format(getString(R.string.player_passes_inelegible_title), ineligibleRoster.size());
        eligibleFragment = DigitalPassesGreenFragment.newInstance(digitalPass, eligibleRoster);
        ineligibleFragment = DigitalPassesAccentFragment.newInstance(digitalPass, ineligibleRoster);
        pagerAdapter = new DigitalPassesActivity.PassesPagerAdapter(getSupportFragmentManager());
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(pagerAdapter);
        presenter.loadRoster();

        if (playerGuid != null) {
            highlightPlayer();

            // Switches the pager to page 1 only when the player is in the ineligible group;
            // otherwise setCurrentItem is not called.
            for (DigitalPassesRosterPlayer player : ineligibleRoster) {
                if (player.getPlayerGuid().equals(playerGuid)) {
                    mViewPager.setCurrentItem(1);
                }
            }
        } else {
            showList();
        }
    }

    private void setupTabs() {
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabTextColors(getResources().getColor(R.color.grey_light_2), getResources().getColor(R.color.accent));
    }

    /**
     * Rebuilds both tab titles from each fragment's getRosterCount after a filter change, then
     * reapplies the tab colours. Nothing changes while either tab is absent. Once the tabs exist,
     * both fragments are expected to be set.
     */
    private void updateTabTitles() {
        TabLayout.Tab greenTabRef = mTabLayout.getTabAt(0);
        TabLayout.Tab accentTabRef = mTabLayout.getTabAt(1);

        if (greenTabRef != null && accentTabRef != null) {
            greenTabRef.setText(getString(R.string.player_passes_elegible_title, eligibleFragment.getRosterCount()));
            accentTabRef.setText(getString(R.string.player_passes_inelegible_title, ineligibleFragment.getRosterCount()));
            mTabLayout.setTabTextColors(getResources().getColor(R.color.grey_light_2), getResources().getColor(R.color.accent));
        }
    }

    /**
     * Stores the page and disables the next text-change filter, then records which tab was tapped.
     * Positions other than 0 and 1 are not tracked.
     */
    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        filterTextEnabled = false;

        switch (position) {
            case 0:
                SipApplication.getInstance().getDomainManager().trackTeamEvent("DigitalPass", "Tap", "Eligible", teamGuid);
                break;
            case 1:
                SipApplication.getInstance().getDomainManager().trackTeamEvent("DigitalPass", "Tap", "Ineligible", teamGuid);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void setupToolbar() {
        setSupportActionBar(mToolBar);
        android.support.v7.app.ActionBar ab = getSupportActionBar();
        ab.setDisplayShowTitleEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dp_actions, menu);
        return true;
    }

    /**
     * Only the sort action is handled here; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_sort_by_dp:
                showSortDialog();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * The item list comes from the presenter, and sortOrder decides which item is checked when the
     * dialog opens. Each choice re-sorts the existing fragments, tells the presenter which option
     * was picked, and records it with the team id. Returning true accepts the selection.
     */
    private void showSortDialog() {
        new MaterialDialog.Builder(this)
                .widgetColor(ContextCompat.getColor(this, R.color.accent))
                .title(R.string.dp_option_title)
                .items(presenter.getSortOptionsResId())
                .itemsCallbackSingleChoice(sortOrder, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                sortByLastNameAscending();
                                presenter.applySortFirstOption();
                                SipApplication.getInstance().getDomainManager().trackTeamEvent("DigitalPass", "Sortby", "LastNameAscending", teamGuid);
                                break;
                            case 1:
                                sortByLastNameDescending();
                                presenter.applySortSecondOption();
                                SipApplication.getInstance().getDomainManager().trackTeamEvent("DigitalPass", "Sortby", "LastNameDescending", teamGuid);
                                break;
                            case 2:
                                sortByJerseyNumber();
                                presenter.applySortThirdOption();
                                SipApplication.getInstance().getDomainManager().trackTeamEvent("DigitalPass", "Sortby", "JerseyNumber", teamGuid);
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                })
                .canceledOnTouchOutside(true)
                .negativeText(R.string.cancel)
                .show();
    }

    /**
     * Sets sortOrder to 2, the dialog index of the jersey number entry, then calls
     * applySortFirstOption on each fragment that exists.
     */
    private void sortByJerseyNumber() {
        sortOrder = 2;
        if (eligibleFragment != null) {
            eligibleFragment.applySortFirstOption();
        }
        if (ineligibleFragment != null) {
            ineligibleFragment.applySortFirstOption();
        }
    }

    /**
     * Sets sortOrder to 1, the dialog index of last name descending, then calls
     * applySortThirdOption on each existing fragment.
     */
    private void sortByLastNameDescending() {
        sortOrder = 1;
        if (eligibleFragment != null) {
            eligibleFragment.applySortThirdOption();
        }
        if (ineligibleFragment != null) {
            ineligibleFragment.applySortThirdOption();
        }
    }

    /**
     * Sets sortOrder to 0, the dialog index of last name ascending, then calls
     * applySortSecondOption on each existing fragment.
     */
    private void sortByLastNameAscending() {
        sortOrder = 0;
        if (eligibleFragment != null) {
            eligibleFragment.applySortSecondOption();
        }
        if (ineligibleFragment != null) {
            ineligibleFragment.applySortSecondOption();
        }
    }

    /**
     * Clears the filter in both fragments; showPasses uses this when no player is being
     * highlighted.
     */
    private void showList() {
        if (eligibleFragment != null) {
            eligibleFragment.clearFilter();
        }
        if (ineligibleFragment != null) {
            ineligibleFragment.clearFilter();
        }
    }

    /**
     * Both fragments receive the request, because the player may be in either list.
     */
    private void highlightPlayer() {
        if (eligibleFragment != null) {
            eligibleFragment.scrollToPlayer(playerGuid);
        }
        if (ineligibleFragment != null) {
            ineligibleFragment.scrollToPlayer(playerGuid);
        }
    }

    /**
     * Passes a null player, so the opened screen shows the whole team with its header.
     */
    public static Intent createIntent(Context context, String teamGuid) {
        return createIntentWithPlayer(context, teamGuid, null);
    }

    /**
     * A null playerGuid is still stored as an extra; getString then returns null, the same as when
     * the extra is absent.
     */
    public static Intent createIntentWithPlayer(Context context, String teamGuid, String playerGuid) {
        Intent intent = new Intent(context, DigitalPassesActivity.class);
        intent.putExtra("teamGuid", teamGuid);
        intent.putExtra("playerGuid", playerGuid);
        return intent;
    }

    /*
    *
    *   DigitalPassesView interface methods
    *
     */
    @Override
    public void onRosterLoaded(int sortOrderId) {
        // Maps the sort ids 102, 103 and 104 to the ascending, descending and jersey sorts and
        // ignores any other id. The sort method then overwrites sortOrder with the dialog index:
        // 103, for example, leaves sortOrder at 1. This keeps the dialog's checked item within its
        // three entries.
        switch (sortOrderId) {
            case 102:
                sortOrder = sortOrderId;
                sortByLastNameAscending();
                break;
            case 103:
                sortOrder = sortOrderId;
                sortByLastNameDescending();
                break;
            case 104:
                sortOrder = sortOrderId;
                sortByJerseyNumber();
                break;
            default:
                break;
        }
    }

    @Override
    public void showPasses(DigitalPasses digitalPass) {
        hideLoader();
        bindPassHeader(digitalPass);
    }

    @Override
    public void showRoster(DigitalPasses digitalPass, List<DigitalPassesRosterPlayer> roster) {
        // The cast requires the presenter to pass an ArrayList; any other List type throws
        // ClassCastException.
        showPasses(digitalPass, (ArrayList<DigitalPassesRosterPlayer>) roster);
    }

    @Override
    public void showLastUpdated(long updated) {
        // Shows the last update time in a bar that stays until dismissed. Its action asks the
        // presenter for fresh players and dismisses the bar.
        String lastUpdated = String.format(getString(R.string.player_passes_last_update_cache), DateUtils.formatShortDateAtTime(updated));
        snackbar = Snackbar.make(mContainer, lastUpdated, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getString(R.string.player_passes_update_action), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.searchPlayers(teamGuid);
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    @Override
    public void showTitle(String gender) {
        if (gender != null) {
            switch (gender) {
                case "F":
                    mDivisionFemaleIcon.setVisibility(View.VISIBLE);
                    mDivisionMaleIcon.setVisibility(View.GONE);
                    break;
                case "M":
                    mDivisionFemaleIcon.setVisibility(View.GONE);
                    mDivisionMaleIcon.setVisibility(View.VISIBLE);
                    break;
                default:
                    mDivisionFemaleIcon.setVisibility(View.VISIBLE);
                    mDivisionMaleIcon.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            mDivisionFemaleIcon.setVisibility(View.VISIBLE);
            mDivisionMaleIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the division icon when the roster is empty. The player count line uses the full roster
     * size, not the filtered count shown in the tabs.
     */
    private void bindPassHeader(DigitalPasses digitalPass) {
        if (digitalPass.getRoster().isEmpty()) {
            mDivisionIcon.setVisibility(View.GONE);
        } else {
            mDivisionIcon.setVisibility(View.VISIBLE);
        }
        mHeaderTitleTextView.setText(digitalPass.getTeamName());
        mLeagueTextView.setText(digitalPass.getLeagueName());
        mOrganizationTextView.setText(digitalPass.getSport());
        mDivisionTextView.setText(digitalPass.getDivision());

        // The colour is derived from the team id; the text initials come from the team name and
        // appear alongside the logo.
        mTeamLogoImageView.setColor(TeamUtils.getTeamColor(getBaseContext(), digitalPass.getTeamId(), null));
        mTeamLogoImageView.setTeamData(
                digitalPass.getTeamLogo(),
                TeamUtils.getInitials(digitalPass.getTeamName()),
                null, null
        );

        String playerCount = String.format(getString(R.string.player_passes_player_info), digitalPass.getRoster().size());
        mHeaderPlayerInfoTextView.setText(playerCount);
    }

    /**
     * Hides the loader and all content, then shows the message for a long snackbar duration.
     */
    @Override
    public void showError(String message) {
        hideLoader();
        setContentVisibility(View.GONE);
        Snackbar.make(mContainer, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onRefresh() {
        // Only shows the loader; showPasses and showError hide it again.
        showLoaderView();
    }

    private void showLoaderView() {
        mLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        // Hides the content but leaves the loader's visibility unchanged.
        setContentVisibility(View.GONE);
        Snackbar.make(mContainer, getString(R.string.player_passes_empty_roster), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showContent() {
        setContentVisibility(View.VISIBLE);
        // Keeps the header hidden in single-player mode even though setContentVisibility just
        // showed it.
        if (playerGuid != null) {
            mHeaderContainer.setVisibility(View.GONE);
        }
    }

    private void hideLoader() {
        mLoader.setVisibility(View.GONE);
    }

    /**
     * Shows or hides the header, tabs, search box and pager together; the loader is handled
     * separately.
     */
    private void setContentVisibility(int visibility) {
        mHeaderContainer.setVisibility(visibility);
        mTabLayout.setVisibility(visibility);
        mSearchContainer.setVisibility(visibility);
        mViewPager.setVisibility(visibility);
    }

    @OnClick(R.id.activity_dp_search_clear_button)
    void onClearFilterClicked() {
        // setText("") already triggers onFilterTextChanged. The explicit applyFilter call still
        // clears the filter if that callback is skipped right after a page change.
        mSearchFilter.setText("");
        mSearchFilter.clearComposingText();
        applyFilter("");
    }

    @OnFocusChange(R.id.activity_dp_search_filter)
    void onSearchFieldFocused() {
        // The focus-change callback fires on both gain and loss, so the event is recorded only
        // when the field gains focus.
        if (mSearchFilter.isFocused()) {
            SipApplication.getInstance().getDomainManager().trackTeamEvent("DigitalPass", "Tap", "Search", teamGuid);
        }
    }

    @OnClick(R.id.activity_dp_search_filter)
    void onSearchFieldClicked() {
        SipApplication.getInstance().getDomainManager().trackTeamEvent("DigitalPass", "Tap", "Search", teamGuid);
    }

    @OnTextChanged(value = R.id.activity_dp_search_filter, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onFilterTextChanged(Editable editable) {
        // Filters on each edit except the first one after a page switch; the flag is then re-armed
        // for the next edit.
        if (filterTextEnabled) {
            applyFilter(editable.toString());
        }
        filterTextEnabled = true;
    }

    private void applyFilter(String filterText) {
        // Empty text brings back the search icon and hides the clear button; any other text shows
        // the clear button and removes the icon. Both lists are then filtered and the tab counts
        // refreshed.
        if (filterText.isEmpty()) {
            mSearchFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_search), null);
            mSearchClearButton.setVisibility(View.GONE);
        } else {
            mSearchClearButton.setVisibility(View.VISIBLE);
            mSearchFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        filterEligibleRoster(filterText);
        filterIneligibleRoster(filterText);
        updateTabTitles();
    }

    private void filterIneligibleRoster(String filterText) {
        // filterText only records the latest value; the fragment does the actual matching.
        this.filterText = filterText;
        if (ineligibleFragment != null) {
            ineligibleFragment.filterRoster(filterText);
        }
    }

    private void filterEligibleRoster(String filterText) {
        this.filterText = filterText;
        if (eligibleFragment != null) {
            eligibleFragment.filterRoster(filterText);
        }
    }

    /**
     * Same as createIntent, except the playerGuid extra is left out entirely.
     */
    public static Intent createTeamIntent(Context context, String teamGuid) {
        Intent intent = new Intent(context, DigitalPassesActivity.class);
        intent.putExtra("teamGuid", teamGuid);
        return intent;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }

    /**
     * Two fixed pages backed by the activity's fragment fields: page 0 is eligible and page 1 is
     * ineligible. instantiateItem goes through instantiateFragment, which writes back to those
     * fields whichever instance super.instantiateItem returns, whether it reuses a fragment it
     * already holds or takes one from getItem.
     */
    private class PassesPagerAdapter extends FragmentStatePagerAdapter {


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return instantiateFragment(container, position);
        }

        public PassesPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // getCount limits positions to 0 and 1, so the null branch is not reached by the
            // pager.
            switch (position) {
                case 0:
                    return eligibleFragment;
                case 1:
                    return ineligibleFragment;
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return eligibleTitle;
                case 1:
                    return ineligibleTitle;
                default:
                    return "";
            }
        }

        /**
         * The fragment's class decides which field it replaces; a fragment of any other type
         * leaves both fields unchanged.
         */
        public Fragment instantiateFragment(ViewGroup container, int position) {
            Fragment createdFragment = (Fragment) super.instantiateItem(container, position);

            if (createdFragment instanceof DigitalPassesGreenFragment) {
                eligibleFragment = (DigitalPassesGreenFragment) createdFragment;
            } else if (createdFragment instanceof DigitalPassesAccentFragment) {
                ineligibleFragment = (DigitalPassesAccentFragment) createdFragment;
            }

            return createdFragment;
        }
    }
}
