/*
 * Shows the password sign-in screen for an email carried in the arguments and forwards user
 * actions to the password presenter. onCreate reads the email and injects the presenter plus the
 * stores used after login. onCreateView binds the views and attaches the fragment, and onDestroy
 * detaches it. The login button hides the keyboard, logs an event and passes the email and typed
 * password to the presenter. The presenter calls back with progress changes, a field or general
 * error, the magic-link screen or login success. Forgot-password and help start separate
 * activities, and a back press first clears focus from the password field.
 */
package com.calbetor.android_calbetor.ui.signin.password;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;
import com.calbetor.android_calbetor.helper.HashUtils;
import com.calbetor.android_calbetor.helper.IntercomHelper;
import com.calbetor.android_calbetor.helper.KeyboardUtils;
import com.calbetor.android_calbetor.ui.forgotpassword.ForgotPasswordActivity;
import com.calbetor.android_calbetor.ui.signin.SignInBaseFragment;
import com.calbetor.android_calbetor.ui.signin.help.LoginHelpActivity;
import com.calbetor.common.ui.ProgressButton;

import javax.inject.Inject;

public class SignInPasswordFragment extends SignInBaseFragment implements SignInPasswordView {
	public static final String TAG = SignInPasswordFragment.class.getSimpleName();
	/**
	 * The members injector assigns these in onCreate; the two stores are read only in
	 * onLoginSuccess.
	 */
	@Inject SignInPasswordPresenter presenter;
	@Inject CurrentUserProvider accountRepository;
	@Inject SipIdStore tokenRepository;
	@BindView(R.id.sign_in_password_coordinator) RelativeLayout mCoordinatorLayout;
	@BindView(R.id.sign_in_password_password) EditText mPasswordEditText;
	@BindView(R.id.sign_in_password_buttons) LinearLayout mSendMagicLinkLayout;
	@BindView(R.id.sign_in_password_login_container) LinearLayout mLoginLayout;
	@BindView(R.id.sign_in_password_progress_btn) ProgressButton mProgressBtn;

	/**
	 * Email used for login, the magic-link request, the hashed analytics value and the result
	 * screen arguments.
	 */
	private String email;

	public static SignInPasswordFragment newInstance(String email) {
		SignInPasswordFragment fragment = new SignInPasswordFragment();
		Bundle args = new Bundle();
		args.putString("email", email);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			email = getArguments().getString("email");
		}
		SipApplication app = (SipApplication)getActivity().getApplication();
		// Must run before onCreateView, which calls presenter.attachView.
		app.createComponent().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_sign_in_password,
				container, false);
		ButterKnife.bind(this, view);
		presenter.attachView(this);

		// Hides the layout bound as mSendMagicLinkLayout and shows the login container.
		mSendMagicLinkLayout.setVisibility(View.GONE);
		mLoginLayout.setVisibility(View.VISIBLE);

		mProgressBtn.setOnProgressButtonClicked(new ProgressButton.OnProgressButtonClickListener() {
			@Override
			public void onClicked(ProgressButton progressButton) {
				onPasswordLoginClicked();
			}
		});
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		presenter.detachView();
	}

	@OnClick(R.id.sign_in_password_send_magic_link_button) void onSendMagicLink() {
		SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Auth", "Login", "select.magic_link", "", null);
		// The presenter answers through showMagicLinkScreen on success or showError on failure.
		presenter.sendMagicLink(email);
	}

	void onPasswordLoginClicked() {
		// Hides the keyboard for the view that currently has focus in the activity, before the
		// login request starts.
		KeyboardUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
		SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Auth", "Login", "select.password", "", null);
		// Sends the raw field text. An empty string is caught by the presenter's check and
		// reported through showPasswordError, with no login request.
		presenter.login(email, mPasswordEditText.getText().toString());
	}

	@OnClick(R.id.sign_in_password_forgot) void onForgotPassword() {
		SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Auth", "Reset", "tap", "", null);
		Intent intent = new Intent(getActivity(), ForgotPasswordActivity.class);
		startActivity(intent);
		// Replaces the default transition with a horizontal slide in and a fade out; it must
		// follow startActivity to apply to it.
		getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
	}

	@OnClick(R.id.sign_in_password_help) void onGetHelp() {
		// Help taps are logged through trackTutorial, not the Auth events used elsewhere in this
		// class.
		SipApplication.getInstance().getDomainManager().trackTutorial("HelpTapped");
		Intent loginHelp = new Intent(getActivity(), LoginHelpActivity.class);
		startActivity(loginHelp);
		getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
	}

	@Override
	public void showPasswordError(String message) {
		// Sets the required-password error text on the field and moves focus there so the user can
		// type.
		mPasswordEditText.setError(getString(R.string.error_password_required));
		mPasswordEditText.requestFocus();
	}

	@Override
	public void showError(String error) {
		// Also stops the loader itself, so callers need not call hideProgress first.
		mProgressBtn.hideLoader();
		Snackbar.make(mCoordinatorLayout, error, Snackbar.LENGTH_LONG).show();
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
	public void showMagicLinkScreen() {
		Bundle args = new Bundle();
		args.putString("email", email);
		// The result screen reads the email from these arguments to show where the link was sent.
		navigator.navigateToMagicResult(args);
	}

	@Override
	public void onLoginSuccess() {
		// Logs a salted hash of the email as the event value, not the address itself.
		SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Auth", "Login", "success.password", "", HashUtils.saltedHash(email));
		// Registers the user with the helper, using the id from the token store and the user from
		// the account store.
		IntercomHelper.registerUser(tokenRepository.getSipId(), accountRepository.getCurrentUser());
		// Moves on before the loader on this fragment's button is hidden.
		navigator.proceedToNext();
		hideProgress();
	}

	/**
	 * Replaces the email without changing the arguments; onCreate overwrites it whenever arguments
	 * are present.
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Returns true to consume the back press. The first press while the password field has focus
	 * only moves focus to the layout; the next press returns false.
	 */
	@Override
	public boolean handleBackPress() {
		if (mPasswordEditText.hasFocus()) {
			mCoordinatorLayout.requestFocus();
			return true;
		}
		return false;
	}
}
