/*
 * Declares two callbacks, onRefresh and onDismiss, for an implementer to handle.
 */
package com.calbetor.android_calbetor.ui.base;

public interface Refreshable {
    void onRefresh();
    void onDismiss();
}
