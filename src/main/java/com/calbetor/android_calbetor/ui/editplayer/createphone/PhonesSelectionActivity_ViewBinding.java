/*
 * Butter Knife binding for PhonesSelectionActivity. The constructor looks up the toolbar, title
 * and save button in the given view and assigns them to the activity's fields. unbind sets those
 * fields back to null.
 */
package com.calbetor.android_calbetor.ui.editplayer.createphone;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.common.ui.ProgressButton;

public class PhonesSelectionActivity_ViewBinding implements Unbinder {
  private PhonesSelectionActivity target;

  public PhonesSelectionActivity_ViewBinding(PhonesSelectionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class, and the
    // quoted field name appears in the error message.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.player_settings_save_changes_btn, "field 'mSaveBtn'", ProgressButton.class);
  }

  @Override
  public void unbind() {
    PhonesSelectionActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTitle = null;
    target.mSaveBtn = null;
  }
}
