/*
 * Callback the first form uses to tell its host that its fields are valid and the flow should move
 * on.
 */
package com.calbetor.android_calbetor.ui.createteam;

public interface CreateTeamNavigator {
    
    void onRefresh();
}
