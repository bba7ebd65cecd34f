/*
 * Binds the description field and sends the clicks of both buttons to the card's handlers. The
 * buttons have no fields, so their views are kept only here, for unbind to release.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemActionCardDpRosterUpdate_ViewBinding implements Unbinder {
  private ListItemActionCardDpRosterUpdate target;

  private View negativeButtonView;

  private View positiveButtonView;

  public ListItemActionCardDpRosterUpdate_ViewBinding(
      final ListItemActionCardDpRosterUpdate target, View source) {
    this.target = target;

    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    View view;
    // The message names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.negative_button, "method 'onNegativeClicked'");
    negativeButtonView = view;
    // The debouncing listener ignores clicks that arrive before the current one has been posted
    // through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.positive_button, "method 'onPositiveClicked'");
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemActionCardDpRosterUpdate target = this.target;
    // target is nulled just below, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescription = null;

    // Removing the listeners stops the button views from referring back to the card.
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
  }
}
