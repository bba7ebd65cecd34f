/*
 * Shows a form for writing a reply and forwards it to a ReplyCommentPresenter. The host passes
 * identifiers and an optional live event item through setters before the fragment is added.
 * onCreate injects the presenter, onCreateView binds views and attaches this fragment to the
 * presenter, and onDestroyView detaches it. Pressing post sends the text and ids to submitReply.
 * The presenter then calls back showCommentError, showLoader and hideLoader, showMessage, or
 * onCommentPosted. The loader and the post button swap places with paired slide animations.
 * Success posts an EventBus message, hides the keyboard and goes back.
 */
package com.calbetor.android_calbetor.ui.eventdetail.live.newreply;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.MetaLiveEventItem;
import com.calbetor.android_calbetor.helper.KeyboardUtils;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class ReplyCommentFragment extends BaseFragment implements ReplyCommentView {
    private static final String TAG = "ReplyCommentFragment";

    @BindView(R.id.comment) EditText mCommentView;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.container) View mContainer;
    @BindView(R.id.post_loader) View mPostLoader;
    @BindView(R.id.post_button) View mPostButton;

    /**
     * Filled by the host's setters before the view exists. Only the three strings are also kept in
     * this fragment's saved state.
     */
    private String parentGuid;
    private String eventGuid;
    private String teamGuid;
    private MetaLiveEventItem liveEventItem;

    /**
     * Must be set in onCreate, because onCreateView calls attachView on it.
     */
    @Inject ReplyCommentPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds a component on top of the application component and injects this fragment, which
        // fills presenter.
        DaggerAppComponent.builder().appComponent(SipApplication.getInstance().getAppComponent()).build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_reply_comment, container, false);
        ButterKnife.bind(this, rootView);
        // Saved strings overwrite whatever the host's setters assigned just before.
        if(savedInstanceState!=null){
            eventGuid = savedInstanceState.getString("eventGuid");
            teamGuid = savedInstanceState.getString("teamGuid");
            parentGuid = savedInstanceState.getString("parentGuid");
        }
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Attaches before any click can happen, so every presenter callback for this screen
        // reaches this view.
        presenter.attachView(this);
        // INVISIBLE is the resting state that showLoader and hideLoader test against.
        mPostLoader.setVisibility(View.INVISIBLE);
        setHasOptionsMenu(true);
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open so the user can type right away. onPause and
        // onCommentPosted hide it again.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        // When a live event item was supplied, its title prefills the comment field.
        if(liveEventItem!=null){
            populateComment();
        }
        return rootView;
    }

    private void populateComment() {
        mCommentView.setText(liveEventItem.getTitle());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("eventGuid", eventGuid);
        outState.putString("teamGuid", teamGuid);
        outState.putString("parentGuid", parentGuid);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the fragment pauses, so it does not stay over the next
        // screen.
        KeyboardUtils.hideKeyboard(getActivity(), mCommentView);
    }

    @OnClick(R.id.post_button)
    void onPostClicked() {
        // eventId stays null when no live event item was supplied. The text is passed raw, and the
        // presenter decides whether it is empty.
        String eventId = null;
        if(liveEventItem!=null){
            eventId = liveEventItem.getEventId();
        }
        presenter.submitReply(eventId, parentGuid,eventGuid, teamGuid, mCommentView.getText().toString());
    }

    @Override
    public void showCommentError(String error) {
        mCommentView.setError(error);
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(mContainer, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showLoader() {
        // An already visible loader makes this a no-op, so repeated calls do not restart the
        // animations.
        if (mPostLoader.getVisibility() == View.VISIBLE) return;

        // Disabled at once, not at the end of the animation, so the reply cannot be posted twice
        // while the button slides out.
        mPostButton.setEnabled(false);

        final Animation animationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_to_left);
        mPostButton.startAnimation(animationOut);
        animationOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation){
            }

            @Override
            public void onAnimationRepeat(Animation animation){
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation can end after the fragment is removed, when the bound views may
                // already be cleared.
                if (isAdded()) {
                    mPostButton.setVisibility(View.INVISIBLE);
                }
            }
        });

        Animation animationIn = AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_right);
        mPostLoader.setVisibility(View.VISIBLE);
        mPostLoader.startAnimation(animationIn);

    }

    @Override
    public void hideLoader() {
        // Mirrors showLoader: it returns early when the loader is already hidden.
        if (mPostLoader.getVisibility() == View.INVISIBLE) return;

        final Animation animationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_to_right);
        mPostLoader.startAnimation(animationOut);
        animationOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isAdded()) {
                    mPostLoader.setVisibility(View.INVISIBLE);
                }
            }
        });

        Animation animationIn = AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_left);
        mPostButton.setVisibility(View.VISIBLE);
        // Re-enabled here because showLoader disabled it.
        mPostButton.setEnabled(true);
        mPostButton.startAnimation(animationIn);
    }

    @Override
    public void onCommentPosted() {
        // Announces the new reply over the default EventBus with a null text, then closes the host
        // through its back handling, which also plays its exit animation.
        EventBus.getDefault().post(new EventMessages.TextHolder(null));
        KeyboardUtils.hideKeyboard(getActivity(), mCommentView);
        getActivity().onBackPressed();
    }


    /**
     * Called by the host before the fragment is added. The value is read later in onPostClicked.
     */
    public void setParentGuid(String parentGuid) {
        this.parentGuid = parentGuid;
    }

    public void setTeamGuid(String teamGuid) {
        this.teamGuid = teamGuid;
    }

    public void setEventGuid(String eventGuid) {
        this.eventGuid = eventGuid;
    }

    /**
     * Must be set before onCreateView for the title prefill to happen.
     */
    public void setLiveEventItem(MetaLiveEventItem liveEventItem){
        this.liveEventItem = liveEventItem;
    }

}
