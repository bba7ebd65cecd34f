/*
 * Confirms that a link was sent by showing the email from the arguments in a formatted message. It
 * returns to the email screen when done is tapped. It uses no presenter or injection; the email
 * comes from newInstance or setEmail.
 */
package com.calbetor.android_calbetor.ui.signin.magiclinks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.signin.SignInBaseFragment;

public class SignInMagicResultFragment extends SignInBaseFragment {
	public static final String TAG = SignInMagicResultFragment.class.getSimpleName();
	@BindView(R.id.sign_in_result_sent_email_text) TextView mSentEmailView;
	private String email;

	/**
	 * The "email" key matches what onCreate reads and what the sending screens put in their
	 * navigation arguments.
	 */
	public static SignInMagicResultFragment newInstance(String email) {
		SignInMagicResultFragment fragment = new SignInMagicResultFragment();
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
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_sign_in_magic_result,
				container, false);
		ButterKnife.bind(this, view);
		// Formats the we_sent_email string with the email as its argument; onCreate has already
		// read the email.
		mSentEmailView.setText(getString(R.string.we_sent_email, email));
		return view;
	}

	/**
	 * Bound to the done button by the view binding; control passes to navigator.popToEmailScreen.
	 */
	@OnClick(R.id.sign_in_result_temp_done_button) void onDone() {
		navigator.popToEmailScreen();
	}

	/**
	 * Sets the email without touching the arguments. It must run before onCreateView to show in
	 * the message, and onCreate overwrites it whenever arguments are present.
	 */
	public void setEmail(String email) {
		this.email = email;
	}
}
