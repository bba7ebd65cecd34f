/*
 * Hosts the mandatory-fields create-team fragment in a layout without a toolbar.
 */
package com.calbetor.android_calbetor.ui.createteam.mandatoryfields;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.base.activity.BaseActivity;

public class CreateTeamOnlyMandatoryFieldsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_no_toolbar);

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, so adding it again would stack a second copy.
        if (savedInstanceState == null) {

            CreateTeamOnlyMandatoryFieldsFragment createTeamOnlyMandatoryFieldsFragment = CreateTeamOnlyMandatoryFieldsFragment.newInstance();

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, createTeamOnlyMandatoryFieldsFragment,
                            CreateTeamOnlyMandatoryFieldsFragment.FRAGMENT_TAG).commit();

        }
    }

    /**
     * The intent carries no extras. The fragment loads everything it needs itself.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, CreateTeamOnlyMandatoryFieldsActivity.class);
    }

}
