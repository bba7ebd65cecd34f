/*
 * A registration form that collects first name, last name, email and date of birth, and hands them
 * to the injected presenter when the progress button is clicked. The presenter answers through the
 * CreateAccountView methods: field errors mark the matching input, showServerError shows a
 * snackbar, and hideProgress is the success path. That path opens CheckForEmailActivity with the
 * entered values. Arguments from newInstance preset the email and whether it can be edited.
 * Clickable spans in the description and terms texts open sign-in, the privacy policy or the
 * terms.
 */
package com.calbetor.android_calbetor.ui.createaccount;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.EventBuilder;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.signin.SignInActivity;
import com.calbetor.android_calbetor.ui.webview.WebViewActivity;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;
import com.calbetor.common.ui.ProgressButton;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class CreateAccountFragment extends BaseFragment implements CreateAccountView {

    @BindView(R.id.create_account_email) MaterialEditText mEmailEditText;
    @BindView(R.id.create_account_progress_btn) ProgressButton mCreateAccountProgressBtn;
    @BindView(R.id.create_account_first_name) MaterialEditText mFirstNameEditText;
    @BindView(R.id.create_account_last_name) MaterialEditText mLastNameEditText;
    @BindView(R.id.create_account_desc_text) TextView mDescriptionTextView;
    @BindView(R.id.create_account_terms_text) TextView mTermsAndConditionsTextView;
    @BindView(R.id.create_account_date_of_birth) SelectionTextView mDateOfBirthSelectionTextView;
    @BindView(R.id.create_account_date_of_birth_placeholder) TextView mDateOfBirthPlaceholderTextView;

    @Inject CreateAccountPresenter presenter;

    /**
     * Set only by the date picker. It stays null until a date is chosen and is then submitted as
     * is.
     */
    private Date dateOfBirth;
    /**
     * These defaults hold only without arguments. newInstance always stores both keys, so a null
     * email passed there replaces the empty default with null.
     */
    private boolean emailEnabled = true;
    private String email = "";

    /**
     * Tag under which the hosting activity adds this fragment.
     */
    public static final String TAG = CreateAccountFragment.class.getSimpleName();

    private SelectionTextView.SelectionCallback dateOfBirthCallback = new SelectionTextView.SelectionCallback() {
        @Override
        public void onSelectionClicked(SelectionTextView v) {
            // The id check ties the callback to the date field. The placeholder is reset from the
            // accent color that showDateError sets.
            if (v.getId() == R.id.create_account_date_of_birth) {
                showDatePicker();
                mDateOfBirthPlaceholderTextView.setTextColor(getResources().getColor(R.color.grey_light_2));
            }
        }
    };

    private void showDatePicker() {
        Calendar now = Calendar.getInstance();
        // The picker opens on the previously chosen date if there is one, otherwise on today.
        if (dateOfBirth != null) {
            now.setTime(dateOfBirth);
        }
        DatePickerDialog datePicker = new DatePickerDialog(getContext(),
                R.style.YearDatePicker,
                dateSetListener,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));
        datePicker.show();
    }

    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Calendar.getInstance keeps the current time of day, so the stored Date carries
            // today's clock time on the chosen day. Both DatePicker and Calendar count months from
            // zero; for example, picking 5 March 1990 passes monthOfYear 2, which set keeps as
            // March.
            Calendar newDate = Calendar.getInstance();
            newDate.set(year, monthOfYear, dayOfMonth);
            dateOfBirth = newDate.getTime();
            // Only the formatted label is shown; the Date itself stays in dateOfBirth for
            // submission.
            mDateOfBirthSelectionTextView.setValue(DateUtils.formatUsDate(dateOfBirth));
        }
    };

    public static Fragment newInstance(String email, boolean emailEnabled) {
        Fragment fragment = new CreateAccountFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onCreate.
        bundle.putString("email", email);
        bundle.putBoolean("email_enabled", emailEnabled);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting here means the presenter exists before onViewCreated attaches the view.
        SipApplication.getInstance().createComponent().inject(this);
        if (getArguments() != null && getArguments().containsKey("email_enabled")) {
            emailEnabled = getArguments().getBoolean("email_enabled");
        }
        if (getArguments() != null && getArguments().containsKey("email")) {
            email = getArguments().getString("email");
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Writes the current email and flag into the restoring bundle; the screen takes its values
        // from the arguments read in onCreate.
        if (savedInstanceState != null) {
            savedInstanceState.putString("email", email);
            savedInstanceState.putBoolean("email_enabled", emailEnabled);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves the email and the editability flag alongside the framework's own state.
        savedInstanceState.putBoolean("email_enabled", emailEnabled);
        savedInstanceState.putString("email", email);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_account, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Views must be bound before the setup calls below use them.
        ButterKnife.bind(this, v);
        setupDescription();
        setupTerms();
        mDateOfBirthSelectionTextView.setCallback(dateOfBirthCallback);
        mCreateAccountProgressBtn.setOnProgressButtonClicked(new ProgressButton.OnProgressButtonClickListener() {
            @Override
            public void onClicked(ProgressButton button) {
                createAccount();
            }
        });
        // The presenter is attached before the form can be submitted, and onDestroyView detaches
        // it.
        presenter.attachView(this);
        mEmailEditText.setText(email);
        // A disabled field keeps the prefilled email unchanged, and createAccount then submits
        // that value.
        mEmailEditText.setEnabled(emailEnabled);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onViewCreated, because the bound views end with the view
        // hierarchy.
        presenter.detachView();
    }

    private void setupDescription() {
        // The description resource must contain this exact lowercase word, or indexOf returns -1
        // and the span range becomes invalid. For example, in "Already have an account? login" the
        // span starts at 25 and ends at 30.
        String signInString = "login";
        String fullDescriptionText = getString(R.string.create_account_description);

        int start = fullDescriptionText.indexOf(signInString);
        int end = start + signInString.length();

        Spannable text = Spannable.Factory.getInstance().newSpannable(fullDescriptionText);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openSignIn();
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mDescriptionTextView.setText(text);
        // LinkMovementMethod is what routes taps on the span to its onClick.
        mDescriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setupTerms() {
        String fullTermsAndConditionsText = getString(R.string.terms_and_conditions_create_account);
        String firstURL = "Privacy Policy";
        String secondURL = "Terms & Conditions";

        // Each phrase must appear in the terms resource exactly as written. Only its first
        // occurrence becomes clickable: 14 characters for the privacy phrase and 18 for the terms
        // phrase.
        final int privacyStart = fullTermsAndConditionsText.indexOf(firstURL);
        final int privacyEnd = privacyStart + firstURL.length();
        final int termsStart = fullTermsAndConditionsText.indexOf(secondURL);
        final int termsEnd = termsStart + secondURL.length();

        Spannable text = Spannable.Factory.getInstance().newSpannable(fullTermsAndConditionsText);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openPrivacyPolicy();
            }
        }, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openTerms();
            }
        }, termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTermsAndConditionsTextView.setText(text);
        mTermsAndConditionsTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openTerms() {
        SipApplication application = SipApplication.getInstance();

        // The tap is logged as an analytics event before the web view opens; openPrivacyPolicy
        // follows the same pattern with its own label.
        application.getDomainManager().trackEventData(new EventBuilder()
                        .setEventName("Standalone")
                        .setAction("tap")
                        .setLabel("CreateAccount.Terms")
                        .build());

        // Opens the terms URL resource in the in-app web view, with the back label used for its
        // navigation.
        startActivity(WebViewActivity.createIntent(
                getContext(),
                getString(R.string.terms_url),
                getString(R.string.back)));
    }

    private void openPrivacyPolicy() {
        SipApplication application = SipApplication.getInstance();

        application.getDomainManager().trackEventData(new EventBuilder()
                .setEventName("Standalone")
                .setAction("tap")
                .setLabel("CreateAccount.PrivacyPolicy")
                .build());

        startActivity(WebViewActivity.createIntent(
                getContext(),
                getString(R.string.privacy_url),
                getString(R.string.back)));
    }

    private void openSignIn() {
        Intent intent = new Intent(getActivity(), SignInActivity.class);
        // CLEAR_TOP removes any activities above an existing sign-in instance. The host is
        // finished so that back does not return to the form.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // This must follow startActivity to replace the default transition with a fade-in and a
        // horizontal slide-out.
        getActivity().overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
        getActivity().finish();
    }


    @Override
    public void showNameError(String message) {
        mFirstNameEditText.setError(message);
    }

    @Override
    public void showLastNameError(String message) {
        mLastNameEditText.setError(message);
    }

    @Override
    public void showDateError(String message) {
        // Marks the date field by recoloring its placeholder; the message itself is not displayed.
        // Opening the picker resets the color.
        mDateOfBirthPlaceholderTextView.setTextColor(getResources().getColor(R.color.accent));
    }

    @Override
    public void showEmailError(String message) {
        mEmailEditText.setError(message);
    }

    @Override
    public void showProgress() {
        mCreateAccountProgressBtn.showLoader();
    }

    @Override
    public void hideProgress() {
        // Besides stopping the loader, this is the success path: it opens the confirmation screen
        // with the three entered values and finishes the host activity.
        mCreateAccountProgressBtn.hideLoader();
        Intent intent = CheckForEmailActivity.createIntent(getActivity(),
                                                            mFirstNameEditText.getText().toString(),
                                                            mLastNameEditText.getText().toString(),
                                                            mEmailEditText.getText().toString());
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showServerError(String message) {
        // Unlike hideProgress, this keeps the form open so the user can try again.
        mCreateAccountProgressBtn.hideLoader();
        Snackbar.make(getView(),
                    message,
                    Snackbar.LENGTH_LONG)
                .show();
    }

    void createAccount() {
        // Reads the field text at click time; dateOfBirth is null if no date was picked.
        presenter.submitCreateAccount(mFirstNameEditText.getText().toString(),
                                            mLastNameEditText.getText().toString(),
                                            mEmailEditText.getText().toString(),
                                            dateOfBirth);
    }
}
