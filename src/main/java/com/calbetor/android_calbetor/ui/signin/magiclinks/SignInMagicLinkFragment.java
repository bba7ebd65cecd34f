/*
 * Shows the magic-link sign-in screen for an email taken from the fragment arguments, and forwards
 * taps to an injected presenter. onCreate reads the email and injects the presenter. onCreateView
 * binds the views and attaches the fragment to the presenter, and onDestroyView detaches it again.
 * A tap on the progress button logs an event and asks the presenter to send a link; the presenter
 * then calls showProgress, hideProgress, showError or showResultScreen. The other button hands the
 * same email to the password screen instead.
 */
package com.calbetor.android_calbetor.ui.signin.magiclinks;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.ui.signin.SignInBaseFragment;
import com.calbetor.common.ui.ProgressButton;

import javax.inject.Inject;

public class SignInMagicLinkFragment extends SignInBaseFragment implements SignInMagicLinkView {
	public static final String TAG = SignInMagicLinkFragment.class.getSimpleName();
	@Inject SignInMagicLinkPresenter presenter;
	@BindView(R.id.sign_in_magic_coordinator) View mCoordinatorLayout;
	@BindView(R.id.sign_in_magic_hate_typing_layout) LinearLayout mHateTypingLayout;
	@BindView(R.id.sign_in_magic_rather_password_button) Button mRatherPasswordButton;
	@BindView(R.id.sign_in_magic_progress_btn) ProgressButton mProgressButton;

	/**
	 * Email this screen acts on, read from the "email" argument in onCreate or set through
	 * setEmail; both next screens receive it.
	 */
	private String email;

	/**
	 * Puts the email under the "email" key that onCreate reads back, so it comes back with the
	 * arguments when the fragment is re-created.
	 */
	public static SignInMagicLinkFragment newInstance(String email) {
		SignInMagicLinkFragment fragment = new SignInMagicLinkFragment();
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
		// Fills the @Inject presenter field; this must happen here because onCreateView already
		// calls the presenter.
		SipApplication app = (SipApplication)getActivity().getApplication();
		app.createComponent().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_sign_in_magic_link,
				container, false);
		ButterKnife.bind(this, view);
		// Attaches after binding, so a callback can already use the bound views.
		presenter.attachView(this);

		mHateTypingLayout.setVisibility(View.VISIBLE);
		mRatherPasswordButton.setVisibility(View.VISIBLE);

		// The progress button takes its own listener instead of @OnClick, so this wiring is not
		// part of the view binding.
		mProgressButton.setOnProgressButtonClicked(new ProgressButton.OnProgressButtonClickListener() {
			@Override
			public void onClicked(ProgressButton progressButton) {
				onMagicLinkClicked();
			}
		});
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the presenter's reference once the views are gone; later results then go through
		// the presenter's isViewAttached check.
		presenter.detachView();
	}

	void onMagicLinkClicked() {
		// Logs the choice of the magic-link path before the request is sent.
		SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Auth", "Login", "select.magic_link", "", null);
		presenter.sendMagicLink(email);
	}

	/**
	 * Opens the password screen with the same email under the "email" key.
	 */
	@OnClick(R.id.sign_in_magic_rather_password_button) void onRatherTypePassword() {
		Bundle args = new Bundle();
		args.putString("email", email);
		navigator.navigateToPassword(args);
		SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Auth", "Login", "select.password", "", null);
	}

	@Override
	public void showError(String message) {
		Snackbar.make(mCoordinatorLayout, message, Snackbar.LENGTH_LONG).show();
	}

	@Override
	public void showProgress() {
		mProgressButton.showLoader();
	}

	@Override
	public void hideProgress() {
		mProgressButton.hideLoader();
	}

	@Override
	public void showResultScreen() {
		// The result screen reads the email from these arguments to show where the link went.
		Bundle args = new Bundle();
		args.putString("email", email);
		navigator.navigateToMagicResult(args);
	}

	/**
	 * Replaces the email without changing the arguments; onCreate overwrites it whenever arguments
	 * are present.
	 */
	public void setEmail(String email) {
		this.email = email;
	}
}
