/*
 * Supplies the presenter field of ReplyCommentFragment from a Provider. Each injectMembers call
 * asks the provider for a presenter and assigns it, so a scoped or unscoped binding decides
 * whether instances are shared. A null target is rejected with NullPointerException.
 */
package com.calbetor.android_calbetor.ui.eventdetail.live.newreply;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplyCommentFragment_MembersInjector implements MembersInjector<ReplyCommentFragment> {
    private final Provider<ReplyCommentPresenter> presenterProvider;

    public ReplyCommentFragment_MembersInjector(Provider<ReplyCommentPresenter> presenterProvider) {
        // This check only runs when the JVM has assertions enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ReplyCommentFragment> create(Provider<ReplyCommentPresenter> presenterProvider) {
        return new ReplyCommentFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ReplyCommentFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }
}
