/*
 * Builds InviteFamilyPresenter instances for Dagger by passing a Context, a FamilyAccountsLoader,
 * an InvitationSender and a SipIdLookupUseCase to PresenterFactory.createFamilyInvites. The
 * providers are stored once, either directly or through create, and read again on every get(),
 * which delegates to provideFamilyInvitesScreen. No presenter is kept, so each request returns
 * whatever the module method produces that time.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.family.FamilyAccountsLoader;
import com.calbetor.android_calbetor.domain.family.InvitationSender;
import com.calbetor.android_calbetor.domain.interactor.SipIdLookupUseCase;
import com.calbetor.android_calbetor.ui.familyinvites.InviteFamilyPresenter;

import javax.inject.Provider;

public final class FamilyInvitesScreenFactory implements Factory<InviteFamilyPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  /**
   * Named for family invites but typed FamilyAccountsLoader. MainScreenFactory stores a provider
   * of the same type under the same field name.
   */
  private final Provider<FamilyAccountsLoader> familyInvitesUseCaseProvider;

  private final Provider<InvitationSender> invitationSenderProvider;

  private final Provider<SipIdLookupUseCase> sipIdLookupUseCaseProvider;

  public FamilyInvitesScreenFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<FamilyAccountsLoader> familyInvitesUseCaseProvider,
      Provider<InvitationSender> invitationSenderProvider,
      Provider<SipIdLookupUseCase> sipIdLookupUseCaseProvider) {
    // These assertions are skipped unless enabled, so a null provider is detected only when get()
    // calls into it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert familyInvitesUseCaseProvider != null;
    this.familyInvitesUseCaseProvider = familyInvitesUseCaseProvider;
    assert invitationSenderProvider != null;
    this.invitationSenderProvider = invitationSenderProvider;
    assert sipIdLookupUseCaseProvider != null;
    this.sipIdLookupUseCaseProvider = sipIdLookupUseCaseProvider;
  }

  @Override
  public InviteFamilyPresenter get() {
    return provideFamilyInvitesScreen();
  }

  /**
   * Providers are read left to right in the order createFamilyInvites takes them. An exception
   * from any of them aborts the call before the module method runs.
   */
  public InviteFamilyPresenter provideFamilyInvitesScreen() {
    // The result of createFamilyInvites goes to Preconditions.checkNotNull together with a message
    // that names a null return from a non-@Nullable provides method.
    return Preconditions.checkNotNull(
        module.createFamilyInvites(
            contextProvider.get(),
            familyInvitesUseCaseProvider.get(),
            invitationSenderProvider.get(),
            sipIdLookupUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order; it returns
   * the instance typed as Factory<InviteFamilyPresenter>.
   */
  public static Factory<InviteFamilyPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<FamilyAccountsLoader> familyInvitesUseCaseProvider,
      Provider<InvitationSender> invitationSenderProvider,
      Provider<SipIdLookupUseCase> sipIdLookupUseCaseProvider) {
    return new FamilyInvitesScreenFactory(
        module,
        contextProvider,
        familyInvitesUseCaseProvider,
        invitationSenderProvider,
        sipIdLookupUseCaseProvider);
  }
}
