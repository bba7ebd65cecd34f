/*
 * Abstract authenticated screen whose subclasses return a team-selection presenter from onRefresh.
 */
package com.calbetor.android_calbetor.ui.teamselection;

import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

public abstract class TeamSelectionActivity2 extends AuthenticatedActivity {

    public abstract TeamSelectionPresenter2 onRefresh();
}
