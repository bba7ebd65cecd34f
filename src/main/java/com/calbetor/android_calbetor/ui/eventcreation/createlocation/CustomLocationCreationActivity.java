/*
 * Hosts the custom-location form. It sets up the toolbar with an up arrow and a title, and on
 * first creation it places a CustomLocationCreationFragment under that fragment's TAG. Taps on the
 * save button in the toolbar are forwarded to the fragment, found by the same TAG. The fragment
 * does the saving and sets the result this activity returns.
 */
package com.calbetor.android_calbetor.ui.eventcreation.createlocation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.base.activity.BaseActivity;

public class CustomLocationCreationActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.create_custom_location_save_changes_btn)
    TextView mSaveBtn;
    @BindView(R.id.save_loader)
    ProgressWheel mLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_custom_location_creation);
        ButterKnife.bind(this);

        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        mTitle.setText(getString(R.string.create_custom_location_title));

        // This runs only on a fresh start; after a restore the fragment manager re-creates the
        // fragment itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, CustomLocationCreationFragment.newInstance(),
                            CustomLocationCreationFragment.TAG)
                    .commit();
        }
    }

    /**
     * Looks the fragment up by the tag used in onCreate; if no fragment is attached under that
     * tag, the tap does nothing.
     */
    @OnClick(R.id.create_custom_location_save_changes_btn)
    void onSaveChangesClicked() {
        CustomLocationCreationFragment fragment = (CustomLocationCreationFragment) getSupportFragmentManager()
                .findFragmentByTag(CustomLocationCreationFragment.TAG);
        if (fragment != null) {
            fragment.saveLocation();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back and a successful save in the fragment both close with the same fade-in and
        // horizontal slide-out pair.
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }

    /**
     * The intent carries no extras; callers start it for a result and read the "location" extra on
     * RESULT_OK.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, CustomLocationCreationActivity.class);
    }
}
