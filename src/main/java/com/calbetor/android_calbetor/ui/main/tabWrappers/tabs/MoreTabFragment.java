/*
 * More tab: the settings fragment made selectable as a tab. It records a "More" screen with the
 * analytics tracker each time it is selected. Deselection needs no work because it keeps no tab
 * state.
 */
package com.calbetor.android_calbetor.ui.main.tabWrappers.tabs;

import android.os.Bundle;

import com.calbetor.android_calbetor.domain.analytics.GaTracker;
import com.calbetor.android_calbetor.ui.main.tabWrappers.TabSelectionListener;
import com.calbetor.android_calbetor.ui.settings.SettingsFragment;

public class MoreTabFragment extends SettingsFragment implements TabSelectionListener {

    public static MoreTabFragment newInstance() {
        Bundle args = new Bundle();
        MoreTabFragment fragment = new MoreTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onTabSelected() {
        GaTracker tracker = GaTracker.fromFragment(this);
        tracker.trackScreen("More");
    }

    @Override
    public void onTabDeselected() {

    }
}
