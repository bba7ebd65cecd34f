/*
 * Turns one server feed entry into the matching BaseFeedItem subtype and copies the shared feed
 * fields onto it. toFeedItem picks a builder from the entry's type and data class: its own
 * toGenericPost, AdMapper for advertisements, or EventMapper for events. It then fills the user
 * and last message through UserMapper and ConversationMessageMapper. toMedia is package-visible so
 * that LiveEventMapper builds media the same way.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.model.ApiEvent;
import com.calbetor.android_calbetor.data.api.model.FeedItem;
import com.calbetor.android_calbetor.data.api.model.GenericPostData;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.Media;

import java.util.ArrayList;
import java.util.List;

public class FeedItemMapper {

    /**
     * The type picks the model: "generic" gives a GenericPost, the two advertisement types an
     * AdPost or NativeAd when their data is a generic post, and anything else an Event, built from
     * its data when that is an event. The feed-level fields then go where DbFeedDTO keeps them:
     * the first team is the team guid, the high-five count the priority, the comment count the
     * sort order, the own high-five the active flag, the edit and delete rights visible and
     * pinned. The team itself is left for the caller, which knows the teams.
     */
    public static BaseFeedItem toFeedItem(FeedItem feedItem) {
        BaseFeedItem item;
        // The type alone is not enough: the data must also be a GenericPostData, otherwise the
        // entry falls through to the event branches.
        if ("generic".equals(feedItem.type) && feedItem.data instanceof GenericPostData) {
            item = toGenericPost((GenericPostData) feedItem.data);
        } else if ("advertisement".equals(feedItem.type) && feedItem.data instanceof GenericPostData) {
            item = AdMapper.toPost((GenericPostData) feedItem.data);
        } else if ("advertisement_native".equals(feedItem.type) && feedItem.data instanceof GenericPostData) {
            item = AdMapper.toNativeAd((GenericPostData) feedItem.data);
        } else if (feedItem.data instanceof ApiEvent) {
            item = EventMapper.toEvent((ApiEvent) feedItem.data);
        } else {
            // An unknown payload still yields an empty Event, so the caller always gets a non-null
            // item carrying the feed fields.
            item = new Event();
        }

        item.setSubType(feedItem.subtype);
        item.setGuid(feedItem.guid);
        // Only the first team guid is kept; with no teams the item keeps whatever team guid the
        // model starts with.
        if (feedItem.teams != null && !feedItem.teams.isEmpty()) {
            item.setTeamGuid(feedItem.teams.get(0));
        }
        item.setTimestamp(feedItem.timestamp);
        item.setPriority(feedItem.h5Count);
        item.setSortOrder(feedItem.commentCount);
        item.setActive(feedItem.h5Me);
        item.setCanEdit(feedItem.canEdit);
        item.setCanDelete(feedItem.canDelete);
        item.setUser(UserMapper.toUser(feedItem.user));
        // The message is set only when the entry has one, so items without a last message keep the
        // model's default.
        if (feedItem.lastMessage != null) {
            item.setMessage(ConversationMessageMapper.toConversationMessage(feedItem.lastMessage));
        }
        return item;
    }

    /**
     * Arguments follow the GenericPost constructor in the order DbGenericPostDTO stores the same
     * columns; the feed-level fields are set by toFeedItem.
     */
    private static GenericPost toGenericPost(GenericPostData data) {
        // A null media list gives an empty list, so a post never holds a null media list.
        List<Media> mediaList = new ArrayList<>();
        if (data.getMedia() != null) {
            for (GenericPostData.MediaItem mediaItem : data.getMedia()) {
                mediaList.add(toMedia(mediaItem));
            }
        }
        return new GenericPost("generic", null, null, null, null, null, 0, 0, 0, false, false, false,
                null, null, data.getDateTs(), data.getHeadline(), data.getSubheadline(), data.getBody(),
                data.getUrl(), mediaList);
    }

    /**
     * An item without an asset gets a null asset and AssetMapper is not called.
     */
    static Media toMedia(GenericPostData.MediaItem mediaItem) {
        return new Media(mediaItem.getType(), mediaItem.getUrl(),
                mediaItem.getAsset() != null ? AssetMapper.toAsset(mediaItem.getAsset()) : null);
    }
}
