/*
 * Populates ten fields of a PostArticlesService from Dagger providers. create and the constructor
 * only keep the providers, with null checks that apply only under assertions. injectMembers then
 * rejects a null target and resolves each provider through get, writing the result into a
 * package-visible field of the service. The field names do not mirror the provider types, so the
 * mapping written in injectMembers decides which object each field holds.
 */
package com.calbetor.android_calbetor.data.service;

import com.google.gson.Gson;
import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.cache.PendingPostCache;
import com.calbetor.android_calbetor.domain.assets.AssetDataSaver;
import com.calbetor.android_calbetor.domain.assets.PostCreator;
import com.calbetor.android_calbetor.domain.event.LiveEventPublisher;
import com.calbetor.android_calbetor.domain.team.ShareArticle;
import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostArticlesServiceMembersInjector implements MembersInjector<PostArticlesService> {
  private final Provider<PostCreator> postCreatorProvider;

  private final Provider<LiveEventPublisher> liveEventPublisherProvider;

  private final Provider<ShareArticle> shareArticleProvider;

  private final Provider<AssetDataSaver> assetDataSaverProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SipIdStore> sipIdStoreProvider;

  private final Provider<CurrentUserProvider> currentUserProvider;

  private final Provider<UgcFlowStore> ugcFlowStoreProvider;

  private final Provider<PendingPostCache> pendingPostCacheProvider;

  private final Provider<FeedCache> feedCacheProvider;

  public PostArticlesServiceMembersInjector(Provider<PostCreator> postCreatorProvider, Provider<LiveEventPublisher> liveEventPublisherProvider, Provider<ShareArticle> shareArticleProvider, Provider<AssetDataSaver> assetDataSaverProvider, Provider<Gson> gsonProvider, Provider<SipIdStore> sipIdStoreProvider, Provider<CurrentUserProvider> currentUserProvider, Provider<UgcFlowStore> ugcFlowStoreProvider, Provider<PendingPostCache> pendingPostCacheProvider, Provider<FeedCache> feedCacheProvider) {  
    // These asserts are checked only when assertions are enabled at runtime. Without that, a null
    // provider is accepted here and surfaces as a NullPointerException at the matching get call in
    // injectMembers.
    assert postCreatorProvider != null;
    this.postCreatorProvider = postCreatorProvider;
    assert liveEventPublisherProvider != null;
    this.liveEventPublisherProvider = liveEventPublisherProvider;
    assert shareArticleProvider != null;
    this.shareArticleProvider = shareArticleProvider;
    assert assetDataSaverProvider != null;
    this.assetDataSaverProvider = assetDataSaverProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert sipIdStoreProvider != null;
    this.sipIdStoreProvider = sipIdStoreProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert ugcFlowStoreProvider != null;
    this.ugcFlowStoreProvider = ugcFlowStoreProvider;
    assert pendingPostCacheProvider != null;
    this.pendingPostCacheProvider = pendingPostCacheProvider;
    assert feedCacheProvider != null;
    this.feedCacheProvider = feedCacheProvider;
  }

  public static MembersInjector<PostArticlesService> create(Provider<PostCreator> postCreatorProvider, Provider<LiveEventPublisher> liveEventPublisherProvider, Provider<ShareArticle> shareArticleProvider, Provider<AssetDataSaver> assetDataSaverProvider, Provider<Gson> gsonProvider, Provider<SipIdStore> sipIdStoreProvider, Provider<CurrentUserProvider> currentUserProvider, Provider<UgcFlowStore> ugcFlowStoreProvider, Provider<PendingPostCache> pendingPostCacheProvider, Provider<FeedCache> feedCacheProvider) {
    return new PostArticlesServiceMembersInjector(postCreatorProvider, liveEventPublisherProvider, shareArticleProvider, assetDataSaverProvider, gsonProvider, sipIdStoreProvider, currentUserProvider, ugcFlowStoreProvider, pendingPostCacheProvider, feedCacheProvider);
  }

  @Override
  public void injectMembers(PostArticlesService instance) {  
    // A null service is refused before any provider is touched, so a failed call resolves nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // postCreatorProvider feeds assetUploader, and the next lines put the LiveEventPublisher into
    // pendingPostStore and the ShareArticle into articlePoster. Anyone changing field types on the
    // service has to keep this pairing type-compatible.
    instance.assetUploader = postCreatorProvider.get();
    instance.pendingPostStore = liveEventPublisherProvider.get();
    instance.articlePoster = shareArticleProvider.get();
    instance.assetDataUpdater = assetDataSaverProvider.get();
    instance.gson = gsonProvider.get();
    instance.sipIdStore = sipIdStoreProvider.get();
    instance.userProvider = currentUserProvider.get();
    // sessionProvider receives the UgcFlowStore instance and userProvider receives the
    // CurrentUserProvider. The two cache providers below fill the repository fields:
    // pendingPostRepository gets the PendingPostCache and feedRepository gets the FeedCache.
    instance.sessionProvider = ugcFlowStoreProvider.get();
    instance.pendingPostRepository = pendingPostCacheProvider.get();
    instance.feedRepository = feedCacheProvider.get();
  }
}
