/*
 * Extends the family row binding for the child row. The parent binding runs first on the same
 * target and source, then the required help icon is stored in mHelpImage and its debounced clicks
 * call onHelp with the clicked view. unbind clears this subclass's field and listener before
 * calling the parent's unbind.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemFamilyChild_ViewBinding extends ListItemFamilyGeneric_ViewBinding {
  private ListItemFamilyChild target;

  private View helpView;

  public ListItemFamilyChild_ViewBinding(final ListItemFamilyChild target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.family_child_help, "field 'mHelpImage' and method 'onHelp'");
    target.mHelpImage = Utils.castView(view, R.id.family_child_help, "field 'mHelpImage'", ImageView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped help icon, passed on so the callback can tell which view was clicked.
        target.onHelp(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListItemFamilyChild target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHelpImage = null;

    helpView.setOnClickListener(null);
    helpView = null;

    super.unbind();
  }
}
