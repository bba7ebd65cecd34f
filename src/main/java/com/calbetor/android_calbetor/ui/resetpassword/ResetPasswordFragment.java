/*
 * Shows the new-password form, collects the two password fields and the reset token, and forwards
 * them to the injected presenter, which answers through the ResetPasswordView callbacks. On first
 * creation the token comes from the fragment arguments, and after that from the saved state;
 * onSaveInstanceState writes it back so it survives recreation. A click shows the button loader
 * and clears both field errors. Each callback hides the loader again and shows one field error, a
 * snackbar or a success dialog.
 */
package com.calbetor.android_calbetor.ui.resetpassword;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.common.ui.ProgressButton;

import javax.inject.Inject;

public class ResetPasswordFragment extends BaseFragment implements ResetPasswordView {

    public static final String TAG = ResetPasswordFragment.class.getSimpleName();

    @Inject ResetPasswordPresenter presenter;
    @BindView(R.id.reset_password_new) TextView mPasswordText;
    @BindView(R.id.reset_password_new_placeholder) TextInputLayout mPasswordPlaceholder;
    @BindView(R.id.reset_password_new_hint) TextView mPasswordHintText;
    @BindView(R.id.reset_password_retype) TextView mReTypePasswordText;
    @BindView(R.id.reset_password_retype_placeholder) TextInputLayout mRetypePlaceholder;
    @BindView(R.id.reset_password_retype_hint) TextView mReTypeHintText;
    @BindView(R.id.reset_password_button) ProgressButton mResetButton;

    /**
     * Reset token sent with every submit; it is null when the activity had no deep link token.
     */
    private String token;

    public static Fragment newInstance(){
        return new ResetPasswordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run here, before onViewCreated calls presenter.attachView.
        SipApplication.getInstance().createComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reset_password, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("token", token);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // Saved state takes priority over the arguments, so a recreated fragment keeps the token
        // it saved.
        if (savedInstanceState != null) {
            token = savedInstanceState.getString("token");
        }
        else if (getArguments() != null) {
            token = getArguments().getString("token");
        }

        // The view is attached before the button is wired, so any presenter callback already has
        // this view.
        presenter.attachView(this);

        mResetButton.setOnProgressButtonClicked(new ProgressButton.OnProgressButtonClickListener() {
            @Override
            public void onClicked(ProgressButton button) {
                submitPasswordReset();
            }
        });
    }

    protected void submitPasswordReset() {
        mResetButton.showLoader();
        mPasswordPlaceholder.setErrorEnabled(false);
        mRetypePlaceholder.setErrorEnabled(false);

        // The presenter either reports a validation error at once or starts the reset and answers
        // later with showSuccess or showError.
        presenter.resetPassword(token, mPasswordText.getText().toString(), mReTypePasswordText.getText().toString());
    }

    @Override
    public void showPasswordError(String message) {
        mResetButton.hideLoader();
        mPasswordPlaceholder.setErrorEnabled(true);
        mPasswordPlaceholder.setError(message);
        mPasswordHintText.setVisibility(View.GONE);
        mRetypePlaceholder.setErrorEnabled(false);

    }

    @Override
    public void showRetypeError(String message) {
        mResetButton.hideLoader();
        mRetypePlaceholder.setErrorEnabled(true);
        mRetypePlaceholder.setError(message);
        mReTypeHintText.setVisibility(View.GONE);
        mPasswordPlaceholder.setErrorEnabled(false);
    }

    @Override
    public void showError(String errorMsg) {
        mResetButton.hideLoader();
        // The fragment's root view is used as the snackbar anchor.
        Snackbar.make(getView(), errorMsg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showSuccess() {
        mResetButton.hideLoader();
        // autoDismiss is off, so each button callback dismisses the dialog itself before the
        // activity's back handling runs, which leaves this screen and opens sign-in.
        new MaterialDialog.Builder(getContext())
                .content(R.string.reset_password_success)
                .positiveText(R.string.ok)
                .autoDismiss(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        getActivity().onBackPressed();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        getActivity().onBackPressed();
                    }
                }).show();
    }

}
