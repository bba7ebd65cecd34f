package com.calbetor.android_calbetor.helper.animation;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Item animator of the add-teammates list: the default add, remove, move and change animations.
 */
public class ItemAnimator extends DefaultItemAnimator {
}
