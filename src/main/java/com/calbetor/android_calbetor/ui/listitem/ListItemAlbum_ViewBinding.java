/*
 * Connects a ListItemAlbum to its layout. The constructor finds the name, cover, loader and
 * container views inside source, writes them into the target's fields, and wires container clicks
 * to onItemSelected. unbind reverses this, setting the target's fields back to null so its
 * updateView stops drawing.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemAlbum_ViewBinding implements Unbinder {
  private ListItemAlbum target;

  private View containerView;

  public ListItemAlbum_ViewBinding(final ListItemAlbum target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mCover'", ImageView.class);
    target.mImageLoader = Utils.findRequiredView(source, R.id.image_loader, "field 'mImageLoader'");
    view = Utils.findRequiredView(source, R.id.container, "method 'onItemSelected'");
    containerView = view;
    // The debouncing listener drops rapid repeat taps, so they do not each call onItemSelected.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemSelected();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemAlbum target = this.target;
    // A second unbind finds target already null and throws, so unbinding works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mCover = null;
    target.mImageLoader = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
