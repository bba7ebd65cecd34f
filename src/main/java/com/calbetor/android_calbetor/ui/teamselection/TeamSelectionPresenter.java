package com.calbetor.android_calbetor.ui.teamselection;

/**
 * The presenter type TeamSelectionActivity injects. It adds nothing to TeamSelectionPresenter2.
 */
public interface TeamSelectionPresenter extends TeamSelectionPresenter2 {

}
