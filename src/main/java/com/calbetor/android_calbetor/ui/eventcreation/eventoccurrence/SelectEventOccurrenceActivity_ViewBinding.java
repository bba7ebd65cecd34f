/*
 * Binds the activity's toolbar field to the view with id toolbar, failing if it is absent or of
 * another type, and clears it again on unbind.
 */
package com.calbetor.android_calbetor.ui.eventcreation.eventoccurrence;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class SelectEventOccurrenceActivity_ViewBinding implements Unbinder {
  private SelectEventOccurrenceActivity target;

  public SelectEventOccurrenceActivity_ViewBinding(SelectEventOccurrenceActivity target,
      View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SelectEventOccurrenceActivity target = this.target;
    // A second unbind throws, since the target is dropped after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
  }
}
