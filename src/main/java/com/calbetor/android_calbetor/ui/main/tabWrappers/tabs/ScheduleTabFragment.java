/*
 * Schedule tab: the schedule navigation fragment wrapped with a TabWrapperHandler, so its content
 * is shown on selection and loaded only the first time or after a refresh request. The handler's
 * flags go into the saved-state bundle and come back in onViewCreated. There the handler is
 * rebound to this fragment, since the listener is not parcelled.
 */
package com.calbetor.android_calbetor.ui.main.tabWrappers.tabs;

import android.os.Bundle;
import android.view.View;

import com.calbetor.android_calbetor.ui.main.tabWrappers.TabSelectionListener;
import com.calbetor.android_calbetor.ui.main.tabWrappers.TabWrapperHandler;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.ScheduleNavigationFragment;

public class ScheduleTabFragment extends ScheduleNavigationFragment implements TabSelectionListener {

    private TabWrapperHandler tabHandler;

    /**
     * @param loadDataOnCreate Flag for determining if data should be loaded as soon as the view is created,
     *                         regardless of the current state of the tabs.
     * @return New ScheduleTabFragment instance
     */
    public static ScheduleTabFragment newInstance(boolean loadDataOnCreate) {
        Bundle args = new Bundle();
        args.putBoolean("load_data_on_create", loadDataOnCreate);
        ScheduleTabFragment fragment = new ScheduleTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            tabHandler = (TabWrapperHandler) savedInstanceState.get("tabWrapperHandler");
        }
        // A new handler starts with all flags false, so nothing loads until it is marked visible.
        if (tabHandler == null) {
            tabHandler = new TabWrapperHandler(this);
        } else {
            tabHandler.setListener(this);
        }

        if (getArguments() != null) {
            boolean loadDataOnCreate = getArguments().getBoolean("load_data_on_create");
            // A false or missing flag leaves a new handler hidden until onTabSelected calls show.
            if (loadDataOnCreate) {
                tabHandler.markVisible();
            }
        }
        tabHandler.resumeIfVisible();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // This key must match the one read in onViewCreated.
        outState.putParcelable("tabWrapperHandler", tabHandler);
    }

    @Override
    public void onTabDeselected() {
        tabHandler.markHidden();
    }

    @Override
    public void onTabSelected() {
        tabHandler.show();
    }

}
