/*
 * Plays a looping loader animation: start pops in the ring, the three cards then slide in one
 * after another, the whole row slides out to the right, the listener is told, and the cards run
 * again. Each step is started from the end callback of the step before, and each step checks the
 * shared running flag, so stop only clears the flag and the view hides itself when the step in
 * flight ends. The ring stays visible through every loop and is hidden only by hideAll.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;

public class SendingInvitesLoaderView extends RelativeLayout {

    @BindView(R.id.ring)
    View mRingView;

    @BindView(R.id.card_container_1)
    View mCardContainer1;

    @BindView(R.id.motion_1)
    View mMotion1;

    @BindView(R.id.card_container_2)
    View mCardContainer2;

    @BindView(R.id.motion_2)
    View mMotion2;

    @BindView(R.id.card_container_3)
    View mCardContainer3;

    @BindView(R.id.motion_3)
    View mMotion3;

    @BindView(R.id.cards_container)
    View mCardsContainer;

    /**
     * Optional; slideCardsOut checks it for null before calling, so no listener need be set.
     */
    private OnCardsSlideOutListener listener;

    /**
     * Read at the start and end of each step; once false, the next end callback calls hideAll and
     * the chain stops.
     */
    private boolean running = false;

    public SendingInvitesLoaderView(Context context) {
        super(context);
        init(context, null);
    }

    public SendingInvitesLoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the layout's views children of this RelativeLayout, which
        // must happen before bind can find them by id.
        inflater.inflate(R.layout.view_sending_invites_loader, this, true);
        ButterKnife.bind(this, this);
        // Cards and ring start hidden so nothing shows until start is called.
        hideAll();
    }

    public void start() {
        running = true;
        mRingView.setVisibility(VISIBLE);
        // Scales out from the ring's centre (0.5 of its own width and height) while it fades in.
        ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scale);
        set.addAnimation(alpha);
        set.setInterpolator(new BounceInterpolator());
        // Duration and bounce interpolator are set on the set, so scale and fade share this 2000
        // ms timing and the ring settles with a bounce.
        set.setDuration(2000);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Card 1 begins only when the ring has fully appeared; if stop ran meanwhile,
                // everything is hidden instead.
                if (running) {
                    animateCard1();
                } else {
                    hideAll();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mRingView.startAnimation(set);
    }

    /**
     * Nothing is cancelled here; for example, a stop during the slide-out's 1000 ms wait leaves
     * the cards showing until that slide ends, up to 1.5 s later.
     */
    public void stop() {
        running = false;
    }

    /**
     * Cards 2 and 3 repeat this step with their own views, each chaining to the next, and card 3
     * chains to slideCardsOut. Each card fades in over its first 100 ms and slides in from 200 px
     * to the left over 500 ms, while its motion view fades out from 300 to 500 ms, so both finish
     * together.
     */
    void animateCard1() {
        if (!running) return;
        mCardContainer1.setVisibility(VISIBLE);
        mMotion1.setVisibility(VISIBLE);
        AnimationSet set = new AnimationSet(true);
        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(100);
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        // The end of this 500 ms slide, the longest part of the set, is what triggers the next
        // card.
        TranslateAnimation translate = new TranslateAnimation(-200, 0, 0, 0);
        translate.setDuration(500);
        translate.setInterpolator(new AccelerateDecelerateInterpolator());
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (running) {
                    animateCard2();
                } else {
                    hideAll();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        set.addAnimation(translate);
        set.addAnimation(alpha);

        // The variable is reused for the motion view's own fade, which runs apart from the card's
        // set.
        alpha = new AlphaAnimation(1, 0f);
        alpha.setDuration(200);
        alpha.setStartOffset(300);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Made GONE after fading so the motion view no longer shows once its card has
                // landed.
                mMotion1.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        // Motion fade and card set start together, so the 300 ms offset counts from the card's
        // start.
        mMotion1.startAnimation(alpha);
        mCardContainer1.startAnimation(set);
    }

    void animateCard2() {
        if (!running) return;
        mCardContainer2.setVisibility(VISIBLE);
        mMotion2.setVisibility(VISIBLE);
        AnimationSet set = new AnimationSet(true);

        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(100);
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        TranslateAnimation translate = new TranslateAnimation(-200, 0, 0, 0);
        translate.setDuration(500);
        translate.setInterpolator(new AccelerateDecelerateInterpolator());
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (running) {
                    animateCard3();
                } else {
                    hideAll();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        set.addAnimation(translate);
        set.addAnimation(alpha);

        alpha = new AlphaAnimation(1, 0f);
        alpha.setDuration(200);
        alpha.setStartOffset(300);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mMotion2.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        mMotion2.startAnimation(alpha);

        mCardContainer2.startAnimation(set);
    }

    void animateCard3() {
        if (!running) return;
        mCardContainer3.setVisibility(VISIBLE);
        mMotion3.setVisibility(VISIBLE);
        AnimationSet set = new AnimationSet(true);

        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(100);
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        TranslateAnimation translate = new TranslateAnimation(-200, 0, 0, 0);
        translate.setDuration(500);
        translate.setInterpolator(new AccelerateDecelerateInterpolator());
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (running) {
                    slideCardsOut();
                } else {
                    hideAll();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        set.addAnimation(translate);
        set.addAnimation(alpha);

        alpha = new AlphaAnimation(1, 0f);
        alpha.setDuration(200);
        alpha.setStartOffset(300);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mMotion3.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        mMotion3.startAnimation(alpha);

        mCardContainer3.startAnimation(set);
    }

    void slideCardsOut() {
        if (!running) return;
        // Waits 1000 ms with all three cards shown, then moves the row 500 px right over 500 ms;
        // with each card taking 500 ms, one loop after the ring lasts 3 × 500 + 1000 + 500 = 3000
        // ms.
        TranslateAnimation slideRight = new TranslateAnimation(0, 500, 0, 0);
        slideRight.setDuration(500);
        slideRight.setStartOffset(1000);
        slideRight.setInterpolator(new AccelerateDecelerateInterpolator());

        slideRight.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Cards are hidden before the listener runs and the loop restarts; with no
                // fill-after set, the row container returns to its laid-out place, so card 1
                // slides in at the original position.
                if (running) {
                    mCardContainer1.setVisibility(INVISIBLE);
                    mCardContainer2.setVisibility(INVISIBLE);
                    mCardContainer3.setVisibility(INVISIBLE);
                    if (listener != null) {
                        listener.onCardsSlideOut();
                    }
                    animateCard1();
                } else {
                    hideAll();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mCardsContainer.startAnimation(slideRight);
    }

    /**
     * Only cards and ring are touched; motion views are hidden by their own fade callbacks.
     */
    public void hideAll() {
        mCardContainer1.setVisibility(INVISIBLE);
        mCardContainer2.setVisibility(INVISIBLE);
        mCardContainer3.setVisibility(INVISIBLE);
        mRingView.setVisibility(INVISIBLE);
    }

    /**
     * Replaces any earlier listener; passing null turns the notification off.
     */
    public void setmInterface(OnCardsSlideOutListener mInterface) {
        this.listener = mInterface;
    }

    public interface OnCardsSlideOutListener {
        void onCardsSlideOut();
    }
}
