/*
 * Binds the activity's toolbar and fragment container fields by id from the given root view, and
 * unbind clears them. A missing id or a view of the wrong type makes the lookup fail rather than
 * leave a field null.
 */
package com.calbetor.android_calbetor.ui.settings.preferences;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class NotificationPreferenceActivity_ViewBinding implements Unbinder {
  private NotificationPreferenceActivity target;

  public NotificationPreferenceActivity_ViewBinding(NotificationPreferenceActivity target,
      View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    NotificationPreferenceActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mFragmentContainer = null;
  }
}
