/*
 * Hosts the four-page onboarding pager (loading, favorites, family accounts, invites) and acts as
 * the presenter's view. Each visible slide reports readiness through IntroFragmentListener, and
 * the activity forwards the pager's current index to the presenter. The presenter then calls back
 * to advance the pager or leave for the red zone, no-teams or home screen. hasTeams comes from the
 * launch intent, is kept in the saved state and is handed to the presenter in onCreate. The
 * adapter stores fragment references so the presenter's callbacks can reach the slides.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.interactor.OnBoardingPreferences;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.SlowScroller;
import com.calbetor.android_calbetor.ui.base.activity.BaseActivity;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.onboarding.intro.loading.OnBoardingLoadingFragment;
import com.calbetor.android_calbetor.ui.onboarding.intro.noteams.OnBoardingNoTeamsActivity;
import com.calbetor.android_calbetor.ui.onboarding.intro.setfamilyaccounts.OnBoardingFamilyAccountsFragment;
import com.calbetor.android_calbetor.ui.onboarding.intro.setfavorites.OnBoardingSetFavoritesFragment;
import com.calbetor.android_calbetor.ui.onboarding.intro.teaminvites.OnBoardingInvitesFragment;
import com.calbetor.android_calbetor.ui.onboarding.redzone.RedZoneActivity;

import java.lang.reflect.Field;

import javax.inject.Inject;

public class IntroSlideShowActivity extends BaseActivity implements IntroView, IntroFragmentListener {

    /**
     * The same key names both the intent extra and the saved-state entry.
     */
    private static final String TEAMS_KEY = "teams";

    @Inject
    IntroPresenter presenter;

    @Inject
    OnBoardingPreferences onboardingStatusStore;

    @BindView(R.id.pager) ViewPager mViewPager;

    OnBoardingSetFavoritesFragment favoritesFragment;
    OnBoardingInvitesFragment invitesFragment;
    OnBoardingFamilyAccountsFragment familyAccountsFragment;

    private boolean hasTeams;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of this activity in
     * the task instead of stacking another copy.
     */
    public static Intent createIntent(Context context, boolean hasTeams) {
        Intent intent = new Intent(context, IntroSlideShowActivity.class);
        intent.putExtra(TEAMS_KEY, hasTeams);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public Fragment createFavoritesFragment() {
        OnBoardingSetFavoritesFragment fragment;
        // Kept so showFavoritesSlide can refresh this fragment.
        favoritesFragment =  fragment = OnBoardingSetFavoritesFragment.newInstance();
        return fragment;
    }



    public Fragment createLoadingFragment() {
        // Tracked whenever the adapter builds page 0.
        SipApplication.getInstance().getDomainManager().trackTutorial("Intro2View");
        Fragment fragment;
        fragment = OnBoardingLoadingFragment.newInstance();
        ((OnBoardingLoadingFragment) fragment).setShouldRegister(true);

        return fragment;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // This runs after onCreate, so the presenter already received the value from the intent;
        // only the activity's field is updated here.
        if (savedInstanceState != null)
            hasTeams = savedInstanceState.getBoolean(TEAMS_KEY);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(TEAMS_KEY, hasTeams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_slideshow);
        ButterKnife.bind(this);
        ((SipApplication) getApplication()).createComponent().inject(this);

        // The extra is optional; without it, hasTeams stays false.
        if (getIntent().getExtras() != null
                && getIntent().getExtras().containsKey(TEAMS_KEY))
            hasTeams = getIntent().getExtras().getBoolean(TEAMS_KEY);

        // The presenter gets its view and hasTeams before the pager is built, so it is ready when
        // a slide first reports ready.
        presenter.attachView(this);
        presenter.setHasTeams(hasTeams);

        FragmentManager fm = getSupportFragmentManager();
        IntroPagerAdapter viewPagerAdapter = new IntroPagerAdapter(fm);
        // With 4 pages, a limit of 3 keeps every slide alive, so the stored fragment references
        // stay valid while the user moves between pages.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(viewPagerAdapter);

        // Replace the pager's private scroller to change the page transition
        try {
            Field mScroller;
            // Reflection on the support ViewPager's private scroller field; if it fails, the
            // default scroller stays in place.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            SlowScroller scroller = new SlowScroller(mViewPager.getContext(), new DecelerateInterpolator());
            mScroller.set(mViewPager, scroller);
        } catch (NoSuchFieldException ignored) {
        } catch (IllegalArgumentException ignored) {
        } catch (IllegalAccessException ignored) {
        }

        SipApplication.getInstance().getDomainManager().trackTutorial("start");

    }

    @Override
    public void onSlideReady(Bundle savedInstanceState) {
        // Whichever slide reported, the decision is based on the pager's current item.
        presenter.onPageSelected(mViewPager.getCurrentItem());
    }

    @Override
    public void openRedZone() {
        // Onboarding is marked as not done here, unlike openHome; finishAffinity also closes the
        // activities below this one in the task.
        onboardingStatusStore.setOnBoarding(false);
        startActivity(new Intent(this, RedZoneActivity.class));
        this.finishAffinity();
    }

    @Override
    public void openHome() {
        SipApplication.getInstance().getDomainManager().trackTutorial("end");

        // Marks onboarding complete before leaving for the main screen.
        onboardingStatusStore.setOnBoarding(true);
        startActivity(MainActivity.buildMainIntent(this));
        this.finishAffinity();
    }

    @Override
    public void openNoTeams(){
        onboardingStatusStore.setOnBoarding(false);
        startActivity(OnBoardingNoTeamsActivity.createIntent(this));
        this.finishAffinity();
    }

    @Override
    public void showFavoritesSlide() {
        // Position 1 is the favorites page; the refresh is skipped if the adapter hasn't created
        // that fragment yet.
        mViewPager.setCurrentItem(1, true);
        if (favoritesFragment != null)
            favoritesFragment.refreshAfterDelay();
    }

    @Override
    public void showFamilySlide() {
        mViewPager.setCurrentItem(2, true);
    }


    @Override
    public void showInvitesSlide(Team team) {
        // Relies on the adapter having already created page 3 and stored its fragment.
        invitesFragment.setTeam(team);
        mViewPager.setCurrentItem(3, true);
    }

    @Override
    public void hideFamilyContent() {
        familyAccountsFragment.hideContent();
    }

    @Override
    public void onBackFromFirstSlide() {
        // Back presses reported while another slide is current are ignored.
        if (mViewPager.getCurrentItem() == 0)
            finish();
    }

    public class IntroPagerAdapter extends FragmentStatePagerAdapter {

        IntroPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getItemPosition(Object object) {

            // POSITION_NONE makes the adapter rebuild the favorites page on notifyDataSetChanged,
            // while other pages keep their positions.
            if (object instanceof OnBoardingSetFavoritesFragment) {
                return POSITION_NONE;
            } else
                return super.getItemPosition(object);
        }

        @Override
        public Fragment getItem(int position) {

            // Positions here must match the page indices the presenter switches on.
            switch (position) {
                case 0:
                    return createLoadingFragment();
                case 1:
                    return createFavoritesFragment();
                case 2:
                    Fragment fragment = OnBoardingFamilyAccountsFragment.newInstance();
                    familyAccountsFragment = (OnBoardingFamilyAccountsFragment) fragment;
                    return fragment;
                case 3:
                    Fragment invitesFrag = OnBoardingInvitesFragment.newInstance();
                    invitesFragment = (OnBoardingInvitesFragment) invitesFrag;
                    return invitesFrag;
            }

            // Not reached while getCount returns 4.
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Restored fragments skip getItem, so the references are taken from here as well.
            Object item = super.instantiateItem(container, position);
            if (item instanceof OnBoardingFamilyAccountsFragment)
                familyAccountsFragment = (OnBoardingFamilyAccountsFragment) item;
            else if (item instanceof OnBoardingInvitesFragment)
                invitesFragment = (OnBoardingInvitesFragment) item;
            return item;
        }

        @Override
        public int getCount() {
            // Raising this also needs matching cases in getItem and in the presenter.
            return 4;
        }
    }
}
