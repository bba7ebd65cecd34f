/*
 * Shows the email form for a password reset and forwards submissions to an injected
 * ForgotPasswordPresenter. onCreate builds a Dagger component to inject the presenter.
 * onCreateView binds views, attaches this fragment as the presenter's view and wires the progress
 * button, and onDestroyView detaches it again. The presenter calls back to show an email error, a
 * snackbar message, the loader, or a success dialog whose OK button leaves the screen.
 */
package com.calbetor.android_calbetor.ui.forgotpassword;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.common.ui.ProgressButton;

import javax.inject.Inject;

/**
 * Fragment for collecting a user email when they want to reset their password
 */
public class ForgotPasswordFragment extends BaseFragment implements ForgotPasswordView {

    private static final String TAG = "ForgotPasswordFragment";
    @Inject ForgotPasswordPresenter presenter;
    @BindView(R.id.email) TextView mEmailView;
    @BindView(R.id.coordinator) View mCoordinatorLayout;
    @BindView(R.id.forgot_password_progress_btn) ProgressButton mProgressBtn;

    public ForgotPasswordFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here so the presenter exists before onCreateView uses it.
        DaggerAppComponent.builder().injectAlbumModule(SipApplication.getInstance().getAppComponent()).build().injectForgotPasswordFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.fragment_forgot_password, container, false);
        ButterKnife.bind(this, rootView);
        // Attached after binding, so presenter callbacks find the bound views.
        presenter.attachView(this);
        mProgressBtn.setOnProgressButtonClicked(new ProgressButton.OnProgressButtonClickListener() {
            @Override
            public void onClicked(ProgressButton btn) {
                onSubmit();
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After detaching, presenter callbacks that check isViewAttached skip this fragment.
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Submit a request to reset password
     */
    void onSubmit() {
        // The text goes through untrimmed, so input of only spaces counts as not empty in the
        // presenter.
        presenter.requestReset(mEmailView.getText().toString());
    }

    /**
     * Shows the email-required error on the email field; the given message is not displayed
     * @param message error reported by the presenter
     */
    @Override
    public void showEmailError(String message) {
        mEmailView.setError(getString(R.string.error_email_required));
        mEmailView.requestFocus();
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(mCoordinatorLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showProgress() {
        mProgressBtn.showLoader();
    }

    @Override
    public void hideProgress() {
        mProgressBtn.hideLoader();
    }

    @Override
    public void showResetSuccess() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Replaces the "$1" placeholder with the email field's text as it reads when the dialog is
        // built.
        builder.setMessage(getString(R.string.forgot_password_email_sent).replace("$1", mEmailView.getText().toString()))
                .setTitle(R.string.email_sent);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Routes through the activity's onBackPressed, so it also records the back event
                // and plays the exit transition.
                getActivity().onBackPressed();
            }
        });
        builder.create().show();
    }
}
