/*
 * Contract for animating RecyclerView view holders as they are added or removed; the overloads
 * that take a listener let callers react when the animation starts, ends or is cancelled.
 */
package com.calbetor.android_calbetor.helper.animation;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;

public interface ViewHolderAnimator {
    void animateAdd(RecyclerView.ViewHolder holder);

    void animateRemove(RecyclerView.ViewHolder holder);

    void animateRemove(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);

    void animateAdd(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);
}
