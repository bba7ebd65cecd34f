/*
 * Connects a ListItemAddPlayer to its layout. It binds the row container and label into the
 * target's fields. It routes debounced taps on the container to onWholeItemClicked and taps on the
 * agenda control to onAgendaClicked. The binder keeps both tapped views so unbind can detach their
 * listeners after the target's fields are nulled. unbind may run once; a second call throws.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemAddPlayer_ViewBinding implements Unbinder {
  private ListItemAddPlayer target;

  private View containerView;

  private View agendaView;

  public ListItemAddPlayer_ViewBinding(final ListItemAddPlayer target, View source) {
    this.target = target;

    View view;
    // The container serves as both a field and a click target, so it is fetched once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.list_item_edit_roster_header_toucheable, "field 'mContainer' and method 'onWholeItemClicked'");
    target.mContainer = view;
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWholeItemClicked();
      }
    });
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.list_item_edit_roster_header_label, "field 'mLabel'", TextView.class);
    // The agenda control is bound only for its click, with no target field. agendaView is the only
    // reference used to detach it.
    view = Utils.findRequiredView(source, R.id.list_item_edit_roster_header_agenda, "method 'onAgendaClicked'");
    agendaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgendaClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields are nulled, so a second call throws at the check.
    ListItemAddPlayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mLabel = null;

    containerView.setOnClickListener(null);
    containerView = null;
    agendaView.setOnClickListener(null);
    agendaView = null;
  }
}
