/*
 * Connects ListItemMedia's image field to a view found by id under a source view and sends clicks
 * on it to onImageClicked. The lookup is not required: without that id, the field stays null and
 * no click handler is attached. unbind clears the field and, if one was attached, removes the
 * handler.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemMedia_ViewBinding implements Unbinder {
  private ListItemMedia target;

  private View viewImage;

  public ListItemMedia_ViewBinding(final ListItemMedia target, View source) {
    this.target = target;

    View view;
    // A plain lookup can return null, which is why the click setup below is guarded.
    view = source.findViewById(R.id.image);
    target.mImage = Utils.castView(view, R.id.image, "field 'mImage'", ImageView.class);
    if (view != null) {
      viewImage = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onImageClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    ListItemMedia target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;

    // The guard matches the constructor, where no view and no listener were stored when the image
    // id was absent.
    if (viewImage != null) {
      viewImage.setOnClickListener(null);
      viewImage = null;
    }
  }
}
