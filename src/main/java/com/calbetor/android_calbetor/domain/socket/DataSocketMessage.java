/*
 * Clears cached data for the item named in a data socket message and announces it on the default
 * EventBus. The data object is parsed into a FeedItem; a guid containing EVENT clears both event
 * caches for a derived SS- id and posts that id with the first team, and any other guid clears
 * that feed and posts the guid. JSONException is reported to Crashlytics.
 */
package com.calbetor.android_calbetor.domain.socket;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.api.model.FeedItem;
import com.calbetor.android_calbetor.data.cache.EventCache;
import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.events.EventMessages;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class DataSocketMessage extends SocketMessage implements SocketMessageHandler {

    @Inject
    FeedCache conversationStore;
    @Inject
    EventCache eventStore;
    @Inject
    com.calbetor.android_calbetor.data.cache3.EventCache messageStore;
    @Inject
    Gson gson;

    /**
     * Injection runs in the constructor, so the fields are set before onMessage can be called.
     */
    public DataSocketMessage() {
        DaggerAppComponent.builder()
                .appComponent(SipApplication.getInstance().getAppComponent())
                .build()
                .injectDataSocketMessage(this);
    }


    @Override
    public void onMessage(JSONObject message) {

        try {
            FeedItem item = gson.fromJson(message.getJSONObject("data").toString(), FeedItem.class);
            if (item.guid.contains("EVENT")) {
                // For guid EVENT-123 the id is SS-123; only the text between the first and second
                // hyphen is kept, and a guid without a hyphen throws
                // ArrayIndexOutOfBoundsException, which is not caught here.
                String eventId = "SS-" + item.guid.split("-")[1];
                // The two stores are different EventCache types and are cleared with the same id
                // before the post.
                eventStore.deleteEvents(eventId);
                messageStore.deleteEvents(eventId);
                // teams must hold at least one entry; only the first is sent.
                EventBus.getDefault().post(new EventMessages.StringPair(eventId, item.teams.get(0)));
            } else {
                conversationStore.clearFeed(item.guid);
                EventBus.getDefault().post(new EventMessages.StringArray(item.guid));
            }

        } catch (JSONException exception) {
            Crashlytics.logException(exception);
        }
    }
}
