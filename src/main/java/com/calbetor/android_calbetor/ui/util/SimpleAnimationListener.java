/*
 * Gives all three callbacks bodies that do nothing; being abstract, it is used as an anonymous
 * subclass that overrides, say, only onAnimationEnd.
 */
package com.calbetor.android_calbetor.ui.util;

import android.view.animation.Animation;

/**
 * AnimationListener with empty callbacks, so callers override only the ones they need.
 */
public abstract class SimpleAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
