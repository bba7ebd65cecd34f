/*
 * Teams tab: the teams fragment wrapped with a TabWrapperHandler that shows its content when the
 * tab is selected and loads it only on first display or after a refresh request. onViewCreated
 * restores the handler from the saved bundle, or else reuses the existing one or creates a new
 * one. It then rebinds the handler to this fragment and resumes it if it was visible. Deselecting
 * marks it hidden and also pauses the nested favorites fragment.
 */
package com.calbetor.android_calbetor.ui.main.tabWrappers.tabs;

import android.os.Bundle;
import android.view.View;

import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsFragment;
import com.calbetor.android_calbetor.ui.main.tabWrappers.TabSelectionListener;
import com.calbetor.android_calbetor.ui.main.tabWrappers.TabWrapperHandler;

public class TeamsTabFragment extends TeamsFragment implements TabSelectionListener {

    private TabWrapperHandler tabHandler;

    /**
     * @param loadDataOnCreate Flag for determining if data should be loaded as soon as the view is created,
     *                         regardless of the current state of the tabs.
     * @return New TeamsTabFragment instance
     */
    public static TeamsTabFragment newInstance(boolean loadDataOnCreate) {
        Bundle args = new Bundle();
        args.putBoolean("load_data_on_create", loadDataOnCreate);
        TeamsTabFragment fragment = new TeamsTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            tabHandler = (TabWrapperHandler) savedInstanceState.get("tabWrapperHandler");
        }
        if (tabHandler == null) {
            tabHandler = new TabWrapperHandler(this);
        } else {
            // The listener is not parcelled, so a restored handler has none until it is set here.
            tabHandler.setListener(this);
        }

        if (getArguments() != null) {
            boolean loadDataOnCreate = getArguments().getBoolean("load_data_on_create");
            if (loadDataOnCreate) {
                tabHandler.markVisible();
            }
        }
        // Example: a restored handler with visible and loaded both true only shows content; with
        // loaded false it also loads.
        tabHandler.resumeIfVisible();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable("tabWrapperHandler", tabHandler);
    }

    @Override
    public void onTabSelected() {
        tabHandler.show();
    }

    @Override
    public void onTabDeselected() {
        tabHandler.markHidden();

        // also pause the change favorites fragment when leaving the tab
        if (changeFavoritesFragment != null)
            changeFavoritesFragment.onPause();
    }
}
