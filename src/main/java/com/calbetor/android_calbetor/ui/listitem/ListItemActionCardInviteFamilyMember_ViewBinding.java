/*
 * Binds the invite card's description and both buttons to its fields, and sends each button's
 * clicks to the matching handler. unbind clears the fields and listeners and refuses to run twice.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemActionCardInviteFamilyMember_ViewBinding implements Unbinder {
  private ListItemActionCardInviteFamilyMember target;

  private View negativeButtonView;

  private View positiveButtonView;

  public ListItemActionCardInviteFamilyMember_ViewBinding(
      final ListItemActionCardInviteFamilyMember target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or is not a TextView, and the error names the
    // field.
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    // The message names both the field and the method, because the same view serves both.
    View view = Utils.findRequiredView(source, R.id.negative_button, "field 'mNegativeButton' and method 'onNegativeClicked'");
    // castView checks the found view is a Button, throwing with the field name otherwise.
    target.mNegativeButton = Utils.castView(view, R.id.negative_button, "field 'mNegativeButton'", Button.class);
    negativeButtonView = view;
    // The debouncing listener drops further clicks until the current one has been posted through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.positive_button, "field 'mPositiveButton' and method 'onPositiveClicked'");
    target.mPositiveButton = Utils.castView(view, R.id.positive_button, "field 'mPositiveButton'", Button.class);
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
    ListItemActionCardInviteFamilyMember target = this.target;
    // target is nulled just below, so a second call throws here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescription = null;
    target.mNegativeButton = null;
    target.mPositiveButton = null;

    // Removing the listeners stops the button views from keeping the card reachable after
    // unbinding.
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
  }
}
