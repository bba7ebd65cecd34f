/*
 * Shows the team permissions screen. The bound toolbar becomes the action bar, with an up button
 * and a title, and the permissions fragment is placed in the container only on first creation. A
 * restored instance relies on the fragment manager to bring its fragment back. Leaving with back
 * plays a custom exit animation.
 */
package com.calbetor.android_calbetor.ui.settings.permissions;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

public class UserPermissionsActivity extends AuthenticatedActivity {


    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        ButterKnife.bind(this);
        // This must run after ButterKnife.bind, since mToolBar is null until the binding has set
        // it.
        onRefresh();
        UserPermissionsFragment userPermissionsFragment = (UserPermissionsFragment) getSupportFragmentManager().findFragmentByTag("user_permissions");
        if(userPermissionsFragment == null){
            userPermissionsFragment = UserPermissionsFragment.newInstance();
        }

        // replace runs only when there is no saved state. On recreation the fragment found by tag
        // is already in the container.
        if(savedInstanceState == null){
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, userPermissionsFragment, "user_permissions")
                    .commit();
        }
    }

    /**
     * Installs the toolbar as the support action bar. After that, getSupportActionBar returns it,
     * so the following calls have a bar to configure.
     */
    private void onRefresh() {
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.permissions));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }
}
