/*
 * Schedule fragment variant that only supplies its own empty-state text; all other behavior comes
 * from ScheduleFragment, and newInstance creates it without arguments.
 */
package com.calbetor.android_calbetor.ui.schedule.familyschedule.allschedule;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.schedule.ScheduleFragment;

public class AllScheduleFragment extends ScheduleFragment
{
    public static AllScheduleFragment newInstance()
    {
        return new AllScheduleFragment();
    }

    @Override
    protected int getEmptyStateText()
    {
        return R.string.empty_all_schedule;
    }
}
