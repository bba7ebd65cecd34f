/*
 * Form for a new opponent team: team name, contact name, email and phone. The create button sends
 * these, together with the team id set by the host activity, to an injected
 * CreateOpponentPresenter, which answers through the view methods. showProgress animates the
 * button out and a loader in, and hideProgress reverses that. On success the screen closes through
 * the activity's back handling.
 */
package com.calbetor.android_calbetor.ui.eventcreation.customopponents;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Opponent;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;

import javax.inject.Inject;

public class CreateOpponentFragment extends BaseFragment implements CreateOpponentView {

    public static final String TAG = "CreateOpponentFragment";

    @BindView(R.id.create_opponent_loader)
    View mLoader;
    @BindView(R.id.create_opponent_create_btn)
    Button mCreateOpponentBtn;
    @BindView(R.id.create_opponent_team_name)
    MaterialEditText mTeamNameEditText;
    @BindView(R.id.create_opponent_contact_name)
    MaterialEditText mContactNameEditText;
    @BindView(R.id.create_opponent_contact_email)
    MaterialEditText mContactEmailEditText;
    @BindView(R.id.create_opponent_contact_phone)
    MaterialEditText mContactPhoneEditText;

    @Inject
    CreateOpponentPresenter presenter;

    private String teamGuid;

    public static Fragment newInstance() {
        return new CreateOpponentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting in onCreate makes the presenter exist before onViewCreated attaches this view.
        SipApplication.getInstance().createComponent().injectCreateOpponentFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_opponent, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Attached only after views are bound, so presenter callbacks can use the fields;
        // onDestroyView detaches to match.
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onError(String message) {
        // onError marks the team-name field, while showError below uses a Snackbar.
        mTeamNameEditText.setError(message);
    }

    @Override
    public void showEmailError(String message) {
        mContactEmailEditText.setError(message);
    }

    @Override
    public void showProgress() {
        showLoader();
    }

    @Override
    public void hideProgress() {
        showButton();
    }

    @Override
    public void onSuccess(Opponent opponent) {
        Activity activity = getActivity();
        // Inside CreateOpponentActivity this also plays that activity's exit animation.
        activity.onBackPressed();
    }

    @Override
    public void showError(String error) {
        Snackbar.make(getView(), error, Snackbar.LENGTH_LONG).show();
    }

    private void showButton() {
        // Loader already hidden, nothing to animate
        if (mLoader.getVisibility() == View.INVISIBLE) return;

        // The loader slides out to the right while the button slides in from the left. The button
        // is visible and enabled at once, but the loader is hidden only when its animation ends.
        Animation hideAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_to_right);
        mLoader.startAnimation(hideAnim);
        hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // isAdded skips the update if the animation ends after the fragment has left its
                // activity.
                if (isAdded()) mLoader.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Animation showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_left);
        mCreateOpponentBtn.setVisibility(View.VISIBLE);
        mCreateOpponentBtn.setEnabled(true);
        mCreateOpponentBtn.startAnimation(showAnimation);
    }

    private void showLoader() {
        // Loader already visible, nothing to animate
        if (mLoader.getVisibility() == View.VISIBLE) return;

        Animation hideAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_to_left);
        // Mirror of showButton. The button slides out to the left and is hidden and disabled only
        // when its animation ends. The loader is shown at once and slides in from the right.
        mCreateOpponentBtn.startAnimation(hideAnim);
        hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isAdded()) {
                    mCreateOpponentBtn.setVisibility(View.INVISIBLE);
                    mCreateOpponentBtn.setEnabled(false);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Animation showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_right);
        mLoader.setVisibility(View.VISIBLE);
        mLoader.startAnimation(showAnimation);
    }

    @OnClick(R.id.create_opponent_create_btn)
    void onCreateOpponentClicked() {
        // Field texts go as-is, in the presenter's parameter order: team id, team name, contact
        // name, email, phone.
        presenter.createOpponent(teamGuid,
                mTeamNameEditText.getText().toString(),
                mContactNameEditText.getText().toString(),
                mContactEmailEditText.getText().toString(),
                mContactPhoneEditText.getText().toString()
        );
    }

    /**
     * Called by the host activity before it commits the fragment; a click before this sends a null
     * team id.
     */
    public void setTeamGuid(String teamGuid) {
        this.teamGuid = teamGuid;
    }
}
