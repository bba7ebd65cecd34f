/*
 * Stores both feed-item warning switches as booleans in the app data store, one key per switch,
 * read and written with the application context.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.SipApplication;

public class FeedItemWarningPreferencesImpl implements FeedItemWarningPreferences {

    @Override
    public boolean isNotShowDeleteFeedItemWarning() {
        return SipApplication.getInstance().getDataStore().getBoolean(SipApplication.getAppContext(), "notShowDeleteFeedItemWarning");
    }

    @Override
    public boolean isNotShowHideFeedItemWarning() {
        return SipApplication.getInstance().getDataStore().getBoolean(SipApplication.getAppContext(), "notShowHideFeedItemWarning");
    }

    /**
     * Each setter's key must match its getter's key exactly, or the getter stops seeing the value
     * the setter stored.
     */
    @Override
    public void setNotShowDeleteFeedItemWarning(boolean notShowDeleteFeedItemWarning) {
        SipApplication.getInstance().getDataStore().putBoolean(SipApplication.getAppContext(), "notShowDeleteFeedItemWarning", notShowDeleteFeedItemWarning);
    }

    @Override
    public void setNotShowHideFeedItemWarning(boolean notShowHideFeedItemWarning) {
        SipApplication.getInstance().getDataStore().putBoolean(SipApplication.getAppContext(), "notShowHideFeedItemWarning", notShowHideFeedItemWarning);
    }
}
