/*
 * Hosts the two team-creation confirmation steps. createIntent packs an email and a
 * CreateTeamStep. onCreate uses that step to choose fragment A or B, hands it the email as an
 * argument and adds it to the container where A later swaps in B.
 */
package com.calbetor.android_calbetor.ui.onboarding.createnewteam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.common.swrve.SwrveActivity;

public class CreateTeamConfirmActivity extends SwrveActivity {

  public enum CreateTeamStep {
    A, B
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_create_team_confirm);
    ButterKnife.bind(this);
    // Enums are Serializable, so the step sent by createIntent comes back as the same constant.
    CreateTeamStep step = (CreateTeamStep) getIntent().getSerializableExtra("step");
    Fragment fragment = null;
    switch (step) {
      case A:
        fragment = new CreateTeamConfirmAFragment();
        break;
      case B:
        fragment = new CreateTeamConfirmBFragment();
        break;
    }
    Bundle arguments = new Bundle();
    // Uses the same email key both fragments read in onCreate.
    arguments.putString("email", getIntent().getStringExtra("email"));
    fragment.setArguments(arguments);
    getSupportFragmentManager().beginTransaction().add(R.id.create_team_confirm_fragment_container, fragment, null).commit();
  }

  public static Intent createIntent(Context context, String emailAddress, CreateTeamStep step) {
    Intent intent = new Intent(context, CreateTeamConfirmActivity.class);
    intent.putExtra("email", emailAddress);
    intent.putExtra("step", step);
    return intent;
  }
}
