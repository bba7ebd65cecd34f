/*
 * Two boolean switches, each with a setter and getter, for suppressing the delete and hide
 * feed-item warnings.
 */
package com.calbetor.android_calbetor.domain.interactor;

public interface FeedItemWarningPreferences {
    void setNotShowDeleteFeedItemWarning(boolean notShowDeleteFeedItemWarning);
    boolean isNotShowDeleteFeedItemWarning();

    void setNotShowHideFeedItemWarning(boolean notShowHideFeedItemWarning);
    boolean isNotShowHideFeedItemWarning();
}
