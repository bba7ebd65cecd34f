/*
 * View contract for the team feed, adding a way for the presenter to deliver updated team data.
 */
package com.calbetor.android_calbetor.ui.main.feeds.teamfeed;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.main.feeds.base.FeedView;

public interface TeamFeedView extends FeedView {

    void setTeam(Team team);

}
