/*
 * Binds the activity's toolbar field to the view with id toolbar and clears the field again on
 * unbind.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups.gameassets;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class GameAssetsActivity_ViewBinding implements Unbinder {
  private GameAssetsActivity target;

  public GameAssetsActivity_ViewBinding(GameAssetsActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    GameAssetsActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
  }
}
