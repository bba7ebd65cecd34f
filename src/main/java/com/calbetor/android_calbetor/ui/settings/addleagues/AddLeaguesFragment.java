/*
 * Shows a selectable list of leagues and lets the user either submit the chosen ones or skip
 * adding them, handing each action to an injected presenter that reports back through the
 * AddLeaguesView methods. Dagger injection in onCreate comes before onCreateView, which binds
 * views, builds the adapter and attaches the presenter; onDestroyView cancels confirmation polling
 * and detaches it. The leagues and inProgress fields may be set before the view exists and are
 * applied each time it is created. A submit swaps the two buttons for a loader with slide
 * animations, then opens a confirmation dialog.
 */
package com.calbetor.android_calbetor.ui.settings.addleagues;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.interactor.EmailStore;
import com.calbetor.android_calbetor.domain.model.League;
import com.calbetor.android_calbetor.ui.adapter.LeaguesAdapter;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.dialogs.AddingLeaguesDialog;

import java.util.List;

import javax.inject.Inject;

public class AddLeaguesFragment extends BaseFragment implements AddLeaguesView {

    private static final String TAG = "AddLeaguesFragment";

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    @BindView(R.id.container)
    View mContainer;

    @BindView(R.id.add_leagues)
    View mAddLeaguesButton;

    @BindView(R.id.later)
    View mLaterButton;

    @BindView(R.id.ok_loader)
    View mLoader;

    @BindView(R.id.loader)
    View mLeaguesLoader;

    private LeaguesAdapter adapter;

    /**
     * Cached list, filled by setLeagues or onLeaguesLoaded, so a recreated view can refill its new
     * adapter without a reload.
     */
    private List<League> leagues;
    /**
     * When true, onCreateView shows the list loader and asks the presenter to load leagues, and
     * the later button only navigates back without skipping or tracking.
     */
    private boolean inProgress = false;

    @Inject
    AddLeaguesPresenter presenter;

    @Inject
    EmailStore userSession;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Fills the presenter and userSession fields, so it has to run before onCreateView, which
        // uses the presenter.
        DaggerAppComponent.builder()
                          .appComponent(SipApplication.getInstance().getAppComponent())
                          .build()
                          .injectAddLeaguesFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_add_additional_leagues, container, false);

        // Must come before any use of the view fields; it also wires the add and later buttons to
        // their click handlers.
        ButterKnife.bind(this, rootView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new LeaguesAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);

        // Attached before loadLeagues so the load result can reach this view; presenter callbacks
        // skip the view while none is attached.
        presenter.attachView(this);

        // Replays a list set through setLeagues before the view existed, or one loaded for an
        // earlier view.
        if (leagues != null) {
            adapter.setLeagues(leagues);
        }

        // With inProgress set, the list is fetched again each time the view is created, with the
        // list loader shown until onLeaguesLoaded hides it.
        if (inProgress) {
            mLeaguesLoader.setVisibility(View.VISIBLE);
            presenter.loadLeagues();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Halts any fling still running so the list does not keep scrolling while the screen is
        // paused.
        mRecyclerView.stopScroll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the presenter's stop flag so a rejected confirmation does not schedule another
        // poll, then detaches so later callbacks leave this view alone.
        presenter.cancelRetries();
        presenter.detachView();
    }

    @OnClick(R.id.later)
    void onLaterClicked() {
        if (inProgress) {
            getActivity().onBackPressed();
            return;
        }

        SipApplication.getInstance().getDomainManager().trackTutorial("AddLeaguesDoItLaterTapped");

        // Starts the skip task, but the dialog below opens at once without waiting for its result.
        presenter.skipLeagues();

        // Not cancelable, so the only way out is OK, which records the dismissal and navigates
        // back.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.add_leagues_later_title)
                .content(R.string.add_leagues_later_desc)
                .positiveText(R.string.ok)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        SipApplication.getInstance().getDomainManager().trackTutorial("AddLeaguesMoreAlertDismissed");
                        getActivity().onBackPressed();
                    }
                })
                .show();
    }

    @OnClick(R.id.add_leagues)
    void onAddLeaguesClicked() {
        SipApplication.getInstance().getDomainManager().trackTutorial("AddTheseLeaguesTapped");

        List<League> leaguesToSubmit = adapter.getSelectedLeagues();

        // With nothing selected only a snackbar appears and the presenter is not called.
        if (leaguesToSubmit.size() == 0) {
            showMessage(getString(R.string.error_select_at_least_one_league));
        }
        else {
            // The presenter shows the loader and submits the selected leagues' ids for the email
            // held by EmailStore.
            presenter.submitLeagues(userSession.getEmail(), leaguesToSubmit);
        }
    }

    /**
     * Safe to call before onCreateView: the list is cached and given to the adapter once it is
     * created.
     */
    public void setLeagues(List<League> leagues) {
        this.leagues = leagues;
        if (adapter != null) {
            adapter.setLeagues(leagues);
        }
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(mContainer, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showLoader() {
        // A visible loader means the swap has already run, so the animations are not started a
        // second time.
        if (mLoader.getVisibility() == View.VISIBLE) return;

        Animation hideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_to_left);
        mAddLeaguesButton.startAnimation(hideAnimation);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            // Buttons are hidden only after the slide-out ends so the animation stays visible;
            // isAdded skips the views if the fragment was detached meanwhile.
            @Override
            public void onAnimationEnd(Animation animation) {
                if (isAdded()) {
                    mAddLeaguesButton.setVisibility(View.INVISIBLE);
                    mLaterButton.setVisibility(View.INVISIBLE);

                    // Disabled as well as hidden so no second submit or skip can fire while the
                    // loader shows.
                    mAddLeaguesButton.setEnabled(false);
                    mLaterButton.setEnabled(false);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        Animation showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_right);
        mLoader.setVisibility(View.VISIBLE);
        mLoader.startAnimation(showAnimation);
    }

    @Override
    public void hideLoader() {
        // Mirrors the guard in showLoader: an invisible loader means there is nothing to swap
        // back.
        if (mLoader.getVisibility() == View.INVISIBLE) return;

        Animation hideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_to_right);
        mLoader.startAnimation(hideAnimation);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isAdded()) {
                    mLoader.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        Animation showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_left);
        // Buttons come back and are enabled at once, while the loader stays visible until its own
        // slide-out ends.
        mAddLeaguesButton.setVisibility(View.VISIBLE);
        mAddLeaguesButton.setEnabled(true);

        mLaterButton.setVisibility(View.VISIBLE);
        mLaterButton.setEnabled(true);

        mAddLeaguesButton.startAnimation(showAnimation);
    }

    @Override
    public void showAwaitingConfirmation() {
        // Hosted by the child fragment manager; confirming opens a second, non-cancelable dialog
        // whose OK records the choice and navigates back, while the presenter keeps polling for
        // approval.
        final AddingLeaguesDialog addingDialog = AddingLeaguesDialog.newInstance();
        addingDialog.setListener(new AddingLeaguesDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.awaiting_confirmation_title)
                        .content(R.string.awaiting_confirmation_desc)
                        .positiveText(R.string.ok)
                        .cancelable(false)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                SipApplication.getInstance().getDomainManager().trackTutorial("AddLeaguesWillConfirmLaterTapped");
                                getActivity().onBackPressed();
                            }
                        })
                        .show();
            }
        });
        addingDialog.show(getChildFragmentManager(), "ADDING_LEAGUES");
    }


    /**
     * Caches the list and hides the list loader; an empty list opens a non-cancelable dialog whose
     * OK leaves the screen.
     */
    @Override
    public void onLeaguesLoaded(List<League> leagues) {
        this.leagues = leagues;
        mLeaguesLoader.setVisibility(View.INVISIBLE);
        adapter.setLeagues(leagues);

        if (leagues.size() == 0) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.no_leagues_found_title)
                    .content(R.string.no_leagues_found_desc)
                    .positiveText(R.string.ok)
                    .cancelable(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            getActivity().onBackPressed();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void close() {
        // May be reached from the asynchronous approval callback, so the isAdded check stops
        // navigation once the fragment is detached.
        if (isAdded()) getActivity().onBackPressed();
    }

    /**
     * Must be set before onCreateView to start the list load described at the inProgress field.
     */
    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

}
