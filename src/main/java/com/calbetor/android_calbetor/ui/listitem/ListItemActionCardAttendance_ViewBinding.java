/*
 * Binds the attendance card's two text views and two required buttons to its fields and hooks each
 * button to its click method. The neutral button is hooked only if the layout has one, and it gets
 * no field. unbind clears the fields and listeners once; a second call throws.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemActionCardAttendance_ViewBinding implements Unbinder {
  private ListItemActionCardAttendance target;

  private View negativeButtonView;

  private View positiveButtonView;

  private View neutralButtonView;

  public ListItemActionCardAttendance_ViewBinding(final ListItemActionCardAttendance target,
      View source) {
    this.target = target;

    target.mEventName = Utils.findRequiredViewAsType(source, R.id.event_name, "field 'mEventName'", TextView.class);
    target.mQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'mQuestion'", TextView.class);
    // The message names both the field and the method, so a missing id reports both uses of the
    // view.
    View view = Utils.findRequiredView(source, R.id.negative_button, "field 'mNegativeButton' and method 'onNegativeClicked'");
    // castView checks that the found view is a Button and throws with the field name if it is not.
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
    // A plain findViewById, not a required lookup: null means the layout has no neutral button,
    // and neutralButtonView then stays null.
    view = source.findViewById(R.id.neutral_button);
    if (view != null) {
      neutralButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNeutralClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    ListItemActionCardAttendance target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the declared fields are cleared; the neutral button never had a field.
    target.mEventName = null;
    target.mQuestion = null;
    target.mNegativeButton = null;
    target.mPositiveButton = null;

    // Clearing the listeners stops the buttons from holding a reference to the card after
    // unbinding.
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    // This guard mirrors the constructor: a listener is removed only where one was set.
    if (neutralButtonView != null) {
      neutralButtonView.setOnClickListener(null);
      neutralButtonView = null;
    }
  }
}
