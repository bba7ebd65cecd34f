/*
 * Hosts the reply screen. It reads a parent, event and team identifier plus an optional live event
 * item from the launching intent, lets any saved instance state override them, and hands them to a
 * ReplyCommentFragment that it finds by tag or creates. The fragment is added to the container
 * only on first creation. The same four values are written back on save under the same keys, so
 * they survive recreation.
 */
package com.calbetor.android_calbetor.ui.eventdetail.live.newreply;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.MetaLiveEventItem;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

/**
 * Activity for user to reply to a commentary.
 */
public class ReplyCommentActivity extends AuthenticatedActivity {
    public static final String TAG = "ReplyCommentActivity";

    private String parentGuid;
    private String eventGuid;
    private String teamGuid;
    private MetaLiveEventItem liveEventItem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_no_toolbar);
        ButterKnife.bind(this);

        // Intent extras are read first, so the saved-state block below overwrites them whenever a
        // saved bundle exists.
        onRefresh();

        // The tag matches the one used in the add transaction below, so after recreation this
        // finds the fragment the manager restored.
        ReplyCommentFragment fragment = (ReplyCommentFragment) getSupportFragmentManager().findFragmentByTag("reply_fragment");
        if (fragment == null) {
            fragment = new ReplyCommentFragment();
        }
        if (savedInstanceState != null) {
            parentGuid = savedInstanceState.getString("parentGuid");
            teamGuid = savedInstanceState.getString("teamGuid");
            eventGuid = savedInstanceState.getString("eventGuid");
            liveEventItem = savedInstanceState.getParcelable("live_ente_item");
        }

        // The setters run on every onCreate, restored fragment included. The fragment's own saved
        // state holds only the three strings, so liveEventItem reaches a restored fragment only
        // through this call.
        fragment.setTeamGuid(teamGuid);
        fragment.setParentGuid(parentGuid);
        fragment.setEventGuid(eventGuid);
        fragment.setLiveEventItem(liveEventItem);
        // The manager re-adds a restored fragment itself, so adding only when there is no saved
        // state keeps a second copy out of the container.
        if (savedInstanceState == null)
            getSupportFragmentManager().
                    beginTransaction()
                    .add(R.id.fragment_container, fragment, "reply_fragment")
                    .commit();
    }

    /**
     * Leaves all four fields untouched (null on a fresh instance) when the intent carries no
     * extras.
     */
    private void onRefresh() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            parentGuid = extras.getString("parentGuid");
            eventGuid = extras.getString("eventGuid");
            teamGuid = extras.getString("teamGuid");
            liveEventItem = extras.getParcelable("live_ente_item");
        }
    }

    /**
     * The keys here must match those read in onCreate, or restored values come back null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("parentGuid", parentGuid);
        outState.putString("eventGuid", eventGuid);
        outState.putString("teamGuid", teamGuid);
        outState.putParcelable("live_ente_item", liveEventItem);
    }



    @Override
    public void onBackPressed() {
        // The activity finishes first, and then the fade-in and horizontal slide-out exit
        // transition is applied to it.
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }

}
