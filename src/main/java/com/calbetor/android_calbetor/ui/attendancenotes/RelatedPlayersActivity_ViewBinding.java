/*
 * Binds the list view and wires the cancel and done buttons of RelatedPlayersActivity to its
 * onCancel and onDone. It keeps the buttons so unbind can detach their listeners.
 */
package com.calbetor.android_calbetor.ui.attendancenotes;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class RelatedPlayersActivity_ViewBinding implements Unbinder {
  private RelatedPlayersActivity target;

  private View cancelButton;

  private View doneButton;

  public RelatedPlayersActivity_ViewBinding(final RelatedPlayersActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancel'");
    cancelButton = view;
    // A debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap runs onCancel or onDone only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.done_button, "method 'onDone'");
    doneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDone();
      }
    });
  }

  @Override
  public void unbind() {
    RelatedPlayersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listeners stops the buttons from calling back into the activity after unbind. A
    // second unbind throws before reaching this point.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    doneButton.setOnClickListener(null);
    doneButton = null;
  }
}
