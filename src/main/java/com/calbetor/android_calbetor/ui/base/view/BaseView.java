/*
 * A marker type with no members that bounds the view type presenters accept.
 */
package com.calbetor.android_calbetor.ui.base.view;

public interface BaseView {}
