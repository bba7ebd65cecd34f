/*
 * Connects a ListItemActionCardStore to views inside a layout. The constructor looks up each
 * required view by id and stores it in the target's fields. It also routes taps on the negative
 * and positive buttons to the target's handlers. The binder keeps its own references to the two
 * tapped views so that unbind can still detach their listeners after the target's fields have been
 * nulled. unbind works only once: the second call finds target null and throws.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemActionCardStore_ViewBinding implements Unbinder {
  private ListItemActionCardStore target;

  private View positiveButtonView;

  private View negativeButtonView;

  public ListItemActionCardStore_ViewBinding(final ListItemActionCardStore target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source, and the message quotes the
    // text argument, so the layout must contain every id used here.
    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'mTeamName'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    // The button is fetched once as a plain View. It is then cast for the field and kept in
    // negativeButtonView for unbind.
    view = Utils.findRequiredView(source, R.id.negative_button, "field 'mNegativeButton' and method 'onNegativeClicked'");
    target.mNegativeButton = Utils.castView(view, R.id.negative_button, "field 'mNegativeButton'", Button.class);
    negativeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNegativeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.positive_button, "field 'mPositiveButton' and method 'onPositiveClicked'");
    target.mPositiveButton = Utils.castView(view, R.id.positive_button, "field 'mPositiveButton'", Button.class);
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPositiveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemActionCardStore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeamName = null;
    target.mDescription = null;
    target.mNegativeButton = null;
    target.mPositiveButton = null;

    // Listeners are removed through the binder's own references because the target's button fields
    // were already cleared above.
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
  }
}
