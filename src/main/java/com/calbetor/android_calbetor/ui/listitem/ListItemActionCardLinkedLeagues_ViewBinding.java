/*
 * Binds the linked-leagues card's two text views and two buttons to its fields and sends the
 * button clicks to its handlers. unbind clears everything it set, and only once.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemActionCardLinkedLeagues_ViewBinding implements Unbinder {
  private ListItemActionCardLinkedLeagues target;

  private View negativeButtonView;

  private View positiveButtonView;

  public ListItemActionCardLinkedLeagues_ViewBinding(
      final ListItemActionCardLinkedLeagues target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has the wrong type, naming the
    // field.
    target.mEventName = Utils.findRequiredViewAsType(source, R.id.event_name, "field 'mEventName'", TextView.class);
    target.mQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'mQuestion'", TextView.class);
    // A single lookup feeds both the field and the listener, so the message names both.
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
    ListItemActionCardLinkedLeagues target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the card no longer holds the views after unbinding.
    target.mEventName = null;
    target.mQuestion = null;
    target.mNegativeButton = null;
    target.mPositiveButton = null;

    // The listeners are cleared so the buttons no longer refer back to the card.
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
  }
}
