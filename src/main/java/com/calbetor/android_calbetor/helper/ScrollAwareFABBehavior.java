/*
 * Attached to a FloatingActionButton in a CoordinatorLayout, hides the button with a
 * shrink-and-fade when nested content scrolls toward its end and brings it back when content
 * scrolls toward its start. A hiding flag, true while the hide animation runs, stops repeated
 * hides; API 14 and later use a ViewCompat animator, older versions load view animations from
 * resources.
 */
package com.calbetor.android_calbetor.helper;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.calbetor.android_calbetor.R;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {

    /**
     * One interpolator instance shared by every behavior and both animation paths.
     */
    private static final Interpolator FAST_OUT_SLOW_IN = new FastOutSlowInInterpolator();


    private boolean hiding = false;


    /**
     * The (Context, AttributeSet) constructor lets CoordinatorLayout create the behavior when it
     * is named in a layout attribute.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {

        // Claims any nested scroll whose axes are exactly vertical so onNestedScroll gets called;
        // other axes fall back to the parent's decision.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);

    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // Positive dyConsumed means content moved toward its end: hide unless already hidden or
        // mid-hide. During a hide the button is still VISIBLE, so an opposite scroll does not call
        // show until the hide ends.
        if (dyConsumed > 0 && !this.hiding && child.getVisibility() == View.VISIBLE) {
            hide(child);
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            show(child);
        }

    }



    /**
     * Scales to zero and fades out on a hardware layer; the end sets INVISIBLE, which keeps the
     * button's layout space, while a cancel only clears the flag and leaves the button visible.
     */
    private void hide(final FloatingActionButton fab) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

            ViewCompat.animate(fab).scaleX(0f).scaleY(0f).alpha(0f)

                    .setInterpolator(FAST_OUT_SLOW_IN).withLayer().setListener(

                    new ViewPropertyAnimatorListener() {

                        @Override
                        public void onAnimationStart(View view) {

                            ScrollAwareFABBehavior.this.hiding = true;

                        }



                        @Override
                        public void onAnimationCancel(View view) {

                            ScrollAwareFABBehavior.this.hiding = false;
                        }


                        @Override
                        public void onAnimationEnd(View view) {

                            ScrollAwareFABBehavior.this.hiding = false;
                            view.setVisibility(View.INVISIBLE);

                        }

                    }).start();

        } else {

            // Pre-14 path: the fab_out resource animation runs for 200 ms, with the same flag
            // handling as above.
            Animation anim = AnimationUtils.loadAnimation(fab.getContext(),R.anim.fab_out);
            anim.setInterpolator(FAST_OUT_SLOW_IN);
            anim.setDuration(200L);
            anim.setAnimationListener(new Animation.AnimationListener() {


                @Override
                public void onAnimationStart(Animation animation) {

                    ScrollAwareFABBehavior.this.hiding = true;

                }



                @Override
                public void onAnimationEnd(Animation animation)  {

                    ScrollAwareFABBehavior.this.hiding = false;

                    fab.setVisibility(View.INVISIBLE);

                }



                @Override
                public void onAnimationRepeat(Animation animation) { }

            });

            fab.startAnimation(anim);

        }

    }


    /**
     * Makes the button visible first so the grow animation can be seen, then scales and fades it
     * back to full size.
     */
    private void show(FloatingActionButton fab) {

        fab.setVisibility(View.VISIBLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

            // Clearing the listener matters because the view keeps one animator, whose hide
            // listener would otherwise fire again and set INVISIBLE at the end of this show.
            ViewCompat.animate(fab).scaleX(1f).scaleY(1f)
                    .alpha(1f).setInterpolator(FAST_OUT_SLOW_IN).withLayer()
                    .setListener(null).start();

        } else {

            Animation anim = AnimationUtils.loadAnimation(fab.getContext(), R.anim.fab_in);
            anim.setDuration(200L);
            anim.setInterpolator(FAST_OUT_SLOW_IN);
            fab.startAnimation(anim);

        }

    }
}
