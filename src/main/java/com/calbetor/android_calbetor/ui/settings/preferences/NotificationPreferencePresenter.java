/*
 * Contract the settings fragment drives: reading and writing the sound setting, loading the user
 * into the attached view, and saving an edited user.
 */
package com.calbetor.android_calbetor.ui.settings.preferences;

import com.calbetor.android_calbetor.domain.model.User;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface NotificationPreferencePresenter extends Presenter<NotificationPreferenceView> {
    void setSoundEnabled(boolean enabled);
    void saveUser(User user);
    void loadPreferences();
    boolean isSoundEnabled();
}
