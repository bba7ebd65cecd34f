/*
 * Supplies the six tab pages of a team screen to a ViewPager and reacts when a TabLayout tab is
 * reselected. Pages exist only after setTeam has given a team. getItem builds each page for that
 * team and caches it in fragmentsByPosition, and onPageChanged uses that cache to tell pages when
 * they gain or lose selection. The sixth slot changes with pageOffset (0 photos, 1 albums by date,
 * 2 albums), so it is cached under 5 plus the offset, and the typed tab fields let the screen
 * reach specific pages for toolbar views, scrolling and refreshes.
 */
package com.calbetor.android_calbetor.ui.main.favoriteteams;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.DebugRuntimeException;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.main.tabWrappers.TabSelectionListener;
import com.calbetor.android_calbetor.ui.main.tabWrappers.fragments.TeamAlbumsByDateTabFragment;
import com.calbetor.android_calbetor.ui.main.tabWrappers.fragments.TeamAlbumsTabFragment;
import com.calbetor.android_calbetor.ui.main.tabWrappers.fragments.TeamChatTabFragment;
import com.calbetor.android_calbetor.ui.main.tabWrappers.fragments.TeamFeedTabFragment;
import com.calbetor.android_calbetor.ui.main.tabWrappers.fragments.TeamPhotosTabFragment;
import com.calbetor.android_calbetor.ui.main.tabWrappers.fragments.TeamRosterTabFragment;
import com.calbetor.android_calbetor.ui.main.tabWrappers.fragments.TeamScheduleTabFragment;
import com.calbetor.android_calbetor.ui.main.tabWrappers.fragments.TeamStandingsTabFragment;
import com.calbetor.common.swrve.annotation.StringFlag;

import java.util.HashMap;
import java.util.Map;

public class TeamPagerAdapter extends FragmentStatePagerAdapter implements TabLayout.OnTabSelectedListener {
  private ViewPager viewPager;
  private TeamRosterTabFragment rosterTab;
  private TeamScheduleTabFragment scheduleTab;
  private TeamStandingsTabFragment standingsTab;
  private TeamFeedTabFragment homeTab;
  private TeamChatTabFragment messagesTab;
  private TeamPhotosTabFragment photosTab;
  private TeamAlbumsByDateTabFragment videosTab;
  private TeamAlbumsTabFragment galleryTab;
  /**
   * Pages are keyed by position, except the sixth, which is keyed by 5 plus pageOffset so each
   * variant of the last tab gets its own entry.
   */
  private Map<Integer, TabSelectionListener> fragmentsByPosition = new HashMap<>();
  private int pageOffset = 0;
  private Team selectedTeam;
  /**
   * Cache key of the page last told it was selected; it stays null until the first cached page is
   * selected.
   */
  private Integer selectedPosition = null;

  public TeamPagerAdapter(Context context,
                          FragmentManager fm,
                          ViewPager viewPager) {
    super(fm);
    this.viewPager = viewPager;
    // Fills the StringFlag label fields below from the feature flags; each annotation names a
    // default string resource.
    SipApplication.getInstance().getFeatureFlags().bindViews(context, this, null);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    return instantiateAndRegister(container, position);
  }

  public Fragment instantiateAndRegister(ViewGroup container, int position) {
    // The base class may return a fragment it already holds, or one that getItem took from the
    // cache, so the matching typed field is reset to the instance actually in use. This step does
    // not touch fragmentsByPosition.
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    if (fragment instanceof TeamFeedTabFragment) {
      homeTab = (TeamFeedTabFragment) fragment;
    } else if (fragment instanceof TeamRosterTabFragment) {
      rosterTab = (TeamRosterTabFragment) fragment;
    } else if (fragment instanceof TeamScheduleTabFragment) {
      scheduleTab = (TeamScheduleTabFragment) fragment;
    } else if (fragment instanceof TeamStandingsTabFragment) {
      standingsTab = (TeamStandingsTabFragment) fragment;
    } else if (fragment instanceof TeamPhotosTabFragment) {
      photosTab = (TeamPhotosTabFragment) fragment;
    } else if (fragment instanceof TeamAlbumsByDateTabFragment) {
      videosTab = (TeamAlbumsByDateTabFragment) fragment;
    } else if (fragment instanceof TeamAlbumsTabFragment) {
      galleryTab = (TeamAlbumsTabFragment) fragment;
    } else if (fragment instanceof TeamChatTabFragment) {
      messagesTab = (TeamChatTabFragment) fragment;
    }
    return fragment;
  }

  /**
   * Only home (0), messages (2) and roster (3) supply a toolbar view; any other position, or a
   * page not yet created, gives null.
   */
  public View getTabView(int position) {
    switch (position) {
      case 0:
        return homeTab != null ? homeTab.createToolbarView() : null;
      case 2:
        return messagesTab != null ? messagesTab.createToolbarView() : null;
      case 3:
        return rosterTab != null ? rosterTab.createToolbarView() : null;
      default:
        return null;
    }
  }

  @StringFlag(key = "home_button.text", defaultTextRes = R.string.section_home, namespace = "team_page_nav_buttons")
  String homeLabel;
  @StringFlag(key = "schedule_button.text", defaultTextRes = R.string.section_schedule, namespace = "team_page_nav_buttons")
  String scheduleLabel;
  @StringFlag(key = "messages_button.text", defaultTextRes = R.string.section_messages, namespace = "team_page_nav_buttons")
  String messagesLabel;
  @StringFlag(key = "roster_button.text", defaultTextRes = R.string.section_roster, namespace = "team_page_nav_buttons")
  String rosterLabel;
  @StringFlag(key = "standings_button.text", defaultTextRes = R.string.section_standings, namespace = "team_page_nav_buttons")
  String standingsLabel;
  @StringFlag(key = "photos_button.text", defaultTextRes = R.string.section_photos, namespace = "team_page_nav_buttons")
  String photosLabel;

  @Override
  public CharSequence getPageTitle(int position) {
    // Titles follow the same order as the presenter's tracking names. Position 5 uses photosLabel
    // whichever page pageOffset puts there.
    switch (position) {
      case 0:
        return homeLabel;
      case 1:
        return scheduleLabel;
      case 2:
        return messagesLabel;
      case 3:
        return rosterLabel;
      case 4:
        return standingsLabel;
      case 5:
        return photosLabel;
      default:
        return null;
    }
  }

  @Override
  public Fragment getItem(int position) {
    // A missing team only logs a warning; creation continues and the new page receives a null
    // team.
    if (selectedTeam == null)
      DebugRuntimeException.logWarning("mSelectedTeam should never be null reaching this point");

    int finalPosition = position;
    // Only the last slot is offset. For example, with pageOffset 2, position 5 is looked up under
    // key 7.
    if (position == 5) {
      finalPosition += pageOffset;
    }
    if (fragmentsByPosition.containsKey(finalPosition)) {
      return (Fragment) fragmentsByPosition.get(finalPosition);
    }
    // The raw position goes to createFragment, which applies the offset itself.
    return createFragment(position);
  }

  private Fragment createFragment(int position) {
    BaseFragment fragment = null;
    switch (position) {
      case 0:
        // The flag tells the new page whether its position is the pager's current item at creation
        // time.
        homeTab = TeamFeedTabFragment.newInstance(selectedTeam, position == viewPager.getCurrentItem());
        fragment = homeTab;
        break;
      case 1:
        scheduleTab = TeamScheduleTabFragment.newInstance(selectedTeam, position == viewPager.getCurrentItem());
        fragment = scheduleTab;
        break;
      case 2:
        messagesTab = TeamChatTabFragment.newInstance(selectedTeam, position == viewPager.getCurrentItem());
        fragment = messagesTab;
        break;
      case 3:
        rosterTab = TeamRosterTabFragment.newInstance(selectedTeam, position == viewPager.getCurrentItem());
        fragment = rosterTab;
        break;
      case 4:
        standingsTab = TeamStandingsTabFragment.newInstance(selectedTeam, position == viewPager.getCurrentItem());
        fragment = standingsTab;
        break;
      case 5:
        // the last tab's content and cache key depend on the page offset
        position += pageOffset;
        // Offset 0 gives photos, 1 albums by date and 2 albums. Any other offset leaves fragment
        // null, so nothing is cached and null is returned. For this slot the current-item check
        // compares the offset position, for example 6 with offset 1.
        switch (pageOffset) {
          case 1:
            videosTab = TeamAlbumsByDateTabFragment.newInstance(selectedTeam, position == viewPager.getCurrentItem());
            fragment = videosTab;
            break;
          case 2:
            galleryTab = TeamAlbumsTabFragment.newInstance(selectedTeam, position == viewPager.getCurrentItem());
            fragment = galleryTab;
            break;
          case 0:
            photosTab = TeamPhotosTabFragment.newInstance(selectedTeam, position == viewPager.getCurrentItem());
            fragment = photosTab;
            break;
        }
        break;
    }
    if (fragment != null) {
      // The key here is the offset position for the last tab, which matches the lookup in getItem.
      fragmentsByPosition.put(position, (TabSelectionListener) fragment);
    }
    return fragment;
  }

  @Override
  public int getCount() {
    // Six pages once a team is set and none before, so the pager builds nothing without a team.
    return selectedTeam == null ? 0 : 6;
  }

  /**
   * Stores the team and drops fragments cached for a different team. The page count moves from 0
   * to 6 the next time the pager asks, such as after notifyDataSetChanged.
   */
  public void setTeam(Team team) {
    if (team != selectedTeam) {
      fragmentsByPosition.clear();
    }
    selectedTeam = team;
  }

  /**
   * Converts the pager position to its cache key, deselects the previously selected page if the
   * key differs, then selects the new page. selectedPosition moves only when the new page is
   * already cached, so a page not yet built is not recorded.
   */
  public void onPageChanged(int position) {
    if (position == 5) {
      position += pageOffset;
    }
    if (selectedPosition != null && position != selectedPosition && fragmentsByPosition.containsKey(selectedPosition)) {
      fragmentsByPosition.get(selectedPosition).onTabDeselected();
    }
    if (fragmentsByPosition.containsKey(position)) {
      fragmentsByPosition.get(position).onTabSelected();
      selectedPosition = position;
    }
  }

  @Override
  public int getItemPosition(Object object) {
    // Returning POSITION_NONE makes notifyDataSetChanged discard and rebuild the pages currently
    // held, which is how a new team or page offset reaches pages already on screen.
    return POSITION_NONE;
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
    // Reselecting home scrolls its feed to the top, and reselecting schedule calls
    // checkTodayVisibility(true); other tabs ignore reselection.
    switch (tab.getPosition()) {
      case 0:
        if (homeTab != null) {
          homeTab.scrollToTop();
        }
        break;
      case 1:
        if (scheduleTab != null) {
          scheduleTab.checkTodayVisibility(true);
        }
        break;
    }
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {

  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {

  }

  /**
   * Calls hideContent on the roster page when it exists; before that page is created nothing
   * happens, and refreshScheduleTab behaves the same way for the schedule page.
   */
  public void refreshRosterTab() {
    if (rosterTab != null) {
      rosterTab.hideContent();
    }
  }

  public void refreshScheduleTab() {
    if (scheduleTab != null) {
      scheduleTab.hideContent();
    }
  }

  public void reloadScheduleTab() {
    if (scheduleTab != null) {
      scheduleTab.updatePanelState();
    }
  }

  /**
   * Changes which page fills the last slot and rebuilds the pages. Then, if a page is already
   * cached under 5 plus the new offset, it is told it is selected.
   */
  public void setPageOffset(int pageOffset) {
    this.pageOffset = pageOffset;
    this.notifyDataSetChanged();

    if (fragmentsByPosition.containsKey(5 + pageOffset)) {
      fragmentsByPosition.get(5 + pageOffset).onTabSelected();
    }
  }
}
