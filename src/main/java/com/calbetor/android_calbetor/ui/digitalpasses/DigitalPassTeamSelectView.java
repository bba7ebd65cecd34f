/*
 * Marker interface giving the digital-pass team selection presenter the TeamSelectionPresenter2
 * contract.
 */
package com.calbetor.android_calbetor.ui.digitalpasses;

import com.calbetor.android_calbetor.ui.teamselection.TeamSelectionPresenter2;

public interface DigitalPassTeamSelectView extends TeamSelectionPresenter2 {
}
