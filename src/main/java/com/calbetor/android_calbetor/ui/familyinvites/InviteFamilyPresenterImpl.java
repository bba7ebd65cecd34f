/*
 * Connects the invite screen to an accounts loader, an invitation sender and an id lookup, and is
 * itself the callback for the first two. loadAccounts and sendInvites show an indicator on the
 * view, and each callback hides it and forwards the result or error, always only while a view is
 * attached. attachView and detachView set and clear the single view reference those checks read,
 * so results arriving after detachView are dropped.
 */
package com.calbetor.android_calbetor.ui.familyinvites;

import android.content.Context;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.interactor.SipIdLookupUseCase;
import com.calbetor.android_calbetor.domain.family.FamilyAccountsLoader;
import com.calbetor.android_calbetor.domain.family.InvitationSender;
import com.calbetor.android_calbetor.domain.model.FaAccount;
import com.calbetor.android_calbetor.domain.model.FaPerson;
import com.calbetor.android_calbetor.domain.model.FaRecipient;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.List;

public class InviteFamilyPresenterImpl extends BasePresenter
        implements FamilyAccountsLoader.AccountsCallback, InvitationSender.InvitationCallback, InviteFamilyPresenter {

    private InviteFamilyView view;
    private FamilyAccountsLoader interactor;
    private InvitationSender followUpInteractor;
    private SipIdLookupUseCase emailChecker;

    public InviteFamilyPresenterImpl(Context context, FamilyAccountsLoader interactor,
                                     InvitationSender followUpInteractor, SipIdLookupUseCase emailChecker) {
        super(context);
        this.interactor = interactor;
        this.followUpInteractor = followUpInteractor;
        this.emailChecker = emailChecker;
    }

    /**
     * Anyone else is looked up: an existing address shows the in-use notice, otherwise the person
     * is updated with the returned code; a lookup error shows the default error string rather than
     * the error message.
     */
    @Override
    public void sendInvite(final FaPerson person, final String email) {
        if(isViewAttached(view)){
            // An active person whose login already matches is updated without a lookup.
            if(person.isActive() && person.matchesLogin(email)){
                view.updatePerson(person, email);
            }
            else {
                emailChecker.lookup(email, new SipIdLookupUseCase.LookupCallback() {
                    @Override
                    public void onResult(String code, boolean exists) {
                        // The lookup may finish after the view is gone, so attachment is checked
                        // again inside the callback.
                        if(!isViewAttached(view)){
                            return;
                        }
                        if(exists){
                            view.showEmailInUse(person,code);
                        }
                        else{
                            view.updatePerson(person, code);
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if(isViewAttached(view)){
                            view.showErrorForPerson(getString(R.string.default_error), person);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void loadAccounts() {
        if(isViewAttached(view)){
            view.showLoading();
        }
        // The load runs even without a view; if none is attached when it completes, onAccounts
        // drops the result.
        interactor.loadAccounts(this);
    }

    @Override
    public void sendInvites(List<FaRecipient> recipients) {
        if(isViewAttached(view)) {
            view.showProgress();
        }
        followUpInteractor.sendInvitations(recipients, this);
    }

    @Override
    public void onAccounts(List<FaAccount> accounts) {
        if(isViewAttached(view)) {
            view.hideLoading();
            view.onAccounts(accounts);
        }
    }

    /**
     * Loader errors hide the loading indicator, whereas onInvitationError hides the send progress
     * instead.
     */
    @Override
    public void onError(String error) {
        if(isViewAttached(view)) {
            view.hideLoading();
            view.onError(error);
        }
    }

    @Override
    public void onSent(List<FaRecipient> sentPersons) {
        if(isViewAttached(view)) {
            view.hideProgress();
            view.onSent(sentPersons);
        }
    }

    @Override
    public void onInvitationError(String error) {
        if(isViewAttached(view)){
            view.hideProgress();
            view.onError(error);
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(InviteFamilyView view) {
        this.view = view;
    }
}
