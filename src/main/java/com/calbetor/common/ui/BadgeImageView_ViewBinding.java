/*
 * Points BadgeImageView's icon and badge fields at children of a source view, and sets them back
 * to null on unbind.
 */
package com.calbetor.common.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BadgeImageView_ViewBinding implements Unbinder {
  private BadgeImageView target;

  public BadgeImageView_ViewBinding(BadgeImageView target, View source) {
    this.target = target;

    // Required lookups throw if either id is missing or is not of the stated type.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'mIcon'", ImageView.class);
    target.mBadge = Utils.findRequiredViewAsType(source, R.id.badge, "field 'mBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    BadgeImageView target = this.target;
    // target is cleared on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mBadge = null;
  }
}
