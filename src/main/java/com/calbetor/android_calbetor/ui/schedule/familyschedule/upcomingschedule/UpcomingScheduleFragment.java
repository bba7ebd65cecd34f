/*
 * Schedule fragment for the upcoming view that differs from ScheduleFragment only in its
 * empty-state text resource; newInstance builds it without arguments.
 */
package com.calbetor.android_calbetor.ui.schedule.familyschedule.upcomingschedule;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.schedule.ScheduleFragment;

public class UpcomingScheduleFragment extends ScheduleFragment
{

    public static UpcomingScheduleFragment newInstance()
    {
        return new UpcomingScheduleFragment();
    }

    @Override
    protected int getEmptyStateText()
    {
        return R.string.empty_upcoming_schedule;
    }
}
