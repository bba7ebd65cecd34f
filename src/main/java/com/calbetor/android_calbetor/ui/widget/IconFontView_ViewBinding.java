/*
 * Assigns the icon and title TextViews from the given view and clears them on unbind. A second
 * unbind call throws IllegalStateException, since target is nulled first.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class IconFontView_ViewBinding implements Unbinder {
  private IconFontView target;

  public IconFontView_ViewBinding(IconFontView target, View source) {
    this.target = target;

    // Both lookups fail if the inflated layout lacks the id or the view there is not a TextView.
    target.mIconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIconView'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    IconFontView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconView = null;
    target.mTitleView = null;
  }
}
