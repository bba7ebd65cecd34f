/*
 * Shows one media item full screen by hosting a FullScreenTaggingMediaFragment and reports the
 * outcome to the caller through the activity result. The media arrives in the launching intent
 * together with either team objects or team id strings. Callers build that intent with one of the
 * two factory methods. Leaving with back or done returns the edited media under "media", and
 * deleting returns the item under "delete"; both use RESULT_OK.
 */
package com.calbetor.android_calbetor.ui.tagging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.MediaWrapper;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;
import com.calbetor.android_calbetor.ui.simpleposting.EditMediaListFragment;

import java.util.ArrayList;

public class FullScreenTaggingMediaActivity extends AuthenticatedActivity {
    public static final String TAG = "FullScreenTaggingMediaActivity";

    private FullScreenTaggingMediaFragment fragment;

    /**
     * Sets only "BUNDLE_TEAM", so onCreate reads the team ids back as null.
     */
    public static Intent createIntentWithTeams(Context packageContext, MediaWrapper mediaWrapper, ArrayList<Team> teams) {
        Intent intent = new Intent(packageContext, FullScreenTaggingMediaActivity.class);
        intent.putExtra("BUNDLE_MEDIA_WRAPPER", mediaWrapper);
        intent.putParcelableArrayListExtra("BUNDLE_TEAM", teams);
        return intent;
    }

    /**
     * Sets only "BUNDLE_TEAM_IDS", so the fragment's teams list is null, and that makes it open
     * the tagging screen by team ids.
     */
    public static Intent createIntentWithTeamIds(Context packageContext, MediaWrapper mediaWrapper, ArrayList<String> teamIds) {
        Intent intent = new Intent(packageContext, FullScreenTaggingMediaActivity.class);
        intent.putExtra("BUNDLE_MEDIA_WRAPPER", mediaWrapper);
        intent.putStringArrayListExtra("BUNDLE_TEAM_IDS", teamIds);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_no_toolbar);
        ButterKnife.bind(this);

        // These defaults hold only when the intent has no extras at all; if extras exist, any
        // missing key reads back as null and replaces the empty lists.
        MediaWrapper mediaWrapper = null;
        ArrayList<Team> teams = new ArrayList<>();
        ArrayList<String> teamIds = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mediaWrapper = extras.getParcelable("BUNDLE_MEDIA_WRAPPER");
            teams = extras.getParcelableArrayList("BUNDLE_TEAM");
            teamIds = extras.getStringArrayList("BUNDLE_TEAM_IDS");
        }

        // After recreation the fragment manager may already hold the fragment, so it is reused;
        // otherwise a new one is built from the extras.
        fragment = (FullScreenTaggingMediaFragment) getSupportFragmentManager().findFragmentByTag(FullScreenTaggingMediaFragment.TAG);
        if (fragment == null) {
            fragment = FullScreenTaggingMediaFragment.newInstance(mediaWrapper, teams, teamIds);
        }
        // The fragment is added only on first creation, because after recreation the manager
        // restores its own instance and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, EditMediaListFragment.FRAGMENT_TAG).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Returns whatever media the fragment now holds, with caption and tag edits, as a
        // successful result rather than a cancel.
        Intent intent = new Intent();
        intent.putExtra("media", fragment.getMedia());

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Called by the fragment's delete button; since both outcomes use RESULT_OK, the caller tells
     * delete from edit by which key is present, "delete" or "media".
     */
    public void finishWithDeletedMedia(MediaWrapper mediaWrapper) {
        Intent intent = new Intent();
        intent.putExtra("delete", mediaWrapper);

        setResult(RESULT_OK, intent);
        finish();
    }
}
