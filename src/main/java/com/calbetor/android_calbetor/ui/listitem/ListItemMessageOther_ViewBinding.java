/*
 * Connects a ListItemMessageOther to its layout. The constructor assigns the author, date,
 * content, profile image and empty-icon views and sends container clicks to onItemSelected. unbind
 * clears the same five fields and the listener.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemMessageOther_ViewBinding implements Unbinder {
  private ListItemMessageOther target;

  private View containerView;

  public ListItemMessageOther_ViewBinding(final ListItemMessageOther target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if an id is missing or a view has the wrong type, so the layout must hold
    // all five ids plus the container. The quoted text labels the field in that error.
    target.mAuthor = Utils.findRequiredViewAsType(source, R.id.author, "field 'mAuthor'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mMessageContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mMessageContent'", TextView.class);
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", ImageView.class);
    target.mIconEmpty = Utils.findRequiredViewAsType(source, R.id.icon_empty_image, "field 'mIconEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.container, "method 'onItemSelected'");
    containerView = view;
    // The debouncing listener ignores a repeat click that comes before the previous click's frame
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
    ListItemMessageOther target = this.target;
    // target doubles as the bound flag: null means unbind has already run, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthor = null;
    target.mDate = null;
    target.mMessageContent = null;
    target.mProfileImage = null;
    target.mIconEmpty = null;

    // containerView is kept only so that this listener, which captures target, can be detached
    // here.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
