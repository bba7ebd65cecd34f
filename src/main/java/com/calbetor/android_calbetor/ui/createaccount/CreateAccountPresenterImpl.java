/*
 * Validates the create-account form and, if every field passes, records an analytics event and
 * starts a roster submission. Each failed field is reported to the attached view with its own
 * message. The presenter passes itself to RosterSubmitter as the callback, so progress and server
 * errors come back through onLoadingChanged and onError. attachView must run before any
 * submission, because the view field starts out null. detachView swaps in CreateAccountView.EMPTY
 * so that late callbacks do nothing.
 */
package com.calbetor.android_calbetor.ui.createaccount;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.EventBuilder;
import com.calbetor.android_calbetor.domain.interactor.RosterSubmitter;
import com.calbetor.android_calbetor.domain.interactor.SessionStore;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.HashUtils;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CreateAccountPresenterImpl extends BasePresenter implements
        RosterSubmitter.RosterCallback,
        CreateAccountPresenter {

    /**
     * Null until attachView runs; after detachView it holds the no-op EMPTY view, never null.
     */
    private CreateAccountView view;
    private final RosterSubmitter useCase;
    private final SessionStore repository;

    public CreateAccountPresenterImpl(Context context,
                                      RosterSubmitter useCase,
                                      SessionStore repository) {
        super(context);
        this.useCase = useCase;
        this.repository = repository;
    }

    @Override
    public void detachView() {
        // Using the EMPTY view instead of null lets RosterSubmitter callbacks arrive after
        // teardown without null checks.
        view = CreateAccountView.EMPTY;
    }

    @Override
    public void attachView(CreateAccountView view) {
        this.view = view;
    }

    @Override
    public void submitCreateAccount(String name, String lastName, String email, Date birthdate) {
        // Every check below runs even after an earlier one fails, so the user sees all field
        // errors at once rather than one at a time.
        boolean areFieldsValid = true;
        if (birthdate == null) {
            areFieldsValid = false;
            view.showDateError(getString(R.string.create_account_empty_date_of_birth));
        } else {
            try {
                // DateUtils.getAge may throw IllegalArgumentException, which the catch below
                // treats like an under-age date: the same invalid-date message.
                int age = DateUtils.getAge(birthdate);
                // users must be at least 13 years old
                if (age < 13) {
                    // For example, an age of 12 fails this check, while 13 passes.
                    areFieldsValid = false;
                    view.showDateError(getString(R.string.create_account_invalid_date_of_birth));
                }
            } catch (IllegalArgumentException e) {
                areFieldsValid = false;
                view.showDateError(getString(R.string.create_account_invalid_date_of_birth));
            }


        }
        // The field is trimmed first, so "   " counts as empty. name must be non-null, because
        // trim() is called on it directly.
        if (TextUtils.isEmpty(name.trim())) {
            areFieldsValid = false;
            view.showNameError(getString(R.string.create_account_empty_name));
        }
        if (TextUtils.isEmpty(lastName.trim())) {
            areFieldsValid = false;
            view.showLastNameError(getString(R.string.create_account_empty_lastname));
        }
        if (TextUtils.isEmpty(email.trim())) {
            areFieldsValid = false;
            view.showEmailError(getString(R.string.create_account_empty_email));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            areFieldsValid = false;
            view.showEmailError(getString(R.string.create_account_invalid_email));
        }
        if (areFieldsValid) {
            // Tracking happens before the request is sent, so the event is recorded whether or not
            // the submission later succeeds.
            trackSubmit(name, lastName, email, birthdate);
            view.showProgress();
            // The birthdate is validated but not sent; the fourth and fifth arguments are null,
            // and this presenter receives the results.
            useCase.submitRoster(email, name, lastName, null, null, this);
        }
    }

    private void trackSubmit(String name, String lastName, String email, Date birthdate) {
        // The email is salted and hashed for the attributes list, while the builder below also
        // gets the email through setEmail.
        String hashedEmail = HashUtils.saltedHash(email);
        List<String> profileAttributes = new ArrayList<>();
        profileAttributes.add(name);
        profileAttributes.add(lastName);
        profileAttributes.add(hashedEmail);
        // The order of the attributes is name, last name, hashed email, then the ISO-formatted
        // birthdate.
        profileAttributes.add(DateUtils.formatIso(birthdate));

        SipApplication.getInstance().getDomainManager().trackEventData(
                new EventBuilder()
                        .setEventName("Standalone")
                        .setAction("submit")
                        .setLabel("CreateAccount")
                        .setEmail(email)
                        .setAttributes(profileAttributes)
                        .build());
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        // RosterSubmitter drives the spinner, so progress may also be shown again after the
        // showProgress call in submitCreateAccount.
        if (loading) {
            view.showProgress();
        } else {
            view.hideProgress();
        }
    }

    @Override
    public void onError(String s) {
        // The server's message string is handed to the view as is.
        view.showServerError(s);
    }
}
