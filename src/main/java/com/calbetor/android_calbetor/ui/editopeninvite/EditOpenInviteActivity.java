/*
 * Hosts the invite-editing fragment under a toolbar and forwards the toolbar's save button to it.
 * On first creation it passes the "openInvite" and "team" extras that createIntent puts in to the
 * fragment's arguments. On recreation the fragment manager restores the existing fragment instead.
 * The fragment reports save progress back through the Refreshable methods, which turn the save
 * button's loader on and off.
 */
package com.calbetor.android_calbetor.ui.editopeninvite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.OpenInvite;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.Refreshable;
import com.calbetor.android_calbetor.ui.base.activity.BaseActivity;
import com.calbetor.common.ui.ProgressButton;

/**
 * Activity hosting {@link EditOpenInviteFragment} to edit, resend or remove an open invite.
 */
public class EditOpenInviteActivity extends BaseActivity implements Refreshable {

    Toolbar mToolBar;
    TextView mTitle;
    /**
     * The save button belongs to the activity layout, not the fragment's, so the fragment can
     * drive its loader only through onRefresh and onDismiss.
     */
    ProgressButton mSaveBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_open_invite);
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mTitle = (TextView) findViewById(R.id.title);
        mSaveBtn = (ProgressButton) findViewById(R.id.edit_open_invite_save_changes_btn);
        // The toolbar must be installed as the action bar before getSupportActionBar is read on
        // the next line, so that the title and up-arrow settings apply to it.
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        mTitle.setText(getString(R.string.edit_open_invite_title));

        mSaveBtn.setOnProgressButtonClicked(new ProgressButton.OnProgressButtonClickListener() {
            @Override
            public void onClicked(ProgressButton progressButton) {
                saveFragmentChanges();
            }
        });

        // Runs only on a fresh start. After recreation the fragment manager already holds the
        // restored fragment under its tag, and replacing it would discard the state that fragment
        // saved.
        if (savedInstanceState == null) {
            OpenInvite invite = getIntent().getParcelableExtra("openInvite");
            Team team = getIntent().getParcelableExtra("team");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container,
                            EditOpenInviteFragment.newInstance(invite, team),
                            EditOpenInviteFragment.TAG)
                    .commit();
        }
    }

    /**
     * Creates the intent to edit an open invite of a team.
     *
     * @param context package context to use for intent creation
     * @param invite  open invite to edit
     * @param team    team the invite belongs to
     * @return intent to start {@link EditOpenInviteActivity}
     */
    public static Intent createIntent(Context context, OpenInvite invite, Team team) {
        Intent intent = new Intent(context, EditOpenInviteActivity.class);
        // These keys must match the ones onCreate reads back; both values go in as Parcelables.
        intent.putExtra("openInvite", invite);
        intent.putExtra("team", team);
        return intent;
    }

    void saveFragmentChanges() {
        // Finds the fragment by the same tag onCreate used to add it. If none is attached, the
        // click does nothing.
        EditOpenInviteFragment fragment = (EditOpenInviteFragment) getSupportFragmentManager()
                .findFragmentByTag(EditOpenInviteFragment.TAG);
        if (fragment != null) {
            fragment.saveChanges();
        }
    }

    /**
     * Called by the fragment through Refreshable when a save starts.
     */
    @Override
    public void onRefresh() {
        mSaveBtn.showLoader();
    }

    /**
     * Called by the fragment when a save finishes or fails, so the button stops loading.
     */
    @Override
    public void onDismiss() {
        mSaveBtn.hideLoader();
    }
}
