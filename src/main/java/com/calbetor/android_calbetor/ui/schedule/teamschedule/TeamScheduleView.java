/*
 * View contract for the team schedule, adding create-button visibility and single feed-item
 * updates to the family task view.
 */
package com.calbetor.android_calbetor.ui.schedule.teamschedule;

import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.FamilyTaskView;

public interface TeamScheduleView extends FamilyTaskView {

    void setCreateButtonVisible(boolean visible);

    void onFeedItemChanged(BaseFeedItem item);

}
