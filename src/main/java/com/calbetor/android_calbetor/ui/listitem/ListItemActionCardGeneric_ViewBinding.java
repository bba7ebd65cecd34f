/*
 * Connects the title, description and both buttons to the generic card's fields and sends each
 * button's clicks to its handler. unbind undoes both, and only once.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemActionCardGeneric_ViewBinding implements Unbinder {
  private ListItemActionCardGeneric target;

  private View negativeButtonView;

  private View positiveButtonView;

  public ListItemActionCardGeneric_ViewBinding(final ListItemActionCardGeneric target, View source) {
    this.target = target;

    // Required lookups throw when an id is absent or has the wrong type, and the error names the
    // field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.action_card_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.action_card_description, "field 'mDescription'", TextView.class);
    // One lookup serves both the field and the listener: the view is found as a plain View and
    // cast below.
    View view = Utils.findRequiredView(source, R.id.negative_button, "field 'mNegativeButton' and method 'onNegativeClicked'");
    // castView throws, naming the field, if the view is not a Button.
    target.mNegativeButton = Utils.castView(view, R.id.negative_button, "field 'mNegativeButton'", Button.class);
    negativeButtonView = view;
    // The debouncing listener ignores further clicks until the click in progress has been posted
    // through.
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
    ListItemActionCardGeneric target = this.target;
    // target was nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDescription = null;
    target.mNegativeButton = null;
    target.mPositiveButton = null;

    // Removing the listeners breaks the link from the button views back to the card.
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
  }
}
