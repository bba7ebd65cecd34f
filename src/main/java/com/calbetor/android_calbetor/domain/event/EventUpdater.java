package com.calbetor.android_calbetor.domain.event;

/**
 * Posts a reply in an event's game feed; the outcome arrives only through UpdateCallback.
 */
public interface EventUpdater {

    public void postReply(String gameFeedId, String parentFeedId, String eventId, String teamId, String text, UpdateCallback callback);

    public interface UpdateCallback{
        public void onError(String error);
        public void onSuccess();
    }
}
