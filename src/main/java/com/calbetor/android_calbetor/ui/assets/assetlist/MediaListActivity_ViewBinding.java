/*
 * Connects MediaListActivity's toolbar field to the R.id.toolbar view under the given source and
 * clears it again on unbind; unbind works once, and a second call throws IllegalStateException.
 */
package com.calbetor.android_calbetor.ui.assets.assetlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class MediaListActivity_ViewBinding implements Unbinder {
  private MediaListActivity target;

  @UiThread
  public MediaListActivity_ViewBinding(MediaListActivity target, View source) {
    this.target = target;

    // Fails if the view is missing or is not a Toolbar.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field is nulled, so a repeated unbind is caught by the check above.
    this.target = null;

    target.mToolBar = null;
  }
}
