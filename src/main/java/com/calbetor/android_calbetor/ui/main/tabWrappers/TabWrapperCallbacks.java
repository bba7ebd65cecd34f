/*
 * Calls that a TabWrapperHandler makes on its listener to show or hide a tab's content.
 */
package com.calbetor.android_calbetor.ui.main.tabWrappers;

public interface TabWrapperCallbacks {
    void showContent();

    void hideContent();
}
