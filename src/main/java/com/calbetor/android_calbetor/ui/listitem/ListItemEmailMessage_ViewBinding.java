/*
 * Attaches a ListItemEmailMessage to its layout. The four text fields are looked up as required
 * TextView views, and a debounced click listener on the container calls onItemSelected. unbind
 * nulls those fields, detaches the container listener, and throws IllegalStateException if it is
 * called a second time.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemEmailMessage_ViewBinding implements Unbinder {
  private ListItemEmailMessage target;

  private View containerView;

  public ListItemEmailMessage_ViewBinding(final ListItemEmailMessage target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout that lacks any of these ids, or holds a view that is
    // not a TextView there, throws during construction.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mBody = Utils.findRequiredViewAsType(source, R.id.message, "field 'mBody'", TextView.class);
    target.mSubject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'mSubject'", TextView.class);
    target.mAuthor = Utils.findRequiredViewAsType(source, R.id.author, "field 'mAuthor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container, "method 'onItemSelected'");
    // The container is kept here because the target has no field for it, yet unbind must remove
    // its listener.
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
    ListItemEmailMessage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the guard above.
    this.target = null;

    target.mDate = null;
    target.mBody = null;
    target.mSubject = null;
    target.mAuthor = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
