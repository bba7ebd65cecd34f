/*
 * Hosts the create-team flow as a two-page pager that the user cannot swipe, with the
 * required-fields form on page 0 and the optional-fields form on page 1. When the first form
 * passes validation, it calls back through CreateTeamNavigator. onRefresh then copies that form's
 * current values into the second page and slides forward. Pressing back on page 1 returns to page
 * 0 rather than leaving the activity. onCreate injects dependencies, then inflates and binds the
 * layout, then attaches the adapter, in that order.
 */
package com.calbetor.android_calbetor.ui.createteam;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.AppDeepLink;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.interactor.OnBoardingPreferences;
import com.calbetor.android_calbetor.domain.interactor.SessionValidator;
import com.calbetor.android_calbetor.ui.base.activity.BaseActivity;
import com.calbetor.android_calbetor.ui.createteam.optionalfields.CreateTeamOptionalFragment;
import com.calbetor.android_calbetor.ui.widget.NoScrollableViewPager;

import javax.inject.Inject;

/**
 * Activity for showing the create team form
 */
@AppDeepLink("createteam")
public class CreateTeamActivity extends BaseActivity implements CreateTeamNavigator {

    /**
     * Kept so onRefresh can reach both page fragments through the adapter's getters.
     */
    private CreateTeamPagerAdapter pagerAdapter;

    @Inject
    SessionValidator presenter;
    @Inject
    OnBoardingPreferences dataRepository;
    @BindView(R.id.create_team_viewpager)
    NoScrollableViewPager mViewPager;

    @Override
    public void onBackPressed() {
        // Index 1 is the optional-fields page, so back from there reveals the first form again
        // with its entries intact; on page 0 the default back handling runs.
        if(mViewPager.getCurrentItem() == 1) {
            mViewPager.setCurrentItem(0, true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills presenter and dataRepository through the activity's members injector; this runs
        // before any view setup so those fields are set before anything else in onCreate.
        SipApplication.getInstance().createComponent().inject(this);
        setContentView(R.layout.activity_create_team_activity);
        // Assigns mViewPager by ID, so it must follow setContentView; the pager is null before
        // this line.
        ButterKnife.bind(this);
        // A limit of 3 exceeds the two pages, so neither page fragment is torn down while the
        // other is shown, and onRefresh can read the first form's live values.
        mViewPager.setOffscreenPageLimit(3);
        pagerAdapter = new CreateTeamPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Only VIEW intents carry a deep-link URI; a null intent or any other action is ignored.
        if (intent != null && TextUtils.equals(intent.getAction(), Intent.ACTION_VIEW)) {
            handleDeepLink(Uri.parse(intent.getDataString()));
        }
    }

    private void handleDeepLink(final Uri data) {
        // Guards against a URI with no path, for which get(0) would throw.
        if (data.getPathSegments() != null && data.getPathSegments().size() > 0) {
            String screen = data.getPathSegments().get(0);
        }
    }

    /**
     * Builds both page fragments once in its constructor and hands them out by position.
     */
    private class CreateTeamPagerAdapter extends FragmentStatePagerAdapter {

        private CreateTeamFragment createTeamFragment;
        private CreateTeamOptionalFragment optionalFragment;

        public CreateTeamPagerAdapter(FragmentManager fm) {
            super(fm);
            createTeamFragment = CreateTeamFragment.newInstance();
            optionalFragment = CreateTeamOptionalFragment.newInstance();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After the activity is recreated, the FragmentManager may return restored fragment
            // instances instead of the ones built in the constructor. Capturing them here keeps
            // the getters pointing at the fragments actually on screen.
            Object object = super.instantiateItem(container, position);
            if(object instanceof  CreateTeamFragment) {
                createTeamFragment = (CreateTeamFragment) object;
            }
            if(object instanceof  CreateTeamOptionalFragment) {
                optionalFragment = (CreateTeamOptionalFragment) object;
            }
            return object;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions outside 0 and 1 return null; getCount keeps the pager within that range.
            switch (position){
                case 0: return  createTeamFragment;
                case 1: return optionalFragment;
            }
            return null;
        }

        public CreateTeamFragment getCreateTeamFragment() {
            return createTeamFragment;
        }

        public CreateTeamOptionalFragment getOptionalFragment() {
            return optionalFragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Factory for an explicit intent that starts this activity.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, CreateTeamActivity.class);
    }

    @Override
    public void onRefresh() {
        // Reads each value from the first form at the moment it is called. getTimeZone must not
        // return null here, because getId is called on it directly.
        pagerAdapter.getOptionalFragment().setFormFields(
                pagerAdapter.getCreateTeamFragment().getTeamName(),
                pagerAdapter.getCreateTeamFragment().getSport(),
                pagerAdapter.getCreateTeamFragment().getTimeZone().getId(),
                pagerAdapter.getCreateTeamFragment().getZipCode(),
                pagerAdapter.getCreateTeamFragment().getCountry(),
                pagerAdapter.getCreateTeamFragment().getTeamType(),
                pagerAdapter.getCreateTeamFragment().getTeamLevels());
        // Runs after the fields are copied, so the optional page shows the current values when it
        // slides in.
        mViewPager.setCurrentItem(1, true);
    }
}
