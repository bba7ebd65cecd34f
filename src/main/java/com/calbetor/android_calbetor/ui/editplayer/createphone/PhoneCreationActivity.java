/*
 * Hosts the phone entry form. It sets up the toolbar and title and places a PhoneCreationFragment
 * under its tag on first creation. Clicks on the save button go to that fragment's savePhone,
 * which puts the phone in the activity result and finishes. As a Refreshable it shows or hides the
 * save button's loader.
 */
package com.calbetor.android_calbetor.ui.editplayer.createphone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.base.Refreshable;
import com.calbetor.android_calbetor.ui.base.activity.BaseActivity;
import com.calbetor.common.ui.ProgressButton;

public class PhoneCreationActivity extends BaseActivity implements Refreshable {


    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.phone_creation_save_changes_btn)
    ProgressButton mSaveBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_creation);
        ButterKnife.bind(this);

        setSupportActionBar(mToolBar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        mTitle.setText(getString(R.string.phone_creation_title));

        // After recreation the fragment manager restores the fragment, so this guard keeps that
        // instance and its entered values instead of replacing it with a blank one.
        if (savedInstanceState == null) {
            PhoneCreationFragment fragment = PhoneCreationFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment, PhoneCreationFragment.TAG)
                    .commit();
            // Only the freshly created fragment gets its refreshable here; a restored one is not
            // given it by this method.
            fragment.setRefreshable(this);
        }

        mSaveBtn.setOnProgressButtonClicked(new ProgressButton.OnProgressButtonClickListener() {
            @Override
            public void onClicked(ProgressButton progressButton) {
                onSaveClicked();
            }
        });
    }


    /**
     * Plain intent with no extras; the caller starts it for a result to receive the new phone.
     */
    public static Intent newIntent(final Context context) {
        return new Intent(context, PhoneCreationActivity.class);
    }


    void onSaveClicked() {
        // Looked up by tag instead of a stored reference so the click still reaches the fragment
        // after recreation; with no fragment the click does nothing.
        PhoneCreationFragment fragment = (PhoneCreationFragment) getSupportFragmentManager().findFragmentByTag(PhoneCreationFragment.TAG);
        if (fragment != null) {
            fragment.savePhone();
        }
    }


    // Refreshable
    @Override
    public void onRefresh() {
        mSaveBtn.showLoader();
    }


    @Override
    public void onDismiss() {
        mSaveBtn.hideLoader();
    }


}
