/*
 * Hosts the bulk-invite screen. It reads a team id from the launching intent and places a
 * BulkInvitesFragment in the fragment container under that fragment's tag. It then acts as the
 * fragment's BulkInvitesListener. The send button starts disabled, and its clicks are forwarded to
 * the fragment's sendInvites. The fragment calls back to enable the button, to show or hide its
 * loader, and finally to open the sent-invites screen; at that point this activity reports
 * RESULT_OK and finishes. Pressing back logs an analytics event tagged with the team id.
 */
package com.calbetor.android_calbetor.ui.manageroster.bulkinvites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.EventBuilder;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.activity.BaseActivity;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesActivity;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.invitessent.TeammatesInvitedActivity;
import com.calbetor.common.ui.ProgressButton;

import java.util.List;

/**
 * Activity to allow for selection of Teammates to bulk invite
 */
public class BulkInvitesActivity extends BaseActivity
    implements BulkInvitesFragment.BulkInvitesListener {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.bulk_invites_send_btn)
    ProgressButton mSendBtn;

    /**
     * Kept in a field so onBackPressed can tag its analytics event with it; it stays null when the
     * intent carries no extras.
     */
    String teamGuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_invites);
        ButterKnife.bind(this);

        // disable send button when activity starts
        mSendBtn.setEnabled(false);

        // getSupportActionBar is used without a null check, which relies on setSupportActionBar
        // having just installed the toolbar.
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Clicks go through onRefresh, which finds the fragment by tag instead of holding a
        // reference to it.
        mSendBtn.setOnProgressButtonClicked(new ProgressButton.OnProgressButtonClickListener() {
            @Override
            public void onClicked(ProgressButton btn) {
                onRefresh();
            }
        });

        teamGuid = null;
        if (getIntent().getExtras() != null) {
            teamGuid = getIntent().getExtras().getString("teamGuid");
        }

        // rotations
        if (savedInstanceState == null) {
            // After a configuration change the fragment manager restores the fragment already
            // tagged TAG. A new one is therefore built and committed only on first creation, so a
            // restored fragment and its state are not replaced.
            BulkInvitesFragment bulkInvitesFragment = BulkInvitesFragment.newInstance(teamGuid);

            // show fragment
            getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, bulkInvitesFragment, BulkInvitesFragment.TAG)
                .commit();
        }
    }

    /**
     * The extra key "teamGuid" must match the key onCreate reads; a null id is stored and later
     * read back as null.
     */
    public static Intent createIntent(Context context, String teamGuid) {
        Intent intent = new Intent(context, BulkInvitesActivity.class);
        intent.putExtra("teamGuid", teamGuid);
        return intent;
    }

    /**
     * Does nothing when no fragment is registered under TAG, so a click before the fragment is
     * attached is ignored.
     */
    void onRefresh() {
        BulkInvitesFragment bulkInvitesFragment = (BulkInvitesFragment)getSupportFragmentManager().findFragmentByTag(BulkInvitesFragment.TAG);
        if (bulkInvitesFragment != null) {
            bulkInvitesFragment.sendInvites();
        }
    }

    /**
     * Called by the fragment whenever the adapter reports a change in whether anything is
     * selected.
     */
    @Override
    public void setSendEnabled(boolean enabled) {
        mSendBtn.setEnabled(enabled);
    }

    @Override
    public void showSendProgress() {
        mSendBtn.showLoader();
    }

    /**
     * Replaces this screen with the sent-invites screen. RESULT_OK is set before finish so the
     * activity that started this one receives it.
     */
    @Override
    public void openInvitesSent(List<Rosterable> pendingInvites,
        List<Rosterable> sentInvites, Team team) {
        startActivity(TeammatesInvitedActivity
            .createIntent(this, pendingInvites, sentInvites, team,
                AddTeammatesActivity.AddTeammatesFlow.BULK_INVITES));
        overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void hideSendProgress() {
        mSendBtn.hideLoader();
    }

    /**
     * super runs first, so the activity is already finishing when the event is logged; the event
     * carries teamGuid even when it is null.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        /** Ga log: TapBack */
        SipApplication.getInstance().getDomainManager().trackEventData( new EventBuilder()
            .setEventName("NewInvites")
            .setAction("TapBack")
            .setLabel("PendingInvite")
            .setTeam(teamGuid)
            .build());
    }

}
