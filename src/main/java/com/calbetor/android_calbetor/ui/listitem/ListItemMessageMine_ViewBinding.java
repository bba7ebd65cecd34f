/*
 * Connects a ListItemMessageMine to its layout. The constructor assigns the date and content
 * TextViews and sends container clicks to onItemSelected, and unbind undoes all three.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemMessageMine_ViewBinding implements Unbinder {
  private ListItemMessageMine target;

  /**
   * Kept only so that unbind can detach the click listener from this view.
   */
  private View containerView;

  public ListItemMessageMine_ViewBinding(final ListItemMessageMine target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mMessageContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mMessageContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container, "method 'onItemSelected'");
    containerView = view;
    // DebouncingOnClickListener ignores a repeat click that comes before the previous one's frame
    // has passed, so a quick double tap runs onItemSelected once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemSelected();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemMessageMine target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mMessageContent = null;

    // Detaching the listener stops the container from holding on to the row through the target the
    // listener captured.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
