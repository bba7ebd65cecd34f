/*
 * Declares the rating prompt decision and a persisted rating completed flag.
 */
package com.calbetor.android_calbetor.domain.interactor.settings;

public interface RatingPrompt {
    boolean shouldPromptRating(boolean force);
    boolean isRatingCompleted();
    void setRatingCompleted(boolean completed);
}
