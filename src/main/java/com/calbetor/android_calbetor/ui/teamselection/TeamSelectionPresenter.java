package com.calbetor.android_calbetor.ui.teamselection;

/**
 * The presenter type TeamSelectionActivity injects. It adds nothing to TeamSelectorPresenter.
 */
public interface TeamSelectionPresenter extends TeamSelectionPresenter2 {

}
