/*
 * Shows and hides a single team-created popup fragment under the tag "team_created", using the
 * inherited fragment switching helpers. popupFragment stops a second popup from appearing:
 * showPopup does nothing while one is held, and dismissPopup clears it so the next showPopup
 * builds a new popup with the given team name. The popup reports dismissal to the listener passed
 * in, not to this class's own onDismiss.
 */
package com.calbetor.android_calbetor.ui.createteam;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.calbetor.android_calbetor.helper.FragmentSwitcher;

public class TeamCreatedPopupManager extends FragmentSwitcher implements TeamCreatedPopupFragment.DismissListener {

    private TeamCreatedPopupFragment popupFragment;
    protected TeamCreatedPopupFragment.DismissListener listener;

    public TeamCreatedPopupManager(TeamCreatedPopupFragment.DismissListener listener, View fragmentContainer, FragmentManager fragmentManager) {
        super(fragmentContainer, fragmentManager);
        this.listener = listener;
    }

    public void showPopup(String teamName) {
        if (popupFragment == null) {
            popupFragment = TeamCreatedPopupFragment.newInstance(teamName);
            popupFragment.setListener(listener);
            showFragment(popupFragment, "team_created");
        }
    }

    public void dismissPopup() {
        hideFragment("team_created");
        popupFragment = null;
    }

    @Override
    public void onDismiss() {
        // nothing (has to implement to satisfy interface)
    }
}
