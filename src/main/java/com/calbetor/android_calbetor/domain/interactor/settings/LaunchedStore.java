/*
 * Declares reading and setting a single boolean launched flag.
 */
package com.calbetor.android_calbetor.domain.interactor.settings;

public interface LaunchedStore {
    public boolean isLaunched();
    public void setLaunched(boolean isLaunched);
}
