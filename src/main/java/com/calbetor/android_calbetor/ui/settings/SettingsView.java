/*
 * Settings screen callbacks: the inherited create-team loading and navigation ones plus
 * digital-pass row visibility.
 */
package com.calbetor.android_calbetor.ui.settings;

import com.calbetor.android_calbetor.ui.main.newteam.CreateTeamCtaView;

public interface SettingsView extends CreateTeamCtaView {

    void setDigitalPassVisible(boolean visible);
}
