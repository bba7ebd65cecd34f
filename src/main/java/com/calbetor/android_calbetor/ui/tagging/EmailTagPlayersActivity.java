/*
 * Hosts EmailPlayersPickerFragment to choose email recipients and returns the choice to the
 * caller. Teams, team GUIDs and a map of tagged players arrive as extras under "teams", "teamGuid"
 * and "taggedPlayers". The same keys are used by newIntent, onRefresh and onSaveInstanceState, and
 * saved state overrides the extras after recreation. onCreate pushes this data into the fragment.
 * Done goes through onBackPressed, which reads the fragment's current selection and returns it as
 * a TaggedPlayers extra with RESULT_OK. Cancel finishes without setting a result.
 */
package com.calbetor.android_calbetor.ui.tagging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.TaggedPlayers;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EmailTagPlayersActivity extends AuthenticatedActivity {

    public static final String TAG = "EmailTagPlayersActivity";

    @BindView(R.id.tag_title)
    TextView mTagTitle;

    private EmailPlayersPickerFragment pickerFragment;
    /**
     * Maps a team id to the players tagged for that team. newIntent keys it by team.getTeamId().
     */
    private HashMap<String, List<RosterPlayer>> taggedPlayers;
    private List<String> teamGuids;
    private List<Team> teams;

    @OnClick(R.id.cancel_button)
    void onCancelClicked() {
        // No result is set, so the caller receives Android's default RESULT_CANCELED.
        finish();
    }

    @OnClick(R.id.done_button)
    void onDondeClicked() {
        // Routed through onBackPressed so the selection is packed into the result intent before
        // the activity finishes.
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_tag_player);
        ButterKnife.bind(this);
        // Intent extras are read first, so any saved state below replaces teams and GUIDs. A
        // missing saved key leaves null, while the tagged map is replaced only when it was saved.
        onRefresh();

        if (savedInstanceState != null) {
            teams = savedInstanceState.getParcelableArrayList("teams");
            teamGuids = savedInstanceState.getStringArrayList("teamGuid");
            TaggedPlayers savedTagged = savedInstanceState.getParcelable("taggedPlayers");
            if (savedTagged != null) {
                taggedPlayers = savedTagged.players;
            }
        }

        mTagTitle.setText(R.string.alerts_title);
        // After recreation the fragment manager has already restored the picker under this tag, so
        // it is reused instead of being created again.
        pickerFragment = (EmailPlayersPickerFragment) getSupportFragmentManager().findFragmentByTag("tag_players");
        if (pickerFragment == null) {
            pickerFragment = EmailPlayersPickerFragment.updateTeamHeader();
        }

        if (teams != null) {
            pickerFragment.addTeams(teams);
        }
        // When no GUID list was passed, one is built from the team ids. This path requires teams
        // to be non-null.
        if (teamGuids == null) {
            teamGuids = new ArrayList<>();
            for (Team team : teams) {
                teamGuids.add(team.getTeamId());
            }
        }
        pickerFragment.setTeamGuids(teamGuids);


        pickerFragment.setTaggedPlayers(taggedPlayers, false);

        // The picker is added only on a fresh start; otherwise the restored instance found above
        // is already attached.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, pickerFragment, "tag_players")
                    .commit();
        }
    }

    private void onRefresh() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            teams = bundle.getParcelableArrayList("teams");
            teamGuids = bundle.getStringArrayList("teamGuid");

            TaggedPlayers savedTagged = bundle.getParcelable("taggedPlayers");
            if (savedTagged != null) {
                taggedPlayers = savedTagged.players;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The casts need ArrayList instances: bundles return ArrayLists, and the GUID fallback
        // builds one.
        outState.putParcelableArrayList("teams", (ArrayList <? extends Parcelable>) teams);
        outState.putStringArrayList("teamGuid", (ArrayList <String>) teamGuids);
        outState.putParcelable("taggedPlayers", new TaggedPlayers(taggedPlayers));
    }

    @Override
    public void onBackPressed() {
        // The cast requires the fragment to hold a HashMap; the result carries the selection as it
        // stands at this moment.
        taggedPlayers = (HashMap<String, List<RosterPlayer>>) pickerFragment.getTaggedPlayers();
        TaggedPlayers savedTagged = new TaggedPlayers(taggedPlayers);

        Intent returnIntent = new Intent();
        returnIntent.putExtra("taggedPlayers", savedTagged);
        setResult(Activity.RESULT_OK, returnIntent);

        overridePendingTransition(android.R.anim.fade_in, R.anim.hide_to_bottom);
        super.onBackPressed();
    }

    /**
     * Builds single-element lists with anonymous ArrayList subclasses. The tagged map is keyed by
     * team.getTeamId(), while the GUID list holds the teamGuid argument.
     */
    public static Intent newIntent(Context packageContext, String teamGuid, Team team, List<RosterPlayer> player) {
        Intent i = new Intent(packageContext, EmailTagPlayersActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("teams", new ArrayList<Team>(){{add(team);}});
        bundle.putStringArrayList("teamGuid", new ArrayList<String>(){{add(teamGuid);}});
        HashMap<String, List<RosterPlayer>> tagMap = new HashMap<>();
        tagMap.put(team.getTeamId(), player);
        bundle.putParcelable("taggedPlayers", new TaggedPlayers(tagMap));

        i.putExtras(bundle);
        return i;
    }
}
