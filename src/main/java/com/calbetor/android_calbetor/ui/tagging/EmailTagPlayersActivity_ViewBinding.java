/*
 * Connects EmailTagPlayersActivity's title view and its two buttons. The title is assigned to its
 * field, while cancel and done receive only debounced click listeners that call onCancelClicked
 * and onDondeClicked. The button views are kept so that unbind can remove those listeners after
 * clearing the title field.
 */
package com.calbetor.android_calbetor.ui.tagging;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class EmailTagPlayersActivity_ViewBinding implements Unbinder {
  private EmailTagPlayersActivity target;

  /**
   * The activity has no fields for these buttons; they are stored here only for detaching their
   * listeners.
   */
  private View cancelButtonView;
  private View doneButtonView;

  @UiThread
  public EmailTagPlayersActivity_ViewBinding(final EmailTagPlayersActivity target, View source) {
    this.target = target;

    View view;
    target.mTagTitle = Utils.findRequiredViewAsType(source, R.id.tag_title, "field 'mTagTitle'", TextView.class);
    // The lookup text names only the handler method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.done_button, "method 'onDondeClicked'");
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDondeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EmailTagPlayersActivity target = this.target;
    // A repeated unbind throws, since the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagTitle = null;

    // Clearing the listeners stops clicks from calling into an activity whose bindings are gone.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
