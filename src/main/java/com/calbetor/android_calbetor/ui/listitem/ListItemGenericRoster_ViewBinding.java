/*
 * Connects a ListItemGenericRoster to its layout by assigning the profile image, number and both
 * indicator views by id, and by forwarding container taps to onCardSelected. unbind clears those
 * fields and the listener, and throws if it is called twice.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemGenericRoster_ViewBinding implements Unbinder {
  private ListItemGenericRoster target;

  private View viewContainer;

  /**
   * Required lookups throw with the field name if an id is missing or the view has the wrong type.
   * The target is typed as the abstract base, so every subclass bound this way gets these four
   * fields filled.
   */
  public ListItemGenericRoster_ViewBinding(final ListItemGenericRoster target, View source) {
    this.target = target;

    View view;
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", ImageView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    target.mSelectedIndicator = Utils.findRequiredViewAsType(source, R.id.selected_indicator, "field 'mSelectedIndicator'", ImageView.class);
    target.mInviteIndicator = Utils.findRequiredViewAsType(source, R.id.invite_indicator, "field 'mInviteIndicator'", ImageView.class);
    // The container has no field. It is kept only so unbind can remove its debounced click
    // listener.
    view = Utils.findRequiredView(source, R.id.container, "method 'onCardSelected'");
    viewContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardSelected();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemGenericRoster target = this.target;
    // target is nulled on the first call, so a repeat unbind fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileImage = null;
    target.mNumber = null;
    target.mSelectedIndicator = null;
    target.mInviteIndicator = null;

    viewContainer.setOnClickListener(null);
    viewContainer = null;
  }
}
