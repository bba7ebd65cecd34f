/*
 * Maps game feed posts onto the general LiveEventItem model, one item per post. This works either
 * directly or through the liveEventConverter and liveEventListConverter wrappers used as RxHelper
 * mappers. toLiveEventItem copies the post's identifiers, text, author and photo data into the
 * item. It rebuilds the media with FeedItemMapper.toMedia, so media are built the same way in the
 * live feed and the main feed. Nullable counts and flags become primitives with defaults.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.model.ApiGameFeedPost;
import com.calbetor.android_calbetor.data.api.model.GenericPostData;
import com.calbetor.android_calbetor.domain.model.LiveEventItem;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveEventMapper {

    public static RxHelper.Mapper<ApiGameFeedPost, LiveEventItem> liveEventConverter = new RxHelper.Mapper<ApiGameFeedPost, LiveEventItem>() {
        @Override
        public LiveEventItem map(ApiGameFeedPost post) {
            return toLiveEventItem(post);
        }
    };

    public static RxHelper.Mapper<List<ApiGameFeedPost>, List<LiveEventItem>> liveEventListConverter = new RxHelper.Mapper<List<ApiGameFeedPost>, List<LiveEventItem>>() {
        @Override
        public List<LiveEventItem> map(List<ApiGameFeedPost> posts) {
            // One item per post, in input order; the input list is iterated directly, so it must
            // not be null.
            List<LiveEventItem> items = new ArrayList<>();
            for (ApiGameFeedPost post : posts) {
                items.add(toLiveEventItem(post));
            }
            return items;
        }
    };

    /**
     * Fields follow the way the live feed reads a LiveEventItem: the code is the game, the group
     * id the team, the subtitle the post's own guid, the event id its root and the name its parent
     * (empty for a top-level post). The description is the text and the label the time; status
     * and start time hold the author's first and last name and end time the author's image. The
     * category is the photo URL and the tags the photo guids. Position and featured are the
     * high-five count and whether the user gave one; live and expanded are the edit and delete
     * rights.
     */
    public static LiveEventItem toLiveEventItem(ApiGameFeedPost post) {
        LiveEventItem item = new LiveEventItem();
        item.setCode(post.gameGuid);
        item.setGroupId(post.teamGuid);
        item.setSubtitle(post.gameFeedGuid);
        item.setEventId(post.rootGuid);
        item.setName(post.parentGuid);
        item.setDescription(post.messageTxt);
        item.setLabel(post.messageTs);
        item.setStatus(post.firstName);
        item.setStartTime(post.lastName);
        item.setEndTime(post.imageUrl);
        item.setCategory(post.photoUrl);
        item.setTags(post.photoGuid);
        // A missing count becomes 0: null gives position 0, while 5 gives 5.
        item.setPosition(post.h5count != null ? post.h5count : 0);
        // A null flag counts as false, here and for the edit and delete rights below, so unboxing
        // never meets a null.
        item.setFeatured(post.h5me != null && post.h5me);
        item.setLive(post.canEdit != null && post.canEdit);
        item.setExpanded(post.canDelete != null && post.canDelete);
        // Null media give an empty list, so the item's media list is never null.
        List<Media> media = new ArrayList<>();
        if (post.media != null) {
            for (GenericPostData.MediaItem mediaItem : post.media) {
                media.add(FeedItemMapper.toMedia(mediaItem));
            }
        }
        item.setMedia(media);
        return item;
    }
}
