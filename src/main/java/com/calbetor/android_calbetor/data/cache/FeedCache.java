/*
 * Declares the feed cache contract: posts, conversation messages and feed items are written
 * through void calls, most of them keyed by a team id or key string. A team's feed and the post
 * behind an asset are read back as observable ModelResults, and whole feeds can be deleted or
 * cleared by id.
 */
package com.calbetor.android_calbetor.data.cache;

import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.ConversationMessage;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

import rx.Observable;

public interface FeedCache {

    Observable<ModelResult<GenericPost>> loadPostForAsset(Asset asset);

    Observable<ModelResult<List<BaseFeedItem>>> loadFeed(String teamSipId);

    void saveMessage(ConversationMessage message);
    
    void savePost(GenericPost completePost);

    void saveFeedItem(String teamId, BaseFeedItem feedItem);

    void saveFeedValue(String teamId, String key);

    void saveFeed(String teamId, List<BaseFeedItem> feedItems, boolean clear);

    void saveMessages(List<ConversationMessage> conversationMessages);

    void deleteFeed(String id);

    void deleteFeedValue(String key, String sortKey);

    void clearFeed(String id);

    Observable<ModelResult<List<BaseFeedItem>>> loadFeedItems(String sipTeamId);
}
