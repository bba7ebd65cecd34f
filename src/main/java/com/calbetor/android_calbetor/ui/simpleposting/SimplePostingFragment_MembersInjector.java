/*
 * Dagger members injector that fills a SimplePostingFragment's injected fields from six providers.
 * create and the constructor only store the providers. Each field gets its instance from get()
 * when injectMembers runs. The FeatureGate provider is handed to
 * AttachImageFragmentInjector.injectPresenter instead of being resolved here.
 */
package com.calbetor.android_calbetor.ui.simpleposting;

import dagger.MembersInjector;

import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.interactor.settings.RatingPrompt;
import com.calbetor.android_calbetor.domain.interactor.settings.TeamSelection;
import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;
import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragmentInjector;
import com.calbetor.android_calbetor.ui.base.fragment.FeatureGate;

import javax.inject.Provider;

public final class SimplePostingFragment_MembersInjector implements MembersInjector<SimplePostingFragment> {
  private final Provider<FeatureGate> baseProvider;
  private final Provider<PostingPresenter> presenterProvider;
  private final Provider<RatingPrompt> repositoryProvider;
  private final Provider<CurrentUserProvider> userProvider;
  private final Provider<UgcFlowStore> articleProvider;
  private final Provider<TeamSelection> rosterProvider;

  /**
   * The assert checks run only when assertions are enabled; otherwise a null provider goes
   * unnoticed until injectMembers calls it.
   */
  public SimplePostingFragment_MembersInjector(Provider<FeatureGate> baseProvider, Provider<PostingPresenter> presenterProvider, Provider<RatingPrompt> repositoryProvider, Provider<CurrentUserProvider> userProvider, Provider<UgcFlowStore> articleProvider, Provider<TeamSelection> rosterProvider) {  
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert articleProvider != null;
    this.articleProvider = articleProvider;
    assert rosterProvider != null;
    this.rosterProvider = rosterProvider;
  }

  public static MembersInjector<SimplePostingFragment> create(Provider<FeatureGate> baseProvider, Provider<PostingPresenter> presenterProvider, Provider<RatingPrompt> repositoryProvider, Provider<CurrentUserProvider> userProvider, Provider<UgcFlowStore> articleProvider, Provider<TeamSelection> rosterProvider) {  
      return new SimplePostingFragment_MembersInjector(baseProvider, presenterProvider, repositoryProvider, userProvider, articleProvider, rosterProvider);
  }

  @Override
  public void injectMembers(SimplePostingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection runs before the subclass fields. The provider itself is passed on, not
    // an instance.
    AttachImageFragmentInjector.injectPresenter(instance, baseProvider);
    instance.presenter = presenterProvider.get();
    instance.reviewPreferences = repositoryProvider.get();
    instance.userRepository = userProvider.get();
    instance.sessionIdProvider = articleProvider.get();
    instance.teamSelectionStore = rosterProvider.get();
  }

}
