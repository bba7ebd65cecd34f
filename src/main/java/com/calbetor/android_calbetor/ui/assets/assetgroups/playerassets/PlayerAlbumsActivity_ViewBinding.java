/*
 * Binds the activity's fragment container and toolbar fields to views found by id and fails if
 * either view is missing; unbind clears both fields.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups.playerassets;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class PlayerAlbumsActivity_ViewBinding implements Unbinder {
  private PlayerAlbumsActivity target;

  public PlayerAlbumsActivity_ViewBinding(PlayerAlbumsActivity target, View source) {
    this.target = target;

    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", ViewGroup.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PlayerAlbumsActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target before it nulls the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentContainer = null;
    target.mToolBar = null;
  }
}
