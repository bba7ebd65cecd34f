/*
 * First confirmation step of team creation. It greets the user with the email from the arguments.
 * A tap on the progress button tracks a start event and puts CreateTeamConfirmBFragment, carrying
 * the same email, in this fragment's place in the shared container. The email is also saved with
 * the instance state and restored from it, and the help link opens the login help screen.
 */
package com.calbetor.android_calbetor.ui.onboarding.createnewteam;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.EventBuilder;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.signin.help.LoginHelpActivity;
import com.calbetor.common.ui.ProgressButton;

public class CreateTeamConfirmAFragment extends BaseFragment implements ProgressButton.OnProgressButtonClickListener {

  @BindView(R.id.create_team_confirm_label_1) TextView mWelcomeText;
  @BindView(R.id.create_team_confirm_button_a) ProgressButton mCreateTeamButton;

  /**
   * Read from the arguments in onCreate and replaced by the saved value in onViewStateRestored.
   */
  private String email;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null && getArguments().containsKey("email")) {
      email = getArguments().getString("email");
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("email", email);
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // Saved state takes over from the arguments here. This runs after onViewCreated, so the
    // greeting already shown used the arguments' value.
    if (savedInstanceState != null) {
      email = savedInstanceState.getString("email");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_create_team_confirm_a, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    // Taps on the progress button arrive through this fragment's onClicked, not through an
    // @OnClick binding.
    mCreateTeamButton.setOnProgressButtonClicked(this);
    mWelcomeText.setText(getString(R.string.create_team_confirm_label_1_A, email));
  }

  @OnClick(R.id.create_team_confirm_help) protected void onHelpButtonClicked() {
    SipApplication.getInstance().getDomainManager().trackTutorial("HelpTapped");
    startActivity(new Intent(getContext(), LoginHelpActivity.class));
    getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
  }

  @Override
  public void onClicked(ProgressButton progressButton) {
    SipApplication.getInstance().getDomainManager().trackEventData(new EventBuilder().setEventName("Standalone").setAction("start").setLabel("CreateAccount").build());
    // Swaps step B into the activity's container; the custom animations slide this step out to the
    // left and B in from the right.
    getActivity().getSupportFragmentManager()
        .beginTransaction()
        .setCustomAnimations(R.anim.show_from_right, R.anim.hide_to_left, R.anim.show_from_left, R.anim.hide_to_right)
        .replace(R.id.create_team_confirm_fragment_container, CreateTeamConfirmBFragment.newInstance(email), null)
        .commit();
  }
}
