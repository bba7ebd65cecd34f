/*
 * Callbacks a tab screen receives when it becomes, or stops being, the selected tab.
 */
package com.calbetor.android_calbetor.ui.main.tabWrappers;

public interface TabSelectionListener {
    void onTabSelected();

    void onTabDeselected();
}
