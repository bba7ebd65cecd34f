/*
 * Shows a team's messages as two swipeable tabs, inbox and sent, under a header with the team logo
 * and name. The team comes as a parcel from the intent or the saved state. If only its guid is
 * known, the injected presenter loads it and calls back showTeam or showError. Once a team is
 * held, onRefresh builds the pager adapter, hands each tab fragment the team id and binds the
 * header. The presenter is attached before any load and detached in onDestroy.
 */
package com.calbetor.android_calbetor.ui.easyalerts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.easyalerts.inbox.EmailInboxFragment;
import com.calbetor.android_calbetor.ui.easyalerts.neweasyalert.SendEasyAlertActivity;
import com.calbetor.android_calbetor.ui.easyalerts.sent.EmailSentFragment;
import com.calbetor.android_calbetor.ui.widget.TeamLogoCircleView;

import java.util.Locale;

import javax.inject.Inject;

public class TeamMessageActivity extends AuthenticatedActivity implements ViewPager.OnPageChangeListener, TeamMessageView {

    public static final String TAG = "TeamMessageActivity";

    @Inject TeamMessagePresenter presenter;

    @BindView(R.id.anim_toolbar) Toolbar mToolBar;
    @BindView(R.id.pager) ViewPager mViewPager;
    @BindView(R.id.tabs) TabLayout mTabLayout;
    @BindView(R.id.appbar) AppBarLayout mAppBar;

    @BindView(R.id.container) View mRootView;
    @BindView(R.id.loading) View mLoadingView;

    @BindView(R.id.message_detail_team_logo) TeamLogoCircleView mTeamLogo;
    @BindView(R.id.message_detail_team_name) TextView mTeamName;

    TeamMessagePagerAdapter pagerAdapter;

    /**
     * Number of tabs. Both the adapter count and the offscreen limit come from it, and getItem and
     * getPageTitle have one case per position, 0 and 1.
     */
    public static int pageCount = 2;

    private String teamGuid;
    private Team team;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_team_message);

        // Injection fills presenter, which is first used by attachView below, so it must run
        // before that call.
        DaggerAppComponent.builder()
                .appComponent(SipApplication.getInstance().getAppComponent())
                .build()
                .injectTeamMessageActivity(this);

        ButterKnife.bind(this);

        // Intent extras are read first, so the saved state restored below replaces them after a
        // recreation.
        readIntentExtras();

        setupToolbar();

        if (savedInstanceState != null) {

            this.team = savedInstanceState.getParcelable("team");
            this.teamGuid = savedInstanceState.getString("teamGuid");
        }

        presenter.attachView(this);
        // The presenter loads the team only when the team object is missing but its guid is known.
        // Otherwise onRefresh renders the team already held, and it does nothing if team and guid
        // are both null.
        if (this.team == null && teamGuid != null) {
            presenter.loadTeam(this.teamGuid);
        } else {
            onRefresh();
        }
    }


    private void onRefresh() {

        // Nothing can be rendered until a team is held; showTeam calls back into this method once
        // the presenter delivers one.
        if (team == null) return;
        //
        // Set up the view pager with the inbox and sent fragments
        //
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // A new adapter is built on every call, including the call made again from showTeam.
        pagerAdapter = new TeamMessagePagerAdapter(fragmentManager);

        // With pageCount 2 the limit is 1, so the tab that is off screen is kept alive rather than
        // recreated on each swipe.
        mViewPager.setOffscreenPageLimit(pageCount-1);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOnPageChangeListener(this);
        // The tabs take their labels from the adapter's getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);

        //
        // Set team logo and team name
        //
        int logoFontSize = getResources().getDimensionPixelSize(R.dimen.message_detail_logo_font_size);
        mTeamLogo.bindTeam(team, logoFontSize);
        mTeamName.setText(team.getName());

        // Gives the logo a name so shared-element transitions that use the same name can match it.
        ViewCompat.setTransitionName(mTeamLogo, "transition_team_logo");
    }


    private void setupToolbar() {

        setSupportActionBar(mToolBar);
        final ActionBar actionBar = getSupportActionBar();

        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The toolbar title is left blank; the team name is shown in mTeamName instead.
        actionBar.setTitle("");
    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        final   MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_team_messages, menu);

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        final int id = item.getItemId();

        switch (id) {
            case R.id.action_new_email:

                // Opens the compose screen with the team currently held. The slide-in animation
                // pairs with the slide-out used in onBackPressed.
                startActivity(SendEasyAlertActivity.createIntent(this, team));
                overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);

                return true;

            default:
                // Returning false leaves any other menu item for other handlers to process.
                return false;
        }
    }

    private void readIntentExtras() {

        final Bundle extras = getIntent().getExtras();

        if (extras != null) {

            this.team = extras.getParcelable("team");
            this.teamGuid = extras.getString("teamGuid");
        }
    }


    @Override
    public void onSaveInstanceState(final Bundle outState) {

        super.onSaveInstanceState(outState);

        // Saving the loaded team lets a recreated activity skip the presenter load in onCreate.
        outState.putParcelable("team", team);
        outState.putString("teamGuid", teamGuid);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Set after super so the animation applies to the activity that is finishing; it reverses
        // the transition used when opening.
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }


    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

        // no op
    }


    @Override
    public void onPageSelected(final int position) {

        // no op
    }


    @Override
    public void onPageScrollStateChanged(final int state) {

        // no op
    }

    /**
     * Show team
     *
     * @param team
     */
    @Override
    public void showTeam(Team team) {

        // Hides the loading view before rendering, whether the team came from a load or not.
        mLoadingView.setVisibility(View.GONE);
        this.team = team;
        onRefresh();
    }

    /**
     * Show error
     *
     * @param error Error
     */
    @Override
    public void showError(String error) {

        mLoadingView.setVisibility(View.GONE);
        Snackbar snack = Snackbar.make(mRootView, error, Snackbar.LENGTH_LONG);
        snack.show();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Clears the presenter's view reference, which its callbacks check before forwarding a
        // result.
        presenter.detachView();
    }

    /**
     * The fragment page adapter
     */
    public class TeamMessagePagerAdapter extends FragmentStatePagerAdapter {

        public TeamMessagePagerAdapter(final FragmentManager fragmentManager) {

            super(fragmentManager);
        }


        @Override
        public Fragment getItem(final int position) {

            BaseFragment fragment = null;

            // Position 0 maps to inbox and position 1 to sent, and each fragment gets the team id
            // before it is returned.
            switch (position) {

                case 0: {
                        fragment = EmailInboxFragment.newInstance();
                        ((EmailInboxFragment)fragment).setTeamGuid(team.getTeamId());
                    }
                    break;

                case 1: {
                        fragment = EmailSentFragment.newInstance();
                        ((EmailSentFragment)fragment).setTeamGuid(team.getTeamId());
                    }
                    break;
            }
            return fragment;
        }


        @Override
        public int getCount() {

            return pageCount;
        }


        @Override
        public CharSequence getPageTitle(final int position) {

            // Titles are uppercased with the device's default locale, so the casing follows the
            // user's language rules.
            final Locale locale = Locale.getDefault();

            switch (position) {

                case 0: return getString(R.string.section_inbox).toUpperCase(locale);
                case 1: return getString(R.string.section_sent).toUpperCase(locale);
            }
            return null;
        }
    }

    /**
     * Puts only the guid in the intent, so onCreate finds no team parcel and asks the presenter to
     * load the team. The options bundle is passed to ActivityCompat.startActivity unchanged, for
     * example to carry transition settings.
     */
    public static void start(Context context, String teamGuid, Bundle options) {
        Intent intent = new Intent(context, TeamMessageActivity.class);
        intent.putExtra("teamGuid", teamGuid);
        ActivityCompat.startActivity(context, intent, options);
    }
}
