/*
 * Shows notification switches and keeps them in step with a per-user bit mask. onCreate injects
 * the presenter, loads the switches into the "settings" shared preferences, and hides the
 * attendance-note switch when its feature flag is off. Each switch listener flips one bit on the
 * stored user. The presenter then calls showUser, which sets the switches from those bits. onPause
 * sends the edited user back through the presenter and updates push messaging.
 */
package com.calbetor.android_calbetor.ui.settings.preferences;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.model.User;
import com.calbetor.android_calbetor.helper.IntercomHelper;

import javax.inject.Inject;

public class NotificationPreferenceFragment extends PreferenceFragment implements NotificationPreferenceView {
    /**
     * Filled by the injection in onCreate, before the first presenter call further down in that
     * method.
     */
    @Inject NotificationPreferencePresenter presenter;
    private SwitchPreference soundPref;
    private SwitchPreference attendanceNotePref;
    private SwitchPreference newEventPref;
    private SwitchPreference changedEventPref;
    private SwitchPreference gameStartPref;
    private SwitchPreference liveScoreUpdatesPref;
    private SwitchPreference finalScorePref;
    private SwitchPreference messagePref;
    private SwitchPreference newFeedContentPref;
    private SwitchPreference newLiveEventPhotosPref;
    private SwitchPreference newLiveEventMessagePref;
    private SwitchPreference newHiFivePref;
    private SwitchPreference newCommentPref;
    private SwitchPreference taggedInPostPref;
    /**
     * Stays null until the presenter calls showUser, so onPause saves nothing if no user was ever
     * delivered.
     */
    private User user;
    /**
     * Read once from the feature flags in onCreate; it decides whether the attendance switch is
     * shown and which bits isAttendanceNotesEnabled checks.
     */
    private boolean attendanceNotesEnabled;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first because the presenter is used below to seed the sound switch.
        DaggerAppComponent.builder()
                .appComponent(SipApplication.getInstance().getAppComponent())
                .build()
                .inject(this);
        // Set before addPreferencesFromResource so the switches read and persist their values in
        // the "settings" file instead of the default one.
        getPreferenceManager().setSharedPreferencesName("settings");
        addPreferencesFromResource(R.xml.notification_prefs);
        attendanceNotesEnabled = SipApplication.getInstance().getFeatureFlags().getBoolean("attendance_notes.enabled.bool");
        if (attendanceNotesEnabled) {
            attendanceNotePref = (SwitchPreference) findPreference("notifyAttendanceNote");
        }
        else {
            // The switch is still looked up when hidden, so attendanceNotePref is never null and
            // its listener can be attached below.
            attendanceNotePref = (SwitchPreference) findPreference("notifyAttendanceNote");
            getPreferenceScreen().removePreference(attendanceNotePref);
        }
        soundPref = (SwitchPreference) findPreference("sound");
        newEventPref = (SwitchPreference) findPreference("notifyNewEvent");
        changedEventPref = (SwitchPreference) findPreference("notifyChangedEvent");
        gameStartPref = (SwitchPreference) findPreference("notifyGameStart");
        liveScoreUpdatesPref = (SwitchPreference) findPreference("notifyLiveScoreUpdates");
        finalScorePref = (SwitchPreference) findPreference("notifyFinalScore");
        messagePref = (SwitchPreference) findPreference("notifyMessage");
        newFeedContentPref = (SwitchPreference) findPreference("notifyNewFeedContent");
        newLiveEventPhotosPref = (SwitchPreference) findPreference("notifyNewLiveEventPhotos");
        newLiveEventMessagePref = (SwitchPreference) findPreference("notifyNewLiveEventMessage");
        newHiFivePref = (SwitchPreference) findPreference("notifyNewHiFive");
        newCommentPref = (SwitchPreference) findPreference("notifyNewComment");
        taggedInPostPref = (SwitchPreference) findPreference("notifyTaggedInPost");

        // The sound switch is seeded from the presenter's stored sound setting, not from the
        // user's bit mask like the other switches.
        soundPref.setChecked(presenter.isSoundEnabled());
        soundPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // newValue goes through its string form, so the value "true" gives true and
                // anything else gives false.
                boolean isEnabled = Boolean.valueOf(String.valueOf(newValue));
                presenter.setSoundEnabled(isEnabled);
                return true;
            }
        });
        // Each notification switch toggles its bit flag on the user
        attendanceNotePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The listeners ignore newValue and flip a bit, so a switch and its bit stay
                // matched only because showUser set the switch from that same bit. Each mask here
                // (1, 2, 4, 8, 16, 32, then 1024 through 65536) is a distinct single bit, so
                // toggles never affect one another.
                user.toggleNotification(65536);
                return true;
            }
        });
        newEventPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                user.toggleNotification(1);
                return true;
            }
        });
        changedEventPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                user.toggleNotification(2);
                return true;
            }
        });
        gameStartPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                user.toggleNotification(4);
                return true;
            }
        });
        liveScoreUpdatesPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                user.toggleNotification(8);
                return true;
            }
        });
        finalScorePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                user.toggleNotification(16);
                return true;
            }
        });
        messagePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                user.toggleNotification(32);
                return true;
            }
        });
        newFeedContentPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                user.toggleNotification(1024);
                return true;
            }
        });
        newLiveEventPhotosPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                user.toggleNotification(2048);
                return true;
            }
        });
        newLiveEventMessagePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                user.toggleNotification(4096);
                return true;
            }
        });
        newHiFivePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                user.toggleNotification(8192);
                return true;
            }
        });
        newCommentPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                user.toggleNotification(16384);
                return true;
            }
        });
        taggedInPostPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                user.toggleNotification(32768);
                return true;
            }
        });
        // Attach before loading, since loadPreferences shows the cached user only when a view is
        // attached.
        presenter.attachView(this);
        presenter.loadPreferences();
    }

    @Override public void onPause() {
        super.onPause();
        // Skipped until showUser has stored a user, which also guards the user lookups in
        // isAttendanceNotesEnabled.
        if (user != null) {
            presenter.saveUser(user);
            // Push messaging follows the result of isAttendanceNotesEnabled each time the screen
            // pauses.
            IntercomHelper.setPushMessagingEnabled(isAttendanceNotesEnabled());
        }
    }

    //--------------------
    // NotificationPreferenceView
    //--------------------

    @Override public void showSavingProgress() {
    }

    /**
     * Keeps the user so the switch listeners edit this same object, which onPause later saves.
     */
    @Override public void showUser(User user) {
        this.user = user;

        // Only when the flag is on, because otherwise the attendance switch was removed from the
        // screen in onCreate.
        if (attendanceNotesEnabled) {
            attendanceNotePref.setChecked(user.hasNotification(65536));
        }

        newEventPref.setChecked(user.hasNotification(1));
        changedEventPref.setChecked(user.hasNotification(2));
        gameStartPref.setChecked(user.hasNotification(4));
        liveScoreUpdatesPref.setChecked(user.hasNotification(8));
        finalScorePref.setChecked(user.hasNotification(16));
        messagePref.setChecked(user.hasNotification(32));
        newFeedContentPref.setChecked(user.hasNotification(1024));
        newLiveEventPhotosPref.setChecked(user.hasNotification(2048));
        newLiveEventMessagePref.setChecked(user.hasNotification(4096));
        newHiFivePref.setChecked(user.hasNotification(8192));
        newCommentPref.setChecked(user.hasNotification(16384));
        taggedInPostPref.setChecked(user.hasNotification(32768));
    }

    /**
     * With the flag on, the result is just bit 65536. With it off, the result is true if any of
     * bits 1, 2, 4, 8, 16, 32 or 1024 is set. For example, a mask of 2048 gives false, and 2048 +
     * 2 gives true.
     */
    public boolean isAttendanceNotesEnabled() {
        boolean enabled;
        if (attendanceNotesEnabled) {
            enabled = user.hasNotification(65536);
        }
        else {
            // True when any of these notifications is on
            enabled = user.hasNotification(1)
                    || user.hasNotification(2)
                    || user.hasNotification(4)
                    || user.hasNotification(8)
                    || user.hasNotification(16)
                    || user.hasNotification(32)
                    || user.hasNotification(1024);
        }
        return enabled;
    }

    @Override public void showError(String message) {
    }

    @Override public void showLoading() {
    }

    /**
     * Detach so that presenter callbacks arriving after the view is gone skip this fragment.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }
}
