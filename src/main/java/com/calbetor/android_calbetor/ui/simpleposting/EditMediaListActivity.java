/*
 * Hosts the media-editing list screen. One of two intent builders packs the media list together
 * with either full team objects or team ids. onCreate unpacks them into an EditMediaListFragment
 * placed in the fragment container. Pressing back hands the fragment's current media list to the
 * caller as the activity result. The fragment field must be set in onCreate before onBackPressed
 * can run.
 */
package com.calbetor.android_calbetor.ui.simpleposting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.MediaWrapper;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

import java.util.ArrayList;

public class EditMediaListActivity extends AuthenticatedActivity
{
    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    /**
     * Kept so onBackPressed can read the edited list. After recreation it points at the fragment
     * that the fragment manager restored, found by its tag.
     */
    private EditMediaListFragment fragment;

    public static Intent newIntent(Context context, ArrayList<MediaWrapper> mediaWrapperList, ArrayList<Team> teamList)
    {
        Intent intent = new Intent(context, EditMediaListActivity.class);

        intent.putParcelableArrayListExtra("BUNDLE_MEDIA_WRAPPER_LIST", mediaWrapperList);
        intent.putParcelableArrayListExtra("BUNDLE_TEAM", teamList);

        return intent;
    }

    /**
     * Team id variant: the fragment then sees a null team list, so opening media full screen uses
     * these ids instead.
     */
    public static Intent newIntentWithTeamIds(Context context, ArrayList<MediaWrapper> mediaWrapperList, ArrayList<String> teamIdList)
    {
        Intent intent = new Intent(context, EditMediaListActivity.class);

        intent.putParcelableArrayListExtra("BUNDLE_MEDIA_WRAPPER_LIST", mediaWrapperList);
        intent.putStringArrayListExtra("BUNDLE_TEAM_IDS", teamIdList);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment);
        ButterKnife.bind(this);
        onRefresh();

        // Starting from empty lists means a launch with no extras still gives the fragment
        // non-null arguments. A key that is missing from extras that are present yields null
        // instead, so newIntent leaves the team id list null.
        ArrayList<MediaWrapper> mediaWrapperList = new ArrayList<>();
        ArrayList<Team> teamList = new ArrayList<>();
        ArrayList<String> teamIdList = new ArrayList<>();

        Bundle b = getIntent().getExtras();

        if (b != null)
        {
            mediaWrapperList = b.getParcelableArrayList("BUNDLE_MEDIA_WRAPPER_LIST");
            teamList = b.getParcelableArrayList("BUNDLE_TEAM");
            teamIdList = b.getStringArrayList("BUNDLE_TEAM_IDS");
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = (EditMediaListFragment) fragmentManager.findFragmentByTag(EditMediaListFragment.FRAGMENT_TAG);
        if (fragment == null)
            fragment =  EditMediaListFragment.newInstance(mediaWrapperList, teamList, teamIdList);

        // The fragment is only placed on a fresh start. On recreation the restored fragment, found
        // by tag above, is already in the container.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, EditMediaListFragment.FRAGMENT_TAG).commit();
    }

    /**
     * Installs the bound toolbar as the action bar, so it must run after ButterKnife.bind. It
     * shows an up arrow and the tag-photos title.
     */
    private void onRefresh()
    {
        setSupportActionBar(mToolBar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        actionBar.setTitle(getString(R.string.tag_photos));
    }

    @Override
    public void onBackPressed()
    {
        // Back does not call the superclass. It always returns RESULT_OK with the fragment's
        // current items under BUNDLE_RESULT_MEDIA_LIST, even when that list is empty, and then
        // finishes.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("BUNDLE_RESULT_MEDIA_LIST", (ArrayList<MediaWrapper>) fragment.getMediaWrappers());
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }
}
