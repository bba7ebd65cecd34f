/*
 * Shows one event in a tabbed pager with Info, Live, Photos and, for games only, Roster tabs, plus
 * an overflow menu for editing, cancelling or deleting the event. onCreate takes the event from
 * the intent or saved state; failing that, it shows a loading view and reads an id from the extras
 * or a deep link. In every case it attaches the presenter and calls loadEvent. The presenter
 * answers through showEvent, which builds the toolbar and pager on first load and afterwards only
 * refreshes tasks and pushes the event to the tabs. TabPagerAdapter records each tab in
 * tabFragments and the typed fragment fields so that showEvent and onPageSelected can reach them.
 */
package com.calbetor.android_calbetor.ui.eventdetail;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.AppDeepLink;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.OverflowMenu;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;
import com.calbetor.android_calbetor.ui.dialogs.CancelEventDialog;
import com.calbetor.android_calbetor.ui.dialogs.DeleteEventDialog;
import com.calbetor.android_calbetor.ui.eventcreation.EventCreationActivity;
import com.calbetor.android_calbetor.ui.eventdetail.album.EventAlbumsFragment;
import com.calbetor.android_calbetor.ui.eventdetail.info.EventInfoFragment;
import com.calbetor.android_calbetor.ui.eventdetail.live.EventLiveTabFragment;
import com.calbetor.android_calbetor.ui.eventdetail.roster.EventRosterTabFragment;
import com.calbetor.android_calbetor.ui.flipplayercards.FlippeablePlayerCardFragment;
import com.calbetor.android_calbetor.ui.flipplayercards.FlippeablePlayerCardView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Both patterns carry the event id as gameguid. onCreate reads it from the extras when
 * is_deep_link_flag is set, and showEvent opens the Live tab when the link contains game/live.
 */
@AppDeepLink({"game/info/{gameguid}", "game/live/{gameguid}"})
public class EventDetailActivity extends AuthenticatedActivity implements ViewPager.OnPageChangeListener, OverflowMenu.MenuItemListener, EventDetailView, FlippeablePlayerCardView {

    // setupViewPager sets it to 4 for games and 3 otherwise and uses it for the offscreen page
    // limit. Because it is static, all instances of this activity share it.
    public static int pageCount = 4;
    // Null until setupViewPager runs, which happens only once an event is known. Its isGame flag
    // decides how pager positions map to tabs.
    TabPagerAdapter pagerAdapter;
    // Filled by EventDetailActivityInjector during the inject call in onCreate, before attachView
    // uses it. onDestroy sets it to null.
    @Inject
    EventDetailPresenter presenter;
    @BindView(R.id.anim_toolbar)
    Toolbar mToolBar;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.container)
    View mRootView;
    @BindView(R.id.event_detail_overflow_icon)
    View mOverflowIcon;
    @BindView(R.id.loading)
    View mLoadingView;
    // Built on the first overflow click and reused afterwards, so its items reflect the event
    // state and permissions at that first build.
    private ListPopupWindow overflowMenu;
    // These typed references are set both in getItem and in recordFragment. onPageSelected uses
    // them to call onTabVisible, and uses liveFragment to hide the keyboard.
    private EventInfoFragment infoFragment;
    private EventLiveTabFragment liveFragment;
    private EventRosterTabFragment rosterFragment;
    private EventAlbumsFragment photosFragment;
    // Null until the intent, saved state or the first showEvent supplies it. Whether it is null
    // decides if showEvent does the first-time setup.
    private Event event;
    private FlippeablePlayerCardFragment playerCardFragment;
    // Holds the pager's tabs, new or restored, keyed by pager position, so showEvent can push a
    // newer event into each one.
    private Map<Integer, EventTab> tabFragments = new HashMap<>();
    // Read from extra_tab_position only when neither the intent nor saved state gave an event.
    // Otherwise it stays 0 and the pager opens on Info.
    private int initialTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before attachView and loadEvent below, since both use presenter.
        SipApplication.getInstance()
                .createComponent()
                .inject(this);

        setContentView(R.layout.activity_event_detail);

        // Fills the @BindView fields through EventDetailActivity_ViewBinding. Each view field is
        // null before this.
        ButterKnife.bind(this);

        // Takes the parcelled event unless the screen was opened by a deep link.
        readEventFromIntent();

        // Read after the intent, so a recreated screen shows the event as it was when saved rather
        // than the launch copy.
        if (savedInstanceState != null) {
            event = savedInstanceState.getParcelable("event");
        }

        setupToolbar();

        // teamId is set only when the event is already at hand, so loadEvent receives an empty
        // team id when loading by id alone.
        String eventId = "", teamId = "";

        // Hidden until showEvent knows whether the user owns the event.
        mOverflowIcon.setVisibility(View.GONE);

        // With an event at hand, the pager is built now and loadEvent below refreshes it. Without
        // one, the loading view stays until the first showEvent.
        if (event != null) {
            eventId = event.getSipId();
            teamId = event.getTeamId();
            setupViewPager();
        } else {
            eventId = getIntent().getStringExtra("extra_event_id");
            initialTab = getIntent().getIntExtra("extra_tab_position", 0);
            mLoadingView.setVisibility(View.VISIBLE);
            // A deep link carries no extra_event_id, so the id comes from the gameguid path value
            // placed in the extras.
            if (eventId == null) {
                if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                    eventId = getIntent().getExtras().getString("gameguid");
                }
            }
        }

        // Attaching first gives the presenter a view to answer loadEvent with showEvent or
        // showError.
        presenter.attachView(this);
        presenter.loadEvent(eventId, teamId);
    }

    private void setupViewPager() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Games get four pages (Info, Live, Roster, Photos). Any other event type gets three, with
        // no Roster, so position 2 is Photos.
        if ("Game".equals(event.getEventType())) {
            pageCount = 4;
            pagerAdapter = new TabPagerAdapter(fragmentManager, true);
        } else {
            pageCount = 3;
            pagerAdapter = new TabPagerAdapter(fragmentManager, false);
        }

        // The limit is one less than the page count (3 for games, 2 otherwise). Every page is
        // therefore kept alive, and tabFragments holds all tabs once the pager has built them.
        mViewPager.setOffscreenPageLimit(pageCount - 1);
        mViewPager.setAdapter(pagerAdapter);
        // onPageSelected fires onTabVisible and the navigation analytics for each selection.
        mViewPager.addOnPageChangeListener(this);

        // Tab titles come from TabPagerAdapter.getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
        selectTabOnceBuilt(initialTab);
    }

    // Posted, so the tab is selected once the pager has laid out and built its pages (the first
    // showEvent can come before the screen's first layout) and that tab's onTabVisible runs.
    private void selectTabOnceBuilt(final int tab) {
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(tab);
            }
        });
    }

    // Accepts a newer copy only for the same event, matched by getSipId. It keeps the current task
    // list, because the incoming copy's tasks are replaced by the old ones. Since this.event is
    // already set, showEvent then only reassigns the tasks, updates the overflow icon and hands
    // the event to each tab. this.event must be non-null here, because getSipId is called on it.
    public void onEventMainThread(EventMessages.MutableFeedItem event) {
        if (event.item instanceof Event && ((Event) event.item).getSipId().equals(this.event.getSipId())) {
            List<Task> tasks = this.event.getTasks();
            this.event = (Event) event.item;
            this.event.setTasks(tasks);
            showEvent(this.event);
        }
    }

    // Applies the same merge as the MutableFeedItem handler, for an EventHolder message.
    public void onEventMainThread(EventMessages.EventHolder event) {
        if (event.event instanceof Event && event.event.getSipId().equals(this.event.getSipId())) {
            List<Task> tasks = this.event.getTasks();
            this.event = event.event;
            this.event.setTasks(tasks);
            showEvent(this.event);
        }
    }

    // Only the event owner can open the menu. showEvent also shows the icon only to owners.
    @OnClick(R.id.event_detail_overflow_icon)
    void onOverflowMenuClicked(View view) {
        if (isOwnerOfEvent())
            toggleOverflowMenu(view);
    }

    private void toggleOverflowMenu(View anchor) {
        // The first click builds the popup; later clicks reuse it and toggle it open or closed.
        if (overflowMenu == null) {
            buildOverflowMenu(anchor);
        }
        if (overflowMenu.isShowing())
            overflowMenu.dismiss();
        else
            overflowMenu.show();
    }

    private void buildOverflowMenu(View anchor) {
        OverflowMenu overflowMenu = new OverflowMenu(this, anchor, this);

        // Without owner or manage rights on the event's team, the popup is created with no items.
        if (hasOverflowActions()) {

            // A cancelled event offers edit and, if the presenter allows, delete, but not cancel.
            // An active event offers edit, cancel and optionally delete. Ids 222, 333 and 444 are
            // matched in onItemSelected.
            if (event.isCancelled()) {
                //edit
                overflowMenu.addItem(222, R.string.edit_event, 0);
                if (presenter.canDeleteEvent()) {
                    //delete
                    overflowMenu.addItem(444, R.string.delete_event, 0);
                }
            } else {
                //edit
                overflowMenu.addItem(222, R.string.edit_event, 0);
                //cancel
                overflowMenu.addItem(333, R.string.cancel_event, 0);
                if (presenter.canDeleteEvent()) {
                    //delete
                    overflowMenu.addItem(444, R.string.delete_event, 0);
                }
            }
        }

        // The field keeps the popup built from the local OverflowMenu, whose name shadows the
        // field.
        this.overflowMenu = overflowMenu.createPopupWindow();
    }

    @Override
    public void onItemSelected(int menuId) {
        // Each id leads to a permission check or a confirmation dialog. The popup is dismissed for
        // every id, including unknown ones.
        switch (menuId) {
            case 222:
                startEventEdit();
                break;
            case 444:
                confirmDelete();
                break;
            case 333:
                confirmCancel();
                break;
        }
        this.overflowMenu.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops presenter callbacks into this activity, then drops the held fragments and the
        // presenter.
        presenter.detachView();
        tabFragments.clear();
        tabFragments = null;

        playerCardFragment = null;
        rosterFragment = null;
        presenter = null;
    }

    private boolean hasOverflowActions() {
        // Requires an event, plus either ownership or manage rights on the event's team.
        return event != null && (presenter.isEventOwner(event.getTeamId()) || presenter.canManageEvent(event.getTeamId()));
    }

    private boolean isOwnerOfEvent() {
        return presenter.isEventOwner(event.getTeamId());
    }


    private void startEventEdit() {
        // Editing needs both the event's own editable flag and the presenter's team and type
        // check. When either fails, an error dialog is shown instead.
        boolean canEdit = event.isEditable() && presenter.canEditEvent(event.getTeamId(), event.getEventType());
        if (canEdit) {
            startActivity(EventCreationActivity.createIntentWithTeamGuid(this, event.getTeamId(), event));
            overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
        } else {
            showErrorDialog(getString(R.string.event_edit_error));
        }
    }

    private void showErrorDialog(String message) {
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(R.string.ok)
                .build()
                .show();
    }

    private void confirmDelete() {
        // Only the event's deletable flag is checked here; presenter.canDeleteEvent was already
        // applied when the menu was built. The dialog's reason and notify flag are passed to
        // presenter.deleteEvent, and a snackbar reports that deletion is in progress.
        boolean canDelete = event.isDeletable();
        if (canDelete) {
            //delete event!!!
            final DeleteEventDialog eventDeleteFragment = DeleteEventDialog.newInstance();
            eventDeleteFragment.setListener(new DeleteEventDialog.DeleteEventListener() {
                @Override
                public void onConfirm(String reason, boolean shouldNotify) {
                    presenter.deleteEvent(event, reason, shouldNotify);
                    Snackbar.make(mRootView, getString(R.string.delete_event_in_progress), Snackbar.LENGTH_LONG).show();
                }
            });
            eventDeleteFragment.show(getSupportFragmentManager(), "delete_dialog");
        } else {
            showErrorDialog(getString(R.string.event_delete_error));
        }
    }

    private void confirmCancel() {
        // No further check is made here, because the cancel item is only added for events not yet
        // cancelled. The reason and notify flag go to presenter.cancelEvent.
        final CancelEventDialog cancelEventFragment = CancelEventDialog.newInstance();
        cancelEventFragment.setListener(new CancelEventDialog.OnCancelEventListener() {
            @Override
            public void onCancelConfirmed(String reason, boolean shouldNotify) {
                presenter.cancelEvent(event, reason, shouldNotify);
                Snackbar.make(mRootView, getString(R.string.cancel_event_in_progress), Snackbar.LENGTH_LONG).show();
            }
        });
        cancelEventFragment.show(getSupportFragmentManager(), "cancel_dialog");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate, so a recreated screen can build the pager without waiting for the
        // load.
        outState.putParcelable("event", event);
    }


    @Override
    public void onPageSelected(int selectedTabPosition) {
        // Live is position 1 in both layouts, so selecting any other tab hides its keyboard.
        if (selectedTabPosition != 1 && liveFragment != null) {
            liveFragment.hideKeyboard();
        }
        String screenName = "";
        EventTab fragment = null;
        // Position 2 is Roster for games and Photos otherwise, so the mapping follows the
        // adapter's mode.
        boolean isGame = pagerAdapter.isGame();
        if (isGame) {
            switch (selectedTabPosition) {
                case 0:
                    fragment = infoFragment;
                    screenName = "Event.Info";
                    break;
                case 1:
                    fragment = liveFragment;
                    screenName = "Event.Live";
                    break;
                case 2:
                    fragment = rosterFragment;
                    screenName = "Event.Roster";
                    break;
                case 3:
                    fragment = photosFragment;
                    screenName = "Event.Photos";
                    break;
            }
        } else {
            switch (selectedTabPosition) {
                case 0:
                    fragment = infoFragment;
                    screenName = "Event.Info";
                    break;
                case 1:
                    fragment = liveFragment;
                    screenName = "Event.Live";
                    break;
                case 2:
                    fragment = photosFragment;
                    screenName = "Event.Photos";
                    break;
            }
        }

        // The fragment is null if that page has not yet been created, and then only the analytics
        // call runs.
        if (fragment != null)
            fragment.onTabVisible();

        // Logs a navigation tap with the screen name and the event id. An unmatched position logs
        // an empty screen name.
        SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Navigation", "Tap", screenName, event.getSipId(), null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //DO NOTHING
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //DO NOTHING
    }

    private void readEventFromIntent() {
        // Deep-link launches are skipped, since they carry only ids and no event parcel.
        if (getIntent() != null && !getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            if (getIntent().getExtras() != null)
                event = getIntent().getExtras().getParcelable("event");
        }
    }

    private void setupToolbar() {
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Called again from showEvent when the event was unknown at onCreate, so the title can
        // switch from event to game.
        if (event != null && "Game".equals(event.getEventType())) {
            mToolbarTitle.setText(getString(R.string.game_detail));
        } else {
            mToolbarTitle.setText(getString(R.string.event_detail));
        }
    }

    @Override
    public void showEvent(Event event) {
        // firstLoad decides both the one-time setup and the deep-link tab selection below.
        boolean firstLoad = this.event == null;
        // On the first event it sets up the toolbar and pager and hides loading. Afterwards only
        // the tasks are copied into the held event, and the incoming event's other fields are
        // dropped.
        if (this.event == null) {
            this.event = event;
            setupToolbar();
            setupViewPager();
            mLoadingView.setVisibility(View.GONE);
        } else {
            this.event.setTasks(event.getTasks());
        }

        // Recomputed on each call, so the icon follows the owner check on the latest event's team.
        mOverflowIcon.setVisibility(isOwnerOfEvent() ? View.VISIBLE : View.GONE);

        /**
         * Actualiza las fragments que ya estén instanciadas
         */
        for (Map.Entry<Integer, EventTab> entry : tabFragments.entrySet()) {
            // Only tabs already created receive the event; tabs created later get it in getItem or
            // recordFragment.
            EventTab fragment = entry.getValue();
            fragment.setEvent(this.event);
        }

        // Runs only when the event is first loaded, so a "game/live" deep link selects tab 1 once.
        // It expects a deep_link_uri extra to be present.
        if (firstLoad && getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            String link = getIntent().getExtras().getString("deep_link_uri");
            if (link.contains("game/live")) {
                selectTabOnceBuilt(1);
            }
        }

    }

    @Override
    public void showError(String message) {
        /**
         * When coming from a deeplink and the event cannot be loaded,
         * the screen is closed
         */
        if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            finish();
        } else {
            // Outside a deep link the screen stays open with whatever it already shows, and only
            // the loading view is hidden.
            Snackbar.make(mRootView, message, Snackbar.LENGTH_LONG).show();
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void closeScreen() {
        // Goes through onBackPressed so the exit transition is applied. If a player card is on the
        // back stack, that card is popped instead of the screen closing.
        onBackPressed();
    }

    @Override
    public void showDeleteError(String message) {
        Snackbar.make(mRootView, message, Snackbar.LENGTH_LONG).show();
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }

    @Override
    public void showPlayer(Rosterable rosterGuid, Team team) {
        // Logs the tapped roster entry's guid before showing its card.
        SipApplication.getInstance().getDomainManager().trackEventWithStringValue("RosterPlayer", "Tap", rosterGuid.getGuid(), "", null);
        playerCardFragment = FlippeablePlayerCardFragment.newInstance(rosterGuid, team);
        presenter.selectTeam(team);
        // The card is added over the player_card container and put on the back stack, so Back
        // closes the card before the screen.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.show_from_bottom, R.anim.hide_to_bottom, R.anim.show_from_bottom, R.anim.hide_to_bottom)
                .addToBackStack(null)
                .add(R.id.player_card, playerCardFragment, "card")
                .commit();
    }

    @Override
    public void setUserInTeam(boolean userInTeam) {
        // Ignored when no card has been shown yet or after onDestroy cleared it.
        if (playerCardFragment != null) {
            playerCardFragment.applyOwnTeam(userInTeam);
        }
    }

    // The page layout is fixed at construction by isGame; getCount, getItem, getPageTitle and
    // onPageSelected all follow the same position order.
    public class TabPagerAdapter extends FragmentStatePagerAdapter {


        private boolean isGame;

        /**
         * Routed through recordFragment so that pages FragmentStatePagerAdapter restores from
         * saved state, for which getItem is not called, are still recorded and given the event.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return recordFragment(container, position);
        }

        TabPagerAdapter(FragmentManager fm, boolean isGame) {
            super(fm);
            this.isGame = isGame;
        }

        boolean isGame() {
            return isGame;
        }

        @Override
        public Fragment getItem(int position) {
            // Called only for pages with no existing fragment. Each branch creates the tab, sets
            // the matching typed field, hands it the current event and records it by position.
            Fragment fragment = null;
            if (isGame) {
                switch (position) {
                    //Info
                    case 0:
                        infoFragment = EventInfoFragment.newInstance();
                        fragment = infoFragment;
                        break;

                    //Live
                    case 1:
                        liveFragment = EventLiveTabFragment.newInstance();
                        fragment = liveFragment;
                        break;

                    //Roster
                    case 2:

                        rosterFragment = EventRosterTabFragment.newInstance();
                        fragment = rosterFragment;
                        break;

                    //Photos
                    case 3:
                        photosFragment = EventAlbumsFragment.newInstance();
                        fragment = photosFragment;
                        break;
                }
                if (fragment instanceof EventTab) {
                    EventTab eventTab = (EventTab) fragment;
                    eventTab.setEvent(event);
                    tabFragments.put(position, eventTab);
                }
            } else {
                switch (position) {
                    //Info
                    case 0:
                        infoFragment = EventInfoFragment.newInstance();
                        fragment = infoFragment;
                        break;

                    //Live
                    case 1:
                        liveFragment = EventLiveTabFragment.newInstance();
                        fragment = liveFragment;
                        break;

                    //Photos
                    case 2:
                        photosFragment = EventAlbumsFragment.newInstance();
                        fragment = photosFragment;
                        break;
                }
                if (fragment instanceof EventTab) {
                    EventTab eventTab = (EventTab) fragment;
                    eventTab.setEvent(event);
                    tabFragments.put(position, eventTab);
                }
            }


            return fragment;
        }

        /**
         * Covers both new and restored pages. Updates the typed fields, hands the page the current
         * event and registers it in tabFragments.
         */
        public Fragment recordFragment(ViewGroup container, int position) {
            // The base class returns either a restored or existing fragment, or a new one from
            // getItem. In the new case, the steps below repeat what getItem already did.
            final Fragment frag = (Fragment) super.instantiateItem(container, position);

            //linking fragments
            if (frag instanceof EventInfoFragment) {
                infoFragment = (EventInfoFragment) frag;
            } else if (frag instanceof EventLiveTabFragment) {
                liveFragment = (EventLiveTabFragment) frag;
            } else if (frag instanceof EventRosterTabFragment) {
                rosterFragment = (EventRosterTabFragment) frag;
            } else if (frag instanceof EventAlbumsFragment) {
                photosFragment = (EventAlbumsFragment) frag;
            }
            // Pages implementing EventTab receive the current event and replace any earlier entry
            // at that position.
            if (frag instanceof EventTab) {
                EventTab eventTab = (EventTab) frag;
                eventTab.setEvent(event);
                tabFragments.put(position, eventTab);
            }

            return frag;
        }

        @Override
        public int getCount() {
            // Matches the pageCount that setupViewPager chose for the same event type.
            return isGame ? 4 : 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (isGame) {
                switch (position) {
                    case 0:
                        return getString(R.string.section_info);
                    case 1:
                        return getString(R.string.section_live);
                    case 2:
                        return getString(R.string.section_roster);
                    case 3:
                        return getString(R.string.section_photos);
                }
            } else {
                switch (position) {
                    case 0:
                        return getString(R.string.section_info);
                    case 1:
                        return getString(R.string.section_live);
                    case 2:
                        return getString(R.string.section_photos);
                }
            }
            // Positions outside the layout have no title.
            return null;
        }
    }

}
