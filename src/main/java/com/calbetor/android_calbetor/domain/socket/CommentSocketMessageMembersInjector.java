/*
 * Dagger members injector that fills the three protected fields of CommentSocketMessage, gson,
 * assetInteractor and commentRepository, from their providers in that order, asking each provider
 * again on every injectMembers call. The null checks on the providers are assert statements, so
 * they run only with assertions enabled.
 */
package com.calbetor.android_calbetor.domain.socket;

import com.google.gson.Gson;
import com.calbetor.android_calbetor.domain.assets.AssetLoader;
import com.calbetor.android_calbetor.domain.event.LiveEventsFetcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentSocketMessageMembersInjector implements MembersInjector<CommentSocketMessage> {
  private final Provider<Gson> gsonProvider;
  
  private final Provider<AssetLoader> assetInteractorProvider;
  
  private final Provider<LiveEventsFetcher> commentRepositoryProvider;
  
  public CommentSocketMessageMembersInjector(Provider<Gson> gsonProvider, Provider<AssetLoader> assetInteractorProvider, Provider<LiveEventsFetcher> commentRepositoryProvider) {  
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert assetInteractorProvider != null;
    this.assetInteractorProvider = assetInteractorProvider;
    assert commentRepositoryProvider != null;
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  public static MembersInjector<CommentSocketMessage> create(Provider<Gson> gsonProvider, Provider<AssetLoader> assetInteractorProvider, Provider<LiveEventsFetcher> commentRepositoryProvider) {  
      // Static factory that forwards the providers to the constructor in the same order.
      return new CommentSocketMessageMembersInjector(gsonProvider, assetInteractorProvider, commentRepositoryProvider); 
  }

  @Override
  public void injectMembers(CommentSocketMessage instance) {  
    // A null target fails with NullPointerException before any provider is queried.
    if (instance == null) {    
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    instance.gson = gsonProvider.get();
    instance.assetInteractor = assetInteractorProvider.get();
    instance.commentRepository = commentRepositoryProvider.get();
  }
}
