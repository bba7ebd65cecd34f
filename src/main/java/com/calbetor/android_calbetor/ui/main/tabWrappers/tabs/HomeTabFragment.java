/*
 * Home tab: the task feed fragment wrapped with a TabWrapperHandler that decides when the feed is
 * shown and loaded as the tab is selected and deselected. onSaveInstanceState saves the handler
 * under a key that onViewCreated reads back. The handler is then rebound to this fragment, because
 * its listener is not parcelled. Each view creation and each selection also records a "Home"
 * screen with the analytics tracker.
 */
package com.calbetor.android_calbetor.ui.main.tabWrappers.tabs;

import android.os.Bundle;
import android.view.View;

import com.calbetor.android_calbetor.domain.analytics.GaTracker;
import com.calbetor.android_calbetor.ui.main.feeds.tasks.TaskMainFeedFragment2;
import com.calbetor.android_calbetor.ui.main.tabWrappers.TabSelectionListener;
import com.calbetor.android_calbetor.ui.main.tabWrappers.TabWrapperHandler;

public class HomeTabFragment extends TaskMainFeedFragment2 implements TabSelectionListener {

    private TabWrapperHandler tabHandler;

    /**
     * @param loadDataOnCreate Flag for determining if data should be loaded as soon as the view is created,
     *                         regardless of the current state of the tabs.
     * @return New HomeTabFragment instance
     */
    public static HomeTabFragment newInstance(boolean loadDataOnCreate) {
        Bundle args = new Bundle();
        HomeTabFragment fragment = new HomeTabFragment();
        args.putBoolean("load_data_on_create", loadDataOnCreate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no saved bundle, the field may still hold the handler from an earlier view of this
        // same instance, which is then reused.
        if (savedInstanceState != null) {
            tabHandler = (TabWrapperHandler) savedInstanceState.get("tabWrapperHandler");
        }
        if (tabHandler == null) {
            tabHandler = new TabWrapperHandler(this);
        } else {
            tabHandler.setListener(this);
        }

        if (getArguments() != null) {
            boolean loadDataOnCreate = getArguments().getBoolean("load_data_on_create");
            // Example: a fresh instance with the flag true gets visible set, so resumeIfVisible
            // shows and loads it at once; with false, nothing loads until onTabSelected.
            if (loadDataOnCreate) {
                tabHandler.markVisible();
            }
        }
        tabHandler.resumeIfVisible();

        updateReminderHeader();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable("tabWrapperHandler", tabHandler);
    }

    @Override
    public void onTabSelected() {
        tabHandler.show();
        updateReminderHeader();
    }

    @Override
    public void onTabDeselected() {
        tabHandler.markHidden();
    }

    private void updateReminderHeader() {
        GaTracker tracker = GaTracker.fromFragment(this);
        tracker.trackScreen("Home");
    }
}
