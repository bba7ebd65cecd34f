/*
 * Turns a feed socket message into a domain feed item, stores it and posts it on the default
 * EventBus. The data object is parsed with Gson and mapped by FeedItemMapper, and null results are
 * dropped. Generic posts are reloaded through FeedItemInteractor and then posted and saved,
 * falling back to the socket version on error; events of subtype Scored go to the feed cache the
 * same way, while other events go to the composite event cache and are posted as EventHolder.
 * Every save is keyed by sipIdStore.getSipId() read at save time.
 */
package com.calbetor.android_calbetor.domain.socket;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.api.model.FeedItem;
import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeEventCache;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.domain.interactor.FeedItemInteractor;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;
import com.calbetor.android_calbetor.domain.mapper.FeedItemMapper;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.GenericPost;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedSocketMessage extends SocketMessage implements SocketMessageHandler {

    @Inject
    TeamInteractor teamInteractor;
    @Inject
    FeedCache feedCache;
    @Inject
    Gson gson;
    @Inject
    SipIdStore sipIdStore;
    @Inject
    FeedItemInteractor feedItemInteractor;
    @Inject
    CompositeEventCache compositeEventCache;

    public FeedSocketMessage() {
        // Injection runs in the constructor, so the fields are ready before onMessage.
        SipApplication.getInstance().createComponent().injectFeedSocketMessage(this);
    }

    @Override
    public void onMessage(JSONObject message) {
        try {
            FeedItem feedItem = gson.fromJson(message.getJSONObject("data").toString(), FeedItem.class);
            final BaseFeedItem item = FeedItemMapper.toFeedItem(feedItem);
            // Payloads the mapper turns into null are dropped without a post.
            if (item == null) return;

            if (item instanceof GenericPost) {
                feedItemInteractor.getFeedItem(item.getGuid(), new FeedItemInteractor.FeedItemCallback() {
                    @Override
                    public void onFeedItemLoaded(BaseFeedItem feedItem) {
                        // Posted before saving, so subscribers may receive the item before the
                        // cache holds it.
                        EventBus.getDefault().post(new EventMessages.FeedItemHolder(feedItem));
                        feedCache.saveFeedItem(sipIdStore.getSipId(), feedItem);
                    }

                    @Override
                    public void onFeedItemError(String message) {
                        // item is declared final so this callback can use the socket version as
                        // its fallback.
                        EventBus.getDefault().post(new EventMessages.FeedItemHolder(item));
                        feedCache.saveFeedItem(sipIdStore.getSipId(), item);
                    }
                });
            } else if (item instanceof Event) {
                // The comparison is exact and case-sensitive; a null subtype takes the else
                // branch.
                if ("Scored".equals(item.getSubType())) {
                    EventBus.getDefault().post(new EventMessages.FeedItemHolder(item));
                    feedCache.saveFeedItem(sipIdStore.getSipId(), item);
                } else {
                    // Here the save comes before the post, the reverse of the other branches.
                    compositeEventCache.saveTeamEvent(sipIdStore.getSipId(), (Event) item);
                    EventBus.getDefault().post(new EventMessages.EventHolder((Event) item));
                }
            }
        } catch (JSONException e) {
            // Only JSONException, such as a missing data object, is reported here.
            Crashlytics.logException(e);
        }
    }
}
