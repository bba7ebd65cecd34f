/*
 * Password-entry screen that finishes account creation with the token from a deep link. It gets
 * its presenter by injection in onCreate and binds its views in onViewCreated, where it also
 * attaches itself to the presenter. It detaches in onDestroyView. The token comes from the saved
 * state or the fragment arguments, and each submit sends it to the presenter along with the typed
 * password. Loading and error states swap the create button and a loader view with slide
 * animations. On success, a feature flag chooses which team-creation screen to open.
 */
package com.calbetor.android_calbetor.ui.createpassword;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamActivity;
import com.calbetor.android_calbetor.ui.createteam.mandatoryfields.CreateTeamOnlyMandatoryFieldsActivity;

import javax.inject.Inject;

public class CreatePasswordFragment extends BaseFragment implements CreatePasswordView {

    public static final String TAG = CreatePasswordFragment.class.getSimpleName();

    /**
     * Filled in by injection in onCreate, so it is available by the time onViewCreated attaches
     * the view.
     */
    @Inject
    CreatePasswordPresenter presenter;

    @BindView(R.id.create_password_password_layout)
    TextInputLayout mPasswordEditTextLayout;
    @BindView(R.id.create_password_password)
    EditText mPasswordEditText;
    @BindView(R.id.create_password_password_placeholder)
    TextView mPasswordPlaceHolder;
    @BindView(R.id.create_password_create_btn)
    Button mCreatePasswordBtn;
    @BindView(R.id.create_password_loader)
    View mLoaderLayout;

    /**
     * Carried across recreation by onSaveInstanceState; may be null if the activity had no
     * deep-link token.
     */
    private String token;

    public static Fragment newInstance() {
        return new CreatePasswordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before onViewCreated, which calls presenter.attachView.
        SipApplication.getInstance()
                .createComponent()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Saved state takes priority over arguments, so a restored fragment keeps the token it
        // saved even if its arguments differ.
        if (savedInstanceState != null) {
            token = savedInstanceState.getString("token");
        } else {
            if (getArguments() != null) {
                token = getArguments().getString("token");
            }
        }
        presenter.attachView(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("token", token);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter sets its view to null here, and its login callbacks check attachment
        // before using it.
        presenter.detachView();
    }

    @Override
    public void showPasswordError(String errorMessage) {
        // The placeholder is hidden while an error is shown, and onPasswordChanged shows it again
        // when the user types.
        mPasswordPlaceHolder.setVisibility(View.GONE);
        mPasswordEditTextLayout.setErrorEnabled(true);
        mPasswordEditTextLayout.setError(errorMessage);
    }

    @Override
    public void navigateToNextScreen() {
        // When the flag is false, only the mandatory-fields team screen opens; when it is true,
        // the full team screen opens.
        boolean showOptionalDetailsFlag = SipApplication.getInstance()
                .getFeatureFlags().getBoolean("standalone_teams_flags.show_create_team_optional.bool");
        if (showOptionalDetailsFlag == false) {
            Intent intent = CreateTeamOnlyMandatoryFieldsActivity.createIntent(getActivity());
            startActivity(intent);
        } else {
            Intent createTeamIntent = CreateTeamActivity.createIntent(getActivity());
            startActivity(createTeamIntent);
        }

        // Finishing the host activity removes the password screen from the back stack once the
        // next screen has started.
        getActivity().finish();
    }

    @Override
    public void showLoading() {
        animateToLoader();
    }

    @Override
    public void showSnackbarError(String errorMessage) {
        // Brings the create button back so the user can retry after a failed login.
        animateToButton();
        // The snackbar needs a root view; if the fragment's view is already gone, the error is not
        // shown.
        if (getView() != null) {
            Snackbar.make(getView(), errorMessage, Snackbar.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.create_password_create_btn)
    void onCreateAccountClicked() {
        // The token is sent even when it is null; the presenter validates only the password.
        presenter.submitPassword(token, mPasswordEditText.getText().toString());
    }

    @OnTextChanged(R.id.create_password_password)
    void onPasswordChanged() {
        // Any edit clears the error state that showPasswordError set.
        mPasswordEditTextLayout.setErrorEnabled(false);
        mPasswordPlaceHolder.setVisibility(View.VISIBLE);
    }

    private void animateToButton() {
        // An already-hidden loader means the button is showing, so a second call does nothing.
        if (mLoaderLayout.getVisibility() == View.INVISIBLE) {
            return;
        }

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_to_right);
        mLoaderLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation can end after the fragment has been detached, so the view changes
                // are skipped in that case.
                if (isAdded()) {
                    mLoaderLayout.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Animation buttonAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_left);
        // The button becomes visible and clickable right away, while the loader slides out at the
        // same time.
        mCreatePasswordBtn.setVisibility(View.VISIBLE);
        mCreatePasswordBtn.setEnabled(true);
        mCreatePasswordBtn.startAnimation(buttonAnimation);
    }

    private void animateToLoader() {
        // Skips the transition if the loader is already showing, so repeated showLoading calls do
        // not restart the animations.
        if (mLoaderLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_to_left);
        mCreatePasswordBtn.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isAdded()) {
                    mCreatePasswordBtn.setVisibility(View.INVISIBLE);
                    // The button is disabled only when its hide animation ends, so it stays
                    // clickable while it animates out.
                    mCreatePasswordBtn.setEnabled(false);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Animation loaderAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_right);
        // The loader is made visible before its slide-in starts, so the animation is seen.
        mLoaderLayout.setVisibility(View.VISIBLE);
        mLoaderLayout.startAnimation(loaderAnimation);
    }
}
