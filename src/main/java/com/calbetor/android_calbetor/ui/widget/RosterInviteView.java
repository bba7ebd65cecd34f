/*
 * Shows an invite panel that moves between states with slide animations: an invite button, a
 * cancel/send button area, a sending loader and an invites-sent indicator, plus a roster progress
 * view and an optional continue button. init inflates the layout, binds the views through
 * ButterKnife, lets the feature-flag service apply the texts named by the ViewTextFlag
 * annotations, and then sets the starting visibility. Button clicks go to the
 * RosterInviteActionsListener, and the loader's slide-out callback becomes onSendingFinished. The
 * click handlers call the listener without a null check, so it must be set before the buttons can
 * be tapped.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.common.swrve.annotation.ViewTextFlag;

public class RosterInviteView extends RelativeLayout {

    /**
     * BindView fills the field during ButterKnife.bind; ViewTextFlag is read by the feature-flag
     * bindViews call in init.
     */
    @BindView(R.id.invite_button)
    @ViewTextFlag(viewId = R.id.invite_button, key = "inviteButton.title", defaultTextRes = R.string.select_teammates, namespace = "invite_roster_widget")
    View mInviteButton;
    @BindView(R.id.invite_buttons_area)
    View mInvitesButtonArea;
    @BindView(R.id.roster_progress)
    InviteProgressView mRosterProgressView;
    @BindView(R.id.cancel_invite_button)
    @ViewTextFlag(viewId = R.id.cancel_invite_button, key = "cancelButton.title", defaultTextRes = R.string.cancel, namespace = "invite_roster_widget")
    View mCancelInviteButton;
    @BindView(R.id.send_invite_button)
    @ViewTextFlag(viewId = R.id.send_invite_button, key = "sendButton.title", defaultTextRes = R.string.send, namespace = "invite_roster_widget")
    View mSendInviteButton;
    @BindView(R.id.invite_view_content)
    View mInviteViewContent;
    @BindView(R.id.sending_invites_loader)
    SendingInvitesLoaderView mSendingInvitesLoader;
    @BindView(R.id.invites_sent)
    View mInvitesSentIndicator;
    @BindView(R.id.continue_button)
    View mContinueButton;
    /**
     * May be null; only the loader callback in init checks for that.
     */
    private RosterInviteActionsListener actionsListener;
    /**
     * False by default, so the continue button stays hidden until setmShowContinueButton(true) is
     * called.
     */
    private boolean showContinueButton = false;

    public RosterInviteView(Context context) {
        super(context);
        init(context, null);
    }

    public RosterInviteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_roster_invite, this, true);
        // This must run before the lines below, which all read bound fields; the view is both the
        // target and the source.
        ButterKnife.bind(this, this);
        // Applies the annotated remote texts to the buttons
        SipApplication.getInstance().getFeatureFlags().bindViews(getContext(), this, this);
        applyInitialVisibility();
        // The null check means a slide-out that ends before any listener is set is simply dropped.
        mSendingInvitesLoader.setmInterface(new SendingInvitesLoaderView.OnCardsSlideOutListener() {
            @Override
            public void onCardsSlideOut() {
                if (actionsListener != null) {
                    actionsListener.onSendingFinished();
                }
            }
        });
    }

    /**
     * Applies at once with no animation, and hides the loader and indicator with GONE, so they
     * give up their space. It leaves the invite and cancel buttons as they are.
     */
    public void resetInviteView() {
        mInviteViewContent.setVisibility(VISIBLE);
        mInvitesButtonArea.setVisibility(VISIBLE);
        mInvitesSentIndicator.setVisibility(GONE);
        mSendingInvitesLoader.setVisibility(GONE);
    }

    /**
     * INVISIBLE keeps the indicator's and loader's layout space, unlike GONE.
     */
    private void applyInitialVisibility() {
        mInvitesSentIndicator.setVisibility(INVISIBLE);
        mSendingInvitesLoader.setVisibility(INVISIBLE);
        if (!showContinueButton) {
            mContinueButton.setVisibility(GONE);
        } else {
            mContinueButton.setVisibility(VISIBLE);
        }
    }

    /**
     * The content slides out to the left over 200 ms while the loader slides in from the right
     * over 300 ms. The loader starts only when its entry animation ends.
     */
    public void showSendingLoader() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.hide_to_left);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A view animation moves only the drawing, so without this the content would
                // reappear in place after sliding out.
                mInviteViewContent.setVisibility(INVISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(200);
        mInviteViewContent.startAnimation(anim);

        Animation anim2 = AnimationUtils.loadAnimation(getContext(), R.anim.show_from_right);
        anim2.setInterpolator(new AccelerateInterpolator());
        anim2.setDuration(300);
        anim2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mSendingInvitesLoader.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The loader is made visible before its animation starts so it is drawn while it slides
        // in.
        mSendingInvitesLoader.setVisibility(View.VISIBLE);
        mSendingInvitesLoader.startAnimation(anim2);
    }

    /**
     * The loader is stopped first, and then repeat calls return early once the indicator is
     * visible, so the animations do not replay.
     */
    public void showInvitesSent() {
        mSendingInvitesLoader.stop();
        if (mInvitesSentIndicator.getVisibility() == View.VISIBLE) return;

        // No duration or interpolator is set here, so both animations run as defined in the
        // animation resources, not with the 200/300 ms used elsewhere.
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.hide_to_left);
        mSendingInvitesLoader.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mSendingInvitesLoader != null) {
                    mSendingInvitesLoader.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Animation anim2 = AnimationUtils.loadAnimation(getContext(), R.anim.show_from_right);
        mInvitesSentIndicator.setVisibility(VISIBLE);
        mInvitesSentIndicator.startAnimation(anim2);


    }

    /**
     * Does nothing unless the invite button is visible; otherwise it slides the button out to the
     * left and the cancel/send area in from the right.
     */
    public void hideInviteButton() {

        if (mInviteButton.getVisibility() != View.VISIBLE) return;
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.hide_to_left);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE lets the button area take the button's place once the slide ends.
                mInviteButton.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(200);
        mInviteButton.startAnimation(anim);

        Animation anim2 = AnimationUtils.loadAnimation(getContext(), R.anim.show_from_right);
        anim2.setInterpolator(new AccelerateInterpolator());
        anim2.setDuration(300);
        mInvitesButtonArea.setVisibility(VISIBLE);
        mInvitesButtonArea.startAnimation(anim2);
    }

    /**
     * The mirror of hideInviteButton: guarded by the button area's visibility, with both slides in
     * the opposite direction.
     */
    public void showInviteButton() {
        if (mInvitesButtonArea.getVisibility() != View.VISIBLE) return;

        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.hide_to_right);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mInvitesButtonArea.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(200);
        mInvitesButtonArea.startAnimation(anim);

        Animation anim2 = AnimationUtils.loadAnimation(getContext(), R.anim.show_from_left);
        anim2.setInterpolator(new AccelerateInterpolator());
        anim2.setDuration(300);
        mInviteButton.setVisibility(VISIBLE);
        mInviteButton.startAnimation(anim2);
    }

    /**
     * Sets the end state of hideInviteButton at once, with no animation.
     */
    public void resetButtonsArea() {
        mInviteButton.setVisibility(View.GONE);
        mInvitesButtonArea.setVisibility(View.VISIBLE);
    }

    /**
     * The button swap runs before the listener is notified, and the listener must be non-null
     * here.
     */
    @OnClick(R.id.invite_button)
    void onInviteClicked(){
        hideInviteButton();
        actionsListener.onInviteClicked();
    }

    @OnClick(R.id.cancel_invite_button)
    void onCancelInviteClicked(){
        showInviteButton();
        actionsListener.onCancelClicked();
    }

    @OnClick(R.id.send_invite_button)
    void onSendInviteClicked(){
        actionsListener.onSendClicked();
    }

    @OnClick(R.id.continue_button)
    void onContinueButtonClicked(){
        actionsListener.onContinueClicked();
    }

    public void setmActionsListener(RosterInviteActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    /**
     * Shows only the send button, with cancel hidden and the invite button gone; none of it is
     * animated.
     */
    public void showSendButtonsOnly() {
        mCancelInviteButton.setVisibility(GONE);
        mInvitesButtonArea.setVisibility(VISIBLE);
        mInviteButton.setVisibility(View.GONE);
    }

    public void setCancelInviteVisible(boolean isVisible) {
        if (isVisible) mCancelInviteButton.setVisibility(VISIBLE);
        else mCancelInviteButton.setVisibility(GONE);
    }

    /**
     * max and goal go to the progress view as its maximum and current value, and the label is
     * colored from the team name and id.
     */
    public void updateProgress(int max, int goal, String teamName, String teamId) {
        mRosterProgressView.setmMax(max);
        mRosterProgressView.setmProgress(goal);
        mRosterProgressView.setLabel(teamName, TeamUtils.resolveTeamColor(getContext(), teamName, teamId, false));
    }

    /**
     * This reapplies all of the starting visibility, so it also sets the sent indicator and loader
     * back to INVISIBLE, not just the continue button.
     */
    public void setmShowContinueButton(boolean cc) {
        showContinueButton = cc;
        applyInitialVisibility();
    }

    /**
     * The reverse of showSendingLoader: the loader slides out to the right and the content slides
     * in from the left.
     */
    public void returnToInviteContent() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.hide_to_right);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mSendingInvitesLoader.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(200);
        mSendingInvitesLoader.startAnimation(anim);

        Animation anim2 = AnimationUtils.loadAnimation(getContext(), R.anim.show_from_left);
        anim2.setInterpolator(new AccelerateInterpolator());
        anim2.setDuration(300);
        mInviteViewContent.setVisibility(VISIBLE);
        mInviteViewContent.startAnimation(anim2);

        // Stops the loader right away, while its exit animation is still playing.
        mSendingInvitesLoader.stop();
    }

    public InviteProgressView getInvitesRosterProgressView() {
        return mRosterProgressView;
    }

    /**
     * Callbacks for the panel's buttons and for the end of the sending loader's slide-out.
     */
    public interface RosterInviteActionsListener {
        void onSendClicked();

        void onInviteClicked();

        void onCancelClicked();

        void onSendingFinished();

        void onContinueClicked();
    }
}
