/*
 * Hosts TeammatesInvitedFragment with no toolbar. The two createIntent overloads store the team,
 * the flow and the invited list, and the second also stores a failed list; onCreate reads them
 * back under the same keys. On a fresh start it builds the fragment from these extras, using the
 * failed list only for BULK_INVITES. On recreation it relies on the fragment manager to restore
 * the tagged fragment.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites.invitessent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesActivity.AddTeammatesFlow;

import java.util.ArrayList;
import java.util.List;

public class TeammatesInvitedActivity extends AuthenticatedActivity {

    private TeammatesInvitedFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_no_toolbar);
        ButterKnife.bind(this);
        // After recreation this finds the restored fragment. On a first start it returns null, and
        // the fragment is created and added below.
        fragment = (TeammatesInvitedFragment) getSupportFragmentManager().findFragmentByTag("teammates_invited");
        // Adding the fragment only on a fresh start keeps a recreated activity from stacking a
        // second copy over the restored one.
        if (savedInstanceState == null) {
            // The arg_flow extra is required, because flow.equals is called on it directly.
            AddTeammatesFlow flow = (AddTeammatesFlow) getIntent().getExtras().getSerializable("arg_flow");
            // BULK_INVITES expects the createIntent overload that also stores
            // invited_players_fail.
            if (flow.equals(AddTeammatesFlow.BULK_INVITES)) {
                fragment = TeammatesInvitedFragment.newInstance(getIntent().getExtras().getParcelableArrayList("invited_players"),
                        getIntent().getExtras().getParcelableArrayList("invited_players_fail"),
                        (Team) getIntent().getExtras().getParcelable("team"),
                        flow);
            } else {
                fragment = TeammatesInvitedFragment.newInstance(getIntent().getExtras().getParcelableArrayList("invited_players"),
                        (Team) getIntent().getExtras().getParcelable("team"),
                        flow);
            }
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment, "teammates_invited")
                    .commit();
        }
    }

    public static Intent createIntent(Context context, List<Rosterable> invitedPlayers, Team team, AddTeammatesFlow flow) {
        Intent intent = new Intent(context, TeammatesInvitedActivity.class);
        intent.putExtra("team", team);
        intent.putExtra("arg_flow", flow);
        // The cast needs the list to actually be an ArrayList; any other List implementation
        // throws ClassCastException here.
        intent.putParcelableArrayListExtra("invited_players", (ArrayList<? extends Parcelable>) invitedPlayers);
        return intent;
    }

    public static Intent createIntent(Context context, List<Rosterable> invitedPlayers, List<Rosterable> failedInvits, Team team, AddTeammatesFlow flow) {
        Intent intent = new Intent(context, TeammatesInvitedActivity.class);
        intent.putExtra("team", team);
        intent.putExtra("arg_flow", flow);
        intent.putParcelableArrayListExtra("invited_players", (ArrayList<? extends Parcelable>) invitedPlayers);
        intent.putParcelableArrayListExtra("invited_players_fail", (ArrayList<? extends Parcelable>) failedInvits);
        return intent;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets the closing animation after the default back handling: the screen underneath fades
        // in while this one slides out.
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }
}
