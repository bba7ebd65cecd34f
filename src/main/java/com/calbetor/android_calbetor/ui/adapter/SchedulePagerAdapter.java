package com.calbetor.android_calbetor.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.NotificationItem;
import com.calbetor.android_calbetor.ui.schedule.ScheduleFragment;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.ScheduleNavigationFragment;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.allschedule.AllScheduleFragment;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.upcomingschedule.UpcomingScheduleFragment;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.updatesnotifications.UpdatesScheduleFragment;

import java.util.List;

/**
 * Pager for the schedule tabs: optional Updates, then Upcoming, then All events. It keeps
 * references to the live tab fragments so that new data can be pushed into them.
 */
public class SchedulePagerAdapter extends FragmentStatePagerAdapter
{

    private final Context context;

    private final MaterialCalendarView calendarView;
    private final ScheduleFragment.ScheduleScrollListener navigator;

    private final boolean updatesTabEnabled;

    private AllScheduleFragment calendarFragment;
    private UpdatesScheduleFragment updatesFragment;
    private UpcomingScheduleFragment upcomingFragment;

    /**
     * Routes through instantiateFragment so that fragments restored from saved state are bound
     * too. FragmentStatePagerAdapter reuses those fragments without calling getItem.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        return instantiateFragment(container, position);
    }

    public SchedulePagerAdapter(FragmentManager fm, boolean updatesTabEnabled, ScheduleNavigationFragment navigator, MaterialCalendarView calendarView)
    {
        super(fm);

        this.updatesTabEnabled = updatesTabEnabled;
        this.navigator = navigator;
        this.calendarView = calendarView;
        // The navigator should already be attached when this runs; getPageTitle reads strings
        // through this context.
        this.context = navigator.getContext();
    }

    /**
     * Instantiates the passed in fragment position and then checks to see if it matches any of the instance variables to
     * give them access to the attached fragment
     * @param container the view pager container
     * @param position the fragment position
     * @return the instantiated fragment
     */
    public Fragment instantiateFragment(ViewGroup container, int position)
    {
        // Super returns the existing fragment for this position, or creates one through getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        // Binding is matched by type rather than by position, so it holds whether or not the
        // Updates tab is present.
        if(fragment instanceof UpdatesScheduleFragment)
        {
            bindUpdatesFragment((UpdatesScheduleFragment) fragment);
        }

        if(fragment instanceof UpcomingScheduleFragment)
        {
            bindUpcomingFragment((UpcomingScheduleFragment) fragment);
        }

        if(fragment instanceof AllScheduleFragment)
        {
            bindCalendarFragment((AllScheduleFragment) fragment);
        }

        return fragment;
    }

    /**
     * Binds the updates fragment to a variable and sets its navigator
     * @param updatesFragment the fragment to bind
     */
    public void bindUpdatesFragment(UpdatesScheduleFragment updatesFragment)
    {
        this.updatesFragment = updatesFragment;
        this.updatesFragment.setScheduleScrollListener(navigator);
    }

    /**
     * Binds the upcoming fragment to a variable and sets its navigator
     * @param upcomingFragment the fragment to bind
     */
    public void bindUpcomingFragment(UpcomingScheduleFragment upcomingFragment)
    {
        this.upcomingFragment = upcomingFragment;
        this.upcomingFragment.setScheduleScrollListener(navigator);
    }

    /**
     * Binds the calendar fragment to a variable and sets its date and month listeners, and the navigator
     * @param calendarFragment the fragment to bind
     */
    public void bindCalendarFragment(AllScheduleFragment calendarFragment)
    {
        this.calendarFragment = calendarFragment;
        // The calendar view is shared, so each bind replaces its month and date listeners. Only
        // the most recently bound AllScheduleFragment receives calendar changes.
        calendarView.setOnMonthChangedListener(calendarFragment);
        calendarView.setOnDateChangedListener(calendarFragment);
        this.calendarFragment.setScheduleScrollListener(navigator);
    }

    /**
     * Returns the correct fragment item based on the position and whether or not its type is updates
     * @param position the fragment position
     * @return the correct instantiated fragment
     */
    @Override
    public Fragment getItem(int position)
    {
        // The page order here must match getPageTitle and getCount. Without the Updates tab, every
        // page moves down by one position.
        if(updatesTabEnabled)
        {
            switch(position)
            {
                case 0:
                    return createUpdatesFragment();
                case 1:
                    return createUpcomingFragment();
                case 2:
                    return createCalendarFragment();
            }
        }
        else
        {
            switch(position)
            {
                case 0:
                    return createUpcomingFragment();
                case 1:
                    return createCalendarFragment();
            }
        }

        // Only reached for positions outside getCount.
        return null;
    }

    /**
     * Creates and binds a new instance of the UpdatesScheduleFragment
     * @return the new instance
     */
    public Fragment createUpdatesFragment()
    {
        // Overwrites the stored reference, so later update calls go to this new instance.
        updatesFragment = UpdatesScheduleFragment.newInstance();
        updatesFragment.setScheduleScrollListener(navigator);
        return updatesFragment;
    }

    /**
     * Creates and binds a new instance of the UpcomingScheduleFragment
     * @return the new instance
     */
    public Fragment createUpcomingFragment()
    {
        upcomingFragment = UpcomingScheduleFragment.newInstance();
        upcomingFragment.setScheduleScrollListener(navigator);
        return upcomingFragment;
    }

    /**
     * Creates and binds a new instance of the AllScheduleFragment
     * @return the new instance
     */
    public Fragment createCalendarFragment()
    {
        // Re-registers the new fragment on the shared calendar view and replaces the previous
        // listeners.
        calendarFragment = AllScheduleFragment.newInstance();
        calendarView.setOnMonthChangedListener(calendarFragment);
        calendarView.setOnDateChangedListener(calendarFragment);
        calendarFragment.setScheduleScrollListener(navigator);
        return calendarFragment;
    }

    /**
     * Returns the total number of fragments based on whether the updates tab is enabled or not
     * @return the fragment count (2 or 3)
     */
    @Override
    public int getCount()
    {
        // Gives 3 with the Updates tab and 2 without it.
        return 3 - (updatesTabEnabled ? 0 : 1);
    }

    /**
     * Returns the page title based on the position of the fragment or if the fragment is not valid will just return
     * an empty string
     * @param position the viewpager page position
     * @return the name for the fragment
     */
    @Override
    public CharSequence getPageTitle(int position)
    {
        if(updatesTabEnabled)
        {
            switch (position)
            {
                case 0:
                    return getResourceString(R.string.schedule_title_updates);
                case 1:
                    return getResourceString(R.string.schedule_title_upcoming);
                case 2:
                    return getResourceString(R.string.schedule_title_allevents);
            }
        }
        else
        {
            switch (position)
            {
                case 0:
                    return getResourceString(R.string.schedule_title_upcoming);
                case 1:
                    return getResourceString(R.string.schedule_title_allevents);
            }
        }

        // Out-of-range positions get an empty title instead of an exception.
        return "";
    }

    /**
     * Returns the string from the resource id
     * @param stringId the string id
     * @return the retrieved string
     */
    private String getResourceString(int stringId)
    {
        return context.getString(stringId);
    }

    /**
     * Hides the loader of every bound fragment
     */
    public void releaseFragments()
    {
        // Each reference stays null until its tab has been instantiated. The updates reference
        // never gets set when that tab is disabled.
        if(upcomingFragment != null)
        {
            upcomingFragment.hideLoader();
        }

        if(calendarFragment != null)
        {
            calendarFragment.hideLoader();
        }

        if(updatesFragment != null)
        {
            updatesFragment.hideLoader();
        }
    }

    /**
     * Passes the notifications to the updates fragment, if one is bound
     * @param updates the new notifications
     * @return the updates fragment's result, or 0 if none is bound
     */
    public int updateNotifications(List<NotificationItem> updates, boolean verticalToHorizontal)
    {
        // Returns 0 when there is no Updates tab or it has not been created yet.
        if(updatesFragment != null)
        {
            return updatesFragment.setNotifications(updates, verticalToHorizontal);
        }

        return 0;
    }

    /**
     * Passes the events to the calendar fragment, if one is bound
     * @param events the new events
     */
    public void updateCalendarEvents(List<Event> events, boolean verticalToHorizontal)
    {
        // Events are dropped if the calendar tab has not been created yet.
        if(calendarFragment != null)
        {
            calendarFragment.showEvents(events, verticalToHorizontal);
        }
    }

    /**
     * Passes the events to the upcoming fragment, if one is bound
     * @param events the new events
     */
    public void updateUpcomingEvents(List<Event> events, boolean verticalToHorizontal)
    {
        if(upcomingFragment != null)
        {
            upcomingFragment.showEvents(events, verticalToHorizontal);
        }
    }
}
