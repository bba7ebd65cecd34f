/*
 * Binder for ListItemOpponent. It assigns the name TextView and the add button and sets two click
 * listeners: the add button calls onAddOpponentClicked and the container calls onItemSelected.
 * unbind clears both fields and both listeners.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemOpponent_ViewBinding implements Unbinder {
  private ListItemOpponent target;

  private View containerView;

  private View addOpponentButtonView;

  public ListItemOpponent_ViewBinding(final ListItemOpponent target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.list_item_opponent_name, "field 'mName'", TextView.class);
    // This one lookup fills both the field and the click target. The button is a plain View, so no
    // cast is needed.
    view = Utils.findRequiredView(source, R.id.add_opponent_button, "field 'mAddOpponentButton' and method 'onAddOpponentClicked'");
    target.mAddOpponentButton = view;
    addOpponentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddOpponentClicked();
      }
    });
    // view is reused for the container, while addOpponentButtonView still holds the button so it
    // can be detached later.
    view = Utils.findRequiredView(source, R.id.container, "method 'onItemSelected'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemSelected();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemOpponent target = this.target;
    // A null target means the bindings are already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mAddOpponentButton = null;

    // Both listeners are detached so that neither view keeps the row reachable.
    addOpponentButtonView.setOnClickListener(null);
    addOpponentButtonView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
