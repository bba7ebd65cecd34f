/*
 * Hosts the family-invite screen, reachable by the "invite/family" deep link: it sets the bound
 * toolbar as the action bar with an up button and a family-members title, shows one
 * InviteFamilyFragment under the tag "inviteFamily", and records a cancel event when back is
 * pressed.
 */
package com.calbetor.android_calbetor.ui.familyinvites;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.AppDeepLink;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

@AppDeepLink({ "invite/family" })
public class InviteFamilyActivity extends AuthenticatedActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // Must follow setContentView, since the toolbar is looked up in the inflated layout.
        ButterKnife.bind(this);
        onRefresh();
        InviteFamilyFragment fragment = (InviteFamilyFragment) getSupportFragmentManager().findFragmentByTag("inviteFamily");
        if(fragment == null){
            fragment = InviteFamilyFragment.newInstance();
        }
        // After recreation the fragment manager restores the tagged fragment itself, so replacing
        // it then would swap in a fresh instance.
        if(savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, "inviteFamily").commit();
        }
    }

    private void onRefresh(){
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.family_members);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SipApplication.getInstance().getDomainManager().trackInviteFamily("cancel", null, null);
    }
}
