/*
 * Populates seven fields of a PostLiveEventService from Dagger providers. create and the
 * constructor keep the providers. injectMembers rejects a null service, then calls get on each
 * provider once and assigns the results to package-visible fields whose names differ from the
 * provider types.
 */
package com.calbetor.android_calbetor.data.service;

import com.google.gson.Gson;
import com.calbetor.android_calbetor.domain.assets.PostCreator;
import com.calbetor.android_calbetor.domain.event.LiveEventPublisher;
import com.calbetor.android_calbetor.domain.team.ShareArticle;
import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostLiveEventServiceMembersInjector implements MembersInjector<PostLiveEventService> {
  private final Provider<PostCreator> postCreatorProvider;

  private final Provider<LiveEventPublisher> liveEventPublisherProvider;

  private final Provider<ShareArticle> shareArticleProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SipIdStore> sipIdStoreProvider;

  private final Provider<CurrentUserProvider> currentUserProvider;

  private final Provider<UgcFlowStore> ugcFlowStoreProvider;

  public PostLiveEventServiceMembersInjector(Provider<PostCreator> postCreatorProvider, Provider<LiveEventPublisher> liveEventPublisherProvider, Provider<ShareArticle> shareArticleProvider, Provider<Gson> gsonProvider, Provider<SipIdStore> sipIdStoreProvider, Provider<CurrentUserProvider> currentUserProvider, Provider<UgcFlowStore> ugcFlowStoreProvider) {  
    // The null checks apply only with assertions enabled; otherwise a null provider is detected
    // only when injectMembers calls get on it.
    assert postCreatorProvider != null;
    this.postCreatorProvider = postCreatorProvider;
    assert liveEventPublisherProvider != null;
    this.liveEventPublisherProvider = liveEventPublisherProvider;
    assert shareArticleProvider != null;
    this.shareArticleProvider = shareArticleProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert sipIdStoreProvider != null;
    this.sipIdStoreProvider = sipIdStoreProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert ugcFlowStoreProvider != null;
    this.ugcFlowStoreProvider = ugcFlowStoreProvider;
  }

  public static MembersInjector<PostLiveEventService> create(Provider<PostCreator> postCreatorProvider, Provider<LiveEventPublisher> liveEventPublisherProvider, Provider<ShareArticle> shareArticleProvider, Provider<Gson> gsonProvider, Provider<SipIdStore> sipIdStoreProvider, Provider<CurrentUserProvider> currentUserProvider, Provider<UgcFlowStore> ugcFlowStoreProvider) {
    return new PostLiveEventServiceMembersInjector(postCreatorProvider, liveEventPublisherProvider, shareArticleProvider, gsonProvider, sipIdStoreProvider, currentUserProvider, ugcFlowStoreProvider);
  }

  @Override
  public void injectMembers(PostLiveEventService instance) {  
    // A null service fails fast, before any provider is resolved.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Mapping by type: PostCreator goes to postMediaSender, LiveEventPublisher to
    // commentRepository and ShareArticle to commentEditor, so the service's fields must keep types
    // those objects fit.
    instance.postMediaSender = postCreatorProvider.get();
    instance.commentRepository = liveEventPublisherProvider.get();
    instance.commentEditor = shareArticleProvider.get();
    instance.gson = gsonProvider.get();
    // SipIdStore is stored as userSession and UgcFlowStore as liveEventRepository, while
    // CurrentUserProvider keeps the matching name userProvider.
    instance.userSession = sipIdStoreProvider.get();
    instance.userProvider = currentUserProvider.get();
    instance.liveEventRepository = ugcFlowStoreProvider.get();
  }
}
