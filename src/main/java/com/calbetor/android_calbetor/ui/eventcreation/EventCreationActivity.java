/*
 * Shows EventCreationFragment in a layout without a toolbar, built from a team guid, team and
 * event read from the intent. The two factory methods fill different extras. createIntent sets
 * only the team, while createIntentWithTeamGuid sets the guid and the event. getStringExtra and
 * getParcelableExtra return null for any key not set, and those nulls are passed to the fragment.
 * Going back plays a fade-in with a horizontal slide-out.
 */
package com.calbetor.android_calbetor.ui.eventcreation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

public class EventCreationActivity extends AuthenticatedActivity {

  public static final String TAG = "EventCreationActivity";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_fragment_no_toolbar);
    ButterKnife.bind(this);

    // An existing fragment is looked up by the tag "event" first, so a restored fragment is
    // reused. A new one is built only when none is found.
    EventCreationFragment fragment = (EventCreationFragment) getSupportFragmentManager().findFragmentByTag("event");
    if (fragment == null) {
      fragment = EventCreationFragment.newInstance(getIntent().getStringExtra("teamGuid"),
              (Team) getIntent().getParcelableExtra("team"),
              (Event) getIntent().getParcelableExtra("event"));
    }

    // The fragment is added only on first launch. After recreation the restored fragment is
    // already in the container under the same tag.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.fragment_container, fragment, "event")
          .commit();
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // The animation is set after super.onBackPressed, so it applies to the transition that call
    // starts.
    overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
  }

  public static Intent createIntent(Context context, Team team) {
    Intent intent = new Intent(context, EventCreationActivity.class);
    intent.putExtra("team", team);
    return intent;
  }

  public static Intent createIntentWithTeamGuid(Context context, String teamGuid, Event event) {
    Intent intent = new Intent(context, EventCreationActivity.class);
    intent.putExtra("teamGuid", teamGuid);
    intent.putExtra("event", event);
    return intent;
  }
}
